/*
 * Opens an image editor: the image named by the "url" intent extra is loaded with Glide as a
 * bitmap. Once loaded, a Timer fires every second and posts message 1 to the Handler. The Handler
 * waits until drawLayout has a non-zero width, then stops the timer and calls compressed.
 * compressed scales the bitmap to the container, sizes the drawing board to match and sets up a
 * crayon pen. Save writes the drawn bitmap to the gallery and closes the screen one second later.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.FileUtils;
import au.com.symevel.torvonex.contronller.widget.draw.DrawAttribute;
import au.com.symevel.torvonex.contronller.widget.draw.DrawingBoardView;
import au.com.symevel.torvonex.contronller.widget.draw.OperateUtils;
import au.com.symevel.torvonex.contronller.widget.draw.ScrawlTools;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import com.torvonex.library.ImageLoader;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description：图片编辑页
 */

public class DrawImgActivity extends BaseActivity implements View.OnClickListener {


    private DrawingBoardView drawView;
    private LinearLayout drawLayout;
    private Bitmap mBitmap;
    private ScrawlTools casualWaterUtil;
    private ImageView iv;

    /**
     * Created while the activity is constructed, so messages are handled on that thread's looper.
     * The timer thread therefore only sends messages, and all view work happens here.
     */
    final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // wait until the layout has been measured before sizing the board
                if (drawLayout.getWidth() != 0) {
                    // Cancelling first ensures compressed() runs a single time even if another
                    // tick is already queued.
                    timer.cancel();
                    compressed();
                }

            }
        }
    };
    Timer timer = new Timer();
    /**
     * A TimerTask can be scheduled only once; scheduling it a second time throws
     * IllegalStateException.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
        }
    };

    private void getBitmap(String urlPath) {
        // A null or empty url returns without loading. casualWaterUtil then stays null and save
        // does nothing.
        if (urlPath == null || "".equals(urlPath))
            return;
        ImageLoader.getsImageHandler()
                .getGlide(this)
                .asBitmap()
                .load(urlPath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBitmap = resource;
                        // First tick after 10 ms, then one every 1000 ms until the layout has been
                        // measured.
                        timer.schedule(task, 10, 1000);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });

    }

    private void compressed() {
        // The bitmap is fitted to drawLayout's measured size, and the board takes that bitmap's
        // exact pixel dimensions.
        Bitmap bitmap = new OperateUtils(this).compressionFiller(mBitmap, drawLayout);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        drawView.setLayoutParams(params);
        //初始化工具类
        casualWaterUtil = new ScrawlTools(this, drawView, bitmap);
        //设置画笔
        Bitmap bitmp = BitmapFactory.decodeResource(getResources(), R.drawable.crayon);
        // Selects the water-pen mode with the crayon texture and an opaque ARGB colour.
        casualWaterUtil.creatDrawPainter(DrawAttribute.DrawStatus.PEN_WATER,bitmp,0xffadb8bd);
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        drawView = findViewById(R.id.drawView);
        drawLayout = findViewById(R.id.drawLayout);
        TextView tvCalcel = findViewById(R.id.tv_cancel);
        tvCalcel.setOnClickListener(this);
        iv = findViewById(R.id.iv);
        TextView tv = findViewById(R.id.tv_save);
        tv.setOnClickListener(this);
        String urlPath = getIntent().getStringExtra("url");
        getBitmap(urlPath);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_draw_img_edit;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // Null until compressed() has run, so a save before the image is ready is ignored.
                if(casualWaterUtil!=null) {
                    if (FileUtils.saveImageToGallery(this, casualWaterUtil.getBitmap())) {
                        // Closes the screen one second after a successful save; a failed save
                        // shows a toast and keeps the screen open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }else {
                        HbuyMdToast.makeText(getString(R.string.hint_save_pic_fail));
                    }
                }
                break;
        }
    }
}

/*
 * Shows a screen whose scroll view is set scrolling two seconds after creation, while the
 * R.anim.music animation runs on an image. Scrolling restarts when a drag moves the scroll offset
 * more than 30 pixels. A background thread and the touch listener both post messages to one
 * Handler, which does the UI work. The scroll listener keeps scrollTo current and stops the scroll
 * view's thread at the bottom; the touch listener compares scrollTo at finger down and finger up.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.widget.supermeview.MusicScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ApoemActivity extends AppCompatActivity {

    @BindView(R.id.music_statue)
    ImageView musicStatue;
    @BindView(R.id.statue_view)
    View statueView;
    @BindView(R.id.back_group)
    LinearLayout backGroup;
    @BindView(R.id.music_scrollview)
    MusicScrollView musicScrollview;
    @BindView(R.id.close_activity)
    TextView closeActivity;
    @BindView(R.id.apome_bg)
    RelativeLayout apomeBg;
    private Animation animation;
    /**
     * 记录滚动的位置
     */
    private int scrollTo = 0;
    /**
     * 手指按下的位置
     */
    private int down = 0;
    /**
     * 手指抬起的位置
     */
    private int up = 0;

    /**
     * Height of the scroll view's first child, re-read on each handler message to size the scroll
     * request.
     */
    private int height;

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtil.setStatueheight(this, statueView, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apoem);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        int bg = 1 + (int) (Math.random() * ((2 - 1) + 1));

        backGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        animation = AnimationUtils.loadAnimation(this, R.anim.music);
        LinearInterpolator lin = new LinearInterpolator();// 设置匀速旋转
        animation.setInterpolator(lin);

        // Sleeping off the main thread keeps the UI responsive; message 0 is the only one that
        // also starts the animation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 2秒钟后通知更新UI界面
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(0);
            }
        }).start();

        musicScrollview
                .setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX,
                                               int scrollY, int oldScrollX, int oldScrollY) {
                        scrollTo = scrollY;
                        // Bottom test: child height minus viewport height is the largest offset,
                        // e.g. 3000 - 1200 = 1800, so scrollY 1800 means the end was reached; only
                        // exact equality matches.
                        if (musicScrollview.getChildAt(0).getHeight() - musicScrollview.getHeight() == musicScrollview.getScrollY()) {
                            musicScrollview.stopThread();
                        }
                    }
                });
        musicScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // scrollTo is the last offset the scroll listener reported, so down and up
                        // are scroll offsets, not touch coordinates.
                        down = scrollTo;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:
                        // 手指离开后也记录一次滚动的位置
                        up = scrollTo;
                        // Example: down 400 and up 460 give 60 > 30, which sends message 1 and
                        // restarts scrolling without restarting the animation; a move of exactly
                        // 30 is ignored.
                        if (Math.abs(up - down) > 30) {
                            handler.sendEmptyMessage(1);
                        }
                        break;
                }

                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // with the finger.
                return false;
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the worker
     * thread are handled there. Any message restarts the scroll view's thread and requests ten
     * times the child height, e.g. 10 * 2000 = 20000.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                musicStatue.startAnimation(animation);
            }
            musicScrollview.startThread();
            height = musicScrollview.getChildAt(0).getHeight();
            musicScrollview.roreydiuAotuScroll(height * 10);
            super.handleMessage(msg);
        }
    };
}

/*
 * Shows a feedback prompt with five entries: plain feedback, feedback with a screenshot, a chat
 * list that appears only when a login token is present, an option that clears a stored flag, and
 * close. onCreate sets the layout, binds views, then calls initView. initView sizes a backing view
 * to the measured content and wires the screenshot button itself; the other four buttons go
 * through onViewClicked, which finishes the activity after acting. The screenshot path captures
 * whichever activity AppManager reports as current, saves it as a JPEG and hands the folder and
 * file name to FeekBackActivity in the "intentname" extra.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.common.ui.activity.ChatListFraActivity;
import au.com.symevel.torvonex.chatui.util.Utils;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.StaticConstants;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;

public class AwaveActivity extends AppCompatActivity {

    @BindView(R.id.wave_contont_view)
    View waveContontView;
    @BindView(R.id.goto_feedback)
    TextView gotoFeedback;
    @BindView(R.id.goto_feedback_with_pic)
    TextView gotoFeedbackWithPic;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.wave_contont)
    LinearLayout waveContont;
    @BindView(R.id.goto_feedback_with_KF)
    TextView gotoFeedbackWithKF;
    @BindView(R.id.goto_feedback_with_close)
    TextView gotoFeedbackWithClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awave);
        // Binding needs the views from setContentView, so it must come after it and before
        // initView touches any bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A null or empty token hides the chat entry, so only a session with a token sees it.
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())){
            gotoFeedbackWithKF.setVisibility(View.VISIBLE);
        }else {
            gotoFeedbackWithKF.setVisibility(View.GONE);
        }
        // Passing 0 for both specs measures unconstrained, because at onCreate nothing has been
        // laid out yet and getHeight would still return 0.
        waveContont.measure(0, 0);
        int h = waveContont.getMeasuredHeight();//获取height
        int w = waveContont.getMeasuredWidth();//获取width
        ViewGroup.LayoutParams layoutParams = waveContontView.getLayoutParams();
        // For example, content measuring 400 px at a density where dp2px(this, 50) gives 150
        // leaves the backing view 250 px tall and as wide as the content.
        layoutParams.height = h - Utils.dp2px(this,50);
        layoutParams.width = w;
        waveContontView.setLayoutParams(layoutParams);
        gotoFeedbackWithPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder text set below acts as a busy flag, so taps during a capture are
                // ignored.
                if ("请稍后....".equals(gotoFeedbackWithPic.getText().toString())) {
                    return;
                }
                // After a failed save the label holds the permission text containing "去开启", so the
                // next tap opens this app's system settings page instead of trying again.
                if (gotoFeedbackWithPic.getText().toString().contains("去开启")){
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On API 9 and up the standard app-details settings action gets a package:
                    // URI; the other branch targets the settings screen by explicit class name
                    // with the package as an extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(localIntent);
                }else {
                    gotoFeedbackWithPic.setText("请稍后....");
                    // The captured window belongs to the activity AppManager reports as current,
                    // which is not necessarily this one.
                    View dView = AppManager.getAppManager().getCurrentActivity().getWindow().getDecorView();
                    dView.setDrawingCacheEnabled(true);
                    dView.buildDrawingCache();
                    // The order matters: the cache is built and read into a bitmap before caching
                    // is turned off again.
                    Bitmap bmp = Bitmap.createBitmap(dView.getDrawingCache());
                    dView.setDrawingCacheEnabled(false);
                    // The millisecond timestamp gives each capture its own name, such as
                    // file_picture<millis>.jpg, so a second capture does not overwrite the first.
                    String filename = "file_picture" + System.currentTimeMillis() + ".jpg";
                    final boolean photofilename = ImageUtil.SaveAalbumSdcard(AwaveActivity.this, bmp, StaticConstants.TABIMAGE, filename);
                    if (photofilename == true) {
                        Intent faeIntent = new Intent(AwaveActivity.this, FeekBackActivity.class);
                        faeIntent.putExtra("intentname", StaticConstants.TABIMAGE + "/" + filename);
                        startActivity(faeIntent);
                        // The activity closes only after a successful save; on failure it stays
                        // open so the settings link can be used.
                        finish();
                    }else {
                        // saving failed, most likely missing storage permission
                        gotoFeedbackWithPic.setText("存储权限失败,去开启>>");
                    }
                }
            }
        });
    }

    /**
     * goto_feedback_with_pic is left out here because its listener is set in initView.
     */
    @OnClick({R.id.goto_feedback, R.id.goto_feedback_with_close, R.id.goto_feedback_with_KF,R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_feedback:
                Intent intent = new Intent(this, FeekBackActivity.class);
                startActivity(intent);
                break;
            case R.id.goto_feedback_with_close:
                // Only the stored flag changes; the finish below then closes the prompt.
                SharedUtils.putBoolean(this,"awave_feed_quest",false);
                break;
            case R.id.goto_feedback_with_KF:
                Intent intent1 = new Intent(this, ChatListFraActivity.class);
                startActivity(intent1);
                break;
            // Close needs no action of its own, since the finish after the switch closes the
            // prompt.
            case R.id.close:
                break;
        }
        // Every listed button ends here, including the ones that have just started another
        // activity.
        finish();
    }
}

/*
 * Shows ten collapsible question rows and a back button that finishes the screen. Tapping a row
 * shows or hides its answer text and turns its arrow image. onViewClicked pairs the views by
 * number, so row N always drives imageViewN and textViewN. float180 picks the direction from the
 * text's current visibility, so arrow and text stay in step as long as only this method changes
 * them.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VisaCommonProblemsActivity extends AppCompatActivity {
    @BindView(R.id.base_back_btn)
    ImageView baseBackBtn;
    @BindView(R.id.imageView_1)
    ImageView imageView1;
    @BindView(R.id.imageView_2)
    ImageView imageView2;
    @BindView(R.id.imageView_3)
    ImageView imageView3;
    @BindView(R.id.imageView_4)
    ImageView imageView4;
    @BindView(R.id.imageView_5)
    ImageView imageView5;
    @BindView(R.id.imageView_6)
    ImageView imageView6;
    @BindView(R.id.imageView_7)
    ImageView imageView7;
    @BindView(R.id.imageView_8)
    ImageView imageView8;
    @BindView(R.id.imageView_9)
    ImageView imageView9;
    @BindView(R.id.imageView_10)
    ImageView imageView10;
    @BindView(R.id.textView_1)
    TextView textView1;
    @BindView(R.id.textView_2)
    TextView textView2;
    @BindView(R.id.textView_3)
    TextView textView3;
    @BindView(R.id.textView_4)
    TextView textView4;
    @BindView(R.id.textView_5)
    TextView textView5;
    @BindView(R.id.textView_6)
    TextView textView6;
    @BindView(R.id.textView_7)
    TextView textView7;
    @BindView(R.id.textView_8)
    TextView textView8;
    @BindView(R.id.textView_9)
    TextView textView9;
    @BindView(R.id.textView_10)
    TextView textView10;
    /**
     * Holds only the latest animator. Each tap replaces it without cancelling an animation that is
     * still running on another row.
     */
    private ObjectAnimator anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_common_problems);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    /**
     * The ten rows and the back button share this handler, and an id outside the switch is
     * ignored.
     */
    @OnClick({R.id.relativeLayout_1, R.id.relativeLayout_2, R.id.relativeLayout_3, R.id.relativeLayout_4, R.id.relativeLayout_5, R.id.relativeLayout_6, R.id.relativeLayout_7, R.id.relativeLayout_8, R.id.relativeLayout_9, R.id.relativeLayout_10, R.id.base_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_btn:
                finish();
                break;
            case R.id.relativeLayout_1:
                float180(imageView1, textView1);
                break;
            case R.id.relativeLayout_2:
                float180(imageView2, textView2);
                break;
            case R.id.relativeLayout_3:
                float180(imageView3, textView3);
                break;
            case R.id.relativeLayout_4:
                float180(imageView4, textView4);
                break;
            case R.id.relativeLayout_5:
                float180(imageView5, textView5);
                break;
            case R.id.relativeLayout_6:
                float180(imageView6, textView6);
                break;
            case R.id.relativeLayout_7:
                float180(imageView7, textView7);
                break;
            case R.id.relativeLayout_8:
                float180(imageView8, textView8);
                break;
            case R.id.relativeLayout_9:
                float180(imageView9, textView9);
                break;
            case R.id.relativeLayout_10:
                float180(imageView10, textView10);
                break;
        }
    }

    /**
     * Toggles one answer. A visible text is hidden while the image turns from 180 to 360 degrees,
     * and a hidden one is shown while it turns from 0 to 180. For example, the first tap on a
     * hidden answer turns the arrow to 180 and shows the text; the next tap turns it on to 360,
     * which looks like 0, and hides the text.
     */
    public void float180(ImageView im, TextView tv) {
        if (tv.getVisibility() == View.VISIBLE) {
            anim = ObjectAnimator.ofFloat(im, "rotation", 180f, 360f);
            tv.setVisibility(View.GONE);
        } else {
            anim = ObjectAnimator.ofFloat(im, "rotation", 0f, 180f);
            tv.setVisibility(View.VISIBLE);
        }
        // Both directions take 100 ms. Because each animator starts from a fixed angle, a tap
        // during a running turn snaps the image to that start angle first.
        anim.setDuration(100);
        anim.start();
    }
}

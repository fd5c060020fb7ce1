/*
 * Shows a full-screen dialog with one of two images chosen at random, pulses the image and counts
 * down from 3 in one-second steps on a Handler. When the count reaches zero, or the number area is
 * tapped, the image shrinks, fades and slides toward the point given to setXY while the backdrop
 * clears. About 1.2 seconds later the dialog dismisses and calls the OnDismissListener. Tapping
 * the image opens SecondaryPurchasingActivity and dismisses at once, and tapping the opt-out text
 * stores the "unUpDialog" preference as true and shows a check icon. setXY must run before the
 * shrink starts for its target to be used.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.SecondaryPurchasingActivity;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;

import java.util.Random;

public class PaotuiDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout rl_root;
    private RelativeLayout rlNumber;
    private TextView tv_number;
    private SumeFitImage ivContent;
    /**
     * Countdown value that starts at 3. The handler lowers it once per second.
     */
    private int timecurremnt = 3;
    private ImageView ivPaotui;
    /**
     * Shrink target. The translation is the target minus the image centre, so the default of 0
     * pulls the image toward the top-left corner of its parent.
     */
    private int endX;
    private int endY;
    /**
     * Set once the shrink animation starts, so the countdown and a tap cannot start it twice.
     */
    private boolean isShow = false;
    private PaotuiDialog.OnDismissListener mOnDismissListener;
    /**
     * Activity used to start the next screen and to reach preferences and resources.
     */
    private Activity mActivity;
    private TextView tvNotPoppingUp;

    public PaotuiDialog(Activity context) {
        super(context, R.style.W_dialog);
        mActivity = context;
    }

    @Override
    public void show() {
        // The window size is changed after super.show(), once the window exists. Zero decor
        // padding lets the content reach the screen edges.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paotui_layout);
        // Touches outside cannot cancel the dialog, so it closes through the countdown or a tap.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        rlNumber = (RelativeLayout) findViewById(R.id.rl_number);
        tv_number = (TextView) findViewById(R.id.tv_number);
        ivContent = (SumeFitImage) findViewById(R.id.iv_content);
        tvNotPoppingUp = (TextView) findViewById(R.id.tv_not_popping_up);
        rlNumber.setOnClickListener(this);
        ivContent.setOnClickListener(this);
        tvNotPoppingUp.setOnClickListener(this);
        // nextInt(2) yields 0 or 1, so a is 1 or 2. A draw of 0 picks content_two and a draw of 1
        // picks content_one.
        Random random=new Random();
        int i = random.nextInt(2);
        int a = i % 2 + 1;
        if (a == 1) {
            ivContent.setImageResource(R.mipmap.iv_paotui_content_two);
        }else if (a == 2) {
            ivContent.setImageResource(R.mipmap.iv_paotui_content_one);
        }
        // Starts the pulse and the countdown as soon as the views exist.
        showAnimation();

    }

    private void showAnimation() {
        // The image scales to 0.8 and back over one second while the backdrop moves between two
        // translucent blacks. ArgbEvaluator interpolates the colour channel by channel rather than
        // as one integer.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(ivContent, "scaleX", 1f, 0.8f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ivContent, "scaleY", 1f, 0.8f, 1f);
        ObjectAnimator objectAnimatorColor = ObjectAnimator.ofInt(rl_root, "BackgroundColor", new int[]{Color.parseColor("#f0000000"), Color.parseColor("#cc000000")});
        objectAnimatorColor.setDuration(1000);
        objectAnimatorX.setDuration(1000);
        objectAnimatorY.setDuration(1000);
        objectAnimatorColor.setEvaluator(new ArgbEvaluator());
        objectAnimatorX.setInterpolator(new DecelerateInterpolator());
        objectAnimatorY.setInterpolator(new DecelerateInterpolator());
        objectAnimatorColor.setInterpolator(new DecelerateInterpolator());
        objectAnimatorColor.start();
        objectAnimatorX.start();
        objectAnimatorY.start();
        // The first countdown tick fires when the pulse ends.
        Message msg1 = handler.obtainMessage(1);
        handler.sendMessageDelayed(msg1, 1000);
    }

    private void showDismissAnimation() {
        if (isShow) return;
        isShow = true;
        int left = ivContent.getLeft();
        int top = ivContent.getTop();
        int width = ivContent.getWidth();
        int height = ivContent.getHeight();
        // Centre of the image in its parent's coordinates. The translations move this centre onto
        // (endX, endY); for example, centre (540, 900) and target (900, 1800) give +360 and +900.
        int x = left + width / 2;
        int y = top + height / 2;
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(ivContent, "scaleX", 1f, 0.1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ivContent, "scaleY", 1f, 0.1f);
        ObjectAnimator objectAnimatorColor = ObjectAnimator.ofInt(rl_root, "BackgroundColor", new int[]{Color.parseColor("#cc000000"), Color.parseColor("#00000000")});
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(ivContent, "alpha", 1f, 0.4f);
        ObjectAnimator objectAnimatorTranslateX = ObjectAnimator.ofFloat(ivContent, "translationX", endX - x);
        ObjectAnimator objectAnimatorTranslateY = ObjectAnimator.ofFloat(ivContent, "translationY", -(y - endY));
        objectAnimatorX.setDuration(1200);
        objectAnimatorY.setDuration(1200);
        objectAnimatorColor.setDuration(1200);
        objectAnimatorAlpha.setDuration(1200);
        objectAnimatorTranslateX.setDuration(1200);
        objectAnimatorTranslateY.setDuration(1200);
        objectAnimatorColor.setEvaluator(new ArgbEvaluator());
        objectAnimatorX.setInterpolator(new AccelerateInterpolator());
        objectAnimatorY.setInterpolator(new AccelerateInterpolator());
        objectAnimatorColor.setInterpolator(new AccelerateInterpolator());
        objectAnimatorAlpha.setInterpolator(new AccelerateInterpolator());
        objectAnimatorTranslateX.setInterpolator(new AccelerateInterpolator());
        objectAnimatorTranslateY.setInterpolator(new AccelerateInterpolator());
        objectAnimatorX.start();
        objectAnimatorY.start();
        objectAnimatorColor.start();
        objectAnimatorAlpha.start();
        objectAnimatorTranslateX.start();
        objectAnimatorTranslateY.start();
        // Dismissal is timed to match the 1200 ms animations instead of waiting on an animator
        // listener.
        Message msg2 = handler.obtainMessage(2);
        handler.sendMessageDelayed(msg2, 1200);

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the dialog. Message 1 is a countdown tick and message 2 ends the dialog.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Starting from 3, the label shows 2 and then 1. The third tick reaches 0,
                    // hides the label and starts the shrink about three seconds after the pulse
                    // began.
                    timecurremnt--;
                    tv_number.setText("" + timecurremnt);
                    if (timecurremnt > 0) {
                        Message msg1 = handler.obtainMessage(1);
                        handler.sendMessageDelayed(msg1, 1000);
                    } else {
                        tv_number.setText("" + 0);
                        tv_number.setVisibility(View.GONE);
                        showDismissAnimation();
                    }
                    break;
                case 2:
                    // The listener is called after dismiss on this path only; the image tap
                    // dismisses without calling it.
                    dismiss();
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismissListener();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Replaces any previous listener, and null turns the callback off.
     */
    public void setOnDismissListener(PaotuiDialog.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismissListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_number:
                // Skips the rest of the countdown. Later ticks find isShow set and do not restart
                // the shrink.
                showDismissAnimation();
                break;
            case R.id.iv_content:
                Intent intent = new Intent(mActivity, SecondaryPurchasingActivity.class);
                mActivity.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_not_popping_up:
                // Only records the opt-out, so the dialog stays open and the countdown continues.
                SharePreferenceUtil.setPrefBoolean(mActivity,"unUpDialog",true);
                Drawable check = mActivity.getResources().getDrawable(R.mipmap.paotui_chaeck);
                tvNotPoppingUp.setCompoundDrawablesWithIntrinsicBounds(check,null,null,null);
                break;
            default:
                break;
        }
    }

    /**
     * Both coordinates must be positive to replace the target; otherwise the previous values, 0 at
     * first, stay.
     */
    public void setXY(int x, int y, ImageView ivTab) {
        if (x > 0 && y > 0) {
            endX = x;
            endY = y;
        }
    }
}

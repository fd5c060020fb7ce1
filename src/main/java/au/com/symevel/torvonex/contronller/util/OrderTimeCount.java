package au.com.symevel.torvonex.contronller.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @description 倒计时中
 */

public class OrderTimeCount extends CountDownTimer {
    private TextView mTextView;
    private String mTitle;



    /**
     * 设置控件
     *
     * @param title
     * @param widget
     */
    public void setWidget(String title, TextView widget) {
        // Call before start(). While mTextView is null, ticks and finish do nothing.
        mTextView = widget;
        this.mTitle =title;
    }




    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public OrderTimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(mTextView==null)return;
        // Keeps the view disabled for the whole countdown so it can't be tapped.
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText(hintCodeTime(millisUntilFinished));//设置倒计时时间
    }

    @Override
    public void onFinish() {
        if(mTextView!=null){
            mTextView.setText("已超时");
            mTextView.setClickable(true);
            mTextView.setEnabled(true);
            // Cleared after finishing, so this timer drives no view until setWidget is called
            // again.
            mTextView = null;
        }
    }

    private String hintCodeTime(long millisUntilFinished) {
        // "mm:ss" drops whole hours. For example, 3,725,000 ms (1 h 2 min 5 s) shows "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // 剩余时长按 UTC 格式化，避免半小时时区偏移
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // An empty or null title gives the bare time.
        if(TextUtils.isEmpty(mTitle)) return formatter.format(millisUntilFinished);
        return mTitle+formatter.format(millisUntilFinished);
    }

}

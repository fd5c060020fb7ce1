/*
 * Counts down on a TextView used as a send-code button: each tick disables it and shows the
 * seconds left, and finishing re-enables it with an end string resource. The shorter constructors
 * run 60000 ms in 1000 ms steps, and the colour constructor also takes the default end text
 * through this(btn).
 */
package au.com.symevel.torvonex.contronller.util;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

/**
 * 获取验证码 60秒倒数
 */
public class CountTimer extends CountDownTimer {
    private TextView btn;
    private int endStrRid;//倒数完成要显示的文字
    private int normalColor;//倒数完成的文字颜色
    private int timingColor;//倒数计时的文字颜色
    public static final int TIME_COUNT = 60000;//倒计时时间60S

    public CountTimer(long millisInFuture, long countDownInterval, TextView btn, int endStrRid) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.endStrRid = endStrRid;
    }
    public CountTimer(TextView btn, int endStrRid) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.endStrRid = endStrRid;
    }
    public CountTimer(TextView btn) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.endStrRid = R.string.txt_getMsgCode_validate;
    }

    public CountTimer(TextView btn, int normalColor, int timingColor) {
        this(btn);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
    }
    @Override
    public void onFinish() {// 计时完毕时触发
        // Only non-zero colour values are applied. The default 0 keeps the TextView's current
        // colour.
        if(normalColor != 0){
            btn.setTextColor(normalColor);//倒数完成的文字颜色
        }
        btn.setText(endStrRid);
        btn.setEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        if(timingColor != 0){
            btn.setTextColor(timingColor);//计时过程的文字颜色
        }
        // Kept disabled on every tick until onFinish enables it again.
        btn.setEnabled(false);
        // Integer division floors the seconds, so 59500 ms remaining shows 59s.
        btn.setText("已发送"+"(" + millisUntilFinished / 1000 +"s"+")" );
    }
}

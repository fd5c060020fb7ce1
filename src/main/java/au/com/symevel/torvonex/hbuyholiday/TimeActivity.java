/*
 * Runs a stopwatch: a start press starts the Timer, and MyHandler then calls updateTime about
 * every 10 ms to push the elapsed milliseconds to the TimeView and, through setTimes, to the
 * minute, second and hundredths fields. A press while running pauses the timer. If the last shown
 * time falls in a fixed window, it also sends a request whose reply may open a dialog that closes
 * the screen. A press while paused either resets the display or starts again, chosen from the
 * label and the digits shown. onDestroy clears the tick queue.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.TimeView;
import au.com.symevel.torvonex.contronller.widget.Timer;
import au.com.symevel.torvonex.contronller.widget.TwoTuple;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

public class TimeActivity extends AppCompatActivity {

    @BindView(R.id.statue_view)
    View statueView;
    @BindView(R.id.time_view)
    TimeView timeView;
    @BindView(R.id.bt_start)
    Button btStart;
    @BindView(R.id.time_mm)
    TextView timeMm;
    @BindView(R.id.time_ss)
    TextView timeSs;
    @BindView(R.id.time_mmss)
    TextView timeMmss;

    private Timer timer;
    private MyHandler mHandler;
    /**
     * Used by the request callback, where this would mean the callback itself, to pass the
     * activity to HbuyDialog.
     */
    private Activity mActivity;

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtil.setStatueheight(this, statueView, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, whose required-view lookups fail on
        // views that are not yet present.
        setContentView(R.layout.activity_time);
        ButterKnife.bind(this);
        mActivity = this;
        timer = new Timer();
        mHandler = new MyHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Drops queued ticks so MyHandler, which keeps a strong reference to the activity, cannot
        // call updateTime on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Reads the second element of getNowTime as elapsed milliseconds; the cast throws
     * ClassCastException if that element is not a Long.
     */
    public void updateTime() {
        timer.update();
        TwoTuple t = timer.getNowTime();
        long time = (Long) t._2;

        timeView.setTime(time);
        setTimes(time);
    }


    @OnClick(R.id.bt_start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_start:
                if (isRunning()) {
                    timer.pause();
                    btStart.setText("复位");
                    btStart.setBackgroundResource(R.drawable.time_restart_bg_shape);
                    // Reads the value last set by updateTime, which can trail the paused timer by
                    // one tick.
                    long time = timeView.getTime();
                    // Inclusive window: 10000 or 11000 calls GotoCommit, 9978 or 11001 does not.
                    if (time >= 9979 && time <= 11000) {
                        GotoCommit();
                    }
                } else {
                    // && binds tighter than ||, so the label test guards only the minutes check,
                    // and non-zero seconds or hundredths cause a reset on their own. After a pause
                    // the label is the reset text, so a stop at 00:05:32 resets, while 01:00:00
                    // falls through to a fresh start.
                    if ("停止".equals(btStart.getText().toString()) && !"00".equals(timeMm.getText().toString())
                            || !"00".equals(timeSs.getText().toString()) || !"00".equals(timeMmss.getText().toString())) {
                        timer.stop();
                        timeMm.setText("00");
                        timeSs.setText("00");
                        timeMmss.setText("00");
                        btStart.setText("开始");
                        btStart.setBackgroundResource(R.drawable.time_start_bg_shape);
                    } else {
                        // The first tick is queued 10 ms after start; from then on MyHandler
                        // re-queues itself while isRunning is true.
                        timer.stop();
                        timer.start();
                        Message m = mHandler.obtainMessage();
                        mHandler.sendMessageDelayed(m, 10);
                        btStart.setText("停止");
                        btStart.setBackgroundResource(R.drawable.time_stop_bg_shape);
                    }
                }
                break;
        }
    }

    /**
     * Needs a network; otherwise only a toast shows. Status 1 and -1 each open a one-button dialog
     * whose button finishes the activity. Any other status, an empty result or unparsable JSON
     * leaves the screen as it is.
     */
    private void GotoCommit() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            RequestManager mgNoReqM = RequestManager.getInstance(this);
            mgNoReqM.showDialog(true);
            mgNoReqM.requestAsyn("user/add_exp_ten_activity", 3, null,
                    new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int status = jsonObject.optInt("status");
                                    if (status == 1) {
                                        final HbuyDialog dialogIos = new HbuyDialog(mActivity, "中奖啦!", "恭喜您,中奖啦,我们已将500积分放入您的账户！");
                                        dialogIos.setButtonSingle(1, "确定");
                                        dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                                            @Override
                                            public void OnitemClick(String item) {
                                                // Only the item "1", the number passed to
                                                // setButtonSingle, closes the dialog and the screen.
                                                if ("1".equals(item)) {
                                                    finish();
                                                    dialogIos.cancel();
                                                }
                                            }
                                        });
                                        dialogIos.show();
                                    } else if (status == -1) {
                                        final HbuyDialog dialogIos = new HbuyDialog(mActivity, "中过奖啦!", "您已经领取过奖品咯,积分可以在会员中心查看！");
                                        dialogIos.setButtonSingle(1, "确定");
                                        dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                                            @Override
                                            public void OnitemClick(String item) {
                                                if ("1".equals(item)) {
                                                    finish();
                                                    dialogIos.cancel();
                                                }
                                            }
                                        });
                                        dialogIos.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            HbuyMdToast.makeText(errorMsg);
                        }
                    });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    public boolean isRunning() {
        return timer.isRunning();
    }

    public static class MyHandler extends Handler {
        private TimeActivity activity;

        public MyHandler(TimeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Updates before checking isRunning, so a tick queued before a pause still runs one
            // update, and then the loop ends.
            activity.updateTime();
            if (activity.isRunning()) {
                Message m = obtainMessage();
                sendMessageDelayed(m, 10);
            }
        }
    }


    /**
     * Splits milliseconds into minutes, seconds and hundredths, each padded to two digits; minutes
     * do not wrap at 60. Example: 65432 gives 65 s, then min 1, s 5 and hundredths 43, shown as
     * 01, 05, 43. The int cast wraps values past Integer.MAX_VALUE.
     */
    public void setTimes(long mss) {
        int m = (int) mss;
        int s = m / 1000;   // 1000 ms   1s
        int min = s / 60;   //       60     1 min
        s = s % 60;
        m = m % 1000 / 10;    // hundredths of a second
        String leadingZero;
        String low_m = String.valueOf(min);
        String low_s = String.valueOf(s);
        String low_mt = String.valueOf(m);

        if (min < 10) {
            leadingZero = "0";
            low_m = leadingZero + low_m;
        }
        timeMm.setText(low_m);

        if (s < 10) {
            leadingZero = "0";
            low_s = leadingZero + low_s;
        }
        timeSs.setText(low_s);

        if (m < 10) {
            leadingZero = "0";
            low_mt = leadingZero + low_mt;
        }
        timeMmss.setText(low_mt);
    }

}

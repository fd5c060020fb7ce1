/*
 * Scroll view that can animate to a vertical offset on its own while ignoring touches.
 * roreydiuAotuScroll starts a worker thread that sends one message per step to a Handler, and the
 * Handler performs each scrollBy on the thread that built the view. The state field stays 1 during
 * the run, so onTouchEvent refuses input until it ends.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {

    private int range;

    /**
     * Pixels per step: 5 down, 1 up, with SLEEP_EVERY_TIME milliseconds between steps.
     */
    private final int POSITIVE_MOVE_Y = 5;
    private final int NAGATIVE_MOVE_Y = -1;

    private final int SLEEP_EVERY_TIME = 1;

    private final int POSITIVE_MARK = 0;
    private final int NAGATIVE_MARK = 1;

    /**
     * 0 when idle, 1 while an automatic scroll is running.
     */
    private int state = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case POSITIVE_MARK:
                    CustomScrollView.this.scrollBy(0, POSITIVE_MOVE_Y);
                    break;
                case NAGATIVE_MARK:
                    CustomScrollView.this.scrollBy(0, NAGATIVE_MOVE_Y);
                    break;
            }

        }

    };
    private boolean isScrolling;


    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 自动滚动
     *
     * @param y
     */
    public void roreydiuAotuScroll(final int y) {
        // Negative targets, the current offset and a call during a running scroll are all ignored.
        if (y < 0) {
            return;
        }
        if (y == getScrollY()) {
            return;
        }
        if (isScrolling) {
            return;
        }
        isScrolling = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    isScrolling = true;
                    state = 1;
                    if ((y - getScrollY()) >= 0) {
                        // Downward targets are capped at 10500; e.g. from 200 to 20000 the range
                        // is 10300, sent as 2060 steps of 5.
                        if (y > 10500) {
                            range = 10500 - getScrollY();
                        } else {
                            range = y - getScrollY();
                        }
                        // Steps of 5 can pass the target: from 0 to 23 the loop sends 5 messages,
                        // 25 px in total.
                        for (int i = 0; i < range; i += POSITIVE_MOVE_Y) {
                            Thread.sleep(SLEEP_EVERY_TIME);
                            Log.i("===", "5");
                            handler.sendEmptyMessage(POSITIVE_MARK);
                        }
                    } else {
                        range = getScrollY() - y;
                        // Upward moves go 1 px per step, so moving from 100 to 40 sends 60
                        // messages.
                        for (int i = 0; i < range; ++i) {
                            Thread.sleep(SLEEP_EVERY_TIME);
                            handler.sendEmptyMessage(NAGATIVE_MARK);
                        }
                    }
                    state = 0;
                    isScrolling = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While state is 1 the event is not consumed and super is not called, so touches do not
        // scroll the view during the animation.
        if (state == 0) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

}

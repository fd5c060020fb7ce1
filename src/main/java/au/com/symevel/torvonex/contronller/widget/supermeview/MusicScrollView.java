/*
 * Scrolls its content to a target Y offset by one pixel at a time, paced from a background thread.
 * roreydiuAotuScroll starts a worker that sleeps 10 ms per step and posts one message per step to
 * the handler. The handler moves the view up or down by one pixel. STOP_SCROLL_FLAG is shared by
 * the worker and the handler: stopThread clears it to halt a run, and startThread sets it again.
 * isScrolling keeps a second run from starting while one is active.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MusicScrollView extends ScrollView {

    /**
     * Most recent worker; stopThread and startThread change nothing until one has been started.
     */
    private Thread thread;

    /**
     * Number of one-pixel steps for the current run, recomputed inside the worker.
     */
    private int range;

    private final int POSITIVE_MOVE_Y = 1;//正数，向下滚动
    private final int NAGATIVE_MOVE_Y = -1;//负数，向上滚动

    private final int SLEEP_EVERY_TIME = 10;//延迟
    private final int POSITIVE_MARK = 0;//正数标记
    private final int NAGATIVE_MARK = 1;//负数标记

    /**
     * While false, the worker ends its loop early and the handler ignores messages already queued.
     */
    private boolean STOP_SCROLL_FLAG = true;//标记是否继续滚动

    private boolean isScrolling;

    public MusicScrollView(Context context) {
        super(context);
    }

    public MusicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }


    /**
     * Example: scrollY 100 and moveToY 400 give 300 downward steps of about 10 ms each, so roughly
     * three seconds.
     */
    public void roreydiuAotuScroll(final int moveToY){
        if(moveToY<0){
            return;   //违规数据不进行滚动
        }
        if(moveToY==getScrollY()){
            return;
        }
        if(isScrolling){
            return;
        }
        // Set before the thread starts so an immediate second call returns at the check above.
        isScrolling=true;
        range=moveToY;
        thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    isScrolling=true;
                    // The direction is fixed from the scroll position at the moment the worker
                    // starts.
                    if(moveToY-getScrollY()>=0){
                        // Caps the downward target at 10500: scrollY 500 and moveToY 12000 give
                        // 10000 steps; if scrollY is already above 10500, range is negative and no
                        // step is sent.
                        if(moveToY>10500){
                            range=10500-getScrollY();
                        }else {
                            range=moveToY-getScrollY();
                        }
                        for (int i = 0; i < range; i++) {
                            Thread.sleep(SLEEP_EVERY_TIME);
                            if (STOP_SCROLL_FLAG){
                                handler.sendEmptyMessage(POSITIVE_MARK);
                            }else {
                                // Setting i to range ends the loop after this pass, so a cleared
                                // flag finishes the run early.
                                i=range;
                            }
                        }
                    }else {
                        // Example: scrollY 300 and moveToY 100 give 200 upward steps.
                        range=getScrollY()-(moveToY);
                        for (int i = 0; i < range; i++) {
                            Thread.sleep(SLEEP_EVERY_TIME);
                            if (STOP_SCROLL_FLAG) {
                                handler.sendEmptyMessage(NAGATIVE_MARK);
                            }else {
                                i=range;
                            }
                        }
                    }
                    // Cleared once the loop ends, either normally or cut short by the flag, so the
                    // next call can start a run.
                    isScrolling=false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


    /**
     * Created with the Looper of the thread that builds the view, so scrollBy runs on that thread
     * rather than on the worker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(STOP_SCROLL_FLAG){
                switch (msg.what){
                    case POSITIVE_MARK:
                        scrollBy(0,POSITIVE_MOVE_Y);
                        break;
                    case NAGATIVE_MARK:
                        scrollBy(0,NAGATIVE_MOVE_Y);
                        break;
                }
            }

        }
    };


    /**
     * 停止线程
     */
    public void stopThread(){
        if(thread!=null){
            // A run started while the flag is false exits on its first step, so later scrolls do
            // nothing until startThread is called.
            STOP_SCROLL_FLAG = false;
        }
    }

    /**
     * 开始线程
     */
    public void startThread(){
        if(thread!=null){
            STOP_SCROLL_FLAG = true;
        }
    }

}

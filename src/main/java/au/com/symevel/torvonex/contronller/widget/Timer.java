/*
 * Counts on SystemClock.elapsedRealtime, which wall-clock changes do not move. The held reading
 * changes only in update, pause and stop, so call update before getNowTime.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.os.SystemClock;

/**
 * Stopwatch. start() runs it on from the current reading, pause() holds the reading, stop() holds
 * it at 0; update() takes a new reading while it runs.
 */
public class Timer {

    private long startTime;
    private long elapsed;
    private boolean running;

    public void start() {
        if (!running) {
            // Backdating the start by the held reading continues the count: with 3,000 ms held and
            // a restart at 10,000, the start becomes 7,000, so an update at 12,000 reads 5,000.
            startTime = SystemClock.elapsedRealtime() - elapsed;
            running = true;
        }
    }

    public void pause() {
        update();
        running = false;
    }

    public void stop() {
        running = false;
        elapsed = 0;
    }

    public void update() {
        if (running) {
            elapsed = SystemClock.elapsedRealtime() - startTime;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /** (running, elapsed milliseconds at the last update) */
    public TwoTuple<Boolean, Long> getNowTime() {
        return new TwoTuple<>(running, elapsed);
    }
}

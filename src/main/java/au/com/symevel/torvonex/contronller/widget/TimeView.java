/*
 * Draws a stopwatch face that fills the shorter side of the view. setTime stores a reading and
 * invalidates, and onDraw then paints the ticks, the hand and the centre dot. Readings a whole
 * minute apart draw the same.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stopwatch dial: 60 ticks round the edge and a hand at the seconds of the time shown (setTime, ms).
 */
public class TimeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long time;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setTime(long time) {
        this.time = time;
        invalidate();
    }

    public long getTime() {
        return time;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 60; i++) {
            // Every fifth tick, twelve in all, is twice as wide and twice as long as the others.
            paint.setStrokeWidth((i % 5 == 0 ? 2 : 1) * density);
            float length = (i % 5 == 0 ? 10 : 5) * density;
            // save and restore undo each rotation, so tick i always turns i times six degrees from
            // upright.
            canvas.save();
            canvas.rotate(i * 6, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, paint);
            canvas.restore();
        }
        paint.setColor(Color.parseColor("#EA555B"));
        paint.setStrokeWidth(2 * density);
        canvas.save();
        // 75,500 ms leaves 15,500 after the modulo, which turns the hand 93 degrees clockwise.
        canvas.rotate(time % 60000 * 360f / 60000, cx, cy);
        // The hand ends 14dp inside the rim, 4dp short of the long ticks.
        canvas.drawLine(cx, cy, cx, cy - radius + 14 * density, paint);
        canvas.restore();
        canvas.drawCircle(cx, cy, 4 * density, paint);
    }
}

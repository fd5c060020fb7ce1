/*
 * Animates itself. Each onDraw paints both waves, advances phase by 0.05 radians and schedules the
 * next frame with postInvalidateOnAnimation.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two translucent white sine waves along the bottom of the header, drifting sideways.
 */
public class waveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public waveView(Context context) {
        this(context, null);
    }

    public waveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        drawWave(canvas, w, h, phase);
        // The second wave runs a quarter period ahead of the first.
        drawWave(canvas, w, h, phase + (float) Math.PI / 2);
        phase += 0.05f;
        postInvalidateOnAnimation();
    }

    private void drawWave(Canvas canvas, int w, int h, float offset) {
        // A quarter of the height as amplitude keeps the curve between h/4 and 3h/4. One full sine
        // period spans the width, sampled every 4px.
        float amplitude = h / 4f;
        path.reset();
        // Starting and ending at the bottom edge closes the shape, so the area below the curve is
        // filled.
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, h / 2f + amplitude * (float) Math.sin(2 * Math.PI * x / w + offset));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}

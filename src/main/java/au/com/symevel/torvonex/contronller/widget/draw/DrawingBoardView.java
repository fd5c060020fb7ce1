/*
 * Paints by stamping a brush bitmap onto a private mutable copy of the picture. setBoard makes the
 * copy and setBrush supplies the stamp. onTouchEvent stamps along the finger's path, and onDraw
 * shows the copy unscaled from the top-left. Touches do nothing until both board and brush are
 * set.
 */
package au.com.symevel.torvonex.contronller.widget.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing board over a picture: the finger stamps the brush along its path onto a copy of the
 * picture, which is what the board shows and saves.
 */
public class DrawingBoardView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap board;
    private Canvas boardCanvas;
    private Bitmap brush;
    private float lastX, lastY;

    public DrawingBoardView(Context context) {
        super(context);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setBoard(Bitmap picture) {
        // The copy is mutable ARGB_8888 because a Canvas can only draw into a mutable bitmap; the
        // caller's picture is never drawn on.
        board = picture.copy(Bitmap.Config.ARGB_8888, true);
        boardCanvas = new Canvas(board);
        invalidate();
    }

    void setBrush(Bitmap brush) {
        this.brush = brush;
    }

    Bitmap getBoard() {
        return board;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (board != null) {
            canvas.drawBitmap(board, 0, 0, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (board == null || brush == null) {
            // Returning false lets the gesture go to other views while nothing can be drawn.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stamp(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Stamps every quarter brush width between the last point and this one.
                float distance = (float) Math.hypot(x - lastX, y - lastY);
                // With a 48px brush the step is 12px, so a 30px move stamps at 12 and 24. The 1px
                // floor keeps the loop finite, and a zero distance runs no iteration, so it never
                // divides by zero.
                float step = Math.max(1, brush.getWidth() / 4f);
                for (float d = step; d <= distance; d += step) {
                    stamp(lastX + (x - lastX) * d / distance, lastY + (y - lastY) * d / distance);
                }
                // A move shorter than one step keeps the old last point, so small moves add up
                // until a stamp is due.
                if (distance < step) return true;
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void stamp(float x, float y) {
        boardCanvas.drawBitmap(brush, x - brush.getWidth() / 2f, y - brush.getHeight() / 2f, paint);
    }
}

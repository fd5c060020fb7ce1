/*
 * Connects a picture and a brush to a DrawingBoardView. The constructor hands the picture to
 * setBoard, creatDrawPainter builds a tinted brush for setBrush, and getBitmap reads the drawn
 * result back from the view.
 */
package au.com.symevel.torvonex.contronller.widget.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * 涂鸦工具: puts the picture on the board and sets its brush.
 */
public class ScrawlTools {

    private final Context context;
    private final DrawingBoardView drawView;

    public ScrawlTools(Context context, DrawingBoardView drawView, Bitmap bitmap) {
        this.context = context;
        this.drawView = drawView;
        drawView.setBoard(bitmap);
    }

    /**
     * Sets the brush: for PEN_WATER the brush picture (16dp wide) tinted with the colour keeps its
     * own transparency, so strokes look like crayon.
     */
    public void creatDrawPainter(DrawAttribute.DrawStatus status, Bitmap brush, int color) {
        // 16dp in pixels, which is 32 at density 2.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        // The height keeps the brush's aspect, so a 64 by 32 brush becomes 32 by 16, and it never
        // drops below one pixel.
        Bitmap scaled = Bitmap.createScaledBitmap(brush, size, Math.max(1, size * brush.getHeight() / brush.getWidth()), true);
        Bitmap tinted = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps each brush pixel's alpha and replaces its colour with the given one.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(scaled, 0, 0, paint);
        drawView.setBrush(tinted);
    }

    /** The picture with everything drawn on it. */
    public Bitmap getBitmap() {
        return drawView.getBoard();
    }
}

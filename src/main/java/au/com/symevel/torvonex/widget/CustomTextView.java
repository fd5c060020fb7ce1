/*
 * Draws the label itself rather than using a TextView. It measures to the text plus padding,
 * paints a rounded rectangle over its full bounds, and centres the text on it. The defaults are a
 * red background, white 12sp text and 8dp by 3dp padding. setmText remeasures the view, while
 * setmTextBgColor only repaints it.
 */
package au.com.symevel.torvonex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small status tag: its text in white, centred on a rounded block of its colour.
 */
public class CustomTextView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Never null: setmText maps null to "", so measureText and drawText always get a string.
     */
    private String mText = "";

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.parseColor("#E9555B"));
        textPaint.setColor(Color.WHITE);
        // scaledDensity makes the text follow the user's font-size setting, unlike the padding.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Padding is converted from dp to pixels. For example, density 2 gives 16 px horizontally
        // and 6 px vertically.
        setPadding((int) (8 * density), (int) (3 * density), (int) (8 * density), (int) (3 * density));
    }

    public void setmText(String text) {
        mText = text == null ? "" : text;
        // The width depends on the text, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setmTextBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int width = (int) textPaint.measureText(mText) + getPaddingLeft() + getPaddingRight();
        // ascent is negative, so descent - ascent is the full line height, which is then widened
        // by the padding.
        int height = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // The corner radius is a quarter of the height. For example, a height of 40 gives 10.
        float radius = getHeight() / 4f;
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline moves the text's vertical middle to the centre. For example, with height
        // 40, ascent -28 and descent 8: 20 - (-20 / 2) = 30.
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}

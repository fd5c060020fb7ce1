// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the current title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    /**
     * The library also has MODE_EXACTLY, a fixed-width line, which this stub lacks.
     */
    private int mode = MODE_MATCH_EDGE;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titleViews = new ArrayList<>();
    private float left;
    private float right;
    private int position;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** One colour per page, repeated when there are more pages. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleViews.isEmpty()) {
            return;
        }
        this.position = position;
        float[] from = edges(titleViews.get(Math.min(position, titleViews.size() - 1)));
        float[] to = edges(titleViews.get(Math.min(position + 1, titleViews.size() - 1)));
        left = from[0] + (to[0] - from[0]) * positionOffset;
        right = from[1] + (to[1] - from[1]) * positionOffset;
        invalidate();
    }

    private float[] edges(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            TextPaint textPaint = text.getPaint();
            float width = textPaint.measureText(text.getText().toString());
            float center = title.getLeft() + title.getWidth() / 2f;
            return new float[]{center - width / 2, center + width / 2};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!colors.isEmpty()) {
            // The colour switches at the page index without blending, while the library blends
            // neighbouring colours as the pager moves.
            paint.setColor(colors.get(position % colors.size()));
        }
        canvas.drawRoundRect(left, getHeight() - lineHeight, right, getHeight(), lineHeight / 2, lineHeight / 2, paint);
    }
}

/*
 * Lays out picture cells in a fixed grid without per-child layout params. setAdapter swaps in the
 * adapter's views, onMeasure sizes every cell and the total height, and onLayout places the cells
 * row by row. The cell size always assumes three columns, so with four pictures the 2×2 block
 * fills two thirds of the width.
 */
package au.com.symevel.torvonex.chineseopenarea.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of up to nine square pictures, three a row (two a row for four), 3dp apart. Cell views come
 * from the NineGridAdapter and are reused through a weak pool when the adapter changes.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * Gap between cells in pixels, rounded once from 3dp; at density 2 it is 6.
     */
    private final int spacing;
    private final SimpleWeakObjectPool<View> viewPool = new SimpleWeakObjectPool<>(MAX_COUNT);
    /**
     * Only ever 2 or 3; setAdapter sets it, and measure and layout use it to turn a child index
     * into a row and column.
     */
    private int columns = 3;

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int index);

        View getView(int index, View convertView);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter<?> adapter) {
        // The current cells go into the pool before they are removed, so the adapter can get them
        // back as convertView instead of creating new ones.
        for (int i = 0; i < getChildCount(); i++) {
            viewPool.put(getChildAt(i));
        }
        removeAllViewsInLayout();
        // A null adapter or a count of zero clears the grid, and counts above nine are cut to
        // nine.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, viewPool.get());
            // A view can't be added while it still has a parent, so a reused view is first
            // detached from whatever holds it.
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            // addViewInLayout skips the layout request for each child; the single requestLayout
            // and invalidate below cover all the additions.
            addViewInLayout(child, i, generateDefaultLayoutParams(), true);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
        invalidate();
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - spacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        // This rounds up: 5 pictures over 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // For example, with width 330, no padding and spacing 3, each cell is (330 - 6) / 3 = 108,
        // and two rows give 2 × 108 + 3 = 219.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Index i sits in column i % columns and row i / columns; with the sizes above,
            // picture 4 lands at left 111, top 111.
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}

/*
 * RecyclerView decoration that reserves size pixels to the right of and below every item in
 * getItemOffsets and paints the divider into those strips in onDraw. The constructor picks the
 * divider and its thickness once: a solid colour drawable 1dp thick, or the theme's listDivider at
 * its own height. Because every item gets both strips, the last column and the last row also get a
 * line at the outer edge.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider below and to the right of each item of a list or grid. The divider is the given
 * colour (1dp), or the theme's list divider when the colour is 0.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int size;

    public DividerGridItemDecoration(Context context, int color) {
        if (color != 0) {
            divider = new ColorDrawable(color);
            // The density is truncated, with 1 as the floor: density 2.75 gives 2 pixels, and 0.75
            // gives 1.
            size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        } else {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            // The drawable is read before recycle, which must follow; the drawable stays usable
            // afterwards.
            Drawable themed = a.getDrawable(0);
            a.recycle();
            divider = themed != null ? themed : new ColorDrawable(0xFFEEEEEE);
            // A colour drawable reports an intrinsic height of -1, so the fallback ends up 1 pixel
            // thick.
            size = Math.max(1, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the same offset, on the right and at the bottom only.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The bottom strip extends size past the right margin so it also fills the corner
            // where it meets the vertical strip.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + size);
            divider.draw(c);
            int vTop = child.getTop() - params.topMargin;
            int vLeft = child.getRight() + params.rightMargin;
            // The right strip runs from the item's top margin down to where the bottom strip
            // starts, so the two do not overlap.
            divider.setBounds(vLeft, vTop, vLeft + size, top);
            divider.draw(c);
        }
    }
}

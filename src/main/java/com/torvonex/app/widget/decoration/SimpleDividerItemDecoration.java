/*
 * Item decoration that reserves a gap below each list row and paints a drawable into it.
 * getItemOffsets makes the room and onDraw fills it, and both use the pixel height worked out once
 * in the constructor.
 */
package com.torvonex.app.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable, height dp high and full width, between the rows of a list.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int height;

    public SimpleDividerItemDecoration(Context context, int drawableRes, int height) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        // Converts dp to pixels, rounded: 1 at density 2.75 gives 3 px, and 2 at density 2 gives 4
        // px.
        this.height = Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every adapter position except the last gets the gap, so the list ends without a divider.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The gap starts below the child's bottom margin, which is where getItemOffsets placed
            // it.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}

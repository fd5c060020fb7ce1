/*
 * Spaces the items of a grid with the same inset on all four sides.
 */
package com.torvonex.app.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even 5dp gutters round the cards of a product grid: every item gets half of it on each side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int half;

    public SpacesItemDecoration(Context context) {
        // Half of 5dp in pixels, rounded: density 2 gives 5 px, and density 3 gives 7.5, rounded
        // to 8. Two neighbours end up 2 × half apart, while the grid's outer edge gets only one
        // half.
        half = Math.round(5 * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}

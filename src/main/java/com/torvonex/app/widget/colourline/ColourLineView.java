/*
 * Draws a band of slanted stripes in alternating colours. Sizes, lean and the two colours come
 * from the ColourLineView styleable attributes read in initAttr. onDraw then clips the canvas to
 * one parallelogram per stripe and floods it with firstColor for even indices and secondColor for
 * odd ones. When orientation is true, stripes sit side by side across the width; when false, they
 * stack down the height, each step advancing by itemWidth plus separationWidth.
 */
package com.torvonex.app.widget.colourline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.torvonex.app.widget.R;

public class ColourLineView extends View {

    private float itemWidth;
    private float itemHeight;
    private float separationWidth;
    private float leanDegree;
    private boolean orientation;
    private int firstColor;
    private int secondColor;
    private int canvasColor;

    public ColourLineView(Context context) {
        super(context, null);
    }

    public ColourLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public ColourLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * getDimension returns pixel values and uses the given defaults unchanged, so absent
     * attributes mean 20px sizes and a 5px lean. The TypedArray is recycled only after all values
     * are read.
     */
    public void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColourLineView);
        itemHeight = typedArray.getDimension(R.styleable.ColourLineView_line_height, 20);
        itemWidth = typedArray.getDimension(R.styleable.ColourLineView_item_width, 20);
        separationWidth = typedArray.getDimension(R.styleable.ColourLineView_separation_width, 20);
        leanDegree = typedArray.getDimension(R.styleable.ColourLineView_lean_degree, 5);
        firstColor = typedArray.getColor(R.styleable.ColourLineView_first_color, 0xFFFF0000);
        secondColor = typedArray.getColor(R.styleable.ColourLineView_second_color, 0xFF00FF00);
        canvasColor = typedArray.getColor(R.styleable.ColourLineView_canvas_color, 0xFFFFFFFF);
        orientation = typedArray.getBoolean(R.styleable.ColourLineView_colour_orientation, true);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();          //保存路径
        int width = getWidth();
        int height = getHeight();
        int index = 0;
        if (orientation) {
            // The stripe count is the width divided by the integer pitch, plus one to cover a
            // partial stripe at the far edge; for example, width 100 with pitch 40 gives 100/40+1
            // = 3. A zero pitch yields 0 stripes instead of a division by zero.
            int n = (itemWidth + separationWidth==0)?0:width / (int) (itemWidth + separationWidth) + 1;
            while (index < n) {
                // save and restore wrap each clip, so the next stripe's path is not intersected
                // with the previous clip region.
                canvas.save();
                path.reset();
                // The top edge is shifted right by leanDegree. With item 20, separation 20 and
                // lean 5, stripe 1 spans x 45 to 65 at the top and 40 to 60 at the bottom.
                path.moveTo(leanDegree + (itemWidth + separationWidth) * index, 0);
                path.lineTo((itemWidth + separationWidth) * index, height);
                path.lineTo(itemWidth * (index + 1) + separationWidth * index, height);
                path.lineTo(leanDegree + itemWidth * (index + 1) + separationWidth * index, 0);
                canvas.clipPath(path);
                // drawColor fills the whole clip region, so only the current parallelogram is
                // painted; this method puts no paint in the gaps between stripes.
                if (index % 2 == 0) {
                    canvas.drawColor(firstColor);
                } else {
                    canvas.drawColor(secondColor);
                }
                canvas.restore();
                index++;
            }
        } else {
            // Uses the same count rule as the horizontal case, but divides the height by the
            // pitch.
            int n = (itemWidth + separationWidth==0)?0:height / (int) (itemWidth + separationWidth) + 1;
            while (index < n) {
                canvas.save();
                path.reset();
                // Each stripe is itemHeight wide. With lean 5, item 20 and separation 20, stripe 0
                // runs from y 0 to 20 on the left edge and from -5 to 15 on the right.
                float top = (itemWidth + separationWidth) * index;
                float bottom = top + itemWidth;
                // left holds a y value: the stripe's bottom corner at the right edge, raised by
                // leanDegree. The path's last point sits itemWidth above it.
                float left = bottom - leanDegree;
                path.moveTo(0, top);
                path.lineTo(0, bottom);
                path.lineTo(itemHeight, left);
                path.lineTo(itemHeight, left - itemWidth);
                canvas.clipPath(path);
                if (index % 2 == 0) {
                    canvas.drawColor(firstColor);
                } else {
                    canvas.drawColor(secondColor);
                }
                canvas.restore();
                index++;
            }
        }
    }


}

// Stand-in for PanelSwitchHelper (com.effective.android.panel): the content (first child) over the PanelContainer (second child).
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.effective.android.panel.view.panel.PanelContainer;

public class PanelSwitchLayout extends ViewGroup {
    private int panelHeight;
    private boolean contentScrollOutside;

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelContainer getPanelContainer() {
        return (PanelContainer) getChildAt(1);
    }

    /** true: an open panel pushes the content up whole; false: the content shrinks above it. */
    public void setContentScrollOutside(boolean enable) {
        contentScrollOutside = enable;
        requestLayout();
    }

    /** height 0 closes the panel area. */
    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        getChildAt(0).measure(exactly(width), exactly(contentScrollOutside ? height : height - panelHeight));
        getChildAt(1).measure(exactly(width), exactly(panelHeight));
        setMeasuredDimension(width, height);
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getChildAt(0);
        int top = contentScrollOutside ? -panelHeight : 0;
        content.layout(0, top, width, top + content.getMeasuredHeight());
        getChildAt(1).layout(0, height - panelHeight, width, height);
    }
}

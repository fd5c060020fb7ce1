// Stand-in for PanelSwitchHelper (com.effective.android.panel): the content area, a LinearLayout naming its input field (app:edit_view).
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.effective.android.panel.utils.PanelUtil;

public class LinearContentContainer extends LinearLayout {
    private final int editViewId;

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        editViewId = PanelUtil.getReferenceAttr(context, attrs, "edit_view");
    }

    public int getEditViewId() {
        return editViewId;
    }
}

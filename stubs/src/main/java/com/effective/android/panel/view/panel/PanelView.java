// Stand-in for PanelSwitchHelper (com.effective.android.panel): a panel from XML (app:panel_layout, app:panel_trigger).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.effective.android.panel.utils.PanelUtil;

public class PanelView extends FrameLayout implements IPanelView {
    private final int triggerViewId;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerViewId = PanelUtil.getReferenceAttr(context, attrs, "panel_trigger");
        int layout = PanelUtil.getReferenceAttr(context, attrs, "panel_layout");
        if (layout != NO_ID) {
            LayoutInflater.from(context).inflate(layout, this, true);
        }
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}

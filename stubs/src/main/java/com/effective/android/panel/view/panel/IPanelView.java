// Stand-in for PanelSwitchHelper (com.effective.android.panel): a panel that opens in place of the keyboard.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** Id of the view whose tap opens or closes this panel. */
    int getBindingTriggerViewId();
}

// Stand-in for PanelSwitchHelper (com.effective.android.panel): told when the soft keyboard shows or hides.
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}

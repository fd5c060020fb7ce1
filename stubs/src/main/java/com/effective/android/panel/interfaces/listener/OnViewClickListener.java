// Stand-in for PanelSwitchHelper (com.effective.android.panel): told when a panel trigger or the input field is tapped, before the panel switches.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}

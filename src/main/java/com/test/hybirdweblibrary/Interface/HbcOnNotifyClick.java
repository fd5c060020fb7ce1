/*
 * Callback that runs after a tap has already dismissed the notice dialog.
 */
package com.test.hybirdweblibrary.Interface;

/**
 * Told when an HbcNotifyDialog is tapped.
 */
public interface HbcOnNotifyClick {
    void OnNotifyClickListener();
}

/*
 * Callback that receives the zero-based position of the pressed alert button.
 */
package com.test.hybirdweblibrary.Interface;

/**
 * Told which button of an HbcAlertDialog was pressed.
 */
public interface HbcOnAlertButtonClick {
    void OnAlertButtonClickListener(int index);
}

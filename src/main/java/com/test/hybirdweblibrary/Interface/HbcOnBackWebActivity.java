/*
 * Callback with no arguments for the moment a web page closes.
 */
package com.test.hybirdweblibrary.Interface;

/**
 * Told when a web page closes.
 */
public interface HbcOnBackWebActivity {
    void onBack();
}

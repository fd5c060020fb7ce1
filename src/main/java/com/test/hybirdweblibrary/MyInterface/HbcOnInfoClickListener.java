/*
 * Plain info-button listener; unlike HbcOnInfoClickIm, it is not Serializable.
 */
package com.test.hybirdweblibrary.MyInterface;

/**
 * A caller's listener for the title bar's info button.
 */
public interface HbcOnInfoClickListener {
    void OnInfoClick();
}

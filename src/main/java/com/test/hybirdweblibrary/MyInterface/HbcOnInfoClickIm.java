/*
 * Info-button callback that can ride in an Intent extra; anything it captures must serialize too.
 */
package com.test.hybirdweblibrary.MyInterface;

import java.io.Serializable;

/**
 * The info-button callback handed to HbcWebActivity in its Intent, hence Serializable.
 */
public interface HbcOnInfoClickIm extends Serializable {
    void OnInfoClick();
}

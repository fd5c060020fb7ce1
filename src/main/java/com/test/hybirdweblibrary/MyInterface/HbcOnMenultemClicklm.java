/*
 * More-menu callback that can ride in an Intent extra; anything it captures must serialize too.
 */
package com.test.hybirdweblibrary.MyInterface;

import java.io.Serializable;

/**
 * The more-menu callback handed to HbcWebActivity in its Intent, hence Serializable.
 */
public interface HbcOnMenultemClicklm extends Serializable {
    void OnMenuItemClick(int position);
}

/*
 * Clears private view references held by the system input method manager, read by reflection, when
 * those views belong to the given context, so that context is no longer reachable through the
 * manager. The three field names are checked in order. The loop stops at the first field that
 * holds a view from another context.
 */
package com.torvonex.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodManagerUtils {

    /**
     * 修复内存泄漏
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // A null field or a non-View value is skipped, and the loop moves on to the next
                // name.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                // Any failure, such as a field name this platform does not declare, is printed,
                // and the loop moves on to the next name.
                t.printStackTrace();
            }
        }
    }
}

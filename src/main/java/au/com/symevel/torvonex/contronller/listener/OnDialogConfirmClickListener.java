/*
 * Callback interface receiving a PopupWindow together with a String, in one call.
 */
package au.com.symevel.torvonex.contronller.listener;

import android.widget.PopupWindow;

/**
 * 弹窗点击监听
 */
public interface OnDialogConfirmClickListener {
    void onClick(PopupWindow popupWindow,String ediText);
}

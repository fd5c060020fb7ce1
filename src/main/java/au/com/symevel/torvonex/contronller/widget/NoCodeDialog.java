/*
 * Wraps a platform AlertDialog with a fixed title, a four-point help message and one button that
 * closes it. The dialog is built once in the constructor, and show() can be called again later.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentTransaction;

/**
 * "收不到验证码？" help: why a verification code may not arrive and what to do.
 */
public class NoCodeDialog {

    private final AlertDialog dialog;

    public NoCodeDialog(Context context, FragmentTransaction transaction) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("收不到验证码？")
                .setMessage("1. 请确认手机号码或邮箱填写正确；\n"
                        + "2. 短信可能被手机安全软件拦截，邮件可能在垃圾邮件中；\n"
                        + "3. 网络繁忙时会有延迟，请60秒后重新获取；\n"
                        + "4. 仍然收不到，请联系客服。")
                .setPositiveButton("我知道了", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}

/*
 * Shows a confirm dialog over whichever activity AppManager reports as current, asking whether to
 * log in. Confirming records the usertologinfinish flag and opens LoginActivity with extra key set
 * to 202.
 */
package au.com.symevel.torvonex.loginregister;

import android.content.Intent;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.loginregister.activity.LoginActivity;

import com.jess.arms.integration.AppManager;

public class LoginDialog {

    public static void toLogin(){
        final HbuyDialog dialog = new HbuyDialog(AppManager.getAppManager().getCurrentActivity(),AppManager.getAppManager().getCurrentActivity().getString(R.string.hint), "亲~, 您尚未登录，是否去登陆？");
        dialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
            @Override
            public void OnitemClick(String message) {

                // Only the message "1" leads to login; every other value just closes the dialog.
                if ("1".equals(message)) {
                    dialog.cancel();
                    Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
                    // The flag is written before startActivity, so it is already stored when
                    // LoginActivity launches.
                    SharedUtils.putBoolean(AppManager.getAppManager().getCurrentActivity(),"usertologinfinish",true);
                    intent.putExtra("key","202");
                    AppManager.getAppManager().startActivity(intent);
                }else {
                    dialog.cancel();
                }
            }
        });
        dialog.show();
    }
}

/*
 * Confirmation dialog whose button sends the accountFreeze request for the user name in its
 * arguments, then signs the user out locally once the request succeeds. On success, stored data is
 * wiped except for a few keys and the in-memory login details are blanked. Then every activity
 * except MainActivity is closed, the NIM session is logged out and LoginActivity is started.
 * Failures go to BaseHttpErrorHandleSubscriber, so none of the sign-out steps run then.
 */
package au.com.symevel.torvonex.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.loginregister.activity.LoginActivity;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述： 注销弹框
 **/
public class LogOutAccountDialogFragment extends DialogFragment {
    /**
     * Root of the inflated layout, kept so onViewCreated can find the button.
     */
    private View binding;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,Bundle savedInstanceState) {
        binding = inflater.inflate(R.layout.fragment_log_out_account_layout, container, false);

        return binding;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // Arguments must be set before showing: a missing bundle throws here, and a missing key
         // gives null, which is passed to accountFreeze unchanged.
         String userName = getArguments().getString("userName");
        binding.findViewById(R.id.bt_log_out).setOnClickListener(v -> {
          // The request runs on Schedulers.io() and its result arrives on the main thread, so the
          // UI calls in onSuccess are allowed. Casting getActivity() to IView requires the host
          // activity to implement it; otherwise the click throws ClassCastException before
          // subscribing.
          ArmsUtils.obtainAppComponentFromContext(getContext())
                  .repositoryManager()
                  .obtainRetrofitService(ApiServier.class)
                  .accountFreeze(userName)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>((IView) getActivity()) {

                      @Override
                      protected void onSuccess(BaseHttpResponse baseHttpResponse) {
                          // The intent is built now but launched only after the cleanup and logout
                          // steps below.
                          Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
                          SharedUtils.putBoolean(AppManager.getAppManager().getCurrentActivity(),"usertologinfinish",true);
                          intent.putExtra("key", "202");
                          // These six values are read before clearAll wipes storage and written
                          // back right after it, so they are the only stored entries that survive.
                          String userAccount = MmkvUtils.decodeString("user_account");
                          String password = MmkvUtils.decodeString("password");
                          String QINIU_ACCESSKEY = MmkvUtils.decodeString("QINIU_ACCESSKEY");
                          String QINIU_SECRETKEY = MmkvUtils.decodeString("QINIU_SECRETKEY");
                          String QINIU_BUCKET = MmkvUtils.decodeString("QINIU_BUCKET");
                          String QINIU_CDN = MmkvUtils.decodeString("QINIU_CDN");
                          MmkvUtils.clearAll();
                          // In-memory login details are reset separately from the stored data.
                          LoginTokenBean.Companion.getInstance().setToken("");
                          LoginTokenBean.Companion.getInstance().setAvator("");
                          LoginTokenBean.Companion.getInstance().setUserId("");
                          LoginTokenBean.Companion.getInstance().setUserName("");
                          MmkvUtils.encode("user_account", userAccount);
                          MmkvUtils.encode("QINIU_ACCESSKEY", QINIU_ACCESSKEY);
                          MmkvUtils.encode("QINIU_SECRETKEY", QINIU_SECRETKEY);
                          MmkvUtils.encode("QINIU_BUCKET", QINIU_BUCKET);
                          MmkvUtils.encode("QINIU_CDN", QINIU_CDN);
                          MmkvUtils.encode("password", password);

                          //跳转至登陆页面
                          //关闭除MainActivity外的页面
                          AppManager.getAppManager().killAll(MainActivity.class);
                          //云信退出
                          NIMClient.getService(AuthService.class).logout();

                          // Notifies event-bus subscribers with a bean carrying code 10000.
                          EventBusManager.getInstance().post(new BaseEventBusBean<>(10000));
                          // Started from the screen in front, and dismissed only while still
                          // attached: the dialog may have been closed or recreated meanwhile.
                          AppManager.getAppManager().startActivity(intent);
                          if (isAdded()) dismiss();

                      }
                      });
        });

    }
}

/*
 * Collects a nickname and gender and sends them to user/information/complete through the Retrofit
 * ApiServier. The request runs on the io scheduler and its result is observed on the main thread.
 * Only on success are the completion flag, name and current token saved to MMKV, an event with
 * code 9999 posted and MainActivity opened. Errors go to BaseHttpErrorHandleSubscriber, and
 * nothing is saved then.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;

import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.torvonex.app.basebean.BaseHttpResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * First profile after registering or a first log-in (isFirstProfile 0): nickname and gender go to
 * user/information/complete, then the log-in finishes as LoginFragment.save() does for a full profile.
 */
public class CompleteDataActivity extends BaseActivity {
    EditText etName;
    RadioGroup rgGender;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        etName = findViewById(R.id.et_name);
        rgGender = findViewById(R.id.rg_gender);
        findViewById(R.id.bt_save).setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        // Only the nickname is required; the gender always has a value.
        if (TextUtils.isEmpty(name)) {
            HbuyMdToast.makeText("请完善信息");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", name);
        // Female gives 2. Any other state gives 1, including no button checked, which makes
        // getCheckedRadioButtonId return -1.
        map.put("gender", rgGender.getCheckedRadioButtonId() == R.id.rb_female ? 2 : 1);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .inforMationComplete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse response) {
                        // isFirstProfile becomes 1, so a later log-in no longer counts as a first
                        // profile.
                        MmkvUtils.encode("isFirstProfile", 1);
                        MmkvUtils.encode("userName", name);
                        // The token held in memory by LoginTokenBean is copied to MMKV so the
                        // log-in persists.
                        MmkvUtils.encode("token", LoginTokenBean.Companion.getInstance().getToken());
                        EventBusManager.getInstance().post(new BaseEventBusBean<>(9999));
                        // MainActivity is opened before this page finishes, so the user lands
                        // there rather than on the previous screen.
                        AppUtils.showActivity(CompleteDataActivity.this, MainActivity.class);
                        finish();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complete_data;
    }
}

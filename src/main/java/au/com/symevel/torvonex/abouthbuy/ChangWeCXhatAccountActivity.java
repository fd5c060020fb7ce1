/*
 * Lets the user enter a WeChat account and submits it as "wx_account" to the "user/bindwx_account"
 * request. An empty field stops with a toast before any request is sent. If the JSON reply has
 * status 1, the text is stored under "wx_account" in SharedUtils and "wxAccount" in MMKV, and the
 * screen closes. Any other status or a failed request shows a toast and keeps the screen open.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.MmkvUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangWeCXhatAccountActivity extends BaseActivity  {
    @BindView(R.id.tv_wechat_account)
    EditText tvWechatAccount;
    @BindView(R.id.tv_wechat_account_submit)
    TextView tvWechatAccountSubmit;

    @Override
    protected int getContentView() {
        // This supplies the layout id to BaseActivity rather than calling setContentView here.
        return R.layout.activity_chang_we_cxhat_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("微信账号");
    }

    @OnClick(R.id.tv_wechat_account_submit)
    public void onViewClicked() {
        // Only an empty string is rejected; spaces alone pass this check.
        if (TextUtils.isEmpty(tvWechatAccount.getText().toString())){
            HbuyMdToast.makeText("请填写微信号");
            return;
        }
        // A capacity of 1 fits the single parameter.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("wx_account", tvWechatAccount.getText().toString());
        RequestManager.getInstance(this).requestAsyn("user/bindwx_account", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt gives 0 when "status" is missing or not numeric, so such a reply
                    // counts as a failure.
                    if (1 == object.optInt("status")) {
                        HbuyMdToast.makeText("操作成功");
                        // Both stores read the field again when the reply arrives, so they save
                        // its current text.
                        SharedUtils.putString(ChangWeCXhatAccountActivity.this,"wx_account",tvWechatAccount.getText().toString());
                        MmkvUtils.encode("wxAccount",tvWechatAccount.getText().toString());
                        finish();
                    }else {
                        HbuyMdToast.makeText("操作失败，请重试");
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, with no toast, and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }
}

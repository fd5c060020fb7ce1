/*
 * Receives WeChat payment results and forwards them to PaySucceedActivity. WXManager parses the
 * incoming intent and calls onResp. onResp builds extras from values stored in MMKV and
 * SharedUtils before the payment, starts the result screen unless the user cancelled, and always
 * finishes.
 */
package au.com.symevel.torvonex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.utils.WXManager;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.GsonUtils;
import com.jess.arms.utils.MmkvUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXManager.instance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent when this instance is reused.
        setIntent(intent);
        WXManager.instance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        // Any code other than 0 and -2 goes to default and still reaches the result screen, with
        // type "2"; only -2 skips that screen.
        switch (resp.errCode) {
            case 0:// 成功
                // Order details reach the result screen only when a non-empty "packageIds" JSON
                // list of strings was stored; otherwise only the amounts and the order number are
                // sent.
                String packageIds = MmkvUtils.decodeString("packageIds");
                if (!TextUtils.isEmpty(packageIds)) {
                    ArrayList<String> ids = GsonUtils.fromJson(packageIds, new TypeToken<List<String>>() {
                    }.getType());
                    intent.putExtra("intent_data1", MmkvUtils.decodeString("orderType"));
                    intent.putExtra("kfId", MmkvUtils.decodeString("kfId"));
                    intent.putExtra("takeAddressId", MmkvUtils.decodeString("takeAddressId"));
                    intent.putExtra("ticketRemark", MmkvUtils.decodeString("ticketRemark"));
                    intent.putStringArrayListExtra("packageIds", ids);
                }
                intent.putExtra("type", "1");
                intent.putExtra("money", MmkvUtils.decodeDouble("money"));
                intent.putExtra("coupon", MmkvUtils.decodeString("coupon"));
                intent.putExtra("real_money", MmkvUtils.decodeDouble("real_money"));
                // The order number comes from the extData carried back in the payment response,
                // which requires resp to be a PayResp.
                intent.putExtra("no", ((PayResp) resp).extData);
                intent.putExtra("paytype", "WX");
                intent.putExtra("money", SharedUtils.getString(this, "money", ""));
                intent.putExtra("coupon", SharedUtils.getString(this, "coupon", ""));
                intent.putExtra("real_money", SharedUtils.getString(this, "real_money", ""));
                startActivity(intent);
                break;
            case -2:// 取消
                finish();
                break;
            default:
                intent.putExtra("type", "2");
                intent.putExtra("no", ((PayResp) resp).extData);
                intent.putExtra("paytype", "WX");
                intent.putExtra("money", SharedUtils.getString(this, "money", ""));
                intent.putExtra("coupon", SharedUtils.getString(this, "coupon", ""));
                intent.putExtra("real_money", SharedUtils.getString(this, "real_money", ""));
                startActivity(intent);
                break;
        }

        // Closes this activity on every path, leaving the result screen on top whenever it was
        // started.
        finish();
    }
}

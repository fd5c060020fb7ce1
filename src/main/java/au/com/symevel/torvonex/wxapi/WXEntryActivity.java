/*
 * Receives callbacks from the WeChat SDK. Both a fresh launch and a reused instance hand their
 * intent to the application's API object, which then calls onReq or onResp.
 */
package au.com.symevel.torvonex.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.MyApplication;
import au.com.symevel.torvonex.utils.LogUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getIWAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyApplication.getInstance().getIWAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.e("--------------");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("--------------");
        // Passes the whole response to EventBus subscribers and closes, so the result is handled
        // wherever a subscriber listens.
        EventBus.getDefault().post(resp);
        finish();
    }
}

/*
 * A process-wide singleton that holds the WeChat SDK's IWXAPI. setApi must be called before the
 * forwarding methods do anything; until then each of them returns false.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信相关管理类
 */
public class WXManager {

    private static WXManager mWXManager = new WXManager();
    private IWXAPI mIWXAPI;

    public static WXManager instance(){
        return mWXManager;
    }

    public void setApi(IWXAPI api){
        this.mIWXAPI = api;
    }

    private String buildTransaction(final String type) {

        // A transaction id is the type followed by the current time in milliseconds, or just the
        // time when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public boolean handleIntent(Intent data, IWXAPIEventHandler handler) {
        return mIWXAPI==null ? false:mIWXAPI.handleIntent(data,handler);
    }

    public boolean isWXAppInstalled() {
        return mIWXAPI==null ? false:mIWXAPI.isWXAppInstalled();
    }

    public boolean sendReq(BaseReq req) {
        return mIWXAPI==null ? false:mIWXAPI.sendReq(req);
    }
}

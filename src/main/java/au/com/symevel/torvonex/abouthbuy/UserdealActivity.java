/*
 * Shows one web page in a WebView, chosen from intent extras, and lets the user save images from
 * it. initView(Bundle) reads the "weburl" and "type" extras into fields before calling the private
 * initView, which picks the title and URL from them, so that order must hold. Long-pressing an
 * image stores its URL in picUrl and opens a dialog whose confirm button hands that value to
 * ImageUtil.LoadBase64.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.utils.LogUtil;

public class UserdealActivity extends BaseActivity {
    private WebView user_webview;
    private String weburl;
    private String type;
    private TextView tv_title;
    /**
     * Overwritten on each image long press and read later by the dialog's confirm button, so it
     * holds the most recently pressed image.
     */
    private String picUrl;

    /**
     * The branches are checked in priority order: a non-empty weburl wins even when type is also
     * set, and a null or unmatched type falls through to the fixed agreement page.
     */
    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        user_webview = (WebView) findViewById(R.id.user_webView);
        user_webview.getSettings().setJavaScriptEnabled(true);
        if (!TextUtils.isEmpty(weburl)){
            tv_title.setText(getString(R.string.Scan_charging));
            user_webview.loadUrl(weburl);
        }else if("1".equals(type)){
            tv_title.setText(getString(R.string.process_introduction));
            // If this preference was never saved, the empty default is what gets passed to
            // loadUrl.
            String liuchengUrl = SharedUtils.getString(this,"liuchengjiashao","");
            LogUtil.e("----------------"+liuchengUrl);
            user_webview.loadUrl(liuchengUrl);
        }else if("自提点".equals(type)){//自提
            tv_title.setText("自提点地址");
            String ziTiDianUrl = SharedUtils.getString(this,"ZI_TI_DIAN","");
            user_webview.loadUrl(ziTiDianUrl);
        }else{
            tv_title.setText(getString(R.string.user_agreement));
            user_webview.loadUrl("https://www.parcel-portal.example/userxieyi.html");
        }

        // Long press on an image offers to save it locally
        user_webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = user_webview.getHitTestResult();
                // This local shadows the type field, so the field that chose the URL is left
                // untouched here.
                int type = result.getType();

                // Only plain images and images inside links qualify; any other hit returns false
                // so the WebView's normal long-press handling still runs.
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // For these hit types the extra is the image source; it is kept in a field
                    // because the dialog callback runs later.
                    picUrl = result.getExtra();
                    new AlertDialog.Builder(mContext).setTitle(getString(R.string.image_message)).setMessage(getString(R.string.Save_picture_local))
                            .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ImageUtil.LoadBase64(UserdealActivity.this,picUrl);
                        }
                    }).create().show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        weburl = getIntent().getStringExtra("weburl");
        type = getIntent().getStringExtra("type");
        initView();
        // The back button id comes from the library's R class, so the layout must contain that id
        // or this call throws on a null view.
        findViewById(com.jess.arms.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_deal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}

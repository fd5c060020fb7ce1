/*
 * Shows the page given in the "url" extra inside a WebView, with the current login token added as
 * a query parameter. When loading finishes, the screen title is set from the page title, or to
 * "Hbuy" if the page has none. A script is then injected that collects every img src and passes
 * them to the JavaScript bridge registered as "imagelistener". The bridge rebuilds its image list
 * and, on the UI thread, stores the first address in shareImageUri. The right toolbar button gets
 * a share icon and calls share().
 */
package au.com.symevel.torvonex.abouthbuy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;

import com.jess.arms.bean.LoginTokenBean;

import java.util.ArrayList;
import java.util.List;

public class ShareWebViewActivity extends BaseActivity {

    private WebView webView;
    private String url = "";
    private String shareImageUri;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, url is null and string concatenation below turns it into the
        // text "null".
        url = getIntent().getStringExtra("url");
        // The token is read once here and stays fixed for the life of this activity.
        String token = LoginTokenBean.Companion.getInstance().getToken();
        setRightBtnDrawable(R.mipmap.share);
        webView = findViewById(R.id.webView_share);
        // The name "imagelistener" must match the window.imagelistener object used by the script
        // injected in onPageFinished.
        webView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完成后设置标题为网页title
                String title = view.getTitle();
                // An empty or null page title falls back to the fixed "Hbuy" title.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                } else {
                    setTitle("Hbuy");
                }
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\");  " +
                        "var array=new Array();  " +
                        "for(var j=0;j<objs.length;j++){ " +
                        "array[j]=objs[j].src; " +
                        "}" +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{  " +
                        "window.imagelistener.openImage(this.src,array);  " +
                        "}" +
                        "})()");
            }
        });
        webView.loadUrl(url + "?token=" + token);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void onClickRight() {
        this.share();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void share() {
    }

    class MJavascriptInterface {
        private Activity activity;

        public MJavascriptInterface(Activity context) {
            this.activity = context;
        }

        private List<String> list_imgs = new ArrayList<String>();
        private int index = 0;

        /**
         * Called from page JavaScript on a WebView background thread, which is why the field write
         * below is posted to the UI thread. Each call rebuilds list_imgs from imgs and sets index
         * to the last position whose address equals img; for example, img "b" with imgs ["a","b"]
         * gives index 1.
         */
        @JavascriptInterface
        public void openImage(String img, String[] imgs) {
            list_imgs.clear();
            for (int i = 0; i < imgs.length; i++) {
                if (imgs[i].equals(img))
                    index = i;
                list_imgs.add(imgs[i]);
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first image of the page is kept, whichever one was passed as img;
                    // an empty array leaves shareImageUri unchanged.
                    if (list_imgs != null && list_imgs.size() > 0) {
                        shareImageUri = list_imgs.get(0);
                    }
                }
            });
        }
    }
}

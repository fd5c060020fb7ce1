/*
 * Opens a shopping site in a WebView (the "key1" extra, or m.taobao.com by default) and lets the
 * user collect products into a local buying cart. A script is downloaded in the background from a
 * URL kept in shared preferences and injected after each page load. That script calls back through
 * the "JsInteraction" bridge: it switches the bottom button between product parsing and manual
 * entry, and sends product JSON to toastMessage. Accepted products are added to orderList and
 * written to a per-user ".daigou_list" cache, and the cart size appears as a badge. The back and
 * left buttons step through the WebView history before leaving the screen.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.helpbuyorpayment.activity.AddBuyActivity;
import au.com.symevel.torvonex.helpbuyorpayment.activity.DaigouCartActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;

import com.jess.arms.bean.LoginTokenBean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaoBaoActivity extends BaseActivity implements View.OnClickListener {
    private WebView mWebView;
    private WebSettings webSettings;
    private RelativeLayout rl_daifu_cart;
    private LinearLayout layout_bottom_daigou;
    private TextView tv_confirm;
    private TextView tv_dot_count;
    /**
     * Set to false in toastMessage when a matching product is already in orderList, and reset to
     * true after every complete payload.
     */
    private boolean isExit = true;
    /**
     * True while the injected script reports a product it can parse; this decides what the confirm
     * button does.
     */
    private boolean parse_flag = false;
    /**
     * Holds the last product link from the bridge, or the current page URL when the confirm button
     * opens manual entry.
     */
    private String link;
    /**
     * Shop type from the "key2" extra, defaulting to 1, passed on to the cart screen.
     */
    private int mType;
    /**
     * Script text filled by getJsStr on a worker thread; it stays null until that download
     * finishes, and onPageFinished injects whatever it holds at that moment.
     */
    private String js;
    private String taobao_url = "http://m.taobao.com/";
    /**
     * In-memory copy of the cart. It is filled from the cache in onResume and cleared in onPause,
     * so the next resume does not count cached items twice.
     */
    private List<ProductInfo> orderList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_taobao;
    }

    /**
     * Address of the last finished page; loadCurrentUri rebuilds the view on it.
     */
    public String LastUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTitleByType reads the intent itself, so it can run before mType is read below.
        setTitleByType();
        showCloseAllPage(true);
        Intent intent = getIntent();
        mType = intent.getIntExtra("key2", 1);
        // A null or empty "key1" keeps the default address.
        taobao_url = TextUtils.isEmpty(intent.getStringExtra("key1")) ? taobao_url : intent.getStringExtra("key1");
        initView(taobao_url);
    }

    /**
     * Also called from loadCurrentUri with LastUrl. Each call registers the bridge again, starts a
     * new script download and reloads the page.
     */
    private void initView(String taobao_url) {
        mWebView = findViewById(R.id.webView);
        layout_bottom_daigou = findViewById(R.id.layout_bottom_daigou);
        tv_confirm = findViewById(R.id.tv_confirm);
        rl_daifu_cart = findViewById(R.id.rl_daifu_cart);
        rl_daifu_cart.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        tv_dot_count = findViewById(R.id.tv_dot_count);
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // The injected script reaches JsInteractionListener through the name "JsInteraction".
        mWebView.addJavascriptInterface(new JsInteractionListener(), "JsInteraction");
        // Starts the script download before the page load, so the script is ready once the first
        // page finishes.
        getJsStr();
        // A desktop user agent is used for the first request. onPageFinished switches to a mobile
        // one, which then applies to later loads.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows; U; Windows NT 6.1; en-us) AppleWebKit/534.50 (KHTML, like Gecko) Version/5.1 Safari/534.50");
        mWebView.loadUrl(taobao_url);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//安卓5.0以后
                    if (request.getUrl().toString().startsWith("http:") || request.getUrl().toString().startsWith("https:")) {
                        //返回false交给Webview自己加载url；返回true不由webview加载url，由程序自己处理
                        view.loadUrl(request.getUrl().toString());
                        return false;
                    }
                } else {//安卓5.0以前
                    if (request.toString().startsWith("http:") || request.toString().startsWith("https:")) {
                        //返回false交给Webview自己加载url；返回true不由webview加载url，由程序自己处理
                        view.loadUrl(request.toString());
                        return false;
                    }
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Saved for loadCurrentUri.
                LastUrl = url;
                webSettings.setUserAgentString("Mozilla/5.0 (iPhone; U; CPU iPhone OS 4_3_3 like Mac OS X; en-us) AppleWebKit/533.17.9 (KHTML, like Gecko) Version/5.0.2 Mobile/8J2 Safari/6533.18.5");
                // Runs the downloaded script on every finished page; this script is what calls the
                // JsInteraction methods.
                view.loadUrl("javascript:" + js);
            }

        });
    }

    /**
     * On KitKat and later, runs setName as script and shows its result in a long toast. Older
     * versions register another JsInteractionListener under that name instead.
     */
    private void jsResultListener(String setName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(setName, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Toast.makeText(TaoBaoActivity.this, value, Toast.LENGTH_LONG).show();
                    }
                });
        } else {
            mWebView.addJavascriptInterface(new JsInteractionListener(), setName);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart count each time the screen comes back, for example after the cart
        // screen.
        getDaigouCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the addAll in getDaigouCount, which runs again on the next resume.
        orderList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Child views are removed before the WebView is destroyed.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onClickLeft() {
        backPreviousPage();
    }

    @Override
    public void loadCurrentUri() {
        initView(LastUrl);
    }

    @Override
    protected void doOnBackPressed() {
         backPreviousPage();
    }

    /**
     * Goes back in the WebView history if there is any; otherwise it uses the base class back
     * handling.
     */
    private void backPreviousPage() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.doOnBackPressed();
            }
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * 退出所有页面
     */
    @Override
    public void finishAllPage(View v) {
        // The base implementation runs first, then this activity finishes itself.
        super.finishAllPage(v);
        finish();
    }

    /**
     * js通信接口
     */
    public class JsInteractionListener {

        @JavascriptInterface
        public void toastMessage(String dataNative) {
            // Called by the page script on a WebView background thread with a JSON string of
            // product fields. Without a login token it opens the login dialog and drops the
            // product.
            if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                LoginDialog.toLogin();
                return;
            }
            if (!TextUtils.isEmpty(dataNative)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(dataNative);
                    String title = jsonObject.optString("title");
                    link = jsonObject.optString("link");
                    String image = jsonObject.optString("img");
                    String price = jsonObject.optString("price");
                    String prop = jsonObject.optString("prop");//商品属性
                    // Title, link, image and price must be non-empty, while prop may be empty;
                    // otherwise a hint asks the user to choose product options.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(image)
                            && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(price)) {
                        ProductInfo orderInfo = new ProductInfo();
                        orderInfo.setTitle(title);
                        orderInfo.setImage(image);
                        orderInfo.setProp(prop);
                        orderInfo.setPrice(price);
                        orderInfo.setLink(link);
                        orderInfo.setCount(1);
                        if (orderList != null && orderList.size() > 0) {
                            for (int i = 0; i < orderList.size(); i++) {
                                // Duplicates are matched on title, image, prop and price, not on
                                // link or count. For example, the same item in another size
                                // differs in prop and is added as a new entry.
                                if (orderInfo.getTitle().equals(orderList.get(i).getTitle()) && orderInfo.getImage().equals(orderList.get(i).getImage())
                                        && orderInfo.getProp().equals(orderList.get(i).getProp()) && orderInfo.getPrice().equals(orderList.get(i).getPrice())) {
                                    isExit = false;
                                    SumeToastUtils.showToastwarning(TaoBaoActivity.this, getString(R.string.hint_choose_exit));
                                }
                            }
                            // Adds and saves the product only when no existing entry matched.
                            if (isExit) {
                                isExit = true;
                                orderList.add(orderInfo);
                                saveDaigou();
                            }
                        } else {
                            orderList.add(orderInfo);
                            saveDaigou();
                        }
                        // Reset so the next payload starts by assuming no duplicate.
                        isExit = true;
                    } else {
                        SumeToastUtils.showToastinfo(TaoBaoActivity.this,getString(R.string.hint_choose_prop));
                    }
                } catch (Exception e) {
                    // Bad JSON is only logged; nothing is added and no message is shown.
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void HbuyFooterBarShow() {
            // Bridge calls arrive off the UI thread, so view changes are posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A product was found, so the confirm button will ask the page script to parse
                    // it.
                    parse_flag = true;
                    tv_confirm.setText(getString(R.string.btn_add_daigou_cart));
                    layout_bottom_daigou.setVisibility(View.VISIBLE);
                    tv_confirm.setBackgroundColor(CommonUtil.getColor(TaoBaoActivity.this, R.color.btn_confirm_pay_bg));
                }
            });

        }

        @JavascriptInterface
        public void HbuyFooterBarHide() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No product was found. The bar stays visible, but the grey button now opens
                    // manual entry.
                    parse_flag = false;
                    tv_confirm.setText(getString(R.string.btn_add_manual));
                    layout_bottom_daigou.setVisibility(View.VISIBLE);
                    tv_confirm.setBackgroundColor(CommonUtil.getColor(TaoBaoActivity.this, R.color.gray_bg));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm://立即购买
                // In parse mode this calls Hbuy.parse() in the page. Otherwise the current page
                // URL is sent to AddBuyActivity for manual entry.
                if (parse_flag) {
                    mWebView.loadUrl("javascript:Hbuy.parse()");
                } else {
                    Intent buyintent = new Intent(TaoBaoActivity.this, AddBuyActivity.class);
                    link = mWebView.getUrl();
                    buyintent.putExtra("key1", link);
                    startActivity(buyintent);
                }
                break;
            case R.id.rl_daifu_cart://购物车
                Intent intent = new Intent(this, DaigouCartActivity.class);
                // The cart receives the starting shop address and type, not the page now on
                // screen.
                intent.putExtra("key1", taobao_url);
                intent.putExtra("key2", mType);
                startActivity(intent);
                break;
        }
    }

    /**
     * 查询当前代购车有多少个订单
     */
    private void getDaigouCount() {
        // Without a stored uid the badge is left as it is.
        String uid = SharedUtils.getString(TaoBaoActivity.this, "uid", null);
        if (!TextUtils.isEmpty(uid)) {
            List daigou_list = FileManager.getInstance(uid).readListCache(".daigou_list");
            if (daigou_list != null && daigou_list.size() > 0) {
                orderList.addAll(daigou_list);
                // The badge shows the number of entries now in orderList; a missing or empty cache
                // hides it.
                tv_dot_count.setText(String.valueOf(orderList.size()));
                tv_dot_count.setVisibility(View.VISIBLE);
            } else {
                tv_dot_count.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将代购商品存入购物车
     */
    private void saveDaigou() {
        // Overwrites the per-user cache with the whole orderList. The badge and toast are then
        // posted to the UI thread, because this is reached from the bridge thread. Without a uid
        // nothing is saved or shown, though the product stays in orderList until onPause.
        String uid = SharedUtils.getString(TaoBaoActivity.this, "uid", null);
        if (!TextUtils.isEmpty(uid) && orderList != null && orderList.size() > 0) {
            FileManager.getInstance(uid).writeCache(orderList, ".daigou_list");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_dot_count.setText(String.valueOf(orderList.size()));
                    tv_dot_count.setVisibility(View.VISIBLE);
                    SumeToastUtils.showToastsucces(TaoBaoActivity.this, getString(R.string.hint_add_success));
                }
            });
        }
    }

    /**
     * Reads a UTF-8 asset line by line and joins the lines with no separator, so line breaks are
     * lost. On any error it returns whatever was read so far, which may be empty.
     */
    private String getPaseString(Context context, String fileName) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            AssetManager assetsManager = context.getAssets();
            String line;
            fIn = assetsManager.open(fileName);
            isr = new InputStreamReader(fIn, "utf-8");
            input = new BufferedReader(isr);
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString.toString();
    }

    /**
     * Downloads the script on a new thread from the URL stored under "taobao_js". An empty setting
     * or a failed download leaves js as it was. The bytes are read in 1024-byte chunks and decoded
     * with the platform default charset.
     */
    private void getJsStr() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String str = SharedUtils.getString(TaoBaoActivity.this, "taobao_js", null);
                if (!TextUtils.isEmpty(str)) {
                    try {
                        URL url = new URL(str);
                        InputStream inStream = url.openStream();
                        int len;
                        byte[] data = new byte[1024];
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        while ((len = inStream.read(data)) > 0) {
                            outStream.write(data, 0, len);
                        }
                        js = outStream.toString();
                        outStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void setTitleByType() {
        // Reads "key2" with a default of 0. With no extra the title is therefore empty, while
        // onCreate gives mType a default of 1. Values 1, 2 and 3 select the title_taobao,
        // title_tianmao and title_jingdong strings.
        int type = getIntent().getIntExtra("key2", 0);
        if (type == 1) {
            setTitle(getString(R.string.title_taobao));
        } else if (type == 2) {
            setTitle(getString(R.string.title_tianmao));
        } else if (type == 3) {
            setTitle(getString(R.string.title_jingdong));
        } else {
            setTitle("");
        }
    }

}

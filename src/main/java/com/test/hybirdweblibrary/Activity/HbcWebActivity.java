/*
 * Hosts a web page in a WebView under a configurable native navigation bar, and lets the page's
 * JavaScript drive native UI and read device data. onCreate binds the views, reads the Intent,
 * styles the bar from an HbcWebBean, and only then builds the WebView. Bridge methods called by
 * page script run off the UI thread, so most of them post a Message to the shared Handler. The
 * Handler runs on the main thread, changes views or reads hardware, and answers by loading a
 * "javascript:" URL that calls the callback name the page supplied. The pending-prompt margins,
 * the menu items and the app whitelist are fields filled during setup and read later by the click
 * and message handlers.
 */
package com.test.hybirdweblibrary.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.test.hybirdweblibrary.Bean.HbcAlertBean;
import com.test.hybirdweblibrary.Bean.HbcNotifyBean;
import com.test.hybirdweblibrary.Bean.HbcPromptBean;
import com.test.hybirdweblibrary.Bean.HbcWebBean;
import com.test.hybirdweblibrary.Dialog.HbcAlertDialog;
import com.test.hybirdweblibrary.Dialog.HbcDropdownMenu;
import com.test.hybirdweblibrary.Dialog.HbcMoaToast;
import com.test.hybirdweblibrary.Dialog.HbcNotifyDialog;
import com.test.hybirdweblibrary.Interface.HbcOnAlertButtonClick;
import com.test.hybirdweblibrary.Interface.HbcOnNotifyClick;
import com.test.hybirdweblibrary.MyInterface.HbcOnInfoClickIm;
import com.test.hybirdweblibrary.MyInterface.HbcOnMenuItemClickListener;
import com.test.hybirdweblibrary.MyInterface.HbcOnMenultemClicklm;
import com.test.hybirdweblibrary.R;
import com.test.hybirdweblibrary.Utils.HbcAnimationUtils;
import au.com.symevel.torvonex.contronller.utils.HbcClipboardHelper;
import com.test.hybirdweblibrary.Utils.HbcFileUtils;
import com.test.hybirdweblibrary.Utils.HbcJumpAppUtils;
import com.test.hybirdweblibrary.Utils.HbcLightSensorManager;
import com.test.hybirdweblibrary.Utils.HbcLocationUtil;
import com.test.hybirdweblibrary.Utils.HbcLog;
import com.test.hybirdweblibrary.Utils.HbcNetWorkUtils;
import com.test.hybirdweblibrary.Utils.HbcScreenBrightnessUtils;
import com.test.hybirdweblibrary.Utils.HbcStatusBarUtils;
import com.test.hybirdweblibrary.Utils.HbcUtils;
import com.test.hybirdweblibrary.Utils.HbcWebClientNew;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The activity is also its own click listener: rl_more, iv_title_type, rl_info and ll_back_root
 * are all routed to onClick, which branches on the view id.
 */
public class HbcWebActivity extends AppCompatActivity implements View.OnClickListener {
    //根布局
    private FrameLayout rootView;
    /**
     * Holds this activity so that anonymous callbacks, such as the notify dialog in the Handler,
     * can reach a Context without qualifying the outer class.
     */
    private Activity mContext;
    //顶部状态栏view，沉浸式显示用的
    private TextView tv_statusBar;
    //网页加载进度条
    private ProgressBar pg1;
    //自定义导航栏
    private RelativeLayout rl_actionBar;
    //导航栏标题
    private TextView tv_title;
    //导航栏小标题
    private TextView tv_subtitle;
    //导航栏大标题右侧图标
    private ImageView iv_title_type;
    //导航栏右侧图标
    private ImageView iv_info;
    //导航栏右侧文字
    private TextView tv_info;
    //导航栏右侧布局
    private RelativeLayout rl_info;
    //导航栏更多
    private ImageView iv_more;
    //导航栏更多文字
    private TextView tv_more;
    //导航栏更多布局
    private RelativeLayout rl_more;
    //导航栏大标题提示条
    private TextView tv_hint;
    //导航栏大标题类型
    private int TITLE_HINT_TYPE;
    //导航栏返回按钮
    private ImageView iv_back;
    //导航栏返回按钮文字
    private TextView tv_back;
    /**
     * The tap target for the back arrow and its label: a tap goes back in page history or
     * finishes, and a long press always finishes.
     */
    private LinearLayout ll_back_root;
    /**
     * Created in initWeb rather than inflated, so it stays null until initNavigation has run;
     * onDestroy and several callbacks check for null before using it.
     */
    private WebView webView;
    /**
     * The page address from the "url" Intent extra, loaded once when the WebView is built.
     */
    private String url;
    private int type;
    /**
     * Built in initWeb from the SDK script read by HbcFileUtils and the caller's jsString, so
     * jsString must already be final by then.
     */
    private HbcWebClientNew hbcWebClient;
    //导航栏更多下拉框选项
    private ArrayList<String> menuItem = new ArrayList<>();
    //顶部更多监听事件暴露给用户获取更多点击事件
    private HbcOnMenultemClicklm menultemClickListener;
    //顶部信息点击监听事件暴露给用户接收点击信息
    private HbcOnInfoClickIm infoClickListener;
    // 允许启动的应用包名集合
    private String[] pkgName;
    //加载网页时用户需要执行的自定义js
    private String jsString = "";
    //提示框的上边距
    private int top;
    //提示框的左边距
    private int left;
    //提示框控件
    private RelativeLayout rl_prompt_root;
    /**
     * The small single-line prompt, used by showPromptDialog when the prompt has no description.
     */
    private LinearLayout ll_prompt;
    private ImageView iv_icon;
    private TextView tv_desc;
    /**
     * The large prompt with a title and description, used when the description is non-empty; only
     * one of the two prompt layouts is visible at a time.
     */
    private RelativeLayout rl_prompt_big;
    private ImageView iv_icon_big;
    private TextView tv_title_big;
    private TextView tv_desc_big;
    /**
     * A divider under the navigation bar, hidden when the configured bar colour is fully
     * transparent.
     */
    private TextView tv_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView must bind every view before getIntentData, because
        // initNavigation writes to those views and then calls initWeb, which adds the WebView to
        // rootView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hbc_activity_web);
        mContext = this;
        //设置全屏模式
        HbcStatusBarUtils.setTransparentStatusBar(this, false);
        //改变状态栏文字颜色
        HbcStatusBarUtils.setStatusTextColor(true, this);
        initView();
        getIntentData();
    }

    //获取启动该网页界面携带的数据
    private void getIntentData() {
        Intent intent = getIntent();
        // A missing "type" extra yields -1; a missing "url" yields null, which is passed straight
        // to loadUrl later.
        type = intent.getIntExtra("type", -1);
        url = intent.getStringExtra("url");
        HbcWebBean configuration = intent.getParcelableExtra("configuration");
        // The listeners come back as Serializable extras; either may be null, and onClick checks
        // for that before invoking them.
        infoClickListener = (HbcOnInfoClickIm) intent.getSerializableExtra("oninfo");
        menultemClickListener = (HbcOnMenultemClicklm) intent.getSerializableExtra("onMore");
        // Called even when no configuration was supplied, so the null-bean path, which hides the
        // bar and still builds the WebView, must be kept.
        initNavigation(configuration);
    }

    //初始化导航栏
    private void initNavigation(HbcWebBean webBean) {
        // The app whitelist stays null without a bean, and startApp requests are then ignored by
        // the Handler.
        if (webBean != null) {
            pkgName = webBean.pkgName;
        }
        // Only a non-empty script replaces the default empty jsString, which is later injected
        // through HbcWebClientNew.
        String js = webBean != null ? webBean.jsString : null;
        if (!TextUtils.isEmpty(js)) {
            jsString = js;
        }
        if (webBean != null && webBean.hasNavigationBar) {
            // The raw string, which may include an alpha pair, is applied before it is normalised
            // below; Color.parseColor accepts both #RRGGBB and #AARRGGBB.
            rl_actionBar.setBackgroundColor(Color.parseColor(webBean.navigationBarBg));
            tv_statusBar.setBackgroundColor(Color.parseColor(webBean.navigationBarBg));
            int alpha = -1;
            // A 9-character value is read as #AARRGGBB. For "#40FFFFFF" the substring "40" parses
            // as hex 64, and the field is rewritten to "#FFFFFF" so that the later parse yields an
            // opaque colour.
            if (webBean.navigationBarBg.length() == 9) {
                String substring = webBean.navigationBarBg.substring(1, 3);
                alpha = Integer.parseInt(substring, 16);
                webBean.navigationBarBg = "#" + webBean.navigationBarBg.substring(3, webBean.navigationBarBg.length());
            }
            int color = Color.parseColor(webBean.navigationBarBg);
            //根据颜色的明暗改变文字颜色和状态栏文字颜色
            if (alpha != -1 && alpha < 128) {
                // Only a fully transparent bar moves the content below the tv_top view and drops
                // the divider, so the page is not drawn under an invisible bar.
                if (alpha == 0) {
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    rlp.addRule(RelativeLayout.BELOW, R.id.tv_top);
                    tv_line.setVisibility(View.GONE);
                }
                tv_info.setTextColor(getResources().getColor(R.color.hbc_black_new));
                tv_more.setTextColor(getResources().getColor(R.color.hbc_black_new));
                tv_back.setTextColor(getResources().getColor(R.color.hbc_black_new));
                tv_title.setTextColor(getResources().getColor(R.color.hbc_black_new));
                iv_back.setImageResource(R.mipmap.hbc_back_black);
                //设置状态栏文字颜色为灰黑色
                HbcStatusBarUtils.setStatusTextColor(true, this);
            } else if (color != 0) {
                if (color == Color.parseColor("#ffffff")) {
                    tv_info.setTextColor(getResources().getColor(R.color.hbc_black_new));
                    tv_more.setTextColor(getResources().getColor(R.color.hbc_black_new));
                    tv_back.setTextColor(getResources().getColor(R.color.hbc_black_new));
                    tv_title.setTextColor(getResources().getColor(R.color.hbc_black_new));
                    iv_back.setImageResource(R.mipmap.hbc_back_black);
                    //设置状态栏文字颜色为灰黑色
                    HbcStatusBarUtils.setStatusTextColor(true, this);
                } else {
                    tv_info.setTextColor(getResources().getColor(R.color.hbc_white));
                    tv_more.setTextColor(getResources().getColor(R.color.hbc_white));
                    tv_back.setTextColor(getResources().getColor(R.color.hbc_white));
                    tv_title.setTextColor(getResources().getColor(R.color.hbc_white));
                    iv_back.setImageResource(R.mipmap.hbc_back_white);
                    //设置状态栏文字颜色为白色
                    HbcStatusBarUtils.setStatusTextColor(false, this);
                }
            }
            // An empty title leaves the layout's text, which refreshHtmlContent later treats as
            // "no title" when deciding whether to fall back to the HTML <title>.
            if (!TextUtils.isEmpty(webBean.title)) {
                tv_title.setText(webBean.title);
            }
            // The subtitle row collapses when no subtitle is given, so the title can take its
            // space.
            if (!TextUtils.isEmpty(webBean.supTitle)) {
                tv_subtitle.setVisibility(View.VISIBLE);
                tv_subtitle.setText(webBean.supTitle);
            } else {
                tv_subtitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(webBean.leftText)) {
                tv_back.setText(webBean.leftText);
            }
            // Passing either built-in back image keeps the arrow that the colour logic above
            // already chose. Any other non-zero resource replaces it, and zero hides the arrow
            // while the back text remains.
            if (webBean.leftImgResource != 0) {
                //如果设置左侧默认返回按钮
                if (webBean.leftImgResource == R.mipmap.hbc_back_black || webBean.leftImgResource == R.mipmap.hbc_back_white) {
                    //do nothing
                } else {
                    iv_back.setVisibility(View.VISIBLE);
                    iv_back.setImageResource(webBean.leftImgResource);
                }
            } else {
                //如果没有设置左侧默认返回按钮，则写死为隐藏
                iv_back.setVisibility(View.GONE);
            }
            // The "more" button needs both a trigger (an icon or text) and at least one item. The
            // icon variant takes precedence over text, and without items the whole more area is
            // hidden.
            String[] itemContent = webBean.itemContent;
            if (webBean.rightMoreResource != 0 && itemContent != null && itemContent.length > 0) {
                tv_more.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iv_more.setImageResource(webBean.rightMoreResource);
                // With four or fewer items the whole array is copied. Otherwise this icon branch
                // copies indices 0 to 4, while the text branch below copies indices 0 to 3.
                if (itemContent.length <= 4) {
                    menuItem.addAll(Arrays.asList(itemContent));
                } else {
                    for (int i = 0; i < 5; i++) {
                        menuItem.add(itemContent[i]);
                    }
                }
            } else if (!TextUtils.isEmpty(webBean.rightMoreText) && itemContent != null && itemContent.length > 0) {
                iv_more.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setText(webBean.rightMoreText);
                if (itemContent.length <= 4) {
                    menuItem.addAll(Arrays.asList(itemContent));
                } else {
                    for (int i = 0; i < 4; i++) {
                        menuItem.add(itemContent[i]);
                    }
                }
            } else {
                tv_more.setVisibility(View.GONE);
                iv_more.setVisibility(View.GONE);
                rl_more.setVisibility(View.GONE);
            }
            // The info slot shows an icon if one is set, otherwise text if any, otherwise nothing;
            // rl_info click events reach infoClickListener in onClick.
            if (webBean.rightInfoResource != 0) {
                rl_info.setVisibility(View.VISIBLE);
                tv_info.setVisibility(View.GONE);
                iv_info.setVisibility(View.VISIBLE);
                iv_info.setImageResource(webBean.rightInfoResource);
            } else if (!TextUtils.isEmpty(webBean.rightInfoText)) {
                rl_info.setVisibility(View.VISIBLE);
                tv_info.setVisibility(View.VISIBLE);
                iv_info.setVisibility(View.GONE);
                tv_info.setText(webBean.rightInfoText);
            } else {
                rl_info.setVisibility(View.GONE);
                iv_info.setVisibility(View.GONE);
                tv_info.setVisibility(View.GONE);
            }
            // A hint shows only when its type is info or caveat and its text is non-empty. The
            // chosen type is kept in TITLE_HINT_TYPE, which onClick reads before toggling tv_hint.
            if (webBean.titleHintType == webBean.HINT_TYPE_INFO && !TextUtils.isEmpty(webBean.hintText)) {
                TITLE_HINT_TYPE = webBean.HINT_TYPE_INFO;
                iv_title_type.setVisibility(View.VISIBLE);
                iv_title_type.setImageResource(R.mipmap.hbc_title_info);
                tv_hint.setText(webBean.hintText);
                tv_hint.setBackgroundColor(getResources().getColor(R.color.hbc_info));
            } else if (webBean.titleHintType == webBean.HINT_TYPE_CAVEAT && !TextUtils.isEmpty(webBean.hintText)) {
                TITLE_HINT_TYPE = webBean.HINT_TYPE_CAVEAT;
                iv_title_type.setVisibility(View.VISIBLE);
                tv_hint.setText(webBean.hintText);
                iv_title_type.setImageResource(R.mipmap.hbc_title_doubt);
                tv_hint.setBackgroundColor(getResources().getColor(R.color.hbc_caveat));
            } else {
                // Any other type or an empty text stores HINT_TYPE_NOSHOW and hides both the hint
                // icon and the hint bar.
                TITLE_HINT_TYPE = webBean.HINT_TYPE_NOSHOW;
                iv_title_type.setVisibility(View.GONE);
                tv_hint.setVisibility(View.GONE);
            }
            // The progress bar's track and fill colours come from the bean and are applied by
            // HbcAnimationUtils.
            HbcAnimationUtils.setColors(pg1, webBean.progressBarBg, webBean.progressBarColor);
        } else {
            // Without a bean the bar is hidden entirely, but the status bar view and the WebView
            // are still set up.
            rl_actionBar.setVisibility(View.GONE);
        }
        // initWeb is always called last, after jsString has its final value.
        initWeb();
    }

    private void initView() {
        tv_statusBar = findViewById(R.id.tv_statusBar);
        // The status bar spacer is sized to the real status bar height, because onCreate made the
        // status bar transparent and content would otherwise sit under it.
        tv_statusBar.getLayoutParams().height = HbcStatusBarUtils.getStatusBarHeight(this);
        rootView = findViewById(R.id.rl_root);
        //网页加载进度条
        pg1 = findViewById(R.id.progressBar1);
        rl_actionBar = findViewById(R.id.rl_actionBar);
        iv_back = findViewById(R.id.iv_back);
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_title_type = findViewById(R.id.iv_title_type);
        tv_subtitle = findViewById(R.id.tv_subtitle);
        rl_info = findViewById(R.id.rl_info);
        iv_info = findViewById(R.id.iv_info);
        tv_info = findViewById(R.id.tv_info);
        rl_more = findViewById(R.id.rl_more);
        iv_more = findViewById(R.id.iv_more);
        tv_more = findViewById(R.id.tv_more);
        tv_hint = findViewById(R.id.tv_hint);
        ll_back_root = findViewById(R.id.ll_back_root);
        rl_more.setOnClickListener(this);
        iv_title_type.setOnClickListener(this);
        rl_info.setOnClickListener(this);
        ll_back_root.setOnClickListener(this);
        ll_back_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                finish();
                // finish() runs on every long press, whatever the page history holds.
                return false;
            }
        });
        rl_prompt_root = findViewById(R.id.rl_prompt_root);
        ll_prompt = findViewById(R.id.ll_prompt);
        iv_icon = findViewById(R.id.iv_icon);
        tv_desc = findViewById(R.id.tv_desc);
        rl_prompt_big = findViewById(R.id.rl_prompt_big);
        iv_icon_big = findViewById(R.id.iv_icon_big);
        tv_title_big = findViewById(R.id.tv_title_big);
        tv_desc_big = findViewById(R.id.tv_desc_big);
        tv_line = findViewById(R.id.tv_line);
        // Deferred with post so the prompt's layout params are read once the view is attached. top
        // and left are kept as the resting margins that showPromptDialog passes to the drop-down
        // animation.
        rl_prompt_root.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams prompt_layout = (LinearLayout.LayoutParams) rl_prompt_root.getLayoutParams();
                top = prompt_layout.topMargin;
                left = prompt_layout.leftMargin;
            }
        });
    }

    private void initWeb() {
        // The WebView fills rootView; it is created in code rather than inflated.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView = new WebView(this);
        webView.setLayoutParams(params);
        rootView.addView(webView);
        webView.loadUrl(url);
        // The SDK script text is read from the app's files by HbcFileUtils and handed to the
        // WebViewClient together with the caller's script.
        String hbsdk = HbcFileUtils.getHbsdk(this);
        hbcWebClient = new HbcWebClientNew(hbsdk, jsString);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again, so a new navigation
                // after the first page brings it back.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    pg1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    pg1.setProgress(newProgress);//设置进度值
                }
            }

            //解决js交互alert()方法弹不出对话框
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // WebView shows no dialog for alert() by default. This builds a native one,
                // confirms the JsResult right away so page script continues without waiting, and
                // returns true to mark the alert as handled.
                AlertDialog.Builder b = new AlertDialog.Builder(webView.getContext());
                b.setMessage(message).setPositiveButton("确定", null);
                b.setCancelable(false);
                AlertDialog alert = b.create();
                alert.show();
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                HbcLog.i("ansen", "网页标题:" + title);
            }

        });
        webView.setWebViewClient(hbcWebClient);
        // Page script reaches InJavaScriptLocalObj as window.local_obj and HybirdHelpers as
        // window.HybirdHelper. Only methods annotated with @JavascriptInterface are visible to it.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        webView.addJavascriptInterface(new HybirdHelpers(), "HybirdHelper");
        WebSettings ws = webView.getSettings();
        // JavaScript and DOM storage must stay on for both bridges and the injected scripts to
        // work.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Zooming is turned off, while the built-in controls are enabled but never drawn.
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.supportMultipleWindows();//指定应用是否支持多个窗口
        safeSetting(ws);
    }

    /**
     * Called after the general settings so these file-access and password choices are the last
     * ones applied.
     */
    private void safeSetting(WebSettings settings) {
        //WebView内置密码明文存储，关闭密码保存
        settings.setSavePassword(false);
        //是否允许访问文件；
        settings.setAllowFileAccess(true);
        // Both file-URL setters were added in API 16, hence the version check before calling them.
        if (Build.VERSION.SDK_INT >= 16) {
            //禁止file域内的javascript读取其他本地文件
            settings.setAllowFileAccessFromFileURLs(false);
            //禁止file域内的javascript访问任意来源
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    /**
     * 刷新html的内容，并且将title拿出显示到导航栏title中。
     */
    private void refreshHtmlContent(String htmlStr) {
        // Receives a page's HTML text through local_obj.showSource, on the bridge thread rather
        // than the UI thread.
        HbcLog.i("网页内容", htmlStr);
        // Posting with zero delay moves the parse and the view updates onto the UI thread, which
        // Jsoup itself doesn't need but TextView changes do.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isShowTitle = true;
                final Document document = Jsoup.parse(htmlStr);
                Element head = document.head();
                Elements elements = head.children();
                // Scans the children of <head> for name="webtitle", "subwebtitle" and
                // "background"; every other element is ignored because its name attribute matches
                // none of them.
                for (Element element : elements) {
                    String metaTagStr = element.attr("name");
                    String content = element.attr("content");
                    // A non-empty webtitle meta tag wins over everything else and blocks the
                    // <title> fallback below.
                    if (metaTagStr.equals("webtitle")) {
                        if (!TextUtils.isEmpty(content)) {
                            isShowTitle = false;
                            tv_title.setVisibility(View.VISIBLE);
                            tv_title.setText(content);
                        }
                    } else if (metaTagStr.equals("subwebtitle")) {
                        if (!TextUtils.isEmpty(content)) {
                            tv_subtitle.setVisibility(View.VISIBLE);
                            tv_subtitle.setText(content);
                        }
                    } else if (metaTagStr.equals("background")) {
                       // The background meta content goes through the same parsing as
                       // setHbNavigationBgColor, so it must look like #RRGGBB or #RRGGBBnn.
                       setNgBg(content);
                    }
                }
                // With no webtitle tag, the document's <title> is used only while the bar's title
                // is still empty, so a title set by configuration or script is never replaced.
                if (isShowTitle) {
                    String realtitle = tv_title.getText().toString();
                    String title = document.title();
                    if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(realtitle)) { //实际标题为空，html页的标题不为空。则设置html页的标题
                        tv_title.setText(title);
                    }
                }
            }
        }, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through page history first and finishes only at the first page.
        // It always returns true, so the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();// 退出程序
            }
            return true;
        }
        // Other keys return false without reaching the superclass handler.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Tear-down order: blank the content, drop history, hide the view, detach it from
        // rootView, and only then destroy it and clear the field, so later null checks skip it.
        if (webView != null) {
            //加载null内容
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            webView.clearHistory();
            webView.setVisibility(View.GONE);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_more) {
            // With no configured items the tap does nothing; the menu reports the tapped position
            // to the caller's listener, if one was passed.
            if (menuItem.size() == 0) return;
            HbcDropdownMenu dropdownMenu = new HbcDropdownMenu(this, menuItem, new HbcOnMenuItemClickListener() {
                @Override
                public void OnMenuItemClick(int pos) {
                    if (menultemClickListener != null) {
                        menultemClickListener.OnMenuItemClick(pos);
                    }
                }
            });
            dropdownMenu.showAtLocation(rl_more);
        } else if (viewId == R.id.iv_title_type) {
            // Tapping the hint icon toggles the hint bar between visible and gone; the hint icon
            // itself is hidden when no hint was configured.
            if (TITLE_HINT_TYPE == -1) {
                return;
            }
            int visibility = tv_hint.getVisibility();
            if (visibility == View.VISIBLE) {
                tv_hint.setVisibility(View.GONE);
            } else {
                tv_hint.setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.ll_back_root) {
            // Same behaviour as the hardware back key, but the tap event is not consumed through a
            // return value.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();// 退出程序
            }
        } else if (viewId == R.id.rl_info) {
            if (infoClickListener != null) {
                infoClickListener.OnInfoClick();
            }
        }
    }

    /**
     * Page-callable bridge, exposed as HybirdHelper. Bridge calls arrive on a WebView worker
     * thread, so most methods only package their arguments into a Message whose what code selects
     * the branch in the Handler.
     */
    private class HybirdHelpers {
        @JavascriptInterface
        public void setHbTitle(String title) {
            // Message.obtain reuses a pooled Message. Code 6 makes the Handler set tv_title to
            // this string.
            Message msg1 = Message.obtain();
            msg1.what = 6;
            msg1.obj = title;
            handler.sendMessage(msg1);
        }

        @JavascriptInterface
        public void setHbSubTitle(String subTitle) {
            // Code 5: a non-empty string shows the subtitle row; null or empty clears and hides
            // it.
            Message msg1 = Message.obtain();
            msg1.what = 5;
            msg1.obj = subTitle;
            handler.sendMessage(msg1);
        }

        @JavascriptInterface
        public void setHbNavigationBgColor(String bgColor) {//顶部和状态栏更改背景
            // Code 4 hands the colour string to setNgBg on the UI thread.
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = bgColor;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void onHbBack(String func) {
            // Finishes the activity straight from the bridge thread; the func argument is never
            // read.
            finish();
        }

        @JavascriptInterface
        public void startApp(String pkgName) {  // 启动APP
            // Code 7: the Handler launches the package only if it appears in the pkgName whitelist
            // from the configuration.
            Message msg = Message.obtain();
            msg.what = 7;
            msg.obj = pkgName;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void hbToast(String text, String type, int duration) {
            // Unlike the other bridge methods, this builds and shows the toast directly on the
            // calling thread, without the Handler.
            HbcMoaToast toast = HbcMoaToast.makeText(HbcWebActivity.this, type, text, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        @JavascriptInterface
        public void hbAlert(String title, String text, String img, String btns) {
            HbcAlertBean hbcAlertBean = new HbcAlertBean();
            hbcAlertBean.setImg(img);
            hbcAlertBean.setText(text);
            hbcAlertBean.setTitle(title);
            ArrayList<HbcAlertBean.ButtonBean> buttonBeans = new ArrayList<>();
            // If parsing fails part way, the buttons parsed before the error are kept and the
            // alert is still shown with them.
            try {
                JSONArray jsonArray = new JSONArray(btns);
                for (int i = 0; i < jsonArray.length(); i++) {
                    HbcAlertBean.ButtonBean button = new HbcAlertBean.ButtonBean();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    button.setText(jsonObject.optString("text"));
                    button.setType(jsonObject.optString("type"));
                    button.setFunc(jsonObject.optString("func"));
                    buttonBeans.add(button);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The WebView reference travels with the bean, so the dialog code can reach the page.
            hbcAlertBean.setWebView(webView);
            hbcAlertBean.setButtonBeanList(buttonBeans);
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = hbcAlertBean;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void hbNotify(String title, String text, String desc, String img, String url) {
            HbcNotifyBean hbcAlertBean = new HbcNotifyBean();
            hbcAlertBean.setTitle(title);
            hbcAlertBean.setText(text);
            hbcAlertBean.setDesc(desc);
            hbcAlertBean.setImg(img);
            hbcAlertBean.setUrl(url);
            hbcAlertBean.setWebView(webView);
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = hbcAlertBean;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void hbPrompt(String title, String desc, String type, String showIcon) {
            // Code 3: showPromptDialog picks the layout from desc, the colours from type, and the
            // icon visibility from showIcon.
            HbcPromptBean hbcPromptBean = new HbcPromptBean();
            hbcPromptBean.setTitle(title);
            hbcPromptBean.setDesc(desc);
            hbcPromptBean.setType(type);
            hbcPromptBean.setShowIcon(showIcon);
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = hbcPromptBean;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getHbBatteryInfo(String func) {// 获取电池信息
            // Code 8: getElectricity replies with the battery percentage, or -1 below API 21.
            Message msg = Message.obtain();
            msg.what = 8;
            msg.obj = func;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getHbNetworkInfo(String func) { // 获取网络状态信息
            // Code 9: the Handler maps HbcNetWorkUtils' type to the value passed to func.
            Message msg = Message.obtain();
            msg.what = 9;
            msg.obj = func;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getHbSystemInfo(String func) { // 获取系统信息
            // Code 10: getUniquelyIdentifies replies with the handset info and an identifier as
            // JSON.
            Message msg = Message.obtain();
            msg.what = 10;
            msg.obj = func;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void hb6(int time) {
            Message msg = Message.obtain();
            msg.what = 11;
            msg.arg1 = time;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getHbLightInfo(String func) {
            Message msg = Message.obtain();
            msg.what = 12;
            msg.obj = func;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void setHbBrightness(int value) {
            Message msg = Message.obtain();
            msg.what = 13;
            msg.arg1 = value;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getHbBrightnessInfo(String func) {
            Message msg = Message.obtain();
            msg.what = 14;
            msg.obj = func;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getHbLocationInfo(String func) {
            Message msg = Message.obtain();
            msg.what = 15;
            msg.obj = func;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void setHbClipboard(String value) {
            Message msg = Message.obtain();
            msg.what = 16;
            msg.obj = value;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void getHbClipboard(String value) {
            Message msg = Message.obtain();
            msg.what = 17;
            msg.obj = value;
            handler.sendMessage(msg);
        }
    }

    /**
     * Exposed to page script as local_obj; its one method passes a full HTML string to
     * refreshHtmlContent.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            refreshHtmlContent(html);
        }
    }

    /**
     * 设置更改背景颜色
     */
    public void setNgBg(String bgColor) {
        // 判断颜色包含#，并且不少于7个字符，则此颜色可用
        if (TextUtils.isEmpty(bgColor) || !bgColor.contains("#") || bgColor.length() < 7) {
            return;
        }
        int value = -1;
        String hexAlpha = "FF";
        // Here a 9-character value is #RRGGBBnn, where nn is a decimal percentage at the end,
        // unlike initNavigation's leading hex alpha. For "#FF000050", 50 × 2.55 gives 127,
        // formatted as hex "7f", and the colour becomes "#FF0000".
        if (bgColor.length() == 9) {
            String alpha = bgColor.substring(bgColor.length() - 2, bgColor.length());
            int intAlpha;
            try {
                intAlpha = Integer.parseInt(alpha);
            } catch (NumberFormatException e) {
                // A non-numeric suffix such as "#FF0000ZZ" abandons the whole change.
                return;
            }
            value = (int) (intAlpha * 2.55f);
            hexAlpha = String.format("%02x", value);
            bgColor = bgColor.substring(0, bgColor.length() - 2);
        }
        // The animation runs between a fully transparent copy ("#00RRGGBB") and the target alpha
        // ("#7fRRGGBB", or "#FFRRGGBB" without a suffix) on both the bar and the status bar
        // spacer.
        String endColor = "#00" + bgColor.substring(1, bgColor.length());
        String startColor = "#" + hexAlpha + bgColor.substring(1, bgColor.length());
        HbcAnimationUtils.setActionBarBg(endColor, startColor, rl_actionBar);
        HbcAnimationUtils.setActionBarBg(endColor, startColor, tv_statusBar);
        int color = Color.parseColor(bgColor);
        //根据颜色的明暗改变文字颜色和状态栏文字颜色
        if (value != -1 && value < 128) {
            tv_info.setTextColor(getResources().getColor(R.color.hbc_black_new));
            tv_more.setTextColor(getResources().getColor(R.color.hbc_black_new));
            tv_back.setTextColor(getResources().getColor(R.color.hbc_black_new));
            tv_title.setTextColor(getResources().getColor(R.color.hbc_black_new));
            iv_back.setImageResource(R.mipmap.hbc_back_black);
            //设置状态栏文字颜色为灰黑色
            HbcStatusBarUtils.setStatusTextColor(true, this);
        } else if (color != 0) {
            if (color == Color.parseColor("#ffffff")) {
                tv_info.setTextColor(getResources().getColor(R.color.hbc_black_new));
                tv_more.setTextColor(getResources().getColor(R.color.hbc_black_new));
                tv_back.setTextColor(getResources().getColor(R.color.hbc_black_new));
                tv_title.setTextColor(getResources().getColor(R.color.hbc_black_new));
                iv_back.setImageResource(R.mipmap.hbc_back_black);
                //设置状态栏文字颜色为灰黑色
                HbcStatusBarUtils.setStatusTextColor(true, this);
            } else {
                tv_info.setTextColor(getResources().getColor(R.color.hbc_white));
                tv_more.setTextColor(getResources().getColor(R.color.hbc_white));
                tv_back.setTextColor(getResources().getColor(R.color.hbc_white));
                tv_title.setTextColor(getResources().getColor(R.color.hbc_white));
                iv_back.setImageResource(R.mipmap.hbc_back_white);
                //设置状态栏文字颜色为白色
                HbcStatusBarUtils.setStatusTextColor(false, this);
            }
        }
    }

    /**
     * Created during field initialisation on the main thread, so every bridge request is handled
     * on the UI thread in arrival order. Returning false lets Handler's own handleMessage run
     * after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 6:
                    String title = (String) msg.obj;
                    tv_title.setText(title);
                    // Forces a redraw of the title after the new text is set.
                    tv_title.invalidate();
                    break;
                case 2: {
                    final HbcNotifyBean hbcNotifyBean = (HbcNotifyBean) msg.obj;
                    HbcNotifyDialog dialog2 = new HbcNotifyDialog(mContext, hbcNotifyBean, new HbcOnNotifyClick() {
                        @Override
                        public void OnNotifyClickListener() {
                            // The URL comes from the bean captured when the request arrived, not
                            // from any later request.
                            if (hbcNotifyBean != null && !TextUtils.isEmpty(hbcNotifyBean.getUrl())) {
                                webView.loadUrl(hbcNotifyBean.getUrl());
                            }
                        }
                    });
                    dialog2.show();
                    break;
                }
                case 1: {
                    final HbcAlertBean hbcAlertBean = (HbcAlertBean) msg.obj;
                    //点击按钮后回调对应的js方法
                    HbcAlertDialog dialog1 = new HbcAlertDialog(HbcWebActivity.this, hbcAlertBean, new HbcOnAlertButtonClick() {
                        @Override
                        public void OnAlertButtonClickListener(int index) {
                            // The button's func string is written as a function name in a
                            // javascript: URL and called with its index as a quoted string.
                            webView.loadUrl("javascript:" + hbcAlertBean.getButtonBeanList().get(index).getFunc() + "(\"" + index + "\")");
                        }
                    });
                    dialog1.show();
                    break;
                }
                case 4: { //更改背景颜色
                    String bgColor = (String) msg.obj;
                    setNgBg(bgColor);
                    break;
                }
                case 5: { //设置标题副标题
                    String subTitle = (String) msg.obj;
                    if (!TextUtils.isEmpty(subTitle)) {
                        tv_subtitle.setVisibility(View.VISIBLE);
                        tv_subtitle.setText(subTitle);
                    } else {
                        tv_subtitle.setText("");
                        tv_subtitle.setVisibility(View.GONE);
                    }
                    break;
                }
                case 7: { //打开应用
                    // This local shadows the whitelist field, which is therefore reached through
                    // HbcWebActivity.this; the first exact match builds HbcJumpAppUtils and ends
                    // the scan.
                    String  pkgName = (String) msg.obj;
                    if (HbcWebActivity.this.pkgName != null && HbcWebActivity.this.pkgName.length > 0) {
                        for (int i = 0; i < HbcWebActivity.this.pkgName.length; i++) {
                            String each = HbcWebActivity.this.pkgName[i];
                            if (each.equals(pkgName)) {
                                HbcJumpAppUtils hbcJumpAppUtils = new HbcJumpAppUtils(HbcWebActivity.this, pkgName);
                                break;
                            }
                        }
                    }
                    break;
                }
                case 3: {  //顶部提示信息
                    HbcWebActivity.this.showPromptDialog(msg);
                    break;
                }
                case 10: { //获取系统信息
                    String callback = (String) msg.obj;
                    getUniquelyIdentifies(callback);
                    break;
                }
                case 11: { // 振动
                    int duration = msg.arg1;
                    //震动需要用户的部分权限
                    Vibrator vibrator = (Vibrator) getSystemService
                            (Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(duration);
                    break;
                }
                case 12: { // 获取光照信息
                    String callback = (String) msg.obj;
                    getLightSensor(callback);
                    break;
                }
                case 13: { //设置或更改屏幕亮度
                    int value = msg.arg1;
                    setOrSetScreemBrightness(value);
                    break;
                }
                case 14: { //获取屏幕亮度信息
                    String callback = (String) msg.obj;
                    getOrSetScreemBrightness(callback);
                    break;
                }
                case 9: { // 获取网络状态信息
                    String func = (String) msg.obj;
                    int netType = HbcNetWorkUtils.getNetWorkType(HbcWebActivity.this);
                    int network = -1;
                    // netType 0 maps to 0, 1 to 3 map to 1, and 4 maps to 2; any other value
                    // leaves -1, which is what func receives.
                    switch (netType) {
                        case 0:
                            network = 0;
                            break;
                        case 1:
                        case 2:
                        case 3:
                            network = 1;
                            break;
                        case 4:
                            network = 2;
                            break;
                    }
                    // Every reply path checks for a non-empty callback and a live WebView, since
                    // the WebView is cleared in onDestroy while messages may still be queued.
                    if (!TextUtils.isEmpty(func) && webView != null) {
                        webView.loadUrl("javascript:" + func + "(" + network + ")");
                    }
                    break;
                }
                case 8: {  //获取电池信息
                    String func = (String) msg.obj;
                    getElectricity(func);
                    break;
                }
                case 15: { //获取定位信息
                    String callback = (String) msg.obj;
                    Location myLoc = HbcLocationUtil.initLocation(HbcWebActivity.this);
                    // -1 stays in both fields when HbcLocationUtil returns no location; each
                    // number is stored as a string.
                    double latitude = -1;
                    double longitude = -1;
                    if (myLoc != null) {
                        latitude = myLoc.getLatitude();
                        longitude = myLoc.getLongitude();
                    }
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("longitude", longitude + "");
                        jsonObject2.put("latitude", latitude + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(callback) && webView != null) {
                        // The JSON is wrapped in single quotes, so the callback receives a string
                        // to parse, not an object.
                        webView.loadUrl("javascript:" + callback + "('" + jsonObject2.toString() + "')");
                    }
                    break;
                }
                case 16: { //设置剪贴板
                    String data = (String) msg.obj;
                    if (data != null) {
                        // Writes the text under the label "text" through the shared
                        // HbcClipboardHelper instance.
                        HbcClipboardHelper instance2 = HbcClipboardHelper.getInstance(HbcWebActivity.this);
                        instance2.copyText("text", data);
                    }
                    break;
                }
                case 17: { //获取剪贴板
                    String callback = (String) msg.obj;
                    HbcClipboardHelper instance2 = HbcClipboardHelper.getInstance(HbcWebActivity.this);
                    //通过getClipText()方法获取内容
                    String clipText = instance2.getClipText();
                    // Turns a null clipboard into an empty string, so the callback receives ""
                    // instead of the text null.
                    if (TextUtils.isEmpty(clipText)) {
                        clipText = "";
                    }
                    //转义反斜杠和双引号，避免破坏js字符串
                    if (!TextUtils.isEmpty(clipText)) {
                        // Backslashes are escaped before quotes. In the reverse order the
                        // backslash added before each quote would be doubled; done this way, a"b
                        // becomes a\"b inside the JavaScript string.
                        clipText = clipText.replace("\\", "\\\\").replace("\"", "\\\"");
                    }
                    if (!TextUtils.isEmpty(callback) && webView != null) {
                        webView.loadUrl("javascript:" + callback + "(\"" + clipText + "\")");
                    }
                    break;
                }
            }
            return false;
        }
    });

    /*************************************硬件功能*********************************/
    /**
     * 获取设备唯一标识
     */
    private void getUniquelyIdentifies(String back) {
        // Both values come from HbcUtils; the JSON keys are the two literal strings below, and the
        // page must read them by those exact keys.
        String handSetInfo = HbcUtils.getHandSetInfo(this);
        String uuid = HbcUtils.getUniquelyIdentifies(this);
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("版本", handSetInfo);
            jsonObject2.put("唯一标识", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject2.toString();
        if (!TextUtils.isEmpty(back) && webView != null) {
            // The JSON is wrapped in single quotes, as in the location reply.
            webView.loadUrl("javascript:" + back + "('" + str + "')");
        }
    }

    /**
     * 获取光照强度信息，1秒后回调给js
     *
     * @param func
     */
    private void getLightSensor(final String func) {
        // Starts the shared sensor manager, waits 1000 ms so a reading can arrive, then sends the
        // lux truncated to an int and stops the sensor. The local Handler here shadows the
        // activity's field.
        final HbcLightSensorManager instance = HbcLightSensorManager.getInstance();
        instance.start(this);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                float lux1 = HbcLightSensorManager.getInstance().getLux();
                int lux = (int) lux1;
                if (!TextUtils.isEmpty(func) && webView != null) {
                    webView.loadUrl("javascript:" + func + "(" + lux + ")");
                }
                // The sensor is stopped after every request, even when no callback was sent.
                instance.stop();
            }
        }, 1000);
    }

    /**
     * 设置屏幕亮度值0-100
     *
     * @param value
     */
    private void setOrSetScreemBrightness(int value) {
        // Only 0 to 100 inclusive reach HbcScreenBrightnessUtils; 101 or -1 are dropped without a
        // reply.
        if (value < 0 || value > 100) {
            return;
        }
        HbcScreenBrightnessUtils.changeAppBrightness(this, value);
    }

    /**
     * 获取屏幕亮度值
     *
     * @param func
     */
    private void getOrSetScreemBrightness(String func) {
        // The app brightness is truncated to an int before it is sent; with no callback the value
        // is read and then dropped.
        int brightness = (int) HbcScreenBrightnessUtils.getAppBrightness(this);
        if (!TextUtils.isEmpty(func) && webView != null) {
            webView.loadUrl("javascript:" + func + "(" + brightness + ")");
            return;
        }
    }

    /**
     * 获取当前电量，API<21时为-1
     *
     * @return
     */
    private int getElectricity(String func) {
        BatteryManager mBatteryManager = (BatteryManager) getSystemService(Context
                .BATTERY_SERVICE);
        int intProperty;
        // BATTERY_PROPERTY_CAPACITY, the charge percentage, exists only from API 21, so older
        // systems report -1 to the callback.
        if (Build.VERSION.SDK_INT >= 21) {
            intProperty = mBatteryManager.getIntProperty(BatteryManager
                    .BATTERY_PROPERTY_CAPACITY);
        } else {
            intProperty = -1;
        }
        if (!TextUtils.isEmpty(func) && webView != null) {
            webView.loadUrl("javascript:" + func + "(" + intProperty + ")");
        }
        return intProperty;
    }
    /**=====================================================JS交互接口========================================================**/

    /**
     * js提示气泡弹窗
     */
    private void showPromptDialog(Message msg) {
        // The layout is chosen by desc. A non-empty desc uses the large prompt with a separate
        // title; otherwise the small prompt shows the title text in tv_desc.
        HbcPromptBean hbcPromptBean = (HbcPromptBean) msg.obj;
        String type = hbcPromptBean.getType();
        String desc = hbcPromptBean.getDesc();
        String showIcon = hbcPromptBean.getShowIcon();
        String title = hbcPromptBean.getTitle();
        if (!TextUtils.isEmpty(desc)) {
            rl_prompt_big.setVisibility(View.VISIBLE);
            ll_prompt.setVisibility(View.GONE);
            tv_desc_big.setText(desc);
            if (!TextUtils.isEmpty(title)) {
                tv_title_big.setText(title);
            }
            // Only the four known types change the background and icon; any other type, or none,
            // keeps whatever an earlier prompt set.
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "warning":
                        rl_prompt_big.setBackgroundResource(R.drawable.hbc_prompt_warning_shape);
                        iv_icon_big.setImageResource(R.mipmap.hbc_prompt_warning_big);
                        break;
                    case "success":
                        rl_prompt_big.setBackgroundResource(R.drawable.hbc_prompt_success_shape);
                        iv_icon_big.setImageResource(R.mipmap.hbc_prompt_success_big);
                        break;
                    case "error":
                        rl_prompt_big.setBackgroundResource(R.drawable.hbc_prompt_error_shape);
                        iv_icon_big.setImageResource(R.mipmap.hbc_prompt_error_big);
                        break;
                    case "info":
                        rl_prompt_big.setBackgroundResource(R.drawable.hbc_prompt_info_shape);
                        iv_icon_big.setImageResource(R.mipmap.hbc_prompt_info_big);
                        break;
                }
            }
            // showIcon "0" hides the icon and "1" shows it; any other value leaves its visibility
            // as it was.
            if (!TextUtils.isEmpty(showIcon) && showIcon.equals("0")) {
                iv_icon_big.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(showIcon) && showIcon.equals("1")) {
                iv_icon_big.setVisibility(View.VISIBLE);
            }
        } else {
            ll_prompt.setVisibility(View.VISIBLE);
            rl_prompt_big.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(title)) {
                tv_desc.setText(title);
            }
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "warning":
                        ll_prompt.setBackgroundResource(R.drawable.hbc_prompt_warning_shape);
                        iv_icon.setImageResource(R.mipmap.hbc_prompt_warning);
                        break;
                    case "success":
                        ll_prompt.setBackgroundResource(R.drawable.hbc_prompt_success_shape);
                        iv_icon.setImageResource(R.mipmap.hbc_prompt_success);
                        break;
                    case "error":
                        ll_prompt.setBackgroundResource(R.drawable.hbc_prompt_error_shape);
                        iv_icon.setImageResource(R.mipmap.hbc_prompt_error);
                        break;
                    case "info":
                        ll_prompt.setBackgroundResource(R.drawable.hbc_prompt_info_shape);
                        iv_icon.setImageResource(R.mipmap.hbc_prompt_info);
                        break;
                }
            }
            if (!TextUtils.isEmpty(showIcon) && showIcon.equals("0")) {
                iv_icon.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(showIcon) && showIcon.equals("1")) {
                iv_icon.setVisibility(View.VISIBLE);
            }
        }
        // Both layouts sit inside rl_prompt_root, which is animated using the resting margins
        // recorded in initView.
        HbcAnimationUtils.startAnimatorDown(rl_prompt_root, top, left);
    }
}

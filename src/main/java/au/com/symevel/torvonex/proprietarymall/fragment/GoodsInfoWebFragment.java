/*
 * Shows product description HTML in a WebView. The HTML comes either from shared preferences under
 * "wevdata", re-read each time the WebView is configured, or from setDataList. Two flags make
 * loading one-shot: setDataList loads until it first gets non-empty HTML, and setinit loads the
 * stored HTML only on its first call. onResume configures the WebView again, which also re-reads
 * the stored HTML into mDataList.
 */
package au.com.symevel.torvonex.proprietarymall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;

public class GoodsInfoWebFragment extends Fragment {

    private View mRootView;
    public WebView wv_detail;
    private WebSettings webSettings;
    private LayoutInflater inflater;
    /**
     * Guards setDataList; stays true until non-empty HTML has been passed.
     */
    private boolean isFirst1 = true;
    /**
     * Guards setinit; cleared after its first call whatever the content.
     */
    private boolean isFirst2 = true;
    private String mDataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mRootView = inflater.inflate(R.layout.fragment_item_info_web, null);
        initWebView(mRootView);
        return mRootView;
    }

    public void initWebView(View view) {
        wv_detail = (WebView) view.findViewById(R.id.wv_detail);
        wv_detail.setFocusable(false);
        WebSettings settings = wv_detail.getSettings();
        // A wide viewport with overview mode fits the page width to the screen, and SINGLE_COLUMN
        // below narrows content to that width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        wv_detail.setVerticalScrollBarEnabled(true);
        wv_detail.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        wv_detail.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wv_detail.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overwrites mDataList with the stored HTML, so a value from setDataList is replaced
        // whenever this method runs again.
        mDataList = SharedUtils.getString(getActivity(), "wevdata", "");
    }

    public void setDataList(String list) {
        if (isFirst1) {
            mDataList = list;
            wv_detail.loadDataWithBaseURL("", list, "text/html", "utf-8", "");
            if (!TextUtils.isEmpty(list)) {
                // An empty string keeps the flag set, so a later call with real content still
                // loads.
                isFirst1 = false;
            }
        }
    }

    public void setinit() {
        // Uses mRootView, so it needs onCreateView to have run first.
        if (isFirst2) {
            initWebView(mRootView);
            wv_detail.loadDataWithBaseURL("", mDataList, "text/html", "utf-8", "");
            isFirst2 = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initWebView(mRootView);
    }

    /**
     * When installed, it turns network image loading back on after a page finishes and returns
     * true for every URL, so the WebView follows no links.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }
}

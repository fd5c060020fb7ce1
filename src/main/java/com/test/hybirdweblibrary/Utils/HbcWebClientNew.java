/*
 * WebViewClient for the library's pages. Every link stays in the same WebView. Each time a load
 * finishes, it runs the library script, then the caller's script, then a call that passes the
 * page's HTML to local_obj. Both scripts are fixed when the client is built and injected again on
 * every page.
 */
package com.test.hybirdweblibrary.Utils;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links in the page's WebView; when a page has loaded, injects the library script and the
 * caller's script, and hands the page's HTML to local_obj.showSource (title bar from its meta tags).
 */
public class HbcWebClientNew extends WebViewClient {
    private final String hbsdk;
    private final String jsString;

    public HbcWebClientNew(String hbsdk, String jsString) {
        this.hbsdk = hbsdk;
        this.jsString = jsString;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the navigation in this view instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // An empty script is skipped, for example when HbcFileUtils could not read the resource.
        if (!TextUtils.isEmpty(hbsdk)) {
            view.loadUrl("javascript:" + hbsdk);
        }
        if (!TextUtils.isEmpty(jsString)) {
            view.loadUrl("javascript:" + jsString);
        }
        // This call is queued after both scripts; if window has no local_obj, the statement fails
        // inside the page.
        view.loadUrl("javascript:window.local_obj.showSource(document.documentElement.outerHTML);");
    }
}

/*
 * Shows a shipment-tracking web page inside the app. The layout supplies the WebView, and initData
 * turns on JavaScript, DOM storage, database, cache and file access, plus wide-viewport rendering,
 * before loading a tracking query URL built from the launching intent's "id" extra.
 */
package au.com.symevel.torvonex.web

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView

import au.com.symevel.torvonex.R

import com.jess.arms.base.BaseViewActivity

import kotlinx.android.synthetic.main.activity_logistics.*

class LogisticsActivity : BaseViewActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_logistics
    }

    override fun getTopBarTitle(): String {
        return "查看物流"
    }


    override fun initView(savedInstanceState: Bundle?) {

    }

    // The synthetic view forum_context is cast to WebView, so the layout must hold a WebView under
    // that id or this throws ClassCastException. If the intent carries no "id" extra, Kotlin
    // string concatenation appends the text null to the query.
    override fun initData(savedInstanceState: Bundle?) {
        val webSettings: WebSettings = (forum_context as WebView).settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.savePassword = false
        webSettings.saveFormData = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.textZoom = 100 // 固定字体大小，防止webview中字体跟随系统字体的大小

        (forum_context as WebView).loadUrl("https://api.user.tracking.example/index/trackQuery" + "?id=" + intent.getStringExtra("id"))
    }
}

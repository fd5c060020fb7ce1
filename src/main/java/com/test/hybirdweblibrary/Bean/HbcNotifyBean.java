/*
 * Holds one notice request from a page as plain fields. HbcNotifyDialog shows the image, title,
 * text and desc and hides the empty ones, while url and webView travel with the request for
 * whoever handles the tap.
 */
package com.test.hybirdweblibrary.Bean;

import android.webkit.WebView;

/**
 * A page's hbNotify request; url opens when the notice is tapped.
 */
public class HbcNotifyBean {
    private String desc;
    private String img;
    private String text;
    private String title;
    private String url;
    private WebView webView;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}

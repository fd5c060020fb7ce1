/*
 * Holds one alert request from a page for HbcAlertDialog. The image, title and text fill the
 * dialog, and each ButtonBean becomes one button in list order, so the index of a pressed button
 * points back at its entry here. The WebView of the page that asked is kept with the request.
 */
package com.test.hybirdweblibrary.Bean;

import android.webkit.WebView;

import java.util.ArrayList;

/**
 * A page's hbAlert request: texts and buttons; each button names the JS function to call.
 */
public class HbcAlertBean {
    /**
     * HbcAlertDialog walks this list without a null check, so it has to be set before the dialog
     * is built.
     */
    private ArrayList<ButtonBean> buttonBeanList;
    private String img;
    private String text;
    private String title;
    private WebView webView;

    public ArrayList<ButtonBean> getButtonBeanList() {
        return buttonBeanList;
    }

    public void setButtonBeanList(ArrayList<ButtonBean> buttonBeanList) {
        this.buttonBeanList = buttonBeanList;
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

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * One button: text is its label and func the JS function named for it; type is carried as
     * given and HbcAlertDialog does not read it.
     */
    public static class ButtonBean {
        private String func;
        private String text;
        private String type;

        public String getFunc() {
            return func;
        }

        public void setFunc(String func) {
            this.func = func;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

/*
 * Collects web-screen settings through the nested Builder, then launches the web activity on
 * either a locally stored copy of the page or the remote URL. The constructor parses the URL,
 * loads a list of hosts from preferences and fixes a storage folder. show() then picks local or
 * remote and starts the activity with the bean and two static callback objects. Info and menu
 * listeners live in static fields shared by all managers. Each new manager pushes its listeners,
 * and the back callback pops them so the previous screen's listeners become active again.
 */
package com.test.hybirdweblibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.test.hybirdweblibrary.Activity.HbcWebActivity;
import com.test.hybirdweblibrary.Bean.HbcWebBean;
import com.test.hybirdweblibrary.Interface.HbcOnBackWebActivity;
import com.test.hybirdweblibrary.MyInterface.HbcOnInfoClickIm;
import com.test.hybirdweblibrary.MyInterface.HbcOnInfoClickListener;
import com.test.hybirdweblibrary.MyInterface.HbcOnMenuItemClickListener;
import com.test.hybirdweblibrary.MyInterface.HbcOnMenultemClicklm;
import com.test.hybirdweblibrary.Utils.HbcSpUtils;
import com.test.hybirdweblibrary.Utils.HbcUtils;

import java.io.File;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class HbcWebViewManager {
    private Context mActivity;//上下文
    private HbcWebBean mHbcWebBean;//配置
    /**
     * Null when urlString cannot be parsed, in which case show() starts nothing.
     */
    private URL url;
    private String urlString = "";
    /**
     * Root of local page copies: external storage, then a folder named dot plus the package name,
     * then Folders.
     */
    private String Folders;
    /**
     * Static stacks with one entry per created manager, newest last, shared by every instance so
     * that nested screens can restore the outer screen's listeners.
     */
    private static ArrayList<HbcOnInfoClickListener> infoList = new ArrayList<>();//info点击监听
    private static ArrayList<HbcOnMenuItemClickListener> morList = new ArrayList<>();//更多点击监听
    private String[] urls;//数组
    /**
     * The listener that currently receives clicks; set by the constructor and by onBack.
     */
    private static HbcOnInfoClickListener mHbcOnInfoClickListener;
    private static HbcOnMenuItemClickListener mHbcOnMenuItemClickListener;
    /**
     * Sent to the activity instead of the listener itself; at click time it forwards to whichever
     * listener is current and ignores the click if that is null.
     */
    public static HbcOnInfoClickIm hbcOnInfoClickIm = new HbcOnInfoClickIm() {
        @Override
        public void OnInfoClick() {
            if (mHbcOnInfoClickListener != null) {//点击了点击回调
                mHbcOnInfoClickListener.OnInfoClick();
            }
        }
    };
    public static HbcOnMenultemClicklm onMenultemClicklm = new HbcOnMenultemClicklm(){
        @Override
        public void OnMenuItemClick(int position) {
            if (mHbcOnMenuItemClickListener != null) {//点击了更多点击回调
                mHbcOnMenuItemClickListener.OnMenuItemClick(position);
            }
        }
    };
    /**
     * Drops the top entry of each stack and makes the new top current. A stack holding one entry
     * is left alone, so the first manager's listeners stay active after the last screen closes.
     */
    public static HbcOnBackWebActivity hbcOnBackWebActivityListener = new HbcOnBackWebActivity(){
        @Override
        public void onBack() {
            if(infoList.size() > 1){
                infoList.remove(infoList.size() - 1);
                mHbcOnInfoClickListener = infoList.get(infoList.size() - 1);
            }
            if(morList.size() > 1){
                morList.remove(morList.size() - 1);
                mHbcOnMenuItemClickListener = morList.get(morList.size() - 1);
            }
        }
    };
    public HbcWebViewManager(Context activity, HbcWebBean webBean,HbcOnInfoClickListener onInfoClickListener,HbcOnMenuItemClickListener onMenuItemClickListener) {
        mActivity = activity;//上下文
        urlString = webBean.urlString;
        mHbcWebBean = webBean;//配置
        // The new listeners become current at once, even when null, and are pushed so onBack can
        // later restore the previous ones.
        mHbcOnInfoClickListener = onInfoClickListener;
        infoList.add(onInfoClickListener);
        mHbcOnMenuItemClickListener = onMenuItemClickListener;
        morList.add(onMenuItemClickListener);
        // A malformed URL is only logged, leaving url null.
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Hosts whose pages may be served from local copies, read from stored preferences under
        // the key urls.
        urls = HbcSpUtils.getArr(activity,"urls");
        Folders = Environment.getExternalStorageDirectory().getPath() + File.separator + "." + activity.getPackageName() + File.separator + "Folders";
    }

    public void show() {
        if (url != null) {
            for(String s:urls){
                if(url.getHost().equals(s)){
                    String md5 = HbcUtils.stringToMD5(url.getHost());
                    String path = url.getPath();
                    if(new File(Folders + File.separator + md5 + path).exists()){
                        AccessLocal("file:///"+Folders + File.separator + md5 + path);
                        return;
                    }
                }
            }
            // Reached when no stored host matched or no local file existed.
            AccessUrl(urlString);
        }
    }

    private void AccessUrl(String url) {
        Intent intent = new Intent(mActivity, HbcWebActivity.class);
        // Type 1 marks a remote load and AccessLocal uses 2 for a local file; the other extras are
        // identical.
        intent.putExtra("type", 1);
        intent.putExtra("url", url);
        intent.putExtra("configuration", mHbcWebBean);
        intent.putExtra("oninfo", hbcOnInfoClickIm);
        intent.putExtra("onMore", onMenultemClicklm);
        mActivity.startActivity(intent);
    }

    private void AccessLocal(String url) {
        Intent intent = new Intent(mActivity, HbcWebActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("url", url);
        intent.putExtra("configuration", mHbcWebBean);
        intent.putExtra("oninfo", hbcOnInfoClickIm);
        intent.putExtra("onMore", onMenultemClicklm);
        mActivity.startActivity(intent);
    }
    /**
     * Changes the bean held by this manager, so it affects only activities started by later show()
     * calls.
     */
    public void setTitle(String title){
        mHbcWebBean.title = title;
    }

    /**
     * Gathers settings into a fresh bean plus two listeners; nothing touches the shared static
     * state until create().
     */
    public static class Builder implements Serializable {
        /**
         * Static codes with the same values as the bean's instance codes; setHintType compares
         * against these.
         */
        public static int HINT_TYPE_NOSHOW = -1;
        public static int HINT_TYPE_INFO = 1;//提示info类型
        public static int HINT_TYPE_CAVEAT = 2;//安全标识警告类型
        private Context mContext;//上下文
        private final HbcWebBean webBean;
        private HbcOnMenuItemClickListener mHbcOnMenuItemClickListener;
        private HbcOnInfoClickListener mOnInfoClick;//提示点击

        /**
         * Defaults to showing the navigation bar.
         */
        public Builder(Context context, String url) {
            this(context,url,true);
        }
        public Builder(Context context, String url,boolean type) {
            mContext = context;
            webBean = new HbcWebBean(url);//加载的url
            webBean.hasNavigationBar = type;//开启导航栏
        }

        /**
         * 设置跳转app名字
         * @param pkgName String[] 跳转app名字
         */
        public Builder setJumpAppName(String[] pkgName){
            webBean.pkgName = pkgName;
            return this;
        }

        /**
         * 设置左返回键
         *
         * @param imgId int 左返回键resId
         */
        public Builder setLeftImgResource(int imgId) {
            webBean.leftImgResource = imgId;
            return this;
        }
        /**
         * 设置左字符键
         *
         * @param text String 左字符键
         */
        public Builder setLeftText(String text) {
            webBean.leftText = text;
            return this;
        }

        /**
         * 设置右信息键
         *
         * @param imgId int 右信息键resId
         */
        public Builder setRightInfo(int imgId, HbcOnInfoClickListener onInfoClickListener) {
            // Both setRightInfo overloads replace the single listener, so the last call decides
            // which one is used.
            webBean.rightInfoResource = imgId;
            mOnInfoClick = onInfoClickListener;
            return this;
        }
        /**
         * 设置右信息键
         *
         * @param text String 右信息键
         */
        public Builder setRightInfo(String text, HbcOnInfoClickListener onInfoClickListener) {
            webBean.rightInfoText = text;
            mOnInfoClick = onInfoClickListener;
            return this;
        }
        /**
         * 设置右更多键
         *
         * @param imgId int 右更多键resId
         * @param content String[] 右更多列表内容
         */
        public Builder setRightMore(int imgId, String[] content, HbcOnMenuItemClickListener listener) {
            webBean.rightMoreResource = imgId;
            // Both setRightMore overloads write the same itemContent and listener, so a later call
            // overwrites an earlier one.
            webBean.itemContent = content;
            mHbcOnMenuItemClickListener = listener;
            return this;
        }
        /**
         * 设置右更多键
         *
         * @param text String 右更多键
         * @param content String[] 右更多列表内容
         */
        public Builder setRightMore(String text, String[] content, HbcOnMenuItemClickListener listener) {
            webBean.rightMoreText = text;
            webBean.itemContent = content;
            mHbcOnMenuItemClickListener = listener;
            return this;
        }

        /**
         * 设置提示内容
         *
         * @param type 提示类型
         * @param text 提示内容
         */
        public Builder setHintType(int type, String text) {
            // Any code other than caveat or info, for example 0 or 5, becomes NOSHOW; the text is
            // stored either way.
            if (type == HINT_TYPE_CAVEAT){
                webBean.titleHintType = HINT_TYPE_CAVEAT;
            }else if(type == HINT_TYPE_INFO){
                webBean.titleHintType = HINT_TYPE_INFO;
            }else {
                webBean.titleHintType = HINT_TYPE_NOSHOW;
            }
            webBean.hintText = text;
            return this;
        }
        /**
         * 设置副标题
         *
         * @param text 副标题
         */
        public Builder setSupTitle(String text) {
            webBean.supTitle = text;
            return this;
        }
        /**
         * JS
         *
         * @param jsString js字符串
         */
        public Builder setJsString(String jsString) {
            webBean.jsString = jsString;
            return this;
        }
        /**
         * 进度条颜色
         *
         * @param color 颜色
         */
        public Builder setProgressBarColor(int color) {
            webBean.progressBarColor = color;
            return this;
        }
        /**
         * 进度条背景色
         *
         * @param color 颜色
         */
        public Builder setProgressBarBg(int color) {
            webBean.progressBarBg = color;
            return this;
        }

        /**
         * Each call builds a new manager around the same bean and pushes the listeners onto the
         * static stacks again.
         */
        public HbcWebViewManager create() {
            return new HbcWebViewManager(mContext, webBean,mOnInfoClick,mHbcOnMenuItemClickListener);
        }
    }
}

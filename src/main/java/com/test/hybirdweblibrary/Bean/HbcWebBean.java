/*
 * Carries every display setting for the hybrid web screen and passes it between Android components
 * as a Parcelable. These settings cover the URL, navigation bar, progress bar colours, left and
 * right buttons, titles, hint, script and menu items. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.test.hybirdweblibrary.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.test.hybirdweblibrary.R;

public class HbcWebBean implements Parcelable {
    /**
     * The hint type codes are ordinary instance fields, so they travel through the parcel with the
     * rest; titleHintType starts at HINT_TYPE_NOSHOW.
     */
    public int HINT_TYPE_NOSHOW = -1;
    public int HINT_TYPE_INFO = 1;//提示info类型
    public int HINT_TYPE_CAVEAT = 2;//安全标识警告类型
    /**
     * Replaced by the Builder's setJumpAppName; after unparceling it holds whatever array was
     * written, which may be null.
     */
    public String[] pkgName = new String[]{"com.tencent.mm"};
    public String urlString;//URL地址
    public boolean hasNavigationBar = true;//是否开启导航栏
    public String navigationBarBg = "#ffffff";//导航栏背景色
    public int progressBarColor = 0xff4aea2f;//进度条颜色
    public int progressBarBg = 0xffe3e3e3;//进度条背景色
    public int leftImgResource = R.mipmap.hbc_back_black;//返回键
    public int rightInfoResource;//信息提示键
    public int rightMoreResource;//更多信息键
    public String leftText;//左字符串
    public String rightInfoText;//信息提示字符串
    public String rightMoreText;//更多信息字符串
    public String title;//主标题
    public String supTitle;//副标题
    public String jsString;//js
    public int titleHintType = HINT_TYPE_NOSHOW;//不显示提示
    public String hintText;//提示内容
    public String[] itemContent;//更多信息内容

    /**
     * Lets the platform rebuild a bean from a Parcel, for example one carried as an Intent extra.
     */
    public static final Creator<HbcWebBean> CREATOR = new Creator<HbcWebBean>() {
        @Override
        public HbcWebBean createFromParcel(Parcel in) {
            return new HbcWebBean(in);
        }

        @Override
        public HbcWebBean[] newArray(int size) {
            return new HbcWebBean[size];
        }
    };

    /**
     * Each read mirrors writeToParcel field for field; adding or moving one read without the
     * matching write shifts every later value. Field initializers run first but are overwritten
     * here.
     */
    protected HbcWebBean(Parcel in) {
        HINT_TYPE_NOSHOW = in.readInt();
        HINT_TYPE_INFO = in.readInt();
        HINT_TYPE_CAVEAT = in.readInt();
        urlString = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        hasNavigationBar = in.readByte() != 0;
        navigationBarBg = in.readString();
        progressBarColor = in.readInt();
        progressBarBg = in.readInt();
        leftImgResource = in.readInt();
        rightInfoResource = in.readInt();
        rightMoreResource = in.readInt();
        leftText = in.readString();
        rightInfoText = in.readString();
        rightMoreText = in.readString();
        title = in.readString();
        supTitle = in.readString();
        jsString = in.readString();
        titleHintType = in.readInt();
        hintText = in.readString();
        // createStringArray gives back null when null was written, so itemContent and pkgName can
        // stay null.
        itemContent = in.createStringArray();
        pkgName = in.createStringArray();
    }

    /**
     * Only the URL is set; all other fields keep their initializer defaults until changed.
     */
    public HbcWebBean(String url) {
        urlString = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(HINT_TYPE_NOSHOW);
        dest.writeInt(HINT_TYPE_INFO);
        dest.writeInt(HINT_TYPE_CAVEAT);
        dest.writeString(urlString);
        dest.writeByte((byte) (hasNavigationBar ? 1 : 0));
        dest.writeString(navigationBarBg);
        dest.writeInt(progressBarColor);
        dest.writeInt(progressBarBg);
        dest.writeInt(leftImgResource);
        dest.writeInt(rightInfoResource);
        dest.writeInt(rightMoreResource);
        dest.writeString(leftText);
        dest.writeString(rightInfoText);
        dest.writeString(rightMoreText);
        dest.writeString(title);
        dest.writeString(supTitle);
        dest.writeString(jsString);
        dest.writeInt(titleHintType);
        dest.writeString(hintText);
        dest.writeStringArray(itemContent);
        dest.writeStringArray(pkgName);
    }
}

/*
 * Holds app-wide constants: mostly string keys for Intent extras and stored values, plus request
 * codes, file names, fixed texts and addresses. Every value is a compile-time literal except
 * TABIMAGE, which is computed when the class first loads.
 */
package au.com.symevel.torvonex.contronller.util;

import android.os.Environment;

import java.io.File;

public class StaticConstants {
    public static final int REGISTER_COUNTRY_NUM =1;//如果是注册页面点击区号进入的就是国家区号
    public static final String USER_INFO_IM_TYPE ="imtype";//IM地址类型
    public static final String System_Language ="language";//语言
    /**
     * Sent as a User-Agent header, these strings make a web server treat the client as iPhone
     * Safari or as desktop Safari on Windows.
     */
    public static final String IOS_UserAgent="Mozilla/5.0 (iPhone; U; CPU iPhone OS 4_3_3 like Mac OS X; en-us) AppleWebKit/533.17.9 (KHTML, like Gecko) Version/5.0.2 Mobile/8J2 Safari/6533.18.5";
    public static final String PC_UserAgent="Mozilla/5.0 (Windows; U; Windows NT 6.1; en-us) AppleWebKit/534.50 (KHTML, like Gecko) Version/5.1 Safari/534.50";
    /**
     * Both status codes are strings, so a response status must be compared with equals against
     * each of them.
     */
    public static final String LOGIN_STATUS1="202";//未登录状态
    public static final String LOGIN_STATUS2="203";//未登录状态
    /**
     * Built from Environment.getExternalStorageDirectory at class load, so it stays fixed for the
     * process; joined with TABIMAGEName it gives the picture path, external root plus "/tabfile"
     * and then "file_picture.jpg".
     */
    public static final String TABIMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+"tabfile";
    public static final String TABIMAGEName="file_picture.jpg";
    //用户信息
    public static final String USER_ACCOUNT = "user_account";
    public static final String USER_PASSWORD = "password";
    //用户是否重新设置信息
    public static final String USER_NEW_INFORMATION = "user_new_information";

    /**
     * This flag and IsPayActivityForToMainActivity both hold the string "1" and are compared as
     * strings.
     */
    public static final String IsGetPhoneDevice="1";//是否获取手机设备有关信息

    /**
     * WebUrl through Manusllyid are Intent extra keys; their values must stay distinct so that
     * extras in one Intent do not overwrite each other.
     */
    public static final String WebUrl="weburl";
    public static final String IntentName="intentname";
    public static final String OrderNo="orderno";//查询不同位置信息传值
    public static final String Manualltype="manualltype";//查询不同位置信息传值
    public static final String CountryCode="countrycode";//查询不同位置信息传值
    public static final String Manusllyid="manusllyid";//查询不同位置信息传值

    /**
     * Each delivery city has three constants sharing a prefix (BS, MEB, ADLD, BLSB, XN): a display
     * name, a web page address and an Android package name ending in PACK.
     */
    public static final String BSMEALSNAME="珀斯送餐";
    public static final String MEBMEALSNAME="墨尔本送餐";
    public static final String ADLDMEALSNAME="阿德莱德送餐";
    public static final String BLSBMEALSNAME="布里斯班送餐";
    public static final String ADLDMEALS="http://delivery-adl.example/app.html";//阿德莱德送餐
    public static final String ADLDMEALSPACK="com.adlsc.customer";//阿德莱德送餐packname
    public static final String BLSBMEALS="http://delivery-bne.example/app.html";//布里斯班送餐
    public static final String BLSBMEALSPACK="com.bnesc.customer";//布里斯班送餐pack
    public static final String MEBMEALS="http://www.delivery-mel.example/app.html";//墨尔本送餐
    public static final String MEBMEALSPACK="com.melbsc.customer";//墨尔本送餐pack
    public static final String BSMEALS="http://delivery-per.example/app.html";//珀斯送餐
    public static final String BSMEALSPACK="com.persc.customer";//珀斯送餐pack
    public static final String XNMEALSNAME="悉尼送餐";
    public static final String XNMEALS="http://delivery-syd.example/app.html";//悉尼送餐
    public static final String XNMEALSPACK="com.sydsc.customer";//悉尼送餐pack

    public static final String Current="current";//类型 阿里云的用途
    public static final String TYPE="type";//登录注册用的 用来判断注册进入还是登录进入
    public static final String StartPageSound="Start_page_sound";//根据获取的IP定位信息获取音乐的状态 00-默认(倒计时后无变化) 01-暂停（倒计时后暂停）  02-更换音乐（倒计时后更换音乐）  通知消息中有信息 03-获取图文信息

    public static final String IS_Intent="isIntent";//是否从通知消息中来
    public static final String IntentValue="intentavlue";
    public static final String AWAVE_FEED_QUEST="awave_feed_quest";//心跳同步的标准 首页有数据则同步
    public static final String FIRET_HOME_SPLASH="first_home_splash";//首次进启动页

    public static final String MUSIC_NET_YISHENGSUOAI="http://www.dj97.com/m/107872/";//音乐网址--已身所爱 新的
    public static final String MUSIC_NET_XUYAORENPEI="http://www.dj97.com/m/107872/";//音乐网址--需要人陪
    public static final String DebugText=":admintest";//是否开启测试模式


    public static final String PaySuccessIntent="paysuccessintent";//跳转订单详情
    public static final String UserIsLogin="userisligin";//用户是否登录
    public static final String UserToLoginFinish="usertologinfinish";//用户是否在登录界面关闭登录界面 付款界面进入的 付款完成关闭 跳转订单详情

    /**
     * 跳转订单界面后关闭当前界面
     */
    public static final String IsPayActivityForToMainActivity="1";//是否付款界面关闭登录界面
    //图片上传文件
    public final static String UPLOAD_FILE_TYPE_PICTURE_SUFFIX = ".jpg";

    public static final String CustormerEvaluatonTitle="身在国外购物也很方便，你用用看。";
    public static final String CustormerEvaluatonContont="我已经买了好多国内的东西了，也不贵，很实惠，用hbuy很放心。";
    public static final String TOKEN = "token";//用户票据
    public static final String Self_Goods = "selfgoods";//自运物品
    /**
     * The value "intent_data1" does not match the constant's name, so search for the constant, not
     * the string, when tracing where this extra is read.
     */
    public static final String DATA_ORDER_TYPE ="intent_data1";
    public static final String SerializableBodyData="SerializableBodyData";
    public static final String SerializableBodyDataList="SerializableBodyDataList";

    public static final String SelectListForResult="SelectListForResult";

    public static final String TicketKufu="ticketkufu";
    public static final String StringData="StringData";

    public static final String TAB_VERSION="tabversion";

    /**
     * Unlike most keys here, the SHOP_ keys use their own names as values.
     */
    public static final String SHOP_CATEGORY_ID="SHOP_CATEGORY_ID";//商城分类ID
    public static final String SHOP_CATEGORY_ID_BANNER="SHOP_CATEGORY_ID_BANNER";//商城分类ID
    public static final String SHOP_ONE_DATA="SHOP_ONE_DATA";//商城一类
    public static final String mall_new_count="mall_new_count";//首页商城最新数数量
    /**
     * Eight distinct keys, one for each top-level mall category named in the comments.
     */
    public static final String SHOP_ONE_TYPE_1="SHOP_ONE_TYPE_1";//商城一类  海外原装
    public static final String SHOP_ONE_TYPE_2="SHOP_ONE_TYPE_2";//商城一类  中国制造
    public static final String SHOP_ONE_TYPE_3="SHOP_ONE_TYPE_3";//商城一类  时尚衣包
    public static final String SHOP_ONE_TYPE_4="SHOP_ONE_TYPE_4";//商城一类  妆颜之家
    public static final String SHOP_ONE_TYPE_5="SHOP_ONE_TYPE_5";//商城一类  腔言派
    public static final String SHOP_ONE_TYPE_6="SHOP_ONE_TYPE_6";//商城一类  快乐囤货
    public static final String SHOP_ONE_TYPE_7="SHOP_ONE_TYPE_7";//商城一类  全球尖货
    public static final String SHOP_ONE_TYPE_8="SHOP_ONE_TYPE_8";//商城一类  个人洋代

    /**
     * Guide type ids are the strings "1" to "7", with no "6", and are compared as strings, not
     * numbers.
     */
    public static final String GUIDE_1="1";//留学生日常
    public static final String GUIDE_2="2";//海外买手帖
    public static final String GUIDE_3="3";//说说你的故事
    public static final String GUIDE_4="4";//海外留学语录
    public static final String GUIDE_5="5";//热点事件
    public static final String GUIDE_7="7";//我要提问
    public static final int FROM_DEL=2;
    /**
     * Stored as a fraction rather than a percent: applied to an amount of 250 it gives 20, and
     * because it is a double, results may need rounding to cents.
     */
    public static final double DAIFU_CHAGER_PERCENT=0.08;//代付优惠



    /**
     * The picture and video upload types pair with the suffixes ".jpg" and ".3gp".
     */
    public static final String UPLOAD_FILE_TYPE_PICTURE = "file_picture";
    public static final String UPLOAD_FILE_TYPE_VIDEO = "file_video";
    public static final String UPLOAD_FILE_TYPE_VIDEO_SUFFIX = ".3gp";
    /**
     * The request codes 1004, 1005, 1008, 1010 and 10001 are all distinct so onActivityResult can
     * tell the five results apart; any new code must avoid these values.
     */
    public final static int FILE_REQUEST_SELECT = 1010;
    public final static int PHOTO_CAMERA_SELECT = 1004;
    public final static int PHOTO_REQUEST_SELECT = 1005;
    public final static int PHOTO_REQUEST_CUT = 1008;
    public static final int ShopCarPaySuccess = 10001;

}

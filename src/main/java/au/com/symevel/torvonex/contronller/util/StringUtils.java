/*
 * Static helpers for string handling in the app: lenient parsing to numbers with fallbacks, blank,
 * email and digit checks, lookup tables that map country names, courier names, courier codes and
 * status codes to ids, label text and image resources, and formatting of money, decimals and
 * dates. ListToString and MapToString write nested lists and maps as text tagged with "L" and "M"
 * and split by the separator constants, and StringToList and StringToMap read that text back.
 * getNumber and addNumber draw distinct random integers into a shared HashSet. The only static
 * state is the precompiled patterns and separator strings, and none of it changes after class
 * load.
 */
package au.com.symevel.torvonex.contronller.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理工具包
 */
public class StringUtils {

    private final static Pattern emailer = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Anchored to exactly 11 digits: a three-digit prefix from 130–139, 15x where x is any digit
     * but 4, or 180 and 185–189, followed by eight more digits, e.g. 13812345678 matches.
     */
    private static final Pattern phone = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");

    /**
     * null处理
     */
    public static boolean isEmpty(CharSequence input) {
        // Null and "" short-circuit here, so the loop below runs only on a non-empty sequence.
        if (input == null || "".equals(input))
            return true;
        // Only space, tab, CR and LF count as blank, so "  \n" is empty but a string holding only
        // other whitespace characters is treated as content.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证邮箱地址是否正确
     *
     * @param email
     * @return
     */
    public static boolean isEmail(CharSequence email) {
        // Blank input is rejected before the regex runs, and because matches() needs the whole
        // input to fit, a trailing space also fails.
        if (isEmpty(email))
            return false;
        return emailer.matcher(email).matches();
    }

    /**
     * 字符串转为整数，失败时返回默认值
     *
     * @param s
     * @param defValue
     * @return
     */
    public static int toInt(String s, int defValue) {
        // Any failure, including null, "12a" or a value beyond the int range, falls through to
        // defValue; "007" parses to 7 and "-3" to -3.
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
        }
        return defValue;
    }

    /**
     * 对象转为整数进行处理
     *
     * @param obj
     * @return
     */
    public static int toInt(Object obj) {
        // Null returns 0 without calling toString().
        if (obj == null) {
            return 0;
        }
        // Goes through toString(), so an Integer 5 gives 5 but a Double 3.0 becomes "3.0", which
        // parseInt rejects, giving 0.
        return toInt(obj.toString(), 0);
    }

    /**
     * long 类型处理
     *
     * @param s
     * @return
     */
    public static long toLong(String s) {
        // On failure the stack trace is printed and 0 is returned, so a caller cannot tell the
        // input "0" from unparseable text.
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 处理 double 类型数据
     *
     * @param s
     * @return
     */
    public static double toDouble(String s) {
        // Null makes parseDouble throw inside the try, giving 0; "1e3" parses to 1000.0 since
        // exponent notation is accepted.
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 判断是否为数字
     *
     * @param input
     * @return
     */
    public static boolean isNumber(CharSequence input) {
        // Blank input returns false before the regex, so "" and "   " are not numbers.
        if (isEmpty(input))
            return false;
        // The pattern accepts only ASCII digits of any length, so "-1" and "1.5" give false while
        // a digit string too long for any numeric type gives true.
        return Pattern.compile("[0-9]*").matcher(input).matches();
    }

    /**
     * 获取一个String的长度，为null时返回-1
     *
     * @param str
     * @return
     */
    public static int getStringLength(String str) {
        // Returning -1 for null keeps it apart from "" which gives 0.
        if (str != null) {
            return str.length();
        } else {
            return -1;
        }
    }


    //返回当前国家区域ID,名称的方法
    public static String getCountry(String selectCounturyId) {

        // The result has the form "id,name", and blank, whitespace-only or unlisted input returns
        // this empty string.
        String country = "";
        if (selectCounturyId == null || isEmpty(selectCounturyId)) {
            return country;
        }

        // The switch needs an exact match, so "澳大利亚" gives "2,澳大利亚" while the same name with a
        // leading space matches no case.
        switch (selectCounturyId) {
            case "中国大陆":
                country = "1," + "中国大陆";
                break;
            case "澳大利亚":
                country = "2," + "澳大利亚";
                break;
            case "香港":
                country = "3," + "香港";
                break;
            case "台湾":
                country = "4," + "台湾";
                break;
            case "韩国":
                country = "5," + "韩国";
                break;
            case "澳门":
                country = "6," + "澳门";
                break;
            case "美国":
                country = "7," + "美国";
                break;
            case "英国":
                country = "8," + "英国";
                break;
            case "日本":
                country = "9," + "日本";
                break;
            case "俄罗斯":
                country = "10," + "俄罗斯";
                break;
            case "意大利":
                country = "11," + "意大利";
                break;
            case "马来西亚":
                country = "12," + "马来西亚";
                break;
            case "法国":
                country = "13," + "法国";
                break;
            case "加拿大":
                country = "14," + "加拿大";
                break;
            case "新加坡":
                country = "15," + "新加坡";
                break;
            case "新西兰":
                country = "16," + "新西兰";
                break;
            case "印度尼西亚":
                country = "17," + "印度尼西亚";
                break;
            case "匈牙利":
                country = "18," + "匈牙利";
                break;
            case "葡萄牙":
                country = "19," + "葡萄牙";
                break;
            case "爱尔兰":
                country = "20," + "爱尔兰";
                break;
            case "德国":
                country = "21," + "德国";
                break;
            case "越南":
                country = "22," + "越南";
                break;
            case "泰国":
                country = "23," + "泰国";
                break;
            case "瑞典":
                country = "24," + "瑞典";
                break;
            case "荷兰":
                country = "25," + "荷兰";
                break;
            case "西班牙":
                country = "26," + "西班牙";
                break;
        }
        return country;
    }


    /**
     * 获取当前快递公司对应的快递公司Id
     *
     * @param logisticsChinaId
     * @return
     */
    public static int getExpressId(String logisticsChinaId) {
        // Null and any unlisted name return 0; matched names give ids 361 to 373, which
        // setTextAndImg accepts back as strings.
        int expressId = 0;
        if (logisticsChinaId == null) {
            return expressId;
        }
        // Names must match exactly, since String switch compares with equals().
        switch (logisticsChinaId) {
            case "申通快递":
                //申通快递
                expressId = 361;
                break;
            case "韵达快递":
                //韵达快递
                expressId = 362;
                break;
            case "圆通快递":
                //圆通快递
                expressId = 363;
                break;
            case "顺丰快递":
                //顺丰快递
                expressId = 364;
                break;
            case "百世快递":
                //百世快递
                expressId = 365;
                break;
            case "中通快递":
                //中通快递
                expressId = 366;
                break;
            case "邮政快递":
                //邮政快递
                expressId = 367;
                break;
            case "德邦物流":
                //德邦物流
                expressId = 368;
                break;
            case "EMS快递":
                //EMS快递
                expressId = 369;
                break;
            case "天天快递":
                //天天快递
                expressId = 370;
                break;
            case "宅急送":
                //宅急送
                expressId = 371;
                break;
            case "国通快递":
                //国通快递
                expressId = 372;
                break;
            case "全峰快递":
                //全峰快递
                expressId = 373;
                break;
        }
        return expressId;
    }

    /**
     * 设置国内快递公司流向图标
     * @param status
     */
    public static void setStatusImg(String status, ImageView imageView) {
        // The literal text "null" is treated like an empty status, so both show the
        // iv_status_zanwu image, which is also the default for unknown codes.
        if (TextUtils.isEmpty(status) || TextUtils.equals("null", status)) {
            imageView.setImageResource(R.mipmap.iv_status_zanwu);
            return;
        }

        // Codes are matched as strings "0" to "13" and "33", so a padded or differently formatted
        // code such as "03" falls to the default image.
        switch (status) {
            case "0":
                //在途
                imageView.setImageResource(R.mipmap.iv_status_zaitu);
                break;
            case "1":
                //揽件
                imageView.setImageResource(R.mipmap.iv_status_lanjian);
                break;
            case "2":
                //疑难
                imageView.setImageResource(R.mipmap.iv_status_yinan);
                break;
            case "3":
                //签收
                imageView.setImageResource(R.mipmap.iv_status_qianshou);
                break;
            case "4":
                //退签
                imageView.setImageResource(R.mipmap.iv_status_tuiqian);
                break;
            case "5":
                //派件
                imageView.setImageResource(R.mipmap.iv_status_paijian);
                break;
            case "6":
                //退回
                imageView.setImageResource(R.mipmap.iv_status_tuihui);
                break;
            case "7":
                //到仓库
                imageView.setImageResource(R.mipmap.iv_status_daocangku);
                break;
            case "8":
                //打包中
                imageView.setImageResource(R.mipmap.iv_status_dabaozhong);
                break;
            case "9":
                //打包完成
                imageView.setImageResource(R.mipmap.iv_status_dabaowancheng);
                break;
            case "10":
                //待下单
                imageView.setImageResource(R.mipmap.iv_status_daixiadan);
                break;
            case "11":
                //待付款
                imageView.setImageResource(R.mipmap.iv_status_daifukuan);
                break;
            case "12":
                //待发货
                imageView.setImageResource(R.mipmap.iv_status_daifahuo);
                break;
            case "13":
                //已发出
                imageView.setImageResource(R.mipmap.iv_status_yifachu);
                break;
            case "33":
                //待入库
                imageView.setImageResource(R.mipmap.iv_status_dairuku);
                break;
            default:
                imageView.setImageResource(R.mipmap.iv_status_zanwu);
                break;
        }
    }


    /**
     * 设置国内快递公司流向图标
     * @param status
     */
    public static void setStatusImg2(String status, ImageView imageView) {
        // Same codes and fallbacks as setStatusImg, but most images come from R.drawable; case "7"
        // takes its image from R.mipmap.
        if (TextUtils.isEmpty(status) || TextUtils.equals("null", status)) {
            imageView.setImageResource(R.drawable.zanwu);
            return;
        }

        switch (status) {
            case "0":
                //在途
                imageView.setImageResource(R.drawable.zaitu);
                break;
            case "1":
                //揽件
                imageView.setImageResource(R.drawable.lanjian);
                break;
            case "2":
                //疑难
                imageView.setImageResource(R.drawable.yinan);
                break;
            case "3":
                //签收
                imageView.setImageResource(R.drawable.qianshou);
                break;
            case "4":
                //退签
                imageView.setImageResource(R.drawable.tuiqian);
                break;
            case "5":
                //派件
                imageView.setImageResource(R.drawable.paijian);
                break;
            case "6":
                //退回
                imageView.setImageResource(R.drawable.tuihui);
                break;
            case "7":
                //到仓库
                imageView.setImageResource(R.mipmap.daocangku);
                break;
            case "8":
                //打包中
                imageView.setImageResource(R.drawable.dabaozhong);
                break;
            case "9":
                //打包完成
                imageView.setImageResource(R.drawable.dabaowancheng_item);
                break;
            case "10":
                //待下单
                imageView.setImageResource(R.drawable.daixiadan);
                break;
            case "11":
                //待付款
                imageView.setImageResource(R.drawable.daifukuan);
                break;
            case "12":
                //待发货
                imageView.setImageResource(R.drawable.yifukuan);
                break;
            case "13":
                //已发出
                imageView.setImageResource(R.drawable.fachu);
                break;
            case "33":
                //待入库
                imageView.setImageResource(R.drawable.dairuku);
                break;
            default:
                imageView.setImageResource(R.drawable.zanwu);
                break;
        }
    }


    /**
     * 设置快递图标和名字
     * @param logisticsChinaId
     * @param expressNaneTv
     * @param expressIconIv
     */
    public static void setTextAndImg(String logisticsChinaId, TextView expressNaneTv, ImageView expressIconIv) {

        // A null code returns before either view is touched, while an unknown non-null code still
        // sets the "其他" text and the other image.
        if (logisticsChinaId == null) {
                return;
            }
            // Each case checks the two views separately, so a caller may pass null for one of them
            // to update only the other; the codes include 361 to 374, 271 and small codes where
            // "5" and "6" fall through to one shared case.
            switch (logisticsChinaId) {
                case "361":
                    if(expressNaneTv != null){
                        //申通快递
                        expressNaneTv.setText("申通快递");
                    }
                    if(expressIconIv != null){
                        expressIconIv.setImageResource(R.drawable.shentong);
                    }
                    break;
                case "362":
                    if(expressNaneTv != null) {
                        //韵达快递
                        expressNaneTv.setText("韵达快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.yunda);
                    }
                    break;
                case "363":
                    if(expressNaneTv != null) {
                        //圆通快递
                        expressNaneTv.setText("圆通快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.yuantong);
                    }
                    break;
                case "364":
                    if(expressNaneTv != null) {
                        //顺丰快递
                        expressNaneTv.setText("顺丰快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.shunfeng);
                    }
                    break;
                case "365":
                    if(expressNaneTv != null) {
                        //百世快递
                        expressNaneTv.setText("百世快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.baishi);
                    }
                    break;
                case "366":
                    if(expressNaneTv != null) {
                        //中通快递
                        expressNaneTv.setText("中通快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.zhongtong);
                    }
                    break;
                case "367":
                    if(expressNaneTv != null) {
                        //邮政快递
                        expressNaneTv.setText("邮政快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.youzheng);
                    }
                    break;
                case "368":
                    if(expressNaneTv != null) {
                        //德邦物流
                        expressNaneTv.setText("德邦物流");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.debang);
                    }
                    break;
                case "369":
                    if(expressNaneTv != null) {
                        //邮政快递
                        expressNaneTv.setText("邮政快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.ems);
                    }
                    break;
                case "370":
                    if(expressNaneTv != null) {
                        //天天快递
                        expressNaneTv.setText("天天快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.tiantian);
                    }
                    break;
                case "371":
                    if(expressNaneTv != null) {
                        //宅急送
                        expressNaneTv.setText("宅急送");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.zaijisong);
                    }
                    break;
                case "372":
                    if(expressNaneTv != null) {
                        //国通快递
                        expressNaneTv.setText("国通快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.guotong);
                    }
                    break;
                case "373":
                    if(expressNaneTv != null) {
                        //全峰快递
                        expressNaneTv.setText("全峰快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.quanfeng);
                    }
                    break;
                case "271":
                    if(expressNaneTv != null) {
                        //TOLL
                        expressNaneTv.setText("TOLL");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.toll);
                    }
                    break;
                case "374":
                    if(expressNaneTv != null) {
                        //中外运
                        expressNaneTv.setText("中外运");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.zhongwaiyun);
                    }
                    break;
                case "2":
                    if(expressNaneTv != null) {
                        //ups快递
                        expressNaneTv.setText("UPS");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.ups);
                    }
                    break;
                case "5":
                case "6":
                    if(expressNaneTv != null) {
                        //ems快递
                        expressNaneTv.setText("EMS快递");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.ems);
                    }
                    break;
                case "4":
                    if(expressNaneTv != null) {
                        //tnt快递
                        expressNaneTv.setText("TNT");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.tnt);
                    }
                    break;

                default:
                    if(expressNaneTv != null) {
                        //其它
                        expressNaneTv.setText("其他");
                    }
                    if(expressIconIv != null) {
                        expressIconIv.setImageResource(R.drawable.other);
                    }
                    break;

            }
    }


    /**
     * 设置待下单的快递图标和名字
     * @param logisticsChinaId
     * @param expressNaneTv
     * @param expressIconIv
     */
    public static void setWaitplaceOrderTextAndImg(String logisticsChinaId, TextView expressNaneTv,
                                                   ImageView expressIconIv) {
        // Null leaves both views as they were; any unlisted code, including "" and any code not
        // listed here, shows "其他" with the other image.
        if (logisticsChinaId == null) {
            return;
        }
        // The small codes "1" to "6" take images from R.mipmap, and "367" and "369" share one case
        // through fall-through.
        switch (logisticsChinaId) {
            case "1":
                if(expressNaneTv != null){
                    //dhl
                    expressNaneTv.setText("DHL");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.mipmap.dhl);
                }
                break;
            case "3":
                if(expressNaneTv != null){
                    //fedex
                    expressNaneTv.setText("Fedex");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.mipmap.fedex);
                }
                break;
            case "2":
                if(expressNaneTv != null){
                    //ups
                    expressNaneTv.setText("UPS");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.mipmap.ups);
                }
                break;
            case "4":
                if(expressNaneTv != null){
                    //tnt
                    expressNaneTv.setText("TNT");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.mipmap.tnt);
                }
                break;
            case "5":
            case "6":
                if(expressNaneTv != null){
                    expressNaneTv.setText("EMS快递");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.mipmap.ems);
                }
                break;
            case "361":
                if(expressNaneTv != null){
                    expressNaneTv.setText("申通快递");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.drawable.shentong);
                }
                break;
            case "363":
                if(expressNaneTv != null){
                    expressNaneTv.setText("圆通快递");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.drawable.yuantong);
                }
                break;
            case "364":
                if(expressNaneTv != null){
                    expressNaneTv.setText("顺丰快递");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.mipmap.shunfeng);
                }
                break;
            case "366":
                if(expressNaneTv != null){
                    expressNaneTv.setText("中通快递");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.mipmap.zhongtong);
                }
                break;
            case "368":
                if(expressNaneTv != null){
                    expressNaneTv.setText("德邦物流");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.drawable.debang);
                }
                break;
            case "367":
            case "369":
                if(expressNaneTv != null){
                    expressNaneTv.setText("邮政快递");
                }
                if(expressIconIv != null){
                    expressIconIv.setImageResource(R.drawable.ems);
                }
                break;
            case "271":
                if(expressNaneTv != null) {
                    expressNaneTv.setText("TOLL");
                }
                if(expressIconIv != null) {
                    expressIconIv.setImageResource(R.drawable.toll);
                }
                break;
            default:
                if(expressNaneTv != null) {
                    expressNaneTv.setText("其他");
                }
                if(expressIconIv != null) {
                    expressIconIv.setImageResource(R.drawable.other);
                }
                break;
        }
    }

    /**
     * 复制文本
     */
    public static void copyText(String text, Activity activity) {
        // The activity must be non-null to reach the system clipboard service; the new clip
        // replaces whatever was on the clipboard and carries the label "text".
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData kouling = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(kouling);
    }


    //保留两位小数
    public static String keepDouble(String text) {
        DecimalFormat mDecimalFormat = new DecimalFormat("######0.00");
        return mDecimalFormat.format(StringUtils.toDouble(text));
    }

    /**
     * 将BigDecimal格式的钱数设置为带人民币符号
     * 保留两位小数，四舍五入
     *
     * @param money
     * @return
     */
    public static String showMoneyTagTwoDecimal(BigDecimal money) {
        // Rounding happens on the BigDecimal first, so 2.345 becomes 2.35 before formatting; a
        // null money argument throws here.
        money = money.setScale(2, BigDecimal.ROUND_HALF_UP);//保留两位小数，四舍五入
        // The default-locale number instance decides the decimal separator, so output may use a
        // comma in some locales.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setGroupingUsed(false);// 禁止使用组分隔，true:以#,###,###.##格式来表示；
        // With grouping off, 1234.5 comes out as "¥1234.50" in a locale using "." as separator.
        return "\u00a5" + format.format(money);
    }

    //----------------------------获取指定长度的随机字母和数字的排列组合--------------------------//
    public static String getRandomString(int length) {
        // The alphabet has 62 characters, so each nextInt call picks an index from 0 to 61 with
        // equal weight.
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        // A length of zero or less skips the loop and yields "".
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public static String TimeChangXingzuo(String time) {
        // Rows are indexed by month minus one, each holding the sign for days before the cutoff
        // and the sign from the cutoff onward.
        String[][] arr = {
                {"摩羯座", "水瓶座"}, {"水瓶座", "双鱼座"}, {"双鱼座", "白羊座"}, {"白羊座", "金牛座"}, {"金牛座", "双子座"},
                {"双子座", "巨蟹座"}, {"巨蟹座", "狮子座"}, {"狮子座", "处女座"}, {"处女座", "天秤座"}, {"天秤座", "天蝎座"},
                {"天蝎座", "射手座"}, {"射手座", "摩羯座"}
        };
        // Cutoff day for each month, paired by index with the rows of arr.
        int[] arr_d = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String deBir = time;
        // Expects at least three "-"-separated parts with the month second and day third; a month
        // outside 1–12 throws ArrayIndexOutOfBoundsException and non-numeric parts throw
        // NumberFormatException.
        String[] deBirArr = deBir.split("-");
        int month = Integer.parseInt(deBirArr[1]) - 1;
        int day = Integer.parseInt(deBirArr[2]);
        int days = arr_d[month];
        String[] name = arr[Integer.parseInt(deBirArr[1]) - 1];
        String result = "";
        // For "2000-03-25" the month index is 2 and the cutoff 21, so 25 ≥ 21 picks arr[2][1];
        // "2000-03-10" picks arr[2][0].
        if (day >= days) {
            result = name[1];

        } else {

            result = name[0];
        }

        return result;
    }


    public static String getTwoDecimal(String str) {

        // Null or "" gives "0" with no decimals, unlike the "0.00" produced for the input "0".
        if (TextUtils.isEmpty(str)) {
            return "0";
        } else {
            // Non-numeric text makes the BigDecimal constructor throw NumberFormatException;
            // "1.005" rounds half-up to 1.01 because the string is parsed exactly.
            BigDecimal big = new BigDecimal(str);
            big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
            NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            format.setGroupingUsed(false);// 禁止使用组分隔，true:以#,###,###.##格式来表示；
            return format.format(big);
        }

    }

    /**
     * 获取两位小数 四舍五入 默认为两位
     *
     * @param d
     * @return
     */
    public static String getTwoDecimal(double d) {
        // new BigDecimal(d) takes the exact binary value of the double, and rounding works on that
        // value; 0.125 is exact and gives "0.13".
        BigDecimal big = new BigDecimal(d);
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setGroupingUsed(false);// 禁止使用组分隔，true:以#,###,###.##格式来表示；
        return format.format(big);
    }

    public static String getDateFromatString(long tStringDate) {
        // A fresh formatter per call with 24-hour time in the default locale; format(Object) reads
        // the boxed long as milliseconds since the epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(tStringDate);
    }

    /**
     * 将集合对象拼装为字符串
     *
     * @param list
     * @return
     */
    public static String ListToString(List<?> list) {
        // Null and empty-string elements are skipped. The text starts with the "L" marker and
        // every kept element is followed by ";", including the last, so [a, b] gives "La;b;". A
        // null or empty list gives "". Nested lists start with "L" and nested maps with "M".
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || list.get(i) == "") {
                    continue;
                }
                // 如果值是list类型则调用自己
                if (list.get(i) instanceof List) {
                    // The nested call adds its own "L" tag and trailing ";", so [x, [a, b]]
                    // becomes "Lx;La;b;;".
                    sb.append(ListToString((List<?>) list.get(i)));
                    sb.append(SEP4);
                } else if (list.get(i) instanceof Map) {
                    sb.append(MapToString((Map<?, ?>) list.get(i)));
                    sb.append(SEP4);
                } else {
                    sb.append(list.get(i));
                    sb.append(SEP4);
                }
            }
        }
        return sb.length() == 0 ? "" : "L" + sb.toString();
    }

    /**
     * 将hashMap对象拼装为字符串
     *
     * @param map
     * @return
     */
    public static String MapToString(Map<?, ?> map) {
        // Builds "M" followed by one entry per key, each ended by "|". Plain values and nested
        // lists are written key=value, while nested maps use "#" instead of "=". For example, {a=1} gives
        // "Ma=1|". Null keys are skipped, a null value throws on toString(), and entry order is
        // whatever the map's keySet yields.
        StringBuffer sb = new StringBuffer();
        // 遍历map中所有的属性拼装成字符串
        for (Object key : map.keySet()) {
            if (key == null)
                continue;
            Object value = map.get(key);
            if (value instanceof List<?>) {
                sb.append(key.toString() + SEP3
                        + ListToString((List<?>) value));
                sb.append(SEP2);
            } else if (value instanceof Map<?, ?>) {
                sb.append(key.toString() + SEP1
                        + MapToString((Map<?, ?>) value));
                sb.append(SEP2);
            } else {
                sb.append(key.toString() + SEP3 + value.toString());
                sb.append(SEP2);
            }

        }
        return "M" + sb.toString();
    }

    /**
     * These separators are shared by the serializers and parsers, but StringToMap splits entries
     * on its own literal pipe pattern, so changing SEP2 alone does not change how maps are parsed.
     */
    private static final String SEP1 = "#";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";
    private static final String SEP4 = ";";

    /**
     * 将字符串解析为Map
     *
     * @param mapString
     * @return
     */
    public static Map<String, Object> StringToMap(String mapString) {
        // Null or "" returns null rather than an empty map.
        if (mapString == null || mapString.equals("")) {
            return null;
        }
        // The first character is dropped on the assumption that it is the "M" tag written by
        // MapToString.
        mapString = mapString.substring(1);
        Map<String, Object> map = new HashMap<String, Object>();
        // This local array named SEP1 hides the SEP1 field for the rest of the method.
        String[] SEP1 = mapString.split("\\|");
        for (String string : SEP1) {
            // split treats "=" as a regex; "a=x=y" gives three parts and only the first two are
            // used, and "a=" gives one part, so that entry is skipped.
            String[] maps = string.split(SEP3);
            if (maps.length < 2) {
                continue;
            }
            // A value whose first character is "M" or "L" is parsed recursively and any other
            // value stays a String, so "Ma=1|b=2|" gives {a="1", b="2"}.
            if (maps[1].charAt(0) == 'M') {
                map.put(maps[0], StringToMap(maps[1]));
            } else if (maps[1].charAt(0) == 'L') {
                map.put(maps[0], StringToList(maps[1]));
            } else {
                map.put(maps[0], maps[1]);
            }
        }
        return map;
    }

    /**
     * 将字符串解析为list
     *
     * @param listString
     * @return
     */
    public static List<Object> StringToList(String listString) {
        if (listString == null || listString.equals("")) {
            return null;
        }
        // Drops the first character, which is expected to be an "L" marker. After that, every
        // ";"-separated element must be non-empty because its first character is read.
        listString = listString.substring(1); // 是否有length大于0的效验
        List<Object> list = new ArrayList<Object>();
        // split drops trailing empty strings, so "La;b;" yields ["a", "b"]; plain elements come
        // back as Strings, not their original types.
        String[] SEP1 = listString.split(StringUtils.SEP4);
        for (String list_string : SEP1) {
            if (list_string.charAt(0) == 'M') {
                list.add(StringToMap(list_string));
            } else if (list_string.charAt(0) == 'L') {
                list.add(StringToList(list_string));
            } else {
                list.add(list_string);
            }
        }
        return list;
    }

    /**
     * 将性别转成数字1为男2为女
     *
     * @param sex
     * @return
     */
    public static int getSexFlag(String sex) {
        // Null or "" gives 0, the exact string "女" gives 2, and every other non-empty value gives
        // 1.
        if (TextUtils.isEmpty(sex)) {
            return 0;
        }
        if (TextUtils.equals(sex, "女")) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * 从分享进来的淘口令中获取链接
     */
    public static String TaoKouLing(String content) {
        // Both the scheme text and a fixed host substring must appear or "" is returned; otherwise
        // AppUtils.matcherRegex receives a pattern for an http, ftp or https scheme, a dotted host
        // or IPv4 address, an optional port and an optional path, and its result is returned as
        // is.
        if (!TextUtils.isEmpty(content) && content.contains("http") && content.contains("m.tb.cn")) {
            //截取出网址
            return AppUtils.matcherRegex("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"
                    , content);
        }

        return "";
    }


    /**
     * 产生传递的随机数
     *
     * @param start
     * @param end
     * @param count
     * @param hashset
     */
    public static void addNumber(int start, int end, int count, HashSet<Integer> hashset) {
        // Requires end ≥ start, since nextInt throws for a bound of zero or less, and count must
        // not exceed end - start + 1, because the set can never grow past that many distinct
        // values and the refill loop would not end; elements already in the set count toward the
        // size.
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // Draws fall between start and end inclusive. They are collected in the caller's
            // set, so duplicates collapse rather than add entries.
            int number = start + random.nextInt(end - start + 1);
            hashset.add(number);
        }
        // Duplicates leave the set short after the first pass. With start 1, end 3 and count 3,
        // draws of 2, 2, 3 leave size 2, so one more value is drawn; the inner call's own check
        // passes at once because its reduced count is below the set size, and this outer loop
        // repeats until the set is full.
        while (hashset.size() < count) {
            addNumber(start, end, count - hashset.size(), hashset);// 补数
        }
    }

    /**
     * 获取随机数
     *
     * @param start
     * @param end
     * @param count
     * @return
     */
    public static ArrayList<Integer> getNumber(int start, int end, int count) {
        // Drawn values are distinct, and the returned list follows the HashSet iteration order
        // rather than the order of the draws.
        HashSet<Integer> hashset = new HashSet<Integer>();// 集合的特点是唯一性，不重复
        addNumber(start, end, count, hashset);
        // 将结果从集合中取出，放到链表中
        ArrayList<Integer> arrayList = new ArrayList<Integer>(hashset);
        return arrayList;
    }

    public static String getDateToString(long time, String formatStr) {
        // formatStr is a SimpleDateFormat pattern in the default locale; an invalid pattern throws
        // IllegalArgumentException, and time is read as milliseconds since the epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        return simpleDateFormat.format(time);
    }

    //判断是否有淘口令的密码
    public static boolean isToThePassword(String s) {
        // Matches a substring starting with "hbuy:" and ending with ":P", with the greedy ".*"
        // staying within one line since "." does not match line breaks; a null argument throws
        // when the matcher is built.
        String reg = "hbuy:.*:P";
        Pattern pat = Pattern.compile(reg);
        Matcher mat = pat.matcher(s);
        String repickString = "";
        // The loop keeps only the last match, but only whether any match occurred affects the
        // result, so the method returns true when at least one match is found.
        while (mat.find()) {
            repickString = mat.group();
        }
        return !TextUtils.isEmpty(repickString);
    }

    public static int adjustFontSize(int width) {
        // Widths map as ≤480→6, ≤540→7, ≤800→8, ≤1000→9, ≤1200→10 and above→11, so 720 gives 8;
        // every branch overwrites this starting value.
        int dp = 11;
        if (width <= 480) {
            dp = 6;
        } else if (width <= 540) {
            dp = 7;
        } else if (width <= 800) {
            dp = 8;
        } else if (width <= 1000) {
            dp = 9;
        } else if (width <= 1200) {
            dp = 10;
        } else {
            dp = 11;
        }
        return dp;
    }
}

/*
 * Shared string codes in two series that reuse values: the first six, then order kinds reusing
 * "1", "2", "4", "6". Also holds "5" and "8", plus int codes 1–3 for the three platforms named in
 * the comment.
 */
package au.com.symevel.torvonex.contronller.status;

public class HbuyType {

    public static final String DISCOUNT = "1";
    public static final String REMISSION = "2";
    public static final String FULL_OFF = "3";
    public static final String AVAILABLE = "4";
    public static final String ALL = "5";
    public static final String NO_USER = "6";
    /**
     * These values repeat codes from the first series, so compare only against constants from the
     * same series.
     */
    public static final String TRANSPORT_ORDER = "1";
    public static final String BEHALF_ORDER = "2";
    public static final String ZIYING_ORDER = "4";
    public static final String TICKET_ORDER = "6";

    public static final String TO_PAY_ORDER = "5";
    public static final String  VISA = "8";

    /**
     *  type = 1 淘宝
     *  type = 2 天猫
     *  type = 3 京东
     */
    public static final int taobao = 1;
    public static final int tianmao = 2;
    public static final int jingdong = 3;



}

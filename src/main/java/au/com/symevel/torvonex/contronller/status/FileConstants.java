/*
 * Dot-prefixed file names for two per-user cart-count cache files.
 */
package au.com.symevel.torvonex.contronller.status;

public class FileConstants {

    public static final String daifu_cart_count = ".daifu_list";
    //用户购物车数量
    public static final String daigou_cart_count = ".daigou_list";
}

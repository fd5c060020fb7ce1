/*
 * Two-method callback: a position with a boolean, and a position with a number.
 */
package au.com.symevel.torvonex.contronller.listener;

/**
 * 类功能：选择商品监听接口
 */
public interface OnSelectShop {
    void isSelect(int position,boolean check);
    void positionAndSum(int position,int num);
}

/*
 * Callback interface passing two ints, a number and a position, in one call.
 */
package au.com.symevel.torvonex.contronller.listener;

/**
 * 类功能：商品数量编辑监听接口
 */
public interface OnNumChangeListener {
    void OnNumChanged(int num,int position);
}

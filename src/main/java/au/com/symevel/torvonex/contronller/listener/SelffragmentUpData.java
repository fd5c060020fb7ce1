/*
 * Callback interface passing two Strings, UpData and order, through one same-named method.
 */
package au.com.symevel.torvonex.contronller.listener;

//更新当前页面接口
public interface SelffragmentUpData {
    void    SelffragmentUpData(String UpData,String order);
}

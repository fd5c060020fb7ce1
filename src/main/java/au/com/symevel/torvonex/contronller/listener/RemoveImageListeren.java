/*
 * Callback interface whose one method receives an int position to act on.
 */
package au.com.symevel.torvonex.contronller.listener;

public interface RemoveImageListeren {
    //删除考拉图片接口
    void removeImaget(int position);
}

/*
 * Two-method callback: one method takes a content String, the other an id String.
 */
package au.com.symevel.torvonex.contronller.listener;

public interface OnItemSubClicked {
    public void onItemSubClicked(String content);
    public void onDeleteSub(String id);
}

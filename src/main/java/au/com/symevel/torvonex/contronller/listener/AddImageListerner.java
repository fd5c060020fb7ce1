/*
 * Callback interface whose one method receives an int position from its caller.
 */
package au.com.symevel.torvonex.contronller.listener;

public interface AddImageListerner {
    void addOrLookImaget(int position);
}

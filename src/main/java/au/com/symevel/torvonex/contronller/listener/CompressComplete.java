/*
 * Callback interface whose one method, named like the interface, receives a File.
 */
package au.com.symevel.torvonex.contronller.listener;

import java.io.File;

public interface CompressComplete {
    public void CompressComplete(File file);
}

/*
 * Callback interface passing an int count and a File through one method.
 */
package au.com.symevel.torvonex.contronller.listener;

import java.io.File;

public interface ImgComplete {
    public void CompressComplete(int ImgCount, File file);
}

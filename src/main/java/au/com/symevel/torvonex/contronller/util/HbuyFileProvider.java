/*
 * Subclasses androidx FileProvider without adding any behaviour.
 */
package au.com.symevel.torvonex.contronller.util;

import androidx.core.content.FileProvider;

public class HbuyFileProvider extends FileProvider {

}

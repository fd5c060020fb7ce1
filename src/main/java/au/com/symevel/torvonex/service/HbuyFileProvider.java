/*
 * Subclasses FileProvider unchanged, giving the app a distinct provider class name.
 */
package au.com.symevel.torvonex.service;

import androidx.core.content.FileProvider;

public class HbuyFileProvider extends FileProvider {
}

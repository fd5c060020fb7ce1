/*
 * Applies the in-app language choice stored through SharedUtils to a context's resources,
 * switching their locale to Chinese, English or the device default.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class SystemTool {

    /**
     * Applies the language chosen in the settings (SharedUtils "language": "0" Chinese, the
     * default, "1" English, anything else the system's) to the context's resources.
     */
    public static void SettingSystemLanguage(Context context) {
        String language = SharedUtils.getString(context, "language", "0");
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        if ("0".equals(language)) {
            config.locale = Locale.CHINESE;
        } else if ("1".equals(language)) {
            config.locale = Locale.ENGLISH;
        } else {
            config.locale = Locale.getDefault();
        }
        // updateConfiguration changes only this context's resources; views already inflated keep
        // their text until they are built again, so call this before inflating.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

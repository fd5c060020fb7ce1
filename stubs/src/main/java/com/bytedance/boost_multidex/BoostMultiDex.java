// Stand-in for BoostMultiDex (com.bytedance.boost_multidex): nothing to do, the JVM build has no secondary dex files to load.
package com.bytedance.boost_multidex;

import android.content.Context;

public final class BoostMultiDex {
    /** No-op: the classes are on one class path, so there is no multidex to install. */
    public static void install(Context context) {
    }
}

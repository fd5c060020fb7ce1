/*
 * Holds an update prompt's texts and link; create() is the only way to build one, and
 * versionBundle itself is never replaced.
 */
package au.com.symevel.torvonex.model

import android.os.Bundle

/**
 * Texts of the update dialog; versionBundle carries "force" and "versionName".
 */
class UIData private constructor() {
    var title: String? = null
    var content: String? = null
    var downloadUrl: String? = null
    val versionBundle = Bundle()

    companion object {
        @JvmStatic
        fun create() = UIData()
    }
}

/*
 * Wraps a single CommonVersion in a property named android.
 */
package au.com.symevel.torvonex.model

data class AndroidVersion(val android: CommonVersion)

/*
 * Version record whose versionName defaults to 4.0.7 when the constructor omits it.
 */
package au.com.symevel.torvonex.model

data class CommonVersion(
    val downLoad: String,
    val isForce: Boolean?,
    val log: String,
    val v: Int,
    val versionName: String = "4.0.7",
)

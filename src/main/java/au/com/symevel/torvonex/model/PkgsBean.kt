/*
 * Immutable package record in which only the id and mail number are non-null.
 */
package au.com.symevel.torvonex.model

data class PkgsBean(
        val packageId: String,
        val mailNo: String,
        val mailIcon: String?,
        val packageContent: String?,
        val arrivePay: Double?
)

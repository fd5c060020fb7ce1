/*
 * Holds one brand record; logo and big picture may be null.
 */
package au.com.symevel.torvonex.model

data class BrandList(
    val id: Long,
    val name: String,
    val logo: String?,
    val bigPic: String?,
)

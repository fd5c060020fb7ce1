/*
 * Holds one required specValue with an optional, nullable specValueId.
 */
package au.com.symevel.torvonex.model

data class GoodsSpecValueInfo(
    val specValue: String,
    val specValueId: String?
)

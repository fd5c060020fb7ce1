/*
 * Pairs a skuId with a buyNum; both are nullable strings, so a count is unparsed.
 */
package au.com.symevel.torvonex.model

data class GoodsBean(
    val buyNum: String?,
    val skuId: String?
)

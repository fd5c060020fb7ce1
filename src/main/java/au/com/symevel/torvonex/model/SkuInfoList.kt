/*
 * Holds one SKU's prices, stock and sales under a goodsId, with specValueId listing its spec value
 * ids as strings.
 */
package au.com.symevel.torvonex.model

data class SkuInfoList(
        val goodsId: Int,
        val num: Int,
        val oriPrice: Double,
        val price: Double,
        val salePrice: Double,
        val sales: Int,
        val skuId: Int,
        val specValueId: List<String>,
        val stock: Int,
        val integral: String,
)

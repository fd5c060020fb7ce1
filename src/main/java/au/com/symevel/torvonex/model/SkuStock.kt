/*
 * Immutable record of one SKU's stock counts, prices, product link, code and image.
 */
package au.com.symevel.torvonex.model

data class SkuStock(
    val id: Int,
    val lockStock: Int,
    val lowStock: Int,
    val pic: String,
    val price: Int,
    val productId: Int,
    val promotionPrice: Int,
    val sale: Int,
    val skuCode: String,
    val spData: String,
    val stock: Int
)

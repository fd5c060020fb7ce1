/*
 * Bundles one product with its brand, coupons, attributes, reductions, ladders and SKU stock as a
 * single immutable value.
 */
package au.com.symevel.torvonex.model

data class ProduceDetailBean(
        val brand: Brand,
        val couponList: List<Coupon>,
        val product: RecommendProductList,
        val productAttributeList: List<ProductAttribute>,
        val productAttributeValueList: List<ProductAttributeValue>,
        val productFullReductionList: List<ProductFullReduction>,
        val productLadderList: List<ProductLadder>,
        val skuStockList: List<SkuStock>
)

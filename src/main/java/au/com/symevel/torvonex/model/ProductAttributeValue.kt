package au.com.symevel.torvonex.model

/**
 * Links one string value to an attribute and a product through their integer ids.
 */
data class ProductAttributeValue(
        val id: Int,
        val productAttributeId: Int,
        val productId: Int,
        val value: String
)

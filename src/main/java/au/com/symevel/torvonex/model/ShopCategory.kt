package au.com.symevel.torvonex.model

/**
 * One mall category of commodity/category/{categoryParentId}; selected is set by the screen, not sent.
 */
data class ShopCategory(
    val categoryId: Long,
    val categoryName: String?,
    var selected: Boolean = false
)

/*
 * Immutable attribute definition that holds its id, name and category id, with types and statuses
 * coded as integers.
 */
package au.com.symevel.torvonex.model

data class ProductAttribute(
        val filterType: Int,
        val handAddStatus: Int,
        val id: Int,
        val inputList: String,
        val inputType: Int,
        val name: String,
        val productAttributeCategoryId: Int,
        val relatedStatus: Int,
        val searchType: Int,
        val selectType: Int,
        val sort: Int,
        val type: Int
)

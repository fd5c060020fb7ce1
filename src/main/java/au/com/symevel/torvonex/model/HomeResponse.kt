/*
 * Wraps a non-null brandList holding BrandList values.
 */
package au.com.symevel.torvonex.model

data class HomeResponse(
    val brandList: List<BrandList>
)

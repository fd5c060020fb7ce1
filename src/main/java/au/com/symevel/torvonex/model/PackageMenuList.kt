/*
 * Groups package records under one id, with a select-all flag.
 */
package au.com.symevel.torvonex.model

data class PackageMenuList(
    val id: String?,
    var pkageList: List<PackageList>,
    var isCheckAll: Boolean = false
)

/*
 * One specification's id, name, note and its list of value entries.
 */
package au.com.symevel.torvonex.model

data class SpecBean(
    val goodsSpecValueInfos: List<GoodsSpecValueInfo>,
    val note: String,
    val specId: Int,
    val specName: String
)

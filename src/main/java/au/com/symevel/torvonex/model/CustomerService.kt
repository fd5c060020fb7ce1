/*
 * Holds one customer-service agent's profile; every field except whidId may be null.
 */
package au.com.symevel.torvonex.model

data class CustomerService(
    val kfId: String?,
    val kfName: String?,
    val nickName: String?,
    val signature: String?,
    val avator: String?,//头像
    val avatars: String?,//头像
    val whidId: Int,
    val isLogin: Int?//在线状态 1在线 0离线
)

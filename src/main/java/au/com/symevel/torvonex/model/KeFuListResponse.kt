/*
 * Holds one list entry: nullable profile, login-status, numeric status, id and role fields.
 */
package au.com.symevel.torvonex.model

/**
 * isCheck alone is mutable, defaults to false, and takes part in equals and hashCode.
 */
data class KeFuListResponse(
    val kfId: String?,
    val kfName: String?,
    val nickName: String?,
    val kfAvator: String?,
    val avatars: String?,
    val signature: String?,
    val isLogin: String?,
    val isLoginStr: String?,
    val statusValue: String?,
    val status: Int?,
    val whId: Int?,
    val roleId: Int?,
    var isCheck: Boolean = false,
    val kfReply: String?
)

/*
 * Holds six nullable login strings, each defaulting to null, so any of them may be left out.
 */
package au.com.symevel.torvonex.model

data class LoginWX(
    val code: String? = null,
    val headimgurl: String? = null,
    val nickname : String?=null,
    val sex: String? = null,
    val type : String?=null,
    val unionid: String? = null,

    )

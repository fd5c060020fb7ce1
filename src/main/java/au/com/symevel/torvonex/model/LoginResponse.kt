/*
 * Holds user account, binding and profile fields plus tokens; every field is nullable except the
 * two Ints.
 */
package au.com.symevel.torvonex.model

/**
 * isWarehouseAgreement falls back to 0 when a constructor call omits it, while isFirstProfile has
 * no default and must always be passed.
 */
data class LoginResponse(
    val userId: String?,
    val uid: String?,
    val userName: String?,
    val userPhone: String?,
    val wxAccount: String?,
    val phoneCode: String?,
    val email: String?,
    val unionId: String?,
    val fbId: String?,
    val isBinding: Int?,
    val googleId: String?,
    val gender: Int?,
    val isFirstProfile: Int,
    val token: String?,
    val isWarehouseAgreement: Int = 0,
    val avator: String?,
    val wyImToken: String?
)

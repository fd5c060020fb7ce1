/*
 * Holds one user's account data from email registration or login as an immutable value of non-null
 * Strings, with data-class equals, hashCode, copy and toString over every field.
 */
package au.com.symevel.torvonex.model

/**
 * Flags such as isVip and isBinding are Strings, so callers compare text, not booleans.
 */
data class EmailRegisterLogin(
    val userId: String,
    val uId: String,
    val userName: String,
    val userPhone: String,
    val wxAccount: String,
    val phoneCode: String,
    val wyImToken: String,
    val countryId: String,
    val countryName: String,
    val city: String,
    val token: String,
    val loginTime: String,
    val email: String,
    val unionId: String,
    val kfId: String,
    val gender: String,
    val genderStr: String,
    val avator: String,
    val fbId: String,
    val googleId: String,
    val isVip: String,
    val isVipStr: String,
    val isFirstProfile: String,
    val isBinding: String,
    val isWarehouseAgreement: String,
    val birthday: String,
    val userSignature: String,
    val cityId: String,
    val areaId: String,
    val area: String,
    val isShowCreate: String,
    val vipName: String,
    val uid: String
)

package au.com.symevel.torvonex.model

/**
 *@info
 *用户余额
 *
 */
data class UserBlance(
    val from: String,
    val type: Int,
    val typeStr: String?,
    val inOut: String?,
    val money: Double,
    val time: String
)

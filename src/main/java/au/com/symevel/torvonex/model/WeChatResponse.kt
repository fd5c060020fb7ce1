package au.com.symevel.torvonex.model

/**
 *Describe ： 微信支付返回参数
 *
 */
data class WeChatResponse(
    val appId: String,
    val partnerId: String?,
    val packageStr: String?,
    val noncestr: String?,
    val timestamp: String?,
    val prepayId: String?,
    val sign: String
)

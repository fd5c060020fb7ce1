/*
 * Carries one order's number, content, amounts, payment and status codes, creation time and expiry
 * duration as an immutable value.
 */
package au.com.symevel.torvonex.model

/**
 * Fields without defaults, including every nullable one, must be passed by callers; numeric codes
 * default to zero.
 */
data class OrderInfo(
    val orderNo:String?,
    val orderContent:String?,
    val packagerFreeAmount:Double?,
    val kfFreeAmount:Double?,
    val totalAmount:Double?,
    val realAmount:Double?,
    val couponAmount:Double?,
    val couponId:Long = 0,
    val orderPayType:Int = 0,
    val status:Int = 0,
    val orderType:Int = 0,
    val preferentialMoney:Double = 0.0,//优惠券-
    val extraPay:Double = 0.0,//额外支付+
    val orderPayTypeStr:String?,
    val orderTypeStr:String?,
    val useBalance:Double = 0.0,
    val totalDiscountAmount:Double = 0.0,
    val useIntegral:Double = 0.0,
    val createTime:Long,
    val expireDuration:Long
)

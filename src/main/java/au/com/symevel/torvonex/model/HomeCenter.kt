/*
 * Carries counts and totals for one view, none nullable; userBalance is the only Double, and every
 * other field is an Int.
 */
package au.com.symevel.torvonex.model

data class HomeCenter(
    val packingNum: Int,
    val dealingNum: Int,
    val waitPayNum: Int,
    val validCouponNum: Int,
    val availableIntegral: Int,
    val userBalance: Double,
    val userExp: Int,
    val hpWaitNum: Int,
    val hpWaitCommitNum: Int,
    val hpWaitBuyNum: Int,
    val waitOrderNum: Int
)

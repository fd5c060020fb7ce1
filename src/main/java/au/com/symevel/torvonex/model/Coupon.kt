package au.com.symevel.torvonex.model

/**
 * Dates are kept as strings; nothing here parses or compares them.
 */
data class Coupon(//优惠券
    val amount: Int,
    val code: String,
    val count: Int,//数量
    val enableTime: String,//生效日期
    val endTime: String,//到期日期
    val id: Int,
    val memberLevel: Int,//用户等级
    val minPoint: Int,
    val name: String,
    val note: String,//备注
    val perLimit: Int,//每人可领取数量
    val platform: Int,//使用平台0 全部 1 移动 2 pc
    val publishCount: Int,//发行数量
    val receiveCount: Int,//已领取数量
    val startTime: String,//开始时间
    val type: Int,
    val useCount: Int,//已使用数量
    val useType: Int//可用类型  0 全场通用 1 指定分类可用 2 指定商品可用
)

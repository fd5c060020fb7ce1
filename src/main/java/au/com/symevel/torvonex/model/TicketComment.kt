package au.com.symevel.torvonex.model

/**
 * 工单评论
 */
data class TicketComment(
    val talfStar: String,              //服务态度
    val efficiencyStar: String,        //响应效率
    val overallStar: String?,           //总体评价
    val commentContent: String?,       //发表评论
    val commentTime: String,           //评论时间
)

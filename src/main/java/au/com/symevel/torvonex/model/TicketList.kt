/*
 * Holds one ticket's list entry, carrying status both as a Long code and as text.
 */
package au.com.symevel.torvonex.model

/**
 * Only leftTime is a var, so it can change after construction.
 */
data class TicketList (
        val ticketNo: String,//唯一编号
        val ticketList: String,
        val oriPkgIds: List<String>,//原单号
        val createTime: String,//创建工单时间
        val status: Long,//工单状态
        val localTime: Long?,
        var leftTime: Long,
        val kfUid: Int?,//客服UID
        val comUid: Int?,//公司UID
        val transferKfResponse: CustomerService?,//转移给其他客服的命令
        val packKfReposne: CustomerService?,
        val statusStr: String//工单状态
    )

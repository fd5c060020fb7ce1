/*
 * Bundles one ticket's details: waitOrderNum plus nullable original packages, packed boxes,
 * customer service, comment and ticket response.
 */
package au.com.symevel.torvonex.model

data class TicketInfo(
        val waitOrderNum: Int,
        val oriPackageResponses: List<PkgsBean>?,//原单包裹信息
        val packageResponses: List<PackingList>?,//合箱包裹信息
        val transferKfResponse: CustomerService?,//转接信息  需要赠送包裹另传客服信息
        val ticketCommentResponse: TicketComment?,//回访评论
        val packKfReposne: CustomerService?,
        val ticketResponse: TicketResponse?
)

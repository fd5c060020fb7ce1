package au.com.symevel.torvonex.model

/**
 * Step times are kept as nullable, unparsed strings; pictures must be non-null while attention may
 * be null.
 */
data class TicketResponse(
        val ticketNo: String,//唯一编号
        val ticketStatus: String,//工单状态
        val isComment: Int,//是否回评
        val ticketCreateTime: String?,//创建工单时间
        val dealTime: String?,//转仓工单时间
        val takeTime: String?,//生成单号时间
        val pictureTime: String?,//拍照时间
        val packTime: String?,//打包时间
        val choiceResponse: AddressListResponse?,//运寄地址信息
        val confirmTime: String?,//确认时间
        val attention: List<String>?,//注意事项
        val pictures: List<String>//仓库后台上传的图片
)

package com.jess.arms.bean

/**
 * 多运单查询时的公司选择
 */
data class BatchCarriersBean(
    val id:Int,
    val name:String,
    /**
     * 图片
     */
    var img :String="",
    /**
     * 表示是否选中
     */
    var isCheck:Boolean = false
)

package com.jess.arms.bean

/**
 * 包裹进度
 */
data class BaleInfoProgressBean(
    val title: String,
    val time: String
)

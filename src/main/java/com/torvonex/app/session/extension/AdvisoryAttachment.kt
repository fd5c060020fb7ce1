/*
 * Holds the business quote carried by an advisory message: image lists, money amounts and shipping
 * details that the parser fills in through Gson. packData returns an empty object, so it writes
 * none of these fields back out.
 */
package com.torvonex.app.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * @Description: 业务信息
 */
class AdvisoryAttachment : CustomAttachment(CustomAttachmentType.IM_ADVISORY) {
    val contentImg: MutableList<String> = mutableListOf()
    val weightImg: MutableList<String> = mutableListOf()
    val packageId: String? = null
    /**
     * Money amounts default to 0.0 when the JSON has no matching key.
     */
    val materialMoney: Double = 0.00
    val totalMoney: Double = 0.00
    val freightMoney: Double = 0.00
    val degaussingMoney: Double = 0.00
    val otherMoney: Double = 0.00
    val logisticsImg: String? = null
    val logistics: String? = null
    val volume: String? = null
    val weight: String? = null
    val receivingCountries: String? = null
    override fun packData(): JSONObject {
        return JSONObject()
    }
}

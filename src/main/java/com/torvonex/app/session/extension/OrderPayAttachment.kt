/*
 * Order-payment attachment whose packData returns a JSON object holding content, redPacketId and
 * title under keys with those same names.
 */
package com.torvonex.app.session.extension

import com.alibaba.fastjson.JSONObject

class OrderPayAttachment : CustomAttachment(CustomAttachmentType.IM_ORDER_PAY) {

    var title: String? = null
    var content: String? = null
    var redPacketId: String? = null
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(KEY_CONTENT, content);
        data.put(KEY_ID, redPacketId);
        data.put(KEY_TITLE, title);
        return data;
    }


    private val KEY_TITLE = "title"
    private val KEY_CONTENT = "content"

    private val KEY_ID = "redPacketId"
}

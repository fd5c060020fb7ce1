/*
 * Evaluation attachment whose packData puts rpContent under the key "data", so the text "ok"
 * yields {"data":"ok"}.
 */
package com.torvonex.app.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * @Description: 评价
 */
class EvaluationAttachment : CustomAttachment(CustomAttachmentType.IM_EVAIUTION) {
    var rpContent: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_TITLE] = rpContent
        return data
    }

    companion object {
        private val KEY_TITLE = "data"
    }
}

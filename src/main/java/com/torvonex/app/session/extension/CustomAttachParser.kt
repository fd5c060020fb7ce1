/*
 * Converts attachment JSON from the IM SDK into typed attachment objects, and builds the wrapper
 * JSON used for outgoing ones. packData produces {"type": n, "data": {...}} and leaves out "data"
 * when it is null. parse reads the integer "type" and lets Gson map the whole string onto the
 * matching class.
 */
package com.torvonex.app.session.extension

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jess.arms.utils.GsonUtils
import com.jess.arms.utils.LogUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

class CustomAttachParser : MsgAttachmentParser {

    companion object {
        private val KEY_TYPE = "type"
        private val KEY_DATA = "data"

        fun packData(type: Int, data: JSONObject?): String {
            val obj = JSONObject()
            obj[KEY_TYPE] = type
            if (data != null) {
                obj[KEY_DATA] = data
            }
            return obj.toJSONString()
        }
    }

    override fun parse(json: String): MsgAttachment? {
        var attachment: CustomAttachment? = null
        LogUtils.e(json)
        try {
            val obj = JSON.parseObject(json)

            // getInteger gives null when "type" is missing, and null matches no branch. For
            // example, {"type":19,...} selects SubmitPackageAttachment, and a type of 5 leaves the
            // attachment null.
            when (obj.getInteger(KEY_TYPE)) {
                // Gson receives the entire JSON string, so class fields are matched against
                // top-level keys rather than against the nested "data" object.
                CustomAttachmentType.IM_ORDER_BALE -> attachment = GsonUtils.fromJson(json, OrderAttachment::class.java)
                CustomAttachmentType.IM_PACK -> attachment = GsonUtils.fromJson(json, SubmitPackageAttachment::class.java)
                CustomAttachmentType.IM_ADVISORY -> attachment = GsonUtils.fromJson(json, AdvisoryAttachment::class.java)
                CustomAttachmentType.IM_EVAIUTION -> attachment = GsonUtils.fromJson(json, EvaluationAttachment::class.java)
                CustomAttachmentType.IM_ORDER_PAY -> attachment = GsonUtils.fromJson(json, OrderPayAttachment::class.java)
            }
        } catch (e: Exception) {
        }
        // An unknown type or malformed JSON gives no attachment.
        return attachment
    }

}

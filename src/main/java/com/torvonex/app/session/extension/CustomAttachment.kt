/*
 * Base class for custom IM attachments: subclasses give their type and fields, and toJson wraps
 * them through CustomAttachParser.
 */
package com.torvonex.app.session.extension

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * Base of the app's custom message cards. On the wire a card is {"type": type, "data": packData()}.
 */
abstract class CustomAttachment(val type: Int) : MsgAttachment {

    override fun toJson(send: Boolean): String {
        // The send flag is ignored, so the same JSON is produced for sending and for local
        // storage.
        return CustomAttachParser.packData(type, packData())
    }

    protected abstract fun packData(): JSONObject
}

/*
 * Custom attachment of type IM_PACK for handed-in parcels; its two text fields become the card's
 * data object.
 */
package com.torvonex.app.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * @Description: 提交包裹 (the parcels a user handed in, and the note to them)
 */
class SubmitPackageAttachment : CustomAttachment(CustomAttachmentType.IM_PACK) {
    var list: String? = null
    var note: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["list"] = list
        data["note"] = note
        return data
    }
}

/*
 * Packing-order attachment with string fields and an image list, which packData writes into one
 * JSON object. img goes under "imageUrl"; pkgNum and orderNo go under keys of their own names
 * through the constants; sensitive, title and content are also written under their own names.
 */
package com.torvonex.app.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * @Description: 打包单
 */
class OrderAttachment : CustomAttachment(CustomAttachmentType.IM_ORDER_BALE) {
    var pkgNum: String? = null
    var orderNo: String? = null
    var sensitive: String? = null
    var title: String? = null
    var content: String? = null
    var img: MutableList<String>? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_IMAGE_URL] = img
        data[KEY_ID] = pkgNum
        data[KEY_TITLE] = orderNo
        data["sensitive"] = sensitive
        data["title"] = title
        data[KEY_CONTENT] = content
        return data
    }


    companion object {
        private val KEY_TITLE = "orderNo"
        private val KEY_CONTENT = "content"
        private val KEY_IMAGE_URL = "imageUrl"
        private val KEY_ID = "pkgNum"
        private val LIST = "list"

    }
}

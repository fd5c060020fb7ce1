/*
 * Models one row of a sectioned image list, either a header carrying a group title or an image
 * row, and hands its URL to the picture library through ImageType.
 */
package com.jess.arms.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.luck.picture.lib.compress.ImageType

data class ImageListBean(
        /**
         * 分组标题
         */
        var title: String? = null,
        /**
         * 图片url
         */
        var imageUrl: String? = null,
        /**
         * 图片组url
         */
        val imageUrls:List<String>?=null,
        override val isHeader: Boolean = false,
        /**
         * 是否结束
         */
        var isEnd: Boolean = false,
        /**
         * 索引
         */
        val index:Int=0
) : SectionEntity, ImageType {

    override fun getImageType(): Int {
        // The type is fixed at 0 whatever the row holds.
        return 0
    }

    override fun getImagePath(): String {
        // A null or empty imageUrl yields "", so the non-null assertion runs only when a URL
        // exists.
        return if (TextUtils.isEmpty(imageUrl)) "" else imageUrl!!
    }

}

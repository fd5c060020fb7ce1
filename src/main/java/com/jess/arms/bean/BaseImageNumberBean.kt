package com.jess.arms.bean

import com.luck.picture.lib.compress.ImageType

data class BaseImageNumberBean(val number:Int, val imageUrl: String) : ImageType {
    override val imagePath: String
        get() = imageUrl
    /**
     * Every instance reports type code 5, and imagePath is just imageUrl.
     */
    override val imageType: Int
        get() = 5
}

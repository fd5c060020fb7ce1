/*
 * Exposes a stored image URL and numeric type through the picture library's ImageType interface,
 * returning both unchanged.
 */
package com.jess.arms.bean

import com.luck.picture.lib.compress.ImageType

data class BaseImageBean(val url:String, val type:Int) : ImageType {

    override fun getImageType(): Int {
        return type
    }

    override fun getImagePath(): String {
        return url
    }

}

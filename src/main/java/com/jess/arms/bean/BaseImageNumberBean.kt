/*
 * Exposes a numbered image URL as an ImageType whose path is the URL and whose type is always 5.
 */
package com.jess.arms.bean

import com.luck.picture.lib.compress.ImageType

data class BaseImageNumberBean(val number:Int, val imageUrl: String) : ImageType {
    override fun getImagePath(): String = imageUrl
    override fun getImageType(): Int = 5
}

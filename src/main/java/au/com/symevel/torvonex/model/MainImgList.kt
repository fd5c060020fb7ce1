/*
 * Holds an image entry: the path is fixed, while the width and height are mutable strings.
 */
package au.com.symevel.torvonex.model

data class MainImgList(
    var height: String,
    val path: String,
    var width: String
)

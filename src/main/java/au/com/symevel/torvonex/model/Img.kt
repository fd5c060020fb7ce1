/*
 * Holds a nullable path, with height and width as non-null strings.
 */
package au.com.symevel.torvonex.model

data class Img(
    val height: String,
    val path: String?,
    val width: String
)

/*
 * Immutable wrapper holding exactly one non-null image string value.
 */
package au.com.symevel.torvonex.model

data class CommonResponse(
    val image: String,
)

/*
 * Holds a key-value pair with a note; all three strings are required and non-null.
 */
package au.com.symevel.torvonex.model

data class Mall(
    val key: String, val value: String,
    val note: String
)

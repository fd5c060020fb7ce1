/*
 * Pairs a string k with a string v; neither may be null.
 */
package au.com.symevel.torvonex.model

data class ParamsBean(
    val k: String,
    val v: String
)

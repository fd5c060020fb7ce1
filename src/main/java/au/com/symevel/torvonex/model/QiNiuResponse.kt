/*
 * Immutable holder of four strings (ak, sk, bucket and url), with generated equality and copy.
 */
package au.com.symevel.torvonex.model

data class QiNiuResponse(
        val ak: String,
        val sk: String,
        val bucket: String,
        val url: String)

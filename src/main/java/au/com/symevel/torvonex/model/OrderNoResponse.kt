/*
 * Holds an order number with two payment flags, both false unless supplied.
 */
package au.com.symevel.torvonex.model

data class OrderNoResponse(
    val orderNo:String,
    val isPay:Boolean = false,
    val pay:Boolean = false
)

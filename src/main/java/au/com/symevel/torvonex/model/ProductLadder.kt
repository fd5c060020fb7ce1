/*
 * Immutable holder of count, discount and price Int values, tied to an id and productId.
 */
package au.com.symevel.torvonex.model

data class ProductLadder(
        val count:Int,
        val discount:Int,
        val id:Int,
        val price:Int,
        val productId:Int
)

/*
 * Immutable holder of four Int values: a fullPrice and reducePrice, plus an id and productId.
 */
package au.com.symevel.torvonex.model

data class ProductFullReduction(
        val fullPrice:Int,
        val id:Int,
        val productId:Int,
        val reducePrice:Int)

/*
 * Holds an integer order status, which is 0 when not supplied.
 */
package com.torvonex.app.bean

data class OrderStatus(
    val status: Int = 0
)

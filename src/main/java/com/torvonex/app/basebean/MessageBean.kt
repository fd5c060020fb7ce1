/*
 * Immutable value holder carrying a single integer that defaults to zero.
 */
package com.torvonex.app.basebean

data class MessageBean (val int: Int=0)

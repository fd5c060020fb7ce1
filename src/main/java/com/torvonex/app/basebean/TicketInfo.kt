/*
 * Wraps an optional TicketResponse; the field may be null.
 */
package com.torvonex.app.basebean

data class TicketInfo (
    val ticketResponse: TicketResponse?
)

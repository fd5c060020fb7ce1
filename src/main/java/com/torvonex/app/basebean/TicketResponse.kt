/*
 * Immutable holder for a ticket status string that cannot be null.
 */
package com.torvonex.app.basebean

data class TicketResponse(
    val ticketStatus: String,
)

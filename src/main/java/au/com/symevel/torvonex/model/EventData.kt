/*
 * Pairs an event name with its data; either may be null.
 */
package au.com.symevel.torvonex.model

data class EventData(
    val name : String?,
    val data : String?
)

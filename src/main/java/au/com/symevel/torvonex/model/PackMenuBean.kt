/*
 * Pairs a menu entry's name, content and integer images value with its EventData.
 */
package au.com.symevel.torvonex.model

data class PackMenuBean (
    val name:String,
    val content:String,
    val images:Int,
    val eventData: EventData
)

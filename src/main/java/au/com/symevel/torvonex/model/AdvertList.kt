/*
 * Holds one advert: its id, topic, type, target id, display URL and jump URL.
 */
package au.com.symevel.torvonex.model

data class AdvertList(
    val advertId: String?,
    val topicName: String?,
    val type: Int?,
    val propTargetId: Long,
    val showUrl: String?,
    val jumpUrl: String?,
)

/*
 * Describes one home-page entry: names, three image strings, an EventData and a categoryId, all
 * nullable.
 */
package au.com.symevel.torvonex.model

data class HomePageLevel(
    val name: String?,
    val en: String?,
    val iconImg: String?,
    val event: EventData?,
    val categoryName: String?,
    val adImg: String?,
    val tagImg: String?,
    val categoryId: Long?
)

/*
 * Holds a brand's name, logo, story, status flags, sort order and product and comment counts;
 * every field is non-null.
 */
package au.com.symevel.torvonex.model

data class Brand(
    val bigPic: String,
    val brandStory: String,
    val factoryStatus: Int,
    val firstLetter: String,
    val id: Int,
    val logo: String,
    val name: String,
    val productCommentCount: Int,
    val productCount: Int,
    val showStatus: Int,
    val sort: Int
)

package au.com.symevel.torvonex.model

/**
 *Describe ：版本信息
 *
 */
data class Version(
    val id: String,
    val appType: String,
    val appTypeValue: String,
    val type: String,
    val typeValue: String,
    val version: String,
    val versionCode: Int,
    val url: String,
    val content: String,
    val createTime: String
)

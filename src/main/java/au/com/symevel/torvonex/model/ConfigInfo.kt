/*
 * Carries a single non-null configuration value, the kfWechatAccount string.
 */
package au.com.symevel.torvonex.model

data class ConfigInfo(
    val kfWechatAccount: String,
)

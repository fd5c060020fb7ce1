package au.com.symevel.torvonex.model

//数据类：动态页面配置数据类
data class DynamicConfig(
    val page:String?,
    val title:String?,
    val dynamicTime:String?,
    val dynamicInfo:String?,
    val dynamicTitle:String?
)

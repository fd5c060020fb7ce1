package au.com.symevel.torvonex.model

//邮箱注册结果
data class EmailRegister(
    val code:String,
    val msg:String,
    val result:String,
    val success:String
)

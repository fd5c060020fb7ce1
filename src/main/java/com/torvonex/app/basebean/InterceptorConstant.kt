/*
 * Holds the name, priority and extras values for a login interceptor.
 */
package com.torvonex.app.basebean

object InterceptorConstant {
    const val LOGIN_NAME = "LoginInterceptor"
    const val LOGIN_PRIORITY = 1
    const val LOGIN_EXTRAS = 0x0020
}

/*
 * Generic request wrapper holding optional data, with id defaulting to "0".
 */
package com.torvonex.app.basebean.request

class BaseRequestBean <T>{

    var data: T? = null

    var id: String = "0"
}

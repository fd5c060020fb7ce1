/*
 * Extends BaseHttpResponse with a nullable paged-list result holding page counters and an item
 * list.
 */
package com.torvonex.app.basebean

class BaseListResponse<M> : BaseHttpResponse(){
    var result : ListDataBean<M>?=null
    class ListDataBean<M>{
        var pageSize:Int=0
        var pageNum:Int=0
        var allRecord:Int=0
        var allPage:Int=0
        var list:MutableList<M>?=null
    }
}

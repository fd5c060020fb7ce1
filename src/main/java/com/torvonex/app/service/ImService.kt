/*
 * Retrofit declarations for the customer-service menus, messages, ticket item details and package
 * lookup. Each call returns an RxJava Observable that performs the request when subscribed and
 * emits the converted response. Paths that begin with "/" resolve from the host root, while the
 * others resolve relative to the base URL's path.
 */
package com.torvonex.app.service

import com.torvonex.app.basebean.BaseHttpResponse
import com.torvonex.app.basebean.BaseResponse
import com.torvonex.app.basebean.TicketInfo
import com.torvonex.app.bean.KfuMenuResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ImService {

    @GET("/Common/kf_menu")
    fun getCommonKfMenu(): Observable<BaseResponse<List<KfuMenuResponse>>>

    @GET("user/kefu/menu-nav")
    fun getKfGroup(): Observable<BaseResponse<List<KfuMenuResponse>>>

    @GET("/message/getmessage")
    fun getMessage(): Observable<BaseHttpResponse>

    /**
     * ticketNo is URL-encoded and substituted into the path, so "A1" requests ticket/A1/detail.
     */
    @GET("ticket/{ticketNo}/detail")
    fun getTicketGetitem(@Path("ticketNo") ticketNo: String): Observable<BaseResponse<TicketInfo>>//物品明细

    /**
     * The map is serialized as the request body by the converter configured on the Retrofit
     * instance.
     */
    @PUT("ticket/confirm")
    fun ticketConfirm(@Body map: HashMap<String, String?>): Observable<BaseHttpResponse>//确认物品明细

    /**
     * The argument is sent as the "id" query parameter, giving package/getitem?id=value.
     */
    @GET("package/getitem")
    fun packageGetItem(@Query("id") no: String): Observable<BaseHttpResponse>
}

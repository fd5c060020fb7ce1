/*
 * MVP contract for the message screens. View receives the common customer-service menu list, which
 * may be null. Model exposes Observable requests for the common menu, customer-service groups,
 * ticket lookup and confirmation, and messages, each wrapped in a response type.
 */
package com.torvonex.app.fragment.cache

import com.torvonex.app.basebean.BaseHttpResponse
import com.torvonex.app.basebean.BaseResponse
import com.torvonex.app.basebean.TicketInfo
import com.torvonex.app.bean.KfuMenuResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MessageCache {

    interface View : IView {
        fun setCommonKfMenuList(data: List<KfuMenuResponse>?)
    }

    interface Model : IModel {
        fun getCommonKfMenu(): Observable<BaseResponse<List<KfuMenuResponse>>>
        fun getKfGroup(): Observable<BaseResponse<List<KfuMenuResponse>>>
        /**
         * Looks up one ticket by its number string. ticketConfirm accepts a nullable number.
         */
        fun getTicketGetitem(no: String): Observable<BaseResponse<TicketInfo>>
        fun ticketConfirm(no: String?): Observable<BaseHttpResponse>
        fun getMessage(): Observable<BaseHttpResponse>
    }

}

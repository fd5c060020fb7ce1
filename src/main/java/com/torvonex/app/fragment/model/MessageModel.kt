/*
 * Supplies the message fragment's presenter with its network calls. Each method obtains the
 * ImService Retrofit interface from the repository manager and returns that Observable as it is,
 * so the caller chooses the threading and owns the subscription. Only ticketConfirm changes its
 * input, wrapping the number in a request map.
 */
package com.torvonex.app.fragment.model

import com.torvonex.app.basebean.BaseHttpResponse
import com.torvonex.app.basebean.BaseResponse
import com.torvonex.app.basebean.TicketInfo
import com.torvonex.app.bean.KfuMenuResponse
import com.torvonex.app.fragment.cache.MessageCache
import com.torvonex.app.service.ImService
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Scoped to the fragment, so one instance is shared by everything injected within that fragment's
 * component.
 */
@FragmentScope
class MessageModel @Inject constructor(iRepositoryManager: IRepositoryManager) : BaseModel(iRepositoryManager), MessageCache.Model {

    /**
     * 信息
     */
    override fun getMessage(): Observable<BaseHttpResponse> {
        return mRepositoryManager.obtainRetrofitService(ImService::class.java).getMessage()
    }

    /**
     * getKfGroup and getCommonKfMenu return the same response type, but only getKfGroup's result
     * is forwarded to the view by the presenter.
     */
    override fun getKfGroup(): Observable<BaseResponse<List<KfuMenuResponse>>> {
        return mRepositoryManager.obtainRetrofitService(ImService::class.java).getKfGroup()
    }

    override fun getCommonKfMenu(): Observable<BaseResponse<List<KfuMenuResponse>>> {
        return mRepositoryManager.obtainRetrofitService(ImService::class.java).getCommonKfMenu()
    }

    override fun ticketConfirm(no: String?): Observable<BaseHttpResponse> {
        // The single key ticketNo carries the number, and a null no is stored as a null map value
        // rather than being left out.
        val map = HashMap<String, String?>()
        map["ticketNo"] = no
        return mRepositoryManager.obtainRetrofitService(ImService::class.java).ticketConfirm(map)
    }

    override fun getTicketGetitem(no: String): Observable<BaseResponse<TicketInfo>> {
        return mRepositoryManager.obtainRetrofitService(ImService::class.java).getTicketGetitem(no)
    }


}

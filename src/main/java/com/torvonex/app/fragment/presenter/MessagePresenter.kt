/*
 * Drives the message fragment. Each method subscribes to a MessageCache.Model call on the io
 * scheduler, delivers results on the main thread, and binds the stream to the view's lifecycle so
 * it is dropped when the view goes away. Errors go through the injected RxErrorHandler. The two
 * ticket methods also write an orderType marker into an IM message's local extension, save it
 * through the NIM MsgService and then refresh that row in the MsgAdapter. rxErrorHandler is
 * field-injected, so injection must finish before any of these methods runs.
 */
package com.torvonex.app.fragment.presenter

import com.torvonex.app.basebean.BaseHttpResponse
import com.torvonex.app.basebean.BaseResponse
import com.torvonex.app.basebean.TicketInfo
import com.torvonex.app.bean.KfuMenuResponse
import com.torvonex.app.fragment.cache.MessageCache
import com.torvonex.app.session.extension.OrderAttachment
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class MessagePresenter @Inject constructor(model: MessageCache.Model, view: MessageCache.View) :
    BasePresenter<MessageCache.Model, MessageCache.View>(model, view) {

    @Inject
    lateinit var rxErrorHandler: RxErrorHandler

    /**
     * 信息
     */
    fun getMessage() {
        mModel.getMessage()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseHttpResponse>(rxErrorHandler, mRootView) {
                override fun onSuccess(data: BaseHttpResponse?) {

                }
            })
    }

    fun getCommonKfGroup() {
        mModel.getKfGroup().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<KfuMenuResponse>>>(rxErrorHandler, mRootView) {
                override fun onSuccess(data: BaseResponse<List<KfuMenuResponse>>?) {
                    // Only the result list is passed on, so a null response or a null result
                    // reaches the view as null.
                    mRootView.setCommonKfMenuList(data?.result)
                }
            })
    }

    fun getCommonKfMenu() {
        mModel.getCommonKfMenu().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<KfuMenuResponse>>>(rxErrorHandler, mRootView) {
                override fun onSuccess(data: BaseResponse<List<KfuMenuResponse>>?) {

                }
            })
    }


    fun ticketConfirm(adapter: MsgAdapter, message: IMMessage, position: Int) {
        // The cast requires the message to carry an OrderAttachment, because any other attachment
        // throws here before the request starts; orderNo is the number sent to the model.
        val custom = message.attachment as OrderAttachment
        mModel.ticketConfirm(custom.orderNo)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseHttpResponse>(rxErrorHandler, mRootView) {
                override fun onSuccess(data: BaseHttpResponse?) {
                    // On success, orderType "2" replaces the message's whole local extension map,
                    // and the change is saved through MsgService.
                    val map = HashMap<String, Any>(1)
                    map["orderType"] = "2"
                    message.localExtension = map
                    NIMClient.getService(MsgService::class.java).updateIMMessage(message)

                    // A position equal to dataSize is one past the last index, so the last row is
                    // refreshed instead. For example, with dataSize 5, position 5 refreshes index
                    // 4, while position 3 refreshes index 3.
                    if (position == adapter.dataSize) {
                        adapter.notifyItemChanged(adapter.dataSize - 1)
                    } else {
                        adapter.notifyItemChanged(position)
                    }
                }
            })
    }

    fun getTicketGetitem(order: String, message: IMMessage, adapter: MsgAdapter, position: Int) {
        mModel.getTicketGetitem(order).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<TicketInfo>>(rxErrorHandler, mRootView, false) {
                override fun onSuccess(data: BaseResponse<TicketInfo>?) {
                    // Nothing happens unless the response, its result, ticketResponse and
                    // ticketStatus are all non-null, so a partial response leaves the message's
                    // extension as it was.
                    data?.let {
                        val result = it.result
                        val ticketResponse = result?.ticketResponse
                        ticketResponse?.ticketStatus?.let { ticketStatus ->
                            when (ticketStatus) {
                                "3" -> {
                                    val map = HashMap<String, Any>(1)
                                    map["orderType"] = "1"
                                    message.localExtension = map
                                    NIMClient.getService(MsgService::class.java).updateIMMessage(message)

                                    if (position == adapter.dataSize) {
                                        adapter.notifyItemChanged(adapter.dataSize - 1)
                                    } else {
                                        adapter.notifyItemChanged(position)
                                    }
                                }

                                else -> {
                                    val map = HashMap<String, Any>(1)
                                    map["orderType"] = "2"
                                    message.localExtension = map
                                    NIMClient.getService(MsgService::class.java).updateIMMessage(message)
                                    // Refreshes the row using the same rule as above, where a
                                    // position equal to dataSize maps to the last index.
                                    if (position == adapter.dataSize) {
                                        adapter.notifyItemChanged(adapter.dataSize - 1)
                                    } else {
                                        adapter.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }
}

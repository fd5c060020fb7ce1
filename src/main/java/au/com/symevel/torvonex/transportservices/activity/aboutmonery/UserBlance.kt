/*
 * Shows a paged history of balance entries from balanceLogList. Pull-to-refresh reloads from the
 * first page, and the adapter's load-more module fetches later pages. The page counter numger is
 * shared state: the load-more listener increments it, the refresh listener resets it to 1, and
 * both then call initData. onSuccess reads numger to decide whether to replace or append.
 * initData(savedInstanceState) attaches the adapter and sends the first request, and initView adds
 * a chat button and the refresh handler. The nested adapter turns each entry's numeric type into a
 * fixed label and a second descriptive line.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.model.UserBlance as UserBlanceBean
import com.torvonex.app.basebean.BaseListResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewActivity
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserBlance : BaseViewActivity() {


    /**
     * Page requested by the next initData call. It must be set before that call, because onSuccess
     * compares against it once the response arrives.
     */
    var numger = 1
    /**
     * Built on first access; the load-more listener is registered here, so it is in place before
     * the adapter is attached.
     */
    private val blanceAdapter by lazy {
        UserBlanceAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                // Incremented before the request, so onSuccess treats the response as a later page
                // and appends it.
                numger++
                initData()
            }
        }
    }



    override fun initData(savedInstanceState: Bundle?) {
        // The layout manager and adapter are set before the first request, so the first response
        // has a list to fill.
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = blanceAdapter
        initData()
    }

     fun initData() {
        ArmsUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .obtainRetrofitService(ApiServier::class.java)
            .balanceLogList(numger)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(this as IView))
            .subscribe(object :
                BaseHttpErrorHandleSubscriber<BaseListResponse<UserBlanceBean>?>(this) {
                override fun onSuccess(data: BaseListResponse<UserBlanceBean>?) {
                    // Page 1 replaces the list, which clears entries from earlier loads after a
                    // refresh. Any other page appends and relies on both result and list being
                    // non-null.
                    if (numger==1){
                        blanceAdapter.setNewInstance(data?.result?.list?.toMutableList())
                    }else{
                        blanceAdapter.addData(data!!.result!!.list!!)
                    }
                    // Load-more end is signalled with false while allPage exceeds the current
                    // page, and with true otherwise, including a null result. Example: allPage 3
                    // with numger 2 passes false, and after the next load numger 3 passes true.
                    if (data!!.result != null && data.result!!.allPage>numger){
                        ArmsUtils.adapterLoadMoreEnd(blanceAdapter,false)
                    }else{
                        ArmsUtils.adapterLoadMoreEnd(blanceAdapter,true)
                    }
                }
            })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_user_blance
    }

    override fun getTopBarTitle(): String {
        return "\u4f59\u989d\u660e\u7ec6"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Adds a top-bar button whose click calls AppUtils.goChat with this activity.
        qmuiTopBarLayout.addRightImageButton(R.mipmap.icon_kefu_w,R.id.topbar_right_button).setOnClickListener {
            AppUtils.goChat(this)
        }

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before initData, so the response replaces the list instead of being
                // appended; the indicator closes after 500 ms whatever the request does.
                numger = 1
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishRefresh(500)
                initData()
            }
        })
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // With the refresh layout's own load-more off, paging is handled only by the adapter's
        // LoadMoreModule.
        smartRefreshLayout!!.setEnableLoadmore(false)
    }
    /**
     * Binds one balance entry per row. Declaring LoadMoreModule gives the adapter the
     * loadMoreModule used above, and the null initial data leaves the list empty until the first
     * setNewInstance.
     */
    class UserBlanceAdapter : BaseQuickAdapter<UserBlanceBean, BaseViewHolder>(R.layout.balance_subsidiary_item,null),LoadMoreModule{

        override fun convert(holder: BaseViewHolder, item: UserBlanceBean) {
            // Sets the general fields first; the when below sets the label again, together with
            // the second line.
            holder.setText(R.id.user_blance_detail,item.typeStr)
                    .setText(R.id.user_blance_num,item.inOut+item.money)
                    .setText(R.id.user_blance_time,item.time)
            // Branches match by value, so their order does not matter, and any type without a
            // branch falls to else. Types 4, 5 and 8 show fixed text that leaves out item.from.
            when(item.type){
               0 -> {holder.setText(R.id.user_blance_detail,"\u7cfb\u7edf\u8ba2\u5355")
                     holder.setText(R.id.user_daigou_order,"\u8ba2\u5355ID\uff1a"+item.from)
               }
                1 -> {holder.setText(R.id.user_blance_detail,"\u5305\u88f9\u9000\u6b3e")
                      holder.setText(R.id.user_daigou_order,"\u5305\u88f9ID\uff1a"+item.from)
                }
                2 -> { holder.setText(R.id.user_blance_detail,"\u4ee3\u8d2d\u4eba\u5de5\u9000\u6b3e")
                       holder.setText(R.id.user_daigou_order,"\u4ee3\u8d2d\u8ba2\u5355\uff1a"+item.from)
                }
                3 -> {
                    holder.setText(R.id.user_blance_detail,"\u8f6c\u8fd0\u9000\u6b3e")
                    holder.setText(R.id.user_daigou_order,"\u8f6c\u8fd0\u8ba2\u5355\uff1a"+item.from)
                }
                4 -> {
                    holder.setText(R.id.user_blance_detail,"\u63d0\u73b0")
                    holder.setText(R.id.user_daigou_order,"\u5df2\u5b8c\u6210\u63d0\u73b0\u64cd\u4f5c")
                }
               -2 -> {
                   holder.setText(R.id.user_blance_detail,"\u4ee3\u8d2d\u673a\u5668\u9000\u6b3e")
                   holder.setText(R.id.user_daigou_order,"\u4ee3\u8d2d\u8ba2\u5355\uff1a"+item.from)
               }

                5 -> {
                    holder.setText(R.id.user_blance_detail,"\u6d3b\u52a8\u5956\u52b1")
                    holder.setText(R.id.user_daigou_order,"\u6d3b\u52a8\u5956\u52b1\u8d60\u9001\u4f59\u989d")
                }
                7 -> {
                    holder.setText(R.id.user_blance_detail,"\u5e97\u94fa\u5546\u54c1")
                    holder.setText(R.id.user_daigou_order,"\u5e97\u94fa\u5546\u54c1: "+item.from)
                }
                8 -> {
                    holder.setText(R.id.user_blance_detail,"\u5206\u9500\u5956\u52b1")
                    holder.setText(R.id.user_daigou_order,"\u5206\u9500\u5956\u52b1")
                }
                6 -> {
                    holder.setText(R.id.user_blance_detail,"\u5145\u7535\u5b9d")
                    holder.setText(R.id.user_daigou_order,"\u5145\u7535\u5b9d\u8ba2\u5355: "+item.from)
                }
                9 -> { holder.setText(R.id.user_blance_detail,"\u5230\u4ed8")
                    holder.setText(R.id.user_daigou_order,"\u673a\u7968\u8ba2\u5355"+item.from)
                }

                10 -> {
                    holder.setText(R.id.user_blance_detail,"\u673a\u7968\u9000\u6b3e")
                    holder.setText(R.id.user_daigou_order,"\u5230\u4ed8\u8ba2\u5355"+item.from)
                }
                else -> {
                    holder.setText(R.id.user_blance_detail,"\u5176\u4ed6")
                    holder.setText(R.id.user_daigou_order,"\u5176\u4ed6\u8ba2\u5355"+item.from)
                }
            }

        }
    }

}

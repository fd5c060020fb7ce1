/*
 * Shows a refreshable list of DynamicConfig entries fetched from the shipDynamic endpoint, with a
 * top bar that fades in as the app bar collapses. initView wires the collapse listener, the
 * pull-to-refresh handler and the RecyclerView to a lazily created DynamicAdapter.
 * initData(savedInstanceState) sends the first request, and each later pull sends it again. Every
 * response, initial or refreshed, replaces the adapter's whole list.
 */
package au.com.symevel.torvonex.transportservices.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.adapter.DynamicAdapter
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.loginregister.BaseActivity
import au.com.symevel.torvonex.model.DynamicConfig
import com.torvonex.app.basebean.BaseResponse
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DynamicActivity : BaseActivity() {

    private var pageNum = 1

    /**
     * Created on first access; this one instance is attached to the RecyclerView and receives
     * every response.
     */
    private  val dynamicAdapter by lazy {
        DynamicAdapter()
    }

    /**
     * Framework entry point that delegates to the private no-argument overload, which the refresh
     * listener also calls.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initData()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_dynamic
    }

    override fun getTopBarTitle(): String {
        return "\u822a\u8fd0\u52a8\u6001"
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, findViewById<Toolbar>(R.id.titlebar))
        ImmersionBar.setTitleBar(this, findViewById<QMUILinearLayout>(R.id.backLayout))
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout!!.addOnOffsetChangedListener(object : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so negating gives a distance from 0 up to totalScrollRange.
                var verticalOffset = offset
                verticalOffset *= -1
                // Fade the top bar in over the first half of the collapse range
                var alpha = verticalOffset / appBarLayout!!.totalScrollRange.toFloat() * 2
                // Example: totalScrollRange 400 and offset -100 give 100 / 400 * 2 = 0.5, while
                // offset -200 or beyond is clamped here to 1.
                if (alpha >= 1) {
                    alpha = 1f
                }
                // The back layout is hidden as soon as any collapse starts and shown again only at
                // full expansion, unlike the top bar's gradual fade.
                if (alpha > 0) {
                    val backLayout = findViewById<QMUILinearLayout>(R.id.backLayout)
                    backLayout?.alpha = 0f
                } else {
                    val backLayout = findViewById<QMUILinearLayout>(R.id.backLayout)
                    backLayout?.alpha = 1f
                }
                // The safe call skips the fade when the inherited top bar is null.
                qmuiTopBarLayout?.alpha = alpha
            }
        })

        findViewById<SmartRefreshLayout>(R.id.switchLanguage).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The indicator is told to close after 500 ms straight away, so it does not wait
                // for the request to finish or fail.
                findViewById<SmartRefreshLayout>(R.id.switchLanguage).finishRefresh(500)
                pageNum = 1
                initData()
            }
        })
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.switchLanguage)
        // Only pull-to-refresh is enabled, so this screen has no paging.
        smartRefreshLayout.setEnableLoadmore(false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = dynamicAdapter
    }

    private fun initData() {
        // subscribeOn moves the request to an IO thread and observeOn delivers the result on the
        // main thread for the adapter; bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
            .repositoryManager()
            .obtainRetrofitService(ApiServier::class.java)
            .shipDynamic()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(this as IView))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<DynamicConfig>>>() {
                override fun onSuccess(data: BaseResponse<List<DynamicConfig>>) {
                    // Replaces rather than appends, so repeated refreshes do not duplicate
                    // entries; a null result reaches setNewInstance as null.
                    dynamicAdapter.setNewInstance(data.result?.toMutableList())
                }
            })
    }
}

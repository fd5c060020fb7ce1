/*
 * Shows a paged list of packages for the status passed to `getInstance`, which the fragment keeps
 * in its arguments. `initView` attaches the lazily built adapter, and `initData` calls `getData`
 * to fetch page `pageNum`. The load-more listener, the error handler and the event handler all
 * change `pageNum`. `getData` then reads it to decide whether a response replaces the list or is
 * appended to it. Taps on a row open either the logistics screen or the package details screen.
 */
package au.com.symevel.torvonex.transportservices.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.model.PackageList
import au.com.symevel.torvonex.transportservices.adapter.HomeAdapter
import au.com.symevel.torvonex.web.LogisticsActivity
import au.com.symevel.torvonex.transportservices.activity.packageui.NewPkgDetailsActivity
import com.torvonex.app.basebean.BaseListResponse
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.bean.BaseEventBusBean
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeViewPagerFragment : BaseViewFragment() {

    /**
     * 1-based index of the last requested page, shared by the load-more listener, `getData`,
     * `onError` and `onEventMessage`.
     */
    var pageNum = 1
    /**
     * Built on first access, normally from `initView`, and reused for the fragment's lifetime.
     */
    private val homeAdapter by lazy {
        HomeAdapter().apply {
            var view: View = layoutInflater.inflate(R.layout.home_layout_empty, null);
            setEmptyView(view)
            headerWithEmptyEnable = true
            // A child-view click sends the row's `mailNo` as "id", while a whole-row click below
            // sends the package id, `openPay` and `packageStatue`.
            setOnItemChildClickListener { adapter, v, position ->
                startActivity(
                    Intent(activity, LogisticsActivity::class.java).putExtra(
                        "id", getItem(position).mailNo
                    )
                )
            }
            setOnItemClickListener { adapter, view, position ->
                var packageDetails=data.get(position ) as PackageList
                var intent= Intent(baseViewActivity, NewPkgDetailsActivity::class.java);
                intent.putExtra("id", packageDetails.packageId);
                intent.putExtra("openPay", packageDetails.openPay);
                intent.putExtra("status", packageDetails.packageStatue);
                startActivity(intent);
            }
            // For example, with page 1 shown, reaching the end sets `pageNum` to 2 and requests
            // page 2, which `onSuccess` appends.
            loadMoreModule.setOnLoadMoreListener {
                pageNum += 1
                getData()
            }
        }
    }

    companion object {

        /**
         * `getData` reads "status" from the arguments with `!!`, so this fragment needs arguments
         * set the way this method sets them.
         */
        fun getInstance(status: Int): HomeViewPagerFragment {
            var viewPagerFragment = HomeViewPagerFragment();
            var b: Bundle = Bundle();
            b.putInt("status", status)
            viewPagerFragment.arguments = b
            return viewPagerFragment;
        }

    }

    override fun onResume() {
        super.onResume()
        // Rebinds every visible row from the current data each time the fragment resumes.
        homeAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing without a login token. The request runs on the io scheduler, and the response
     * is handled on the main thread.
     */
    fun getData() {
        var token = LoginTokenBean.instance.token;
        if (!TextUtils.isEmpty(token)) {
            val iRepositoryManager = ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
                .repositoryManager()
            val servier = iRepositoryManager.obtainRetrofitService(ApiServier::class.java)
            servier.getPageStatusList(arguments!!.getInt("status"), pageNum, null, null, 1, 0)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseListResponse<PackageList>>(this) {
                    override fun onSuccess(t: BaseListResponse<PackageList>) {
                        // A null result leaves both the list and `pageNum` unchanged.
                        if (t.result == null) {
                            return;
                        }
                        // Page 1 replaces the whole list, and any later page is appended.
                        if (pageNum == 1) {
                            homeAdapter.setNewInstance(t.result!!.list?.toMutableList())
                        } else {
                            homeAdapter.addData(t.result!!.list!!)
                        }
                        // no more pages once the last page has been loaded
                        ArmsUtils.adapterLoadMoreEnd(
                            homeAdapter,
                            t.result!!.allPage <= pageNum
                        )
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // A failed load-more steps pageNum back and is marked failed, so the same
                        // page is requested again.
                        if (pageNum > 1) {
                            // A failure on page 1 leaves `pageNum` at 1 and keeps whatever the
                            // list already holds.
                            pageNum--
                            homeAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(baseEventBusBean: BaseEventBusBean<String?>) {
        // 10000 empties the list, and 9999/9998 reload the list from page 1.
        if (baseEventBusBean.eventType == 10000) {
            // Clearing the data lets the adapter show its empty view.
            homeAdapter.setNewInstance(null)
        } else if (baseEventBusBean.eventType == 9999 || baseEventBusBean.eventType == 9998) {
            //刷新我的包裹
            pageNum = 1
            // Because `pageNum` is now 1, the response replaces the list instead of appending to
            // it.
            initData()
        }
    }

    override fun getTopBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.base_recycler_layout
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(baseViewActivity);
        // Assigning the adapter here is what first builds it, inflating the empty view and
        // registering the click and load-more listeners.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = homeAdapter;
    }

    override fun initData() {
        getData()
    }

    /**
     * Left empty, so no dependency-injection component is set up for this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
}

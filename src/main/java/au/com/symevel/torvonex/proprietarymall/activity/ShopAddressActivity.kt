/*
 * Lists the addresses a user can pick for a shop order and hands the chosen one back over the
 * event bus. initData calls ShopApi.mallListAddress off the main thread. It fills the adapter with
 * warehouse entries first, then adds pickup entries rewritten into the same fields.
 * Pull-to-refresh reruns initData, and tapping a row posts that AddressListResponse and closes the
 * screen.
 */
package au.com.symevel.torvonex.proprietarymall.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ShopApi
import au.com.symevel.torvonex.loginregister.BaseActivity
import au.com.symevel.torvonex.model.ShopAddress
import au.com.symevel.torvonex.proprietarymall.ShopAddressAdapter

import com.torvonex.app.basebean.BaseResponse
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_shop_address.*

class ShopAddressActivity : BaseActivity() {

    // Built on first access, so the click listener is already set when initView attaches the
    // adapter to the RecyclerView.
    private val addressAdapter: ShopAddressAdapter by lazy {
        ShopAddressAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                EventBusManager.getInstance().post(getItem(position))
                finish()
            }
        }


    }

    override fun getContentViewId(): Int {
        return R.layout.activity_shop_address
    }

    override fun getTopBarTitle(): String {
        return "收货地址"
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the adapter may be changed; bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService<ShopApi>(ShopApi::class.java)
                .mallListAddress().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<ShopAddress>>(this) {
                    override fun onSuccess(data: BaseResponse<ShopAddress>?) {
                        // Replaces the rows already shown, so a refresh does not duplicate them;
                        // warehouse entries always come before the appended pickup entries.
                        addressAdapter.setNewInstance(data?.result?.warHouseListResponseList?.toMutableList())
                        // Pickup addresses are mapped onto the warehouse item fields and appended
                        data?.result?.takeAddressListResponses?.forEach {
                            // Parts are joined with no separator, e.g. country "AU", city
                            // "Sydney", region "NSW" and address "1 St" give "AUSydneyNSW1 St";
                            // the response object is changed in place.
                            it.address=it.countryName+it.city+it.region+it.address
                            it.hoseName="寄国内"
                            // houseId and userName are filled from id and receiver, so rows and
                            // event subscribers read the same fields as for warehouse entries.
                            it.houseId=it.id
                            it.userName=it.receiver
                            addressAdapter.addData(it)
                        }
                    }
                })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only pull-to-refresh is offered; the whole list comes from one request with no paging.
        smartRefreshLayout.setEnableLoadmore(false)
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The refresh indicator closes after 100 ms, whether or not the new request has
                // finished.
                smartRefreshLayout.finishRefresh(100)
                initData(null)
            }

        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = addressAdapter
    }
}

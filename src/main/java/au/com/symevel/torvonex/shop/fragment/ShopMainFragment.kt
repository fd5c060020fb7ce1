/*
 * Shows one paged, two-column staggered grid of products for a single category. getInstance stores
 * a parent key and the category's id in the arguments, and initData sends both with pageNumber to
 * the commodity list request. Page 1 replaces the adapter's data, and later pages append to it.
 * The adapter's load-more module raises pageNumber and pull-to-refresh resets it to 1, both
 * followed by another initData call. initView must set width before shopAdapter is first touched,
 * because the lazy adapter is built with that width.
 */
package au.com.symevel.torvonex.shop.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ShopApi
import au.com.symevel.torvonex.model.HomePageLevel
import au.com.symevel.torvonex.model.ShopBean
import au.com.symevel.torvonex.shop.ProductDetailActivity
import au.com.symevel.torvonex.transportservices.adapter.ShopMainAdapter
import com.torvonex.app.basebean.BaseListResponse
import com.torvonex.app.widget.decoration.SpacesItemDecoration
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShopMainFragment : BaseViewFragment() {

    /**
     * The adapter is created lazily on first access and captures width at that moment; in
     * initView, width is set before shopAdapter is read.
     */
    private val shopAdapter by lazy {
        ShopMainAdapter(width).apply {
            // The header is a view 1 pixel wide and 1 dp tall placed above the grid items.
            addHeaderView(View(baseViewActivity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    1,
                    QMUIDisplayHelper.dp2px(baseViewActivity, 1)
                )
            })
            // Opens the product detail screen, passing the tapped item's goodsId as "shopId".
            setOnItemClickListener { adapter, view, position ->
                startActivity(
                    Intent(baseViewActivity, ProductDetailActivity::class.java).putExtra(
                        "shopId",
                        data[position].goodsId
                    )
                )
            }
            // Each load-more event advances to the next page before fetching, so the response is
            // appended rather than replacing the list.
            loadMoreModule.setOnLoadMoreListener {
                pageNumber++
                initData()
            }

        }
    }


    /**
     * Page numbers start at 1; refresh sets this back to 1, which makes onSuccess replace the data
     * instead of appending.
     */
    var pageNumber = 1


    /**
     * The request sends "key" and "key1" from the arguments (0L when absent) together with the
     * current pageNumber; the other two parameters are passed as null.
     */
    override fun initData() {
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity).repositoryManager()
            .obtainRetrofitService(ShopApi::class.java).commodityList(
                null,
                arguments?.getLong("key", 0L),
                arguments?.getLong("key1", 0L),null,
                pageNumber
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseListResponse<ShopBean>>(this) {
                override fun onSuccess(data: BaseListResponse<ShopBean>) {
                    if (pageNumber == 1) {
                        shopAdapter.setNewInstance(data.result?.list)
                    } else {
                        data.result?.list?.let {
                            shopAdapter.addData(it)
                        }
                    }
                    // Load-more is marked finished once the current page reaches the total page
                    // count, which defaults to 1 when absent. With allPage 3, pages 1 and 2 leave
                    // load-more open and page 3 ends it.
                    ArmsUtils.adapterLoadMoreEnd(
                        shopAdapter,
                        pageNumber >= (data.result?.allPage ?: 1)
                    )
                }
            })
    }

    companion object {
        fun getInstance(key: Long,level: HomePageLevel): ShopMainFragment {
            val fragment = ShopMainFragment()
            val bundle = Bundle()
            bundle.putLong("key", key)
            // categoryId is force-unwrapped, so a level without a category id throws here.
            bundle.putLong("key1", level.categoryId!!)
            fragment.arguments = bundle
            return fragment
        }
    }

    var width: Int = 0

    override fun initView() {
        // Each column gets half the screen width minus 14 dp. For example, a 1080 px screen at
        // density 3 gives 540 − 42 = 498.
        width =
            QMUIDisplayHelper.getScreenWidth(context) / 2 - QMUIDisplayHelper.dp2px(context, 14)
        // SmartRefreshLayout's own load-more is turned off because paging is handled by the
        // adapter's load-more module.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setEnableLoadmore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener {
                // The refresh indicator is closed at once and is not tied to the reload's result.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishRefresh(true)
                pageNumber = 1
                initData()
            }

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the staggered layout from moving items around to fill gaps
        // between the two columns.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpacesItemDecoration(baseViewActivity))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = shopAdapter


    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.base_smart_layout

    }

    override fun getTopBarTitle(): String {
        return ""
    }


}

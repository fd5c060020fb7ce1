/*
 * Shows a shop home page: a header with an advert banner and a five-column category menu, followed
 * by a two-column staggered product list loaded page by page. initData requests adverts,
 * categories and the first product page, and initView wires pull-to-refresh, buttons and the list.
 * Refresh and the adapter's load-more both change pageNumber and then call getShopList, whose
 * success handler reads pageNumber to decide whether to replace or append items. The lazy
 * shopAdapter reads width when it is first built, so initView sets width before it first touches
 * the adapter.
 */
package au.com.symevel.torvonex.transportservices.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.abouthbuy.ProprietaryIntroduces
import au.com.symevel.torvonex.abouthbuy.SecondaryPurchasingActivity
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.api.ShopApi
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils
import au.com.symevel.torvonex.loginregister.LoginDialog
import au.com.symevel.torvonex.model.AdvertList
import au.com.symevel.torvonex.model.HomePageLevel
import au.com.symevel.torvonex.model.ShopBean
import au.com.symevel.torvonex.proprietarymall.activity.SelfShoppingCarActivity
import au.com.symevel.torvonex.proprietarymall.activity.ShopSearchActivity
import au.com.symevel.torvonex.shop.ProductDetailActivity
import au.com.symevel.torvonex.shop.ShopCategoryActivity
import au.com.symevel.torvonex.transportservices.adapter.HomeImageBanner
import au.com.symevel.torvonex.transportservices.adapter.HomeMenuAdapter
import au.com.symevel.torvonex.transportservices.adapter.ShopMainAdapter
import com.torvonex.app.basebean.BaseHttpResponse
import com.torvonex.app.basebean.BaseListResponse
import com.torvonex.app.basebean.BaseResponse
import com.torvonex.app.widget.decoration.SpacesItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.youth.banner.Banner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.shop_main_fragment.*

class ShopMainFragment : BaseViewFragment() {

    // Item width handed to ShopMainAdapter, in pixels: half the screen width minus 22 dp, so a
    // 1080 px screen at density 3 gives 540 - 66 = 474.
    var width: Int = 0
    // One-based page index shared by refresh, load-more and the list request's success handler.
    private var pageNumber = 1

    override fun isBack() = !super.isBack()

    private val homeMenuAdapter by lazy {
        HomeMenuAdapter().also {
            it.run {
                setOnItemClickListener { adapter, view, position ->
                    if ("purchasing://agency" != data[position].adImg) {
                        startActivity(
                                Intent(baseViewActivity, ShopCategoryActivity::class.java)
                                        .putExtra("key", data[position].categoryId)
                                        .putExtra("name", data[position].categoryName))
                    } else {
                        // Web addresses get the current login token appended as a token query
                        // parameter before being handed on.
                        if (data[position].adImg!!.contains("http://") || data[position].adImg!!.contains("https://")) {
                            InMyAppStartUtils.checkString(baseViewActivity, "${data[position].adImg!!}?token=${LoginTokenBean.instance.token}")
                        } else {
                            InMyAppStartUtils.checkString(baseViewActivity, data[position].adImg!!)
                        }
                    }
                }
            }
        }
    }
    // Banner adapter whose click handler records the advert click on the server and then opens the
    // advert's target.
    private val homeImageBanner by lazy {
        HomeImageBanner().also {
            it.run {
                setOnBannerListener { _, position ->
                    val data = it.getData(position)
                    // The click record is sent without waiting for it: the result is ignored and
                    // the request is tied to this fragment's lifecycle. advertId is
                    // force-unwrapped, so a null id throws here before any navigation happens.
                    ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
                            .repositoryManager()
                            .obtainRetrofitService(ApiServier::class.java)
                            .advertRecordAdd(data.advertId!!, LoginTokenBean.instance.userId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .compose(RxLifecycleUtils.bindToLifecycle(this@ShopMainFragment))
                            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseHttpResponse>() {
                                override fun onSuccess(data: BaseHttpResponse) {

                                }
                            })
                    // A positive propTargetId opens that product's detail screen. Zero or a
                    // negative value falls back to passing jumpUrl to checkString.
                    if (data.propTargetId > 0)
                        startActivity(Intent(baseViewActivity, ProductDetailActivity::class.java).putExtra("shopId", data.propTargetId))
                    else
                        InMyAppStartUtils.checkString(context, data.jumpUrl)
                }
            }

        }
    }

    // Created on first access and captures width at that moment. It also builds the header: it
    // inflates the header layout with no parent, sets up the banner and the category grid, and
    // attaches click and load-more handlers.
    private val shopAdapter: ShopMainAdapter by lazy<ShopMainAdapter> {
        ShopMainAdapter(width).also {
            val shopHeader = layoutInflater.inflate(R.layout.shop_header_layout, null)
            it.setHeaderView(shopHeader)
            shopHeader.findViewById<Banner<AdvertList, HomeImageBanner>>(R.id.shopBanner).also {
                val layoutParams = it.layoutParams
                // The banner height keeps a 2.6:1 ratio to the width set in its layout params. A
                // width of 1080 px gives a height of 415 px, because 415.38 is truncated.
                layoutParams.height = (layoutParams.width / 2.6).toInt()
                it.layoutParams = layoutParams
                // Registering the fragment as lifecycle observer lets the banner follow the
                // fragment's lifecycle; slides advance every 5000 ms.
                it.setAdapter(homeImageBanner)
                        .addBannerLifecycleObserver(this)
                        .setLoopTime(5000L)
            }
            shopHeader.findViewById<RecyclerView>(R.id.menuImage).also { recyclerView ->
                recyclerView.layoutManager = GridLayoutManager(baseViewActivity, 5)
                recyclerView.adapter = homeMenuAdapter
            }
            // A product click opens the detail screen with that row's goodsId.
            it.setOnItemClickListener { _, _, position ->
                startActivity(Intent(baseViewActivity, ProductDetailActivity::class.java).putExtra("shopId", it.data[position].goodsId))
            }
            // Advances the page before fetching, so getShopList sees a value above 1 and appends
            // instead of replacing.
            it.loadMoreModule.setOnLoadMoreListener {
                pageNumber += 1
                getShopList()
            }
        }
    }

    override fun getLayoutId() = R.layout.shop_main_fragment

    override fun getTopBarTitle() = ""

    override fun initView() {

        // ImmersionBar applies its status bar handling to frameLayout as the title bar.
        ImmersionBar.with(baseViewActivity as Activity).titleBar(frameLayout).init()
        width = QMUIDisplayHelper.getScreenWidth(context) / 2 - QMUIDisplayHelper.dp2px(context, 22)
        // SmartRefreshLayout only handles pull-to-refresh; paging comes from the adapter's
        // loadMoreModule.
        smartRefreshLayout.setEnableLoadmore(false)
        smartRefreshLayout.setOnRefreshListener {
            // The refresh indicator is closed straight away instead of when the request finishes.
            // Resetting to page 1 makes the next response replace the list.
            smartRefreshLayout.finishRefresh(true)
            pageNumber = 1
            getShopList()
        }

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacesItemDecoration(baseViewActivity))
        // The first access here triggers the lazy construction of shopAdapter and its header,
        // after width was set above.
        recyclerView.adapter = shopAdapter
        searchButton.setOnClickListener {
            startActivity(Intent(baseViewActivity, ShopSearchActivity::class.java))
        }
        iv_paotui.setOnClickListener {
            startActivity(Intent(baseViewActivity, SecondaryPurchasingActivity::class.java))
        }

        iv_notice.setOnClickListener {
            startActivity(Intent(baseViewActivity, ProprietaryIntroduces::class.java).putExtra("title", "闪购介绍"))
        }

        // An empty or null token opens the login dialog and stops, so the cart opens only for a
        // logged-in user.
        fab.setOnClickListener {
            if (TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                LoginDialog.toLogin()
                return@setOnClickListener
            }
            AppUtils.showActivity(baseViewActivity, SelfShoppingCarActivity::class.java)

        }
    }

    // Sends three independent requests, each updating its own part of the page on the main thread
    // as it arrives.
    override fun initData() {
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
                .repositoryManager()
                .obtainRetrofitService(ApiServier::class.java)
                .advertList(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<AdvertList>>>() {
                    override fun onSuccess(data: BaseResponse<List<AdvertList>>) {
                        // The banner gets the advert list from the advertList(2) request and is
                        // then refreshed.
                        homeImageBanner.setDatas(data.result)
                        homeImageBanner.notifyDataSetChanged()
                    }
                })
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
                .repositoryManager()
                .obtainRetrofitService(ShopApi::class.java)
                .categoryParentId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<HomePageLevel>>>(this) {
                    override fun onSuccess(data: BaseResponse<List<HomePageLevel>>) {
                        // Replaces the category menu items with a mutable copy of the result.
                        homeMenuAdapter.setNewInstance(data.result.toMutableList())
                    }
                })
        getShopList()
    }

    // Fetches one page of commodityList(2, ...) for the pageNumber current at call time. The
    // success handler reads pageNumber again when the response arrives.
    private fun getShopList() {
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
                .repositoryManager()
                .obtainRetrofitService(ShopApi::class.java)
                .commodityList(2, null, null, null, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseListResponse<ShopBean>>(this) {
                    // After the list update, load-more stops once pageNumber reaches allPage, with
                    // a missing allPage counting as 1. With allPage 3, page 2 keeps load-more
                    // active and page 3 ends it.
                    override fun onSuccess(data: BaseListResponse<ShopBean>) {
                        // Page 1 replaces the whole list, as after a refresh. Later pages append,
                        // and a null list is skipped.
                        if (pageNumber == 1)
                            shopAdapter.setNewInstance(data.result?.list)
                        else
                            data.result?.list?.let { shopAdapter.addData(it) }
                        // Loading ends once the last page has been reached
                        ArmsUtils.adapterLoadMoreEnd(shopAdapter, pageNumber >= (data.result?.allPage
                                ?: 1))
                    }

                })
    }

    // Left empty: this fragment asks the app component for nothing.
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }


}

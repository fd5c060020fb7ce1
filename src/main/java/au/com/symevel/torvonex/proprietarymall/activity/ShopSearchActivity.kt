/*
 * Runs a product search screen whose results come from an RxJava stream fed by the search box's
 * text watcher. Typed text is debounced for 400 ms, empty text is dropped, and each remaining
 * query fetches one page of 10 products for the current `pageNum` into a two-column staggered
 * grid. Pull-to-refresh and load-more reuse the stored emitter to push the box's current text
 * through the same stream, after setting `pageNum` first. Each successful new query is added to a
 * comma-separated history kept in MMKV and shown as tappable buttons in a removable adapter
 * header. `width` must be set before `shopAdapter` is first used, because the adapter reads it
 * once when it is created.
 */
package au.com.symevel.torvonex.proprietarymall.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ShopApi
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.loginregister.BaseActivity
import au.com.symevel.torvonex.loginregister.LoginDialog
import au.com.symevel.torvonex.model.ShopBean
import au.com.symevel.torvonex.shop.ProductDetailActivity
import au.com.symevel.torvonex.transportservices.adapter.ShopMainAdapter

import com.torvonex.app.basebean.BaseListResponse
import com.torvonex.app.widget.decoration.SpacesItemDecoration
import com.effective.android.panel.utils.PanelUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.bean.BaseEventBusBean
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.MmkvUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Cancellable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopSearchActivity : BaseActivity() {
    /**
     * Captured when the text stream is subscribed; it stays null until
     * `createTextChangeObservable` runs, so refresh and load-more do nothing before then.
     */
    private var emitter: ObservableEmitter<String>? = null
    /**
     * Half the screen width minus 14dp, e.g. a 1080px screen at density 3 gives 540 - 42 = 498.
     */
    var width: Int = 0;
    // Search history is kept comma-separated under "SHOPSEARCH" and shown as buttons in the header
    val shopAdapter by lazy {
        ShopMainAdapter(width).apply {
            // A 1px-wide, 1dp-high placeholder header is added first, so the history header is
            // stacked after it.
            addHeaderView(View(baseViewActivity).apply {
                layoutParams = LinearLayout.LayoutParams(1, QMUIDisplayHelper.dp2px(baseViewActivity, 1))
            })
            shopSearch = MmkvUtils.decodeString("SHOPSEARCH")
            searchHeaderView = layoutInflater.inflate(R.layout.shop_search_header_layout, null)
            nestdScrollView = searchHeaderView.findViewById(R.id.nestdScrollView)
            searchHeaderView.findViewById<View>(R.id.delete).setOnClickListener {
                MmkvUtils.removeKey("SHOPSEARCH")
                mutableList.clear()
                shopSearch = ""
                nestdScrollView.removeAllViews()
                removeHeaderView(searchHeaderView)
            }
            if (shopSearch.isNotEmpty()) {
                addHeaderView(searchHeaderView)
                // Only the whole string is trimmed before splitting, e.g. "shoes,bag" becomes
                // ["shoes", "bag"].
                mutableList.addAll(shopSearch.trim().split(","))
                mutableList.forEach {
                    val view = LayoutInflater.from(baseContext).inflate(R.layout.shop_shopping_cart_item, null) as QMUIRoundButton
                    view.text = it
                    nestdScrollView.addView(view)
                    view.setOnClickListener {
                        pageNum = 1
                        // Setting the text fires the watcher, so tapping a history entry starts a
                        // new search for that term.
                        findViewById<EditText>(R.id.searchView).setText(view.text)
                        findViewById<EditText>(R.id.searchView).setSelection(findViewById<EditText>(R.id.searchView).text.length)
                    }
                }
            }

            // Opens the product detail screen, passing the tapped item's `goodsId` as "shopId".
            setOnItemClickListener { _, _, position ->
                startActivity(Intent(baseViewActivity,ProductDetailActivity::class.java).putExtra("shopId",(data[position] as ShopBean).goodsId))
            }
            // Load-more advances the page and re-emits the current text; the request reads
            // `pageNum` when `switchMap` runs.
            loadMoreModule.setOnLoadMoreListener {
                emitter?.let {
                    pageNum++
                    it.onNext(findViewById<EditText>(R.id.searchView).text.toString())
                }
            }
        }
    }
    private var pageNum = 1
    lateinit var searchHeaderView: View
    lateinit var nestdScrollView: QMUIFloatLayout
    val mutableList = mutableListOf<String>()
    var shopSearch: String = ""

    override fun initData(savedInstanceState: Bundle?) {

    }

    private fun initView() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).apply {
            // Paging comes from the adapter's load-more module, so the refresh layout handles only
            // pull-to-refresh.
            setEnableLoadmore(false)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The spinner is closed at once rather than when the response arrives.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(true)
                    // Resetting to page 1 makes `onSuccess` replace the list rather than append to
                    // it.
                    pageNum = 1;
                    emitter?.let { it.onNext(findViewById<EditText>(R.id.searchView).text.toString()) }
                }
            })

        }
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recyclerView).run {
            setLayoutManager(layoutManager)
            addItemDecoration(SpacesItemDecoration(baseViewActivity))
            setAdapter(shopAdapter)
        }
        // Must run after the adapter is attached, since `onSuccess` writes into `shopAdapter` and
        // its header views.
        createTextChangeObservable()
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            // A blank token means the user is not logged in, so the login dialog is shown instead
            // of the cart.
            if (TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                LoginDialog.toLogin()
                return@setOnClickListener
            }
            AppUtils.showActivity(baseViewActivity, SelfShoppingCarActivity::class.java)
        }
        // This button only hides the keyboard; searching is driven by text changes alone.
        findViewById<TextView>(R.id.search).setOnClickListener { PanelUtil.hideKeyboard(baseViewActivity, findViewById<EditText>(R.id.searchView)) }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_shop_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Computed before `initView()` so the lazily created adapter sees the final width.
        width = QMUIDisplayHelper.getScreenWidth(this) / 2 - QMUIDisplayHelper.dp2px(this, 14)
        initView()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: BaseEventBusBean<String>) {
        when (event.eventType) {
            // Event type 12001 closes this screen; any other type is ignored.
            12001 -> {
                finish()
            }
            else -> {

            }
        }
    }

    private fun createTextChangeObservable() {
        // `switchMap` drops a pending request when newer text arrives. On error, `pageNum` is
        // stepped back if above 1 and load-more is marked failed, then the error is replaced with
        // an empty stream, so the chain stays alive for later queries.
        Observable.create(ObservableOnSubscribe<String> { emitters ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every change is emitted, including empty text, which the filter later
                    // discards.
                    emitters.onNext(s.toString())
                    // An empty box hides the search button; any other text shows it and restarts
                    // paging at page 1.
                    if (TextUtils.isEmpty(s.toString())) findViewById<TextView>(R.id.search).visibility = View.INVISIBLE else {
                        pageNum = 1
                        findViewById<TextView>(R.id.search).visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            }
            emitter = emitters
            val searchView = findViewById<EditText>(R.id.searchView)
            searchView.addTextChangedListener(watcher)
            // When the lifecycle binding disposes the stream, the watcher is detached from the
            // box.
            emitters.setCancellable(Cancellable {
                val searchView = findViewById<EditText>(R.id.searchView)
                searchView.removeTextChangedListener(watcher)
            })
        }).debounce(400, TimeUnit.MILLISECONDS)
                .filter { text -> !TextUtils.isEmpty(text) }
                .switchMap { text -> ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ShopApi::class.java).commodityList(null, null, null, text, pageNum, 10)
                        .doOnError { runOnUiThread { if (pageNum > 1) pageNum--; shopAdapter.loadMoreModule.loadMoreFail() } }
                        .onErrorResumeNext(Observable.empty()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseListResponse<ShopBean>>(this, false) {
                    // Both the history update and the list update read the box's text when the
                    // response arrives.
                    override fun onSuccess(t: BaseListResponse<ShopBean>) {
                        LogUtils.e("-------------------")
                        // Only terms not already in history are added, so repeat searches create
                        // no duplicate buttons.
                        if (!mutableList.contains(findViewById<EditText>(R.id.searchView).text.toString())) {
                            var s = ""
                            // A history string that is not empty is extended with a comma. An
                            // empty one means the header is not shown, so it is added back before
                            // the first entry.
                            if (shopSearch.isNotEmpty()) {
                                s = shopSearch + "," + findViewById<EditText>(R.id.searchView).text
                            } else {
                                shopAdapter.addHeaderView(searchHeaderView)
                                s = findViewById<EditText>(R.id.searchView).text.toString()
                            }
                            shopSearch = s
                            mutableList.add(findViewById<EditText>(R.id.searchView).text.toString())
                            val view = LayoutInflater.from(this@ShopSearchActivity.baseContext).inflate(R.layout.shop_shopping_cart_item, null) as QMUIRoundButton
                            view.text = findViewById<EditText>(R.id.searchView).text
                            nestdScrollView.addView(view)
                            // The whole joined string is saved each time, overwriting the previous
                            // value.
                            MmkvUtils.encode("SHOPSEARCH", shopSearch)
                            view.setOnClickListener {
                                pageNum = 1
                                findViewById<EditText>(R.id.searchView).setText(view.text)
                                findViewById<EditText>(R.id.searchView).setSelection(findViewById<EditText>(R.id.searchView).text.length)
                            }
                        }
                        // A missing result clears the grid.
                        if (null == t.result) {
                            shopAdapter.setNewInstance(null)
                        }

                        t.result?.let {
                            // The response's own page number decides replace versus append: page 1
                            // resets the list, and later pages add to it.
                            if (it.pageNum == 1) {
                                shopAdapter.setNewInstance(t.result!!.list)
                                shopAdapter.notifyDataSetChanged()
                            } else {
                                t.result!!.list?.let { them ->
                                    shopAdapter.addData(them)
                                }
                            }
                            // Load-more is ended when the local page has reached the total, e.g.
                            // `pageNum` 3 with `allPage` 3 stops paging.
                            ArmsUtils.adapterLoadMoreEnd(shopAdapter, pageNum >= it.allPage)
                        }
                    }
                })
    }

}

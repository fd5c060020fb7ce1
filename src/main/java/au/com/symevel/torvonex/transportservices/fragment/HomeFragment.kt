/*
 * Builds the home tab: a scrollable header with a four-column menu grid sits above a separate
 * bottom view. Both are placed in the layout's QMUIContinuousNestedScrollLayout so that one scroll
 * gesture moves through both. initView creates the views and attaches them to the layout. initData
 * fetches the menu rows from commonHomePage and gives them to menuAdapter. That adapter is created
 * with the fragment, so initData does not depend on initView having run first. The top bar title
 * is fixed.
 */
package au.com.symevel.torvonex.transportservices.fragment

import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils
import au.com.symevel.torvonex.model.HomePageLevel
import au.com.symevel.torvonex.transportservices.adapter.HomeMenuAdapter
import au.com.symevel.torvonex.widget.QDContinuousBottomView
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout
import com.torvonex.app.basebean.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Home screen built on a continuous nested scroll layout, with a header on top and
 * QDContinuousBottomView below. The header holds the menu of common/home/page-level.
 */
class HomeFragment : BaseViewFragment() {

    private lateinit var mBottomView: QDContinuousBottomView;
    private lateinit var mTopDelegateLayout: QMUIContinuousNestedTopDelegateLayout
    /**
     * Created and given its click handler when the fragment is constructed, so it already exists
     * before any view is built. data[position] is the row that was tapped.
     */
    private val menuAdapter = HomeMenuAdapter().apply {
        // A row opens its link (adImg) as ShopMainFragment's menu does.
        setOnItemClickListener { _, _, position -> InMyAppStartUtils.checkString(baseViewActivity, data[position].adImg) }
    }

    override fun getLayoutId(): Int {
        return R.layout.new_home_fragment_layout;
    }

    override fun getTopBarTitle(): String? {
        return "首页"
    }

    override fun initView() {
        // The header is wrapped in a delegate layout so one scroll gesture passes from header to
        // bottom view.
        mTopDelegateLayout = QMUIContinuousNestedTopDelegateLayout(baseViewActivity)
        // The header is inflated with no parent, so the attributes on its root element that begin
        // with layout_ are ignored. The delegate layout decides its size instead.
        val headerView: View = layoutInflater.inflate(R.layout.home_header_layout, null)
        mTopDelegateLayout.headerView = headerView
        headerView.findViewById<RecyclerView>(R.id.rv_menu).apply {
            // Four columns per row, so ten menu rows fill three lines of four, four and two.
            layoutManager = GridLayoutManager(context, 4)
            adapter = menuAdapter
        }
        val topAreaLayoutParams = CoordinatorLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Top and bottom behaviors let the coordinator hand scrolling between the two areas. Both
        // fill the parent.
        topAreaLayoutParams.behavior = QMUIContinuousNestedTopAreaBehavior(context)
        // The !! throws if the layout lacks R.id.coordinator.
        requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.coordinator)!!
            .setTopAreaView(mTopDelegateLayout, topAreaLayoutParams)


        // The bottom area is created in code rather than inflated. It uses the fragment's context.
        mBottomView = QDContinuousBottomView(context)

        val bottomAreaLayoutParams = CoordinatorLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The bottom behavior lets the coordinator hand any leftover scroll from the top area to
        // this view.
        bottomAreaLayoutParams.behavior = QMUIContinuousNestedBottomAreaBehavior()
        // The coordinator is looked up again here. Its !! fails in the same way as the earlier
        // lookup if R.id.coordinator is missing.
        requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.coordinator)!!
            .setBottomAreaView(mBottomView,bottomAreaLayoutParams);
    }

    override fun initData() {
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity).repositoryManager()
            .obtainRetrofitService(ApiServier::class.java)
            .commonHomePage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<HomePageLevel>>>(this) {
                override fun onSuccess(data: BaseResponse<List<HomePageLevel>>) {
                    // The list is copied into a mutable list before the adapter takes it. A null
                    // result is passed on as null.
                    menuAdapter.setNewInstance(data.result?.toMutableList())
                }
            })
    }

    /**
     * Left empty: nothing is injected, and this fragment builds its own dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
}

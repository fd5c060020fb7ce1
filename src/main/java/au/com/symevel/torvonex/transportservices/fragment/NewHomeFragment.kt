package au.com.symevel.torvonex.transportservices.fragment

import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.widget.QDContinuousBottomView
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.di.component.AppComponent
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout

/**
 * Home screen built on a continuous nested scroll layout, with a header on top and
 * QDContinuousBottomView below.
 */
class NewHomeFragment : BaseViewFragment() {

    private lateinit var mBottomView: QDContinuousBottomView;
    private lateinit var mTopDelegateLayout: QMUIContinuousNestedTopDelegateLayout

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
        val headerView: View = layoutInflater.inflate(R.layout.home_header_layout, null)
        mTopDelegateLayout.headerView = headerView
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


        mBottomView = QDContinuousBottomView(context)

        val bottomAreaLayoutParams = CoordinatorLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        bottomAreaLayoutParams.behavior = QMUIContinuousNestedBottomAreaBehavior()
        requireView().findViewById<QMUIContinuousNestedScrollLayout>(R.id.coordinator)!!
            .setBottomAreaView(mBottomView,bottomAreaLayoutParams);
    }

    override fun initData() {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
}

/*
 * Shows a shop category screen with one tab per child category, titled from the "name" intent
 * extra. initView builds a CommonNavigator whose adapter reads mTitleDataList, then requests the
 * child categories of the "key" intent extra. When the request succeeds, it adds one
 * ShopMainFragment per category and fills mTitleDataList in that same order. Only then does it
 * attach the navigator to the MagicIndicator, attach the fragment adapter to the ViewPager and
 * bind the two, so tab index i and page index i always refer to the same category.
 */
package au.com.symevel.torvonex.shop

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ShopApi
import au.com.symevel.torvonex.base.BaseFragmentAdapter
import au.com.symevel.torvonex.loginregister.BaseActivity
import au.com.symevel.torvonex.model.HomePageLevel
import au.com.symevel.torvonex.shop.fragment.ShopMainFragment
import com.torvonex.app.basebean.BaseResponse
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.utils.ArmsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ShopMainActivity : BaseActivity() {


    /**
     * The top bar title is whatever the caller put in the "name" extra; initView reuses it through
     * topBarTitle.
     */
    override fun getTopBarTitle(): String {
        return intent.getStringExtra("name")
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        getQMUITopBarLayout().setBackgroundColor(resources.getColor(R.color.white))
        getQMUITopBarLayout().setTitle(topBarTitle).setTextColor(Color.BLACK)
        val adapter: BaseFragmentAdapter<BaseViewFragment> = BaseFragmentAdapter(this)
        val navigator = CommonNavigator(this)
        // This adapter reads mTitleDataList, so its count stays 0 until the category request fills
        // that list.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#333333")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#ED5C63")
                colorTransitionPagerTitleView.text = mTitleDataList[index].categoryName
                // Tapping a tab moves the ViewPager to the same index, since tabs and pages are
                // built from the same list in the same order.
                colorTransitionPagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.viewPager).currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(Color.parseColor("#ED5C63"))
                return indicator
            }
        }
        ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
            .repositoryManager().obtainRetrofitService(ShopApi::class.java).apply {
            // A missing "key" extra falls back to 0L. The request runs on an IO thread and its
            // result comes back on the main thread, because the callback changes views.
            this.categoryParentId(intent.getLongExtra("key", 0L)).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe(object :
                BaseHttpErrorHandleSubscriber<BaseResponse<List<HomePageLevel>>>(this@ShopMainActivity) {
                // Fragments are added in the order of data.result, and the same list is appended
                // to mTitleDataList. With two categories A and B, tab 0 and page 0 are both A.
                override fun onSuccess(data: BaseResponse<List<HomePageLevel>>) {
                    data.result.forEach {
                        adapter.addFragment(ShopMainFragment.getInstance(intent.getLongExtra("key",0L), it))
                    }
                    mTitleDataList.addAll(data.result)
                    // The navigator is notified before it is assigned to the indicator, so the
                    // indicator builds its tabs from the filled list.
                    navigator.adapter.notifyDataSetChanged()
                    findViewById<MagicIndicator>(R.id.magicIndicator).navigator = navigator
                    findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                    ViewPagerHelper.bind(findViewById(R.id.magicIndicator), findViewById(R.id.viewPager))
                }


            })

        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_shop_main
    }


    override fun isWhite(): Boolean {
        return true
    }

    /**
     * This list is shared by the navigator adapter, which reads it, and the success callback,
     * which fills it; it stays empty until the request succeeds.
     */
    val mTitleDataList: MutableList<HomePageLevel> = mutableListOf()
}

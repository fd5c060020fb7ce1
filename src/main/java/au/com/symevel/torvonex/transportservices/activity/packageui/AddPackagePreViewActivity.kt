/*
 * Shows an add-package screen that lists logistics channels from the server in a non-scrolling
 * list, styles two fixed text blocks and links to chat, package-adding and address screens.
 * initView wires the views and attaches the lazily built adapter. initData fetches the channel
 * list on an IO thread and hands it to that same adapter on the main thread. Tapping a row routes
 * onward with that row's name and id as extras.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.adapter.AddPackagePreAdapter
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.model.LogisticsBean
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torvonex.app.basebean.BaseResponse
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewActivity
import com.jess.arms.utils.ArmsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_add_package_pre_view.*

class AddPackagePreViewActivity : BaseViewActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_add_package_pre_view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Opens chat and finishes this screen, so going back from chat does not return here.
        iv_to_chat.setOnClickListener {
            AppUtils.goChat(this)
            finish()
        }
        // Vertical scrolling is turned off, so the list cannot be scrolled by itself.
        val mLayoutManager: RecyclerView.LayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        menuRecyclerView.layoutManager = mLayoutManager
        // Reading addPackagePreAdapter here builds it on first access; the same instance later
        // receives the fetched list.
        menuRecyclerView.adapter = addPackagePreAdapter
        qmuiTopBarLayout.setBackgroundColor(resources.getColor(R.color.theme_color))
        qmuiTopBarLayout.setTitle(getTopBarTitle()).setTextColor(Color.WHITE)
        look_package_logistics.setOnClickListener { AppUtils.showActivity(this@AddPackagePreViewActivity, AddPkgActivity::class.java) }
        rl_pkg_to_dabao.setOnClickListener { AppUtils.showActivity(this@AddPackagePreViewActivity, AddressRepoNewActivity::class.java) }

        // Colours and enlarges characters 0 to 6, since the end index 7 is exclusive. The text
        // must have at least seven characters or setSpan throws.
        val spannableString = SpannableString(tv_text_content_2.text.toString())
        val foregroundcolorspStr = ForegroundColorSpan(Color.parseColor("#E51111"))
        // 35 is in pixels, because this constructor does not use dip units.
        val sizecolorspan = AbsoluteSizeSpan(35)
        spannableString.setSpan(foregroundcolorspStr, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(sizecolorspan, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tv_text_content_2.text = spannableString

        // The same seven-character styling is applied to the first text block.
        val spannableString1 = SpannableString(tv_text_content_1.text.toString())
        val foregroundcolorspStr1 = ForegroundColorSpan(Color.parseColor("#E51111"))
        val sizecolorspan1 = AbsoluteSizeSpan(35)
        spannableString1.setSpan(foregroundcolorspStr1, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString1.setSpan(sizecolorspan1, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tv_text_content_1.text = spannableString1
    }

    override fun initData(savedInstanceState: Bundle?) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier::class.java).logisticsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<LogisticsBean>>>(this) {
                    override fun onSuccess(data: BaseResponse<List<LogisticsBean>>?) {
                        // A null response or null result passes null to the adapter; otherwise a
                        // mutable copy of the list replaces its data.
                        addPackagePreAdapter.setNewInstance(data?.result?.toMutableList())
                    }

                })
    }

    private val addPackagePreAdapter by lazy {
        AddPackagePreAdapter().apply {
            // Each tap sends the tapped row's logisticsName and logisticsId as the extras
            // channelTitle and logisticsId, the keys ChannelDetailsActivity reads.
            this.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/app/AddPackagePreViewActivity")
                        .withString("channelTitle", this.getItem(position).logisticsName)
                        .withInt("logisticsId", this.getItem(position).logisticsId)
                        .navigation()
            }
        }
    }

    override fun getTopBarTitle(): String {
        return getString(R.string.add_pkg)
    }
}

/*
 * Shows a package search screen where the user types text, picks a month in a bottom dialog picker
 * and taps search to load matching packages page by page. getData sends the search field text and
 * the month text on the timeView button to ApiServier. It replaces the list for page 1 and appends
 * for later pages. The shared pageNum is reset by search, raised by load-more and lowered again
 * when a later page fails. Tapping a row opens package details, and tapping a view inside a row
 * opens the logistics screen.
 */
package au.com.symevel.torvonex.search

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import java.util.Calendar
import java.util.Date

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.model.PackageList
import au.com.symevel.torvonex.transportservices.adapter.HomeAdapter
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity
import au.com.symevel.torvonex.web.LogisticsActivity

import com.torvonex.app.basebean.BaseListResponse
import com.torvonex.app.widget.editext.QMUIRoundEditext
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewActivity
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.ToolDateTime
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchActivity : BaseViewActivity() {
    /**
     * Stays null until the first tap on timeView or timeLayout, then is built once by
     * initTimePicker and reused.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Holds the 1-based page for the next request, which getData reads to choose between replacing
     * and appending the list.
     */
    var pageNum = 1
    /**
     * Built on first access, which happens when initView attaches it to the RecyclerView, so the
     * empty view and listeners exist before any data arrives.
     */
    private val homeAdapter: HomeAdapter by lazy {
        //适配器
        val adapter = HomeAdapter()
        val view = layoutInflater.inflate(R.layout.home_layout_empty, null);
        adapter.setEmptyView(view)
        adapter.headerWithEmptyEnable = true
        // Child-view taps use the outer typed adapter's getItem(i) to read mailNo and pass it
        // under "id" to LogisticsActivity.
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, i: Int ->
            startActivity(
                Intent(
                    baseViewActivity,
                    LogisticsActivity::class.java
                ).putExtra("id", adapter.getItem(i).mailNo)
            )

        }

        // Whole-row taps cast the row to PackageList and pass its packageId, openPay and
        // packageStatue to the details screen.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val list: PackageList = adapter.data[i] as PackageList
            val intent =
                Intent(baseViewActivity, PkgDetailsActivity::class.java)
            intent.putExtra("id", list.packageId)
            intent.putExtra("openPay", list.openPay)
            intent.putExtra("status", list.packageStatue)
            startActivity(intent)
        }
        // pageNum is raised before fetching, so getData takes the append branch. For example, on
        // page 1 a load-more requests page 2.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            getData()
        }
        adapter
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, findViewById<LinearLayout>(R.id.linearLayout))
        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }

        })
        // Pull-to-refresh only ends the indicator after 100 ms and requests nothing, so the list
        // changes only through search or load-more.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout? ->
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh(100, true)
        }
        // Paging comes from the adapter's loadMoreModule, not from the refresh layout.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadmore(false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = homeAdapter
        findViewById<TextView>(R.id.searchView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // A new search starts again from the first page
                pageNum = 1
                getData()
            }

        })

        findViewById<QMUIRoundButton>(R.id.timeView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Each open resets the picker to the current date, so it does not start from the
                // last chosen month.
                if (pvTime == null) {
                    initTimePicker()
                }
                if(pvTime != null) {
                    pvTime?.setDate(Calendar.getInstance());
                }
                pvTime?.show()
            }

        })

        // Tapping the surrounding layout behaves the same as tapping the button.
        findViewById<QMUIRoundLinearLayout>(R.id.timeLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (pvTime == null) {
                    initTimePicker()
                }
                if(pvTime != null) {
                    pvTime?.setDate(Calendar.getInstance());
                }
                pvTime?.show()
            }

        })

        // Starts the month as the current year and month in yyyy-MM form, so a search made before
        // any picking covers this month.
        findViewById<QMUIRoundButton>(R.id.timeView).setText(ToolDateTime.getNowDateFormat("yyyy-MM"))
    }

    /**
     * Redraws the rows when the screen returns to the front, for example after leaving the details
     * screen.
     */
    override fun onResume() {
        super.onResume()
        homeAdapter.notifyDataSetChanged()
    }

    /**
     * Runs only when a login token is present. The search and month texts are read when each
     * request is made, so a load-more uses whatever the fields hold at that moment. The network
     * call runs on the io scheduler, and results arrive on the main thread.
     */
    fun getData(){
        if(!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
            ArmsUtils.obtainAppComponentFromContext(baseViewActivity).repositoryManager()
                .obtainRetrofitService(ApiServier::class.java)
                .getPageStatusList(
                    16,
                    pageNum,
                    findViewById<QMUIRoundEditext>(R.id.searchButton).text.toString(),
                    findViewById<QMUIRoundButton>(R.id.timeView).text.toString(),
                    0

                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object :
                    BaseHttpErrorHandleSubscriber<BaseListResponse<PackageList>>(this) {
                    override fun onSuccess(result: BaseListResponse<PackageList>) {
                        // A null result empties the list and leaves the load-more state as it was.
                        if (result.result == null) {
                            homeAdapter.setNewInstance(null)
                            return
                        }
                        // Page 1 replaces the whole list, and any later page is added after the
                        // rows already shown.
                        if (pageNum == 1) {
                            homeAdapter.setNewInstance(result.result!!.list)
                        } else {
                            homeAdapter.addData(result.result!!.list!!)
                        }
                        // Passes true once pageNum has reached allPage. For example, with allPage
                        // 3, pages 1 and 2 pass false and page 3 passes true.
                        ArmsUtils.adapterLoadMoreEnd(
                            homeAdapter, if (result.result!!.allPage > pageNum) {
                                false
                            } else {
                                true
                            }
                        )
                    }

                    // After the base handler runs, a failure on page 1 needs no extra step because
                    // nothing was appended.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // A failed later page is retried from the same page number.
                        if (pageNum > 1) {
                            pageNum--
                            homeAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                })
        }
    }
    /**
     * Returns an empty title.
     */
    override fun getTopBarTitle(): String {
        return ""
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_search
    }

    private fun initTimePicker() {//Dialog 模式下，在底部弹出
        val selectedDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        // The earliest pickable date is the same month and day four years ago, and the range ends
        // today, so no future month can be chosen.
        startDate.set(selectedDate.get(Calendar.YEAR)-4,selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DATE))

        // The chosen date is formatted into the timeView text, which becomes the month sent on the
        // next search.
        pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {//选中事件回调
                findViewById<QMUIRoundButton>(R.id.timeView).setText(ToolDateTime.getFormatDataString(date))
            }


        })
            .setType(booleanArrayOf(true, true,true, true, true, true))
            .setTitleText("请选择搜索月份")
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setSubmitColor(resources.getColor(R.color.black_new))
            .setCancelColor(resources.getColor(R.color.black_new))
            .setRangDate(startDate,selectedDate)
            .setLabel("年","月","","","","")
            .setType(booleanArrayOf(true, true,false, false, false, false))
            .isDialog(true)
            .build()

        // After build, the dialog content is stretched to full width at the bottom with no side
        // margins.
        val mDialog = pvTime!!.dialog
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        params.leftMargin = 0
        params.rightMargin = 0
        pvTime!!.dialogContainerLayout.layoutParams = params

        // The window can be null, so the slide animation, bottom gravity and light 0.1 dim are
        // applied only when it exists.
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式

            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.1f)
        }

    }

}

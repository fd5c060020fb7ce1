/*
 * Hosts three region pages of the packing screen and routes each packing event to a
 * customer-service account choice. initView wires three tab layouts to a pager that cannot be
 * swiped. initData asks the server for the last-used and bound account of each region, sending ids
 * kept in MMKV. When an event of type 11001 arrives, ticketAdd reads the package type and offers
 * that region's last or bound account if one is logged in and has an id; otherwise it loads the
 * full account list. Whichever account is chosen is passed with the package to
 * SelectDetailAddressActivity.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.abouthbuy.GuideActivity
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.base.NewSelectKFDialog
import au.com.symevel.torvonex.dialog.SelectLastKfDialog
import au.com.symevel.torvonex.model.CustomerService
import au.com.symevel.torvonex.model.CustomerServiceList
import au.com.symevel.torvonex.model.KeFuListResponse
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectDetailAddressActivity

import com.torvonex.app.basebean.BaseResponse
import com.jess.arms.adapter.BaseFragmentAdapter
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewActivity
import com.jess.arms.bean.BaseEventBusBean
import com.jess.arms.bean.PackageEventMessage
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.MmkvUtils
import com.jess.arms.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.new_activity_transfer.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打包功能（新）
 */
class NewStartPackingActivity : BaseViewActivity(), View.OnClickListener {
    /**
     * 上海客服
     * 最后一次客服
     * 绑定客服
     * */
    private var shLastKfInfo: CustomerService? = null
    /**
     * This pair of last and bound accounts is filled only by getLastKf's success callback and read
     * only by the type 1 branch of ticketAdd. Until that response arrives both stay null, so
     * ticketAdd skips the short dialog and fetches the list.
     */
    private var shBoundKfInfo: CustomerService? = null

    /**
     * 最后一次客服
     * 绑定客服
     * */
    private var szLastKfInfo: CustomerService? = null
    /**
     * Same role for package type 2, whose list request also uses type 2.
     */
    private var szBoundKfInfo: CustomerService? = null

    /**
     * 成都客服
     * 最后一次客服
     * 绑定客服
     * */
    private var cdLastKfInfo: CustomerService? = null
    /**
     * Same role for package type 3, but its list request uses type 5, not 3.
     */
    private var cdBoundKfInfo: CustomerService? = null


    /**
     * 客服列表
     * */
    var kefList: MutableList<KeFuListResponse>? = null

    override fun getTopBarTitle(): String? = "我的Hbuy私人仓库"

    override fun getContentViewId(): Int {
        return R.layout.new_activity_transfer
    }

    override fun onClick(v: View) {
        val id = v.id
        // Each tab pairs a highlight code with a fixed pager index: guangzhouLayout gives code 2
        // and page 0, cdLayout code 3 and page 1, shanghaiLayout code 1 and page 2. These match
        // the argument each fragment was built with in initView. Passing false switches pages
        // without animation.
        if (id == R.id.cdLayout) {
            showTransferAddress(3)
            viewPager.setCurrentItem(1, false)
        } else if (id == R.id.guangzhouLayout) {
            showTransferAddress(2)
            viewPager.setCurrentItem(0, false)
        } else if (id == R.id.shanghaiLayout) {
            showTransferAddress(1)
            viewPager.setCurrentItem(2, false)
        } else if (id == R.id.look_service) {
            // look_service opens GuideActivity with type "9" as a string extra.
            val intent = Intent(this, GuideActivity::class.java).putExtra("type", "9")
            startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragmentAdapter: BaseFragmentAdapter<Fragment?> = BaseFragmentAdapter(this)

        // Insertion order fixes the pages: index 0 gets argument 2, index 1 argument 3 and index 2
        // argument 1. onClick relies on this order.
        fragmentAdapter.addFragment(NewStartPackingFragment.getInstance(2) as Fragment)
        fragmentAdapter.addFragment(NewStartPackingFragment.getInstance(3) as Fragment)
        fragmentAdapter.addFragment(NewStartPackingFragment.getInstance(1) as Fragment)

        // Swiping is off, so the tabs handled in onClick are the only way to change page.
        viewPager.setUserInputEnabled(false)
        // With three pages, a limit of 3 keeps every page alive while tabs are switched.
        viewPager.setOffscreenPageLimit(3) //设置缓存
        viewPager.setAdapter(fragmentAdapter)
        // Opens on index 1, the fragment built with argument 3.
        viewPager.setCurrentItem(1)
        guangzhouLayout.setOnClickListener(this)
        cdLayout.setOnClickListener(this)
        shanghaiLayout.setOnClickListener(this)
        look_service.setOnClickListener(this)
        qmuiTopBarLayout!!.setBackgroundColor(resources.getColor(R.color.theme_color))
        qmuiTopBarLayout!!.setTitle(topBarTitle).setTextColor(Color.WHITE)



    }

    /**
     * Only the per-region account lookup runs here; ticketAdd depends on its result.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //获取三个地区客服
        getLastKf()

    }

    /**
     * 获取客服服务
     * */
    private fun getLastKf() {
        //获取存储的客服
        val Skf = MmkvUtils.decodeString("kf_location_sh")
        // The three stored values are passed unchanged to ticketLastKf, in the order sh, sz, cd.
        val szKf = MmkvUtils.decodeString("kf_location_sz")
        val cdKf = MmkvUtils.decodeString("kf_location_cd")
        // The request runs on the io scheduler and the callback runs on the main thread. Failures
        // go to BaseHttpErrorHandleSubscriber and onSuccess is not called, so the six fields keep
        // their previous values.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
            .obtainRetrofitService(ApiServier::class.java)
            .ticketLastKf(Skf, szKf, cdKf)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<CustomerServiceList>>(this) {
                override fun onSuccess(
                    data: BaseResponse<CustomerServiceList>
                ) {
                    // All six fields are overwritten, each by its own getResult() read, including
                    // with null when the response leaves one out.
                    shLastKfInfo = data.getResult().shLastKfInfo
                    szLastKfInfo = data.getResult().szLastKfInfo
                    cdLastKfInfo = data.getResult().cdLastKfInfo
                    shBoundKfInfo = data.getResult().shBoundKfInfo
                    szBoundKfInfo = data.getResult().szBoundKfInfo
                    cdBoundKfInfo = data.getResult().cdBoundKfInfo
                }
            })
    }

    /**
     * 切换地址
     *
     * @param whid 选中的地区
     */
    private fun showTransferAddress(whid: Int) {
        // Codes outside 1 to 3 change nothing. Each case gives one label the write colour and a
        // visible underline, and gives the other two color_check_text and an INVISIBLE line, which
        // still keeps their space.
        when (whid) {
            1 -> {
                check_sahnghai!!.setTextColor(resources.getColor(R.color.write))
                check_guangzhou!!.setTextColor(resources.getColor(R.color.color_check_text))
                check_cd!!.setTextColor(resources.getColor(R.color.color_check_text))
                check_sahnghai_line!!.setVisibility(View.VISIBLE)
                check_guangzhou_line!!.setVisibility(View.INVISIBLE)
                check_cd_line!!.setVisibility(View.INVISIBLE)
            }
            2 -> {
                check_sahnghai!!.setTextColor(resources.getColor(R.color.color_check_text))
                check_guangzhou!!.setTextColor(resources.getColor(R.color.write))
                check_cd!!.setTextColor(resources.getColor(R.color.color_check_text))
                check_sahnghai_line!!.setVisibility(View.INVISIBLE)
                check_guangzhou_line!!.setVisibility(View.VISIBLE)
                check_cd_line!!.setVisibility(View.INVISIBLE)
            }

            3 -> {
                check_cd!!.setTextColor(resources.getColor(R.color.write))
                check_sahnghai!!.setTextColor(resources.getColor(R.color.color_check_text))
                check_guangzhou!!.setTextColor(resources.getColor(R.color.color_check_text))
                check_sahnghai_line!!.setVisibility(View.INVISIBLE)
                check_guangzhou_line!!.setVisibility(View.INVISIBLE)
                check_cd_line!!.setVisibility(View.VISIBLE)
            }
        }


    }


    /**
     * 获取客服信息列表
     * */
    private fun getKfDataList(packageData: PackageEventMessage, type: Int) {
        // type is the list kind chosen in ticketAdd: 1, 2 or 5.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
            .obtainRetrofitService(
                ApiServier::class.java
            ).kefuList(type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<KeFuListResponse>>>(this) {
                override fun onSuccess(t: BaseResponse<List<KeFuListResponse>>?) {

                    // A missing result leaves kefList null, and the dialog is still built and
                    // shown with it.
                    kefList = t?.result?.toMutableList()
                    //弹窗
                    NewSelectKFDialog(this@NewStartPackingActivity,kefList)
                        .setOnCenterItemClickListener(object : NewSelectKFDialog.OnCenterItemClickListener {
                            // The picked account goes straight to savePackage with the same
                            // package data.
                            override fun OnCenterItemClick(kfaccount: String) {
                                savePackage(packageData, kfaccount)
                            }
                        })
                        .show()
                }

            })
    }


    /**
     * 选完客服进行下一步
     * */
     fun savePackage(packageData: PackageEventMessage, kfid: String) {
        // The account id gets a leading minus sign, so a kfid of "57" is sent as "-57". packageIds
        // carries the whole PackageEventMessage, so that type must be Serializable or Parcelable
        // for putExtra to accept it.
        val intent = Intent(this, SelectDetailAddressActivity::class.java)
            .putExtra("kfId", "-$kfid")
            .putExtra("packageIds", packageData)
        startActivity(intent)
    }

    /**
     * 订阅故在 打包成功后 收到打包信息 并且可以对信息进行处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMassage(eventBusBean: BaseEventBusBean<PackageEventMessage>) {
        //打包成功事件
        if (eventBusBean.eventType == 11001) {
            // Other event types are ignored. data is asserted non-null, so an 11001 event without
            // data throws here.
            val packageData = eventBusBean.data
            ticketAdd(packageData!!)
        }
    }

    /**
     * Types other than 1, 2 and 3 fall through the when, and nothing happens.
     */
    private fun ticketAdd(packageData: PackageEventMessage) {

        when (packageData.type) {
            // Because && binds tighter than ||, the test reads as (last account valid) or (bound
            // account valid). Valid means non-null, isLogin equal to 1 and a non-empty kfId. If
            // either holds, the short dialog is offered; otherwise the full list is fetched at
            // once.
            1 -> {
                //判断有没有上次客服和绑定客服 如果没有那么直接跳出选取客服的框
                if (shLastKfInfo != null && shLastKfInfo!!.isLogin == 1
                    && !TextUtils.isEmpty(shLastKfInfo!!.kfId) || (shBoundKfInfo != null && shBoundKfInfo!!.isLogin == 1
                            && !TextUtils.isEmpty(shBoundKfInfo!!.kfId))) {
                    //有上次客服和绑定客服 弹框
                    SelectLastKfDialog(
                        this,
                        shLastKfInfo,
                        shBoundKfInfo
                    )
                        .setOnCenterItemClickListener(object : SelectLastKfDialog.OnCenterItemClickListener {
                            override fun OnCenterItemClick(kfaccount: String, kfType: Int) {
                                // kfType 1 means the offered account was accepted and kfaccount is
                                // used directly; any other value asks for the full list of type 1.
                                if (kfType == 1) {
                                    //选取的当前客服

                                    savePackage(packageData, kfaccount)

                                } else {

                                    //选择其他客服
                                    getKfDataList(packageData, 1)
                                }
                            }
                        })
                        .show()
                } else {

                    // Also reached when getLastKf has not returned yet, since both fields are then
                    // null.
                    getKfDataList(packageData, 1)
                }


            }
            // Same logic as type 1, using the sz pair and list type 2.
            2 -> {
                //判断有没有上次客服和绑定客服 如果没有那么直接跳出选取客服的框
                if (szLastKfInfo != null && szLastKfInfo!!.isLogin == 1
                    && !TextUtils.isEmpty(szLastKfInfo!!.kfId) || (szBoundKfInfo != null && szBoundKfInfo!!.isLogin == 1
                            && !TextUtils.isEmpty(szBoundKfInfo!!.kfId))
                ) {
                    //有上次客服和绑定客服 弹框
                    SelectLastKfDialog(
                        this,
                        szLastKfInfo,
                        szBoundKfInfo
                    )
                        .setOnCenterItemClickListener(object : SelectLastKfDialog.OnCenterItemClickListener {
                            override fun OnCenterItemClick(kfaccount: String, kfType: Int) {
                                if (kfType == 1) {
                                    //选取的当前客服
                                    savePackage(packageData, kfaccount)

                                } else {

                                    //选择其他客服
                                    getKfDataList(packageData, 2)
                                }
                            }
                        })
                        .show()
                } else {
                    //没有可用客服 获取客服列表
                    getKfDataList(packageData, 2)
                }
            }

            // Same logic, using the cd pair, but the list request uses type 5.
            3 -> {
                //判断有没有上次客服和绑定客服 如果没有那么直接跳出选取客服的框
                if (cdLastKfInfo != null && cdLastKfInfo!!.isLogin == 1
                    && !TextUtils.isEmpty(cdLastKfInfo!!.kfId) || (cdBoundKfInfo != null && cdBoundKfInfo!!.isLogin == 1
                            && !TextUtils.isEmpty(cdBoundKfInfo!!.kfId))
                ) {
                    //有上次客服和绑定客服 弹框
                    SelectLastKfDialog(
                        this,
                        cdLastKfInfo,
                        cdBoundKfInfo
                    )
                        .setOnCenterItemClickListener(object : SelectLastKfDialog.OnCenterItemClickListener {
                            override fun OnCenterItemClick(kfaccount: String, kfType: Int) {
                                if (kfType == 1) {
                                    //选取的当前客服
                                    savePackage(packageData, kfaccount)
                                } else {
                                    //选择其他客服
                                    getKfDataList(packageData, 5)
                                }
                            }
                        })
                        .show()
                } else {
                    //没有可用客服 获取客服列表
                    getKfDataList(packageData, 5)
                }
            }

        }

    }

}

/*
 * Drives a home-screen fragment that shows the signed-in user's profile, activity counters and a
 * menu list, and sends taps on them to other screens. On every resume, on pull-to-refresh and on
 * two event-bus types, initData reads the profile cached in MMKV and starts two Retrofit requests:
 * one for home counters and one for config. Their results are written into views on the main
 * thread. The menu adapter is built lazily when initView first reads it, and building it inflates
 * a header whose badge TextViews are saved in fields that later counter updates write to. Most
 * navigations first check that LoginTokenBean holds a non-empty token and otherwise call
 * LoginDialog.toLogin().
 */
package au.com.symevel.torvonex.transportservices.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.abouthbuy.CustomeSignInActivity
import au.com.symevel.torvonex.abouthbuy.InviteFriendsActivity
import au.com.symevel.torvonex.abouthbuy.ServiceActivity
import au.com.symevel.torvonex.abouthbuy.SystemMessageActivity
import au.com.symevel.torvonex.abouthbuy.serviceui.IntentionToCooperateActivity
import au.com.symevel.torvonex.abouthbuy.usercenter.MenberCenterActivity
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.contronller.network.RequestManager
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeMarqueeTextView
import au.com.symevel.torvonex.helpbuyorpayment.DaiDouListActivity
import au.com.symevel.torvonex.loginregister.LoginDialog
import au.com.symevel.torvonex.loginregister.activity.PersonalDataActivity
import au.com.symevel.torvonex.model.ConfigInfo
import au.com.symevel.torvonex.model.HomeCenter
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.MyCouponNewActivity
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.UserBlance
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingActivity
import au.com.symevel.torvonex.transportservices.activity.transshipment.HandingActivity
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity
import au.com.symevel.torvonex.transportservices.activity.useraddress.ReceiverAddressActivity
import au.com.symevel.torvonex.transportservices.adapter.NewMainFragmentAdapter
import au.com.symevel.torvonex.userspost.ui.PostManagerActivity

import com.torvonex.app.basebean.BaseResponse
import com.torvonex.library.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.bean.BaseEventBusBean
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.MmkvUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener so the header views and noticeImage share one onClick, which
 * switches on the view id.
 */
class NewMainFragment : BaseViewFragment(), View.OnClickListener {
    /**
     * Assigned in initView from RequestManager.getInstance; being lateinit, reading it before
     * initView runs throws.
     */
    private lateinit var instance: RequestManager

    /**
     * Built on first read, which happens when initView assigns it to menuRecyclerView. The
     * initializer also fills the six badge fields at the end of the class as a side effect, so
     * those stay null until then, and setTheofAngle skips null views.
     */
    private val fragmentAdapter: NewMainFragmentAdapter by lazy {
        val adapter = NewMainFragmentAdapter()

        // Inflated without a parent view group, so the header root's layout params are not
        // resolved at inflation time.
        val header =
            layoutInflater.inflate(R.layout.main_fragment_layout_heard, null)
        // Each header control is routed to this fragment's onClick rather than to its own lambda.
        header.findViewById<View>(R.id.tvStartTransfer)
            .setOnClickListener(this)
        header.findViewById<View>(R.id.tvInHand)
            .setOnClickListener(this)
        header.findViewById<View>(R.id.tvToSubmit)
            .setOnClickListener(this)


        header.findViewById<View>(R.id.rlLishizhuanyun)
            .setOnClickListener(this)
        header.findViewById<View>(R.id.rlDaishenhe)
            .setOnClickListener(this)
        header.findViewById<View>(R.id.rlDaitijiao)
            .setOnClickListener(this)
        header.findViewById<View>(R.id.rlDaigoumai)
            .setOnClickListener(this)
        header.findViewById<View>(R.id.rlLishijilu)
            .setOnClickListener(this)

        // Saved so that setTheofAngle can update these badges after each home-counter response, or
        // reset them on event type 10000.
        startDabaoIcon = header.findViewById(R.id.startDabaoIcon)
        dabaoingIcon = header.findViewById(R.id.dabaoing_icon)
        waitPayOrderIcon = header.findViewById(R.id.waitPayOrderIcon)
        tvDaishenhe = header.findViewById(R.id.tvDaishenhe)
        tvDaitijiao = header.findViewById(R.id.tvDaitijiao)
        tvDaigoumai = header.findViewById(R.id.tvDaigoumai)


        adapter.addHeaderView(header)
        // The position reported by the adapter picks one of eight screens, 0 to 7, and any other
        // position does nothing. Every branch except 4 needs a non-empty token and otherwise calls
        // LoginDialog.toLogin().
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                        AppUtils.showActivity(requireActivity(), CustomeSignInActivity::class.java)
                    } else {
                        LoginDialog.toLogin()
                    }
                }
                1 -> {
                    if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                        AppUtils.showActivity(requireActivity(), ReceiverAddressActivity::class.java)
                    } else {
                        LoginDialog.toLogin()
                    }

                }
                2 -> {
                    if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                        AppUtils.showActivity(requireActivity(), AddressRepoNewActivity::class.java)
                    } else {
                        LoginDialog.toLogin()
                    }

                }
                3 -> {
                    if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                        // Unlike the other branches, this one launches through a plain Intent and
                        // startActivity rather than AppUtils.showActivity.
                        startActivity(
                            Intent(
                                requireActivity(),
                                IntentionToCooperateActivity::class.java
                            )
                        )
                    } else {
                        LoginDialog.toLogin()
                    }

                }
                4 -> {
                    // Item 4 opens ServiceActivity with no token check, so it also works while
                    // signed out.
                    AppUtils.showActivity(requireActivity(), ServiceActivity::class.java)
                }
                5 -> {
                    if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                        AppUtils.showActivity(requireActivity(), PostManagerActivity::class.java)
                    } else {
                        LoginDialog.toLogin()
                    }

                }

                6 -> {
                    if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                        AppUtils.showActivity(requireActivity(), InviteFriendsActivity::class.java)
                    } else {
                        LoginDialog.toLogin()
                    }
                }
                7 -> {
                    if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                        AppUtils.showActivity(requireActivity(), MenberCenterActivity::class.java)
                    } else {
                        LoginDialog.toLogin()
                    }
                }
            }
        }
        adapter
    }

    /**
     * Runs from onResume, from the refresh listener and from event types 9999 and 9998, and each
     * call starts fresh requests. getUserMessage returns early when signed out, but getHbuyWeChat
     * runs on every call.
     */
    override fun initData() {
        getUserMessage()
        // Profile views are filled only when a token exists. When signed out they keep whatever
        // was last set, such as the defaults written by event type 10000.
        if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
            ImageLoader.loadImage(
                requireView().findViewById<RoundedImageView>(R.id.tv_user_head),
                MmkvUtils.decodeString("avatar")
            )

            // Shows the cached uid after an ID: prefix; for example, uid 1234 gives ID:1234.
            requireView().findViewById<TextView>(R.id.tv_user_id).text = "ID:${
                MmkvUtils.decodeString("uid")
            }"

            val userName = MmkvUtils.decodeString("userName")
            // An empty or null cached name is replaced by a fixed placeholder text.
            if (TextUtils.isEmpty(userName)) {
                requireView().findViewById<TextView>(R.id.tv_user_name).text = "没有用户名哦"

            } else {
                requireView().findViewById<TextView>(R.id.tv_user_name).text = userName

            }
        }
        getHbuyWeChat()
    }

    /**
     * Fetches config and writes kfWechatAccount, after a fixed label prefix, into tv_h_buy_phone.
     * The request runs on the io scheduler, the callback runs on the main thread, and the chain is
     * bound to this fragment's lifecycle through RxLifecycleUtils.
     */
    private fun getHbuyWeChat() {
        // Holds only the composed stream. No request is sent until subscribe is called below.
        val isTestEnvironment = ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
            .repositoryManager()
            .obtainRetrofitService(ApiServier::class.java)
            .getConfigInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(this@NewMainFragment))
        // Only onSuccess is overridden; failures go to BaseHttpErrorHandleSubscriber's own
        // handling, configured by this fragment and the false flag.
        isTestEnvironment.subscribe(object :
            BaseHttpErrorHandleSubscriber<BaseResponse<ConfigInfo>>(
                this,
                false
            ) {
            override fun onSuccess(requestBaseResponse: BaseResponse<ConfigInfo>?) {
                // A null response leaves the label as it was.
                if (requestBaseResponse != null) {
                    requireView().findViewById<TextView>(R.id.tv_h_buy_phone).text =
                        "客服微信号：${requestBaseResponse.result.kfWechatAccount}"
                }
            }
        })
    }


    /**
     * Reloads whenever the fragment comes back to the foreground, so profile and counters pick up
     * changes made in screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the view updates in this
     * handler need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(baseEventBusBean: BaseEventBusBean<String>) {

        // Types 9999 and 9998 reload data and close any running pull-to-refresh after 500 ms. Type
        // 10000 resets the screen to its signed-out look. Any other type is ignored.
        if (baseEventBusBean.eventType == 9999 || baseEventBusBean.eventType == 9998) {

            initData()

            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .finishRefresh(500, true);
        } else if (baseEventBusBean.eventType == 10000) {

            // Counters are set to the text 0. Each badge is passed 0, which setTheofAngle turns
            // into GONE.
            requireView().findViewById<TextView>(R.id.integralView).text = "0"
            requireView().findViewById<TextView>(R.id.couponView).text = "0"
            requireView().findViewById<SumeMarqueeTextView>(R.id.balanceView).text = "0"

            setTheofAngle(startDabaoIcon, 0)

            setTheofAngle(dabaoingIcon, 0)

            setTheofAngle(waitPayOrderIcon, 0)

            setTheofAngle(tvDaishenhe, 0)

            setTheofAngle(tvDaitijiao, 0)

            setTheofAngle(tvDaigoumai, 0)


            // The avatar falls back to the default drawable, the name to a fixed text, and the ID
            // shows dashes.
            requireView().findViewById<RoundedImageView>(R.id.tv_user_head)
                .setImageResource(R.drawable.icon_default_avator)
            requireView().findViewById<TextView>(R.id.tv_user_name).text =
                "未登录"

            requireView().findViewById<TextView>(R.id.tv_user_id).text = "ID:--"

        }
    }

    /**
     * Loads home counters for the signed-in user. With an empty token it returns before building
     * the request, so homeCenter is only called while signed in.
     */
    private fun getUserMessage() {
        if (TextUtils.isEmpty(LoginTokenBean.instance.token)) {
            return
        }

        // Same scheduler and lifecycle setup as getHbuyWeChat: the network call runs on io and the
        // result is delivered on the main thread.
        val activityFlowable = ArmsUtils.obtainAppComponentFromContext(baseViewActivity)
            .repositoryManager()
            .obtainRetrofitService(ApiServier::class.java)
            .homeCenter()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(this))
        activityFlowable.subscribe(object :
            BaseHttpErrorHandleSubscriber<BaseResponse<HomeCenter>>(this, false) {
            override fun onSuccess(requestBaseResponse: BaseResponse<HomeCenter>) {

                // Every view update below reads from this one result object.
                val homeCenter = requestBaseResponse.result!!
                requireView().findViewById<TextView>(R.id.integralView).text =
                    homeCenter.userExp.toString()
                requireView().findViewById<TextView>(R.id.couponView).text =
                    homeCenter.validCouponNum.toString()
                requireView().findViewById<SumeMarqueeTextView>(R.id.balanceView).text =
                    homeCenter.userBalance.toString()

                // The three transfer badges take packingNum, dealingNum and waitOrderNum. The
                // three list badges take hpWaitNum, hpWaitCommitNum and hpWaitBuyNum.
                setTheofAngle(
                    startDabaoIcon,
                    homeCenter.packingNum
                )

                setTheofAngle(
                    dabaoingIcon,
                    homeCenter.dealingNum
                )

                setTheofAngle(
                    waitPayOrderIcon,
                    homeCenter.waitOrderNum
                )

                setTheofAngle(
                    tvDaishenhe,
                    homeCenter.hpWaitNum
                )

                setTheofAngle(
                    tvDaitijiao,
                    homeCenter.hpWaitCommitNum
                )

                setTheofAngle(
                    tvDaigoumai,
                    homeCenter.hpWaitBuyNum
                )

                // Stored in MMKV under the key availableIntegral. Nothing in this fragment reads
                // it back.
                MmkvUtils.encode("availableIntegral", homeCenter.availableIntegral)

            }
        })


    }

    /**
     * Formats one count badge; its parameter names are reused for every badge. A null view is
     * ignored, and 0 or a negative count hides the badge. A count from 1 to 99 is shown as is, and
     * anything above 99 shows 99+. For example, 5 shows 5, 150 shows 99+ and -2 hides the badge.
     */
    private fun setTheofAngle(
        waitPayOrderIcon: TextView?,
        waitOrderNum: Int
    ) {
        if (waitPayOrderIcon != null) {
            if (waitOrderNum > 0) {

                if (waitOrderNum > 99) {
                    waitPayOrderIcon.text = "99+"
                } else {
                    waitPayOrderIcon.text = waitOrderNum.toString()
                }

                waitPayOrderIcon.visibility = View.VISIBLE
            } else {
                waitPayOrderIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the title-bar inset, the menu list, click listeners and pull-to-refresh. Assigning
     * fragmentAdapter here triggers its lazy initializer, so the badge fields hold views from this
     * point on.
     */
    override fun initView() {
        // Passes rl_title to ImmersionBar as this fragment's status bar view.
        ImmersionBar.setStatusBarView(this, requireView().findViewById<RelativeLayout>(R.id.rl_title))
        // Keeps the RequestManager tied to the host activity.
        instance = RequestManager.getInstance(requireActivity())
        // A vertical LinearLayoutManager, since no orientation is given.
        requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).adapter = fragmentAdapter

        // The settings icon, avatar, name and ID all open PersonalDataActivity without checking
        // the token.
        requireView().findViewById<ImageView>(R.id.settingImage).setOnClickListener {

            startActivity(Intent(requireActivity(), PersonalDataActivity::class.java))
        }
        requireView().findViewById<RoundedImageView>(R.id.tv_user_head).setOnClickListener {

            startActivity(Intent(requireActivity(), PersonalDataActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_user_name).setOnClickListener {

            startActivity(Intent(requireActivity(), PersonalDataActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tv_user_id).setOnClickListener {

            startActivity(Intent(requireActivity(), PersonalDataActivity::class.java))
        }

        // Opens UserBlance only with a non-empty token; otherwise shows the login dialog.
        requireView().findViewById<LinearLayout>(R.id.look_balabce).setOnClickListener {

            if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                startActivity(Intent(requireActivity(), UserBlance::class.java))
            } else {
                LoginDialog.toLogin()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.look_balabce).setOnClickListener {
            if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                startActivity(Intent(requireActivity(), UserBlance::class.java))
            } else {
                LoginDialog.toLogin()
            }
        }


        // Coupons open MyCouponNewActivity under the same token check.
        requireView().findViewById<LinearLayout>(R.id.look_yhq)
            .setOnClickListener {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    startActivity(Intent(requireActivity(), MyCouponNewActivity::class.java))
                } else {
                    LoginDialog.toLogin()
                }
            }

        // Calling by phone needs no login.
        requireView().findViewById<ImageView>(R.id.iv_call_phone)
            .setOnClickListener {
                AppUtils.MakePhoneCall(requireActivity())
            }
        // noticeImage is handled in onClick together with the header controls.
        requireView().findViewById<ImageView>(R.id.noticeImage).setOnClickListener(this)

        // Load-more is turned off, so only pull-to-refresh is used.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setEnableLoadmore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener {
                // finishRefresh(500, true) ends the spinner as a success after 500 ms, separately
                // from initData's requests, so the spinner does not wait for the network.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishRefresh(500, true);
                initData()
            }
    }

    /**
     * 点击方法
     *
     * @param v View
     */
    override fun onClick(v: View?) {
        // v is nullable. A null view or an id with no branch falls through with no action. Every
        // branch needs a non-empty token and otherwise calls LoginDialog.toLogin().
        when (v?.id) {
            R.id.look_jifen -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    AppUtils.showActivity(requireActivity(), MenberCenterActivity::class.java)
                } else {
                    LoginDialog.toLogin()
                }
            }

            R.id.noticeImage -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    AppUtils.showActivity(requireActivity(), SystemMessageActivity::class.java)
                } else {
                    LoginDialog.toLogin()
                }
            }

            R.id.tvStartTransfer -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    AppUtils.showActivity(requireActivity(), NewStartPackingActivity::class.java)
                } else {
                    LoginDialog.toLogin()
                }
            }

            // Opens HandingActivity with extra id 8; rlLishizhuanyun opens the same screen with id
            // 7.
            R.id.tvInHand -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    val intent = Intent(requireActivity(), HandingActivity::class.java)
                    intent.putExtra("id", 8)
                    startActivity(intent)
                } else {
                    LoginDialog.toLogin()
                }
            }

            // WaitPlaceOrderActivity is started with no extras.
            R.id.tvToSubmit -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            WaitPlaceOrderActivity::class.java
                        )
                    )
                } else {
                    LoginDialog.toLogin()
                }
            }

            R.id.rlLishizhuanyun -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    val intent = Intent(requireActivity(), HandingActivity::class.java)
                    intent.putExtra("id", 7)
                    startActivity(intent)
                } else {
                    LoginDialog.toLogin()
                }

            }

            // The four DaiDouListActivity branches differ only in their title and status extras.
            // The status values 1, 2, 4 and 5 are passed as strings, not ints.
            R.id.rlDaishenhe -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    val intent = Intent(requireActivity(), DaiDouListActivity::class.java)
                    intent.putExtra("title", "待审核")
                    intent.putExtra("status", "1")
                    startActivity(intent)
                } else {
                    LoginDialog.toLogin()
                }

            }

            R.id.rlDaitijiao -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    val intent = Intent(requireActivity(), DaiDouListActivity::class.java)
                    intent.putExtra("title", "待提交")
                    intent.putExtra("status", "2")
                    startActivity(intent)
                } else {
                    LoginDialog.toLogin()
                }

            }

            R.id.rlDaigoumai -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    val intent = Intent(requireActivity(), DaiDouListActivity::class.java)
                    intent.putExtra("title", "待购买")
                    intent.putExtra("status", "4")
                    startActivity(intent)
                } else {
                    LoginDialog.toLogin()
                }
            }
            R.id.rlLishijilu -> {
                if (!TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                    val intent = Intent(requireActivity(), DaiDouListActivity::class.java)
                    intent.putExtra("title", "历史记录")
                    intent.putExtra("status", "5")
                    startActivity(intent)
                } else {
                    LoginDialog.toLogin()
                }
            }
        }
    }

    /**
     * Left empty, so nothing is injected into this fragment from AppComponent.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    /**
     * Gives the base class an empty top-bar title.
     */
    override fun getTopBarTitle(): String {
        return ""
    }

    /**
     * The layout inflated for this fragment; every requireView lookup above searches it.
     */
    override fun getLayoutId(): Int {
        return R.layout.main_fragment_layout
    }

    /**
     * Returns true for the base class's isWhite flag.
     */
    override fun isWhite(): Boolean {
        return true
    }

    /**
     * Badge views from the inflated header. They are null until fragmentAdapter is first built,
     * and nothing here sets them back to null.
     */
    var dabaoingIcon: TextView? = null
    var startDabaoIcon: TextView? = null
    var waitPayOrderIcon: TextView? = null
    var tvDaishenhe: TextView? = null
    var tvDaitijiao: TextView? = null
    var tvDaigoumai: TextView? = null


}

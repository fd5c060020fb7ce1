/*
 * Runs the mall order-confirmation screen. One chained request loads the default address, an order
 * preview and the usable coupons, then fills a list whose header shows the address and whose
 * footer shows the totals and the payment toggles. The amount due, mPrice, is rebuilt by
 * setUserBalance, calculatePay and integralPay from totalPayCount: the coupon is taken off first,
 * then points, then balance. A chosen coupon comes back through onActivityResult into
 * upUserPaymonery. commitOrder sends the toggles and coupon id, then opens either a success screen
 * or a payment-platform screen.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.api.ShopApi
import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean
import au.com.symevel.torvonex.contronller.util.HbuyMdToast
import au.com.symevel.torvonex.contronller.util.StringUtils
import au.com.symevel.torvonex.contronller.utils.CommonUtil
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils
import au.com.symevel.torvonex.greenDao.DataBean
import au.com.symevel.torvonex.loginregister.BaseActivity
import au.com.symevel.torvonex.model.AddressListResponse
import au.com.symevel.torvonex.model.ConfirmPaymentNewResponse
import au.com.symevel.torvonex.model.GoodsBean
import au.com.symevel.torvonex.model.OrderNoResponse
import au.com.symevel.torvonex.proprietarymall.activity.ShopAddressActivity
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity
import au.com.symevel.torvonex.transportservices.adapter.ConfirmOrderAdapterShoppingCart

import com.torvonex.app.basebean.BaseResponse
import com.torvonex.app.utils.BigDecimalUtils
import com.torvonex.app.widget.decoration.SimpleDividerItemDecoration
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.bean.BaseEventBusBean
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.shopping_car.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 确认订单
 */
class ShopConfirmPaymentNewActivity : BaseActivity() {
    lateinit var userName: TextView
    /**
     * Preview result from orderPreview; its commodity list fills the adapter and its orderInfo and
     * user fields seed the payment figures in onSuccess.
     */
    private var orderNoResponse: ConfirmPaymentNewResponse? = null
    /**
     * "0" stands for no coupon; commitOrder sends couponId only when this differs from "0" and
     * couponBean is set.
     */
    private var mcouponId = "0"
    private var balanceMoney: Double = 0.0//账户金额
    private var integral: Int = 0//平台持有的积分
    private var totalPayCount: Double = 0.0// 支付 的金额
    private var couponBean: CouponBean? = null// 优惠券
    /**
     * Taken off totalPayCount before points and balance; set from the "discount" extra in
     * upUserPaymonery and reset to 0 when the chooser returns no_discount.
     */
    private var couponReducedPrice: Double = 0.0//优惠券收取的金额

    lateinit var selectedUserIntegral: TextView

    lateinit var phoneView: TextView
    lateinit var addressView: TextView
    private var addressListResponse: AddressListResponse? = null
    /**
     * Accumulated from each commodity's buyNum in onSuccess and shown as the item count.
     */
    private var buyNumber = 0

    /**
     * Built lazily, so userName, phoneView, addressView and every footer view below are assigned
     * only when the adapter is first read in initView; touching them earlier throws for the
     * lateinit fields.
     */
    private val confirmAdapter: ConfirmOrderAdapterShoppingCart by lazy {
        val confirmAdapter = ConfirmOrderAdapterShoppingCart(R.layout.confirm_shop_car_layout)
        val view = View(baseViewActivity)
        // A 1px-wide, 10dp-tall blank header that spaces the address card from the top.
        view.layoutParams = LinearLayout.LayoutParams(1, QMUIDisplayHelper.dp2px(baseViewActivity, 10))
        confirmAdapter.addHeaderView(view)

        val inflate1 = layoutInflater.inflate(R.layout.shop_header_layout_item, null)
        userName = inflate1.findViewById<TextView>(R.id.userName)
        phoneView = inflate1.findViewById<TextView>(R.id.phoneView)
        addressView = inflate1.findViewById<TextView>(R.id.addressView)
        inflate1.setOnClickListener {
            startActivity(Intent(baseViewActivity, ShopAddressActivity::class.java))
        }
        confirmAdapter.addHeaderView(inflate1)
        val inflate = layoutInflater.inflate(R.layout.shop_footer_layout_item, null)
        //总金额
        moneyTextView = inflate.findViewById<TextView>(R.id.moneyTextView)
        // Shows the caller's totalMoney extra until the preview response overwrites it with
        // orderInfo.totalAmount.
        moneyTextView?.text = "¥" + intent.getStringExtra("totalMoney")
        //是否使用余额
        selectedUserBalance = inflate.findViewById<TextView>(R.id.selectedView)
        selectedUserIntegral = inflate.findViewById<TextView>(R.id.selectedView1)
        couponNumTv = inflate.findViewById<TextView>(R.id.couponNumTv)
        integralPay = inflate.findViewById<TextView>(R.id.integralPay)
        this.useIntegralView = inflate.findViewById<TextView>(R.id.useIntegralView)
        inflate.findViewById<View>(R.id.view1).setOnClickListener {
            // Refuses to switch the balance on when points have already brought the amount due to
            // 0, since there is nothing left for the balance to cover.
            if (mPrice == 0.0 && usedIntegralCount > 0 && !selectedUserBalance.isSelected) {
                showMessage("积分已经抵扣全部金额")
                return@setOnClickListener
            }
            selectedUserBalance.isSelected = !selectedUserBalance.isSelected
            // museBalance mirrors the toggle's selected state as 1 or 0 and is sent as isBalance
            // in commitOrder.
            museBalance = if (selectedUserBalance.isSelected) 1 else 0
            setUserBalance()
        }

        integralOnclick = inflate.findViewById<View>(R.id.view4)
        // Points toggle; like the balance toggle it flips museIntegral and recomputes every amount
        // through setUserBalance.
        integralOnclick.setOnClickListener {
            selectedUserIntegral.isSelected = !selectedUserIntegral.isSelected
            museIntegral = if (selectedUserIntegral.isSelected) 1 else 0
            setUserBalance()
        }
        //优惠券
        inflate.findViewById<View>(R.id.view2).setOnClickListener {
            val intent = Intent(this@ShopConfirmPaymentNewActivity, MyCouponNewActivity::class.java)
            //优惠券类型
            intent.putExtra("couponType", 4)
            intent.putExtra("type", "4")
            // With no usable coupons the chooser receives isVISIBLE true.
            if (couponNum == 0) {
                intent.putExtra("isVISIBLE", true)
            }
            intent.putExtra("no", this@ShopConfirmPaymentNewActivity.intent.getStringExtra("no"))
            intent.putExtra("use_balance", museBalance)
            // mPriceForYouHui holds the scaled total built in initData, not the yuan amount in
            // totalPayCount.
            intent.putExtra("total_pay", BigDecimalUtils.getValue(mPriceForYouHui))
            intent.putExtra("intent_data1", 4)
            // Request code 1 routes the chooser's result to upUserPaymonery in onActivityResult.
            startActivityForResult(intent, 1)
        }
        //使用余额
        balancePay = inflate.findViewById<TextView>(R.id.balancePay)
        confirmAdapter.addFooterView(inflate)
        confirmAdapter
    }
    var moneyTextView: TextView? = null
    var couponNum: Int = 0
    lateinit var couponNumTv: TextView
    lateinit var useIntegralView: TextView
    lateinit var balancePay: TextView
    lateinit var selectedUserBalance: TextView
    lateinit var integralPay: TextView
    lateinit var integralOnclick: View
    override fun getContentViewId(): Int {
        return R.layout.shopping_car
    }

    override fun getTopBarTitle(): String {
        return "确认订单"
    }

    override fun isWhite(): Boolean {
        return true
    }

    /**
     * 当前需要支付的
     */
    var mPrice: Double = 0.0
    /**
     * 用于查询优惠券的价格
     */
    var mPriceForYouHui: Double = 0.0

    override fun initView(savedInstanceState: Bundle?) {
        getQMUITopBarLayout().setBackgroundColor(resources.getColor(R.color.color_background_vitesta))
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(Color.BLACK)
        recyclerShop.layoutManager = LinearLayoutManager(this)
        recyclerShop.addItemDecoration(SimpleDividerItemDecoration(this, R.drawable.add_pkg_edit_layout_angle1, 10))
        // Reading confirmAdapter here triggers its lazy block, which initializes the header and
        // footer views used by every later method.
        recyclerShop.adapter = confirmAdapter
        numberTextView.text = "共" + intent.getIntExtra("number", 0) + "件"
        totalTextView.text = "¥" + intent.getStringExtra("totalMoney")
        //提交订单
        readly_pay.setOnClickListener {
            commitOrder()
        }
    }

    /**
     * 是否使用余额
     */
    var museBalance = 0
    var usedBalanceCount = 0.0 //使用余额
    /**
     * 是否使用积分
     */
    var museIntegral = 0
    /**
     * 积分抵扣的金额
     */
    var usedIntegralCount = 0.0

    override fun initData(savedInstanceState: Bundle?) {

        // Each DataBean becomes a GoodsBean from its time and order_id for the preview request; a
        // missing list sends an empty goods array.
        val list: java.util.ArrayList<DataBean>? = intent.getParcelableArrayListExtra("dataList")
        val goodsBeans = ArrayList<GoodsBean>()
        list?.forEach {
            goodsBeans.add(GoodsBean(it.time, it.order_id))
        }
        val param = HashMap<String, Any?>()
        param["goods"] = goodsBeans
        param["orderType"] = 4
        // Three calls run in sequence on the io scheduler: the default address, then the order
        // preview, then the coupon list for that preview's total. Only the last result reaches
        // onSuccess, so the first two are kept in fields.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ShopApi::class.java)
                .mallDefaultAddress()
                .flatMap {
                    // Stored now and applied to the header in onSuccess, because the header views
                    // are touched only on the main thread.
                    addressListResponse = it.result as AddressListResponse?
                    ArmsUtils.obtainAppComponentFromContext(this)
                            .repositoryManager()
                            .obtainRetrofitService(ApiServier::class.java)
                            .orderPreview(param)
                }//获取优惠券
                .flatMap {
                    orderNoResponse = it.result as ConfirmPaymentNewResponse?
                    val str = BigDecimalUtils.mul1("${(it.result as ConfirmPaymentNewResponse).orderInfo?.totalAmount}", "100", 1)
                    mPriceForYouHui = str.toDouble()
                    ArmsUtils.obtainAppComponentFromContext(this)
                            .repositoryManager()
                            .obtainRetrofitService(ApiServier::class.java)
                            .counponsList(4, str, 4)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<CouponBean>>>(this) {
                    override fun onSuccess(data: BaseResponse<List<CouponBean>>) {
                        // Reuses the EventBus handler so the default address fills the header the
                        // same way a later address event would.
                        addressListResponse?.let {
                            onEventMessage(it)
                        }
                        //确认付款金额
                        moneyTextView?.text = "¥" + orderNoResponse?.orderInfo?.totalAmount.toString()
                        orderNoResponse?.orderCommodityResponses?.forEach {
                            buyNumber += it.buyNum
                        }
                        numberTextView.text = "共" + buyNumber + "件"
                        confirmAdapter.setNewInstance(orderNoResponse?.orderCommodityResponses?.toMutableList())
                        // couponNum drives the coupon label in upUserPaymonery and the isVISIBLE
                        // flag for the chooser.
                        couponNum = data.result.size
                        if (data.result.size > 0) {
                            couponBean = data.result[0]
                            // The first returned coupon is applied automatically; the extras
                            // written here use the same keys the chooser returns, so
                            // upUserPaymonery can read them alike.
                            this@ShopConfirmPaymentNewActivity.intent.putExtra("id", couponBean!!.couponId.also { mcouponId = it })
                            // discount works out to the coupon's value: with mPriceForYouHui 5000
                            // and value 500, total is 4500 and discount is 5000 − 4500 = 500.
                            val total = mPriceForYouHui - CommonUtil.toDouble(couponBean!!.value)
                            this@ShopConfirmPaymentNewActivity.intent.putExtra("total_pay", total)
                            this@ShopConfirmPaymentNewActivity.intent.putExtra("discount", mPriceForYouHui - total)
                            this@ShopConfirmPaymentNewActivity.intent.putExtra("coupontitle", couponBean!!.title)
                            // Runs before totalPayCount and balanceMoney are assigned below, so
                            // its figures are provisional; the setUserBalance call at the end
                            // recomputes them with the real values.
                            upUserPaymonery(this@ShopConfirmPaymentNewActivity.intent)
                        }
                        orderNoResponse?.apply {
                            //用户的余额
                            balanceMoney = userBalance
                            // A preview without orderInfo.totalAmount throws here instead of
                            // leaving the payable total at 0.
                            totalPayCount = orderInfo?.totalAmount ?: throw NullPointerException()
                            //用户的积分
                            this@ShopConfirmPaymentNewActivity.integral = integral
                        }

                        // Balance is preselected whenever the user has any, so it is applied by
                        // default.
                        if (balanceMoney > 0) {
                            selectedUserBalance.isSelected = true
                            museBalance = 1
                        } else {
                            selectedUserBalance.isSelected = false
                            museBalance = 0
                        }
                        //没有积分则不显示积分
                        if (integral < 1) {
                            integralOnclick.visibility = View.GONE
                            useIntegralView?.text = "可用积分:$integral ≈ ¥${BigDecimalUtils.div(integral.toString(), "100", 2)}"
                        }

                        // Final recomputation once totals, balance, points and coupon are all
                        // known.
                        setUserBalance()
                    }
                })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(address: AddressListResponse) {
        addressListResponse = address
        userName.text = address.userName
        phoneView.text = "${address.phone.toString()}"
        addressView.text = "收货地址:${address.address}"
    }


    fun setUserBalance() {
        // Balance on goes through calculatePay, which also applies points; balance off applies
        // only coupon and points.
        when {
            1 == museBalance -> {
                calculatePay(totalPayCount)
            }
            0 == museBalance -> {
                // Example: total 100 and coupon 10 give mPrice 90 before integralPay takes points
                // off.
                mPrice = totalPayCount - couponReducedPrice
                usedBalanceCount = 0.0
                integralPay(mPrice)
            }
        }

        balancePay.text = "余额已经抵扣" + StringUtils.getTwoDecimal(usedBalanceCount) + "元"
        integralPay.text = "积分已经抵扣" + StringUtils.getTwoDecimal(usedIntegralCount) + "元"
        totalTextView.text = "¥" + StringUtils.getTwoDecimal(mPrice)
    }

    /**
     * 计算使用后的价格
     */
    private fun calculatePay(totalPayCount: Double) {
        val after = totalPayCount - couponReducedPrice
        // integralPay is given the amount after the coupon. It can also clear
        // museBalance when points cover everything, which is why museBalance is checked again
        // below.
        integralPay(after)
        val after1 = after - usedIntegralCount
        // Checked again because integralPay may have cleared museBalance. Example: total 100,
        // coupon 10, points off, balance 50 gives after1 90; 50 < 90, so 50 of balance is used and
        // mPrice = 100 − 10 − 50 − 0 = 40. Both outer branches compute the same figures.
        if (museBalance == 1) {
            when {
                totalPayCount <= balanceMoney -> {
                    when {
                        balanceMoney >= after1 -> {
                            mPrice = 0.0
                            usedBalanceCount = after1
                        }
                        else -> {
                            mPrice = after1 - balanceMoney
                            usedBalanceCount = balanceMoney
                        }
                    }
                }
                else -> {
                    when {
                        balanceMoney >= after1 -> {
                            mPrice = 0.0
                            usedBalanceCount = after1
                        }
                        else -> {
                            usedBalanceCount = balanceMoney
                            mPrice = totalPayCount - couponReducedPrice - balanceMoney - usedIntegralCount
                        }
                    }
                }
            }
        } else {
            mPrice = after1
            usedBalanceCount = 0.0
        }
    }

    private fun integralPay(price: Double) {
        // usePrice is the points' money value as text, from BigDecimalUtils.div(integral, "100",
        // 2), the same rate shown in useIntegralView.
        val usePrice = BigDecimalUtils.div(integral.toString(), "100", 2)
        if (museIntegral == 1) {
            when {
                // The branch where compare returns true charges the whole remaining price to
                // points, sets mPrice to 0 and switches the balance off, so the balance cannot be
                // used as well.
                BigDecimalUtils.compare(usePrice, price.toString()) -> {
                    usedIntegralCount = price
                    mPrice = 0.0
                    museBalance = 0
                    selectedUserBalance.isSelected = false
                }
                else -> {
                    // Subtracts from mPrice as it stands rather than from price, so the result
                    // relies on mPrice having been set before this call.
                    mPrice -= usePrice.toDouble()
                    usedIntegralCount = usePrice.toDouble()
                }
            }
        } else {
            mPrice = price
            usedIntegralCount = 0.0
        }
        // Refreshes all three labels because this runs on its own path as well as inside
        // calculatePay and setUserBalance.
        balancePay.text = "余额已经抵扣" + StringUtils.getTwoDecimal(usedBalanceCount) + "元"
        integralPay.text = "积分已经抵扣" + StringUtils.getTwoDecimal(usedIntegralCount) + "元"
        totalTextView.text = "¥" + StringUtils.getTwoDecimal(mPrice)
    }

    private fun upUserPaymonery(data: Intent?) {
        if (null != data) {
            // no_discount from the chooser clears the coupon; otherwise its id and discount amount
            // are taken from the result.
            if (data.getBooleanExtra("no_discount", false)) {
                mcouponId = "0"
                couponReducedPrice = 0.0
            } else {
                mcouponId = data.getStringExtra("id")
                couponReducedPrice = data.getDoubleExtra("discount", 0.0)
            }
            // Recomputes with the current totalPayCount, which is still 0 when this runs from
            // onSuccess before totals are set.
            calculatePay(totalPayCount)
            totalTextView.text = "¥" + StringUtils.getTwoDecimal(mPrice)
            balancePay.text = "余额已经抵扣" + StringUtils.getTwoDecimal(usedBalanceCount) + "元"
            //设置优惠券数量
            if ("0" == mcouponId) {
                couponNumTv.run {
                    if (couponNum == 0) {
                        text = "请选择优惠券"
                    } else {
                        text = String.format(getString(R.string.coupon_can_use), couponNum)
                    }
                }
            } else {
                couponNumTv.run {
                    text = getString(R.string.hint_used_coupon) + " :" + data.getStringExtra("coupontitle")
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so a cancelled chooser keeps the current coupon.
        if (resultCode == RESULT_OK) {
            when (requestCode) { //选择优惠券
                1 -> upUserPaymonery(data)
                // Request code 2 opens the success screen with type "1" and this screen's "no"
                // extra, then closes this screen.
                2 -> {
                    val intent = Intent(this@ShopConfirmPaymentNewActivity, PaySucceedActivity::class.java)
                    intent.putExtra("type", "1")
                    intent.putExtra("no", this@ShopConfirmPaymentNewActivity.intent.getStringExtra("no"))
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * 请求接口，提交订单数据
     */
    private fun commitOrder() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            val goodsBeans = ArrayList<GoodsBean>()
            // Goods are rebuilt from the adapter's preview commodities as buyNum and skuId, not
            // from the DataBean list used for the preview.
            confirmAdapter.data.forEach {
                goodsBeans.add(GoodsBean(it.buyNum.toString(), it.skuId))
            }

            val map = hashMapOf<String, Any?>().apply {
                put("addressId", addressListResponse?.houseId)
                put("isChina", addressListResponse?.isChina)
                put("goodsInfos", goodsBeans)
                // couponId is omitted both when no coupon was ever loaded and when the user chose
                // no discount.
                if (couponBean != null && mcouponId != "0") {
                    put("couponId", mcouponId)
                }
                put("isBalance", museBalance)
                put("isAvailableIntegral", museIntegral)
            }
            ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(ShopApi::class.java)
                    .corderAddMall(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<OrderNoResponse>>(this) {
                        override fun onSuccess(data: BaseResponse<OrderNoResponse>) {
                            // Destructures the result's first two components: the order number and
                            // whether payment is already complete.
                            val (no, status) = data.result
                            // Both events are posted before branching, so they go out whether the
                            // order is paid or still needs payment.
                            EventBusManager.getInstance().post(BaseEventBusBean<Any>(12001))
                            EventBusManager.getInstance().post(BaseEventBusBean<Any>(9999))
                            if (status) {
                                showTipDialog("支付成功", 1, QMUIDialogAction.ActionListener { _, _ ->
                                    val intent = Intent(this@ShopConfirmPaymentNewActivity, PaySucceedActivity::class.java)
                                    intent.putExtra("type", "1")
                                    intent.putExtra("intent_data1", "4")
                                    intent.putExtra("no", no)
                                    // Passes "0" when no couponId was sent; real_money is the
                                    // balance amount applied.
                                    intent.putExtra("coupon", if (TextUtils.isEmpty(map["couponId"]?.toString())) "0" else "${map["couponId"]}")
                                    intent.putExtra("real_money", StringUtils.getTwoDecimal(usedBalanceCount))
                                    startActivity(intent)
                                    finish()
                                })
                            } else {
                                // An unpaid order goes to NewPayPlatformActivity with its orderNo,
                                // and this screen closes either way.
                                startActivity(Intent(this@ShopConfirmPaymentNewActivity, NewPayPlatformActivity::class.java).putExtra("intent_data1", "4").putExtra("dataNo", data.result.orderNo))
                                finish()
                            }
                        }
                    })
        } else {
            // Without a network, only a toast is shown and no request is made.
            HbuyMdToast.makeText(getString(R.string.no_net_hint))

        }
    }

}

/*
 * Shows the locally stored shopping cart as a list and keeps a selected-item total, a
 * selected-item count and a manage mode in step with the user's taps. Each row is a DataBean
 * loaded from GreenDao's dataBeanDao. Quantity changes are written back with update, and removals
 * use delete. The fields totalMoney, readlyPay and carryOut are shared by the row, select-all and
 * mode handlers, which each change them and then rewrite the bottom labels. The bottom button
 * either deletes the selected rows or opens the payment screen with them, and a matching event bus
 * message deletes the selected rows and closes the screen.
 */
package au.com.symevel.torvonex.proprietarymall.activity

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.adapter.SelfCarAdapter
import au.com.symevel.torvonex.greenDao.DataBean
import au.com.symevel.torvonex.greenDao.GreenDaoManager
import au.com.symevel.torvonex.loginregister.BaseActivity
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ShopConfirmPaymentNewActivity
import com.torvonex.app.utils.BigDecimalUtils
import com.torvonex.app.widget.decoration.SimpleDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.bean.BaseEventBusBean
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import android.content.Intent
import kotlinx.android.synthetic.main.activity_self_shopping_car.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelfShoppingCarActivity:BaseActivity()  {
    /**
     * Running price of the selected rows, kept as a decimal string and changed only through
     * BigDecimalUtils. It must start at "0" while no row is selected, which is why initData clears
     * every isSelect flag.
     */
    private var totalMoney = "0"
    /**
     * Number of selected rows. When it equals the adapter's row count, the select-all indicator is
     * switched on.
     */
    private var readlyPay = 0
    /**
     * True while in manage mode, where the bottom button deletes the selected rows instead of
     * going to checkout.
     */
    private var carryOut = false
    /**
     * Listeners are attached when the adapter is first built, which is its first use in initView.
     */
    private val shopCartAdapter: SelfCarAdapter by lazy {
        SelfCarAdapter().apply {
            this.setOnItemChildClickListener { adapter, view, position ->
                val item:DataBean=adapter.getItem(position) as DataBean
                val numberEextView=adapter.getViewByPosition(position, R.id.numberEextView) as TextView

                when (view.id) {
                    R.id.addView -> {
                        // The quantity is stored as a numeric string in time, so it is parsed,
                        // incremented and written back as text. Only selected rows change the
                        // total, here by one unit price.
                        item.time = "${item.time.toInt() + 1}"
                        numberEextView.text = item.time
                        GreenDaoManager.getInstance().getSession().dataBeanDao.update(item)
                        if (item.isSelect) totalMoney(true,item,"1")
                    }
                    R.id.numberEextView -> {
                         val builder = QMUIDialog.EditTextDialogBuilder(baseViewActivity)
                         builder.setTitle("请输入您的内容") .setInputType(InputType.TYPE_CLASS_NUMBER) .setDefaultText(item.time)
                         .addAction("取消") { dialog, index -> dialog.dismiss() }
                             .addAction(0, "确定", 2) { dialog, index ->
                               dialog.dismiss()
                               // Empty input is ignored, so neither the row nor the total changes.
                               if (!TextUtils.isEmpty(builder.getEditText().text.toString())) {
                                   if (item.isSelect){
                                       // This must run before item.time is overwritten, because
                                       // updateShopNumber reads the old quantity from it to work
                                       // out the difference.
                                       updateShopNumber(item, builder.getEditText().text.toString())
                                   }
                                   item.time = builder.getEditText().text.toString()
                                   numberEextView.text=item.time
                                   GreenDaoManager.getInstance().getSession().dataBeanDao.update(item)
                            }
                         }.show()
                    }
                    R.id.receiveView -> {
                        // The displayed quantity is checked first, so a quantity of 1 can never be
                        // lowered to 0 here.
                        if (numberEextView.text.toString().toInt() > 1) {
                            item.time = "${item.time.toInt() - 1}"
                            numberEextView.text = item.time
                            GreenDaoManager.getInstance().getSession().dataBeanDao.update(item)
                            if (item.isSelect) totalMoney(false,item,"1")
                        }
                    }
                }
            }
            this.setOnItemClickListener{ adapter, view, position ->
                val viewByPosition = adapter.getViewByPosition(position, R.id.selectedView) as TextView
                val item = adapter.getItem(position) as DataBean
                // Toggling adds or removes the row's full price × quantity, for example 12.50 × 2
                // = 25.00, and changes the selected count by one.
                item.isSelect=!item.isSelect
                viewByPosition.isSelected = item.isSelect
                totalMoney(item.isSelect,item,item.time)
                readlyPay(item.isSelect)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
         val rightButton = getQMUITopBarLayout().addRightTextButton("管理", R.id.topbar_right_button)
        getQMUITopBarLayout().setBackgroundColor(resources.getColor(R.color.color_background_vitesta))
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(Color.BLACK)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        recyclerShop.layoutManager=LinearLayoutManager(this)
        recyclerShop.adapter=shopCartAdapter
        shopCartAdapter.setEmptyView(layoutInflater.inflate(R.layout.home_layout_empty,null))
        recyclerShop.addItemDecoration(SimpleDividerItemDecoration(this, R.drawable.add_pkg_edit_layout_angle1,10))
        // Select-all does nothing on an empty cart. Otherwise every row gets the new state and its
        // price × quantity is added or subtracted.
        start_pack_all.setOnClickListener {
            if (  shopCartAdapter.data.size==0){
                return@setOnClickListener
            }
            selected.isSelected = !selected.isSelected
            if (selected.isSelected){
                // The total is reset before rows are re-added, so rows that were already selected
                // are not counted twice.
                totalMoney="0"
            }
            shopCartAdapter.data.forEachIndexed { index, dataBean ->
                dataBean.isSelect=selected.isSelected
                (shopCartAdapter.getViewByPosition(index,R.id.selectedView) as TextView?)?.isSelected=dataBean.isSelect
                totalMoney(selected.isSelected,dataBean,dataBean.time)
            }
            if (selected.isSelected){
                // The count is set directly to the row count or 0 rather than stepped through
                // readlyPay().
                readlyPay=shopCartAdapter.data.size
                if ( carryOut) {
                    readly_pay.text = "删除"
                }else {
                    readly_pay.text = "去结算($readlyPay)"
                }
            }else{
                readlyPay=0
                if ( carryOut) {
                    readly_pay.text = "删除"
                }else {
                    readly_pay.text = "去结算($readlyPay)"
                }
            }
        }
        readly_pay.setOnClickListener {
            val dataList=ArrayList<DataBean>()
            var number = 0
            // Gathers the selected rows and sums their quantities, so two rows with quantities 2
            // and 3 give number 5.
            shopCartAdapter.data.forEachIndexed { index, dataBean ->
                if ( dataBean.isSelect) {
                    dataList.add(dataBean)
                    number+=dataBean.time.toInt()
                }
            }
            if (dataList.size<=0){
                showMessage("请选择商品")
                return@setOnClickListener
            }
            if ( carryOut){
                showMessage("确认将这${number}个宝贝删除吗？"){ dialog, index ->
                    dialog.dismiss()
                    // After the confirmed delete, manage mode is turned off, the cart is reloaded
                    // from the database with all selections cleared, and the total, count and
                    // labels are reset to match.
                    val dataBeanDao = GreenDaoManager.getInstance().session.dataBeanDao
                    dataList.forEachIndexed { index, dataBean ->
                        dataBeanDao.delete(dataBean)
                    }
                    carryOut=!carryOut
                    val list= GreenDaoManager.getInstance().session.dataBeanDao.loadAll()
                    list.forEach {
                        it.isSelect=false
                    }
                    totalMoney="0"
                    readlyPay=0
                    shopCartAdapter.setNewInstance(list)
                    selected.isSelected = false
                    shop_monery.text="合计:¥$totalMoney"
                    if ( carryOut) {
                        rightButton.text="完成"
                        readly_pay.text = "删除"
                    }else {
                        rightButton.text="管理"
                        readly_pay.text = "去结算($readlyPay)"
                    }
                }
            }else{
                // In checkout mode the selected rows, the current total string and the summed
                // quantity are passed to the payment screen as extras.
                startActivity(Intent(baseViewActivity,ShopConfirmPaymentNewActivity::class.java)
                    .putParcelableArrayListExtra("dataList",dataList)
                    .putExtra("totalMoney",totalMoney)
                    .putExtra("number",number)
                )
            }

        }
        rightButton.setOnClickListener {
            // Switching modes changes only the labels. Selections and the total are kept.
            carryOut=!carryOut
            if ( carryOut) {
                rightButton.text="完成"
                readly_pay.text = "删除"
            }else {
                rightButton.text="管理"
                readly_pay.text = "去结算($readlyPay)"
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    // Rows are loaded unselected, which keeps them consistent with the "0" starting total and zero
    // count.
    val list = GreenDaoManager.getInstance().session.dataBeanDao.loadAll()
        list.forEach {
            it.isSelect=false
        }
        shopCartAdapter.setNewInstance(list)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_self_shopping_car
    }

    override fun getTopBarTitle(): String {
        return "购物车"
    }
    fun totalMoney(isSelect:Boolean,dataBean:DataBean,number:String){
        // Adds or subtracts price × number, with the third argument 2 passed on each call, then
        // shows the result. Callers pass "1" for a single step or the row's quantity for a full
        // selection change.
        totalMoney=if(isSelect){
            BigDecimalUtils.add(totalMoney,BigDecimalUtils.mul(dataBean.price,number,2),2)
        }else{
            BigDecimalUtils.sub(totalMoney,BigDecimalUtils.mul(dataBean.price,number,2),2)
        }
        shop_monery.text="合计:¥$totalMoney"
    }
    fun readlyPay(isSelect:Boolean){
        // Steps the count by one, refreshes the bottom label for the current mode and keeps the
        // select-all indicator equal to "all rows selected".
        readlyPay=if (isSelect)readlyPay+1 else readlyPay-1
        if ( carryOut){
            readly_pay.text="删除"
        }else {
            readly_pay.text = "去结算($readlyPay)"
        }
        selected.isSelected=readlyPay == shopCartAdapter.data.size
    }
    fun updateShopNumber(item:DataBean,number:String){
        // The first branch subtracts price × (old − new) and the second adds price × (new − old),
        // so the total moves only by the quantity difference.
        totalMoney=if (BigDecimalUtils.compare(item.time,number)){
            BigDecimalUtils.sub(totalMoney,BigDecimalUtils.mul(item.price,BigDecimalUtils.sub(item.time,number,2),2),2)
        }else{
            BigDecimalUtils.add(totalMoney,BigDecimalUtils.mul(item.price,BigDecimalUtils.sub(number,item.time,2),2),2)
        }
        shop_monery.text="合计:¥$totalMoney"
    }
    override fun isWhite() = true
    // Removes the paid items from the cart once payment succeeded
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(eventBusBean: BaseEventBusBean<String>) {
        // Only event type 12001 is handled. The selected rows are deleted from the database, and
        // then the screen closes.
        if (eventBusBean.eventType==12001){
            val dataBeanDao = GreenDaoManager.getInstance().session.dataBeanDao
            shopCartAdapter.data.forEach {
                if (it.isSelect)  dataBeanDao.delete(it)
            }
            finish()
        }
    }
}

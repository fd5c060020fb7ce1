/*
 * Fills two radio groups from the warehouse and carrier lists, checks the form and posts it as a
 * map to packageAdd. Each radio button's view id is the server's id for that choice, so
 * checkedRadioButtonId is sent as the id itself. The scan icon starts a scanner activity for
 * result, and onActivityResult copies its text into the tracking-number field. All requests run on
 * the io scheduler and are handled on the main thread.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.contronller.util.HbuyMdToast
import au.com.symevel.torvonex.model.LogisticsBean
import au.com.symevel.torvonex.model.StoreHouseAddressList
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewActivity
import com.jess.arms.utils.ArmsUtils
import com.torvonex.app.basebean.BaseHttpResponse
import com.torvonex.app.basebean.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_add_pkg.*

/**
 * 添加包裹(包裹预报): tracking number (typed or scanned), the China warehouse it is sent to, its carrier and
 * content, sent to package/add. Ends with RESULT_OK once the server took it.
 */
class AddPkgActivity : BaseViewActivity() {

    // Built on first use from the app component's repository manager and shared by all three
    // requests.
    private val api by lazy { ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier::class.java) }

    override fun getContentViewId() = R.layout.activity_add_pkg

    override fun getTopBarTitle(): String = getString(R.string.add_pkg)

    override fun initView(savedInstanceState: Bundle?) {
        // ScanMainActivity answers the scanned text as "result".
        iv_scan.setOnClickListener {
            startActivityForResult(Intent().setClassName(this, "au.com.symevel.torvonex.zxing.activity.ScanMainActivity"), SCAN)
        }
        bt_submit.setOnClickListener { submit() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        api.warHouseList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<StoreHouseAddressList>>>(this) {
                    override fun onSuccess(data: BaseResponse<List<StoreHouseAddressList>>) {
                        // Converted to Int because a view id is an Int. A result with no list adds
                        // nothing and leaves the group empty.
                        data.result?.forEach { addChoice(rg_warehouse, it.houseId.toInt(), it.hoseName) }
                    }
                })
        api.logisticsList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<List<LogisticsBean>>>(this) {
                    override fun onSuccess(data: BaseResponse<List<LogisticsBean>>) {
                        data.result?.forEach { addChoice(rg_carrier, it.logisticsId, it.logisticsName) }
                    }
                })
    }

    private fun addChoice(group: RadioGroup, id: Int, name: String?) {
        group.addView(RadioButton(this).apply { this.id = id; text = name })
    }

    private fun submit() {
        val mailNo = et_mail_no.text.toString().trim()
        // Checked after trimming, so a field of only spaces counts as empty.
        if (TextUtils.isEmpty(mailNo)) {
            HbuyMdToast.makeText(getString(R.string.hint_input_mail_no))
            return
        }
        // -1 is what RadioGroup reports when nothing is checked. The warehouse is required and the
        // carrier is not.
        if (rg_warehouse.checkedRadioButtonId == -1) {
            HbuyMdToast.makeText(getString(R.string.hint_choose_warehouse))
            return
        }
        // packageContent is always sent, as an empty string when left blank. carrierId is added
        // only when a carrier was picked.
        val map = mutableMapOf<String, Any>("mailNo" to mailNo, "whId" to rg_warehouse.checkedRadioButtonId,
                "packageContent" to et_content.text.toString().trim())
        if (rg_carrier.checkedRadioButtonId != -1) map["carrierId"] = rg_carrier.checkedRadioButtonId
        api.packageAdd(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    override fun onSuccess(data: BaseHttpResponse) {
                        HbuyMdToast.makeText(getString(R.string.add_pkg_success))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs the request code, RESULT_OK and an intent to all be present, so a cancelled scan
        // leaves the field as it was.
        if (requestCode == SCAN && resultCode == RESULT_OK && data != null) et_mail_no.setText(data.getStringExtra("result"))
    }

    companion object {
        /**
         * Request code matched in onActivityResult; it is the only request started for result
         * here.
         */
        private const val SCAN = 1
    }
}

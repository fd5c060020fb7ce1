/*
 * Shows the details of one logistics channel chosen by id. channelTitle and logisticsId arrive as
 * intent extras through injection: the title supplies the top bar text, and the id drives the
 * single request in initData. When the response arrives on the main thread, four text fields are
 * filled, using fixed fallback text for empty values. A customer-service button is then placed in
 * the top bar.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui

import android.os.Bundle
import android.text.TextUtils
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.loginregister.LoginDialog
import au.com.symevel.torvonex.model.LogisticsInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.torvonex.app.HomeImActivity
import com.torvonex.app.basebean.BaseResponse
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewActivity
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.utils.ArmsUtils
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_channel_details.*

class ChannelDetailsActivity : BaseViewActivity() {

    // Must be non-null by the time the top bar title is read, because getTopBarTitle uses !! and
    // throws otherwise.
    @JvmField
    @Autowired
    var channelTitle: String? = null

    // Stays 0 when the extra is absent, and 0 is then sent as the id.
    @JvmField
    @Autowired
    var logisticsId: Int = 0
    override fun getContentViewId(): Int {
        return R.layout.activity_channel_details
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun getTopBarTitle(): String {
        return channelTitle!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier::class.java).getLogisticsInfo(logisticsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : BaseHttpErrorHandleSubscriber<BaseResponse<LogisticsInfo>>(this) {
                            // TextUtils.isEmpty treats both null and an empty string as missing,
                            // so either one shows the fixed fallback text.
                            override fun onSuccess(data: BaseResponse<LogisticsInfo>) {
                                agingButton.setText(
                                        if (TextUtils.isEmpty(data.result.timeEstimates)) "时效有待补充" else data.result.timeEstimates)
                                features.setText(
                                        if (TextUtils.isEmpty(data.result.routeCharacteristic)) "等待补充" else data.result.routeCharacteristic)
                                carrierLimit.setText(
                                        if (TextUtils.isEmpty(data.result.carrierLimit)) "等待补充" else data.result.carrierLimit)
                                remindView.setText(
                                        if (TextUtils.isEmpty(data.result.remind)) "暂无说明" else data.result.remind)
                                // Clearing the right views first leaves exactly one service
                                // button, even if this runs more than once.
                                getQMUITopBarLayout().removeAllRightViews()
                                getQMUITopBarLayout().addRightImageButton(R.mipmap.icon_kefu_w, R.id.topbar_right_button).setOnClickListener {
                                    // Without a login token, a tap only opens the login prompt.
                                    // Otherwise a one-to-one chat opens with the account "-" plus
                                    // kfId; for example, kfId 42 gives "-42", which is also used
                                    // to look up the chat title.
                                    if (TextUtils.isEmpty(LoginTokenBean.instance.token)) {
                                        LoginDialog.toLogin()
                                    } else {
                                        HomeImActivity.start(this@ChannelDetailsActivity, "-" + data.result.kfId, NimUIKitImpl.getCommonP2PSessionCustomization(), UserInfoHelper.getUserTitleName("-" + data.result.kfId, SessionTypeEnum.P2P))
                                    }
                                }
                            }
                        }
                )

    }
}

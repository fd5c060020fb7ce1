package au.com.symevel.torvonex.transportservices.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.PackageList
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.ToolDateTime

/**
 * Lists PackageList entries as home-screen rows with creation time, waybill number, contents, a
 * status label, a carrier logo and, for packages awaiting an order or payment, a live countdown.
 * convert computes the remaining time and stores it on the item as leftTime. That field is state
 * shared with the window callbacks: detaching saves the running countdown's remainTime into it,
 * and attaching restarts the countdown from it, so a row scrolled off and back resumes where it
 * left off. LoadMoreModule lets the list page in more items.
 */
class HomeAdapter : BaseQuickAdapter<PackageList, BaseViewHolder>(R.layout.home_adapter_layout, null), LoadMoreModule {

    init {
        // Taps on CheckLogistics reach the adapter's child-click listener instead of the row
        // click; getTypeText hides this view for most statuses.
        addChildClickViewIds(R.id.CheckLogistics)
    }

    override fun convert(holder: BaseViewHolder, item: PackageList) {
        LogUtils.e("------------" + item.mailNo)
        // The result is handled as milliseconds: it is compared to 86400000, one day.
        // createTime?.toLong() passes null when createTime is null.
        val leftTime = ToolDateTime.getStorageTime(item.createTime?.toLong(), item.localTime)
        val countdownView = holder.getView<CountdownView>(R.id.countdownView)
        // Stored on the item so that the interval listener and the attach/detach callbacks can
        // read and update it.
        item.leftTime = leftTime
        // createTime is treated as seconds: appending "000" gives the millisecond string that
        // formatDate receives, for example "1600000000" becomes "1600000000000".
        holder.setText(R.id.createTime, "创建时间:" + ToolDateTime.formatDate(item.createTime + "000", "yyyy-MM-dd HH:mm:ss"))
            .setText(R.id.orderId, "运单号:" + item.mailNo)
            .setText(R.id.titleTextView, "包裹内容:" + item.packageContent)
        val callView = holder.getView<TextView>(R.id.call_Hbuy)
        getTypeText(item.packageStatue, callView, holder.getView<TextView>(R.id.CheckLogistics), countdownView)
        setLogoImage(item.carrierId, holder.getView<ImageView>(R.id.logoImage))

        // Order matters. An expired time wins whatever the status and also hides
        // leftCountdownView. Any status other than "10" or "11", null included, hides the
        // countdown but shows leftCountdownView. Only statuses "10" and "11" with time left reach
        // the running branch.
        when {

            leftTime <= 0 -> {
                countdownView.visibility = View.GONE
                holder.setGone(R.id.leftCountdownView, true)
                // A recycled holder may still carry a running countdown from another item, so it
                // is stopped and zeroed.
                countdownView.stop()
                countdownView.allShowZero()
            }
            item.packageStatue != "10" && item.packageStatue != "11" -> {
                countdownView.visibility = View.GONE
                holder.setGone(R.id.leftCountdownView, false)
                countdownView.stop()
                countdownView.allShowZero()
            }
            else -> {
                countdownView.visibility = View.VISIBLE
                countdownView.start(leftTime)
                val dynamicConfigBuilder = DynamicConfig.Builder()
                // Units are shown only when the time exceeds them: 5400000 ms (1.5 h) shows hours,
                // minutes and seconds but no day field, while 90000000 ms (25 h) adds the day.
                dynamicConfigBuilder.setShowDay(item.leftTime > 86400000).setShowHour(item.leftTime > 3600000)
                    .setShowMinute(item.leftTime > 60000).setShowSecond(true)
                    .setShowMillisecond(false)
                countdownView.dynamicShow(dynamicConfigBuilder.build())
            }
        }
        // Every 3600000 ms of counting, one hour is taken off the leftTime of the item now at the
        // holder's position and written to the item bound here, and the visible units are rebuilt,
        // so the day field drops once less than a day remains.
        countdownView.setOnCountdownIntervalListener(
            3600000,
            object : CountdownView.OnCountdownIntervalListener {
                override fun onInterval(cv: CountdownView, remainTime: Long) {
                    val dynamicConfigBuilder = DynamicConfig.Builder()

                    item.leftTime = data[holder.adapterPosition].leftTime - 3600000
                    dynamicConfigBuilder.setShowDay(item.leftTime > 86400000).setShowHour(item.leftTime > 3600000)
                        .setShowMinute(item.leftTime > 60000).setShowSecond(true)
                        .setShowMillisecond(false)
                    cv.dynamicShow(dynamicConfigBuilder.build())
                }
            })
    }


    /**
     * Restarts the countdown from the stored leftTime, since detaching stopped it. The size check
     * skips positions past the data list.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.adapterPosition < data.size) {
            // Read once; the interval listener below bases its unit choice on this captured value,
            // not on the decremented field.
            val datas = data[holder.adapterPosition].leftTime

            val countdownView = holder.getView<CountdownView>(R.id.countdownView)

            countdownView.setOnCountdownIntervalListener(
                3600000,
                object : CountdownView.OnCountdownIntervalListener {
                    override fun onInterval(cv: CountdownView, remainTime: Long) {
                        data[holder.adapterPosition].leftTime = data[holder.adapterPosition].leftTime - 3600000
                        val dynamicConfigBuilder = DynamicConfig.Builder()

                        // After the first hourly tick this configuration also turns milliseconds
                        // on, unlike the initial one applied below.
                        dynamicConfigBuilder.setShowDay(datas > 86400000).setShowHour(datas > 3600000)
                            .setShowMinute(datas > 60000).setShowSecond(true).setShowMillisecond(
                                true
                            )

                        cv.dynamicShow(dynamicConfigBuilder.build())
                    }
                }
            )
            val dynamicConfigBuilder = DynamicConfig.Builder()
            dynamicConfigBuilder.setShowDay(datas > 86400000).setShowHour(datas > 3600000).setShowMinute(datas > 60000)
                .setShowSecond(true).setShowMillisecond(false)
            // Unlike convert, this check looks only at the remaining time, not at packageStatue.
            if (datas <= 0) {
                countdownView.visibility = View.GONE
                holder.setGone(R.id.leftCountdownView, true)
                countdownView.stop()
                countdownView.allShowZero()
            } else {
                countdownView.start(datas)
            }
            // Applied in both branches, after the countdown has been started or hidden.
            countdownView.dynamicShow(dynamicConfigBuilder.build())
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.adapterPosition < data.size) {

            val countdownView = holder.getViewOrNull<CountdownView>(R.id.countdownView)
            // A visible countdown keeps its current remaining time so that reattaching resumes from it.
            if (countdownView != null && countdownView.visibility == View.VISIBLE && holder.adapterPosition >= 0) {
                data[holder.adapterPosition].leftTime = countdownView.remainTime
            }
            // Stopped whenever the view exists, visible or not, so no countdown keeps ticking
            // off-screen.
            countdownView?.stop()
        }
    }

    /**
     * Maps the packageStatue code to the label text and decides whether CheckLogistics shows. It
     * is visible only for codes "0" to "6" and "13"; null and unknown codes get the 未知 label with
     * the button hidden.
     */
    private fun getTypeText(typeText: String?, textView: TextView, checkLogistics: TextView, countdownView: CountdownView) {

        when (typeText) {

            "10" -> {
                textView.text = "待下单"
                checkLogistics.visibility = View.GONE
            }
            "0" -> {
                textView.text = "在途"
                checkLogistics.visibility = View.VISIBLE
            }
            "1" -> {
                textView.text = "揽件"
                checkLogistics.visibility = View.VISIBLE
            }
            "2" -> {
                textView.text = "疑难"
                checkLogistics.visibility = View.VISIBLE
            }
            "3" -> {
                textView.text = "已签收"
                checkLogistics.visibility = View.VISIBLE
            }
            "4" -> {
                textView.text = "签退"
                checkLogistics.visibility = View.VISIBLE
            }
            "5" -> {
                textView.text = "派件"
                checkLogistics.visibility = View.VISIBLE
            }
            "6" -> {
                textView.text = "退回"
                checkLogistics.visibility = View.VISIBLE
            }
            "7" -> {
                textView.text = "到仓库"
                checkLogistics.visibility = View.GONE
            }
            "8" -> {
                textView.text = "打包中"
                checkLogistics.visibility = View.GONE
            }
            "9" -> {
                textView.text = "打包完成"
                checkLogistics.visibility = View.GONE
            }
            "11" -> {
                textView.text = "待付款"
                checkLogistics.visibility = View.GONE
            }
            "12" -> {
                textView.text = "待发货"
                checkLogistics.visibility = View.GONE
            }
            "13" -> {
                textView.text = "已发出"
                checkLogistics.visibility = View.VISIBLE
            }
            "33" -> {
                textView.text = "待入库"
                checkLogistics.visibility = View.GONE
            }
            else -> {
                textView.text = "未知"
                checkLogistics.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses the carrier logo from carrierId. Codes "5", "6" and "369" share logo_ems, and null
     * or any unlisted code falls back to log_hbuy.
     */
    private fun setLogoImage(typeText: String?, imageView: ImageView) {
        when (typeText) {
            "2" -> {
                imageView.setImageResource(R.mipmap.logo_ups)
            }
            "4" -> {
                imageView.setImageResource(R.mipmap.logo_tnt)
            }
            "5" -> {
                imageView.setImageResource(R.mipmap.logo_ems)
            }
            "6" -> {
                imageView.setImageResource(R.mipmap.logo_ems)
            }
            "361" -> {// 申通
                imageView.setImageResource(R.mipmap.logo_sehntong)
            }
            "362" -> {
                imageView.setImageResource(R.mipmap.logo_yunda)
            }
            "363" -> {
                imageView.setImageResource(R.mipmap.logo_yuantong)
            }
            "364" -> {
                imageView.setImageResource(R.mipmap.logo_shunfeng)
            }
            "365" -> {
                imageView.setImageResource(R.mipmap.logo_baishi)
            }
            "366" -> {
                imageView.setImageResource(R.mipmap.logo_zhongtong)
            }
            "367" -> {
                imageView.setImageResource(R.mipmap.logo_youzheng)
            }
            "369" -> {
                imageView.setImageResource(R.mipmap.logo_ems)
            }
            else -> {
                imageView.setImageResource(R.mipmap.log_hbuy)
            }
        }
    }


}

/*
 * Renders a load-more list of packages, each with a carrier logo, content, mail number, creation
 * time, a storage countdown and a status badge driven by arrive-pay fields. Each item's remaining
 * time lives in its leftTime field. convert computes it, an hourly interval listener subtracts an
 * hour, detaching saves the running CountdownView's remainTime into it, and attaching restarts the
 * view from it. This round trip lets a recycled CountdownView resume the right item's time after
 * scrolling.
 */
package au.com.symevel.torvonex.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.contronller.util.StringUtils
import au.com.symevel.torvonex.model.PackingList
import com.jess.arms.utils.ToolDateTime
import au.com.symevel.torvonex.widget.CustomTextView

import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig

import com.torvonex.app.utils.BigDecimalUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewTransferRecyclerAdapter :
    BaseQuickAdapter<PackingList, BaseViewHolder>(R.layout.item_slide_relativelayout1), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PackingList) {
        StringUtils.setTextAndImg(
            item.carrierId,
            null,
            holder.getView<ImageView>(R.id.logoImage)
        )
        // createTime is in seconds, so appending "000" turns it into a millisecond string before
        // ToolDateTime formats it; for example, 1700000000 becomes "1700000000000".
        holder.setText(R.id.countTextView, item.packageContent)
            .setText(
                R.id.tvNameNumView,
                "运单号:" + item.mailNo
            )
            .setText(
                R.id.createTime,
                "创建时间:" + ToolDateTime.formatDate(
                    item.createTime.toString() + "000",
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
        val vSelected = holder.getView<TextView>(R.id.selectedView)
        // Row selection is shown through the selected state of selectedView, read straight from
        // item.isChecked.
        vSelected.setSelected(item.isChecked)
        var createTime = item.createTime
        // Remaining storage time in milliseconds, computed by ToolDateTime.getStorageTime from the
        // creation time and item.localTime. It overwrites any leftTime saved earlier.
        val storageTime: Long = com.jess.arms.utils.ToolDateTime.getStorageTime(createTime?.toLong(), item.localTime)
        val countdownView = holder.getView<CountdownView>(
            R.id.countdownView
        )
        item.leftTime = storageTime
        // When time has run out, both countdown views are hidden and the counter is stopped and
        // zeroed, so a recycled holder cannot keep ticking another item's time.
        if (storageTime <= 0L) {
            countdownView.visibility = View.GONE
            holder.setGone(R.id.leftCountdownView, true)
            countdownView.stop()
            countdownView.allShowZero()
        } else {
            holder.setGone(R.id.leftCountdownView, false)
            countdownView.visibility = View.VISIBLE
            val dynamicConfigBuilder =
                DynamicConfig.Builder()
            // Each unit is shown only when the time exceeds its size. For example, 25 hours
            // (90,000,000 ms) exceeds 86,400,000 and shows days, while 50 minutes (3,000,000 ms)
            // shows only minutes and seconds.
            dynamicConfigBuilder.setShowDay(item.leftTime > 1000 * 3600 * 24)
                .setShowHour(item.leftTime > 1000 * 3600)
                .setShowMinute(item.leftTime > 1000 * 60)
                .setShowSecond(true)
                .setShowMillisecond(false)
            countdownView.start(storageTime)
            countdownView.dynamicShow(dynamicConfigBuilder.build())
        }
        // Fires every 3,600,000 ms (one hour). The listener takes the leftTime stored at the
        // holder's current position, subtracts an hour into item.leftTime and recomputes the
        // visible units, so the day field drops once the time falls under 24 hours.
        countdownView.setOnCountdownIntervalListener(1000 * 3600.toLong(),
            object : CountdownView.OnCountdownIntervalListener {
                override fun onInterval(
                    cv: CountdownView?,
                    remainTime: Long
                ) {
                    val dynamicConfigBuilder =
                        DynamicConfig.Builder()
                    item.leftTime =
                        data[holder.adapterPosition].leftTime - (1000 * 60 * 60).toLong()
                    dynamicConfigBuilder.setShowDay(item.leftTime > 1000 * 3600 * 24)
                        .setShowHour(item.leftTime > 1000 * 3600)
                        .setShowMinute(item.leftTime > 1000 * 60)
                        .setShowSecond(true)
                        .setShowMillisecond(false)
                    cv!!.dynamicShow(dynamicConfigBuilder.build())
                }
            })

        val customBuTextView = holder.getView<CustomTextView>(R.id.call_Hbuy)
        // A positive packageArrivePay selects the badge by packageArrivePayStatus: 0 shows orange
        // "到付" and 1 shows blue "审核中", both with the fee line. Any other status, or a null or
        // non-positive amount, shows red "到仓库" and hides the fee.
        if (item.packageArrivePay != null && item.packageArrivePay > 0) {
            when (item.packageArrivePayStatus) {
                0 -> {
                    customBuTextView.setmTextBgColor(Color.parseColor("#FF9100"))
                    customBuTextView.setmText("到付")
                    holder.setText(R.id.packageArrivePay,  "到付费: ¥"+ BigDecimalUtils.mul2(item.packageArrivePay,"1",2))
                        .setGone(R.id.packageArrivePay, false)
                }
                1 -> {
                    customBuTextView.setmTextBgColor(Color.parseColor("#00AAEB"))
                    customBuTextView.setmText("审核中")
                    holder.setText(R.id.packageArrivePay,  "到付费: ¥"+ BigDecimalUtils.mul2(item.packageArrivePay,"1",2))
                        .setGone(R.id.packageArrivePay, false)
                }
                else -> {
                    customBuTextView.setmTextBgColor(Color.parseColor("#E9555B"))
                    customBuTextView.setmText("到仓库")
                    holder.setGone(R.id.packageArrivePay, true)

                }
            }

        }else{
            customBuTextView.setmTextBgColor(Color.parseColor("#E9555B"))
            customBuTextView.setmText("到仓库")
            holder.setGone(R.id.packageArrivePay, true)
        }

    }


    /**
     * Rebinds the countdown from the saved leftTime whenever a row comes back on screen. Positions
     * at or beyond data.size, such as the load-more row, have no item and are skipped.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        if (position < data.size) {
            val leftTime = data[position].leftTime
            val countdownView = holder.getView<CountdownView>(
                R.id.countdownView
            )
            // Replaces the listener set in convert. Each hour it subtracts one hour from the
            // stored leftTime of the holder's current item.
            countdownView.setOnCountdownIntervalListener(1000 * 3600.toLong(),
                object : CountdownView.OnCountdownIntervalListener {
                    override fun onInterval(cv: CountdownView?, remainTime: Long) {
                        data[holder.adapterPosition].leftTime =
                            data[holder.adapterPosition].leftTime - (1000 * 60 * 60).toLong()
                        val dynamicConfigBuilder = DynamicConfig.Builder()
                        dynamicConfigBuilder.setShowDay(leftTime > 1000 * 3600 * 24)
                            .setShowHour(leftTime > 1000 * 3600)
                            .setShowMinute(leftTime > 1000 * 60)
                            .setShowSecond(true)
                            .setShowMillisecond(true)
                        cv!!.dynamicShow(dynamicConfigBuilder.build())
                    }
                })

            val dynamicConfigBuilder = DynamicConfig.Builder()
            dynamicConfigBuilder.setShowDay(leftTime > 1000 * 3600 * 24)
                .setShowHour(leftTime > 1000 * 3600)
                .setShowMinute(leftTime > 1000 * 60)
                .setShowSecond(true)
                .setShowMillisecond(false)
            // A zero or negative saved time hides and zeroes the counter. Otherwise counting
            // restarts from the saved value rather than being recomputed from createTime.
            if (leftTime <= 0) {
                countdownView.visibility = View.GONE
                countdownView.stop()
                countdownView.allShowZero()
            } else {
                countdownView.start(leftTime)
            }
            countdownView.dynamicShow(dynamicConfigBuilder.build())
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.adapterPosition
        if (position < data.size) {
            val countdownView: CountdownView? =
                holder.getViewOrNull<CountdownView>(R.id.countdownView)
            // A visible countdown keeps its current remaining time so that reattaching resumes from it.
            if (countdownView != null && countdownView.visibility == View.VISIBLE && position >= 0) {
                data[position].leftTime = countdownView.remainTime
            }
            // Stops every countdown, visible or not, so views that are off screen do not keep
            // ticking.
            countdownView?.stop()
        }
    }
}

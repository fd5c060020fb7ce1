/*
 * Binds each GoodCommodity to a shopping-cart row with its image, name, spec, unit price and
 * quantity, plus one styled summary line giving the item count and subtotal. The summary's
 * colours, size and weight are laid onto fixed character offsets of a string built in convert.
 */
package au.com.symevel.torvonex.transportservices.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.GoodCommodity
import com.torvonex.app.utils.BigDecimalUtils
import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ConfirmOrderAdapterShoppingCart : BaseQuickAdapter<GoodCommodity, BaseViewHolder> {

    constructor(layout: Int) : super(layout, null)
    constructor() : super(R.layout.shop_car_layout_shop_car_layout, null)

    override fun convert(baseViewHolder: BaseViewHolder, dataBean: GoodCommodity) {

        val image = baseViewHolder.getView<ImageView>(R.id.shopImageLogo)
        ImageLoader.loadImage(image, dataBean.goodsImge)

        // Every span offset below depends on this exact literal. With n as the length of buyNum's
        // text, index 0 is 共, the digits fill 1 to n, 件 sits at n+1, two tabs follow, 小计: fills
        // n+4 to n+6, then a tab, ¥ and the total. For example, buyNum 3 gives n = 1, and the text
        // reads 共3件, tabs, 小计:, tab, ¥, total.
        val sp = "共".plus(dataBean.buyNum).plus("件\t\t小计:\t¥")
            .plus(BigDecimalUtils.mul(dataBean.goodsPrice, dataBean.buyNum.toString(), 2))
        val spannableString = SpannableString(sp)

        // Grey covers 0 up to n+2 exclusive, that is 共, the count and 件; for buyNum 3 that is
        // indices 0 to 2.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#B2B2B2")),
            0,
            (2 + dataBean.buyNum.toString().length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Darker grey covers n+4 up to n+7 exclusive, exactly the three characters 小计:; with n = 1
        // that is indices 5 to 7.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            (4 + dataBean.buyNum.toString().length),
            (7 + dataBean.buyNum.toString().length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This span and the next two start at n+7, the tab before ¥, and run to the end, so the
        // currency sign and total are red, 14dp and bold.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#E9555B")),
            (7 + dataBean.buyNum.toString().length),
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(
                QMUIDisplayHelper.dpToPx(14),
                false
            ),
            (7 + dataBean.buyNum.toString().length),
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            (7 + dataBean.buyNum.toString().length),
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        baseViewHolder.setText(R.id.titleView, dataBean.goodsName)
            .setText(R.id.tagView, dataBean.goodsSpec)
            .setText(R.id.priceTextView, "¥ ".plus(dataBean.goodsPrice))
            .setText(R.id.countTextView, spannableString)
            .setText(R.id.numberView, "x".plus(dataBean.buyNum))
    }
}

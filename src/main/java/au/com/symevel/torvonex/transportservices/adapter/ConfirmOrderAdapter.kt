/*
 * Binds each GoodCommodity to an order-confirmation row: it loads the product image, writes the
 * name, spec, unit price and quantity, and shows a line total computed from price times quantity.
 */
package au.com.symevel.torvonex.transportservices.adapter

import android.text.SpannableString
import android.widget.ImageView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.GoodCommodity
import com.torvonex.app.utils.BigDecimalUtils
import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConfirmOrderAdapter : BaseQuickAdapter<GoodCommodity, BaseViewHolder> {

    /**
     * A caller-supplied layout must contain the same view ids that convert looks up, or getView
     * will fail.
     */
    constructor(layout: Int) : super(layout, null)
    constructor() : super(R.layout.shop_car_layout, null)

    override fun convert(baseViewHolder: BaseViewHolder, dataBean: GoodCommodity) {

        val image = baseViewHolder.getView<ImageView>(R.id.shopImageLogo)
        ImageLoader.loadImage(image, dataBean.goodsImge)

        // The line total is goodsPrice multiplied by buyNum, both passed to BigDecimalUtils as
        // strings with 2 as the last argument, and has no space after the currency sign, unlike
        // the unit price below.
        val sp = "¥".plus(BigDecimalUtils.mul(dataBean.goodsPrice, dataBean.buyNum.toString(), 2))
        // No spans are set on this string, so it shows as plain text.
        val spannableString = SpannableString(sp)
        baseViewHolder.setText(R.id.titleView, dataBean.goodsName)
            .setText(R.id.tagView, dataBean.goodsSpec)
            .setText(R.id.priceTextView, "¥ ".plus(dataBean.goodsPrice))
            .setText(R.id.tv_order_total, spannableString)
            .setText(R.id.numberView, "x".plus(dataBean.buyNum))
    }
}

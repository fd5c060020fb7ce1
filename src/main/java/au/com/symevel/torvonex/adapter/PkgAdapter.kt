/*
 * Binds PkgsBean items to item_pkg_list rows showing package content, arrive-pay amount and mail
 * number.
 */
package au.com.symevel.torvonex.adapter

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.PkgsBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PkgAdapter : BaseQuickAdapter<PkgsBean, BaseViewHolder>
    (R.layout.item_pkg_list){

    override fun convert(holder: BaseViewHolder, item: PkgsBean) {
        // The amount is concatenated unformatted between the arrive_pay label and "元", and "%s%s"
        // simply joins the order_no label with mailNo.
        holder.setText(R.id.contentTextView,item.packageContent)
            .setText(R.id.priceTextView, context.getString(R.string.arrive_pay)+""+item.arrivePay+"元")
            .setText(R.id.noTextView,
                String.format("%s%s",context.getString(R.string.order_no),item.mailNo)
            )
    }
}

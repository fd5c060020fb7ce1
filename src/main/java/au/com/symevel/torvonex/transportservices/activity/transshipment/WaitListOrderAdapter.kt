/*
 * Supplies BaseQuickAdapter with one row, inflated from item_waitplace_order_item, per PackageList
 * in the list given to the constructor; WaitPlaceOrderAdapter uses it as each group's inner list.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.PackageList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WaitListOrderAdapter(pkageList: MutableList<PackageList>) : BaseQuickAdapter<PackageList, BaseViewHolder>(R.layout.item_waitplace_order_item, pkageList) {

    override fun convert(holder: BaseViewHolder, item: PackageList) {
        
    }
}

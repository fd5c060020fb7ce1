/*
 * Shows each PackageMenuList as a row that holds its own RecyclerView, and fills that inner list
 * with a WaitListOrderAdapter over the group's pkageList, giving a list of groups with their
 * packages nested inside.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment

import androidx.recyclerview.widget.RecyclerView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.PackageList
import au.com.symevel.torvonex.model.PackageMenuList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WaitPlaceOrderAdapter : BaseQuickAdapter<PackageMenuList, BaseViewHolder>(R.layout.title_recycler_layout, null) {
    override fun convert(holder: BaseViewHolder, item: PackageMenuList) {
        val itemRecycler = holder.getView<RecyclerView>(R.id.itemRecyclerView)
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // group's packages; toMutableList hands it a copy rather than the item's own list.
        val waitListOrderAdapter = WaitListOrderAdapter(item.pkageList.toMutableList())
        itemRecycler.adapter = waitListOrderAdapter
        waitListOrderAdapter.setOnItemClickListener { _, _, position ->
            val packageList: PackageList? = waitListOrderAdapter.getItem(position)

        }
    }
}

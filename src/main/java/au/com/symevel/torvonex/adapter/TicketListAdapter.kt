/*
 * Binds one ticket row per TicketList item for a paged list that can load more pages. Each bind
 * picks the status icon from the numeric status and shows the package count, creation time and
 * ticket number. It also greys or highlights the two customer-service labels from their login
 * flags. The two customer-service views are registered for child clicks, so the host screen
 * handles those taps.
 */
package au.com.symevel.torvonex.adapter

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.TicketList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TicketListAdapter : BaseQuickAdapter<TicketList, BaseViewHolder>(R.layout.work_order_list_item), LoadMoreModule {
    init {
        // These ids are registered once per adapter, so BaseQuickAdapter's item-child-click
        // listener fires when either view in any row is tapped.
        addChildClickViewIds(R.id.packKfReposne,R.id.transferKfResponse)
    }
    override fun convert(holder: BaseViewHolder, item: TicketList) {
        holder.setText(R.id.tv_describe, item.statusStr)
        // The status is compared as text, so only 0 to 4 and 6 have their own icons; 5, or any
        // other value, takes the else branch.
        when(item.status.toString()){
            "0" -> holder.setImageResource(R.id.iv_status, R.drawable.daichuli)
            "1" -> holder.setImageResource(R.id.iv_status, R.drawable.qubaoguo)
            "2" -> holder.setImageResource(R.id.iv_status, R.drawable.chaibao)
            "3" -> holder.setImageResource(R.id.iv_status, R.drawable.kehuqueren)
            "4" -> holder.setImageResource(R.id.iv_status, R.drawable.qubaowancheng)
            "6" -> holder.setImageResource(R.id.iv_status, R.drawable.quxiao)
            else -> {
                // This branch also overwrites the description set above from statusStr with a
                // fixed literal, so it must run after that first setText.
                holder.setImageResource(R.id.iv_status, R.drawable.dabaowancheng_chulizhong)
                holder.setText(R.id.tv_describe,"已完成")
            }
        }
        // Shows the number of entries in oriPkgIds, so a ticket with three ids shows "3".
        holder.setText(R.id.tv_num, item.oriPkgIds.size.toString())
            .setText(R.id.tv_time, "申请时间:" + item.createTime)
            .setText(R.id.tv_number, item.ticketNo)
        // Null when there is no transfer response, which greys the label the same way as a flag of
        // 0.
        var login = item.transferKfResponse?.isLogin
        if (item.transferKfResponse != null && login != null && login == 1) {
            // Both branches set a colour because rows are recycled; a branch that left the colour
            // unset would keep the previous row's colour.
            holder.setTextColor(R.id.handing_trans_kf, context.resources.getColor(R.color.appcolor))
        } else {
            holder.setTextColor(R.id.handing_trans_kf, context.resources.getColor(R.color.hint_c8))
        }
        // Same rule as the transfer label: appcolor only when isLogin is exactly 1, hint_c8
        // otherwise, including when the response is absent.
        if (item.packKfReposne!=null){
            login = item.packKfReposne.isLogin
            if (login != null && login == 1) {
                holder.setTextColor(R.id.handing_package_kf, context.resources.getColor(R.color.appcolor))
            } else {
                holder.setTextColor(R.id.handing_package_kf, context.resources.getColor(R.color.hint_c8))
            }
        }else{
            holder.setTextColor(R.id.handing_package_kf, context.resources.getColor(R.color.hint_c8))
        }

    }
}

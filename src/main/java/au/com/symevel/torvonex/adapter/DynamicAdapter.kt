/*
 * Shows timed dynamic entries as a list and toggles view1 and view2 by row position.
 */
package au.com.symevel.torvonex.adapter

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.DynamicConfig

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DynamicAdapter : BaseQuickAdapter<DynamicConfig, BaseViewHolder>
    (R.layout.dynamic_layout_item){

    override fun convert(holder: BaseViewHolder, item: DynamicConfig) {
        holder.setText(R.id.dynamicTime,item.dynamicTime)
            .setText(R.id.dynamicInfo,item.dynamicInfo)
        // The first row hides view1 and the last row hides view2. A one-item list matches position
        // 0 first, so view2 stays visible there.
        val position =holder.adapterPosition
        if(position == 0){
            holder.setVisible(R.id.view1,false)
            holder.setVisible(R.id.view2,true)
        }else if(position ==data.size-1){
            holder.setVisible(R.id.view1,true)
            holder.setVisible(R.id.view2,false)
        }else{
            holder.setVisible(R.id.view1,true)
            holder.setVisible(R.id.view2,true)
        }

    }
}

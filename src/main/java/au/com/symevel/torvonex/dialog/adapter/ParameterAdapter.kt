/*
 * Binds each ParamsBean to one list row, putting its k field into the key view and its v field
 * into the value view.
 */
package au.com.symevel.torvonex.dialog.adapter

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.ParamsBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *@description 参数信息适配器
 */
class ParameterAdapter : BaseQuickAdapter<ParamsBean,BaseViewHolder>(R.layout.shop_parameter_layout) {
    override fun convert(holder: BaseViewHolder, item: ParamsBean) {
        holder.setText(R.id.key,item.k)
                .setText(R.id.value,item.v)
    }

}

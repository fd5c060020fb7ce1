/*
 * Inflates hbuy_shopping_car_item for each DataBean in a BaseQuickAdapter list, with convert
 * leaving every view as the layout defines it.
 */
package au.com.symevel.torvonex.proprietarymall

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.greenDao.DataBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelfShoppingCarAdapter : BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.hbuy_shopping_car_item) {
    override fun convert(holder: BaseViewHolder, item: DataBean) {

    }
}

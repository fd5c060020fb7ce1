/*
 * Binds saved cart entries to hbuy_shopping_car_item rows showing image, title, description,
 * price, time and a selection mark. Taps on three child views are forwarded to the adapter's
 * child-click listener.
 */
package au.com.symevel.torvonex.adapter

import android.widget.ImageView
import android.widget.TextView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.greenDao.DataBean

import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelfCarAdapter :
    BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.hbuy_shopping_car_item){
    init {
        addChildClickViewIds(R.id.receiveView,R.id.addView,R.id.numberEextView)
    }
    override fun convert(baseViewHolder: BaseViewHolder, dataBean: DataBean) {

        // Only the first image is shown, so imgs must hold at least one entry or the indexing
        // throws.
        ImageLoader.loadImage(baseViewHolder.getView<ImageView>(R.id.shopImageLogo), dataBean.imgs[0].path)
        baseViewHolder.setText(R.id.titleView, dataBean.title)
            .setText(R.id.tagView,dataBean.desc)
            .setText(R.id.moneyTextView, "¥"+dataBean.price)
            .setText(R.id.numberEextView,dataBean.time)
        val vSelected = baseViewHolder.getView<TextView>(R.id.selectedView)
        vSelected.isSelected = dataBean.isSelect
    }
}

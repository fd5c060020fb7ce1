/*
 * Binds each LogisticsBean to an add_package_pre_layout row, loading its icon into logoImage
 * through ImageLoader and showing its logistics name.
 */
package au.com.symevel.torvonex.adapter

import android.widget.ImageView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.LogisticsBean

import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddPackagePreAdapter : BaseQuickAdapter<LogisticsBean, BaseViewHolder>
    (R.layout.add_package_pre_layout) {

    override fun convert(holder: BaseViewHolder, item: LogisticsBean) {
        // The icon value is handed to ImageLoader as is, and fetching it is left to that loader.
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.logoImage),item.icon)
        holder.setText(R.id.nameTextView,item.logisticsName)
    }
}

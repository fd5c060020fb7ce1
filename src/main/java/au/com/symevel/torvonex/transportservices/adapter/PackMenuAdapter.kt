/*
 * Lists pack menu entries, loading each item's remote image through ImageLoader and filling its
 * name and description text views.
 */
package au.com.symevel.torvonex.transportservices.adapter

import android.widget.ImageView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.PackMenuBean

import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Starts with no data; entries must be supplied later through the base adapter's data setters.
 */
class PackMenuAdapter : BaseQuickAdapter<PackMenuBean, BaseViewHolder>(R.layout.pack_menu_item, null) {


    override fun convert(holder: BaseViewHolder, item: PackMenuBean) {
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.menuImage), item.images)
        holder.setText(R.id.titleTextView, item.name)
        holder.setText(R.id.contentTextView, item.content)

    }
}

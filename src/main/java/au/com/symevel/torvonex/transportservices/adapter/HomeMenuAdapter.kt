/*
 * Binds each HomePageLevel to a home menu cell, showing an image and a title and falling back to
 * alternate fields when the preferred ones are empty.
 */
package au.com.symevel.torvonex.transportservices.adapter

import android.text.TextUtils
import android.widget.ImageView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.HomePageLevel
import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeMenuAdapter : BaseQuickAdapter<HomePageLevel, BaseViewHolder>(R.layout.home_menu_item, null) {

    override fun convert(holder: BaseViewHolder, item: HomePageLevel) {
        val menuImageView = holder.getView<ImageView>(R.id.menuImage)
        // TextUtils.isEmpty counts both null and "" as empty, so tagImg is used whenever it has
        // text and iconImg otherwise.
        ImageLoader.loadImage(menuImageView, if (TextUtils.isEmpty(item.tagImg)) item.iconImg else item.tagImg)
        // The title prefers name and falls back to categoryName under the same emptiness rule.
        holder.setText(R.id.titleTextView, if (TextUtils.isEmpty(item.name))item.categoryName else item.name)
    }
}

/*
 * Banner page adapter for Img entries, built like the brand banner: each page is a center-cropped
 * ImageView filling the banner, bound to the entry's path through ImageLoader.
 */
package au.com.symevel.torvonex.transportservices.adapter

import android.view.ViewGroup
import android.widget.ImageView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.Img

import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

class ShopImageBanner : BannerAdapter<Img, BaseViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.id = R.id.bannerId
        return BaseViewHolder(imageView)
    }

    override fun onBindView(holder: BaseViewHolder, data: Img, position: Int, size: Int) {
        ImageLoader.loadImage(holder.getView<ImageView>(R.id.bannerId), data.path)
    }

    /**
     * Exposes the data list held by BannerAdapter, letting callers read the images currently
     * shown, such as to find the Img behind a page.
     */
    fun getDatas(): List<Img> {
        return mDatas
    }
}

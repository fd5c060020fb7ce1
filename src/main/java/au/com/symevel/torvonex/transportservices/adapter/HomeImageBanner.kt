package au.com.symevel.torvonex.transportservices.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.AdvertList
import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

/**
 * Starts with no data; the banner list is supplied later through the base adapter.
 */
class HomeImageBanner : BannerAdapter<AdvertList, BaseViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // CENTER_CROP fills the banner area and trims the excess instead of letterboxing.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The id lets onBindView fetch the view through getView(R.id.bannerId), even though the
        // ImageView is itself the holder's root view.
        imageView.id = R.id.bannerId
        return BaseViewHolder(imageView as View)
    }

    override fun onBindView(holder: BaseViewHolder, data: AdvertList, position: Int, size: Int) {
        val imageView = holder.getView<ImageView>(R.id.bannerId)
        ImageLoader.loadImage(imageView, data.showUrl)
    }
}

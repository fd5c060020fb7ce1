/*
 * List adapter for customer-service menu groups, built on BaseQuickAdapter. The adapter inflates
 * im_customer_service_group_item for each row. For each KfuMenuResponse, convert passes its icon
 * to ImageLoader for the image view and puts its title in the name text.
 */
package com.torvonex.app.fragment.adapter

import android.widget.ImageView
import com.torvonex.app.bean.KfuMenuResponse
import com.torvonex.app.im.R
import com.torvonex.library.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomerServiceGroupAdapter(data: MutableList<KfuMenuResponse>? = null) :
    BaseQuickAdapter<KfuMenuResponse, BaseViewHolder>(
        R.layout.im_customer_service_group_item,
        data
    ) {
    /**
     * Nullable icon and title are passed on as they are.
     */
    override fun convert(helper: BaseViewHolder, item: KfuMenuResponse) {
        ImageLoader.loadImage(helper.getView<ImageView>(R.id.torvonexImage), item.icon)
        helper.setText(R.id.groupName, item.title)
    }
}

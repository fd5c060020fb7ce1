/*
 * Shows one address per row of a BaseQuickAdapter list, copying an AddressListResponse's name,
 * phone, address and label into the views of shop_address_layout_item.
 */
package au.com.symevel.torvonex.proprietarymall

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.AddressListResponse

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopAddressAdapter : BaseQuickAdapter<AddressListResponse, BaseViewHolder>(R.layout.shop_address_layout_item) {

    override fun convert(holder: BaseViewHolder, item: AddressListResponse) {
        // Chained setters write plain text: the address gets a fixed Chinese prefix, and the
        // labeled view shows hoseName.
        holder.setText(R.id.userName, item.userName)
                .setText(R.id.phoneView, item.phone)
                .setText(R.id.addressView, "收件地址:" + item.address)
                .setText(R.id.labeled, item.hoseName)

    }
}

/*
 * Binds saved addresses to list rows showing receiver, phone and a two-line detail text built from
 * street, region, city, country and zip, with the default flag shown through the selected state of
 * iv_default.
 */
package au.com.symevel.torvonex.adapter

import android.text.TextUtils
import android.widget.TextView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.model.AddressListResponse

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressListAdapter :
    BaseQuickAdapter<AddressListResponse, BaseViewHolder>(R.layout.address_list_item){
    init {
        // Registers these views so that taps on delete, edit and the default controls reach the
        // adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.tv_delete,R.id.tv_edit,R.id.defaultTextView,R.id.iv_default)
    }
    override fun convert(baseViewHolder: BaseViewHolder, dataBean: AddressListResponse) {
        // Empty or null parts become "", but the commas stay, so an empty city gives "…,R,,N".
        val countryName = if (TextUtils.isEmpty(dataBean.countryName)) "" else dataBean.countryName
        val cityName = if (TextUtils.isEmpty(dataBean.city)) "" else dataBean.city
        val provinceName = if (TextUtils.isEmpty(dataBean.region)) "" else dataBean.region
        val therein = if (TextUtils.isEmpty(dataBean.address)) "" else dataBean.address
        baseViewHolder.getView<TextView>(R.id.iv_default).isSelected = dataBean.isDefault
        // trimIndent drops the blank first and last lines and the shared five-space indent, so "\n
        // Addr:X,R,C,N\n     Zip:Z\n     " becomes "Addr:X,R,C,N\nZip:Z".
        baseViewHolder.setText(R.id.tv_name,dataBean.receiver)
            .setText(R.id.tv_number,dataBean.phone).setText(R.id.tv_details,
                ("\n     " + context.getString(R.string.item_express_address) + therein + "," + provinceName  + "," +
                        cityName + "," + countryName + "\n     " + context.getString(R.string.zip_with_colon) + dataBean.zip + "\n     ").trimIndent()
            )

    }
}

/*
 * Fills each row of an address picker with the receiver, phone and a combined address line. The
 * entry whose check flag is set gets a highlighted frame and a visible tick icon.
 */
package au.com.symevel.torvonex.adapter;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.AddressListResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressAdpter extends BaseQuickAdapter<AddressListResponse,BaseViewHolder>{

    public AddressAdpter() {
        // The null data list means the adapter starts with no rows; rows appear once data is
        // handed to the base adapter.
        super(R.layout.select_address_list_item,null);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressListResponse item) {


        String receiver = item.getReceiver();
        String phone = item.getPhone();
        String address = item.getAddress();
        String city = item.getCity();
        String countryName = item.getCountryName();
        String zip = item.getZip();

     // Both branches set the same address text, and only the frame and the tick depend on the
     // flag. A recycled row must have both reset, or it would keep the previous item's selected
     // look.
     if (item.isCheck()) {
         // Country, city and street are joined with no separators between them, followed by the
         // postcode label and value.
         helper.setText(R.id.tv_address,"收货地址:" + countryName+city+address+" 邮编："+zip);
         helper.setBackgroundResource(R.id.select_address, R.mipmap.xuanzhong_kuang);
         helper.setVisible(R.id.iv_select,true);
     }else{
         helper.setText(R.id.tv_address,"收货地址:" + countryName+city+address+" 邮编："+zip);
         helper.setBackgroundResource(R.id.select_address, R.mipmap.kapian_xuanzedizhi);
         helper.setVisible(R.id.iv_select,false);
     }
            helper.setText(R.id.tv_name,"收货人: "+receiver);
            helper.setText(R.id.tv_phone,phone);

    }
}

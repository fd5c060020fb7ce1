/*
 * Binds PackingList entries into dealwithdetail5contont1 rows, showing freight pay, destination
 * country, volume, weight and carrier name.
 */
package au.com.symevel.torvonex.adapter;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.model.PackingList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PackageFreightAdapter extends BaseQuickAdapter<PackingList, BaseViewHolder> {

    public PackageFreightAdapter() {
        super(R.layout.dealwithdetail5contont1, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PackingList item) {
        // Freight pay goes through doubleValue, so getFreightPay must not return null. The other
        // fields are set as returned.
        holder.setText(R.id.tv_yunfei, StringUtils.getTwoDecimal(item.getFreightPay().doubleValue()))
                .setText(R.id.tv_tocountry, item.getCountryName())
                .setText(R.id.tv_guige, item.getVolume())
                .setText(R.id.tv_zhongliang, item.getWeight())
                .setText(R.id.tv_kuaidi, item.getCarrierName());

    }
}

/*
 * Binds PackageList entries into menu_item2 rows showing a carrier icon, package content, mail
 * number, creation time and a status image. Implementing LoadMoreModule lets the list page in more
 * entries through the library's load-more support.
 */
package au.com.symevel.torvonex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.model.PackageList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ToolDateTime;

public class ParcelsToHbuyAdapter extends BaseQuickAdapter<PackageList, BaseViewHolder> implements LoadMoreModule {

    public ParcelsToHbuyAdapter() {
        super(R.layout.menu_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PackageList item) {
        ImageView carrierIcon = helper.getView(R.id.iv_name);
        // The carrier icon is chosen from the carrier id; null is passed as the second argument.
        StringUtils.setTextAndImg(item.getCarrierId(), null, carrierIcon);
        helper.setText(R.id.tv_name, item.getPackageContent())
                .setText(R.id.tv_order_num, item.getMailNo())
                .setText(R.id.tv_time, ToolDateTime.formatDate(item.getCreateTime() + "000", "yyyy-MM-dd HH:mm:ss"));

        String packageStatue = item.getPackageStatue();
        int international = item.isInternational();
        // Only status "3" with isInternational() equal to 0 is swapped for "33". Every other
        // value, empty or null included, goes to setStatusImg unchanged.
        if (TextUtils.isEmpty(packageStatue)) {
            StringUtils.setStatusImg(packageStatue, helper.getView(R.id.iv_status));
        } else {
            if ("3".equals(packageStatue) && international == 0) {
                packageStatue = "33";
                StringUtils.setStatusImg(packageStatue, helper.getView(R.id.iv_status));
            } else {
                StringUtils.setStatusImg(packageStatue, helper.getView(R.id.iv_status));
            }
        }
    }
}

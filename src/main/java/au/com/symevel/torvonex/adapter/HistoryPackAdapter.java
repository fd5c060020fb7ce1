/*
 * Binds each PackageList record into a menu_item row of a paged list that supports loading more,
 * filling in its number, content and creation time, then a carrier image and a status image. Both
 * images are chosen through StringUtils helpers, and the status is read after a possible rewrite
 * on the item itself.
 */
package au.com.symevel.torvonex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.model.PackageList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ToolDateTime;

public class HistoryPackAdapter extends BaseQuickAdapter<PackageList, BaseViewHolder> implements LoadMoreModule {

    public HistoryPackAdapter() {
        super(R.layout.menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageList item) {

        helper.setText(R.id.tv_order_num, "单号:" + item.getMailNo())
                .setText(R.id.tv_name_num, "名称:" + (TextUtils.isEmpty(item.getPackageContent()) ? "暂无" : item.getPackageContent()))
                .setText(R.id.tv_time, "时间:" + ToolDateTime.formatDate(item.getCreateTime() + "000","yyyy-MM-dd HH:mm:ss"));
        StringUtils.setTextAndImg(item.getCarrierId(), null, (ImageView) helper.getView(R.id.iv_name));
        // When the status is "3" and isInternational() returns 0, the status is rewritten to "33"
        // on the item itself. The change stays in the list data, so any later bind of the same
        // item already sees "33".
        if (!TextUtils.isEmpty(item.getPackageStatue()) && "3".equals(item.getPackageStatue()) && item.isInternational() == 0)
            item.setPackageStatue("33");
        StringUtils.setStatusImg2(item.getPackageStatue(), (ImageView) helper.getView(R.id.simDrawe));
    }


}

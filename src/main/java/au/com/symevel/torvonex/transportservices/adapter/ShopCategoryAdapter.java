/*
 * Shows shop category names in a list and marks the selected one. A selected row gets a white
 * background and the others the line_community colour, with black text in both states. The caller
 * supplies the row layout and the initial, possibly null, list.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.ShopCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 店铺分类
 */
public class ShopCategoryAdapter extends BaseQuickAdapter<ShopCategory, BaseViewHolder> {

    public ShopCategoryAdapter(int resId, @Nullable List<ShopCategory> data) {
        super(resId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopCategory bean) {
        // The selection flag is read from the bean each time a row is bound, so changing it only
        // shows after the row is redrawn.
        if (bean.getSelected()) {
            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.black));
            helper.setBackgroundColor(R.id.tv_title, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.black));
            helper.setBackgroundColor(R.id.tv_title, getContext().getResources().getColor(R.color.line_community));
        }
        helper.setText(R.id.tv_title, bean.getCategoryName());
    }
}

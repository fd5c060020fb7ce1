/*
 * Binds each product on the main page to a row showing its title, its sale price and its original
 * price, both prefixed with ¥, with the original price struck through.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.ShopBean;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * 主页面的显示商品信息
 */
public class ShopMainAdapterNew extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public ShopMainAdapterNew(RecyclerView recyclerView, int layoutResId, List<ShopBean> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean shopBean, int posetion, boolean isScrolling) {
        helper.setText(R.id.titleView, shopBean.getTitle())
                .setText(R.id.hbuyPrice, "¥" + shopBean.getSalePrice())
                .setText(R.id.alibaPrice, "¥" + shopBean.getOriPrice());
        TextView alibabaPrice = helper.getView(R.id.alibaPrice);
        // setPaintFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is
        // enabled again on the next line.
        alibabaPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        alibabaPrice.getPaint().setAntiAlias(true);
    }
}

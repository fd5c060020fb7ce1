/*
 * Lists GoodCommodity items in a fixed row layout, showing each item's image through ImageLoader,
 * its name, and its spec after a fixed "规格:" prefix.
 */
package au.com.symevel.torvonex.adapter;

import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.GoodCommodity;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShopPreviewNewAdapter extends BaseQuickAdapter<GoodCommodity, BaseViewHolder> {

    public ShopPreviewNewAdapter() {
        // This layout id is inflated for every row that BaseQuickAdapter creates.
        super(R.layout.item_daigou_new_confirm3);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCommodity item) {

        ImageLoader.loadImage(((ImageView) helper.getView(R.id.img_photo)), item.getGoodsImge());

        // setText returns the holder so the calls chain; a null spec is shown as "规格:null" because
        // string concatenation turns null into "null".
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_remark, "规格:" + item.getGoodsSpec());
    }
}

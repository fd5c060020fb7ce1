/*
 * Binds each product in a category list to one row showing its title, sale price, struck-through
 * original price, sales count, main image and an optional points-plus-cash price. computeDiscount
 * builds the points line by turning the integral value into money at 100 points to one unit of
 * price. It then shows whatever part of the sale price the points do not cover.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.ShopBean;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商城分类的右边，具体商品
 */
public class ShopCategoryContentAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public ShopCategoryContentAdapter(int layoutResId, List<ShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean shopBean) {
        helper.setText(R.id.titleView, shopBean.getTitle())
                .setText(R.id.hbuyPrice, String.format("hbuy价¥%s", shopBean.getSalePrice()))
                .setText(R.id.alibaPrice, String.format("¥%s", shopBean.getOriPrice()))
                .setText(R.id.tv_commodity_transactions_number, String.format("%s销量", shopBean.getSales()));
        TextView pointsWiew = helper.getView(R.id.pointsAmount);
        // Both branches set visibility because rows are recycled, so a row that hid the points
        // line for one product must show it again for the next.
        if ("0".equals(shopBean.getIntegral())) {
            pointsWiew.setVisibility(View.GONE);
        } else {
            pointsWiew.setVisibility(View.VISIBLE);
            pointsWiew.setText(computeDiscount(Double.valueOf(shopBean.getSalePrice()), shopBean.getIntegral()));
        }
        ImageView iv_video_tag = helper.getView(R.id.iv_video_tag);
        ImageLoader.loadImage(helper.getView(R.id.imageLogo), shopBean.getMainImgList().getPath());
        TextView alibabaPrice = helper.getView(R.id.alibaPrice);
        // setFlags replaces the whole paint flag set and so drops anti-aliasing, which is why it
        // is switched back on right after.
        alibabaPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        alibabaPrice.getPaint().setAntiAlias(true);
    }

    /**
     * Example: sale price 50.0 with integral "1200" takes off 12.00 and returns "1200积分 + ¥38.0".
     * Integral "6000" covers 60.00, which is at least the whole price, so only the points are
     * returned.
     */
    private String computeDiscount(Double hbuyPrice, String integral) {
        double i = Double.parseDouble(integral);
        BigDecimal d = BigDecimal.valueOf(hbuyPrice).subtract(BigDecimal.valueOf(i).movePointLeft(2));
        if (d.signum() <= 0) {
            return integral + "积分";
        }
        return integral + "积分" + " + " + "¥" + d.doubleValue();
    }
}

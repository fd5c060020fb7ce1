/*
 * Shows posts with load-more support on top of BaseQuickAdapter. For each row, convert fills a
 * nine-image grid, an avatar thumbnail, the title with an optional bracketed experience name,
 * expandable content, an optional country line, and a formatted time. The constructor fixes the
 * row layout and registers the avatar as a child click view, so avatar taps reach the adapter's
 * child-click listener.
 */
package au.com.symevel.torvonex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chineseopenarea.adapter.NineImageAdapter;
import au.com.symevel.torvonex.chineseopenarea.grid.NineGridView;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class HbuyWonderfulAdapter extends BaseQuickAdapter<HbuyWondefuiBody.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * One centre-crop option object is shared by the image grids of every row.
     */
    private RequestOptions mRequestOptions = new RequestOptions().centerCrop();

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HbuyWondefuiBody.DataBeanX.DataBean dataBean) {
        NineGridView nineGridView = baseViewHolder.getView(R.id.layout_nine_grid);
        // A fresh grid adapter is built on each bind, so recycled rows show only the current
        // post's images.
        nineGridView.setAdapter(new NineImageAdapter(getContext(), mRequestOptions, dataBean.getImg_arr()));

        // Loads the avatar URL with "!slt" appended, at 180x180, cached on disk for all variants,
        // with the default avatar shown while loading and on error.
        Glide.with(getContext())
                .load(dataBean.getAvator() + "!slt")
                .override(180, 180)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_avator)
                .error(R.drawable.default_avator)
                .centerCrop()
                .into((ImageView) baseViewHolder.getView(R.id.hbuy_wondeful_avator));

        String exp_time;
        // A null experience name becomes "", so the title stands alone; otherwise a title "Tom"
        // with name "Lv2" shows "Tom [ Lv2 ]". getExp() must be non-null.
        if (dataBean.getExp().getName() == null) {
            exp_time = "";
        } else {
            exp_time = dataBean.getExp().getName();
        }
        if (TextUtils.isEmpty(exp_time)) {
            baseViewHolder.setText(R.id.hbuy_wondeful_name, dataBean.getTitle());
        } else {
            baseViewHolder.setText(R.id.hbuy_wondeful_name, dataBean.getTitle() + " [ " + exp_time + " ]");
        }

        SumeExpandableTextView expandableTextView = baseViewHolder.getView(R.id.hbuy_wondeful_contont);
        expandableTextView.setText(dataBean.getContent(), true);
        if (!TextUtils.isEmpty(dataBean.getCountry_en())) {
            baseViewHolder.setText(R.id.hbuy_wondeful_address, dataBean.getCountry_en());
            // The view is shown explicitly because a recycled row may have been hidden by the else
            // branch.
            baseViewHolder.setGone(R.id.hbuy_wondeful_address, false);

        } else {
            baseViewHolder.setGone(R.id.hbuy_wondeful_address, true);

        }
        // The time is taken as seconds and turned into milliseconds by appending "000". For
        // example, "1500000000" becomes 1500000000000. A null or non-numeric value makes parseLong
        // throw.
        baseViewHolder.setText(R.id.hbuy_wondeful_time, AppUtils.getTime(new Date(Long.parseLong(dataBean.getTime() + "000"))));
    }


    public HbuyWonderfulAdapter(List<HbuyWondefuiBody.DataBeanX.DataBean> data) {
        super(R.layout.item_new_infor, data);
        addChildClickViewIds(R.id.hbuy_wondeful_avator);
    }
}

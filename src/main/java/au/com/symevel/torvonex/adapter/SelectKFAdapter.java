/*
 * Lists customer-service agents with an avatar and a name. The checked agent gets a theme-coloured
 * avatar border and name. Others get a hint-coloured border and black name. Items are handed to
 * the base class through the constructor.
 */
package au.com.symevel.torvonex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.common.bean.CustomerTeamBody;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class SelectKFAdapter extends BaseQuickAdapter<CustomerTeamBody.DataBean, BaseViewHolder> {

    private List<CustomerTeamBody.DataBean> data = null;

    public SelectKFAdapter(List<CustomerTeamBody.DataBean> data) {
        super(R.layout.customer_chat_list_item_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerTeamBody.DataBean item) {
        // With no avatar URL, a bundled default image is shown instead, so a recycled view does
        // not keep another agent's picture.
        if (!TextUtils.isEmpty(item.getAvator())) {
            ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.kefu_image), item.getAvator());
        } else {
            helper.setImageResource(R.id.kefu_image, R.drawable.default_avator);
        }
        // An empty username falls back to a fixed default label.
        if (!TextUtils.isEmpty(item.getUsername())) {
            helper.setText(R.id.kefu_name, item.getUsername());
        } else {
            helper.setText(R.id.kefu_name, "默认客服");
        }
        QMUIRadiusImageView imgView = helper.getView(R.id.kefu_image);
        // Both branches set the border and text colour, so the highlight follows the item's check
        // flag on every bind.
        if (item.isCheck()) {
            imgView.setBorderColor(getContext().getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.kefu_name, getContext().getResources().getColor(R.color.theme_color));
        } else {
            imgView.setBorderColor(getContext().getResources().getColor(R.color.hint_color));
            helper.setTextColor(R.id.kefu_name, getContext().getResources().getColor(R.color.black_new));
        }
    }
}

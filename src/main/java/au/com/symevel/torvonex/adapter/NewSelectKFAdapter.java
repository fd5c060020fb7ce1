/*
 * Lists customer-service agents to pick from, each row with an avatar and a name, and highlights
 * the chosen one. convert loads the avatar from the image base address joined with the item's
 * path, or shows a default drawable when the path is empty. It falls back to a fixed name when
 * none is given and colours the avatar border and name from the item's check flag.
 */
package au.com.symevel.torvonex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.common.bean.CustomerTeamBody;
import au.com.symevel.torvonex.model.KeFuListResponse;
import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class NewSelectKFAdapter extends BaseQuickAdapter<KeFuListResponse, BaseViewHolder> {

    private List<CustomerTeamBody.DataBean> data=null;
    public NewSelectKFAdapter(List<KeFuListResponse> data) {
        super(R.layout.customer_chat_list_item_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeFuListResponse item) {
        if (!TextUtils.isEmpty(item.getAvatars())) {
            // The avatar value is appended straight to ConfigConstants.BASE_IMAGE_URL, with no
            // separator added.
            ImageLoader.loadCircleImage( (ImageView)helper.getView(R.id.kefu_image), ConfigConstants.BASE_IMAGE_URL + item.getAvatars());
        } else {
            helper.setImageResource( R.id.kefu_image, R.drawable.default_avator);
        }
        if(!TextUtils.isEmpty(item.getKfName())){
            helper.setText(R.id.kefu_name,item.getKfName());
        }else {
            helper.setText(R.id.kefu_name,"默认客服");
        }
        // The same kefu_image view is used here as a QMUIRadiusImageView, so the layout must
        // declare it as that type for setBorderColor to work.
        QMUIRadiusImageView view=helper.getView(R.id.kefu_image);
        // Selection is read only from the item during bind, so whoever changes isCheck must
        // refresh the affected rows for the colours to change.
        if (item.isCheck()){
            view.setBorderColor(getContext().getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.kefu_name,getContext().getResources().getColor(R.color.theme_color));
        }else {
            view.setBorderColor(getContext().getResources().getColor(R.color.hint_color));
            helper.setTextColor(R.id.kefu_name,getContext().getResources().getColor(R.color.black_new));
        }
    }

}

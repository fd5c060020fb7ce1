/*
 * Binds each customer-service entry into a list row: a circular avatar loaded from the base image
 * URL joined with the entry's avatar path, then name, status label, reply score and signature
 * text, a status-dependent badge style and a read-only star rating. The constructor registers two
 * child views so that the hosting screen receives child-click events for them.
 */
package au.com.symevel.torvonex.chatui.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.model.KeFuListResponse;
import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CustomerTeamAdapter extends BaseQuickAdapter<KeFuListResponse,BaseViewHolder> {



    public CustomerTeamAdapter(){
        super(R.layout.customer_chat_list_item);
        addChildClickViewIds(R.id.gotoFeedback,R.id.kefuStartChat);
    }


    @Override
    protected void convert(BaseViewHolder helper, KeFuListResponse item) {

        ImageLoader.loadCircleImage((ImageView)helper.getView(R.id.kefuImage), ConfigConstants.BASE_IMAGE_URL+item.getAvatars());


        helper.setText(R.id.kefuName,item.getKfName())
                .setText(R.id.kefuStatue,item.getStatusValue())
                .setText(R.id.starBarText,item.getKfReply())
                .setText(R.id.kefuSignature,item.getSignature());


        // Status 1 and status 2 each get their own badge background and text colour; any other
        // value, including 0, falls back to the gray style.
        switch (item.getStatus()){
            case 1:
                helper.setBackgroundResource(R.id.kefuStatue,R.drawable.button_red_line_10)
                      .setTextColor(R.id.kefuStatue,getContext().getResources().getColor(R.color.appcolor));
                break;
            case 2:
                helper.setBackgroundResource(R.id.kefuStatue,R.drawable.button_busy_line_10)
                      .setTextColor(R.id.kefuStatue,getContext().getResources().getColor(R.color.busy));
                break;
                 default:helper.setBackgroundResource(R.id.kefuStatue,R.drawable.button_gray_line_10)
                           .setTextColor(R.id.kefuStatue,getContext().getResources().getColor(R.color.gray_bg));
        }
        StarBar starBar=helper.getView(R.id.starBar);

        starBar.setCanTouch(false);
        // An empty or null score shows zero stars; otherwise the score text is parsed, so "4.5"
        // sets 4.5 stars.
        if (TextUtils.isEmpty(item.getKfReply())){

            starBar.setStarMark(0);
        }else starBar.setStarMark(Float.valueOf(item.getKfReply()));



    }


}

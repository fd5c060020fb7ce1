/*
 * Shows invited friends in a list with load-more support. For each item the base adapter calls
 * convert, which writes the invite time and phone number into the row's text views and passes the
 * avatar address to ImageLoader for the icon view.
 */
package au.com.symevel.torvonex.adapter;

import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.InvitationDataBean;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyInvitationFriendAdapter1 extends BaseQuickAdapter<InvitationDataBean,BaseViewHolder> implements LoadMoreModule {

    public MyInvitationFriendAdapter1() {
        // No initial data is passed, so rows appear only once data is supplied to the base adapter
        // later.
        super(R.layout.my_invitation_item, null);
    }



    @Override
    protected void convert(BaseViewHolder holder, InvitationDataBean item) {
        holder.setText(R.id.tv_time, item.getInviteTime())
                .setText(R.id.tv_number,item.getUserPhone());
        ImageLoader.loadImage((ImageView) holder.getView(R.id.cir_icon),item.getUserAvatar());
    }
}

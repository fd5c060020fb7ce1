/*
 * Fills each waybill row of a load-more list from its data bean, inflating the
 * item_slide_relativelayout1 layout for every row. convert sets the carrier logo from the carrier
 * id, the content, a waybill-number label and the time, and mirrors the bean's checked flag into
 * the selected state of one view. Implementing LoadMoreModule adds BaseQuickAdapter's load-more
 * support to this adapter.
 */
package au.com.symevel.torvonex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.WaitPlacePrderBody;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TransferRecyclerAdapter extends BaseQuickAdapter<WaitPlacePrderBody.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    public TransferRecyclerAdapter(List<WaitPlacePrderBody.DataBeanX.DataBean> data) {
        super(R.layout.item_slide_relativelayout1, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, WaitPlacePrderBody.DataBeanX.DataBean dataBeanX) {
        ImageView logoImage = holder.getView(R.id.logoImage);
        // Only the carrier id and the logo image are passed; the text-view argument is null.
        StringUtils.setTextAndImg(dataBeanX.getCarrier_id(), null, logoImage);
        holder.setText(R.id.countTextView, dataBeanX.getContent())
                .setText(R.id.tvNameNumView, "运单号:" + dataBeanX.getMail_no())
                .setText(R.id.createTime, dataBeanX.getTime());
        // Selected state is set on every convert because holders are reused, so it always follows
        // the current bean's checked flag rather than a previous row's.
        TextView selectView = holder.getView(R.id.selectedView);
        selectView.setSelected(dataBeanX.isChecked());
    }
}

/*
 * Shows the packages of an order as list rows and opens PkgDetailsActivity when a row is tapped.
 * Each row has an icon, content text, a prefixed mail number and a prefixed arrive-pay amount.
 * Rows come from mList, which the constructor sets and showAllData replaces. getCount reads
 * showAll to cap the visible rows at three until all are requested. getView recycles rows through
 * a ViewHolder stored as the view's tag, and ButterKnife fills that holder's fields from the row
 * layout.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.OrderDetailAABody;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.library.ImageLoader;

import java.util.List;

public class PkgListAdapter extends ArrayAdapter<OrderDetailAABody.DataBean.PkgsBean> {

    private Context mContext;
    private List<OrderDetailAABody.DataBean.PkgsBean> mList;
    /**
     * False by default, so a new adapter shows at most three rows.
     */
    private boolean showAll;
    public PkgListAdapter(Context context, int resId, List<OrderDetailAABody.DataBean.PkgsBean> datas) {
        super(context, resId, datas);
        mContext = context;
        this.mList = datas;
    }

    /**
     * Replaces the backing list as well as the flag, then asks the list view to redraw so getCount
     * and getView read the new values.
     */
    public void showAllData(boolean showAll, List<OrderDetailAABody.DataBean.PkgsBean> pkgs) {
        this.showAll = showAll;
        this.mList = pkgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With showAll false the count is the smaller of the size and three: 2 packages give 2
        // rows, and 5 packages give 3.
        if (showAll){
           return mList.size();
        }else {
            if (mList.size() < 3){
                return mList.size();
            }else {
                return 3;
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; its holder is kept as the
        // tag so that later reuses skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pkg_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderDetailAABody.DataBean.PkgsBean pkgsBean = mList.get(position);


        // A null entry returns the row without filling it or attaching a listener.
        if (pkgsBean != null) {
            // An empty icon leaves the image view as it was.
            if (!TextUtils.isEmpty(pkgsBean.getIcon())) {
                ImageLoader.loadImage(holder.expressImageView, pkgsBean.getIcon());
            }
            holder.contentTextView.setText(pkgsBean.getContent());
            // Each label is the string resource followed directly by the value, with no separator.
            holder.noTextView.setText(String.format("%s%s", getContext().getString(R.string.order_no), pkgsBean.getMail_no()));
            holder.priceTextView.setText(String.format("%s%s", getContext().getString(R.string.arrive_pay), pkgsBean.getArrive_pay()));

            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PkgDetailsActivity.class);
                        // The id is read from mList when the tap happens, so it comes from
                        // whichever list is current then; the type extra is the string 3 on every
                        // tap.
                        intent.putExtra("id",mList.get(position).getId());
                        intent.putExtra("type","3");
                        mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }


    /**
     * Maps a fixed set of express-company names to drawable or mipmap ids by exact match; any
     * other name, including null, gets wuliu_inform.
     */
    private int getResourceImageByExpressName(String expressName) {
        int imgId = R.drawable.wuliu_inform;
        if (TextUtils.equals("申通快递", expressName))
            imgId = R.drawable.shentong;
        else if (TextUtils.equals("韵达快递", expressName))
            imgId = R.drawable.yunda;
        else if (TextUtils.equals("百世快递", expressName))
            imgId = R.drawable.baishi;
        else if (TextUtils.equals("圆通快递", expressName))
            imgId = R.drawable.yuantong;
        else if (TextUtils.equals("顺丰快递", expressName))
            imgId = R.drawable.shunfeng;
        else if (TextUtils.equals("中通快递", expressName))
            imgId = R.drawable.zhongtong;
        else if (TextUtils.equals("邮政快递", expressName))
            imgId = R.drawable.youzheng;
        else if (TextUtils.equals("德邦快递", expressName))
            imgId = R.drawable.debang;
        else if (TextUtils.equals("EMS快递", expressName) || TextUtils.equals("EMS海运", expressName))
            imgId = R.mipmap.ems;
        else if (TextUtils.equals("天天快递", expressName))
            imgId = R.drawable.tiantian;
        else if (TextUtils.equals("宅急送", expressName))
            imgId = R.drawable.zaijisong;
        else if (TextUtils.equals("全峰快递", expressName))
            imgId = R.drawable.quanfeng;
        else if (TextUtils.equals("中外运", expressName))
            imgId = R.drawable.zhongwaiyun;
        else if (TextUtils.equals("国通物流", expressName))
            imgId = R.drawable.guotong;
        return imgId;
    }



    /**
     * Holds the five row views; ButterKnife.bind fills the annotated fields when the holder is
     * created.
     */
    static class ViewHolder {
        @BindView(R.id.expressImageView)
        ImageView expressImageView;
        @BindView(R.id.contentTextView)
        TextView contentTextView;
        @BindView(R.id.noTextView)
        TextView noTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

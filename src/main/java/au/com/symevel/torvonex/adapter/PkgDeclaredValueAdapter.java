/*
 * Shows the declared items of a package in a RecyclerView, one row per WorthValueBean, with a
 * name-and-count label and a yen amount. The list passed in is kept as is, not copied, so changes
 * the caller makes to it show after a notify call. It must not be null, because getItemCount reads
 * its size.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsBean;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹-申报物品-适配器
 */
public class PkgDeclaredValueAdapter extends RecyclerView.Adapter<PkgDeclaredValueAdapter.RecyclerHolder> {
    private Activity mContext;
    /**
     * Replaced by the constructor's list, so the adapter reads the caller's list directly.
     */
    private List<PkgDetailsBean.WorthValueBean> dataList = new ArrayList<>();

    public PkgDeclaredValueAdapter(Activity context, List<PkgDetailsBean.WorthValueBean> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_declared_value_pkg_item, viewGroup, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerHolder holder, final int position) {
        PkgDetailsBean.WorthValueBean bean = dataList.get(position);
        // A null entry keeps the row's previous texts.
        if (bean != null) {
            // The count comes from getNum, or from getNumber when getNum is null or empty. A bean
            // with name "Shoes", num "" and number "2" shows "Shoes*2".
            String num = TextUtils.isEmpty(bean.getNum())?bean.getNumber():bean.getNum();
            holder.tvName.setText(bean.getName() + "*" + num);
            holder.tvMoney.setText("¥" + StringUtils.getTwoDecimal(bean.getMoney()));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class RecyclerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        /**
         * Binding here fills tvName and tvMoney through the matching binding class, so both field
         * names must match it.
         */
        private RecyclerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

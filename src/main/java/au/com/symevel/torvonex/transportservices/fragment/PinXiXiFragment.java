/*
 * Shows a list of bargain-package entries filtered by one status, fetched from the server each
 * time the screen resumes. onCreateView inflates the layout and binds the RecyclerView, and
 * onActivityCreated reads the status argument and attaches the adapter. onResume then posts the
 * status to the list endpoint, and a successful reply replaces the shared data list and refreshes
 * the adapter. The inner adapter reads that same outer list to fill each row. Tapping a row opens
 * the edit screen or the share dialog, depending on the entry's status.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.PinxixiBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiAddCreateActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PinXiXiFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.pin_recyclerview)
    RecyclerView pinrecycLerview;
    private PinFragmentAdapter adapter;
    /**
     * The fetch callback writes this list and the adapter reads it. Each successful reply replaces
     * it rather than adding to it, and it can become null if the reply has no list.
     */
    private List<PinxixiBody.DataBeanX.DataBean> data = new ArrayList<>();
    private String status;

    public PinXiXiFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pinxixi_status_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the edit screen shows current entries.
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with an arguments bundle holding the pinxixistatus key.
        // This runs before onResume, so the status is set for the first fetch and the adapter
        // exists when the reply arrives.
        Bundle arguments = getArguments();
        status = arguments.getString("pinxixistatus");
        initView();
    }

    private void initView() {
        adapter = new PinFragmentAdapter();
        pinrecycLerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        pinrecycLerview.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", status);
        RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity()).requestAsyn("package/cut_package_list", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                PinxixiBody pinxixiBody = new Gson().fromJson(result, PinxixiBody.class);
                // Only a reply whose status field is 1 updates the list. Any other value leaves
                // the old rows on screen with no message.
                if (1 == pinxixiBody.getStatus()) {
                    data = pinxixiBody.getData().getData();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    class PinFragmentAdapter extends RecyclerView.Adapter<PinFragmentAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.pinxixi_status_layout_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (data != null && data.size() > 0) {
                PinxixiBody.DataBeanX.DataBean dataBean = data.get(position);
                holder.pinPrice.setText(dataBean.getMoney());
                // Maps status codes 0 to 4 to a review or bargain label; code 2 adds the amount
                // already cut. An unknown code leaves the previous text in the recycled row.
                if ("0".equals(dataBean.getStatus())) {
                    holder.pinAlreadyPrice.setText("正在审核");
                } else if ("1".equals(dataBean.getStatus())) {
                    holder.pinAlreadyPrice.setText("审核拒绝");
                } else if ("2".equals(dataBean.getStatus())) {
                    holder.pinAlreadyPrice.setText("已砍" + dataBean.getCut_money());
                } else if ("3".equals(dataBean.getStatus())) {
                    holder.pinAlreadyPrice.setText("砍价成功");
                } else if ("4".equals(dataBean.getStatus())) {
                    holder.pinAlreadyPrice.setText("砍价失败");
                }
                // The server time is in seconds, and appending three zeros turns it into
                // milliseconds before formatting, e.g. "1700" becomes 1700000. A non-numeric value
                // throws NumberFormatException.
                holder.pinTime.setText(StringUtils.getDateToString(Long.parseLong(dataBean.getTime() + "000"), "yyyy-MM-dd HH:mm:ss"));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.pinPresressBar.getLayoutParams();
                // If the cut or total amount is exactly "0.00", the bar collapses to zero width.
                // This also stops the division below from using a zero total written that way.
                if (TextUtils.equals("0.00", dataBean.getCut_money()) || TextUtils.equals("0.00", dataBean.getMoney())) {
                    layoutParams.width = 0;
                    holder.pinPresressBar.setLayoutParams(layoutParams);
                } else {
                    // The bar width is the cut fraction of the screen width minus 180 dp,
                    // converted to pixels. On a 360 dp screen with 25.00 cut of 100.00, the ratio
                    // is 0.25 and the width is dp2px(180) * 0.25.
                    Double aDouble = Double.parseDouble(dataBean.getCut_money()) / Double.parseDouble(dataBean.getMoney());
                    int screenWidthdp = ScreenUtils.getScreenWidthdp(getActivity());
                    layoutParams.width = (int) (ScreenUtils.dp2px(getActivity(), screenWidthdp - 180) * aDouble);
                    holder.pinPresressBar.setLayoutParams(layoutParams);
                }
                holder.pinLogistor.setText(dataBean.getCarrier_name());
                holder.pinLogistorNumber.setText("物流单号：" + dataBean.getMail_no());
                StringUtils.setWaitplaceOrderTextAndImg(dataBean.getCarrier_id(), null, holder.pinAvator);
                // Finished entries (3, 4) hide the action icon, entries under review or rejected
                // (0, 1) show the edit icon, and status 2 shows the share icon, matching the click
                // handling below.
                if ("3".equals(dataBean.getStatus()) || "4".equals(dataBean.getStatus())) {
                    holder.pin_edit_share.setVisibility(View.GONE);
                } else if ("0".equals(dataBean.getStatus()) || "1".equals(dataBean.getStatus())) {
                    holder.pin_edit_share.setVisibility(View.VISIBLE);
                    holder.pin_edit_share.setImageResource(R.mipmap.pin_edit);
                } else if ("2".equals(dataBean.getStatus())) {
                    holder.pin_edit_share.setVisibility(View.VISIBLE);
                    holder.pin_edit_share.setImageResource(R.mipmap.pin_share);
                }
                // The listener checks the entry's status when the row is clicked. Status 0 or 1
                // opens the edit activity with the entry as an extra, status 2 shares it, and any
                // other status does nothing.
                holder.edit_pin_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("0".equals(dataBean.getStatus()) || "1".equals(dataBean.getStatus())) {
                            Intent intent = new Intent(getActivity(), PinXiXiAddCreateActivity.class);
                            intent.putExtra("data_pin", dataBean);
                            startActivity(intent);
                        } else if ("2".equals(dataBean.getStatus())) {
                            share(dataBean.getShare());
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * ButterKnife fills these fields from the item view in the constructor, and the row
         * bindings are never unbound.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.edit_pin_detail)
            LinearLayout edit_pin_detail;
            @BindView(R.id.pin_presress_bar_parent)
            LinearLayout pin_presress_bar_parent;
            @BindView(R.id.pin_presress_bar)
            LinearLayout pinPresressBar;
            @BindView(R.id.pin_avator)
            ImageView pinAvator;
            @BindView(R.id.pin_logistor)
            TextView pinLogistor;
            @BindView(R.id.pin_price)
            TextView pinPrice;
            @BindView(R.id.pin_logistor_number)
            TextView pinLogistorNumber;
            @BindView(R.id.pin_already_price)
            TextView pinAlreadyPrice;
            @BindView(R.id.pin_time)
            TextView pinTime;
            @BindView(R.id.pin_edit_share)
            ImageView pin_edit_share;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Calls the platform share only when the title, description, image and link are all non-empty;
     * otherwise a toast asks the user to contact support. The URL is passed before the image.
     */
    private void share(PinxixiBody.DataBeanX.DataBean.ShareBean share) {
        if (!TextUtils.isEmpty(share.getTitle()) && !TextUtils.isEmpty(share.getDesc()) && !TextUtils.isEmpty(share.getImg()) && !TextUtils.isEmpty(share.getUrl())) {
            PlatformShare.share(getActivity(), share.getTitle(), share.getDesc(), share.getUrl(), share.getImg());
        } else {
            HbuyMdToast.makeText("暂时不能分享，请联系客服");
        }
    }
}

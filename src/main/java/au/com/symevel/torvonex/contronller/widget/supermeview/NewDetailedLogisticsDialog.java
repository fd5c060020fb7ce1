/*
 * Shows a package's tracking events as a list in a centred, full-width, transparent dialog. The
 * caller supplies a Parcelable PkgInfoBean under the "data" argument. onCreateView parses its
 * track detail JSON with Gson into a PkgDetail and takes the event list from original_info. The
 * inner adapter reads that list and the package status from the fragment's fields. It highlights
 * the first row and draws the others with the default colour and a dot icon.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Data;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetail;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.model.PkgInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewDetailedLogisticsDialog extends DialogFragment {

    private DisplayMetrics dm;
    private RecyclerView listView;
    private PkgInfoBean data;
    /**
     * Starts empty, so the list shows no rows when the detail is missing or has no events.
     */
    private List<Data> datalist = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.W_Theme_transparent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; the width and transparent
        // background set here override the window's defaults.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detailed_logistics_layout, container, false);
        listView = (RecyclerView) view.findViewById(R.id.lv_logistics_msg);
        View iv_finish = view.findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getDialog().getWindow().setDimAmount(0.5f);//该处设置使背景变暗
        // Requires arguments carrying a PkgInfoBean under "data"; without arguments getArguments()
        // returns null and this line throws.
        data = getArguments().getParcelable("data");
        // Gson returns null for a null or empty JSON string, which the check below handles.
        PkgDetail detail = new Gson().fromJson(data.getTrackDetail(), PkgDetail.class);

        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080 px wide screen gives a list 864 px wide, and its height follows its
        // content.
        ViewCustomHW.setDialogWight(listView, (int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The list is replaced only when parsing succeeded and at least one event exists;
        // otherwise it stays empty.
        if (detail !=null&&detail.getOriginal_info().getData().size() > 0) {
            datalist = detail.getOriginal_info().getData();
        }
        initView();
        return view;
    }

    private void initView() {

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is an inner class, so it reads datalist and data straight from this
        // fragment.
        listView.setAdapter(new DetailedLogisticsdialogAdapter());

    }

    /**
     * @功能 订单详情看物流的adapter
     */
    class DetailedLogisticsdialogAdapter extends RecyclerView.Adapter<DetailedLogisticsdialogAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.list_item_pkg_message, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (datalist.size()>0) {
                // Row 0 gets the theme colour and the landmark icon, or the error or signed icon for
                // those statuses, and all other rows get the default colour and the dot icon.
                if (position == 0){
                    holder.tvTime.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
                    holder.tvContent.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
                    holder.ivIcon.setImageResource(R.mipmap.pkg_img_landmark);
                    if (2 ==data.getPackageStatue()||6 ==data.getPackageStatue()) {
                        holder.ivIcon.setImageResource(R.drawable.error_pkg_details);
                    } else if (3 ==data.getPackageStatue()) {
                        holder.ivIcon.setImageResource(R.drawable.yes_pkg_details);
                    }
                } else {
                    // Row holders are recycled, so every row sets its own colour and icon;
                    // otherwise a reused first-row holder would keep the highlight.
                    holder.tvTime.setTextColor(getActivity().getResources().getColor(R.color.wuliu_default));
                    holder.tvContent.setTextColor(getActivity().getResources().getColor(R.color.wuliu_default));
                    holder.ivIcon.setImageResource(R.mipmap.pkg_dian);
                }
                // The time string is split at spaces: "A B" puts "A" in the date field and "B" in
                // the time field, while a value without a space fills only the date.
                String[] split = datalist.get(position).getTime().split(" ");
                if (!TextUtils.isEmpty(split[0])) {
                    holder.tvDate.setText(split[0]);
                }
                if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                    holder.tvTime.setText(split[1]);
                }
                holder.tvContent.setText(datalist.get(position).getContent());
            }

        }

        @Override
        public int getItemCount() {
            // The count comes from datalist, so an empty list shows no rows and onBindViewHolder
            // is not called.
            return datalist.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.iv_icon)
            ImageView ivIcon;
            @BindView(R.id.tv_content)
            TextView tvContent;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated fields from itemView through the matching ViewBinding
                // class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}

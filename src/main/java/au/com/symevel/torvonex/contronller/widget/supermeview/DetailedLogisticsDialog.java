/*
 * Shows a package's tracking history as a centered dialog with a transparent background that holds
 * a vertical list. onCreateView inflates the layout, reads the package bean from the fragment
 * arguments, sizes the list to 80% of the screen width and copies the tracking entries into
 * datalist before the adapter is attached. The inner adapter reads datalist and the bean directly,
 * so both must be set before initView runs. The first row is styled as the latest event and picks
 * its icon from the package status, while the other rows share one plain style.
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Data;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsBean;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DetailedLogisticsDialog extends DialogFragment {
    private DisplayMetrics dm;//屏幕宽高
    private RecyclerView listView;
    private PkgDetailsBean data;
    /**
     * Starts empty, so the adapter reports zero rows when the bean or its entry list is missing or
     * empty.
     */
    private List<Data> datalist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the dialog reads its style when it is built, which happens after
        // this and before onStart.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.W_Theme_transparent);//全透明
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is built, so width and background are set here.
        // The transparent background lets the layout's own shape show over the dimmed screen.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detailed_logistics_layout, container, false);
        listView = view.findViewById(R.id.lv_logistics_msg);

        view.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.5f);
        // Callers must supply arguments that hold a PkgDetailsBean under the key "data".
        data = (PkgDetailsBean) getArguments().getSerializable("data");
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a screen 1080 pixels wide gives a list width of 864 pixels, and the height
        // wraps its rows.
        ViewCustomHW.setDialogWight(listView, (int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // When data is non-null, its detail, original info and entry list must all be non-null. An
        // empty list leaves datalist as the initial empty list.
        if (data != null && data.getDetail().getOriginal_info().getData().size() > 0) {
            datalist = data.getDetail().getOriginal_info().getData();
        }
        initView();
        return view;
    }

    private void initView() {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(new DetailedLogisticsdialogAdapter());
    }


    class DetailedLogisticsdialogAdapter extends RecyclerView.Adapter<DetailedLogisticsdialogAdapter.ViewHolder> {


        @Override
        public DetailedLogisticsdialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.list_item_pkg_message, parent, false));
        }

        @Override
        public void onBindViewHolder(DetailedLogisticsdialogAdapter.ViewHolder holder, int position) {
            if (datalist.size() > 0) {
                // Position 0 gets the theme colour and the landmark icon, or the error or signed
                // icon for those statuses. Every other row gets the default colour and the dot icon.
                if (position == 0) {
                    holder.tvTime.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
                    holder.tvContent.setTextColor(getActivity().getResources().getColor(R.color.theme_color));
                    holder.ivIcon.setImageResource(R.mipmap.pkg_img_landmark);
                    if(data.getStatus()!=null){
                        // Status "2" or "6" shows the error icon and "3" shows the signed icon.
                        // Any other value keeps the landmark icon set just above.
                        if ("2".equals(data.getStatus())||"6".equals(data.getStatus())) {
                            holder.ivIcon.setImageResource(R.drawable.error_pkg_details);
                        } else if ("3".equals(data.getStatus())) {
                            holder.ivIcon.setImageResource(R.drawable.yes_pkg_details);
                        }
                    }
                } else {
                    holder.tvTime.setTextColor(getActivity().getResources().getColor(R.color.wuliu_default));
                    holder.tvContent.setTextColor(getActivity().getResources().getColor(R.color.wuliu_default));
                    holder.ivIcon.setImageResource(R.mipmap.pkg_dian);
                }

                // The time string is split on spaces. A value with one space gives the date in
                // part 0 and the time in part 1. A value with no space gives only part 0, so
                // tvTime is left as it was.
                String [] ss = datalist.get(position).getTime().split(" ");
                if(!TextUtils.isEmpty(ss[0])){
                    holder.tvDate.setText(ss[0]);
                }
                if(ss.length > 1 && !TextUtils.isEmpty(ss[1])){
                    holder.tvTime.setText(ss[1]);
                }

                holder.tvContent.setText(datalist.get(position).getContent());
            }
        }

        @Override
        public int getItemCount() {
            // Equals the entry count, so onBindViewHolder runs only for positions inside datalist.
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
                // Binds the four row views through the matching ViewBinding class, which throws if
                // the row layout lacks any of them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}

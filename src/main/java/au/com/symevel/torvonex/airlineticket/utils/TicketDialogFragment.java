/*
 * Shows one flight ticket in a full-width, centered dialog, reading a one-way bean under the
 * argument key "data" and a round-trip bean under "data2". onCreate applies the dialog style.
 * onCreateView inflates the layout, pulls both beans out of the arguments and binds the view
 * fields through ButterKnife. onStart sizes the window and then fills the views in initView. If
 * the one-way bean is present, only the upper block is used; otherwise both blocks are filled from
 * the round-trip bean's go and back legs, and onDestroyView releases the bindings.
 */
package au.com.symevel.torvonex.airlineticket.utils;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.airlineticket.bean.TicketOneWayBean;
import au.com.symevel.torvonex.airlineticket.bean.TicketRoundWayBean;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class TicketDialogFragment extends DialogFragment {

    /**
     * Bound by TicketDialogFragment_ViewBinding, which assigns these package-private fields
     * directly and sets them back to null on unbind.
     */
    @BindView(R.id.tv_danzi)
    TextView tvDanzi;
    @BindView(R.id.tv_chufa_time_go)
    TextView tvChufaTimeGo;

    @BindView(R.id.tv_start_time_go)
    TextView tvStartTimeGo;
    @BindView(R.id.tv_lishi_go)
    TextView tvLishiGo;
    @BindView(R.id.tv_end_time_go)
    TextView tvEndTimeGo;
    @BindView(R.id.tv_start_jichang_go)
    TextView tvStartJichangGo;
    @BindView(R.id.tv_end_jichang_go)
    TextView tvEndJichangGo;
    @BindView(R.id.tv_hangkonggongsi_icon_go)
    ImageView tvHangkonggongsiIconGo;
    @BindView(R.id.tv_hangkonggongsi_go)
    TextView tvHangkonggongsiGo;
    @BindView(R.id.ll_contont_1)
    LinearLayout llContont1;
    @BindView(R.id.tv_chufa_time_back)
    TextView tvChufaTimeBack;
    @BindView(R.id.tv_start_time_back)
    TextView tvStartTimeBack;
    @BindView(R.id.tv_lishi_back)
    TextView tvLishiBack;
    @BindView(R.id.tv_end_time_back)
    TextView tvEndTimeBack;
    @BindView(R.id.tv_start_jichang_back)
    TextView tvStartJichangBack;
    @BindView(R.id.tv_end_jichang_back)
    TextView tvEndJichangBack;
    @BindView(R.id.tv_hangkonggongsi_icon_back)
    ImageView tvHangkonggongsiIconBack;
    @BindView(R.id.tv_hangkonggongsi_back)
    TextView tvHangkonggongsiBack;
    @BindView(R.id.ll_contont_2)
    LinearLayout llContont2;
    @BindView(R.id.rl_item_root)
    LinearLayout rlItemRoot;
    @BindView(R.id.tv_addDay_back)
    TextView tvAddDayBack;
    /**
     * Whichever bean is non-null picks the mode; if both are present the one-way bean wins and the
     * round-trip bean is ignored.
     */
    private TicketOneWayBean ticketOneWayBean;
    private TicketRoundWayBean ticketRoundWayBean;

    /**
     * Set in onCreateView and used once in onDestroyView; calling unbind a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog object is created, for it to apply to the
        // window.
        setStyle(STYLE_NORMAL, R.style.red_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Taps outside the window do not dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The changed gravity and width take effect only once the attributes are written back to
        // the window.
        window.setAttributes(windowParams);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Filling runs here because onCreateView has already bound the views; it repeats each time
        // the fragment starts, rewriting the same text.
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ticket_detail_layout, container, false);
        // The caller must supply at least one of the two keys; a missing key yields null, and null
        // under "data" sends initView to the round-trip branch.
        Bundle arguments = getArguments();
        ticketOneWayBean = (TicketOneWayBean) arguments.getSerializable("data");
        ticketRoundWayBean = (TicketRoundWayBean) arguments.getSerializable("data2");
        //去掉标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //半透明
        getDialog().getWindow().setDimAmount(0.8f);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // ButterKnife.bind fills every @BindView field from the inflated view through
        // TicketDialogFragment_ViewBinding and returns the Unbinder kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private void initView() {
        // One-way mode: the return block is set to GONE so it takes no space, and the label and
        // upper block come from the one-way DataBean.
        if (ticketOneWayBean != null) {
            TicketOneWayBean.DataBean dataBean = ticketOneWayBean.getData();
            llContont1.setVisibility(View.VISIBLE);
            llContont2.setVisibility(View.GONE);
            tvDanzi.setText("单程");

            tvChufaTimeGo.setText("出发时间：" + dataBean.getYear() + "-"+ dataBean.getMonth() + "-" + dataBean.getDay());
            tvStartTimeGo.setText(dataBean.getStart_time());
            tvEndTimeGo.setText(dataBean.getEnd_time());
            tvLishiGo.setText(dataBean.getSpend_time());
            tvStartJichangGo.setText(dataBean.getStart_drome_name());
            tvEndJichangGo.setText(dataBean.getEnd_drome_name());
            if (TextUtils.isEmpty(dataBean.getCompany_icon())) {
                tvHangkonggongsiIconGo.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(getActivity(), dataBean.getCompany_icon(), tvHangkonggongsiIconGo);
            }
            tvHangkonggongsiGo.setText(dataBean.getAir_company_name() + dataBean.getAirline_code() + " | " + dataBean.getAir_class());
        } else {
            // Round-trip mode: both blocks are visible, and data, go_list and back_list are read
            // without null checks, so each must be set.
            llContont1.setVisibility(View.VISIBLE);
            llContont2.setVisibility(View.VISIBLE);
            tvDanzi.setText("去");
            TicketRoundWayBean.DataBean.GoListBean goListBean =ticketRoundWayBean.getData().getGo_list();
            tvChufaTimeGo.setText("出发时间：" + goListBean.getYear() + "-"+goListBean.getMonth() + "-" + goListBean.getDay());
            tvStartTimeGo.setText(goListBean.getStart_time());
            tvEndTimeGo.setText(goListBean.getEnd_time());
            tvLishiGo.setText(goListBean.getSpend_time());
            tvStartJichangGo.setText(goListBean.getStart_drome_name());
            tvEndJichangGo.setText(goListBean.getEnd_drome_name());
            if (TextUtils.isEmpty(goListBean.getCompany_icon())) {
                tvHangkonggongsiIconGo.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(getActivity(), goListBean.getCompany_icon(), tvHangkonggongsiIconGo);
            }
            tvHangkonggongsiGo.setText(goListBean.getAir_company_name() + goListBean.getAirline_code() + " | " + goListBean.getAir_class());

            TicketRoundWayBean.DataBean.BackListBean backListBean = ticketRoundWayBean.getData().getBack_list();
            tvChufaTimeBack.setText("出发时间：" + backListBean.getYear() + "-"+backListBean.getMonth() + "-" + backListBean.getDay());
            tvStartTimeBack.setText(backListBean.getStart_time());
            tvEndTimeBack.setText(backListBean.getEnd_time());
            tvLishiBack.setText(backListBean.getSpend_time());
            tvStartJichangBack.setText(backListBean.getStart_drome_name());
            tvEndJichangBack.setText(backListBean.getEnd_drome_name());
            if (TextUtils.isEmpty(backListBean.getCompany_icon())) {
                tvHangkonggongsiIconBack.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageViewUtil.LoadImage(getActivity(), backListBean.getCompany_icon(), tvHangkonggongsiIconBack);
            }
            // Unlike the outbound line, the return line leaves out the airline code.
            tvHangkonggongsiBack.setText(backListBean.getAir_company_name() +  " | " + backListBean.getAir_class());

            // Only the exact string "0" hides the label, and INVISIBLE keeps its space so the row
            // does not shift; "2" shows as "+2".
            if ("0".equals(ticketRoundWayBean.getData().getBack_list().getAdd_day())) {
                tvAddDayBack.setVisibility(View.INVISIBLE);
            } else {
                tvAddDayBack.setText("+" + ticketRoundWayBean.getData().getBack_list().getAdd_day());
                tvAddDayBack.setVisibility(View.VISIBLE);
            }


        }





    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the superclass tears down the view, so initView must not
        // run after this point.
        unbinder.unbind();
    }
}

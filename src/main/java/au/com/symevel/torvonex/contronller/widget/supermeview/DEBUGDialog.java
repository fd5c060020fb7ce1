/*
 * Dialog fragment listing debug shortcuts: turning window text on or off through OpenDebugModei,
 * opening PinXiXiAddCreateActivity, and opening SharedChargeActivity through AppUtils. onCreate
 * sets a transparent theme, onCreateView inflates the list and wires its taps in initView, and
 * onStart sizes the window. It calls getDialog() in onCreateView and onStart, so it has to be
 * shown as a dialog rather than embedded.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.OpenDebugModei;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiAddCreateActivity;
import au.com.symevel.torvonex.zxing.activity.SharedChargeActivity;

public class DEBUGDialog extends DialogFragment {


    private View mView;
    private DisplayMetrics dm;
    private TextView mLook;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.W_Theme_transparent);
        // Non-cancelable at fragment level here, but onStart later makes the dialog itself
        // cancelable, including on outside touch.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        // Window settings go here because the dialog's window exists by onStart; it is centered,
        // full width, with a fully transparent background so only the layout shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.debug_list_layout, container, false);

        // Must come before the dialog shows its content, which is why it sits in onCreateView
        // rather than onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        //修改成指定的背景色
        getDialog().getWindow().setDimAmount(0.5f);
        getArguments();
        dm = new DisplayMetrics();
        // Fills dm with the metrics of the hosting activity's display.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        initView();
        return mView;
    }


    private void initView() {
        TextView open_window_text = mView.findViewById(R.id.open_window_text);
        TextView close_window_text = mView.findViewById(R.id.close_window_text);
        TextView start_rong_chat = mView.findViewById(R.id.start_rong_chat);
        TextView wish_addpkg = mView.findViewById(R.id.wish_addpkg);
        TextView tv_saoma= mView.findViewById(R.id.tv_saoma);
        open_window_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDebugModei.startWindowText(getActivity());
            }
        });
        close_window_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDebugModei.closeWindowText();
            }
        });
        start_rong_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        wish_addpkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity directly, while the next entry goes through
                // AppUtils.showActivity.
                startActivity(new Intent(getActivity(), PinXiXiAddCreateActivity.class));
            }
        });
        tv_saoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showActivity(getActivity(), SharedChargeActivity.class);
            }
        });
    }
}

/*
 * Non-cancelable centered dialog that shows compulsory_jurisdiction_layout and forwards its submit
 * tap to a caller-supplied Applyforpermissions callback. onCreate fixes the style and
 * cancelability, and onCreateView inflates and sizes the content. onStart runs once the dialog
 * window exists and stretches that window to full width on a transparent background. The dialog
 * never dismisses itself; the callback owner decides what happens next.
 */
package au.com.symevel.torvonex.loginregister;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;

public class CompulsoryJurisdictionDialog extends DialogFragment {
    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.W_Theme_transparent);
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeated at dialog level so neither a back press nor an outside tap closes it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.compulsory_jurisdiction_layout, container, false);
        // Must run before the dialog's content is set, which is why it sits here rather than in
        // onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.5f);
        initView();
        return mView;
    }

    private void initView() {
        // 正方形，边长为屏幕宽度的 80%
        RelativeLayout line = mView.findViewById(R.id.compulsoryjure);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Integer division truncates first: a 1080px screen gives 108*8 = 864, and a 1078px screen
        // gives 107*8 = 856. The cast assumes the parent is a LinearLayout.
        linearParams.height = ScreenUtils.getScreenWidth(getActivity()) / 10 * 8;
        linearParams.width = ScreenUtils.getScreenWidth(getActivity()) / 10 * 8;
        line.setLayoutParams(linearParams);


        mView.findViewById(R.id.compulsoryjure_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the button does nothing.
                if (applyforpermissions != null) {
                    applyforpermissions.Applyforpermissions();
                }
            }
        });

    }

    public Applyforpermissions applyforpermissions;

    public void setApplyforpermissions(Applyforpermissions applyforpermissions) {
        this.applyforpermissions = applyforpermissions;
    }

    public interface Applyforpermissions {
        void Applyforpermissions();
    }
}

/*
 * A DialogFragment showing a fixed notice layout with a close button. onCreate picks the dialog
 * style. onCreateView inflates the layout, hides the title, dims what lies behind and narrows the
 * inner panel to 80% of the screen width. onStart widens the window to full width with a
 * transparent background, so only that panel is visible.
 */
package au.com.symevel.torvonex.visacenter.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;

/**
 * 注意事项
 */

public class VisaDialogAttention extends DialogFragment {

    /**
     * The inflated content, returned from onCreateView.
     */
    private View mView;
    private DisplayMetrics dm;//屏幕数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be chosen here, before the fragment builds its Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.red_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tapping outside and pressing the back key both dismiss the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The params from getAttributes take effect only once they are set back on the window.
        window.setAttributes(layoutParams); //重新把修改的参数覆盖回去

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明背景
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.visadialogattention_layout, container, false);
        // Requested before the view is returned, because window features must be requested before
        // content is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏

        getDialog().getWindow().setDimAmount(0.8f);  //给dialog添加灰色背景的

        dm = new DisplayMetrics();             //设置dialog的宽为屏幕宽度的80%
        // getActivity is used here, so the fragment must be attached. Example: a screen 1080
        // pixels wide gives a panel of 864 pixels, and the int cast drops any fraction.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        final LinearLayout visaDialog = (LinearLayout) mView.findViewById(R.id.visdiaolog_layout);
        ViewCustomHW.setDialogWight(visaDialog, (int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The layout must contain a view with id dismiss, or findViewById returns null and this
        // line throws.
        mView.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mView;
    }
}

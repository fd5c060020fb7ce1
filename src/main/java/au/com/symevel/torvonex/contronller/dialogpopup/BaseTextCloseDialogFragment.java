/*
 * Displays a full-width, centered DialogFragment with a transparent window background. It shows a
 * fixed string resource in a vertically scrollable TextView and is closed by a close icon.
 * onCreate sets the style and makes the dialog non-cancelable, but onStart, which runs after the
 * dialog exists, turns cancelling back on, including touches outside. onCreateView inflates the
 * layout and reads the display metrics into dm before calling initView, which needs dm to size the
 * panel.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;

/**
 * 带关闭按钮的可滚动文本弹窗
 */
public class BaseTextCloseDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * This is filled in onCreateView before initView reads widthPixels and heightPixels.
     */
    private DisplayMetrics dm;
    private View mView;
    private TextView mLook;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.W_Theme_transparent);//设置样式
        setCancelable(false); //在dialog外部点击 是否可以取消
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true); //在外部点击可以取消
        getDialog().setCancelable(true);
        Window window = getDialog().getWindow();//得到dialog的窗口
        WindowManager.LayoutParams layoutParams = window.getAttributes();//的到属性
        layoutParams.gravity = Gravity.CENTER;//中间
        // -1 is MATCH_PARENT, so the window spans the screen width and the inner panel, at 80% of
        // that width, is centered within it.
        layoutParams.width = -1;//宽与屏幕适配
        window.setAttributes(layoutParams);//设置属性
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景设置
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.base_text_close_dialog_fragment, container, false);
        getDialog().requestWindowFeature(1);//去除dialog的标题
        getDialog().getWindow().setDimAmount(0.5f); //背影的透明度 0完全透明，1是全黑
        Bundle bundle = getArguments();//接受值

        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        initView();

        return mView;
    }

    private void initView() {

        //设置关闭dialog
        View close = mView.findViewById(R.id.iv_finish);
        close.setOnClickListener(this);

        mLook = mView.findViewById(R.id.look_shopping);
        // ScrollingMovementMethod lets the text scroll inside a fixed-height TextView without a
        // ScrollView, and the scrollbar is hidden.
        mLook.setMovementMethod(new ScrollingMovementMethod());
        mLook.setVerticalScrollBarEnabled(false);

        SpannableString string = new SpannableString(getActivity().getString(R.string.china_holiday2));
        mLook.setText(string);

        RelativeLayout parent = mView.findViewById(R.id.rl_item_root);
        // Both the root layout and the text are passed 80% of the screen width and 75% of its
        // height, with the casts truncating any fraction. On a 1080x2400 screen that is 864 by
        // 1800 pixels.
        ViewCustomHW.setDialogWight(parent, (int) (dm.widthPixels * (0.8)), (int) (dm.heightPixels * (0.75)));
        ViewCustomHW.setDialogWight(mLook, (int) (dm.widthPixels * (0.8)), (int) (dm.heightPixels * (0.75)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close icon is registered with this listener, so this is the only case
            // handled.
            case R.id.iv_finish:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

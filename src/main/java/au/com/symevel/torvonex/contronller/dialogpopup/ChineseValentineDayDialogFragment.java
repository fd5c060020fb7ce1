/*
 * Shows a centered, full-width DialogFragment holding one image, picked from six mipmap resources
 * by the "value" string argument, with a spring animation. Tapping the image dismisses it.
 * onCreateView reads the argument before binding views and calling initView, and onDestroyView
 * releases the bindings made there. onCreate makes the dialog non-cancelable and onStart leaves
 * that unchanged, so the back key and outside touches do not close it; tapping the image calls
 * dismiss.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 按参数 value 显示对应图片的弹窗，点击图片关闭
 */
public class ChineseValentineDayDialogFragment extends DialogFragment {
    @BindView(R.id.action_doalogfragment_lineatLayout)
    LinearLayout actionDoalogfragmentLineatLayout;
    /**
     * This holds the binding returned in onCreateView so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.look_shopping)
    SumeFitImage lookShopping;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;


    private DisplayMetrics dm;
    private String value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.W_Theme_transparent);//设置样式
        setCancelable(false); //在dialog外部点击 是否可以取消
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();//得到dialog的窗口
        WindowManager.LayoutParams layoutParams = window.getAttributes();//的到属性
        layoutParams.gravity = Gravity.CENTER;//中间
        layoutParams.width = -1;//宽与屏幕适配
        window.setAttributes(layoutParams);//设置属性
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_image_close_dialog_fragment, container, false);
        getDialog().requestWindowFeature(1);//去除dialog的标题
        getDialog().getWindow().setDimAmount(0.5f); //背影的透明度 0完全透明，1是全黑
        Bundle bundle = getArguments();
        // The arguments bundle must be set before the fragment is shown. A missing "value" entry
        // gives null, which selects the first image below.
        value = bundle.getString("value");
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // "1", null and any unmatched string all keep chinesevalentine1, while "2" through "6"
        // pick the matching resource; for example, "4" gives chinesevalentine4.
        int resource = R.mipmap.chinesevalentine1;
        if ("1".equals(value)) {

        } else if ("2".equals(value)) {
            resource = R.mipmap.chinesevalentine2;
        } else if ("3".equals(value)) {
            resource = R.mipmap.chinesevalentine3;
        } else if ("4".equals(value)) {
            resource = R.mipmap.chinesevalentine4;
        } else if ("5".equals(value)) {
            resource = R.mipmap.chinesevalentine5;
        } else if ("6".equals(value)) {
            resource = R.mipmap.chinesevalentine6;
        }
        lookShopping.setImageResource(resource);
        AnimationUtil.setSpringAnim(lookShopping);

        lookShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the fields bound in onCreateView. A second call would throw, because the
        // binding rejects a repeat unbind.
        unbinder.unbind();
    }
}

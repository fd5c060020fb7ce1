/*
 * Bottom dialog that offers two customer-service entries, the last one used and the current one,
 * and reports the chosen kfId through OnCenterItemClickListener. The constructor stores both
 * CustomerService objects, finds the views in initView and fills them in initData, which must come
 * second because it writes into those views. An entry is shown only when its object is non-null
 * and isLogin() returns 1. selectKf marks an entry as chosen by setting selectKFId and swapping
 * highlight colours. The ok button reports the choice with type 1 and the other button with type
 * 2.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseDialog;
import au.com.symevel.torvonex.model.CustomerService;

import com.torvonex.library.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * @desc :选择上一次聊天的kfId弹窗
 */
public class SelectLastKfDialog extends BaseDialog.Builder<SelectLastKfDialog> implements View.OnClickListener {
    private CustomerService mNowKf;
    LinearLayout ll_root;
    private CustomerService lastKf;
    TextView tv_hint_last;
    QMUIRadiusImageView kefuImageLast;
    TextView kefuNameLast;
    TextView tvHint;
    QMUIRadiusImageView kefuImage;
    TextView kefuName;
    private LinearLayout ll_root_last;
    /**
     * "0" means nothing is chosen; bt_ok refuses both empty and "0".
     */
    private String selectKFId = "0";
    /**
     * Set in initData only when the last entry is shown; otherwise it stays null.
     */
    private String mLastId;
    private String mNowId;

    public SelectLastKfDialog(Context context,CustomerService lastkfId,CustomerService mNowKf) {
        super(context);
        setContentView(R.layout.select_last_kf_dialog_layout);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.BOTTOM);
        this.mNowKf = mNowKf;
        this.lastKf = lastkfId;
        // initView must run before initData, since initData and selectKf use the fields it fills.
        initView();
        initData();

    }

    private void initView() {
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_other).setOnClickListener(this);
        ll_root = (findViewById(R.id.ll_root));
        ll_root_last = (findViewById(R.id.ll_root_last));

        ll_root_last.setOnClickListener(this);
        ll_root.setOnClickListener(this);

        tv_hint_last = (findViewById(R.id.tv_hint_last));

        tvHint = (findViewById(R.id.tv_hint));
        kefuImageLast = (findViewById(R.id.kefu_image_last));
        kefuImage = (findViewById(R.id.kefu_image));
        kefuNameLast = (findViewById(R.id.kefu_name_last));
        kefuName = (findViewById(R.id.kefu_name));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_other:
                // Dismisses first, then passes the current selectKFId with type 2 without checking
                // it, so "0" can be sent.
                getDialog().dismiss();
                listener.OnCenterItemClick(selectKFId, 2);
                break;
            case R.id.bt_ok:
                // Needs a real id; e.g. when neither entry was shown selectKFId is still "0" and
                // only the snackbar appears. With no listener nothing happens and the dialog stays
                // open.
                if (!TextUtils.isEmpty(selectKFId) && !selectKFId.equals("0")) {
                    if (listener != null) {
                        listener.OnCenterItemClick(selectKFId, 1);
                        dismiss();
                    }
                } else {
                    ArmsUtils.snackbarText("请先选择您的专属转运客服");
                }

                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
            // ll_root is the current entry (type 2); ll_root_last is the last entry (type 1).
            case R.id.ll_root:
                selectKf(2);
                break;
            case R.id.ll_root_last:
                selectKf(1);
                break;
        }
    }

    private OnCenterItemClickListener listener;

    /**
     * 设置选中回调
     */

    public interface OnCenterItemClickListener {
        /**
         * type is 1 from the ok button and 2 from the other button.
         */
        void OnCenterItemClick(String selectKFId, int type);
    }

    public SelectLastKfDialog setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
        return this;

    }

    private void initData() {

        // A shown last entry is preselected, so the ok button works without a tap.
        if (null != lastKf && lastKf.isLogin()==1) {
            mLastId = lastKf.getKfId();
            ll_root_last.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(lastKf.getAvator())) {
                ImageLoader.loadCircleImage(kefuImageLast, lastKf.getAvator());
            }
            if (!TextUtils.isEmpty(lastKf.getKfName())) {
                kefuNameLast.setText(lastKf.getKfName());
            }
            //默认选上次客服
            selectKf(1);
        } else {
            ll_root_last.setVisibility(View.GONE);
        }
        if (null != mNowKf && mNowKf.isLogin()==1) {
            ll_root.setVisibility(View.VISIBLE);
            mNowId = mNowKf.getKfId();
            if (!TextUtils.isEmpty(mNowKf.getAvator())) {
                //有头像加载头像
                ImageLoader.loadCircleImage(kefuImage, mNowKf.getAvator());
            }
            if (!TextUtils.isEmpty(mNowKf.getKfName())) {
                kefuName.setText(mNowKf.getKfName());
            }
            // The current entry is preselected only when lastKf is null; if lastKf exists but
            // isLogin() is not 1, nothing is preselected and selectKFId stays "0".
            if(null==lastKf){
                selectKf(2);
            }
        } else {
            ll_root.setVisibility(View.GONE);
        }
    }

    /**
     * kfType 1 picks the last entry and 2 the current one; any other value changes nothing.
     */
    private void selectKf(int kfType) {
        switch (kfType) {
            case 1:
                selectKFId = mLastId;
                kefuNameLast.setTextColor(getResources().getColor(R.color.theme_color));
                kefuImageLast.setBorderColor(getResources().getColor(R.color.theme_color));
                kefuImage.setBorderColor(getResources().getColor(R.color.hint_color));
                tv_hint_last.setTextColor(getResources().getColor(R.color.theme_color));
                tvHint.setTextColor(getResources().getColor(R.color.black_new));
                kefuName.setTextColor(getResources().getColor(R.color.black_new));
                kefuImage.setBackgroundResource(R.drawable.button_gray_25_huan);

                break;
            case 2:
                selectKFId = mNowId;
                kefuNameLast.setTextColor(getResources().getColor(R.color.black_new));
                kefuImage.setBorderColor(getResources().getColor(R.color.theme_color));
                kefuImageLast.setBorderColor(getResources().getColor(R.color.hint_color));
                tv_hint_last.setTextColor(getResources().getColor(R.color.black_new));
                tvHint.setTextColor(getResources().getColor(R.color.theme_color));
                kefuName.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }

    }


}

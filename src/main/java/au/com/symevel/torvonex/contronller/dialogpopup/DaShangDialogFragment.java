/*
 * Tipping dialog: it shows who is being tipped, lets the user pick a preset amount (1, 2, 5, 10 or
 * 20) or type a whole amount from 1 to 500, and reports the chosen integer to an
 * OnOkDismissListener. onCreateView binds the views, reads the arguments bundle and calls
 * initView. initView fills the header, marks the starting preset and installs the listeners on the
 * custom-amount field. The current amount lives only as text in mTvMoney, written as "<n>.00".
 * Preset clicks, the custom field and the cancel button all rewrite it, and the OK button parses
 * it back. mSelectTexts holds the five preset views so that selectText can repaint them together.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.KfFeePayInfoBean;
import au.com.symevel.torvonex.contronller.network.responsebody.ShopPackagerBody;
import au.com.symevel.torvonex.contronller.util.TextUtil;
import au.com.symevel.torvonex.contronller.widget.PileLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DaShangDialogFragment extends DialogFragment
 {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.tv_10)
    TextView mTv10;
    @BindView(R.id.tv_20)
    TextView mTv20;
    @BindView(R.id.et_custom)
    EditText mEtCustom;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.bt_no)
    Button mBtNo;
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private View mView;
    private Activity mContext;
    /**
     * Starting amount from the "money" argument. It is only used to pick the starting highlight
     * and text.
     */
    private int mMoney;
    /**
     * The "Packagers" argument list. When it is non-empty, its avatars and names go into the
     * header.
     */
    private ArrayList<ShopPackagerBody> mPackagers;
    /**
     * The "kfBean" argument list. If both lists are non-empty, both sets of avatars go into
     * pileLayout, but this list's names replace the others because initKfPraises runs second.
     */
    private ArrayList<KfFeePayInfoBean> kfBean;
    /**
     * The five preset views in display order, filled in initView. selectText does nothing until
     * this list is set.
     */
    private ArrayList<TextView> mSelectTexts;
    /**
     * Must be set through setOnDismissListener before either button is pressed, because both
     * button cases call it without a null check.
     */
    private OnOkDismissListener mOnOkDismissListener;
    /**
     * 1 or 2 picks the title text. Any other value leaves the layout's own title in place.
     */
    private int type;

    /**
     * 在这里执行对话框的样式和主题
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Style_select_dialog);
    }

    /**
     * 执行对话框的宽高
     */
    @Override
    public void onStart() {
        super.onStart();
        // 设置是否可点击外部消失
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is 75% of the screen width, truncated to int; for example, 1080 px gives 810
            // px. Height follows the content.
            window.setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_reward_layout, container, false);
        // The no-title feature has to be requested here, before the dialog window gets its
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getDialog().getWindow().setDimAmount(0.5f);
        // Binding must come before initView, which reads every bound field. The returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // Assumes arguments were set. A missing int key reads as 0, so a missing "money" shows
        // "0.00" through the default case with nothing highlighted.
        Bundle bundle = getArguments();
        mMoney = bundle.getInt("money");
        mPackagers = bundle.getParcelableArrayList("Packagers");
        kfBean = bundle.getParcelableArrayList("kfBean");
        type = bundle.getInt("type");
        initView();
        return mView;
    }

    private void initView() {
        if (type  == 1){
            tvTitle.setText("打赏打包师傅 : ");
        }else if (type == 2){
            tvTitle.setText("打赏客服 : ");
        }
        if ( mPackagers != null&&  mPackagers.size() > 0){
            initPraises();
        }
        if (kfBean != null && kfBean.size() > 0){
            initKfPraises();
        }
        // Must be filled before any selectText call, including the one made by the focus listener
        // below.
        mSelectTexts = new ArrayList<>();
        mSelectTexts.add(mTv1);
        mSelectTexts.add(mTv2);
        mSelectTexts.add(mTv5);
        mSelectTexts.add(mTv10);
        mSelectTexts.add(mTv20);

        // Only the five preset values highlight a view. Any other amount, such as 7, just shows
        // "7.00" with no highlight.
        switch (mMoney) {
            case 1:
                mTv1.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
                mTvMoney.setText("1.00");
                break;
            case 2:
                mTv2.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
                mTvMoney.setText("2.00");
                break;
            case 5:
                mTv5.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
                mTvMoney.setText("5.00");
                break;
            case 10:
                mTv10.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
                mTvMoney.setText("10.00");
                break;
            case 20:
                mTv20.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
                mTvMoney.setText("20.00");
                break;
            default:
                mTvMoney.setText(mMoney + ".00");
                break;
        }

        mEtCustom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus starts a fresh custom entry: the amount drops to "0.00", the field
                // empties and every preset loses its highlight. Preset clicks clear this focus
                // first, which fires the else branch.
                if (b == true) {
                    mTvMoney.setText("0.00");
                    mEtCustom.setText("");
                    selectText(null);
                } else {
                    TextUtil.setdissmiss(getActivity());
                }
            }
        });

        mEtCustom.addTextChangedListener(new TextWatcher() {
            private int length = 0;
            private int location = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                length = charSequence.length();
                location = mEtCustom.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The pattern matches exactly 500, any two-digit number from 10 to 99, or a single
                // digit. Any other non-empty text shows the range toast, and the value itself is
                // adjusted only in afterTextChanged.
                Pattern p = Pattern.compile("^(500|[1-9]\\d|\\d)$");
                Matcher m = p.matcher(charSequence.toString());
                if (!m.find() && !"".equals(charSequence.toString())) {
                    System.out.print("False!");
                    Toast.makeText(mContext, "金额范围: 1-500", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.print("OK!");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    mTvMoney.setText("0.00");
                } else {
                    // Out-of-range values are clamped by rewriting the field: "0" becomes "1" and
                    // "800" becomes "500", with the cursor moved to the end. That setText
                    // re-enters this watcher with the clamped text, which is in range, so both
                    // passes end by showing, for example, "500.00".
                    int inputNum = Integer.parseInt(editable.toString());
                    if (inputNum < 1) {
                        mEtCustom.setText("1");
                        mEtCustom.setSelection(1);
                    } else if (inputNum > 500) {
                        mEtCustom.setText("500");
                        mEtCustom.setSelection(3);
                    }
                    mTvMoney.setText(mEtCustom.getText().toString() + ".00");
                }

            }
        });
    }


    /**
     * Uses at most the first three entries of mPackagers. Each entry with a non-empty image adds a
     * circular avatar to pileLayout through Glide, and every entry adds its name plus a comma. The
     * caller runs this only on a non-empty list, so there is always a trailing comma to cut. With
     * five entries A to E, the text becomes "A,B,C" followed by the suffix carrying 5.
     */
    public void initPraises() {
        mTvName.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int size = 0;
        if (mPackagers.size() > 3)
            size = 3;
        else
            size = mPackagers.size();

        String name = "";
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(mPackagers.get(i).getImg())) {
                CircleImageView itemView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                Glide.with(this).load(mPackagers.get(i).getImg()).into(itemView);
                pileLayout.addView(itemView);
            }
            name += mPackagers.get(i).getName() + ",";
        }
        name = name.substring(0, name.length() - 1);
        if (mPackagers.size() > 3) {
            name += "等" + mPackagers.size() + "人为您打包";
        }

        mTvName.setText(name);
    }

    /**
     * Works like initPraises but over kfBean, using getAvator, getNickname and its own suffix. It
     * runs after initPraises, so its text replaces any names set there.
     */
    public void initKfPraises() {
        mTvName.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int size = 0;
        if (kfBean.size() > 3)
            size = 3;
        else
            size = kfBean.size();

        String name = "";
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(kfBean.get(i).getAvator())) {
                CircleImageView itemView = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                Glide.with(this).load(kfBean.get(i).getAvator()).into(itemView);
                pileLayout.addView(itemView);
            }
            name += kfBean.get(i).getNickname() + ",";
        }
        name = name.substring(0, name.length() - 1);
        if (kfBean.size() > 3) {
            name += "等" + kfBean.size() + "人为您服务";
        }

        mTvName.setText(name);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    /**
     * Stores the single callback, replacing any earlier one.
     */
    public void setOnDismissListener(OnOkDismissListener onDismissListener) {
        mOnOkDismissListener = onDismissListener;
    }

    /**
     * Set in onCreateView and released in onDestroyView, so the bound fields are not held past the
     * view.
     */
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each preset case clears the custom field's focus first, so a later tap back into the field
     * fires the focus-gained reset again.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_20, R.id.tv_5, R.id.tv_10, R.id.bt_no, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                mEtCustom.clearFocus();
                mTvMoney.setText("1.00");
                selectText(mTv1);
                break;
            case R.id.tv_2:
                mEtCustom.clearFocus();
                mTvMoney.setText("2.00");
                selectText(mTv2);
                break;
            case R.id.tv_5:
                mEtCustom.clearFocus();
                mTvMoney.setText("5.00");
                selectText(mTv5);
                break;
            case R.id.tv_10:
                mEtCustom.clearFocus();
                mTvMoney.setText("10.00");
                selectText(mTv10);
                break;
            case R.id.tv_20:
                mEtCustom.clearFocus();
                mTvMoney.setText("20.00");
                selectText(mTv20);
                break;
            case R.id.bt_no:
                // Cancel reports 0 to the listener before closing.
                mTvMoney.setText("0.00");
                mOnOkDismissListener.OnOkDismiss(0);
                dismiss();
                break;
            case R.id.bt_ok:
                int money = 0;
                // OK keeps only the part before the dot, so "20.00" gives 20 and "0.00" gives 0.
                // Empty text also gives 0.
                if (!TextUtils.isEmpty(mTvMoney.getText().toString()))
                    money = Integer.parseInt(mTvMoney.getText().toString().split("\\.")[0]);
                mOnOkDismissListener.OnOkDismiss(money);
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 选中的字体颜色获背景
     *
     * @param selectText
     */
    private void selectText(TextView selectText) {
        // A null argument clears every highlight. Otherwise views are matched by id and only the
        // match is highlighted. Returns early if called before initView fills the list.
        if (mSelectTexts == null || mSelectTexts.size() == 0)
            return;
        for (int i = 0; i < mSelectTexts.size(); i++) {
            if (selectText == null) {
                mSelectTexts.get(i).setBackgroundResource(R.drawable.dialog_reward_text_shape_default);
            } else if (selectText.getId() == mSelectTexts.get(i).getId()) {
                mSelectTexts.get(i).setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
            } else {
                mSelectTexts.get(i).setBackgroundResource(R.drawable.dialog_reward_text_shape_default);
            }
        }
    }

    /**
     * Receives the chosen whole amount, or 0 on cancel.
     */
    public interface OnOkDismissListener {
        void OnOkDismiss(int money);
    }

}

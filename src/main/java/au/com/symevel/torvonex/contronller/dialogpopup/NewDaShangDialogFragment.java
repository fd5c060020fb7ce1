/*
 * Shows a tipping dialog where the user picks one of five preset amounts or types a whole number,
 * and reports the chosen amount through OnOkDismissListener when either button is pressed. The
 * constructor inflates the layout, binds the views, stores its arguments and calls initView.
 * initView sets the title, fills the avatar pile and name line, highlights the preset matching the
 * starting amount, and installs listeners on the custom field. mTvMoney is the shared state:
 * presets, the custom field and the starting amount all write it as "N.00", and OK parses its
 * integer part.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseDialog;
import au.com.symevel.torvonex.contronller.util.TextUtil;
import au.com.symevel.torvonex.contronller.widget.PileLayout;
import au.com.symevel.torvonex.model.CustomerService;
import au.com.symevel.torvonex.model.PackagerInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvonex.library.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:支付弹出框--暨加载各打赏金额
 *
 */
public class NewDaShangDialogFragment extends BaseDialog.Builder<NewDaShangDialogFragment> {
    /**
     * Starting amount in whole units; values 1, 2, 5, 10 and 20 also highlight the matching
     * preset.
     */
    private int mMoney;
    private ArrayList<PackagerInfo> mPackagers;
    /**
     * Customer-service entries whose avatars and names are shown when the list is non-empty.
     */
    private ArrayList<CustomerService> kfBean;
    /**
     * Selects the title text: 1 for the packager title, 2 for the customer-service title; any
     * other value keeps the layout's title.
     */
    private int type;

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

    public NewDaShangDialogFragment(Context context, int money, ArrayList<PackagerInfo> packagers, ArrayList<CustomerService> kfBean, int type) {
        super(context);
        // The content view must be set before binding, because ButterKnife.bind reads views from
        // getmContentView().
        setContentView(R.layout.dialog_reward_layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must happen before initView, which uses every bound view; the returned unbinder
        // is released in dismiss.
        unbinder = ButterKnife.bind(this, getmContentView());
        mMoney = money;
        mPackagers = packagers;
        this.kfBean = kfBean;
        this.type = type;
        // Runs last because it reads mMoney, mPackagers, kfBean and type.
        initView();
    }

    private void initView() {
        if(type == 1){
            tvTitle.setText("打赏打包师傅 : ");
        }else if(type == 2){
            tvTitle.setText("打赏客服 : ");
        }

        // 加载priases
        if (mPackagers != null && mPackagers.size() > 0) initPraises();
        // 加载kfpriases
        if (kfBean != null && kfBean.size() > 0) initKfPraises();

        // Filled only after the list setup, but before any selectText call from the focus listener
        // or the preset clicks.
        mSelectTexts = new ArrayList<>();
        mSelectTexts.add(mTv1);
        mSelectTexts.add(mTv2);
        mSelectTexts.add(mTv5);
        mSelectTexts.add(mTv10);
        mSelectTexts.add(mTv20);
        // 回显默认金额
        if (mMoney == 1) {
            mTv1.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
            mTvMoney.setText("1.00");
        } else if (mMoney == 2) {
            mTv2.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
            mTvMoney.setText("2.00");
        } else if (mMoney == 5) {
            mTv5.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
            mTvMoney.setText("5.00");
        } else if (mMoney == 10) {
            mTv10.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
            mTvMoney.setText("10.00");
        } else if (mMoney == 20) {
            mTv20.setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
            mTvMoney.setText("20.00");
        } else {
            // Amounts other than the five presets get only the text, for example 7 shows "7.00"
            // with no preset highlighted.
            mTvMoney.setText(mMoney + ".00");
        }

        mEtCustom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the custom field resets the amount to "0.00", empties the field and
                // un-highlights every preset, so a typed amount never mixes with a preset.
                if (hasFocus) {
                    mTvMoney.setText("0.00");
                    mEtCustom.setText("");
                    selectText(null);
                } else {
                    TextUtil.setdissmiss(getContext());
                }
            }
        });

        //输入数字限制为500，下限1
        mEtCustom.addTextChangedListener(new TextWatcher() {
            int previousLength = 0;//记录之前文本的长度
            int selectionStart = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
                // 记录光标的位置
                selectionStart = mEtCustom.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a hint for any non-empty text that does not match this pattern; the value
                // itself is clamped in afterTextChanged.
                Pattern pattern = Pattern.compile("^(500|[1-9]\\d|\\d)$");
                Matcher matcher = pattern.matcher(s.toString());
                if (!matcher.find() && !"".equals(s.toString())) {
                    ArmsUtils.snackbarText("金额范围: 1-500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field means no amount, so the display falls back to "0.00" instead of
                // parsing.
                if (TextUtils.isEmpty(s.toString())) {
                    mTvMoney.setText("0.00");
                    return;
                }

                int number = Integer.parseInt(s.toString());
                // Clamps to 1..500: typing "0" becomes "1" and "750" becomes "500", with the
                // cursor moved to the end. The setText call runs this watcher again, and the
                // second pass finds the value in range, so it stops there.
                if (number < 1) {
                    mEtCustom.setText("1");
                    mEtCustom.setSelection(1);
                } else if (number > 500) {
                    mEtCustom.setText("500");
                    mEtCustom.setSelection(3);
                }
                // Reads the field again instead of using number, so the clamped value is what gets
                // shown.
                mTvMoney.setText(mEtCustom.getText().toString() + ".00");
            }
        });

    }

    //打赏时对各个打包师傅进行展示
    public void initPraises() {
        mTvName.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        String showPackName = "";
        int size = mPackagers.size() > 3 ? 3 : mPackagers.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(mPackagers.get(i).getPackagerAvotor())) {
                ImageView praiseIcon = (ImageView) layoutInflater.inflate(R.layout.item_praise_new, pileLayout, false);
                ImageLoader.loadCircleImage(praiseIcon, mPackagers.get(i).getPackagerAvotor());
                pileLayout.addView(praiseIcon);
            }
            showPackName += (mPackagers.get(i).getPackagerName() + ",");
        }
        showPackName = showPackName.substring(0, showPackName.length() - 1);
        if (mPackagers.size() > 3) {
            showPackName += "等" + mPackagers.size() + "人为您打包";
        }
        mTvName.setText(showPackName);
    }

    //打赏时对客服进行信息展示
    public void initKfPraises() {
        mTvName.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        String showPackName = "";
        int size = kfBean.size() > 3 ? 3 : kfBean.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(kfBean.get(i).getAvatars())) {
                ImageView praiseIcon = (ImageView) layoutInflater.inflate(R.layout.item_praise_new, pileLayout, false);
                ImageLoader.loadCircleImage(praiseIcon, kfBean.get(i).getAvatars());
                pileLayout.addView(praiseIcon);
            }

            showPackName += (kfBean.get(i).getKfName() + ",");
        }

        showPackName = showPackName.substring(0, showPackName.length() - 1);
        if (kfBean.size() > 3) {
            showPackName += "等" + kfBean.size() + "人为您服务";
        }
        mTvName.setText(showPackName);
    }

    public interface OnOkDismissListener {
        void OnOkDismiss(int money);
    }

    /**
     * Called without a null check by both buttons, so it must be set through setOnDismissListener
     * before the dialog is shown.
     */
    private OnOkDismissListener mOnOkDismissListener;

    public void setOnDismissListener(OnOkDismissListener onCancelDismissListener) {
        mOnOkDismissListener = onCancelDismissListener;
    }

    Unbinder unbinder;
    private ArrayList<TextView> mSelectTexts;


    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_5, R.id.tv_10, R.id.tv_20, R.id.bt_ok, R.id.bt_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // Takes focus off the custom field so that focusing it again later clears it and
                // resets the amount.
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
            case R.id.bt_ok:
                //确认
                int money = 0;
                if (!TextUtils.isEmpty(mTvMoney.getText().toString())) {
                    // Keeps only the integer part of the display text, for example "20.00" splits
                    // into "20" and "00" and gives 20.
                    String[] split = mTvMoney.getText().toString().split("\\.");
                    money = Integer.parseInt(split[0]);
                }

                mOnOkDismissListener.OnOkDismiss(money);
                dismiss();
                break;
            case R.id.bt_no:
                //取消
                mTvMoney.setText("0.00");
                // Cancel always reports 0 to the listener, whatever amount was shown.
                mOnOkDismissListener.OnOkDismiss(0);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 打赏按钮选取
     *
     * @param view 当前选择的view
     */
    private void selectText(TextView view) {
        if (mSelectTexts == null || mSelectTexts.size() == 0)
            return;

        for (int i = 0; i < mSelectTexts.size(); i++) {
            if (view == null) {
                mSelectTexts.get(i).setBackgroundResource(R.drawable.dialog_reward_text_shape_default);
                continue;
            }

            if (view.getId() == mSelectTexts.get(i).getId())
                mSelectTexts.get(i).setBackgroundResource(R.drawable.dialog_reward_text_shape_select);
            else
                mSelectTexts.get(i).setBackgroundResource(R.drawable.dialog_reward_text_shape_default);
        }
    }
}

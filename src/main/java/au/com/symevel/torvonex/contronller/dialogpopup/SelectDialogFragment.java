/*
 * Shows a full-width, bottom-anchored dialog where the user picks one value per spec group and a
 * quantity, then adds that choice to the local cart table. onCreateView calls handleLogic, which
 * reads the "data", "guige" and "count" arguments and restores the last SKU id, stock, price and
 * positions from preferences. It then calls initView, which wires the adapter and counter and
 * picks the starting SKU. The adapter's change callback matches the selected value ids against
 * each spec_sku path to update SKU id, stock and price. onStop writes those values back to
 * preferences for the next opening.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.ShopPropAdapter;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductDetailsNewBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.CounterView;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.greenDao.DataBean;
import au.com.symevel.torvonex.greenDao.GreenDaoManager;
import au.com.symevel.torvonex.greenDao.ImgBean;
import au.com.symevel.torvonex.greenDao.gen.DataBeanDao;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物选择规格弹窗
 */

public class SelectDialogFragment extends DialogFragment {
    /**
     * Quantity to add; the counter callback updates it, and every out-of-stock path forces it to
     * 0.
     */
    private int mCount;
    /**
     * Static, so all instances share it; onStop joins it with commas into the
     * "shop_currentPosition" preference.
     */
    public static String[] mCurrentPosition;

    /**
     * The listener fires from onDestroy, not when the dialog is dismissed, so it runs once the
     * fragment is torn down.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void OnDismiss();
    }

    private OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Style_select_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The user can close the dialog by tapping outside it or pressing back.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so with bottom gravity the window spans the screen width along the
        // bottom edge.
        wl.width = -1;
        window.setAttributes(wl);
        // A transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_select_dialog, container, false);
        // handleLogic needs mView already inflated, because initView looks up child views on it.
        handleLogic();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is optional; it is notified only when setOnDismissListener was called.
        if (mOnDismissListener != null) {
            mOnDismissListener.OnDismiss();
        }
    }

    /**
     * Product details from the "data" argument: specs, SKUs, image, title and base price.
     */
    ProductDetailsNewBean.DataBean mDataBeans;
    private View mView;
    private Context mContext;
    private TextView mTvPrice;
    private TextView mTvXiaoshu;
    private TextView mTv_ok;
    private TextView mTv_kucun;
    /**
     * mGuige is the comma-joined label string of the current selection, and it is stored as the
     * cart row's description.
     */
    private String mGuige;
    private String m2Guige;
    private String m2Count;
    /**
     * The mShop_* values are strings kept in preferences between openings; mShop_price is
     * overwritten by every setPrice call.
     */
    private String mShop_kuncun;
    private String mShop_currentPosition;
    private String mShop_price;
    private String mShop_sku_id;
    private String currentPrice;

    private void handleLogic() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.5f);
        Bundle arguments = getArguments();
        // Arguments must be present with "data" set, or the code below fails with a null
        // dereference.
        ProductDetailsNewBean.DataBean data=(ProductDetailsNewBean.DataBean)arguments.getSerializable("data");
        String guige=arguments.getString("guige");
        String count=arguments.getString("count");
        mDataBeans = data;
        m2Guige = guige;
        m2Count = count;

        mContext = getActivity();
        //传递过来的规格
        if (!TextUtils.isEmpty(m2Guige)) {
            mGuige = m2Guige;
        } else {
            mGuige = "";
            for (int i = 0; i < mDataBeans.getSpec().size(); i++) {
                if (i == mDataBeans.getSpec().size() - 1) {
                    mGuige = mGuige + mDataBeans.getSpec().get(i).getValue().get(0).getSpec_value();
                } else {
                    mGuige = mGuige + mDataBeans.getSpec().get(i).getValue().get(0).getSpec_value() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(m2Count)) {
            // A non-numeric count argument throws here; a missing one defaults to a quantity of 1.
            mCount = Integer.parseInt(m2Count);
        } else {
            mCount = 1;
        }
        //上次保存的库存
        mShop_kuncun = SharePreferenceUtil.getPrefString(getActivity(), "shop_kuncun", "");
        mShop_currentPosition = SharePreferenceUtil.getPrefString(getActivity(), "shop_currentPosition", "");
        // With no saved positions, each spec group starts at "0"; e.g. 3 groups give
        // {"0","0","0"}.
        if (TextUtils.isEmpty(mShop_currentPosition)) {
            //防止数组越界异常
            mCurrentPosition = new String[mDataBeans.getSpec().size()];
            for (int i = 0; i < mDataBeans.getSpec().size(); i++) {
                mCurrentPosition[i] = "0";
            }
        } else {
            mCurrentPosition = mShop_currentPosition.split(",");
        }
        mShop_price = SharePreferenceUtil.getPrefString(getActivity(), "shop_price", "");
        mShop_sku_id = SharePreferenceUtil.getPrefString(getActivity(), "shop_sku_id", "");

        initView();
    }

    private void initView() {
        mTv_ok = mView.findViewById(R.id.tv_OK);
        CounterView cv_counterView = mView.findViewById(R.id.cv_counterView);
        SimpleDraweeView iv_image = mView.findViewById(R.id.iv_image);
        // The image path must be non-null, as must every spec and SKU list used below.
        ImageViewUtil.LoadRoundPic(mDataBeans.getImg().getPath(), iv_image);
        TextView tv_price = mView.findViewById(R.id.tv_price);
        tv_price.setText(mDataBeans.getPrice());
        NoScrollRecyclerView mRecyclerView = mView.findViewById(R.id.rlv_NoRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ShopPropAdapter mShopPropAdapter = new ShopPropAdapter(mContext, mDataBeans.getSpec(), mGuige);
        mRecyclerView.setAdapter(mShopPropAdapter);
        // Keeps mCount equal to the counter's value whenever the user changes it.
        cv_counterView.setCallback(new CounterView.IChangeCoutCallback() {
            @Override
            public void change(int current) {
                mCount = current;
            }
        });
        mShopPropAdapter.addOnPropChangeListener(new ShopPropAdapter.OnPropChangeListener() {
            @Override
            public void OnPropChange(String[] strings, String[] mGuigeS) {
                // A SKU matches when each entry of its spec_value_path equals strings at the same
                // index. If several SKUs match, the last one wins; if none match, the SKU id,
                // stock and price keep their previous values.
                for (int i = 0; i < mDataBeans.getSpec_sku().size(); i++) {
                    boolean equals = true;
                    for (int j = 0; j < mDataBeans.getSpec_sku().get(i).getSpec_value_path().size(); j++) {
                        if (!mDataBeans.getSpec_sku().get(i).getSpec_value_path().get(j).equals(strings[j])) {
                            equals = false;
                        }
                    }
                    if (equals) {
                        mShop_sku_id = mDataBeans.getSpec_sku().get(i).getId();
                        mShop_kuncun = mDataBeans.getSpec_sku().get(i).getStock();
                        setPrice(
                                Double.parseDouble(mDataBeans.getSpec_sku().get(i).getPrice()),
                                Double.parseDouble(mDataBeans.getSpec_sku().get(i).getOri_price()),
                                Double.parseDouble(mDataBeans.getSpec_sku().get(i).getSale_price()));
                    }
                }
                // Rebuilds the label string from the selected names, e.g. {"Blue","M"} gives
                // "Blue,M".
                mGuige = "";
                for (int i = 0; i < mGuigeS.length; i++) {
                    if (i == mGuigeS.length - 1) {
                        mGuige = mGuige + mGuigeS[i];
                    } else {
                        mGuige = mGuige + mGuigeS[i] + ",";
                    }
                }
                mTv_kucun.setText(mGuige + "   剩余库存:" + mShop_kuncun);

                // Zero or empty stock forces the count to 0, disables the button and hides the
                // counter. A non-numeric stock value throws here.
                if (TextUtils.isEmpty(mShop_kuncun) || Integer.parseInt(mShop_kuncun) == 0) {
                    mCount = 0;
                    mTv_ok.setBackgroundColor(Color.parseColor("#b5b5b5"));
                    mTv_ok.setText("已售罄");
                    mTv_ok.setEnabled(false);
                    cv_counterView.setVisibility(View.GONE);
                } else {
                    // With stock, the counter is capped at the stock value and clamped down if it
                    // is higher; e.g. stock 3 with counter 5 resets it to 3.
                    mCount = cv_counterView.getValue();
                    cv_counterView.setVisibility(View.VISIBLE);
                    mTv_ok.setBackgroundColor(Color.parseColor("#EA555B"));
                    mTv_ok.setText("确定");
                    mTv_ok.setEnabled(true);
                    cv_counterView.setMaxValue(Integer.parseInt(mShop_kuncun));
                    if (cv_counterView.getValue() > Integer.parseInt(mShop_kuncun)) {
                        cv_counterView.setNumber(Integer.parseInt(mShop_kuncun));
                    }
                }
            }
        });
        // Restores the quantity passed in as the "count" argument.
        if (!TextUtils.isEmpty(m2Count)) {
            cv_counterView.setNumber(Integer.parseInt(m2Count));
        }
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // setPrice writes into mTvPrice and mTvXiaoshu, so they must be found before the setPrice
        // calls below.
        mTvPrice = mView.findViewById(R.id.tv_price);
        mTvXiaoshu = mView.findViewById(R.id.tv_xiaoshu);
        mTv_kucun = mView.findViewById(R.id.tv_kucun);
        // When all three saved values exist, they are reused as they stand. Passing the saved
        // price as all three arguments makes setPrice show it unchanged whenever it is positive.
        if(!TextUtils.isEmpty(mShop_kuncun)
                && !TextUtils.isEmpty(mShop_price)
                && !TextUtils.isEmpty(mShop_sku_id)
                ){
            setPrice(Double.parseDouble(mShop_price), Double.parseDouble(mShop_price), Double.parseDouble(mShop_price));
            mTv_kucun.setText(mGuige + "   剩余库存:" + mShop_kuncun);
            cv_counterView.setMaxValue(Integer.parseInt(mShop_kuncun));
        }else {
            // Otherwise the code picks the SKU whose path matches the first value id of each spec
            // group, which is the default selection built above.
            for (int i = 0; i < mDataBeans.getSpec_sku().size(); i++) {
                boolean equals = true;
                for (int j = 0; j < mDataBeans.getSpec_sku().get(i).getSpec_value_path().size(); j++) {
                    if (!mDataBeans.getSpec_sku().get(i).getSpec_value_path().get(j).equals(mDataBeans.getSpec().get(j).getValue().get(0).getId())) {
                        equals = false;
                    }
                }
                if (equals) {
                    mShop_sku_id = mDataBeans.getSpec_sku().get(i).getId();
                    mShop_kuncun = mDataBeans.getSpec_sku().get(i).getStock();
                    mTv_kucun.setText(mGuige + "   剩余库存:" + mShop_kuncun);
                    cv_counterView.setMaxValue(Integer.parseInt(mShop_kuncun));
                    setPrice(
                            Double.parseDouble(mDataBeans.getSpec_sku().get(i).getPrice()),
                            Double.parseDouble(mDataBeans.getSpec_sku().get(i).getOri_price()),
                            Double.parseDouble(mDataBeans.getSpec_sku().get(i).getSale_price()));
                }
            }
        }

        // Empty or zero stock disables the button, sets the count to 0 and hides the counter.
        // Positive stock enables the button. A non-numeric stock value throws here.
        if (!TextUtils.isEmpty(mShop_kuncun)) {
            if (Integer.parseInt(mShop_kuncun) == 0) {
                mTv_ok.setBackgroundColor(Color.parseColor("#b5b5b5"));
                mTv_ok.setText("已售罄");
                mTv_ok.setEnabled(false);
                mCount = 0;
                cv_counterView.setVisibility(View.GONE);
            } else {
                cv_counterView.setVisibility(View.VISIBLE);
                mTv_ok.setBackgroundColor(Color.parseColor("#EA555B"));
                mTv_ok.setText("确定");
                mTv_ok.setEnabled(true);
            }
        } else {
            mTv_ok.setBackgroundColor(Color.parseColor("#b5b5b5"));
            mTv_ok.setText("已售罄");
            mTv_ok.setEnabled(false);
            mCount = 0;
            cv_counterView.setVisibility(View.GONE);
        }
        mTv_ok.setOnClickListener(new View.OnClickListener() {
            // These hold the key and stored quantity of the matching cart row, kept across the
            // lookup loop.
            private Long id;
            private String time;

            @Override
            public void onClick(View v) {
                // A cart row matches when its order_id equals the SKU id and its desc equals the
                // spec string; the last match wins. mShop_sku_id must be non-null here.
                DataBeanDao dataBeanDao = GreenDaoManager.getInstance().getSession().getDataBeanDao();
                boolean flag = false;
                String uid = SharedUtils.getString(mContext, "uid", "");
                String imgTitle = "";
                String imgUrl = "";
                ArrayList<ImgBean> mImages = new ArrayList<>();
                mImages.add(new ImgBean(0L, "", "", mDataBeans.getImg().getPath()));
                String guige = mGuige;
                List<DataBean> dataList = dataBeanDao.loadAll();
                for (int i = 0; i < dataList.size(); i++) {
                    if (mShop_sku_id.equals(dataList.get(i).getOrder_id()) && guige.equals(dataList.get(i).getDesc())) {
                        flag = true;
                        id = dataList.get(i).getId();
                        time = dataList.get(i).getTime();
                    }
                }
                // Adding needs non-empty price text. The row stores mShop_price, the value set by
                // the last setPrice call.
                if (!TextUtils.isEmpty(mTvPrice.getText().toString())) {
                    // For an existing row, the time column holds the quantity and is increased by
                    // mCount; e.g. stored "2" plus 3 gives "5". A non-numeric stored value throws.
                    if (flag) {
                        //插入一条数据（更新）
                        dataBeanDao.update(new DataBean(
                                id, mShop_sku_id, uid,
                                mDataBeans.getTitle(),
                                imgUrl,
                                mShop_price,
                                imgTitle,
                                guige,
                                "", Integer.toString(mCount + Integer.parseInt(time)), mImages, null, null));
                    } else {
                        //插入一条数据（添加）
                        dataBeanDao.insert(new DataBean(
                                null, mShop_sku_id, uid,
                                mDataBeans.getTitle(),
                                imgUrl,
                                mShop_price,
                                imgTitle,
                                guige,
                                "", mCount + "", mImages, null, null));
                    }
                    HbuyMdToast.makeText("加入购物车成功");
                } else {
                    HbuyMdToast.makeText("加入购物车失败");
                }
                // The dialog closes whether or not the add succeeded.
                dismiss();
            }
        });
    }

    /**
     * Picks the price to show: price3 if it is above 0; otherwise price if price3 is 0 and price
     * is above 0; otherwise price2. The chosen value's string is split at the dot into an integer
     * part and a fraction, e.g. 12.5 shows "12" and ".5" with no padding.
     */
    private void setPrice(double price, double price2, double price3) {
        String[] split = null;
        if (price3 > 0) {
            currentPrice = String.valueOf(price3);
            split = String.valueOf(price3).split("\\.");
        } else {
            if (price3 == 0 && price > 0) {
                currentPrice = String.valueOf(price);
                split = String.valueOf(price).split("\\.");
            } else {
                currentPrice = String.valueOf(price2);
                split = String.valueOf(price2).split("\\.");
            }
        }
        // The chosen price becomes mShop_price, which the confirm button stores and onStop
        // persists.
        mShop_price = currentPrice;
        if (split.length > 0) {
            mTvPrice.setText(split[0]);
            if (split.length > 1) {
                mTvXiaoshu.setText("." + split[1]);
            } else {
                mTvXiaoshu.setText(".00");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SharePreferenceUtil.setPrefString(mContext, "guige", mGuige);
        SharePreferenceUtil.setPrefString(mContext, "count", mCount + "");
        SharePreferenceUtil.setPrefString(mContext, "shop_kuncun", mShop_kuncun);
        String position = "";
        for (int i = 0; i < mCurrentPosition.length; i++) {
            if (i == mCurrentPosition.length - 1) {
                position = position + mCurrentPosition[i];
            } else {
                position = position + mCurrentPosition[i] + ",";
            }
        }
        SharePreferenceUtil.setPrefString(mContext, "shop_currentPosition", position);
        SharePreferenceUtil.setPrefString(mContext, "shop_price", mShop_price);
        SharePreferenceUtil.setPrefString(mContext, "shop_sku_id", mShop_sku_id);
    }
}

/*
 * Lets the user choose one value for each product spec, such as size or colour, showing every spec
 * as a titled row of bordered text chips in a FlowLayout. The chosen index for each row lives in
 * the static string array SelectDialogFragment.mCurrentPosition, which this adapter reads when it
 * builds and binds rows and writes when a chip is tapped. A tap records the value text and value
 * id for that row, updates the shared index, redraws all rows and then sends both arrays to the
 * listener. The shared array must already hold one numeric index per spec before construction, and
 * addOnPropChangeListener must be called before the first tap, because onClick calls the listener
 * without a null check.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.dialogpopup.SelectDialogFragment;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductDetailsNewBean;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.widget.FlowLayout;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;

import java.util.List;

/**
 * 这个适配器用于商铺的属性
 * 例如商品尺寸，颜色等
 */

public class ShopPropAdapter extends RecyclerView.Adapter<ShopPropAdapter.PropViewHolder> {

    /**
     * Spec rows in display order; the row position is also the index into all three per-row
     * arrays.
     */
    private List<ProductDetailsNewBean.DataBean.SpecBean> mPropBeans;
    private Context mContext;
    private OnPropChangeListener mOnPropChangeListener;
    /**
     * Selected value text per spec row, seeded from the comma-separated normal string. It starts
     * with one empty slot per spec when normal is empty.
     */
    private String[] mCurrentPositions;
    /**
     * Selected value id per spec row, sized from the shared index array and seeded from it in the
     * constructor.
     */
    private String[] mCurrentClickId;
    private String mGuige = "";
    private boolean isFirst = true;

    public ShopPropAdapter(Context context, List<ProductDetailsNewBean.DataBean.SpecBean> list, String normal) {
        this.mPropBeans = list;
        this.mContext = context;
        if (!TextUtils.isEmpty(normal)) {
            mGuige = normal;
            // For example, "Red,XL" gives ["Red","XL"]; the number of parts must reach the number
            // of spec rows, since a tap writes the slot at its row position.
            mCurrentPositions = normal.split(",");
        } else {
            mCurrentPositions = new String[list.size()];
        }
        // The loop runs over the shared array's length and calls list.get(i), so the list needs at
        // least that many specs. Each stored index must parse as an int within that spec's values,
        // e.g. {"1","0"} picks value 1 of spec 0 and value 0 of spec 1.
        mCurrentClickId = new String[SelectDialogFragment.mCurrentPosition.length];
        for (int i = 0; i < SelectDialogFragment.mCurrentPosition.length; i++) {
            List<ProductDetailsNewBean.DataBean.SpecBean.ValueBean> value = list.get(i).getValue();
            String spec_value = value.get(Integer.parseInt(SelectDialogFragment.mCurrentPosition[i])).getId();

            mCurrentClickId[i] = spec_value;
        }
    }

    @Override
    public PropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_shop_prop, parent, false);
        PropViewHolder viewHolder = new PropViewHolder(inflate);
        isFirst = true;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PropViewHolder holder, final int position) {
        // A fresh FlowLayout replaces the old one on every bind, so chips from a recycled row do
        // not pile up.
        FlowLayout flowLayout = new FlowLayout(mContext);// 流布局用来自动换行和显示
        holder.mLl_content.removeAllViews();
        holder.mLl_content.addView(flowLayout);

        holder.mTv_title.setText(mPropBeans.get(position).getSpec_name());

        final List<ProductDetailsNewBean.DataBean.SpecBean.ValueBean> value = mPropBeans.get(position).getValue();

        for (int i = 0; i < value.size(); i++) {
            final TextView textView = new TextView(mContext);
            textView.setText(((ProductDetailsNewBean.DataBean.SpecBean.ValueBean) value.get(i)).getSpec_value());
            textView.setTextSize(mContext.getResources().getDimension(R.dimen.dp_4));
            GradientDrawable gradientDrawable = getGradientDrawable1();
            GradientDrawable gradientDrawable2 = getGradientDrawable2();// 选中项的效果

            // A chip is highlighted when its index equals the shared index for this row, parsed
            // from its string form.
            if (Integer.parseInt(SelectDialogFragment.mCurrentPosition[position]) == i) {// 根据选中的位置变更颜色
                textView.setBackgroundDrawable(gradientDrawable2);
                textView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                textView.setBackgroundDrawable(gradientDrawable);
                textView.setTextColor(mContext.getResources().getColor(R.color.black_40));
            }
            textView.setGravity(Gravity.CENTER);//居中显示
            // The index and value text are copied into finals so each chip's listener keeps its
            // own values.
            final int index = i;
            final String spec_value = ((ProductDetailsNewBean.DataBean.SpecBean.ValueBean) value.get(index)).getSpec_value();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPositions[position] = spec_value;
                    mCurrentClickId[position] = ((ProductDetailsNewBean.DataBean.SpecBean.ValueBean) value.get(index)).getId();
                    SelectDialogFragment.mCurrentPosition[position] = String.valueOf(index);
                    // Rebinding every row moves the highlight to the new chip before the listener
                    // hears of the change.
                    notifyDataSetChanged();
                    // The ids are passed first and the value texts second, in the order of the
                    // interface's parameters.
                    mOnPropChangeListener.OnPropChange(mCurrentClickId, mCurrentPositions);
                }
            });
            // 5 dp is converted to pixels for the chip's padding on all four sides.
            int dp = ScreenUtils.dp2px(mContext, 5);
            textView.setPadding(dp, dp, dp, dp);
            flowLayout.addView(textView);
        }
    }

    /**
     * Border for the selected chip: a rectangle with 3 dp corners and a 1 dp stroke in the theme
     * colour, with no fill set.
     */
    private GradientDrawable getGradientDrawable2() {

        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        //设置边框圆角角度
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(mContext, 3));

        gradientDrawable.setStroke(ScreenUtils.dp2px(mContext, 1), mContext.getResources().getColor(R.color.theme_color));

        return gradientDrawable;
    }

    /**
     * Border for an unselected chip: the same 3 dp corners, but a 2-pixel stroke in the hint
     * colour.
     */
    private GradientDrawable getGradientDrawable1() {

        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        //设置边框圆角角度
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(mContext, 3));

        gradientDrawable.setStroke(2, mContext.getResources().getColor(R.color.hint_color));

        return gradientDrawable;
    }


    @Override
    public int getItemCount() {
        // One row per spec; a null spec list would throw here.
        return mPropBeans.size();
    }

    public void addOnPropChangeListener(OnPropChangeListener listener) {
        this.mOnPropChangeListener = listener;
    }

    /**
     * Called after each tap with the full arrays of selected value ids and value texts, one slot
     * per spec row.
     */
    public interface OnPropChangeListener {
        void OnPropChange(String[] propValue, String[] propKey);
    }

    /**
     * Holds the row title and the container that each bind refills with a new FlowLayout.
     */
    class PropViewHolder extends RecyclerView.ViewHolder {
        private final NOScrollView mLl_content;
        private final TextView mTv_title;

        public PropViewHolder(View view) {
            super(view);
            mTv_title = ((TextView) view.findViewById(R.id.tv_title));
            mLl_content = ((NOScrollView) view.findViewById(R.id.ll_content));
        }
    }
}

/*
 * Supplies a banner with one text view per item, showing each config entry's title as small,
 * white, vertically centred text that ends in an ellipsis when it is too long. onCreateHolder
 * builds the text view in code and gives it a fixed id, and onBindView writes the title through
 * the holder using that same id.
 */
package au.com.symevel.torvonex.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.DynamicConfig;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<DynamicConfig, BaseViewHolder> {
    public TopLineAdapter() {
        // The cast makes the null argument select the List-typed base constructor, so the adapter
        // starts without a list.
        super((List<DynamicConfig>) null);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView sourceTextView = new QMUISpanTouchFixTextView(parent.getContext());
        sourceTextView.setEllipsize(TextUtils.TruncateAt.END);
        sourceTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sourceTextView.setGravity(Gravity.CENTER_VERTICAL);
        sourceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        sourceTextView.setTextColor(Color.WHITE);
        // The id is what lets onBindView reach this view through holder.setText, since the text
        // view itself is the holder's root.
        sourceTextView.setId(R.id.id_source_textview);


        return new BaseViewHolder(sourceTextView);
    }

    @Override
    public void onBindView(BaseViewHolder holder, DynamicConfig data, int position, int size) {
        // Only the title is used; position and size are ignored.
        holder.setText(R.id.id_source_textview, data.getTitle());
    }
}

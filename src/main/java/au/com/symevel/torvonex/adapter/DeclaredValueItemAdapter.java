/*
 * Shows an editable list of declared-value rows, each with a name, number and unit price, and
 * reports edits and delete taps to listeners instead of changing the list itself. onBindViewHolder
 * fills the three fields from the DeclaredValueRequest at the position and then attaches fresh
 * TextWatchers. After any change, each watcher calls setListData, which reads all three fields,
 * normalises them and passes them with the bound position to the change listener. The watcher
 * attached to a field is kept in that field's tag, so a reused holder can drop it before it is
 * bound to another row.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.DeclaredValueRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class DeclaredValueItemAdapter extends RecyclerView.Adapter<DeclaredValueItemAdapter.RecyclerHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Activity mContext;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so callers must
     * notify the adapter after changing it.
     */
    private List<DeclaredValueRequest> dataList = new ArrayList<>();
    private Boolean isnotify = true;

    public DeclaredValueItemAdapter(Activity mContext, List<DeclaredValueRequest> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public DeclaredValueItemAdapter.RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_declared_calue_item, parent, false);
        DeclaredValueItemAdapter.RecyclerHolder recyclerHolder = new DeclaredValueItemAdapter.RecyclerHolder(view);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(final DeclaredValueItemAdapter.RecyclerHolder holder, int position) {
        final int p = position;
        // Old watchers are removed before setText; otherwise filling the fields for this position
        // would fire the previous row's watchers and report this row's values under that row's
        // position.
        unwatch(holder.tvName);
        unwatch(holder.tvNum);
        unwatch(holder.tvUnitPrice);
        DeclaredValueRequest mDeclaredValueResponse = dataList.get(position);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks that arrive while the icon is not in the pressed state, such as a
                // performClick() call from code.
                if (!holder.ivDelete.isPressed()) { return; }
                // Reports the position captured when this row was bound.
                mOnDeleteShopListener.onDeleteShop(p);
            }
        });
        if (mDeclaredValueResponse != null) {
            String name = mDeclaredValueResponse.getName();
            if (!TextUtils.isEmpty(name)) {
                holder.tvName.setText(name);
            }else {
                holder.tvName.setText("");
            }

            String num = mDeclaredValueResponse.getNumber();
            if (!TextUtils.isEmpty(num)) {
                holder.tvNum.setText(num);
            }else {
                holder.tvNum.setText("");
            }

            // The money value is a double, so the text uses Java's double formatting, e.g. 12.5
            // gives "12.5" and 0 gives "0.0".
            double price = mDeclaredValueResponse.getMoney();
            holder.tvUnitPrice.setText(String.valueOf(price));
        }
        //输入框改变的监听事件
        watch(holder.tvName, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit to any one field sends all three current values, so the listener can
                // replace the whole entry at position p.
                setListData(holder.tvName, holder.tvNum, holder.tvUnitPrice, p);
            }
        });
        watch(holder.tvNum, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setListData(holder.tvName, holder.tvNum, holder.tvUnitPrice, p);
            }
        });
        watch(holder.tvUnitPrice, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setListData(holder.tvName, holder.tvNum, holder.tvUnitPrice, p);
            }
        });
    }

    /**
     * Only a TextWatcher stored in the tag by watch() is removed; the tag is then cleared so it is
     * not removed twice.
     */
    private void unwatch(TextInputEditText field) {
        if (field.getTag() instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) field.getTag());
            field.setTag(null);
        }
    }

    /**
     * Removing first keeps at most one watcher from this adapter on each field.
     */
    private void watch(TextInputEditText field, TextWatcher watcher) {
        unwatch(field);
        field.addTextChangedListener(watcher);
        field.setTag(watcher);
    }

    /**
     * Trims each field and turns empty input into defaults before reporting. For example, name "
     * Book ", num "", price "." arrive as "Book", "" and 0.0, and a price of "12.50" arrives as
     * 12.5.
     */
    private void setListData(TextInputEditText tvName, TextInputEditText tvNum, TextInputEditText tvUnitPrice, int p) {
        String name = tvName.getText().toString().trim();
        String num = tvNum.getText().toString().trim();
        String price = tvUnitPrice.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        if (TextUtils.isEmpty(num)) {
            num = "";
        }

        // A lone "." cannot be parsed by Double.parseDouble, so it is treated like an empty price.
        if (TextUtils.isEmpty(price) || ".".equals(price)) {
            price = "0.00";
        }
        // Without a change listener, edits are not reported anywhere.
        if (mOnShopChangeListener != null) {
            mOnShopChangeListener.onShopChange(name, num, Double.parseDouble(price), p);
        }
    }

    public class RecyclerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextInputEditText tvName;
        @BindView(R.id.tv_num)
        TextInputEditText tvNum;
        @BindView(R.id.tv_unit_price)
        TextInputEditText tvUnitPrice;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        /**
         * ButterKnife.bind fills the four annotated fields from the row view. The constructor is
         * private, so only the adapter creates holders.
         */
        private RecyclerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }


    public interface onShopChangeListener {
        /**
         * name and num are trimmed strings, possibly empty; price is 0.0 when the field is empty.
         */
        void onShopChange(String name, String num, double price, int position);
    }

    public interface onDeleteShopListener {
        void onDeleteShop(int position);
    }

    private onShopChangeListener mOnShopChangeListener;
    private onDeleteShopListener mOnDeleteShopListener;

    public void setOnShopChangeListener(onShopChangeListener onShopChangeListener) {
        mOnShopChangeListener = onShopChangeListener;
    }

    public void setOnDeleteShopListener(onDeleteShopListener onDeleteShopListener) {
        mOnDeleteShopListener = onDeleteShopListener;
    }
}

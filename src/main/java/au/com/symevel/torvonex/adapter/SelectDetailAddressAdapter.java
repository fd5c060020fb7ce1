/*
 * Backs a ListView of addresses where at most one row, given by its index, is shown as selected.
 * Each row is either a delivery address with a receiver or, when the receiver is empty, a pickup
 * point labelled with its duty name. The selected row gets a highlighted background, a visible
 * marker and a note field. Text typed there is saved into that row's item. The caller sets the
 * selection with setSelectImage and must refresh the list itself.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;

import java.util.ArrayList;
import java.util.List;

public class SelectDetailAddressAdapter extends BaseAdapter {
    /**
     * The constructor replaces this list and may pass null, which getCount treats as an empty
     * list.
     */
    private List<AddressListBody.DataBean> mList =new ArrayList<AddressListBody.DataBean>();
    /**
     * -1 means no row is selected; getView compares it with each position.
     */
    private int selectPositon = -1;
    private Context mContext;

    public SelectDetailAddressAdapter(Context context, List<AddressListBody.DataBean> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its child views are looked up once into a ViewHolder kept as
        // the view's tag. A recycled row reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_address_list_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);//name
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);//phone
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);//address
            holder.select_address = (LinearLayout) convertView.findViewById(R.id.select_address);//address
            holder.et_note = (EditText) convertView.findViewById(R.id.et_note);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //数据填充
       AddressListBody.DataBean message = mList.get(position);
        // With no receiver, the row is shown as a pickup point: the duty name goes in the name
        // slot and the zip in the phone slot.
        if (TextUtils.isEmpty(message.getReceiver())){
            holder.name.setText(message.getDutyname());//收货人
            holder.phone.setText("邮编："+message.getZip());//电话
            holder.address.setText("自提点地址："+message.getCountry()+"\r"
                    +message.getRegion()+"\r"+message.getAddress()+"\n邮编："+message.getZip());
        }else {
            holder.name.setText("收货人："+message.getReceiver());//收货人
            holder.phone.setText(message.getPhone());//电话
            holder.address.setText("收货地址："+message.getCountry()+"\r"
                    +message.getRegion()+"\r"+message.getAddress()+"\n邮编："+message.getZip());
        }

        // Both branches set visibility and background, so a recycled row never keeps the selected
        // look from another position.
        if (selectPositon == position) {
            holder.et_note.setVisibility(View.VISIBLE);
            String note = message.getNote();
            if (!TextUtils.isEmpty(note)){
                holder.et_note.setText(note);
            }else {
                // Clearing is needed because a recycled field may still hold another row's note.
                holder.et_note.setText("");
            }
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.select_address.setBackgroundResource(R.mipmap.xuanzhong_kuang);
        } else {
            holder.iv_select.setVisibility(View.INVISIBLE);
            holder.et_note.setVisibility(View.GONE);
            holder.select_address.setBackgroundResource(R.mipmap.kapian_xuanzedizhi);

        }
        holder.et_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads from the holder's field and trims it. An empty note is not saved, so
                // clearing the field leaves the item's earlier note in place.
                String note = holder.et_note.getText().toString().trim();
                if (!TextUtils.isEmpty(note)){
                    // Saves only while this row is still the selected one, and never while nothing
                    // is selected.
                    if (selectPositon == position && selectPositon != -1) {
                        mList.get(selectPositon).setNote(note);
                    }
                }
            }
        });
        return convertView;
    }
    static class ViewHolder {
        TextView name;
        TextView phone;
        TextView address;
        EditText et_note;
        ImageView iv_select;
        LinearLayout select_address;
    }

    /**
     * Only stores the index; nothing here redraws the rows.
     */
    public void setSelectImage(int selectPositon) {
        this.selectPositon =  selectPositon;
    }
}

/*
 * Shows each address as a list row with receiver, phone, joined address and zip, and a selection
 * marker. The note field appears only on a checked item. As the user types, the note is written
 * back into that item's remark, so the text stays with the data rather than the recycled view.
 * Load-more support comes from LoadMoreModule.
 */
package au.com.symevel.torvonex.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.model.AddressListResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectAddressAdapter extends BaseQuickAdapter<AddressListResponse, BaseViewHolder> implements LoadMoreModule {
    public SelectAddressAdapter() {
        super(R.layout.select_address_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResponse item) {
        EditText etNote = helper.getView(R.id.et_note);
        // A recycled view still carries the watcher of the item it showed before
        Object oldWatcher = etNote.getTag(R.id.et_note);
        if (oldWatcher instanceof TextWatcher) {
            etNote.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the item captured at this bind; the watcher from the view's earlier
                // bind was removed above, so typing never reaches a previously shown item.
                item.setRemark(s.toString());
            }
        };
        // The watcher is added before the text is filled below, so filling the note fires
        // afterTextChanged and writes the same remark back into this item.
        etNote.addTextChangedListener(watcher);
        // The watcher is stored in a tag keyed by the field's id so the next bind of this recycled
        // view can find and detach it.
        etNote.setTag(R.id.et_note, watcher);
        // Address parts are joined with tabs, and the localized zip label goes before the zip; the
        // note is hidden with setGone and the marker with setVisible when the item is unchecked.
        helper.setText(R.id.tv_name, item.getReceiver())
                .setText(R.id.et_note, item.getRemark())
                .setText(R.id.tv_phone, "+" + item.getPhoneCode() + item.getPhone())
                .setText(R.id.tv_address, item.getAddress() + "\t" + item.getRegion() + "\t" + item.getCity() + "\t" + item.getCountryName() + "\t" +getContext().getResources().getString(R.string.zip_with_colon)+item.getZip())
                .setGone(R.id.et_note, !item.isCheck())
                .setVisible(R.id.iv_select, item.isCheck());
    }
}

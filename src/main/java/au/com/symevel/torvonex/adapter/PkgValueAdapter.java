/*
 * Lists declared-value entries in a BaseQuickAdapter; each row shows the item name joined to its
 * number by an asterisk, and its money prefixed with a ¥ sign.
 */
package au.com.symevel.torvonex.adapter;

import android.text.TextUtils;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.model.WorthValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PkgValueAdapter extends BaseQuickAdapter<WorthValue,BaseViewHolder> {

    public PkgValueAdapter() {
        super(R.layout.item_declared_value_pkg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorthValue item) {
        TextUtils.isEmpty(item.getNumber());
        String number = item.getNumber();
        // For name A and number 2 the row reads A*2; the money goes through
        // StringUtils.getTwoDecimal.
        helper.setText(R.id.tv_name, item.getName()+"*"+number);
        helper.setText(R.id.tv_money, "¥"+ StringUtils.getTwoDecimal(item.getMoney()));

    }
}

/*
 * Adds one help-buy item that the user types in by hand. The form is prefilled with a link from
 * the starting Intent. On the add button, the fields become a ProductInfo that is appended to the
 * user's cached cart list. The list is then written back through FileManager and the page closes.
 * BuyNoticeActivity later sends that same list.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a help-buy item by hand (the page's link from "key1", title, price, spec, count, note) to the user's
 * help-buy cart (".daigou_list").
 */
public class AddBuyActivity extends BaseActivity {
    EditText etLink;
    EditText etTitle;
    EditText etPrice;
    EditText etProp;
    EditText etNum;
    EditText etNote;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_buy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etLink = findViewById(R.id.et_link);
        etTitle = findViewById(R.id.et_title);
        etPrice = findViewById(R.id.et_price);
        etProp = findViewById(R.id.et_prop);
        etNum = findViewById(R.id.et_num);
        etNote = findViewById(R.id.et_note);
        findViewById(R.id.bt_add).setOnClickListener(v -> onClick());
        setTitle(getString(R.string.btn_add_manual));
        // The link field is prefilled from the "key1" extra and can still be edited.
        etLink.setText(getIntent().getStringExtra("key1"));
    }

    public void onClick() {
        String title = etTitle.getText().toString().trim(), num = etNum.getText().toString().trim();
        // Only title and count are required. Price, spec and note may be left empty and are stored
        // as empty text.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(num)) {
            HbuyMdToast.makeText(getString(R.string.hint_choose_prop));
            return;
        }
        ProductInfo info = new ProductInfo();
        info.setLink(etLink.getText().toString().trim());
        info.setTitle(title);
        info.setPrice(etPrice.getText().toString().trim());
        info.setProp(etProp.getText().toString().trim());
        info.setCount(Integer.parseInt(num));
        info.setRemark(etNote.getText().toString().trim());
        // Manually added items carry no picture. The empty image is sent as "img" when the cart is
        // submitted.
        info.setImage("");
        // The cache is per user: FileManager is keyed by the saved uid.
        String uid = SharedUtils.getString(this, "uid", null);
        // Read, append and write must stay together. Writing a new list without reading first
        // would drop the items already in the cart.
        List<ProductInfo> list = FileManager.getInstance(uid).readListCache(".daigou_list");
        // Nothing is cached yet for a new cart, so a fresh list is started.
        list = list == null ? new ArrayList<>() : list;
        list.add(info);
        FileManager.getInstance(uid).writeCache(list, ".daigou_list");
        HbuyMdToast.makeText(getString(R.string.hint_add_success));
        finish();
    }
}

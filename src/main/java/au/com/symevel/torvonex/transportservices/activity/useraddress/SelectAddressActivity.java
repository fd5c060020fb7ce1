/*
 * Loads the user's saved addresses once from address/getbatchaddress into the addresses list,
 * which the ListView adapter shares. Tapping a row records its index in selected and moves the
 * adapter's check mark. The confirm button reads selected. Without a choice it shows a toast and
 * stays open. With a choice the result goes one of two ways: if the caller passed "pkgids", this
 * screen starts the checkout with all the caller's extras plus "address". Otherwise it returns the
 * address to the caller. In both cases it then finishes.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SelectDetailAddressAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNew1Activity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the user's receiving addresses (address/getbatchaddress) in the country "id" and gives it back to the caller
 * as the Serializable "address" extra of RESULT_OK (package detail, delivery choice); the pending packages go on to the checkout.
 */
public class SelectAddressActivity extends AppCompatActivity {
    private final List<AddressListBody.DataBean> addresses = new ArrayList<>();
    private SelectDetailAddressAdapter adapter;
    /**
     * -1 means nothing has been chosen yet. Otherwise it is an index into addresses, because the
     * list and the adapter share that same list.
     */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ListView listView = findViewById(R.id.lv_select_address);
        adapter = new SelectDetailAddressAdapter(this, addresses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes addresses directly, as the adapter is built on that list with no
            // header rows.
            selected = position;
            adapter.setSelectImage(position);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.bt_confirm).setOnClickListener(this::confirm);
        // The callback fills addresses after onCreate has returned. Until then, the list is empty
        // and confirm can only show the toast.
        RequestManager.getInstance(this).requestAsyn("address/getbatchaddress", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                AddressListBody body = new Gson().fromJson(result, AddressListBody.class);
                // Only addresses in the caller's country ("id"), when it names one.
                String country = getIntent().getStringExtra("id");
                // A missing or empty "id" keeps every address. For example, with "id" set to "5",
                // only entries whose getCountry_id() equals "5" are kept. A null data list adds
                // nothing.
                if (body.getData() != null) for (AddressListBody.DataBean a : body.getData())
                    if (TextUtils.isEmpty(country) || country.equals(a.getCountry_id())) addresses.add(a);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    private void confirm(View view) {
        if (selected < 0) {
            HbuyMdToast.makeText("请确认选择一个收货地址");
            return;
        }
        Bundle bundle = new Bundle();
        // The chosen DataBean goes in as a Serializable, so the receiver reads it back under the
        // same "address" key.
        bundle.putSerializable("address", addresses.get(selected));
        // Started by the pending packages (WaitPlaceOrderActivity) with their "pkgids": on to the checkout with them.
        if (getIntent().hasExtra("pkgids"))
            startActivity(new Intent(this, ConfirmPaymentNew1Activity.class).putExtras(getIntent()).putExtras(bundle));
        else setResult(RESULT_OK, new Intent().putExtras(bundle));
        // Reached in both branches. In the checkout branch setResult is never called, so the
        // caller receives RESULT_CANCELED.
        finish();
    }
}

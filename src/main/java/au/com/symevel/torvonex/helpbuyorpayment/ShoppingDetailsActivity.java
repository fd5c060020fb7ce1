/*
 * Shows one order's details. It reads the order number and type from the starting Intent, labels
 * the number by order kind, and asks helpbuy/getitem for the order. When the answer arrives, the
 * time goes into a text view and the goods JSON is parsed with Gson into the list adapter. The
 * list starts empty, so it stays empty if the request fails or its answer can't be parsed.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.ShopingDetailAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.BuyDetailsBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of one help-buy ("type" 0 or 1) or proxy-payment ("type" 2 or 3) order: its number, time and goods
 * (helpbuy/getitem with the "orderno" extra).
 */
public class ShoppingDetailsActivity extends BaseActivity {

    TextView tvOrderNo;
    TextView tvOrderTime;
    RecyclerView recyclerView;
    private ShopingDetailAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_shopping_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvOrderTime = findViewById(R.id.tv_order_time);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter starts with an empty list and is filled only once the request answers.
        adapter = new ShopingDetailAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        String no = getIntent().getStringExtra("orderno");
        // OrderBuyAdapter and the order lists put the type as an int (Order.getType()), the preview adapters as a String.
        String type = String.valueOf(getIntent().getExtras().get("type"));
        // Types "2" and "3" pick the proxy-payment label; any other value, including a missing
        // extra that turns into "null", picks the help-buy label. The order number is appended
        // after the label.
        tvOrderNo.setText(getString("2".equals(type) || "3".equals(type) ? R.string.daifu_order : R.string.daigou_order) + no);
        HashMap<String, String> params = new HashMap<>();
        // The server takes the order number under the key "no", not "orderno".
        params.put("no", no);
        RequestManager.getInstance(this).requestAsyn("helpbuy/getitem", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    // The answer's payload is the "data" object. Its "time" is shown as-is, and
                    // its "goods" field is read as text holding a JSON array.
                    JSONObject data = new JSONObject(result).optJSONObject("data");
                    tvOrderTime.setText(data.optString("time"));
                    // Gson parses the goods text into an array. Arrays.asList wraps that array in
                    // a fixed-size list, which replaces the adapter's data.
                    adapter.setNewData(Arrays.asList(new Gson().fromJson(data.optString("goods"), BuyDetailsBean.DataBean.GoodsBean[].class)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The request's error text is shown as a toast; nothing else changes.
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }
}

/*
 * Shows the day's exchange rates in a vertical list. onCreate sets up the list, then requests
 * common/exchange_rate. On success the answer is mapped with Gson onto ExchangeRateBody, and a
 * status of 1 puts a ParityAdapter over its list; any other status shows the server's msg.
 * Transport failures show their message.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.adapter.ParityAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ExchangeRateBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 汇率: the day's exchange rates (common/exchange_rate), one ParityAdapter row a currency in the
 * adapter's fixed order.
 */
public class ParitiesManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("汇率");
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The request has no parameters, and the list has no adapter and stays empty until the
        // answer arrives.
        RequestManager.getInstance(this).requestAsyn("common/exchange_rate", 1, new HashMap<>(), new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Gson maps the JSON onto ExchangeRateBody by name, so its fields must match the
                // answer's keys.
                ExchangeRateBody body = new Gson().fromJson(result, ExchangeRateBody.class);
                // Any status other than 1 shows msg and sets no adapter.
                if (body.getStatus() == 1) {
                    list.setAdapter(new ParityAdapter(body.getData().getList()));
                } else {
                    HbuyMdToast.makeText(body.getMsg());
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    @Override
    protected int getContentView() {
        // This shared layout must contain the RecyclerView with id recyclerView that onCreate
        // looks up.
        return R.layout.base_recycler_layout;
    }
}

/*
 * Builds one CheckBox per entry of the packing-preferences array and checks the ones that
 * setting/get reports as stored. save posts the checked positions through FreetimeActivity.submit.
 * A box's position is its child index in llPreferences. The boxes are added before the request is
 * sent, so they exist when the answer arrives.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.FreetimeActivity;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packing preferences (PreSettingActivity): the choices of R.array.start_packing_preferences, sent to
 * setting/submit as "packing" (the chosen positions, comma-separated) and shown again from setting/get.
 */
public class PreferencesSetActivity extends BaseActivity {
    LinearLayout llPreferences;

    @Override
    protected int getContentView() {
        return R.layout.activity_preferences_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llPreferences = findViewById(R.id.ll_preferences);
        findViewById(R.id.bt_save).setOnClickListener(v -> save());
        setTitle(getString(R.string.start_packing_preferences));
        // A box's child index is its position in the array, and that index is what gets stored, so
        // reordering the array changes what saved values mean.
        for (String choice : getResources().getStringArray(R.array.start_packing_preferences)) {
            CheckBox box = new CheckBox(this);
            box.setText(choice);
            llPreferences.addView(box);
        }
        // The stored choice (setting/get) is shown checked.
        RequestManager.getInstance(this).requestAsyn("setting/get", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    // A missing "data" object throws JSONException, which is caught below, and no
                    // box is checked. A missing "packing" gives "", which splits into one empty
                    // piece that is skipped next. Example: "0,2" checks the first and third boxes.
                    for (String i : new JSONObject(result).getJSONObject("data").optString("packing").split(",")) {
                        if (!i.isEmpty()) ((CheckBox) llPreferences.getChildAt(Integer.parseInt(i))).setChecked(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    public void save() {
        StringBuilder packing = new StringBuilder();
        for (int i = 0; i < llPreferences.getChildCount(); i++) {
            // Example: boxes 0 and 2 checked give "0,2"; with none checked an empty string is
            // sent.
            if (((CheckBox) llPreferences.getChildAt(i)).isChecked()) packing.append(packing.length() > 0 ? "," : "").append(i);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("packing", packing.toString());
        // This uses FreetimeActivity's submit, which closes this screen once the answer has status
        // 1.
        FreetimeActivity.submit(this, params);
    }
}

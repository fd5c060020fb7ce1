/*
 * Lets the user set a start and an end time, both preset from the intent, and posts them to
 * setting/submit. save checks that both are filled, then hands the map to the static submit.
 * submit is shared with PreferencesSetActivity: it sends the request asynchronously and, on an
 * answer with status 1, shows a success toast and finishes whichever screen it was given; every
 * other outcome only shows a toast and leaves the screen open.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Do-not-disturb hours (PreSettingActivity): extras "start" and "end" ("HH:mm") preset the range; saving
 * sends both to setting/submit.
 */
public class FreetimeActivity extends BaseActivity {
    TextView tvStartTime;
    TextView tvEndTime;

    @Override
    protected int getContentView() {
        return R.layout.activity_freetime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvStartTime.setOnClickListener(v -> pickTime(tvStartTime));
        tvEndTime.setOnClickListener(v -> pickTime(tvEndTime));
        findViewById(R.id.bt_save).setOnClickListener(v -> save());
        setTitle(getString(R.string.start_dont_disturb));
        // A TextView shows a null extra as empty text, so a missing preset leaves the field blank
        // and save refuses it until a time is picked.
        tvStartTime.setText(getIntent().getStringExtra("start"));
        tvEndTime.setText(getIntent().getStringExtra("end"));
    }

    public void pickTime(TextView view) {
        // The picker always opens at 22:00 in 24-hour mode, not at the time shown. The chosen time
        // is zero-padded, e.g. hour 7 and minute 5 give "07:05".
        new TimePickerDialog(this, (picker, hour, minute) -> view.setText(String.format("%02d:%02d", hour, minute)), 22, 0, true).show();
    }

    public void save() {
        String start = tvStartTime.getText().toString(), end = tvEndTime.getText().toString();
        // If either field is empty, a prompt is shown and nothing is sent.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            HbuyMdToast.makeText(getString(R.string.PleaseChoose));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("start_time", start);
        params.put("end_time", end);
        submit(this, params);
    }

    /** Sends these settings to setting/submit; the screen closes once the answer says they are stored (also PreferencesSetActivity). */
    public static void submit(BaseActivity screen, HashMap<String, String> params) {
        RequestManager.getInstance(screen).requestAsyn("setting/submit", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt gives 0 when status is absent, so such an answer counts as refused
                    // and shows its msg, which optString gives as "" if absent.
                    if (1 == object.optInt("status")) {
                        HbuyMdToast.makeText(screen.getString(R.string.RequestSuccessful));
                        screen.finish();
                    } else {
                        HbuyMdToast.makeText(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    HbuyMdToast.makeText(screen.getString(R.string.hint_request_error));
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }
}

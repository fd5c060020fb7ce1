/*
 * Scan screen that hides the unused title-bar controls and returns the decoded code text to its
 * caller.
 */
package au.com.symevel.torvonex.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgActivity;

import butterknife.BindView;

import com.google.zxing.Result;

/**
 * 扫描 主界面
 */
public class ScanMainActivity extends SharedChargeActivity {
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.linearLayout_twe)
    LinearLayout linearLayoutTwe;
    @BindView(R.id.user_xuzhi)
    ImageView userXuzhi;
    @BindView(R.id.user_again)
    ImageView mUserAgain;
    @BindView(com.jess.arms.R.id.back)
    TextView mBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so the binding has to happen inside
        // that call.
        userXuzhi.setVisibility(View.GONE);
        mUserAgain.setVisibility(View.GONE);
        mBack.setText("添加包裹");
        linearLayoutTwe.setVisibility(View.GONE);

    }

    @Override
    public void handleDecode(Result rawResult, Bundle bundle) {
        String text = rawResult.getText();
        // The text goes back in the "result" extra with RESULT_OK. setResult only hands the intent
        // to the caller's onActivityResult, so naming AddPkgActivity here does not launch it.
        Intent intent = new Intent(this, AddPkgActivity.class);
        intent.putExtra("result", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Dialog-style screen where the user types a three-digit number again. Back closes the screen.
 * Confirm with exactly three digits returns the number to the caller as the "number" extra with
 * RESULT_OK. A non-empty entry whose length is not three shows a toast and keeps the screen open,
 * and empty input simply closes it. Each closing path first clears
 * SharedChargeActivity.isAgainShow.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.zxing.activity.SharedChargeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

/**
 * 手动输入 再输入
 */
public class ManuallyDialogActivity extends Activity {

    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.tv_2again)
    TextView mTv2again;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manually_dialog_again);
        ButterKnife.bind(this);
        mContext = this;
    }

    @OnClick({R.id.iv_back, R.id.tv_2again})
    public void onViewClicked(View view) {
        String shopCode;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                SharedChargeActivity.isAgainShow = false;
                finish();
                break;
            case R.id.tv_2again:
                shopCode = mEtNumber.getText().toString().trim();
                // TextUtils.isEmpty also covers null, so shopCode is a non-null string before the
                // regex test.
                if (TextUtils.isEmpty(shopCode))
                    shopCode = "";
                // The pattern demands exactly three characters, each 0-9: "123" matches, while
                // "12" and "1234" do not.
                boolean isNumber = Pattern.matches("[0-9]{3}", shopCode);

                // For "123" the number goes back through setResult, so the launching activity
                // receives it in its activity result.
                if (!TextUtils.isEmpty(shopCode) && isNumber) {
                    intent = new Intent(mContext, SharedChargeActivity.class);
                    intent.putExtra("number", shopCode);
                    setResult(Activity.RESULT_OK, intent);
                    SharedChargeActivity.isAgainShow = false;
                    finish();
                } else if (!TextUtils.isEmpty(shopCode) && shopCode.length() != 3 && shopCode.length() > 0) {//有输入但不正确
                    HbuyMdToast.makeText("请正确输入充电宝显示的三位数字");
                } else {
                    SharedChargeActivity.isAgainShow = false;
                    finish();
                }
                break;
        }
    }
}

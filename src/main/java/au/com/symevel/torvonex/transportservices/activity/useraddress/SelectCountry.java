/*
 * Lets the user type the street part of an address under a chosen area and returns the trimmed
 * text as "address". Any clicked view other than the back button returns the text. The back button
 * just closes the screen, so the caller receives RESULT_CANCELED. initView only calls
 * ButterKnife.bind, and initData does nothing.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.ButterKnife;

/**
 * The detail address of a listing: the street typed under the area; the confirm row hands it back
 * as "address" (no map on this build, so no latitude or longitude).
 */
public class SelectCountry extends BaseActivity {
    TextView addressParent;
    EditText addressChild;
    TextView confirmChooseAddress;
    ImageView mIvBack;
    ImageView mIvLook;
    ImageView mIvNext;

    public void onViewClicked(View view) {
        // The view ids are compared with com.jess.arms.R.id.iv_back, the id from the base
        // library's layout. A tap on any other wired view counts as confirming.
        if (view.getId() != com.jess.arms.R.id.iv_back) {
            setResult(RESULT_OK, new Intent().putExtra("address", addressChild.getText().toString().trim()));
        }
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_country;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }
}

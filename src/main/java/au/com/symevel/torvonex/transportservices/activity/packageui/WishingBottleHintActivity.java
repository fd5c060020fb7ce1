/*
 * Shows a fixed screen: onCreate binds views with ButterKnife, sets the title and keeps a
 * reference to the activity, while getContentView supplies activity_wishing_bottle_hint as its
 * layout.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.app.Activity;
import android.os.Bundle;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;

import butterknife.ButterKnife;

/**
 * @Title：许愿瓶须知
 */
public class WishingBottleHintActivity extends BaseActivity {

    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("许愿瓶须知");
        mActivity = this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wishing_bottle_hint;
    }
}

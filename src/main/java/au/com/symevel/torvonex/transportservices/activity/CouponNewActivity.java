/*
 * Screen that only supplies its layout and the top bar title "我的优惠券"; its view and data hooks do
 * nothing, so the layout is shown as it is.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.os.Bundle;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.loginregister.BaseActivity;

/**
* Description：    Activity   自己「优惠券」 do nothing
* */

public class CouponNewActivity extends BaseActivity{
    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon_new;
    }

    @Override
    public void initView(Bundle savedState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getTopBarTitle() {
        return "我的优惠券";
    }
}

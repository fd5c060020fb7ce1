/*
 * Shows a service description with a link that opens one of two follow-up screens and then closes
 * this one. initView binds the views and reads the extras: siza chooses the destination, a
 * paysuccessintent of "0" hides the description block, and a key1 of true hides the link.
 * onViewClicked handles the back button and the link.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.DeliveryThedoor;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.R;

public class ServiceDescription  extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(au.com.symevel.torvonex.R.id.openTripDelivery)
    TextView openTripDelivery;
    @BindView(au.com.symevel.torvonex.R.id.open_description)
    LinearLayout openDescription;
    /**
     * Read from the siza extra in initView; 0, also the default when the extra is missing, sends
     * the link to AddPkgActivity, and any other value sends it to DeliveryThedoor.
     */
    private int siza;
    @Override
    public void initData(Bundle savedInstanceState) {

    }
    /**
     * R.id.iv_back resolves through the imported library R class, while the other ids use the
     * fully qualified app R.
     */
    @OnClick({R.id.iv_back, au.com.symevel.torvonex.R.id.openTripDelivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case au.com.symevel.torvonex.R.id.openTripDelivery:
               if (siza==0){
                   startActivity(new Intent(ServiceDescription.this, AddPkgActivity.class));
                   // finish after startActivity takes this screen off the back stack, so pressing
                   // back on the new screen skips it.
                   finish();
               }else {
                   startActivity(new Intent(ServiceDescription.this, DeliveryThedoor.class));
                   finish();
               }

                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Intent i = getIntent();
        siza = i.getIntExtra("siza", 0);
        String paysuccessintent = i.getStringExtra("paysuccessintent");

        // Calling equals on the literal means a missing extra (null) cannot throw; only the exact
        // string "0" hides the block.
        if ("0".equals(paysuccessintent)){
            openDescription.setVisibility(View.GONE);

        }
        boolean paysuccessintent1 = i.getBooleanExtra("key1",false);
        if (paysuccessintent1){
            openTripDelivery.setVisibility(View.GONE);

        }

    }

    @Override
    public int getContentViewId() {
        return au.com.symevel.torvonex.R.layout.activity_service_description;
    }
}

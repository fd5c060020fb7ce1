/*
 * Shows the transport process screen and routes its three buttons to other screens. onCreate binds
 * the views through ButterKnife, which attaches click listeners that call onViewClicked, then sets
 * the title and the right-hand icon. Adding a parcel opens AddPkgActivity, while the warehouse
 * address and next buttons both open AddressRepoNewActivity.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 转运流程界面
 */
public class AddPkgTransActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding wires the three listed view ids to onViewClicked, with each lookup on the window
        // decor view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("转运流程");
        setRightBtnDrawable(R.mipmap.kefu);
    }

    @Override
    protected void onClickRight() {
        // Only defers to the base class, so pressing the icon does nothing screen-specific here.
        super.onClickRight();
    }

    @Override
    protected int getContentView() {
        // This layout must contain all three ids named in onViewClicked, or binding throws.
        return R.layout.activity_transport_process_layout;
    }

    @OnClick({R.id.tv_add_parcel, R.id.tv_next,R.id.tv_warehouse_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_parcel:
                startActivity(new Intent(this, AddPkgActivity.class));
                break;

            case R.id.tv_warehouse_address:
                startActivity(new Intent(this, AddressRepoNewActivity.class));
                break;

            case R.id.tv_next:
                startActivity(new Intent(this, AddressRepoNewActivity.class));
                break;
        }
    }
}

/*
 * Screen shown after a share is submitted, offering three exits: back, view the user's shares, or
 * go to the main screen. BaseActivity supplies the layout through getContentViewId and calls
 * initView and initData; initView binds the views so that the click handler below is wired.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.R;

/**
 * 编辑分享成功
 */
public class EditShareSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(au.com.symevel.torvonex.R.id.title_tab)
    RelativeLayout titleBg;
    @BindView(au.com.symevel.torvonex.R.id.iv_look_share)
    ImageView ivLookShare;
    @BindView(au.com.symevel.torvonex.R.id.iv_shouye)
    ImageView ivShouye;
    @BindView(au.com.symevel.torvonex.R.id.rl_root)
    LinearLayout rlRoot;
    @Override
    public int getContentViewId() {
        return au.com.symevel.torvonex.R.layout.activity_edit_share_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before any click can arrive, because the binding is what attaches onViewClicked
        // to the three clickable views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, au.com.symevel.torvonex.R.id.iv_look_share, au.com.symevel.torvonex.R.id.iv_shouye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case au.com.symevel.torvonex.R.id.iv_look_share:
                // REORDER_TO_FRONT brings an existing PostManagerActivity forward instead of
                // stacking a new one; it then receives index 0 through onNewIntent and shows its
                // first tab.
                Intent intent = new Intent(EditShareSuccessActivity.this, PostManagerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("index", 0);
                startActivity(intent);
                finish();
                break;
            case au.com.symevel.torvonex.R.id.iv_shouye:
                // Every exit, including back, finishes this screen, so it is not shown again when
                // the user presses back from the next one.
                startActivity(new Intent(EditShareSuccessActivity.this, MainActivity.class));
                finish();
                break;
        }
    }
}

/*
 * Instruction screen for manual code entry. Confirm closes the screen. The note link opens
 * SystemMessageActivity on top and leaves this screen in place. The again link closes this screen
 * and opens ManuallyDialogActivity. Both closing paths clear SharedChargeActivity.isXuzhiShow
 * first.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.SystemMessageActivity;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.zxing.activity.SharedChargeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 手动输入说明
 */
public class ManuallyElectDescription extends Activity {

    @BindView(R.id.manualinearlayout)
    LinearLayout manualinearlayout;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.manualinearlayout2)
    LinearLayout manualinearlayout2;
    @BindView(R.id.look_manuall_note)
    TextView lookManuallNote;
    @BindView(R.id.tv_again)
    TextView mTvAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manually_elect_description);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.confirm_button, R.id.look_manuall_note, R.id.tv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                SharedChargeActivity.isXuzhiShow=false;
                finish();
                break;
            case R.id.look_manuall_note:
                // This screen is not finished here, so returning from the message screen lands
                // back on these instructions.
                AppUtils.showActivity(this, SystemMessageActivity.class);
                break;
            case R.id.tv_again:
                SharedChargeActivity.isXuzhiShow=false;
                // finish only schedules closing, so the next call can still start an activity from
                // this context; the number dialog then takes this screen's place.
                this.finish();
                AppUtils.showActivity(this, ManuallyDialogActivity.class);
                break;
        }
    }
}

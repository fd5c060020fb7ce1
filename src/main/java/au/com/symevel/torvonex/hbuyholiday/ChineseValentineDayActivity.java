/*
 * Opens a holiday screen that immediately shows a dialog fragment built from a JSON string passed
 * in the intent. It handles three clicks: a detail dialog, a share action and back.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.dialogpopup.BaseTextCloseDialogFragment;
import au.com.symevel.torvonex.contronller.dialogpopup.ChineseValentineDayDialogFragment;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.util.PlatformShare;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChineseValentineDayActivity extends AppCompatActivity {

    @BindView(R.id.statue_view)
    View statueView;
    @BindView(R.id.share_china_holiday_detail)
    View shareChinaHolidayDetail;
    @BindView(R.id.share_china_holiday)
    ImageView shareChinaHoliday;
    @BindView(R.id.back_group)
    LinearLayout backGroup;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on each resume, using statueView bound in onCreate.
        NavigationBarUtil.setStatueheight(this, statueView, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_valentine_day);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Null if the starting intent carried no such extra; the fragment then gets a null "value"
        // argument.
        String jsonString = intent.getStringExtra("SerializableBodyData");
        ChineseValentineDayDialogFragment newFragment = new ChineseValentineDayDialogFragment();
        Bundle args = new Bundle();
        args.putString("value", jsonString);
        newFragment.setArguments(args);
        // Shown in every onCreate call, after binding and before any click can arrive.
        newFragment.show(getSupportFragmentManager(), "ChineseValentineDayDialogFragment");
    }


    @OnClick({R.id.share_china_holiday_detail, R.id.share_china_holiday, R.id.back_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_china_holiday_detail:
                BaseTextCloseDialogFragment newFragment = new BaseTextCloseDialogFragment();
                // Shares its tag with the dialog shown in onCreate.
                newFragment.show(getSupportFragmentManager(), "ChineseValentineDayDialogFragment");
                break;
            case R.id.share_china_holiday:

                // Passes fixed share text and two web addresses to PlatformShare; nothing here
                // depends on the received JSON.
                PlatformShare.share(this, "您收到一个华人Acme国际转运的红包，请查收", "良心服务，速度快服务好，送你个红包快来领！", "http://user.shop.example/home/invite?code=61", "http://static.shop.example/hongbao.png");

                break;
            case R.id.back_group:
                finish();
                break;
        }
    }
}

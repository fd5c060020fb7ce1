/*
 * Shows a three-tab pager of PinXiXiFragment pages, each given a status string, with a message
 * line above that changes with the selected page. The adapter supplies both the pages and the tab
 * titles, and the TabLayout is driven from the ViewPager.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.transportservices.fragment.PinXiXiFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

public class PinXiXiActivity extends AppCompatActivity {

    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.goto_kefu)
    TextView gotoKefu;
    @BindView(R.id.title_tab)
    RelativeLayout titleTab;
    @BindView(R.id.pin_list_title_message)
    TextView pinListTitleMessage;
    @BindView(R.id.pin_list_tablayout)
    TabLayout pinListTablayout;
    @BindView(R.id.pin_list_viewpager)
    ViewPager pinListViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_xi_xi);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // setAdapter must precede setupWithViewPager, since the tabs are filled from the adapter's
        // getCount and getPageTitle.
        PackRecordAdapter adapter = new PackRecordAdapter(getSupportFragmentManager(), this);
        pinListViewpager.setAdapter(adapter);
        pinListTablayout.setupWithViewPager(pinListViewpager);
        // setOnPageChangeListener fills ViewPager's single legacy listener slot, separate from the
        // listener list that setupWithViewPager adds to, so tab syncing stays in place.
        pinListViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 get their own messages; any other position, in practice 2,
                // gets the completion message. Until a page is selected, this code sets no text.
                if (0 == position) {
                    pinListTitleMessage.setText("您的幸运包裹正在生成中,请耐心等待 ~~~~");
                } else if (1 == position) {
                    pinListTitleMessage.setText("您的免单包裹快完成了,继续加油哦 ~~~~");
                } else {
                    pinListTitleMessage.setText("恭喜您,成功完成免单包裹的砍价了 ~~~~");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({com.jess.arms.R.id.iv_back, R.id.goto_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back id comes from the library's R class, not the app's.
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.goto_kefu:
                break;
        }
    }

    /**
     * Static nested, so it holds no reference to the activity. FragmentStatePagerAdapter may
     * destroy off-screen pages and call getItem again, so each call builds a new fragment.
     */
    static class PackRecordAdapter extends FragmentStatePagerAdapter {

        private String[] mTitle = new String[]{"申请砍价", "正在砍价", "砍价成功"};


        public PackRecordAdapter(FragmentManager mgr, Activity mContext) {
            super(mgr);

        }

        @Override
        public Fragment getItem(int position) {
            // The status is position plus one: 0 gives "1", 1 gives "2" and 2 gives "3"; any
            // position other than 1 or 2 falls to "1".
            if (1 == position) {
                Bundle bundle = new Bundle();
                bundle.putString("pinxixistatus", "2");
                PinXiXiFragment pinXiXiFragment = new PinXiXiFragment();
                pinXiXiFragment.setArguments(bundle);
                return pinXiXiFragment;

            } else if (2 == position) {
                Bundle bundle = new Bundle();
                bundle.putString("pinxixistatus", "3");
                PinXiXiFragment pinXiXiFragment = new PinXiXiFragment();
                pinXiXiFragment.setArguments(bundle);
                return pinXiXiFragment;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("pinxixistatus", "1");
                PinXiXiFragment pinXiXiFragment = new PinXiXiFragment();
                pinXiXiFragment.setArguments(bundle);
                return pinXiXiFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitle directly; getCount keeps the pager within positions 0 to 2.
            return mTitle[position];
        }

        @Override
        public int getCount() {
            return mTitle.length;
        }
    }
}

/*
 * Shows the user's orders in two swipeable tabs, one fragment per kind. The fragments and their
 * tab titles sit in two parallel arrays indexed by page position. The pager adapter serves them,
 * and the tab strip takes its labels from the same adapter.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.helpbuyorpayment.fragment.DaifuListFragment;
import au.com.symevel.torvonex.helpbuyorpayment.fragment.DaigouListFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * All help-buy orders of the user in two tabs: help-buy (DaigouListFragment) and proxy payment (DaifuListFragment).
 */
public class AllOrderActivity extends BaseActivity {
    TabLayout orderTablayout;
    ViewPager orderViewpager;

    @Override
    protected int getContentView() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderTablayout = findViewById(R.id.order_tablayout);
        orderViewpager = findViewById(R.id.order_viewpager);
        setTitle("全部订单");
        // fragments and titles must stay the same length and in the same order: page 0 is
        // help-buy, page 1 proxy payment. getCount uses only the fragments array.
        Fragment[] fragments = {new DaigouListFragment(), new DaifuListFragment()};
        String[] titles = {"代购订单", "代付订单"};
        // The adapter returns the same fragment instances every time, created once in onCreate.
        orderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager builds one tab per page and takes the tab labels from getPageTitle.
        orderTablayout.setupWithViewPager(orderViewpager);
    }
}

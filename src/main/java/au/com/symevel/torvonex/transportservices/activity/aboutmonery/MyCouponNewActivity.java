/*
 * Shows a two-page coupon screen: a ViewPager holds a CouponFragment page and a
 * FreightCouponFragment page, and two tab labels above it act as a toggle between them.
 * initView(Bundle) binds the views, builds the pager, then reads the couponType extra. It either
 * opens one page with a fixed title and the tab row hidden, or leaves both tabs visible. Tab taps
 * and page swipes both end in the same two-state highlight of the labels.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.CustomScrollViewPager;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.fragment.CouponFragment;
import au.com.symevel.torvonex.transportservices.fragment.FreightCouponFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MyCouponNewActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    CustomScrollViewPager vpContent;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_freight_coupon)
    TextView tvFreightCoupon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    /**
     * Backs the pager with a fixed list of fragments, and page index i maps straight to list
     * position i. With the list built in initView, 0 is CouponFragment and 1 is
     * FreightCouponFragment.
     */
    public static class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> mlist;

        public MyAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mlist = list;
        }

        @Override
        public Fragment getItem(int i) {
            return mlist.get(i);
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager instead of a NullPointerException.
            return mlist == null ? 0 : mlist.size();
        }
    }

    private void initView() {
        // Reads the bound titleLayout field, so this must run after ButterKnife.bind has filled
        // it.
        ImmersionBar.with(this).titleBar(titleLayout).init();
        List<Fragment> mlist = new ArrayList<>();
        mlist.add(new CouponFragment());
        mlist.add(new FreightCouponFragment());
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), mlist);
        vpContent.setAdapter(adapter);
        // Restyles the labels when the page changes by swiping or by setCurrentItem. Its two
        // branches match selectItem's and must stay identical, or swiping and tapping will show
        // different highlights.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave the labels unchanged; the adapter only has
                // these two pages.
                if (position == 0) {
                    tvCoupon.setTextColor(getResources().getColor(R.color.white));
                    tvFreightCoupon.setTextColor(getResources().getColor(R.color.write));
                    tvCoupon.setBackgroundResource(R.drawable.coupon_left_red_shape);
                    tvFreightCoupon.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (position == 1) {
                    tvCoupon.setTextColor(getResources().getColor(R.color.write));
                    tvFreightCoupon.setTextColor(getResources().getColor(R.color.white));
                    tvCoupon.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvFreightCoupon.setBackgroundResource(R.drawable.coupon_right_red_shape);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_coupon_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding first fills the @BindView fields, which the helper initView() and every step
        // below dereference.
        ButterKnife.bind(this);
        initView();
        // -1 is returned when the extra is absent, which falls to the else branch and shows both
        // tabs.
        int couponType = getIntent().getIntExtra("couponType", -1);
        this.type = couponType;
        // Type 1 opens index 1 (freight coupons) and type 2 opens index 0, so the type numbers do
        // not match the page indexes.
        if (couponType == 1) {
            selectItem(1);
            // Hiding llTitle together with this call removes the tab labels whose clicks would
            // call selectItem.
            vpContent.setScrollable(false);
            llTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("我的抵扣券");
        } else if (couponType == 2) {
            selectItem(0);
            vpContent.setScrollable(false);
            llTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("我的优惠券");
        } else {
            vpContent.setScrollable(true);
            llTitle.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle arguments) {

    }

    /**
     * All three ids share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.base_back_btn, R.id.tv_coupon, R.id.tv_freight_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_btn:
                finish();
                break;
            case R.id.tv_coupon:
                selectItem(0);
                break;
            case R.id.tv_freight_coupon:
                selectItem(1);
                break;
        }
    }

    /**
     * Styles the labels directly because ViewPager only calls onPageSelected when the page
     * actually changes. For example, selectItem(0) while already on page 0 fires no callback. When
     * the page does change, the listener applies the same styling a second time.
     */
    private void selectItem(int position) {
        vpContent.setCurrentItem(position);
        if (position == 0) {
            tvCoupon.setTextColor(getResources().getColor(R.color.white));
            tvFreightCoupon.setTextColor(getResources().getColor(R.color.write));
            tvCoupon.setBackgroundResource(R.drawable.coupon_left_red_shape);
            tvFreightCoupon.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (position == 1) {
            tvCoupon.setTextColor(getResources().getColor(R.color.write));
            tvFreightCoupon.setTextColor(getResources().getColor(R.color.white));
            tvCoupon.setBackgroundColor(getResources().getColor(R.color.transparent));
            tvFreightCoupon.setBackgroundResource(R.drawable.coupon_right_red_shape);
        }
    }
}

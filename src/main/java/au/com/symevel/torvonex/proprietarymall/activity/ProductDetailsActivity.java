/*
 * Shows one product as two tabs inside a scroll view: a commodity page and a details page.
 * initView(Bundle) reads the product id from the launching intent, binds the annotated views and
 * then builds the pager. The fragments are put in a list for the pager adapter, and the tab bar is
 * tied to that pager. Only the details fragment receives the id, through its arguments bundle, and
 * it is told to initialise itself whenever the user starts dragging between pages.
 */
package au.com.symevel.torvonex.proprietarymall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.adapter.productDetailsAdapter;
import au.com.symevel.torvonex.contronller.network.responsebody.FragmentInfo;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;
import au.com.symevel.torvonex.contronller.widget.NoScrollViewPager1;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.proprietarymall.fragment.CommodityInfoFragment;
import au.com.symevel.torvonex.proprietarymall.fragment.DetailsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity {

    private List<FragmentInfo> mFragmentInfos = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(au.com.symevel.torvonex.R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(au.com.symevel.torvonex.R.id.viewpager)
    public NoScrollViewPager1 mViewpager;
    @BindView(au.com.symevel.torvonex.R.id.scrollView)
    public NOScrollView mScrollView;
    private String mId;
    private DetailsFragment mDetailsFragment;

    @Override
    public int getContentViewId() {
        return au.com.symevel.torvonex.R.layout.activity_product_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This must run before the private initView(), which copies mId into the details
        // fragment's arguments. If the extra is missing, mId stays null and that null is what gets
        // passed on.
        mId = getIntent().getStringExtra("id");
        // Binding has to happen before initView(), which uses mViewpager and mTabLayout straight
        // away.
        ButterKnife.bind(this);
        getIntent();

        initView();
    }


    private void initView() {

        // The order of adding sets the page order: index 0 is the commodity page and index 1 is
        // the details page.
        mFragmentInfos.add(new FragmentInfo(new CommodityInfoFragment(), "商品"));
        // Kept in a field so the scroll-state listener below can reach the same instance later.
        mDetailsFragment = new DetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id",mId);
        mDetailsFragment.setArguments(bundle);
        mFragmentInfos.add(new FragmentInfo(mDetailsFragment, "详情"));
        mViewpager.setAdapter(new productDetailsAdapter(getSupportFragmentManager(), mFragmentInfos));
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {//1的时候才需要初始化解冻
                // A state of 1 is ViewPager.SCROLL_STATE_DRAGGING. So setinit() runs at the start
                // of every user drag, not just the first one, and a page change from code that
                // involves no drag never triggers it.
                if (state == 1) {
                    mDetailsFragment.setinit();
                }
            }
        });
        // This comes after setAdapter, so the tab bar can build its tabs from the adapter that is
        // already set.
        mTabLayout.setupWithViewPager(mViewpager);
        // The normal text colour, the selected text colour and the indicator colour are all read
        // from the same white resource.
        int normalTextColor = getResources().getColor(au.com.symevel.torvonex.R.color.white);
        int selectedTextColor = getResources().getColor(au.com.symevel.torvonex.R.color.white);
        mTabLayout.setTabTextColors(normalTextColor, selectedTextColor);
        int indicatorColor = getResources().getColor(au.com.symevel.torvonex.R.color.white);
        mTabLayout.setSelectedTabIndicatorColor(indicatorColor);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.iv_back){
            finish();
        }
    }
}

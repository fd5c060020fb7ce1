/*
 * Shows an orders screen: a tab strip above a swipeable pager that holds three OrderAllFragment
 * pages, each given a different "type" argument. initView binds the views through ButterKnife,
 * builds the pages and their titles, and hands both to a BaseFragmentAdapter. onDestroyView
 * releases the bindings. The other overrides supply the layout, title and top-bar styling to
 * BaseViewFragment.
 */
package au.com.symevel.torvonex.helpbuyorpayment.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseFragmentAdapter;
import au.com.symevel.torvonex.transportservices.fragment.OrderAllFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseViewFragment {

    /**
     * Kept from initView so onDestroyView can clear the bound fields; it stays null if initView
     * never ran.
     */
    Unbinder unbinder;
    @BindView(R.id.order_list_viewpager)
    ViewPager orderListViewpager;
    @BindView(R.id.order_list_tablayout)
    TabLayout orderListTablayout;
    @BindView(R.id.TopBarLayout)
    View TopBarLayout;
    @BindView(R.id.to_chat)
    LinearLayout toChat;

    //头部
    List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.order_list_fragment;
    }

    @Override
    public boolean isBack() {
        return false;
    }

    @Override
    public String getTopBarTitle() {
        return "订单";
    }


    @Override
    public void initView() {
        // This must run first, because every view field used below stays null until ButterKnife
        // fills it from the root view.
        unbinder = ButterKnife.bind(this, getRootView());
        if (TopBarLayout != null) {
            ImmersionBar.with(this).titleBar(TopBarLayout).init();
        }
        // The pages differ only in the "type" string in their arguments ("0", "7", "8"); passing
        // it through setArguments lets Android restore it if a page is recreated.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "0");
        OrderAllFragment allFragment = new OrderAllFragment();
        allFragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "7");
        OrderAllFragment allFragment2 = new OrderAllFragment();
        allFragment2.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "8");
        OrderAllFragment allFragment3 = new OrderAllFragment();
        allFragment3.setArguments(bundle3);
        // Titles are appended in the same order that the fragments are added below, so keep both
        // in step when adding or moving a tab.
        titles.add("全部订单");
        titles.add("待付款");
        titles.add("历史订单");


        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager());
        adapter.addTitleList(titles);
        adapter.addFragment(allFragment);
        adapter.addFragment(allFragment2);
        adapter.addFragment(allFragment3);

        orderListViewpager.setAdapter(adapter);
        // Builds one tab per adapter page and keeps the selected tab and the visible page in sync.
        orderListTablayout.setupWithViewPager(orderListViewpager);

        toChat.setOnClickListener(view -> Toast.makeText(getActivity(), "test", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isWhite() {
        return true;
    }

    @Override
    public QMUITopBarLayout getQMUITopBarLayout() {
        return null;
    }

    @Override
    public void setQMUITopBarLayout(QMUITopBarLayout mTopBar) {
        mTopBar.setBackgroundColor(Color.parseColor("#F1F1F1"));
        mTopBar.setTitle(getTopBarTitle()).setTextColor(Color.BLACK);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a fragment whose view was destroyed before initView bound
        // anything.
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }
}

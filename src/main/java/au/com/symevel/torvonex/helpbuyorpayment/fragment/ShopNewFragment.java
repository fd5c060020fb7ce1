/*
 * Builds a two-level category shop screen: it downloads the category tree, shows first-level
 * categories as icon tabs and the selected category's children as a second tab row, and pages
 * products into a RecyclerView with pull-to-refresh and load-more. Control runs from initData
 * through initTab and initTabSelect, then initShopSelectId turns the stored positions into request
 * ids and initRecy fetches a page. The tab listeners feed the same path. The fields data,
 * mChildren, parentPosition, childPosition, CurrentPager, AllPager and isRefresh are shared by
 * every step, so the order in which they are written matters. A custom scroll view reports when
 * its header is pinned, and the list's nested scrolling is switched to match.
 */
package au.com.symevel.torvonex.helpbuyorpayment.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.MyApplication;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.ProprietaryIntroduces;
import au.com.symevel.torvonex.adapter.ProductListAdapter;
import au.com.symevel.torvonex.contronller.dialogpopup.AllCategoriesPop;
import au.com.symevel.torvonex.contronller.listener.SelffragmentUpData;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductListBean;
import au.com.symevel.torvonex.contronller.network.responsebody.ShopCategoryBodyDebug;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.MyShopScrollView;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.proprietarymall.activity.SelfShoppingCarActivity;
import au.com.symevel.torvonex.proprietarymall.activity.ShopSearchActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 新的商城界面
 *
 */
public class ShopNewFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener, MyShopScrollView.OnFixHeadListener {

    /**
     * Listener handed in by the host through the method below; the shown code only stores it.
     */
    public SelffragmentUpData selffragmentUpData;

    /**
     * @param selffragmentUpData
     */
    public void SelffragmentUpData(SelffragmentUpData selffragmentUpData){
        // Plain setter; a later call replaces the earlier listener.
        this.selffragmentUpData=selffragmentUpData;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before initView, because initView dereferences the ButterKnife
        // fields straight away and would hit null views otherwise.
        View view = inflater.inflate(R.layout.fragment_shop_new, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // The request manager is built from AppManager's current activity, not from getActivity().
        // gson and instance must exist before initData runs, because its callbacks use both.
        instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        gson = new Gson();
        initView();
        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //  获取分类数据
    private void initData() {

        // With no network the user only gets a toast; tabs and products keep whatever they showed
        // before.
        if (NetstatueUtils.hasAvailableNet(getActivity())) {

            // Fetches the category tree. The body is parsed by hand first, so only a response
            // whose status is 1 is mapped onto ShopCategoryBodyDebug.
            instance.requestAsyn("mall/get_category", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");

                            if (1 == status) {
                                // data is replaced wholesale. Every later lookup indexes it with
                                // the stored parentPosition and childPosition, so those positions
                                // are checked against the new sizes before use.
                                ShopNewFragment.this.shopCategoryBodyDebug = gson.fromJson(result, ShopCategoryBodyDebug.class);
                                ShopNewFragment.this.data = shopCategoryBodyDebug.getData();
                                // An empty or missing category list stops here, so no tabs are
                                // rebuilt and no product request is made.
                                if (ShopNewFragment.this.data != null && ShopNewFragment.this.data.size() > 0) {
                                    // initTab rebuilds the first-level row and restores the
                                    // selection. The explicit initShopSelectId call then
                                    // guarantees a product request even if no tab-selection event
                                    // fires.
                                    initTab(data);
                                    //请求列表
                                    initShopSelectId();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });

        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }

    }

    /**
     * Clearing first keeps a refresh from appending a second copy of every tab.
     */
    private void initTab(List<ShopCategoryBodyDebug.DataBean> data) {
        if (packRecordTabLayout != null) packRecordTabLayout.removeAllTabs();
        for (int i = 0; i < data.size(); i++) {
            // Each tab gets a custom view from view_tab. changeTabStatus later looks up tv_title
            // and iv_icon in it, so the layout must keep both ids.
            View child = View.inflate(mContext, R.layout.view_tab, null);
            TextView title = child.findViewById(R.id.tv_title);
            title.setText(data.get(i).getName());
            ImageView iconImg = child.findViewById(R.id.iv_icon);
            String icon = data.get(i).getTag_img();

            // An empty icon URL skips Glide, leaving the layout's own image; a failed load shows
            // the launcher icon.
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(mContext)
                        .load(icon)
                        .error(R.mipmap.ic_launcher)
                        .into(iconImg);
            }
            packRecordTabLayout.addTab(packRecordTabLayout.newTab().setCustomView(child));

        }


        // Runs only after all tabs exist, so getTabAt(parentPosition) can resolve inside
        // initTabSelect.
        initTabSelect();
    }

    /**
     * Loads page CurrentPager of products for one category pair. Page 1 replaces the list and
     * later pages append to it.
     */
    private void initRecy(String categoryId, String categoryPid) {
        if (NetstatueUtils.hasAvailableNet(getActivity())) {
            instance.showDialog(false);
            String info;
            // Without a login token the public common.mall path is used; otherwise the logged-in
            // mall path. For example, with a token, page 2, category 5 and child 12, the request
            // is mall/get_all/0?p=2&category_id=5&category_pid=12.
            if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {

                info = "common.mall/get_all/";

            } else {
                info = "mall/get_all/";
            }
            instance.requestAsyn(info + "0" + "?p=" + CurrentPager + "&category_id=" + categoryId + "&category_pid=" + categoryPid, 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // isRefresh is cleared by any successful response, even one whose status is
                    // not 1. After that the tab listeners treat selections as user changes again.
                    // A failed request leaves isRefresh as it was.
                    isRefresh = false;
                    if (!TextUtils.isEmpty(result)) {
                        System.out.println("==============" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            int status = jsonObject.optInt("status");

                            if (1 == status) {
                                ProductListBean productListBean = ShopNewFragment.this.gson.fromJson(result, ProductListBean.class);
                                List<ProductListBean.DataBeanX.DataBean> data = productListBean.getData().getData();
                                if (data != null) {
                                    // The list is cleared and the adapter notified before the new
                                    // items are added, so a first page never shows behind stale
                                    // rows.
                                    if (CurrentPager == 1) {
                                        mOrders.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mOrders.addAll(data);
                                    mAdapter.notifyDataSetChanged();
                                    if (CurrentPager == 1) {
                                        // Only a fresh first page jumps back to the top; appended
                                        // pages keep the scroll position.
                                        recyclerView.scrollToPosition(0);
                                    }
                                    // AllPager bounds onLoadmore. Integer.parseInt needs last_page
                                    // to be a plain decimal string, for example "4".
                                    AllPager = Integer.parseInt(productListBean.getData().getLast_page());

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });

        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * Pull-to-refresh restarts from the category request, so both tab rows and the first product
     * page are rebuilt.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // isRefresh makes the tab listeners keep the current parentPosition and childPosition
        // while the tabs are recreated, so the user's selection survives a refresh.
        CurrentPager = 1;
        isRefresh = true;
        initData();
        // The indicator closes after a fixed 2000 ms delay, whatever happens to the request.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        // Paging stops once the last page is reached. For example, with AllPager 3, page 2
        // advances to 3, and a further pull just closes the footer. Before any response AllPager
        // is 0, so nothing loads.
        if (CurrentPager < AllPager) {
            CurrentPager++;
        } else {
            refreshLayout.finishLoadmore();
            return;
        }

        initShopSelectId();
        //加载完成

        refreshLayout.finishLoadmore(2000);
    }

    @BindView(R.id.tabLayout_secondary)
    TabLayout mTabLayoutSecondary;
    @BindView(R.id.pack_record_tabLayout)
    TabLayout packRecordTabLayout;

    /**
     * Sizes the top pager, wires the refresh layout, adapter and both tab listeners, then sizes
     * the list. All of this uses bound views, so it runs after ButterKnife.bind.
     */
    private void initView() {

        int height = ScreenUtils.getScreenHeightdp(getActivity());
        //设置高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstPager.getLayoutParams();
        // The pager is sized to the screen height minus 75 dp, converted to pixels. For example, a
        // 800 dp screen at density 2 gives 725 dp, which is 1450 px. The cast requires firstPager
        // to sit inside a LinearLayout.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (height - 75), getResources().getDisplayMetrics());
        firstPager.setLayoutParams(layoutParams);
        //可以移动的view.
        ViewCustomHW.moveViewToulistence(mIvGouwucar1, -1);

        // The scroll view calls onFix and onReset, which toggle the list's nested scrolling.
        view_hover.setFixHeadListener(this);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mShopSmartfresh.setEnableRefresh(true);
        mShopSmartfresh.setEnableLoadmore(true);
        mShopSmartfresh.setOnRefreshListener(this);
        mShopSmartfresh.setOnLoadmoreListener(this);
        mOrders = new ArrayList<>();
        // The adapter is given the same mOrders instance that initRecy mutates, so
        // notifyDataSetChanged shows those changes. The cast relies on mOrders being the ArrayList
        // created just above.
        mAdapter = new ProductListAdapter((ArrayList<ProductListBean.DataBeanX.DataBean>) mOrders, getActivity());
        // First-level selection resets paging to page 1 and loads the children of the chosen
        // category into mChildren before the second row is rebuilt.
        packRecordTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //关于两个控件所需要共通的控件.  选择零号位置  重置分页
                selectPosition = 0;

                CurrentPager = 1;
                int selectParentPosition = tab.getPosition();

                // The size check keeps a selection event with no loaded categories from calling
                // data.get.
                if (data.size() != 0) {
                    mChildren = data.get(tab.getPosition()).getChildren();
                }
                //设置选中样式
                changeTabStatus(tab, true);
                // Outside a refresh, a new first-level tab is adopted and the child selection
                // drops to its first entry. During a refresh the stored positions win, so the
                // restored tab keeps its child.
                if (selectParentPosition != parentPosition && !isRefresh) {
                    //如果不等于上一次的选中,就赋值相等.仅在手动更换
                    parentPosition = selectParentPosition;
                    // 那么二级的tab应该为第零位置.
                    childPosition = 0;
                }

                //更新二级.
                if (!isRefresh) initTabSelect();
                // The back-to-top button is hidden because the list is about to reload from page
                // 1.
                mShopIvUp.setVisibility(View.GONE);
                //判断是否还有二级.
                initShopSelectId();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Second-level selection also resets to page 1 and reloads products. It can run as a side
        // effect of initTwoTabSelect rebuilding the row, so one first-level change may issue more
        // than one product request.
        mTabLayoutSecondary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //重置分页
                CurrentPager = 1;
                changeTwoTabStatus(tab, true);
                int selectChildPosition = tab.getPosition();
                // As in the first-level listener, a refresh keeps the stored childPosition instead
                // of taking the newly selected index.
                if (selectChildPosition != childPosition && !isRefresh) {
                    childPosition = selectChildPosition;
                }
                initShopSelectId();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTwoTabStatus(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Sizing the list and attaching its adapter happens last, once the manager and adapter
        // above exist.
        initHeight();
    }

    private void initHeight() {
        // Posting defers the measurement until layout has given the views real coordinates; before
        // that every getTop and getBottom would read 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                //        根据view的y坐标计算
                int recyclerViewTop = recyclerView.getTop();


                int searchLlBottom = llSearch.getBottom();
                int contentLLBottom = llContentRoot.getBottom();
                int rootLLTop = mLlRoot.getTop();
                // For example, content bottom 2000, search bottom 200, list top 300 and root top
                // 100 give 2000 - 200 - (300 - 100) = 1600 px.
                recyclerViewHeight = contentLLBottom - searchLlBottom - (recyclerViewTop - rootLLTop);


                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                params.height = recyclerViewHeight;

                recyclerView.setLayoutParams(params);
            }
        });


        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling starts off, so the outer scroll view handles drags until onFix turns it
        // on.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int last = mLinearLayoutManager.findLastVisibleItemPosition();
                int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                int count = mLinearLayoutManager.getChildCount();
                // The back-to-top button shows only when the first visible row is past index 0.
                // Scrolling back to the first item hides it.
                if (mOrders != null && last < mOrders.size() && first > 0) {
                    mShopIvUp.setVisibility(View.VISIBLE);
                } else {
                    mShopIvUp.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Turns the stored positions into request ids, then calls initRecy. The parent's id goes out
     * as category_id and the chosen child's id as category_pid. It reads data.get(0), so data must
     * hold at least one category.
     */
    private void initShopSelectId() {
        if (data != null) {
            // Defaults to the first category, with "0" as the second id, until the branches below
            // choose the ids.
            String mCategoryId = data.get(0).getId();
            String mCategoryPId = "0";
            // When parentPosition is within data and that category has an id, the stored child is
            // tried first. For example, with parentPosition 1 and childPosition 3 on a parent with
            // two children, the next branch uses child 0.
            if (data.size() >= parentPosition + 1 && !TextUtils.isEmpty(data.get(parentPosition).getId())) {
                //有这个一级的id,那么就查看二级的数量  默认选择的是parentPosition
                if (data.get(parentPosition).getChildren().size() >= childPosition + 1 && !TextUtils.isEmpty(data.get(parentPosition).getChildren().get(childPosition).getId())) {
                    //二级存在,
                    mCategoryId = data.get(parentPosition).getId();
                    //二级tab的下标是 childPosition.
                    mCategoryPId = data.get(parentPosition).getChildren().get(childPosition).getId();

                    //刷新列表界面      false 代表二级tab隐藏状态
                    setViewHight(true);

                } else {
                    // The stored child index is out of range, so the first child stands in and the
                    // second row is treated as shown.
                    if (data.get(parentPosition).getChildren().size() > 0) {
                        //默认显示二级的零号
                        mCategoryId = data.get(parentPosition).getId();
                        mCategoryPId = data.get(parentPosition).getChildren().get(0).getId();

                        setViewHight(true);

                    } else {
                        //无二级
                        if (data.get(parentPosition).getChildren().size() == 0) {
                            mCategoryId = data.get(parentPosition).getId();

                            setViewHight(false);
                            //没有二级,传0
                            mCategoryPId = "0";
                        }
                    }

                }

            } else {
                //  这个一级没有, 使用第零个一级  判断二级的数据
                if (data.get(0).getChildren().size() > 0) {
                    // An out-of-range parentPosition falls back to the first category and its
                    // first child, or to "0" when it has none.
                    mCategoryId = data.get(0).getId();
                    mCategoryPId = data.get(0).getChildren().get(0).getId();
                    setViewHight(true);

                } else {
                    //  无二级

                    mCategoryId = data.get(0).getId();
                    setViewHight(false);
                    mCategoryPId = "0";
                }
            }
            // Every branch ends with exactly one product request for the chosen pair.
            initRecy(mCategoryId, mCategoryPId);
        }


    }

    /**
     * Recomputes the list height with the same formula as initHeight after the next layout pass,
     * so the measurement reflects whichever way the second tab row was just shown or hidden.
     */
    private void setViewHight(boolean isShowTwoTab) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                //        根据view的y坐标计算
                int recyclerViewTop = recyclerView.getTop();


                int searchLlBottom = llSearch.getBottom();
                int contentLLBottom = llContentRoot.getBottom();
                int rootLLTop = mLlRoot.getTop();
                recyclerViewHeight = contentLLBottom - searchLlBottom - (recyclerViewTop - rootLLTop);


                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                params.height = recyclerViewHeight;


                recyclerView.setLayoutParams(params);

            }
        });
    }

    //如果二级的长度小于数量,那么就让他为第一个位置.
    private void initTabSelect() {
        // Follows the same branch order as initShopSelectId, so the selected tabs and the
        // requested ids describe the same category pair.
        if (data != null) {
            //有一级
            if (data.size() >= parentPosition + 1 && !TextUtils.isEmpty(data.get(parentPosition).getId())) {
                //有二级
                if (data.get(parentPosition).getChildren().size() >= childPosition + 1 && !TextUtils.isEmpty(data.get(parentPosition).getChildren().get(childPosition).getId())) {
                    //更新二级 .


                    packRecordTabLayout.getTabAt(parentPosition).select();
                    mChildren = data.get(parentPosition).getChildren();

                    initTwoTabSelect(childPosition);


                } else {
                    //不存在.

                    if (data.get(parentPosition).getChildren().size() > 0) {
                        //证明有二级集合
                        packRecordTabLayout.getTabAt(parentPosition).select();
                        //获取零号
                        mChildren = data.get(0).getChildren();
                        // Rebuilds the second row from mChildren as it stands at this call and
                        // selects its first tab.
                        initTwoTabSelect(0);

                    } else if (data.get(parentPosition).getChildren().size() == 0) {
                        //证明没数量.隐藏二级tab

                        packRecordTabLayout.getTabAt(parentPosition).select();
                        // -1 tells initTwoTabSelect to hide the second row, because this parent
                        // has no children.
                        initTwoTabSelect(-1);

                    }

                }
            } else {
                //不存在  证明使用的是0号一级
                packRecordTabLayout.getTabAt(0).select();

                // initTwoTabSelect reads mChildren at the moment of the call, so the assignment
                // that follows only affects later reads.
                if (data.get(0).getChildren().size() > 0) {
                    initTwoTabSelect(0);
                    mChildren = data.get(0).getChildren();
                } else {
                    //为0的没有二级
                    initTwoTabSelect(-1);
                }

            }
        }

    }

    /**
     * True while no category popup is open. upAllCatePop clears it and the popup's dismiss
     * listener sets it again, so repeated taps cannot stack popups.
     */
    private boolean isShowPop = true;

    /**
     * selectPosition 二级的的position
     *
     * @param selectPosition
     */
    private void initTwoTabSelect(int selectPosition) {


        // -1 hides the row. Any index of 0 or more shows it and rebuilds the tabs from mChildren;
        // an empty mChildren leaves the previous tabs in place.
        if (selectPosition == -1) {
            //隐藏
            mLlTwoTab.setVisibility(View.GONE);
        } else if (selectPosition >= 0) {
            mLlTwoTab.setVisibility(View.VISIBLE);

            // removeAllTabs before re-adding keeps each rebuild from doubling the row.
            if (mChildren != null && mChildren.size() > 0) {
                //二级有集合
                if (mTabLayoutSecondary != null) mTabLayoutSecondary.removeAllTabs();
                for (int i = 0; i < mChildren.size(); i++) {
                    View twoView = View.inflate(mContext, R.layout.view_tab_two, null);
                    TextView title = twoView.findViewById(R.id.tv_name);
                    title.setText(mChildren.get(i).getName());
                    mTabLayoutSecondary.addTab(mTabLayoutSecondary.newTab().setCustomView(twoView));

                }
                // selectPosition must be below mChildren.size(), because getTabAt returns null
                // past the last tab.
                mTabLayoutSecondary.getTabAt(selectPosition).select();
            }


        }

    }

    /**
     * 改变样式
     *
     * @param tab
     * @param isSelect
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelect) {
        // Expects the custom view from view_tab. A tab without a custom view would fail on
        // findViewById.
        if (tab != null) {
            View customView = tab.getCustomView();
            ImageView icon = customView.findViewById(R.id.iv_icon);
            TextView tv = customView.findViewById(R.id.tv_title);
            icon.setVisibility(View.VISIBLE);

            if (isSelect) {
                // Only the title colour marks the selection; the icon stays visible in both
                // states.
                tv.setTextColor(getResources().getColor(R.color.theme_color));


            } else {
                tv.setTextColor(getResources().getColor(R.color.black_new));

            }


        }

    }

    /**
     * Second-level tabs show selection by swapping the name's background between a highlight shape
     * and plain white.
     */
    private void changeTwoTabStatus(TabLayout.Tab tab, boolean isSelect) {
        if (tab != null) {
            View customView = tab.getCustomView();

            TextView tv = customView.findViewById(R.id.tv_name);

            if (isSelect) {
                tv.setBackgroundResource(R.drawable.shop_list_item_type_select_shape);

            } else {
                tv.setBackgroundResource(R.color.white);

            }


        }
    }

    /**
     * Shows a notice dialog with two buttons. The listener receives "1" for the first button, and
     * any other value is handled as the second.
     */
    public void setDialog() {
        final HbuyDialog dialog = new HbuyDialog(getActivity(), "闪购须知", "我们秉承质优价低、放心满意的服务理念为您服务。我们所出售的商品均为正品行货，与您亲临商场选购的商品一样享受相同的质量保证...");
        dialog.setButtontext("不再提醒", "查看更多");
        dialog.setShowDismiss();
        dialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
            @Override
            public void OnitemClick(String position) {

                // Choosing the first button stores isupDialog false together with the current
                // version name under oldbanben, so a caller can compare versions before showing
                // the dialog again.
                if ("1".equals(position)) {
                    SharePreferenceUtil.setPrefBoolean(getActivity(), "isupDialog", false);
                    String version = AppUtils.getVersionName(getActivity());
                    SharePreferenceUtil.setPrefString(getActivity(), "oldbanben", version);
                    dialog.cancel();
                } else {
                    // The other button opens the introduction page and bumps MyApplication.index
                    // before closing the dialog.
                    Intent intent = new Intent(getActivity(), ProprietaryIntroduces.class);
                    intent.putExtra("title", "闪购介绍");
                    startActivity(intent);
                    MyApplication.index++;
                    dialog.cancel();

                }


            }
        });
        // Every dismissal, whichever button caused it, increments MyApplication.dismissIndex.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MyApplication.dismissIndex++;
            }
        });
        dialog.show();
    }

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.to_layout)
    LinearLayout toLayout;
    @BindView(R.id.look_all_goods)
    ImageView look_all_goods;

    /**
     * One handler covers six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_gouwucar_1, R.id.shop_iv_up, R.id.look_all_goods, R.id.et_search, R.id.to_layout, R.id.iv_up})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.iv_gouwucar_1:
                //跳转购物车界面.
                AppUtils.showActivity(getActivity(), SelfShoppingCarActivity.class);
                break;
            case R.id.shop_iv_up:
                // Puts row 0 at the very top of the list, then hides the button that triggered it.
                clearlyMove2Position(0);
                mShopIvUp.setVisibility(View.GONE);

                break;
            case R.id.to_layout:
                Intent introduceIntent = new Intent(getActivity(), ProprietaryIntroduces.class);
                introduceIntent.putExtra("title", "闪购介绍");
                startActivity(introduceIntent);

                break;
            case R.id.iv_up:
                upAllCatePop();

                break;
            case R.id.et_search:
                Intent intent = new Intent(getActivity(), ShopSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.look_all_goods:
                //移动到指定位置．
                new Handler().post(runnable);
                break;
        }

    }

    /**
     * Animates the outer scroll view down by firstPager's height, so the section below the first
     * pager reaches the top.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            scrollToPosition(0, firstPager.getHeight());
        }
    };

    /**
     * Offset 0 places row pos flush with the list's top edge.
     */
    private void clearlyMove2Position(int pos) {
        //第二个参数就是偏移量，偏移量大表示你想置顶的那个item距离父布局的顶部距离大，
        //值为0表示置顶。
        mLinearLayoutManager.scrollToPositionWithOffset(pos, 0);
        //设置这个属性false，表示item从定向后开始显示，true表示从定向前开始显示
        mLinearLayoutManager.setStackFromEnd(false);


    }

    /**
     * 全部类型的弹出框  来源于现有的数据层级
     */
    private AllCategoriesPop mAllCategoriesPop;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.tv_line)
    TextView mTvLine;
    @BindView(R.id.shop_iv_up)
    ImageView mShopIvUp;
    @BindView(R.id.tv_all_hint)
    TextView mTvAllHint;
    @BindView(R.id.view_hover)
    MyShopScrollView view_hover;
    @BindView(R.id.firstPager)
    LinearLayout firstPager;
    @BindView(R.id.iv_gouwucar_1)
    ImageView mIvGouwucar1;

    /**
     * Opens the all-categories popup: it scrolls the outer view to the tab block, rotates the
     * arrow 0 to 180 degrees in 100 ms and swaps the second tab row for a hint text.
     */
    private void upAllCatePop() {
        // Guarded by isShowPop, so a second tap before dismissal does nothing.
        if (isShowPop) {
            isShowPop = false;

            view_hover.post(new Runnable() {
                @Override
                public void run() {
                    view_hover.scrollTo(0, mLlRoot.getTop());
                }
            });
            // The arrow turns half a turn here, and the dismiss listener finishes the turn from
            // 180 to 360.
            ObjectAnimator move = ObjectAnimator.ofFloat(mIvUp, "rotation", 0f, 180f);
            move.setDuration(100);
            move.start();

            mTabLayoutSecondary.setVisibility(View.GONE);
            mTvLine.setVisibility(View.GONE);
            mTvAllHint.setVisibility(View.VISIBLE);


            //延迟显示 popwindow;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int count = mTabLayoutSecondary.getTabCount();
                    // The popup is built from mChildren and marks the currently selected
                    // second-level tab. Its height is the list height plus 48 dp; for example,
                    // 1600 px plus 48 dp at density 3 gives 1744 px.
                    mAllCategoriesPop = new AllCategoriesPop(mContext,
                            mIvUp,
                            mChildren, recyclerViewHeight + CommonUtil.dp2px(mContext, 48), mTabLayoutSecondary.getSelectedTabPosition());
                    mAllCategoriesPop.showAtLocation(mIvUp, 1000);
                    mAllCategoriesPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isShowPop = true;
                            // Dismissal restores the second tab row and line, hides the hint and
                            // re-enables the popup.
                            ObjectAnimator move = ObjectAnimator.ofFloat(mIvUp, "rotation", 180f, 360f);
                            move.setDuration(100);
                            move.start();
                            mTabLayoutSecondary.setVisibility(View.VISIBLE);
                            mTvLine.setVisibility(View.VISIBLE);
                            mTvAllHint.setVisibility(View.GONE);
                        }
                    });
                    mAllCategoriesPop.setOniItemClickListener(new AllCategoriesPop.OniItemClickListener() {
                        @Override
                        public void OniItemClick(int position) {
                            int twoTabSum = mTabLayoutSecondary.getTabCount();
                            if (mTabLayoutSecondary == null || twoTabSum < position) {
                                return;
                            }
                            // Selecting the tab fires the second-level listener, which resets to
                            // page 1 and reloads products for that child.
                            mTabLayoutSecondary.getTabAt(position).select();

                        }
                    });
                }
            }, 100);
        }
    }

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;
    /**
     * Shown or hidden by initTwoTabSelect depending on whether the current parent has children.
     */
    @BindView(R.id.ll_two_tab)
    LinearLayout mLlTwoTab;
    //列表的高度, 在显示和隐藏二级tab时重新计算
    private int recyclerViewHeight = 0;


    @BindView(R.id.shop_smartfresh)
    SmartRefreshLayout mShopSmartfresh;
    private LinearLayoutManager mLinearLayoutManager;
    private RequestManager instance;
    private ProductListAdapter mAdapter;
    private Gson gson;
    private Activity mContext;
    /**
     * Category tree from the last successful response. It is indexed by parentPosition, and each
     * entry's children by childPosition.
     */
    private List<ShopCategoryBodyDebug.DataBean> data = new ArrayList<>();
    /**
     * Children of the current first-level category. They feed both the second tab row and the
     * all-categories popup.
     */
    private List<ShopCategoryBodyDebug.DataBean.ChildrenBean> mChildren = new ArrayList<>();
    private ShopCategoryBodyDebug shopCategoryBodyDebug;
    //默认选中下标为0
    private int selectPosition = 0;


    @BindView(R.id.si_icon)
    SumeFitImage siIcon;


    //默认选中的一级下标
    private int parentPosition = 0;
    //子菜单的下标
    private int childPosition = 0;

    /**
     * Page numbers start at 1. Any change of category selection sets this back to 1.
     */
    private int CurrentPager = 1;
    /**
     * Last page reported by the server. It stays 0 until a product response arrives, which blocks
     * load-more.
     */
    private int AllPager = 0;

    /**
     * Backing list shared with the adapter. It is only mutated in initRecy, which notifies the
     * adapter afterwards.
     */
    private List<ProductListBean.DataBeanX.DataBean> mOrders = new ArrayList<>();
    /**
     * Starts true, so the first tab build keeps the default positions 0 and 0 instead of treating
     * the selection as a user change.
     */
    private boolean isRefresh = true;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mSearchView;
    /**
     * fixedFlag and resetFlag are kept mutually exclusive by setFlag, so each nested-scrolling
     * change is applied once per transition. For example, two onFix calls in a row only enable it
     * once.
     */
    private boolean fixedFlag = false;
    private boolean resetFlag = false;

    /**
     * Called by the scroll view when its header is pinned; the list then takes over scrolling.
     */
    @Override
    public void onFix() {
        enableNestedScrolling(recyclerView);
    }

    /**
     * Called when the header is released; scrolling goes back to the outer view.
     */
    @Override

    public void onReset() {
        disableNestedScrolling(recyclerView);
    }

    private void enableNestedScrolling(RecyclerView recyclerView) {
        if (recyclerView != null && !fixedFlag) {
            setFixedFlag();
            recyclerView.setNestedScrollingEnabled(true);
        }
    }

    private void disableNestedScrolling(RecyclerView recyclerView) {
        if (recyclerView != null && !resetFlag) {
            setResetFlag();
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    private void setFixedFlag() {
        this.setFlag(false);
    }

    private void setResetFlag() {
        this.setFlag(true);
    }

    /**
     * true records a reset and false records a fix, always clearing the opposite flag so the next
     * opposite transition is accepted.
     */
    private void setFlag(boolean resetFlag) {
        if (resetFlag) {
            this.resetFlag = true;
            this.fixedFlag = false;
        } else {
            this.fixedFlag = true;
            this.resetFlag = false;
        }
    }

    /**
     * 移动滚动条
     */
    public void scrollToPosition(int x, int y) {
        // Both scroll offsets animate together over 500 ms to the absolute target, through the
        // view's scrollX and scrollY setters.
        ObjectAnimator scrollX = ObjectAnimator.ofInt(view_hover, "scrollX", x);
        ObjectAnimator scrollY = ObjectAnimator.ofInt(view_hover, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(scrollX, scrollY);
        animatorSet.start();
    }
}

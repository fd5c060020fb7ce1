/*
 * Shows a two-level product category browser with a paged product list. initView binds and
 * configures the views, then initData fetches the category tree. initTab builds the primary tabs,
 * and initTabSelect restores the remembered parentPosition and childPosition. Every tab selection
 * flows through initShopSelectId into initRecy, which loads one page of products into mOrders.
 * Because selecting tabs in code fires the listeners again, several page-1 requests can be in
 * flight at once, and listGeneration keeps only the newest. isRefresh marks selections made by
 * code during loading or pull-to-refresh, so they keep the stored positions instead of overwriting
 * them.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.MyApplication;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.ProprietaryIntroduces;
import au.com.symevel.torvonex.abouthbuy.SecondaryPurchasingActivity;
import au.com.symevel.torvonex.adapter.ProductListAdapter;
import au.com.symevel.torvonex.contronller.dialogpopup.AllCategoriesPop;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductListBean;
import au.com.symevel.torvonex.contronller.network.responsebody.ShopCategoryBodyDebug;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.MyShopScrollView;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.proprietarymall.activity.SelfShoppingCarActivity;
import au.com.symevel.torvonex.proprietarymall.activity.ShopSearchActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives pin and unpin callbacks from MyShopScrollView and the pull-to-refresh and load-more
 * callbacks from SmartRefreshLayout.
 */
public class ShopActivity extends BaseActivity implements MyShopScrollView.OnFixHeadListener, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.view_hover)
    MyShopScrollView view_hover;
    @BindView(R.id.tabLayout_secondary)
    TabLayout mTabLayoutSecondary;
    @BindView(R.id.pack_record_tabLayout)
    TabLayout packRecordTabLayout;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title_tab)
    LinearLayout llSearch;
    @BindView(2131298661)
    EditText mSearchView;
    @BindView(2131297595)
    ImageView ivNotice;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(2131297601)
    ImageView ivPaotui;
    @BindView(R.id.iv_gouwucar_1)
    ImageView mIvGouwucar1;
    @BindView(R.id.shop_smartfresh)
    SmartRefreshLayout mShopSmartfresh;
    @BindView(R.id.ll_two_tab)
    LinearLayout mLlTwoTab;
    @BindView(R.id.tv_line)
    TextView mTvLine;
    @BindView(R.id.tv_all_hint)
    TextView mTvAllHint;
    @BindView(R.id.firstPager)
    LinearLayout firstPager;
    @BindView(R.id.look_all_goods)
    ImageView look_all_goods;
    @BindView(R.id.shop_iv_up)
    ImageView mShopIvUp;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;
    /**
     * Shared request manager from RequestManager.getInstance; it serves both the category request
     * and the product requests.
     */
    private RequestManager instance;
    private Gson gson;
    private Activity mContext;
    private ShopCategoryBodyDebug shopCategoryBodyDebug;
    /**
     * Primary categories from the last successful category response; the tab listeners index into
     * it by tab position.
     */
    private List<ShopCategoryBodyDebug.DataBean> data = new ArrayList<>();
    /**
     * Secondary categories of the selected primary category; initTwoTabSelect builds the secondary
     * tabs from it, and the all-categories popup receives it.
     */
    private List<ShopCategoryBodyDebug.DataBean.ChildrenBean> mChildren = new ArrayList<>();
    /**
     * True while the all-categories popup is closed; it blocks a second popup until the dismiss
     * listener sets it back.
     */
    private boolean isShowPop = true;
    //选中的一级目录
    private int parentPosition = 0;
    //选中的二级目录
    private int childPosition = 0;
    /**
     * 1-based page number for the next product request; every tab selection and every
     * pull-to-refresh resets it to 1.
     */
    private int CurrentPager = 1;
    /**
     * last_page from the most recent accepted product response; load-more stops once CurrentPager
     * reaches it.
     */
    private int AllPager = 0;
    //当前页1请求的序号，旧请求的回调据此丢弃
    private int listGeneration = 0;
    private List<ProductListBean.DataBeanX.DataBean> mOrders = new ArrayList<>();
    private ProductListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True at startup and after pull-to-refresh, until the latest product request answers; while
     * it is true, the tab listeners keep the stored positions instead of taking the tapped ones.
     */
    private boolean isRefresh = true;
    private AllCategoriesPop mAllCategoriesPop;
    //上下滑动是的临时scrollY
    private int scrollY;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before anything reads the bound view fields, which initView() uses at once.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        gson = new Gson();
        mContext = this;

        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop;
    }

    private void initData() {
        if (NetstatueUtils.hasAvailableNet(mContext)) {
            String url;// 分类接口
            // A non-empty login token selects the "mall/" endpoint, otherwise the "common.mall/"
            // one; initRecy picks its prefix the same way.
            if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                url = "mall/get_category";
            } else {
                url = "common.mall/get_category";
            }
            instance.requestAsyn(url, 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    //接口请求成功
                    int status = 0;
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // Only status 1 is handled; any other status, an empty body or a
                            // JSONException leaves the current tabs as they are without a message.
                            status = new JSONObject(result).optInt("status");
                            if (1 == status) {
                                shopCategoryBodyDebug = gson.fromJson(result, ShopCategoryBodyDebug.class);
                                data = shopCategoryBodyDebug.getData();
                                // An empty or null category list builds no tabs and requests no
                                // products.
                                if (data != null && data.size() > 0) {
                                    initTab(data);
                                    // initTab has already triggered requests through the tab
                                    // listeners; this call issues one more page-1 request, which
                                    // becomes the newest generation, so only its response is kept.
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
                    //请求失败
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * 一级目录
     *
     * @param data
     */
    private void initTab(List<ShopCategoryBodyDebug.DataBean> data) {
        if (packRecordTabLayout != null) {
            // Clears the old tabs so that a refresh does not append a second set.
            packRecordTabLayout.removeAllTabs();
        }
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(mContext, R.layout.view_tab, null);
            TextView ivIcon = view.findViewById(R.id.tv_title);
            ivIcon.setText(data.get(i).getName());
            //这里展示的是一级分类的图片
            ImageView ivTitle = view.findViewById(R.id.iv_icon);
            String tag_img = data.get(i).getTag_img();
            if (!TextUtils.isEmpty(tag_img)) {
                // A failed image load shows the launcher icon; a tab with an empty image URL keeps
                // whatever the layout shows.
                Glide.with(mContext).load(tag_img).error(R.mipmap.ic_launcher).into(ivTitle);
            }
            // TabLayout selects the first tab added to an empty layout, so the primary listener
            // already runs here with position 0.
            packRecordTabLayout.addTab(packRecordTabLayout.newTab().setCustomView(view));
        }

        // Runs after every tab exists, so getTabAt(parentPosition) finds a tab for any in-range
        // position.
        initTabSelect();
    }

    /**
     * 请求列表
     *
     * @param categoryId 一级id
     * @param categoryPid 二级id
     */
    private void initRecy(String categoryId, String categoryPid) {
        if (NetstatueUtils.hasAvailableNet(mContext)) {
            instance.showDialog(false);
            String urlPrice = "";
            if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                urlPrice = "mall/get_all/";
            } else {
                urlPrice = "common.mall/get_all/";
            }
            // For example, a logged-in user on page 2 with ids 5 and 12 requests
            // "mall/get_all/0?p=2&category_id=5&category_pid=12".
            String url = urlPrice + "0?p=" + CurrentPager + "&category_id=" + categoryId + "&category_pid=" + categoryPid;
            // Only a page-1 request starts a new generation; load-more pages reuse it, so they are
            // accepted until a newer page-1 request begins.
            if (CurrentPager == 1) {
                listGeneration++;
            }
            // Captured now, because listGeneration and CurrentPager may change before the response
            // arrives.
            final int requestGeneration = listGeneration;
            final int requestPage = CurrentPager;

            instance.requestAsyn(url, 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // A response to an older generation is dropped and leaves isRefresh unchanged.
                    if (requestGeneration != listGeneration) {
                        return;
                    }
                    // Cleared on any response to the latest request, even one with a bad status. From then
                    // on, tab taps count as manual choices.
                    isRefresh = false;
                    //接口请求成功
                    int status = 0;
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            status = new JSONObject(result).optInt("status");
                            if (1 == status) {
                                ProductListBean productListBean = gson.fromJson(result, ProductListBean.class);
                                List<ProductListBean.DataBeanX.DataBean> data = productListBean.getData().getData();
                                if (data != null) {
                                    //获取成功刷新列表
                                    if (requestPage == 1) {
                                        mOrders.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mOrders.addAll(data);
                                    mAdapter.notifyDataSetChanged();
                                    // last_page is parsed from a string and updated only when the
                                    // data list is non-null.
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
                    // The same staleness rule as on success: only the newest generation shows its
                    // error.
                    if (requestGeneration != listGeneration) {
                        return;
                    }
                    isRefresh = false;
                    //请求失败
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        CurrentPager = 1;
        // With isRefresh true, the tab callbacks fired by the rebuilt tabs restore the previous
        // selection instead of resetting it.
        isRefresh = true;
        initData();
        // Closes the refresh indicator after a fixed 2000 ms, whether or not the requests have
        // finished.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, with CurrentPager 2 and AllPager 3, this requests page 3; at 3 of 3 the
        // indicator closes at once.
        if (CurrentPager < AllPager) {
            CurrentPager++;
            // Recomputes the category ids from the stored positions; page > 1 keeps the current
            // generation.
            initShopSelectId();
            refreshLayout.finishLoadmore(2000);
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    private void initView() {
        //首页剪切标题栏高度
        int height = ScreenUtils.getScreenHeightdp(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) firstPager.getLayoutParams();
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                height - 60, getResources().getDisplayMetrics());
        firstPager.setLayoutParams(lp);
        //购物车移动控件
        ViewCustomHW.moveViewToulistence(mIvGouwucar1, 101);
        //吸顶监听
        view_hover.setFixHeadListener(this);
        //recyclerview布局管理
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        //垂直布局
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //刷新和加载更多
        mShopSmartfresh.setEnableRefresh(true);
        mShopSmartfresh.setEnableLoadmore(true);
        mShopSmartfresh.setOnRefreshListener(this);
        mShopSmartfresh.setOnLoadmoreListener(this);
        //列表适配器
        ArrayList<ProductListBean.DataBeanX.DataBean> orders = new ArrayList<>();
        // mOrders and the adapter get the same list instance, so initRecy changes it in place and
        // only needs to call notifyDataSetChanged.
        mOrders = orders;
        mAdapter = new ProductListAdapter(orders, mContext);

        packRecordTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CurrentPager = 1;//切换分类时默认展示第一页
                int tabPosition = tab.getPosition();
                // Skipped while data is empty, because no categories have arrived yet.
                if (data.size() != 0) {
                    mChildren = data.get(tab.getPosition()).getChildren();

                }
                changeTabStatus(tab, true);
                //如果当前Tab位置和上次选中的不一样，并且不是进页面默认的选中switch自动选中的Tab
                if (tabPosition != parentPosition && !isRefresh) {
                    parentPosition = tabPosition;
                    childPosition = 0;
                }
                //当前是手动切换Tab之后去更新选中Tab
                if (!isRefresh)
                    initTabSelect();
                mShopIvUp.setVisibility(View.GONE);
                // Requests page 1 for the selected categories; the rebuilt secondary tabs may fire
                // further requests, and listGeneration keeps only the last.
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

        // Also fires when initTwoTabSelect rebuilds or selects tabs, not only on user taps.
        mTabLayoutSecondary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CurrentPager = 1;//切换分类时默认展示第一页
                changeTwoTabStatus(tab, true);
                int tabPosition = tab.getPosition();
                //如果当前Tab位置和上次选中的不一样，并且不是进页面默认的选中switch自动选中的Tab
                if (tabPosition != childPosition && !isRefresh) {
                    childPosition = tabPosition;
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

        //设置recyclerview的高度并绑定适配器
        initHeight();

        // Sets the "isupDialog" flag whenever the stored "oldbanben" differs from the running
        // version; setDialog's "1" branch stores the current version and clears the flag.
        String versionName = AppUtils.getVersionName(this);
        String versionname_ = SharePreferenceUtil.getPrefString(this, "oldbanben", "");
        if (!versionname_.equals(versionName)) {
            SharePreferenceUtil.setPrefBoolean(this, "isupDialog", true);
        }

    }

    private void toScroll() {
        // For example, with firstPager 1000 px tall, a resting scrollY of 300 snaps to 0 and 700
        // snaps to 1000; 0, exactly 500 and 1000 or more stay put.
        if (scrollY < (firstPager.getHeight() / 2) && scrollY > 0) {
            scrollToPosition(0, 0, 350);
        } else if (scrollY > (firstPager.getHeight() / 2) && scrollY < firstPager.getHeight()) {
            scrollToPosition(0, firstPager.getHeight(), 350);
        }
    }

    /**
     * 上下滑动监听
     *
     * @param v
     */
    public void detectScrollX(final View v) {
        // Polls every 100 ms on the calling thread's looper and calls toScroll once two readings
        // in a row match, meaning the scroll has stopped.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (v.getScrollY() != scrollY) {
                    scrollY = v.getScrollY();
                    detectScrollX(v);
                } else {
                    toScroll();
                    Log.e("ScrollOnTouchListener", "scrollY = " + scrollY);
                    // STOP
                }
            }
        }, 100);
    }

    private int recyclerViewHeight = 0;

    /**
     * Sizes the list so that it fills the content area below the search bar, then attaches the
     * layout manager, the adapter and the back-to-top listener.
     */
    private void initHeight() {//修复recycle高度
        // Posted so that the view bounds below are read after layout, when they are no longer
        // zero.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int recycleTop = recyclerView.getTop();
                int searchBottom = llSearch.getBottom();
                int llcontentBottom = llContentRoot.getBottom();
                int llRootTop = mLlRoot.getTop();

                // For example, content bottom 2000, search bottom 200, list top 300 and root top
                // 100 give 2000 − 200 − (300 − 100) = 1600 px.
                recyclerViewHeight = llcontentBottom - searchBottom - (recycleTop - llRootTop);

                //初始化默认高度
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                lp.height = recyclerViewHeight;
                recyclerView.setLayoutParams(lp);
            }
        });
        // The layout manager and adapter are attached at once; only the height waits for layout.
        recyclerView.setLayoutManager(mLinearLayoutManager);
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        //滑动监听，实现页面回滚至顶部效果
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = 0;
                int firstVisibleItem = 0;
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                mLinearLayoutManager.getChildCount();

                // Shows the back-to-top button once the first visible item is past index 0; this
                // runs only when the scroll state changes.
                if (mOrders != null && lastVisibleItem < mOrders.size() && firstVisibleItem > 0) {
                    mShopIvUp.setVisibility(View.VISIBLE);
                } else {
                    mShopIvUp.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 闪购须知弹框
     */
    public void setDialog() {

        // A "1" from the dialog stores the current version and clears "isupDialog"; any other
        // message opens the introduction page.
        final HbuyDialog dialog = new HbuyDialog(ShopActivity.this, "闪购须知", "我们秉承质优价低、放心满意的服务理念为您服务。我们所出售的商品均为正品行货，与您亲临商场选购的商品一样享受相同的质量保证...");
        dialog.setButtontext("不再提醒", "查看更多");
        dialog.setShowDismiss();
        dialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
            @Override
            public void OnitemClick(String meg) {
                if ("1".equals(meg)) {
                    SharePreferenceUtil.setPrefBoolean(ShopActivity.this, "isupDialog", false);
                    String versionName = AppUtils.getVersionName(ShopActivity.this);
                    SharePreferenceUtil.setPrefString(ShopActivity.this, "oldbanben", versionName);
                    dialog.cancel();
                } else {
                    Intent intent = new Intent(ShopActivity.this, ProprietaryIntroduces.class);
                    intent.putExtra("title", "闪购介绍");
                    startActivity(intent);
                    MyApplication.index++;
                    dialog.cancel();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //弹框取消的时候执行
                MyApplication.dismissIndex++;
            }
        });
        dialog.show();

    }

    /**
     * Resolves the primary id and secondary id for the stored positions and requests the current
     * page; out-of-range positions fall back to the first category or its first child.
     */
    private void initShopSelectId() {
        //两级id
        String pid = "";
        String cid = "";
        // With no categories, no request is made.
        if (data!=null && data.size() > 0) {
            //先设置默认第一层与第二层
            pid = data.get(0).getId();
            if (data.get(0).getChildren().size() > 0) {
                cid = data.get(0).getChildren().get(0).getId();
            }
            //手动点击选择数据
            if (data.size() >= parentPosition + 1 && !TextUtils.isEmpty(data.get(parentPosition).getId())) {//存在一级id
                if (data.get(parentPosition).getChildren().size() >= childPosition + 1 && !TextUtils.isEmpty(data.get(parentPosition).getChildren().get(childPosition).getId())) {//存在二级id
                    pid = data.get(parentPosition).getId();
                    cid = data.get(parentPosition).getChildren().get(childPosition).getId();
                    setViewHight(true);
                } else {//不存在二级id
                    if (data.get(parentPosition).getChildren().size() > 0) {
                        pid = data.get(parentPosition).getId();
                        cid = data.get(parentPosition).getChildren().get(0).getId();
                        setViewHight(true);
                    } else if (data.get(parentPosition).getChildren().size() == 0) {
                        pid = data.get(parentPosition).getId();
                        // "0" is sent as category_pid when the primary category has no children.
                        cid = "0";
                        setViewHight(false);
                    }
                }
            } else {
                if (data.get(0).getChildren().size() > 0) {
                    pid = data.get(0).getId();
                    cid = data.get(0).getChildren().get(0).getId();
                    setViewHight(true);
                } else {
                    pid = data.get(0).getId();
                    cid = "0";
                    setViewHight(false);
                }
            }
            initRecy(pid, cid);
        }
    }

    /**
     * Recomputes the list height after the next layout pass, using the same formula as initHeight.
     */
    private void setViewHight(boolean flagId) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int recycleTop = recyclerView.getTop();
                int searchBottom = llSearch.getBottom();
                int llcontentBottom = llContentRoot.getBottom();
                int llRootTop = mLlRoot.getTop();


                recyclerViewHeight = llcontentBottom - searchBottom - (recycleTop - llRootTop);
                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                lps.height = recyclerViewHeight;
                recyclerView.setLayoutParams(lps);
            }
        });
    }

    /**
     * Selects the primary tab for parentPosition and rebuilds the secondary tabs, showing the
     * secondary row only when the category has children.
     */
    private void initTabSelect() {//默认tab选择
        if (data != null) {
            if (data.size() >= parentPosition + 1 && !TextUtils.isEmpty(data.get(parentPosition).getId())) {//存在一级id
                if (data.get(parentPosition).getChildren().size() >= childPosition+1 && !TextUtils.isEmpty(data.get(parentPosition).getChildren().get(childPosition).getId())) {//存在二级id
                    //初始化两级数据
                    packRecordTabLayout.getTabAt(parentPosition).select();
                    mChildren = data.get(parentPosition).getChildren();
                    initTwoTabSelect(childPosition);
                } else {//不存在二级id
                    if (data.get(parentPosition).getChildren().size() > 0) {//有子集目录
                        //初始化二级第一位重要
                        packRecordTabLayout.getTabAt(parentPosition).select();
                        mChildren = data.get(parentPosition).getChildren();
                        initTwoTabSelect(0);
                    } else if (data.get(parentPosition).getChildren().size() == 0) {
                        //初始化二级重要
                        packRecordTabLayout.getTabAt(parentPosition).select();
                        // -1 hides the whole secondary row.
                        initTwoTabSelect(-1);
                    }
                }
            } else {//不存在一级tab,默认第一位数据Tab
                packRecordTabLayout.getTabAt(0).select();
                if (data.get(0).getChildren().size() > 0) {//有子集目录
                    //初始化二级第一位重要
                    initTwoTabSelect(0);
                    mChildren = data.get(0).getChildren();
                } else {
                    //初始化二级重要
                    initTwoTabSelect(-1);
                }
            }
        }
    }

    /**
     * -1 hides the secondary row; any index ≥ 0 shows it and rebuilds its tabs from mChildren,
     * then selects that index, which must be less than mChildren.size().
     */
    private void initTwoTabSelect(int position) {
        if (position == -1) {
            mLlTwoTab.setVisibility(View.GONE);
        } else if (position >= 0) {
            mLlTwoTab.setVisibility(View.VISIBLE);
            //下面的内容重要
            if (mChildren != null && mChildren.size() > 0) {
                if (mTabLayoutSecondary != null) {
                    // After removeAllTabs, the first added tab is selected automatically, firing
                    // the secondary listener; the select below fires it again when the position is
                    // not 0.
                    mTabLayoutSecondary.removeAllTabs();
                }
                for (int i = 0; i < mChildren.size(); i++) {
                    View view = View.inflate(mContext, R.layout.view_tab_two, null);
                    TextView ivIcon = view.findViewById(R.id.tv_name);
                    ivIcon.setText(mChildren.get(i).getName());
                    mTabLayoutSecondary.addTab(mTabLayoutSecondary.newTab().setCustomView(view));
                }
                //选中指定位置的Tab

                mTabLayoutSecondary.getTabAt(position).select();
            }
        }
    }

    /**
     * The icon is made visible for both states; only the title colour shows whether the tab is
     * selected.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean flag) {
        if (tab != null) {
            View customView = tab.getCustomView();
            ImageView byId = customView.findViewById(R.id.iv_icon);
            TextView tvTitle = customView.findViewById(R.id.tv_title);
            byId.setVisibility(View.VISIBLE);
            if (flag)
                tvTitle.setTextColor(getResources().getColor(R.color.theme_color));
            else
                tvTitle.setTextColor(getResources().getColor(R.color.black_new));
        }
    }

    /**
     * Marks the selected secondary tab with the selection shape and resets the others to a white
     * background.
     */
    private void changeTwoTabStatus(TabLayout.Tab tab, boolean flag) {
        if (tab != null) {
            View customView = tab.getCustomView();
            TextView tvTitle = customView.findViewById(R.id.tv_name);
            if (flag) {
                //动态更新TabBackGround
                tvTitle.setBackgroundResource(R.drawable.shop_list_item_type_select_shape);
            } else {
                tvTitle.setBackgroundResource(R.color.white);
            }
        }
    }

    @OnClick({com.jess.arms.R.id.iv_back, R.id.iv_notice, R.id.iv_gouwucar_1, R.id.iv_up, R.id.look_all_goods, 2131298661, R.id.iv_paotui, R.id.shop_iv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.iv_gouwucar_1:
                // The cart needs a login token; without one, the login dialog is shown instead.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                } else {
                    AppUtils.showActivity(mContext, SelfShoppingCarActivity.class);
                }
                break;
            case R.id.iv_notice://闪购详情
                Intent orderIntent = new Intent(mContext, ProprietaryIntroduces.class);
                orderIntent.putExtra("title", "闪购介绍");
                startActivity(orderIntent);
                break;
            case R.id.iv_paotui://跑腿代购
                startActivity(new Intent(this, SecondaryPurchasingActivity.class));
                break;
            case R.id.iv_up:
                upAllCatePop();
                break;
            case R.id.look_all_goods://查看全部商品
                // Scrolls the outer view past firstPager in 500 ms, so the tabs and the list reach
                // the top.
                new Handler().post(runnable);
                break;
            case 2131298661:
                startActivity(new Intent(mContext, ShopSearchActivity.class));
                break;
            case R.id.shop_iv_up:
                clearlyMove2Position(0);
                mShopIvUp.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Jumps with no animation so that the item at index sits at the top edge, filling the list
     * from the top.
     */
    private void clearlyMove2Position(int index) {
        mLinearLayoutManager.scrollToPositionWithOffset(index, 0);
        mLinearLayoutManager.setStackFromEnd(false);
    }

    private void upAllCatePop() {
        // Ignored while a popup is already open; the dismiss listener re-arms it.
        if (isShowPop) {
            isShowPop = false;
            view_hover.post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls the outer view so that the category area sits at the top before the
                    // popup opens beneath it.
                    scrollToPosition(0, mLlRoot.getTop(), 100);
                }
            });

            ObjectAnimator roomIvAnimator = ObjectAnimator.ofFloat(mIvUp, "rotation", 0, 180);
            roomIvAnimator.setDuration(100);
            roomIvAnimator.start();
            mTabLayoutSecondary.setVisibility(View.GONE);
            mTvLine.setVisibility(View.GONE);
            mTvAllHint.setVisibility(View.VISIBLE);
            // Waits 100 ms, the same as the scroll and rotation time, then builds the popup from
            // the current mChildren, list height and selected secondary tab.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //弹出全部分类pop
                    mAllCategoriesPop = new AllCategoriesPop(mContext, mIvUp, mChildren, recyclerViewHeight
                            , mTabLayoutSecondary.getSelectedTabPosition());
                    mAllCategoriesPop.showAtLocation(mIvUp, 1000);
                    mAllCategoriesPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores the arrow, the secondary tabs and the divider, and allows
                            // the popup to open again.
                            isShowPop = true;
                            ObjectAnimator roomIvAnimator = ObjectAnimator.ofFloat(mIvUp, "rotation", 180, 360);
                            roomIvAnimator.setDuration(100);
                            roomIvAnimator.start();
                            mTabLayoutSecondary.setVisibility(View.VISIBLE);
                            mTvLine.setVisibility(View.VISIBLE);
                            mTvAllHint.setVisibility(View.GONE);
                        }
                    });
                    mAllCategoriesPop.setOniItemClickListener(new AllCategoriesPop.OniItemClickListener() {
                        @Override
                        public void OniItemClick(int position) {
                            int tabCount = mTabLayoutSecondary.getTabCount();
                            if (mTabLayoutSecondary != null) {
                                if (tabCount >= position) {
                                    // Selecting the tab fires the secondary listener, which stores
                                    // the index and requests page 1.
                                    mTabLayoutSecondary.getTabAt(position).select();
                                }
                            }
                        }
                    });
                }
            }, 100);

        }
    }

    @Override
    public void onFix() {
        // The header is pinned, so the list now scrolls itself.
        enableNestedScrolling(recyclerView);
    }

    @Override
    public void onReset() {
        disableNestedScrolling(recyclerView);
    }

    /**
     * Each flag records which toggle ran last, so repeated onFix or onReset calls do nothing until
     * the other one runs.
     */
    private boolean fixedFlag = false;
    private boolean resetFlag = false;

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
        setFlag(false);
    }

    private void setResetFlag() {
        setFlag(true);
    }

    /**
     * true records a reset (fixedFlag false); false records a fix (resetFlag false).
     */
    private void setFlag(boolean flag) {
        if (flag) {
            resetFlag = true;
            fixedFlag = false;
        } else {
            resetFlag = false;
            fixedFlag = true;
        }
    }

    /**
     * 平滑滚动
     */
    public void scrollToPosition(int xStart, int yStart, int time) {

        //移动到指定位置
        ObjectAnimator anim1 = ObjectAnimator.ofInt(view_hover, "scrollX", xStart);
        // With a single value, each animator runs from the current offset to the given one; both
        // run together for time ms.
        ObjectAnimator anim2 = ObjectAnimator.ofInt(view_hover, "scrollY", yStart);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(time);
        set.playTogether(anim1, anim2);
        set.start();
    }

    /**
     * Scrolls the outer view to the bottom edge of firstPager.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            scrollToPosition(0, firstPager.getHeight(), 500);
        }
    };
}

/*
 * Shows a paged list of packages fetched from the server for the list type given by the "type"
 * extra, where 0 shows the user's own packages with editing controls and 1 shows a read-only view.
 * initView(Bundle) binds views, creates the adapter and sets up listeners, and everything else
 * depends on that having run first. requestData loads the page held in the shared pageNum field.
 * Pull-to-refresh resets pageNum to 1, while the adapter's load-more advances it. getUserMessage
 * fetches a packing count that decides whether the bottom bar shows, and onActivityResult reruns
 * both requests when a child screen returns RESULT_OK.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.SecondaryPurchasingActivity;
import au.com.symevel.torvonex.adapter.ParcelsToHbuyAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.MeBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.model.PackageList;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvonex.app.basebean.BaseListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ParcelsToHbuyPkgActivity extends BaseViewActivity {

    @BindView(com.jess.arms.R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_chat)
    RelativeLayout mIvChat;
    @BindView(R.id.title_tab)
    RelativeLayout mTitleTab;
    @BindView(R.id.list_view)
    RecyclerView mListView;
    @BindView(R.id.rl_root)
    RelativeLayout mRl_root;
    @BindView(R.id.tv_to_dabao)
    ImageView mTvToDabao;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_pkg_num)
    TextView mTvPkgNum;
    /***聊天消息小红点**/
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    @BindView(R.id.iv_add_pkgs)
    ImageView ivAddPkgs;
    @BindView(R.id.iv_paotui_small)
    ImageView ivPaotuiSmall;
    @BindView(R.id.rl_paotui)
    RelativeLayout rlPaotui;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private Unbinder bind;
    /**
     * Request helper used only by getUserMessage; it is created in initView(Bundle) before any
     * request runs.
     */
    private RequestManager instance;
    /**
     * List type from the intent: 1 means read-only (the default) and 0 means the user's own
     * packages. It is also sent with every page request.
     */
    private int mType;
    /**
     * True only for type 1, so getUserMessage skips the count request there.
     */
    private boolean mIsland = false;

    private ParcelsToHbuyAdapter parcelsToHbuyAdapter;
    /**
     * Request code for AddPkgActivity; a RESULT_OK answer triggers a reload in onActivityResult.
     */
    private final int FROM_ADD_PKG = 0x0001;
    /**
     * Set in onDestroy; the async user-info callback checks it before touching views that unbind
     * has nulled.
     */
    private boolean isDestroy = false;

    /**
     * Request code for NewStartPackingActivity, handled the same way as FROM_ADD_PKG.
     */
    private final int FROM_START_PKG = 0x0002;

    /**
     * Wires the refresh, list, item-click and load-more listeners, then shows or hides the
     * controls by mType. It must run after ButterKnife binding because it reads the bound views.
     */
    private void initView() {

        ImmersionBar.with(this)
                .titleBar(mTitleTab)
                .init();

        ViewCustomHW.moveViewToulistence(ivAddPkgs, 101);
        ivPaotuiSmall.setOnClickListener( view->{
            startActivity(new Intent(ParcelsToHbuyPkgActivity.this, SecondaryPurchasingActivity.class));
        });

        // Resetting pageNum to 1 makes onSuccess replace the list rather than append. The spinner
        // is closed after 500 ms without waiting for the request.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                initData();
                smartRefreshLayout.finishRefresh(500, true);
            }
        });

        // Paging is driven by the adapter's load-more module, not by the refresh layout.
        smartRefreshLayout.setEnableLoadmore(false);

        LinearLayoutManager lineServerListLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        // A plain manager, so the list scrolls normally.
        mListView.setLayoutManager(new LinearLayoutManager(this));

        mListView.setAdapter(parcelsToHbuyAdapter = new ParcelsToHbuyAdapter());
        parcelsToHbuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PackageList packageList = parcelsToHbuyAdapter.getItem(position);
                // Items flagged isJump()==1 open order payment with the order id as "key1". All
                // others open package details under request code 6, which onActivityResult treats
                // as a reason to reload.
                if (packageList.isJump()==1){
                    Intent intent = new Intent(ParcelsToHbuyPkgActivity.this, WaitOrderPayNewActivity.class);
                    intent.putExtra("key1",packageList.getOrderId());
                    startActivity(intent);

                }else {
                    Intent intent = new Intent(ParcelsToHbuyPkgActivity.this, PkgDetailsActivity.class);
                    intent.putExtra("id", packageList.getPackageId());
                    intent.putExtra("status", packageList.getPackageStatue());
                    intent.putExtra("openPay",packageList.getOpenPay()+"");
                    intent.putExtra("mailno",packageList.getMailNo());
                    startActivityForResult(intent, 6);
                }
            }
        });
        //设置加载更多监听
        parcelsToHbuyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request; onError steps it back if this page
                // fails.
                ++pageNum;
                initData();
            }
        });

        // Type 1 hides the add, bottom and paotui controls and marks the screen read-only. Any
        // value other than 0 or 1 keeps the layout's visibility and leaves mIsland false.
        if (mType == 1) {
            ivAddPkgs.setVisibility(View.GONE);//查看包裹（暂无包裹添加权限）
            mLlBottom.setVisibility(View.GONE);
            rlPaotui.setVisibility(View.GONE);
            mIsland = true;
        } else if (mType == 0) {
            mIsland = false;
            rlPaotui.setVisibility(View.VISIBLE);
            ivAddPkgs.setVisibility(View.VISIBLE);

            mLlBottom.setVisibility(View.VISIBLE);

        }

        // 启动动画
        AnimationUtil.tada(mIvChat).start();
        //更新为红点消息
        AppUtils.initNewMessage(mTvMessage);
    }

    /**
     * Refreshes the message dot every time the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //更新为红点消息
        AppUtils.initNewMessage(mTvMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the two add/pack screens or from details (code 6) reloads page 1 and
        // the packing count.
        if (resultCode == RESULT_OK) {
            if (requestCode == FROM_ADD_PKG
                    || requestCode == FROM_START_PKG
                    || requestCode == 6) {
                pageNum = 1;
                requestData();
                getUserMessage();

            }
        }
    }

    /**
     * 请求用户信息
     */
    private void getUserMessage() {
        // Runs only for type 0 and only with a network, otherwise it shows a toast. The JSON is
        // parsed into MeBean and handled only when the status is 1 with non-null data. For
        // example, a packing count of 3 shows "3" with the bottom bar visible, while 0 hides the
        // bar.
        if (!mIsland) {
            // 判断网络状态
            if (NetstatueUtils.hasAvailableNet(this)) {
                instance.showDialog(false);
                instance.requestAsyn("user/homecenter", 3, null, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            MeBean userModel = gson.fromJson(result, MeBean.class);
                            if (1 == userModel.getStatus()) {
                                MeBean.DataBean data = userModel.getData();
                                if (data != null) {
                                    // Stops here if the activity was destroyed while the request
                                    // was in flight.
                                    if (ParcelsToHbuyPkgActivity.this.isDestroy) {
                                        return;
                                    }
                                    String pkgNum = Integer.toString(data.getPacking());
                                    mTvPkgNum.setText(pkgNum);
                                    if (data.getPacking() > 0) {
                                        mLlBottom.setVisibility(View.VISIBLE);
                                    } else {
                                        mLlBottom.setVisibility(View.GONE);
                                    }
                                }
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
    }

    /**
     * No-argument loader shared by refresh and load-more; it simply loads the current pageNum.
     */
    private void initData() {
        requestData();
    }

    /**
     * One-based page index shared by refresh, load-more, activity results and the response
     * callbacks.
     */
    private int pageNum = 1;

    /**
     * Returns early with a toast when offline. Otherwise it requests page pageNum for mType on an
     * IO thread and delivers the result on the main thread, bound to the activity lifecycle.
     */
    private void requestData() {
        if (!NetstatueUtils.hasAvailableNet(this)) {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .getPageStatusList(14
                        , pageNum
                        , null
                        , null
                        , mType
                        , 10

                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<PackageList>>(this) {

                    @Override
                    protected void onSuccess(BaseListResponse<PackageList> result) {
                        // A null result leaves both the list and the load-more state unchanged.
                        if (result.getResult() == null) {
                        } else {
                            // Page 1 replaces the adapter data and later pages are appended.
                            if (pageNum == 1) {
                                parcelsToHbuyAdapter.setNewInstance(result.getResult().getList());
                            } else {
                                parcelsToHbuyAdapter.addData(result.getResult().getList());
                            }
                            // Passes true once pageNum reaches allPage. For example, with allPage
                            // 3, page 2 passes false and page 3 passes true.
                            ArmsUtils.adapterLoadMoreEnd(parcelsToHbuyAdapter, result.getResult().getAllPage() > pageNum ? false : true);
                        }
                    }

                    // A failed first page leaves pageNum at 1 and the list as it was.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed later page is retried from the same page number.
                        if (pageNum > 1) {
                            pageNum--;
                            parcelsToHbuyAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Unbinding nulls the view fields, so isDestroy is set to keep late callbacks away from them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        isDestroy = true;
    }

    @OnClick({com.jess.arms.R.id.iv_back, R.id.iv_add_pkgs, R.id.iv_chat, R.id.tv_to_dabao})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case com.jess.arms.R.id.iv_back:
                this.finish();
                break;
            // Opens the add screen with index 1 under FROM_ADD_PKG, so a successful return reloads
            // the list.
            case R.id.iv_add_pkgs:
                Intent intent = new Intent(ParcelsToHbuyPkgActivity.this, AddPkgActivity.class);
                intent.putExtra("index", 1);
                startActivityForResult(intent, FROM_ADD_PKG);
                break;
            case R.id.iv_chat:

                AppUtils.goChat(this);
                break;
            // Started for a result so that packing changes refresh the list and the count.
            case R.id.tv_to_dabao:
                startActivityForResult(new Intent(this, NewStartPackingActivity.class),FROM_START_PKG);
                break;
        }
    }

    /**
     * Binding must come first, since this.initView() and later requests use the bound views and
     * the RequestManager created here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bind = ButterKnife.bind(this);
        this.instance = RequestManager.getInstance(this);

        // A missing extra falls back to 1, the read-only mode.
        mType = getIntent().getIntExtra("type", 1);  //0 我的包裹  1团队成员的包裹
        this.initView();
    }

    /**
     * Loads the first page and the packing count.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        getUserMessage();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_parcels_to_hbuy_pkg_refactoring;
    }

    @Override
    public String getTopBarTitle() {
        // No text title is supplied; the layout's own title bar is tinted in initView.
        return null;
    }
}

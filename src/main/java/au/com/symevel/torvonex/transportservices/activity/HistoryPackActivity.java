/*
 * Shows a paged list of packages from ApiServier.getPageStatusList, using the adapter's load-more
 * module for later pages and the SmartRefreshLayout only for pull-to-refresh. The public initView
 * and initData overrides bind the views, configure the list and request the page held in pageNum.
 * Replies replace the list on page 1 and are appended on later pages, and a failed later page
 * rolls pageNum back. Tapping a row opens either the order payment screen or the package details
 * screen, depending on the row.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.HistoryPackAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.PackageList;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.app.basebean.BaseListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryPackActivity extends BaseActivity implements OnRefreshListener {

    private HistoryPackAdapter parcelsToHbuyAdapter;
    private int pageNum=1;
    @BindView(R.id.recycler_smart_layout)
    RecyclerView recyclerSmartLayout;
    @BindView(R.id.smart_recycler_layout)
    SmartRefreshLayout smartRecyclerLayout;

    private void initView() {
        recyclerSmartLayout.setLayoutManager(new LinearLayoutManager(this));
        parcelsToHbuyAdapter = new HistoryPackAdapter();
        recyclerSmartLayout.setAdapter(parcelsToHbuyAdapter);
        smartRecyclerLayout.setOnRefreshListener(this);
        // Load-more on the refresh layout is turned off because paging is driven by the adapter's
        // load-more module below.
        smartRecyclerLayout.setEnableLoadmore(false);
        parcelsToHbuyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is raised before the request so initData asks for the next page; onError
                // lowers it again on failure.
                pageNum++;
                initData();
            }
        });
        parcelsToHbuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PackageList waitParcelsBean = parcelsToHbuyAdapter.getItem(position);
                // isJump() equal to 1 sends the order id to WaitOrderPayNewActivity; any other
                // value opens PkgDetailsActivity with the package id, status, openPay as a string
                // and mail number, started for result with request code 6.
                if (waitParcelsBean.isJump() == 1) {
                    Intent mIntent = new Intent(HistoryPackActivity.this, WaitOrderPayNewActivity.class);
                    mIntent.putExtra("key1", waitParcelsBean.getOrderId());
                    startActivity(mIntent);
                } else {
                    Intent intent = new Intent(HistoryPackActivity.this, PkgDetailsActivity.class);
                    intent.putExtra("id", waitParcelsBean.getPackageId());
                    intent.putExtra("status", waitParcelsBean.getPackageStatue());
                    intent.putExtra("openPay", waitParcelsBean.getOpenPay() + "");
                    intent.putExtra("mailno", waitParcelsBean.getMailNo());
                    startActivityForResult(intent, 6);
                }

            }
        });
    }
    private void initData() {
        //-------------------分页获取包裹状态列表---------------------
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .getPageStatusList(15, pageNum, null,null,null,1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                // 使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<PackageList>>(this) {
                    @Override
                    protected void onSuccess(BaseListResponse<PackageList> response) {
                        // A reply without a result leaves the list and the load-more state
                        // unchanged.
                        if (response.getResult() == null) {
                            return;
                        }
                        if (pageNum == 1) {
                            parcelsToHbuyAdapter.setNewInstance(response.getResult().getList());
                        } else {
                            parcelsToHbuyAdapter.addData((response.getResult().getList()));
                        }
                        // The flag is true once the last page has arrived: with allPage 3 it stays
                        // false for pages 1 and 2 and becomes true on page 3.
                        ArmsUtils.adapterLoadMoreEnd(parcelsToHbuyAdapter, pageNum >= response.getResult().getAllPage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed later page is retried from the same page number.
                        if (pageNum > 1) {
                            pageNum--;
                            // loadMoreFail puts the load-more footer into its failed state so the
                            // user can trigger the same page again.
                            parcelsToHbuyAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting pageNum to 1 makes onSuccess replace the list instead of appending; the
            // refresh indicator is finished after 200 ms without waiting for the reply.
            pageNum = 1;
            initData();
            refreshLayout.finishRefresh(200);
    }

    @Override
    public void initView(Bundle savedState) {
        // Binding has to happen before the private initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_history_pack;
    }

    @Override
    public String getTopBarTitle() {
        return "历史包裹";
    }

}

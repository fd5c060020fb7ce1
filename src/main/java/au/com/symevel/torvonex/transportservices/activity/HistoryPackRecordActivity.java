/*
 * Shows a paged list of tickets from ApiServier.ticketList, with pull-to-refresh on the
 * SmartRefreshLayout and later pages loaded through the adapter's load-more module. onCreate binds
 * the views, builds the adapter and listeners in initView, then requests the page held in
 * currentPage. Replies replace the list on page 1 and append on later pages; errors mark the
 * refresh as failed and roll a later page back. Tapping a row opens the ticket details, tapping a
 * child view may start a chat with one of the row's two contacts, and the empty-view button opens
 * AddPkgTransActivity.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.TicketListAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.model.TicketList;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgTransActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvonex.app.basebean.BaseListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

public class HistoryPackRecordActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.recycler_smart_layout)
    RecyclerView recyclerSmartLayout;
    @BindView(R.id.smart_recycler_layout)
    SmartRefreshLayout smartRecyclerLayout;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.empty_view_button)
    RelativeLayout emptyViewButton;
    Unbinder unbinder;
    private TicketListAdapter ticketListAdapter;
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // initView must run first because the callbacks of initData use ticketListAdapter, which
        // initView creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initView() {
        setTitle("历史转运");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerSmartLayout.setLayoutManager(linearLayoutManager);
        smartRecyclerLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is off; paging goes through the adapter's load-more
        // module set up below.
        smartRecyclerLayout.setEnableLoadmore(false);

        emptyViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HistoryPackRecordActivity.this, AddPkgTransActivity.class));
                // finish() removes this screen, so leaving the new screen returns to whatever was
                // below this one.
                finish();
            }
        });
        ticketListAdapter = new TicketListAdapter();
        recyclerSmartLayout.setAdapter(ticketListAdapter);

        ticketListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; onError lowers it again if that page
                // fails.
                currentPage += 1;
                // This calls the private no-argument method below.
                initData();
            }
        });
        ticketListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TicketList ticketList = ticketListAdapter.getItem(position);
                if (ticketList == null) {
                    return;
                }
                Intent intentt = new Intent(HistoryPackRecordActivity.this, WorkOrderDetailsActivity.class);
                // Only the ticket number is handed to WorkOrderDetailsActivity, under the key
                // "no".
                intentt.putExtra("no", ticketList.getTicketNo());
                startActivity(intentt);
            }
        });
        ticketListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketList ticketList = ticketListAdapter.getItem(position);
                if (ticketList == null) {
                    return;
                }
                // A click on the transferKfResponse view chats with the transfer contact; a click
                // on any other child view chats with the pack contact. Each branch does nothing
                // when its contact object is null.
                if(view.getId() == R.id.transferKfResponse){
                    if(ticketList.getTransferKfResponse()!=null){
                        // The contact id is prefixed with "-" and the login flag is passed as its
                        // string form, so a kfId of 12 and a true flag become "-12" and "true".
                        StartChatUtil.StartChatP2P(HistoryPackRecordActivity.this,
                                "-"+ticketList.getTransferKfResponse().getKfId(),
                                ticketList.getTransferKfResponse().getNickName(),
                                ticketList.getTransferKfResponse().getAvator(),
                                ticketList.getTransferKfResponse().isLogin().toString(),
                                ticketList.getTransferKfResponse().getSignature()
                        );
                    }
                }else {
                    if(ticketList.getPackKfReposne()!=null) {
                        StartChatUtil.StartChatP2P(HistoryPackRecordActivity.this,
                                "-"+ticketList.getPackKfReposne().getKfId(),
                                ticketList.getPackKfReposne().getNickName(),
                                ticketList.getPackKfReposne().getAvator(),
                                ticketList.getPackKfReposne().isLogin().toString(),
                                ticketList.getPackKfReposne().getSignature()
                        );
                    }
                }
            }
        });

    }

    private void initData() {
        // Without a network only a toast is shown; no request is sent and currentPage stays as it
        // is.
        if (NetstatueUtils.hasAvailableNet(this)) {
            //-------------------获取工单列表---------------------
            ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .ticketList(7, currentPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    // 使用 RxLifecycle,使 Disposable 和 Activity 一起销毁
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<TicketList>>(this) {
                        @Override
                        protected void onSuccess(BaseListResponse<TicketList> response) {

                            // On page 1 the list is replaced only when a result exists, but the
                            // refresh indicator is finished as successful in both cases.
                            if (currentPage == 1) {
                                if (response.getResult() != null) {
                                    ticketListAdapter.setNewInstance(response.getResult().getList());
                                }
                                smartRecyclerLayout.finishRefresh(1, true);
                            } else if (response.getResult() != null) {
                                ticketListAdapter.addData(response.getResult().getList());
                            }
                            // A missing result ends load-more; otherwise it ends once currentPage
                            // reaches allPage, for example on page 2 of 2.
                            if (response.getResult() == null) {
                                ArmsUtils.adapterLoadMoreEnd(ticketListAdapter, true);
                            } else {
                                ArmsUtils.adapterLoadMoreEnd(ticketListAdapter, currentPage >= response.getResult().getAllPage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Any error finishes the refresh indicator as failed, and for later
                            // pages the page number is rolled back, so when page 3 fails the next
                            // load-more asks for page 3 again.
                            smartRecyclerLayout.finishRefresh(1, false);
                            if (currentPage > 1) {
                                currentPage--;
                                ticketListAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    });

        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_history_pack_record;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No finishRefresh here: the success or error callback of the request ends the refresh
        // indicator.
        currentPage = 1;
        initData();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

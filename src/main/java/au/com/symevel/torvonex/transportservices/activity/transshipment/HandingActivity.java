/*
 * Shows a paged list of tickets from the ticketList request and lets the user open a ticket, chat
 * with its staff or reassign the staff. initView binds views and sets up the adapter, and initData
 * fetches the page held in currentPage. Refresh, load-more, a staff change and event 11009 all set
 * currentPage and call initData again, so currentPage is the state every path shares. The intent
 * extra "id" picks the mode: with 8 the title changes, and onResume asks homeCenter for a count
 * that drives a banner leading to WaitPlaceOrderActivity. Requests run on the io scheduler,
 * deliver on the main thread and are bound to the activity lifecycle.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.TicketListAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SelectKFDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.CustomerService;
import au.com.symevel.torvonex.model.HomeCenter;
import au.com.symevel.torvonex.model.TicketList;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseListResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandingActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.textView_1)
    TextView textView1;
    @BindView(R.id.rl_goto_pay)
    RelativeLayout rlGotoPay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreSmart)
    SmartRefreshLayout refreSmart;
    private TicketListAdapter ticketListAdapter;
    /**
     * Page number of the ticket list, starting at 1. It is reset to 1 for a reload, raised by
     * load-more, and lowered again when that load fails.
     */
    private int currentPage = 1;

    @Override
    public void onResume() {
        super.onResume();
        // A missing "id" defaults to 7 here, so only an explicit 8 fetches the count. Any other
        // value hides the banner.
        if (getIntent().getIntExtra("id", 7) == 8) {
            Refreshbuttondata();
        } else {
            rlGotoPay.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches homeCenter and hands its waiting-order count to toPlaceOrder, which decides whether
     * the banner shows.
     */
    private void Refreshbuttondata() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .homeCenter().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<HomeCenter>>(HandingActivity.this) {
                    @Override
                    protected void onSuccess(BaseResponse<HomeCenter> response) {
                        toPlaceOrder(response.getResult().getWaitOrderNum());
                    }
                });
    }

    @Override
    public String getTopBarTitle() {
        // Uses the same default of 7 as onResume, so the title and the banner follow one rule.
        return getIntent().getIntExtra("id", 7) == 8 ? "打包中" : "历史转运";

    }

    @OnClick({R.id.rl_goto_pay})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_goto_pay) {
            AppUtils.showActivity(this, WaitPlaceOrderActivity.class);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        initData(null);
    }

    public void toPlaceOrder(int i) {
        // A count of zero or below hides the banner. For example, 3 shows it, slides it in and
        // builds its text from 3.
        if (i > 0) {
            rlGotoPay.setVisibility(View.VISIBLE);
            AnimationUtils.makeInChildBottomAnimation(this);
            rlGotoPay.setAnimation(AnimationUtils.makeInAnimation(this, true));
            textView1.setText(i + "个包裹已打包完成,");
        } else {
            rlGotoPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        refreSmart.setOnRefreshListener(this);
        // The refresh layout's own load-more is off; paging runs through the adapter's load-more
        // module below.
        refreSmart.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ticketListAdapter = new TicketListAdapter();
        recyclerView.setAdapter(ticketListAdapter);
        ticketListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before loading; if the request fails, onError steps
                // currentPage back.
                currentPage++;
                initData(null);
            }
        });
        ticketListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen keyed by the ticket number in extra "no". A null item
                // does nothing.
                TicketList item = ticketListAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(HandingActivity.this, WorkOrderDetailsActivity.class);
                intent.putExtra("no", item.getTicketNo());
                startActivity(intent);
            }
        });
        ticketListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketList item = ticketListAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // On the transferKfResponse child, a staff member whose isLogin is 1 is chatted
                // with directly; otherwise the user is offered a replacement. Every other child
                // view chats with the pack staff. Both chat calls prefix kfId with "-", and a null
                // staff object makes the click do nothing.
                if (view.getId() == R.id.transferKfResponse) {
                    if (item.getTransferKfResponse() != null) {
                        if (item.getTransferKfResponse().isLogin() != 1) {
                            onUpdateService(item.getTransferKfResponse(), item.getTicketNo());
                        } else {
                            StartChatUtil.StartChatP2P(HandingActivity.this, "-" + item.getTransferKfResponse().getKfId(), item.getTransferKfResponse().getNickName(), item.getTransferKfResponse().getAvator(), item.getTransferKfResponse().isLogin().toString(), item.getTransferKfResponse().getSignature());
                        }
                    }
                } else {
                    if (item.getPackKfReposne() != null) {
                        StartChatUtil.StartChatP2P(HandingActivity.this, "-" + item.getPackKfReposne().getKfId(), item.getPackKfReposne().getNickName(), item.getPackKfReposne().getAvator(), item.getPackKfReposne().isLogin().toString(), item.getPackKfReposne().getSignature());
                    }
                }
            }
        });

    }

    /**
     * Shows a two-action dialog. The first listener reopens staff selection, and the second starts
     * a chat that passes kfId without the "-" prefix used by the child-click paths.
     */
    private void onUpdateService(CustomerService transferKfResponse, String ticketNo) {
        showMessage("提示", "当前客服不在线", "更换客服", "在线留言", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // getWhidId 1 and 2 open SelectKFDialog with the same number, and 3 opens it with
                // 5. Any other value only dismisses the dialog. The chosen position is sent as the
                // new kfId.
                if (transferKfResponse.getWhidId() == 1) {
                    SelectKFDialog dialog1 = new SelectKFDialog(mContext, 1);
                    dialog1.show();
                    dialog1.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SelectKFDialog dialog, int position) {
                            changTicket(String.valueOf(position), ticketNo);
                        }
                    });
                } else if (transferKfResponse.getWhidId() == 2) {
                    SelectKFDialog dialog1 = new SelectKFDialog(mContext, 2);
                    dialog1.show();
                    dialog1.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SelectKFDialog dialog, int position) {
                            changTicket(String.valueOf(position), ticketNo);

                        }
                    });
                } else if (transferKfResponse.getWhidId() == 3) {
                    SelectKFDialog dialog1 = new SelectKFDialog(mContext, 5);
                    dialog1.show();
                    dialog1.setOnCenterItemClickListener(new SelectKFDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(SelectKFDialog dialog, int position) {
                            changTicket(String.valueOf(position), ticketNo);
                        }
                    });

                }
            }
        }, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                StartChatUtil.StartChatP2P(HandingActivity.this, transferKfResponse.getKfId(), transferKfResponse.getNickName(), transferKfResponse.getAvator(), transferKfResponse.isLogin() + "", transferKfResponse.getSignature());

            }
        });

    }

    /**
     * Sends ticketNo and kfId to ticketKfEdit. On success a tip dialog appears, and its action
     * reloads the list from page 1.
     */
    private void changTicket(String kfId, String ticketNo) {
        HashMap<String, Object> stringHashMap = new HashMap<>(2);
        stringHashMap.put("ticketNo", ticketNo);
        stringHashMap.put("kfId", kfId);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .ticketKfEdit(stringHashMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(HandingActivity.this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse response) {
                        showTipDialog("客服更换成功", 1, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                currentPage = 1;
                                initData(null);
                            }
                        });
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BaseEventBusBean<String> eventBusBean) {
        // Only event type 11009 reloads from page 1; other events reaching this subscriber are
        // ignored.
        if (eventBusBean.getEventType() == 11009) {
            currentPage = 1;
            initData(null);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests page currentPage for the intent's "id". Here a missing "id" defaults to 9,
        // unlike the 7 used for the title and the banner.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class).ticketList(getIntent().getIntExtra("id", 9), currentPage)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<TicketList>>(this) {
                    @Override
                    protected void onSuccess(BaseListResponse<TicketList> response) {
                        // Page 1 replaces the list and finishes the pull-to-refresh after 1 ms;
                        // later pages append. A null result on page 1 leaves the old list in
                        // place.
                        if (currentPage == 1) {
                            if (response.getResult() != null) {
                                ticketListAdapter.setNewInstance(response.getResult().getList());
                            }
                            refreSmart.finishRefresh(1, true);
                        } else if (response.getResult() != null) {
                            ticketListAdapter.addData(response.getResult().getList());
                        }
                        // The second argument is true when the result is null or allPage is not
                        // above currentPage. With allPage 3, currentPage 2 passes false and
                        // currentPage 3 passes true.
                        if (response.getResult() == null) {
                            ArmsUtils.adapterLoadMoreEnd(ticketListAdapter, true);
                        } else {
                            ArmsUtils.adapterLoadMoreEnd(ticketListAdapter, response.getResult().getAllPage() > currentPage ? false : true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Every error finishes any pull-to-refresh as failed, whichever page was
                        // requested.
                        refreSmart.finishRefresh(1, false);
                        // Only a failed load-more rolls back. If page 3 fails, currentPage returns
                        // to 2 and the next load-more asks for page 3 again; a failed page 1 stays
                        // at 1.
                        if (currentPage > 1) {
                            currentPage--;
                            ticketListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_handing;
    }

}

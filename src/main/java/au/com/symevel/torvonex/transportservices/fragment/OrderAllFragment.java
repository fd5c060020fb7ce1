/*
 * Shows one page at a time of an order list, filtered by the "type" argument, which is requested
 * through the Retrofit ApiServier on an io thread and delivered on the main thread. The shared
 * currentPage field drives paging: pull-to-refresh, a login event (202), an EventBus event of type
 * 9999 and a logged-in initData() reset it to 1 and reload, while the adapter's load-more module
 * increments it and appends. Tapping a row opens a detail activity chosen by the order type, and a
 * child click on a row with status 1 or 2 opens a pay-platform activity. With no login token, no
 * request is made and the no-login view is shown. A refresh also fetches a count from homeCenter
 * and posts it to other subscribers as event 1002.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.responsebody.OrderAllListBody;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.model.HomeCenter;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.PayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.NewWaitOrderPayActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.ShopWaitOrderPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.transportservices.adapter.OrderAllFragmentAdapter;

import com.torvonex.app.basebean.BaseListResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.app.bean.OrderStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends BaseViewFragment implements OnRefreshListener {

    RecyclerView orderList;
    SmartRefreshLayout orderSmart;
    LinearLayout emptyView;

    LinearLayout noLoginEmptyView;

    private OrderAllFragmentAdapter orderAllFragmentAdapter;
    /**
     * 1-based page sent with every orderList request; page 1 replaces the adapter data and later
     * pages append to it.
     */
    private int currentPage = 1;
    /**
     * Read from the "type" argument in initView; it must hold an integer string, because
     * initData(String) passes it through Integer.parseInt.
     */
    private String type;

    /**
     * The parameter shadows the field, and the request uses whatever currentPage holds when it is
     * called. Binding to the lifecycle drops the callbacks once the view is gone.
     */
    private void initData(String type) {
        ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager()
                .obtainRetrofitService(ApiServier.class).orderList(Integer.parseInt(type), currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<OrderAllListBody>>(this) {
                    @Override
                    protected void onSuccess(BaseListResponse<OrderAllListBody> response) {
                        // Ends the pull-to-refresh animation as succeeded, even when this response
                        // came from a load-more.
                        orderSmart.finishRefresh(1, true);
                        // A null result clears the whole list, even on a later page, and ends
                        // load-more so that no further page is asked for.
                        if (response.getResult() == null) {
                            emptyView.setVisibility(View.VISIBLE);
                            ArmsUtils.adapterLoadMoreEnd(orderAllFragmentAdapter, true);
                            orderAllFragmentAdapter.setNewInstance(null);
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        if (currentPage == 1) {
                            orderAllFragmentAdapter.setNewInstance(response.getResult().getList());
                        } else {
                            orderAllFragmentAdapter.addData(response.getResult().getList());
                        }
                        // The flag turns true once currentPage reaches getAllPage. With getAllPage
                        // 3, page 2 passes false so more can load, and page 3 passes true.
                        ArmsUtils.adapterLoadMoreEnd(orderAllFragmentAdapter, response.getResult().getAllPage() > currentPage ? false : true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh is finished as failed. A failed load-more steps currentPage
                        // back and is marked failed, so the same page is requested again.
                        orderSmart.finishRefresh(1, false);
                        if (currentPage > 1) {
                            currentPage--;
                            orderAllFragmentAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Event type 9999 reloads from page 1 through initData(), which checks the login token first,
     * unlike the 202 path in onEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BaseEventBusBean<String> baseEventBusBean) {
        if (baseEventBusBean.getEventType() == 9999) {
            currentPage = 1;
            initData();
        }
    }

    @Override
    public void initView() {
        orderList = getRootView().findViewById(R.id.order_list);
        orderSmart = getRootView().findViewById(R.id.order_smart);
        emptyView = getRootView().findViewById(R.id.empty_view);
        noLoginEmptyView = getRootView().findViewById(R.id.no_login_empty_view);
        // Without arguments, type stays null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        orderSmart.setOnRefreshListener(this);
        // Paging is done by the adapter's load-more module, so the refresh layout only handles
        // pull-down.
        orderSmart.setEnableLoadmore(false);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAllFragmentAdapter = new OrderAllFragmentAdapter();
        orderList.setAdapter(orderAllFragmentAdapter);
        orderAllFragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderAllListBody orderAllListBody = orderAllFragmentAdapter.getItem(position);
                if (orderAllListBody == null) {
                    return;
                }
                Intent intent;
                // Types "1" and "5" open NewWaitOrderPayActivity and "4" opens
                // ShopWaitOrderPayNewActivity. Any other value, including null, falls through to
                // WaitOrderPayNewActivity, and each route passes the order number under "key1".
                if ("1".equals(orderAllListBody.getOrderType())) {
                    intent = new Intent(getBaseViewActivity(), NewWaitOrderPayActivity.class);
                } else {
                    if ("4".equals(orderAllListBody.getOrderType())) {
                        intent = new Intent(getBaseViewActivity(), ShopWaitOrderPayNewActivity.class);
                    } else {
                        if ("5".equals(orderAllListBody.getOrderType())) {
                            intent = new Intent(getBaseViewActivity(), NewWaitOrderPayActivity.class);
                        } else {
                            intent = new Intent(getBaseViewActivity(), WaitOrderPayNewActivity.class);
                        }
                    }
                }
                intent.putExtra("key1", orderAllListBody.getOrderNo());
                OrderAllFragment.this.startActivity(intent);
            }
        });
        orderAllFragmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderAllListBody item = orderAllFragmentAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only statuses 1 and 2 react; a child click on a row with any other status does
                // nothing.
                if (item.getOrderStatus() == 1 || item.getOrderStatus() == 2) {
                    Intent intent;
                    // Types "1", "4" and "5" go to NewPayPlatformActivity and every other type
                    // goes to PayPlatformActivity. The order number is sent twice, under "key2"
                    // and "dataNo".
                    if ("1".equals(item.getOrderType()) || "4".equals(item.getOrderType()) || "5".equals(item.getOrderType())) {
                        intent = new Intent(getBaseViewActivity(), NewPayPlatformActivity.class);
                    } else {
                        intent = new Intent(getBaseViewActivity(), PayPlatformActivity.class);
                    }
                    intent.putExtra("key2", item.getOrderNo());
                    intent.putExtra("dataNo", item.getOrderNo());
                    intent.putExtra("intent_data1", item.getOrderType());
                    // Started from the host activity rather than the fragment, unlike the row
                    // click above.
                    getBaseViewActivity().startActivity(intent);
                }
            }
        });

        orderAllFragmentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onError steps it back if the request
                // fails, so a retry asks for the same page.
                currentPage++;
                initData(type);
            }
        });
        noLoginEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginDialog.toLogin();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRecever event) {
        // Message 202 hides the no-login view and reloads page 1 without rechecking the token;
        // other messages are ignored.
        switch (event.getMsg()) {
            case 202:
                noLoginEmptyView.setVisibility(View.GONE);
                currentPage = 1;
                initData(type);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_detail_fragment_layout;
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty is true for both null and "", so either case counts as logged out and
        // no request is sent.
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            // The view is null-checked because it is only assigned in initView.
            if (noLoginEmptyView != null) {
                noLoginEmptyView.setVisibility(View.GONE);
            }
            currentPage = 1;
            initData(type);
        } else {
            if (noLoginEmptyView != null) {
                noLoginEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, discarding appended pages, and also refreshes the
        // count sent through getNumber.
        currentPage = 1;
        initData(type);
        getNumber();
    }


    /**
     * 待支付数量角标
     */
    private void getNumber() {
        // The count from homeCenter is only broadcast, not shown here. Subscribers to event type
        // 1002 receive it wrapped in an OrderStatus.
        ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager()
                .obtainRetrofitService(ApiServier.class).homeCenter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<HomeCenter>>(this,false) {
                    @Override
                    protected void onSuccess(BaseResponse<HomeCenter> response) {
                        // The event carries type 1002 so that receivers can tell it apart from the
                        // 9999 reload event handled above.
                        BaseEventBusBean baseEventBusBean = new BaseEventBusBean(1002);
                        baseEventBusBean.setData(new OrderStatus(response.getResult().getWaitPayNum()));
                        EventBusManager.getInstance().post(baseEventBusBean);
                    }
                });
    }
}

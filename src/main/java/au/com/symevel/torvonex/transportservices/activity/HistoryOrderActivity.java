/*
 * Shows a paged list of orders fetched from the "order/getbatchorder" endpoint, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. onCreate binds the views, builds the
 * adapter over the shared data list, covers the list with a skeleton and requests page 1. initData
 * parses the JSON reply with Gson, replaces the list when currentPage is 1 and appends otherwise,
 * and stores the last page number in allPager. onRefresh and onLoadmore move currentPage and call
 * initData, and a failed later page rolls currentPage back so the same page is asked for again.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.HistoryOrderAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.WaitPayBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recycler_smart_layout)
    RecyclerView recyclerSmartLayout;
    @BindView(R.id.smart_recycler_layout)
    SmartRefreshLayout smartRecyclerLayout;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    Unbinder unbinder;
    private RequestManager instance;
    private Gson gson;
    private ArrayList<WaitPayBody.DataBeanX.DataBean> data;
    private HistoryOrderAdapter historyOrderAdapter;
    private int allPager = 0;
    private int currentPage = 1;
    private RecyclerViewSkeletonScreen skeletonScreen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because initView and the adapter setup read the bound view fields.
        unbinder = ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        gson = new Gson();
        initView();
        data = new ArrayList<>();
        historyOrderAdapter = new HistoryOrderAdapter(data, this);
        recyclerSmartLayout.setAdapter(historyOrderAdapter);
        // 骨架屏
        skeletonScreen = Skeleton.bind(recyclerSmartLayout)
                .adapter(historyOrderAdapter)
                .load(R.layout.waitpayment_order_list_item_sk)
                .color(R.color.skeleton_hint_color)
                .angle(0)
                .show();
        // The skeleton is shown before the first request because every outcome of initData
        // (success, failure or no network) hides it.
        initData(1);
    }


    private void initData(final int i) {
        if (NetstatueUtils.hasAvailableNet(this)) {
            // The page number goes into the query string; the callback updates the shared list and
            // page fields when the request completes.
            instance.requestAsyn("order/getbatchorder?status=8&p=" + i, 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    skeletonScreen.hide();
                    if (!TextUtils.isEmpty(result)) {
                        WaitPayBody bean = gson.fromJson(result, WaitPayBody.class);
                        if (1 == bean.getStatus()) {
                            List<WaitPayBody.DataBeanX.DataBean> dbean = bean.getData().getData();
                            allPager = Integer.parseInt(bean.getData().getLast_page());
                            // The field currentPage, not the argument, decides replacement: after
                            // onRefresh sets it to 1, the page-1 reply clears the old rows before
                            // adding the new ones.
                            if (currentPage == 1) {
                                data.clear();
                            }
                            data.addAll(dbean);
                            historyOrderAdapter.setNewData(data);
                        } else if (bean.getStatus()==0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            HbuyMdToast.makeText(getString(R.string.hint_request_error));
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    skeletonScreen.hide();
                    // Rollback happens only when the failed page is still the newest one asked
                    // for: if load-more raised currentPage to 3 and p=3 fails, currentPage returns
                    // to 2 so the next load-more asks for 3 again.
                    if (i > 1 && currentPage == i) {
                        currentPage--;
                    }
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            skeletonScreen.hide();
            if (i > 1 && currentPage == i) {
                currentPage--;
            }
            HbuyMdToast.makeText(getString(R.string.hint_check_net));
        }
    }

    private void initView() {
        setTitle("历史订单");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerSmartLayout.setLayoutManager(linearLayoutManager);
        smartRecyclerLayout.setOnRefreshListener(this);
        smartRecyclerLayout.setOnLoadmoreListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_history_order;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        initData(1);
        // The refresh animation is ended after a fixed 2000 ms delay, independent of when the
        // reply arrives.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        currentPage++;
        // The page is advanced before the check, so with allPager 2 and currentPage 2 the value
        // becomes 3, exceeds allPager, and no request is sent.
        if (currentPage > allPager) {
            HbuyMdToast.makeText(getString(R.string.empty_data_more));
            refreshLayout.finishLoadmore();
        } else {
            initData(currentPage);
            refreshLayout.finishLoadmore(2000);
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

/*
 * Shows the current user's collected house listings as a paged list with pull-to-refresh and
 * load-more. onCreate binds the views, sets up the RecyclerView adapter over dataList and requests
 * page 1. Each successful response sets currentPager and pageCount from the server's paging
 * fields. Page 1 replaces the list, and any later page is appended to it. Refresh, load-more and a
 * matching activity result all go through initData, so the same list and paging state serve every
 * path.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.renthouse.adapter.MyCollectionAdapter;
import au.com.symevel.torvonex.renthouse.bean.MyCollectionBean;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyCollectionActivity extends AppCompatActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(au.com.symevel.torvonex.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(au.com.symevel.torvonex.R.id.rv_content)
    RecyclerView rvContent;
    @BindView(au.com.symevel.torvonex.R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    private Activity mContext;
    private MyCollectionAdapter adapter;
    /**
     * currentPager tracks the last page the server confirmed, and pageCount the server's
     * last_page; both change only inside a successful response.
     */
    private int currentPager = 1;
    private int pageCount = 0;
    /**
     * The adapter receives this same list instance, so the list is changed in place and the
     * adapter notified instead of being replaced.
     */
    private List<MyCollectionBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(au.com.symevel.torvonex.R.layout.activity_my_collection);
        mContext = this;
        // Binding has to happen before initView, because initView uses rvContent and srRefresh,
        // which are null until ButterKnife fills them.
        ButterKnife.bind(this);
        //设置状态栏图标颜色深色
        AppUtils.setDarkStatusIcon(true, getWindow());
        AppUtils.updateStatusBarColor("#ffffff", getWindow());
        initView();
        initData(currentPager);
    }

    private void initView() {
        adapter = new MyCollectionAdapter(MyCollectionActivity.this, dataList);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);

        // With header translation on, the list content moves down with the pull-to-refresh header
        // instead of staying under it.
        srRefresh.setEnableHeaderTranslationContent(true);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadmoreListener(this);
    }

    /**
     * Does nothing but show a toast when there is no network; otherwise it posts the request with
     * the page number in the query string and handles the response on callback.
     */
    private void initData(int page) {
        if (NetstatueUtils.hasAvailableNet(mContext)) {
            HashMap<String, String> map = new HashMap<>();
            // This request is sent with type "2", while MyReleaseActivity sends "1" to the same
            // endpoint.
            map.put("type", "2");

            RequestManager mRequestmanager = RequestManager.getInstance(this);
            //显示等待框
            mRequestmanager.showDialog(true);
            mRequestmanager.requestAsyn("house/house_list?p=" + page, 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    LogUtil.json(result);
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statue = jsonObject.optInt("status");
                            if (statue == 1) {
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                pageCount = dataObject.optInt("last_page");
                                // currentPager is taken from current_page in the response rather
                                // than from the requested page, so a page the server adjusts still
                                // drives the next load-more.
                                currentPager = dataObject.optInt("current_page");

                                MyCollectionBean collectionBean = new Gson().fromJson(result, MyCollectionBean.class);
                                if (collectionBean != null) {
                                    // When current_page is 1 the old rows are dropped first. A
                                    // refresh replaces the list, and a response for page 3 adds to
                                    // rows 1 and 2 already shown.
                                    if (currentPager == 1) dataList.clear();
                                    dataList.addAll(collectionBean.getData().getData());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Any status other than 1 shows the generic network-error text and
                                // leaves the list and paging state unchanged.
                                HbuyMdToast.makeText(mContext.getString(au.com.symevel.torvonex.R.string.hint_network_error));
                            }
                        } catch (Exception e) {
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
            // With no connection no request is made, so the refresh and load-more spinners end
            // only through their own timeouts.
            HbuyMdToast.makeText(getString(au.com.symevel.torvonex.R.string.no_net_hint));
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting currentPager first means a load-more fired before the response arrives
        // compares against page 1.
        currentPager = 1;
        initData(1);
        // The refresh header closes after a fixed 2000 ms delay, whether or not the response has
        // arrived by then.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Until a response has set pageCount it stays 0, so 1 < 0 fails and load-more ends at once
        // without a request.
        if (currentPager < pageCount) {
            // The next page is requested without changing currentPager, so page 2 of 5 asks for
            // page 3. The response then sets currentPager from current_page.
            initData(currentPager + 1);
            refreshLayout.finishLoadmore(2000);
        } else {
            // On the last page no request is sent and the footer closes with no delay.
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 202 with RESULT_OK triggers a reload. The same OK result is passed on
        // to this activity's own caller, and the list restarts from page 1.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            currentPager = 1;
            initData(currentPager);
        }
    }
}

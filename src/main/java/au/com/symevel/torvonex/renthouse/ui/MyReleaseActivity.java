/*
 * Lists the houses the current user has published, with paging, pull-to-refresh and load-more, and
 * lets each row be deleted or reopened for editing. initData fills dataList from the house list
 * endpoint, and the adapter reads that same list. The adapter's listener sends deletes to
 * deleteHouse and edits to ListingReleaseActivity, started for result with UPDATE_CODE. An OK
 * result from that screen reloads from page 1. A successful delete or reload changes dataList in
 * place and notifies the adapter, and a successful delete also marks this activity's result as OK.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.renthouse.adapter.MyReleaseAdapter;
import au.com.symevel.torvonex.renthouse.bean.MyReleaseBean;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyReleaseActivity extends AppCompatActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(au.com.symevel.torvonex.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The title bar view is handed to ImmersionBar so it can be padded below the status bar.
     */
    @BindView(au.com.symevel.torvonex.R.id.titlebar)
    View titlebar;
    @BindView(au.com.symevel.torvonex.R.id.rv_content)
    RecyclerView rvContent;
    @BindView(au.com.symevel.torvonex.R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    private Activity mContext;
    private MyReleaseAdapter adapter;
    private int currentPager = 1;
    private int pageCount = 0;
    private List<MyReleaseBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Request code for the edit screen; onActivityResult reloads the list only when a result comes
     * back with this code.
     */
    private int UPDATE_CODE = 202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(au.com.symevel.torvonex.R.layout.activity_my_release);
        mContext = this;
        ButterKnife.bind(this);
        // ImmersionBar is set up only when the layout supplied a title bar view; otherwise status
        // bar handling is left to the AppUtils calls below.
        if (titlebar != null)
            ImmersionBar.with(this).titleBar(titlebar).init();
        //设置状态栏图标颜色深色
        AppUtils.setDarkStatusIcon(true, getWindow());
        AppUtils.updateStatusBarColor("#ffffff", getWindow());
        initView();
        initData(currentPager);
    }

    private void initView() {
        adapter = new MyReleaseAdapter(MyReleaseActivity.this, dataList);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);

        srRefresh.setEnableHeaderTranslationContent(true);
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadmoreListener(this);

        // The adapter reports row actions by position, and both callbacks read dataList at that
        // position, so positions must match the list the adapter shows.
        adapter.setmOnAdapterChangeListener(new MyReleaseAdapter.OnAdapterChangeListener() {
            @Override
            public void deleteItem(int position) {
                // The house id is read when the tap happens; the row is removed only after the
                // server confirms the delete.
                deleteHouse(position, dataList.get(position).getId());
            }

            @Override
            public void upDate(int position) {
                // The row is passed to the edit screen whole under the key "data", so its bean
                // class must implement Serializable or the cast throws ClassCastException.
                if (dataList.size() > 0 && dataList.get(position) != null) {
                    Intent intent = new Intent(mContext, ListingReleaseActivity.class);
                    intent.putExtra("data", (Serializable) dataList.get(position));
                    startActivityForResult(intent, UPDATE_CODE);
                }
            }
        });
    }

    /**
     * Sends a delete for houseId and, on status 1, removes the row at the position captured when
     * the request was made, without reloading from the server.
     */
    private void deleteHouse(final int position, String houseId) {
        RequestManager mRequestmanager = RequestManager.getInstance(this);
        //显示等待框
        mRequestmanager.showDialog(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", houseId);
        mRequestmanager.requestAsyn("house/delete_house", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int statue = jsonObject.optInt("status");
                        if (statue == 1) {
                            // Marking the result as OK lets the screen that opened this one learn
                            // that a listing was removed.
                            setResult(RESULT_OK);
                            dataList.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any status other than 1 keeps the row and shows the generic
                            // network-error text.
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
    }

    private void initData(int page) {
        if (NetstatueUtils.hasAvailableNet(mContext)) {
            HashMap<String, String> map = new HashMap<>();
            // Same endpoint and paging as the collection screen, but the request is sent with type
            // "1".
            map.put("type", "1");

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
                                // Both paging values come from the response, and for example
                                // current_page 1 with last_page 4 allows three more load-more
                                // requests.
                                currentPager = dataObject.optInt("current_page");

                                MyReleaseBean editBean = new Gson().fromJson(result, MyReleaseBean.class);
                                if (editBean != null) {
                                    // A response for page 1 clears the old rows, so a refresh or
                                    // an edit reload shows only fresh data.
                                    if (currentPager == 1) dataList.clear();
                                    dataList.addAll(editBean.getData().getData());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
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
            HbuyMdToast.makeText(getString(au.com.symevel.torvonex.R.string.no_net_hint));
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPager = 1;
        initData(1);
        // The header closes after a fixed 2000 ms whether or not the request has finished.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more asks for the page after the last confirmed one and stops once currentPager
        // reaches last_page.
        if (currentPager < pageCount) {
            initData(currentPager + 1);
            refreshLayout.finishLoadmore(2000);
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit leaves the list as it was; only an OK result triggers a
        // reload from page 1.
        if (resultCode == RESULT_OK && requestCode == UPDATE_CODE) {
            currentPager = 1;
            initData(currentPager);
        }
    }
}

/*
 * Shows a parcel-sending menu of four fixed entries above a two-column grid of shared posts that
 * the server sends page by page. initView builds both lists and hooks the refresh layout to this
 * activity; initData fills the menu and requests the first share page. CurrentPager, AllPager and
 * time hold the paging state that initShareData, onRefresh and onLoadmore share, and each
 * successful response overwrites them. Opening the share editor needs a stored login token, but
 * opening the parcel preview does not.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SendingParcelShareAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.model.EventData;
import au.com.symevel.torvonex.model.PackMenuBean;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPackagePreViewActivity;
import au.com.symevel.torvonex.transportservices.adapter.PackMenuAdapter;
import au.com.symevel.torvonex.userspost.bean.ShareListBean;
import au.com.symevel.torvonex.userspost.ui.EditShareActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.bean.LoginTokenBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我要寄包裹
 *
 */
public class SendingParcelActivity extends BaseViewActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_btn)
    SumeFitImage ivBtn;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.sf_share)
    SmartRefreshLayout sfShare;
    private PackMenuAdapter adapter;
    /**
     * Share items shown in the grid; page 1 clears it and later pages append to it.
     */
    private List<ShareListBean.DataBeanX.DataBean> shareList = new ArrayList<>();
    private SendingParcelShareAdapter shareAdapter;
    /**
     * Last page number reported by the server. It stays 0 until the first successful response, so
     * load-more does nothing before then.
     */
    private int AllPager = 0;
    /**
     * Page to request; after each successful response it is overwritten by the server's
     * current_page.
     */
    private int CurrentPager = 1;
    /**
     * Sent with each page request and replaced by the response's referer_time; a refresh sets it
     * back to "0".
     */
    private String time = "0";

    @OnClick({R.id.iv_btn, R.id.tv_add_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn:
                startActivity(new Intent(this, AddPackagePreViewActivity.class));
                break;
            case R.id.tv_add_share:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                } else {
                    startActivity(new Intent(getBaseViewActivity(), EditShareActivity.class));
                }
                break;
            default:
                break;
        }
    }
    private void initView() {
        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.black_new));
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(Color.WHITE);
        adapter = new PackMenuAdapter();
        // The lambda's own adapter parameter hides the field, so the item is read through
        // this.adapter; the item's EventData payload is passed to InMyAppStartUtils.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            InMyAppStartUtils.checkString(getBaseViewActivity(), this.adapter.getItem(position).getEventData().getData());
        });
        rvContent.setAdapter(adapter);
        // Only the share list gets a layout manager in code, a two-column grid; nested scrolling
        // is switched off on both lists.
        rvShare.setLayoutManager(new GridLayoutManager(this, 2));
        shareAdapter = new SendingParcelShareAdapter(shareList, this);
        rvShare.setAdapter(shareAdapter);
        rvContent.setNestedScrollingEnabled(false);
        rvShare.setNestedScrollingEnabled(false);
        sfShare.setOnRefreshListener(this);
        sfShare.setOnLoadmoreListener(this);
    }

    private void initData() {
        // The menu entries are fixed in code: each pairs a title, subtitle and icon with an
        // EventData made of a type string and a target string.
        List<PackMenuBean> list = new ArrayList<>();
        PackMenuBean bean = new PackMenuBean("转运流程", "了解流程 寄件无忧", R.drawable.icon_add_pack_1, new EventData("apppage", "funcpage://xinbanwoyaoji"));
        PackMenuBean bean1 = new PackMenuBean("运费报表", "寄前必修省钱攻略", R.drawable.icon_add_pack_2, new EventData("webpage", "https://static.parcel.example/yunfeibaobiao/index.html"));
        PackMenuBean bean2 = new PackMenuBean("集装箱", "门到门集装箱运输", R.drawable.icon_add_pack_3, new EventData("apppage", "funcpage://jizhuangxiang"));
        PackMenuBean bean3 = new PackMenuBean("分享专区", "寄件回馈 欢迎分享", R.drawable.icon_add_pack_4, new EventData("apppage", "tenement://index"));
        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        // Needs initView to have created adapter first.
        adapter.setNewInstance(list);
    }

    private void initShareData(boolean show) {
        RequestManager manager = RequestManager.getInstance(this);
        // The show flag decides whether RequestManager displays its loading dialog; load-more
        // passes false.
        manager.showDialog(show);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("time", time);
        hashMap.put("p", CurrentPager + "");
        // Requests a page of shares using the current time and page values; the callback then
        // rewrites AllPager, CurrentPager and time from the response's data object before parsing
        // the items.
        manager.requestAsyn("show/show_list", 1, hashMap, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            // If a status-1 response has no data object, data is null and this
                            // line throws; the catch below takes the exception, and neither the
                            // list nor the paging is updated.
                            AllPager = data.optInt("last_page");
                            CurrentPager = data.optInt("current_page");
                            time = data.optString("referer_time");
                            ShareListBean shareListBean = new Gson().fromJson(result, ShareListBean.class);
                            if (shareListBean != null && shareListBean.getData() != null && shareListBean.getData().getData() != null) {
                                // Page 1 replaces the list and later pages append to it. After a
                                // refresh, a current_page of 1 clears the old items, while a
                                // load-more answered with current_page 2 adds to them.
                                if (CurrentPager == 1) {
                                    shareList.clear();
                                }

                                shareList.addAll(shareListBean.getData().getData());
                                shareAdapter.notifyDataSetChanged();
                            }
                        } else if (status == 0) {
                            HbuyMdToast.makeText("请求失败");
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

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The menu is filled before shares are requested; both depend on the views and adapters
        // set up in initView.
        initData();
        initShareData(true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sending_parcel;
    }

    @Override
    public String getTopBarTitle() {
        return "我要寄包裹";
    }

    /**
     * Refresh restarts paging at page 1 with time reset, then has the layout end its refresh
     * animation after 2000 ms, no matter when the response arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        CurrentPager = 1;
        time = "0";
        initShareData(true);
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more only sends a request when another page exists. With AllPager 3, pages 1 and 2
        // advance to 2 and 3, while on page 3 nothing is sent; the load-more indicator is finished
        // in every case.
        if (CurrentPager < AllPager) {
            CurrentPager++;
            initShareData(false);
        }

        refreshLayout.finishLoadmore(2000);
    }

}

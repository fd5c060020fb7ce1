/*
 * Shows a paged list of flight tickets for one search, either one-way or round-trip as chosen by
 * the "type" extra, and opens ticket details or a support chat on tap. onCreate binds the views.
 * initView then reads the search extras into fields, picks which RecyclerView and adapter to show,
 * and wires the refresh layout. Last, initData fetches page 1. Pull-to-refresh resets currentPager
 * to 1 and load-more increments it, and both then call initData. Its success callback clears the
 * backing list only when currentPager is 1 and otherwise appends, so the page counter and the
 * lists are shared state. Ticket taps and support clicks first require a non-empty login token.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.airlineticket.adapter.SearchOneWayAdapter;
import au.com.symevel.torvonex.airlineticket.adapter.SearchRoundTripAdapter;
import au.com.symevel.torvonex.airlineticket.bean.OneWayListBean;
import au.com.symevel.torvonex.airlineticket.bean.RoundWayListBean;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.StatusBarUtils;
import au.com.symevel.torvonex.contronller.widget.SpaceItemDecoration;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.voicecalls.utils.ScreenUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订票单程往返列表
 */
public class TicketSearchActivity extends AppCompatActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tv_statusBar)
    TextView tvStatusBar;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_actionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rv_content_one_way)
    RecyclerView rvContentOneWay;
    @BindView(R.id.rv_content_round_trip)
    RecyclerView rvContentRoundTrip;
    @BindView(R.id.HbuyRefre)
    SmartRefreshLayout HbuyRefre;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.iv_title_line_iamge)
    ImageView ivTitleLineIamge;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_time_one_way)
    TextView tvTimeOneWay;
    @BindView(R.id.tv_time_round_way_go)
    TextView tvTimeRoundWayGo;
    @BindView(R.id.tv_time_round_way_back)
    TextView tvTimeRoundWayBack;
    @BindView(R.id.ll_time_round_trip)
    LinearLayout llTimeRoundTrip;
    @BindView(R.id.rl_oneWay)
    RelativeLayout rlOneWay;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    private Activity mActivity;

    private String type; //"1" 为单程，其他为往返
    private String startTime; //开始时间
    private String endTime; //结束时间
    private String startCountryId; //起始国家ID
    private String endCountryId; //结束国家ID
    /**
     * Page number sent as "p". It starts at 1 and is read again inside the asynchronous callback
     * to decide between clearing and appending, so it must be set before initData is called.
     */
    private int currentPager = 1;
    /**
     * Backing list handed to the one-way adapter. It is only changed in place through clear and
     * addAll, never reassigned, so the adapter always sees the same instance.
     */
    private List<OneWayListBean.DataBeanX.DataBean> dataOneway = new ArrayList<>();
    /**
     * Created only when type is "1"; on the round-trip path it stays null.
     */
    private SearchOneWayAdapter oneWayAdapter;
    private List<RoundWayListBean.DataBeanX.DataBean> dataRoundway = new ArrayList<>();
    /**
     * Created only on the round-trip path; when type is "1" it stays null.
     */
    private SearchRoundTripAdapter roundTripAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_search);
        // Binding must happen before initView, because initView reads and changes the bound views.
        ButterKnife.bind(this);
        mActivity = this;
        initView();
        // Loads page 1 using the search fields that initView has just filled.
        initData(currentPager);
    }

    private void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        String startCountry = intent.getStringExtra("start_country");
        startCountryId = intent.getStringExtra("start_country_id");
        String endCountry = intent.getStringExtra("end_country");
        endCountryId = intent.getStringExtra("end_country_id");
        // Any type other than "1", including a missing extra (null), takes the round-trip branch.
        // Only the chosen list is made visible and given an adapter.
        if ("1".equals(type)) {
            tvTimeOneWay.setVisibility(View.VISIBLE);
            llTimeRoundTrip.setVisibility(View.GONE);
            tvStartAddress.setText(startCountry);
            tvEndAddress.setText(endCountry);
            tvTimeOneWay.setText("出发日期：" + startTime);
            rvContentOneWay.setVisibility(View.VISIBLE);
            rvContentRoundTrip.setVisibility(View.GONE);
            rvContentOneWay.setLayoutManager(new LinearLayoutManager(this));
            oneWayAdapter = new SearchOneWayAdapter(dataOneway, this);
            rvContentOneWay.setAdapter(oneWayAdapter);
            oneWayAdapter.setOnTicketItemClickListener(new SearchOneWayAdapter.OnTicketItemClickListener() {
                @Override
                public void onTicketItemClick(String id) {
                    // A missing or empty token sends the user to log in instead of opening the
                    // details screen.
                    if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                        LoginDialog.toLogin();
                        return;
                    }
                    Intent intent = new Intent(mActivity, TicketDetailsActivity.class);
                    // The details screen gets the int 1 here and 2 in the round-trip listener,
                    // unlike the String type this screen itself receives.
                    intent.putExtra("type", 1);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            });
            // Adds 10dp of spacing between items, converted to pixels.
            rvContentOneWay.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(10.0F)));
        } else {
            tvTimeOneWay.setVisibility(View.GONE);
            llTimeRoundTrip.setVisibility(View.VISIBLE);
            tvStartAddress.setText(startCountry);
            tvEndAddress.setText(endCountry);
            tvTimeRoundWayGo.setText("去：" + startTime);
            tvTimeRoundWayBack.setText("返：" + endTime);
            rvContentOneWay.setVisibility(View.GONE);
            rvContentRoundTrip.setVisibility(View.VISIBLE);
            rvContentRoundTrip.setLayoutManager(new LinearLayoutManager(this));
            roundTripAdapter = new SearchRoundTripAdapter(dataRoundway, this);
            rvContentRoundTrip.setAdapter(roundTripAdapter);
            roundTripAdapter.setOnTicketItemClickListener(new SearchRoundTripAdapter.OnTicketItemClickListener() {
                @Override
                public void onTicketItemClick(String id) {
                    if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                        LoginDialog.toLogin();
                        return;
                    }
                    Intent intent = new Intent(mActivity, TicketDetailsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            });
            rvContentRoundTrip.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(10.0F)));
        }
        StatusBarUtils.setTransparentStatusBar(this, false);
        StatusBarUtils.setStatusTextColor(true, this);
        // 动态获取状态栏高度
        ViewGroup.LayoutParams layoutParams = tvStatusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height so the content starts below the
        // transparent status bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        rvContentOneWay.setNestedScrollingEnabled(false);
        rvContentRoundTrip.setNestedScrollingEnabled(false);
        HbuyRefre.setEnableLoadmore(true);
        HbuyRefre.setEnableRefresh(true);
        // 刷新以及加载更多监听
        HbuyRefre.setOnRefreshListener(this);
        HbuyRefre.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(2000);
        // Resetting to 1 before calling initData makes the success callback clear the old rows
        // instead of appending to them.
        currentPager = 1;
        initData(currentPager);
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (currentPager > 0) {
            // For example, after the first load currentPager is 1, so the first load-more requests
            // page 2 and its rows are appended.
            currentPager += 1;
            initData(currentPager);
            // Ends the loading indicator after a fixed delay, not when the request returns.
            refreshLayout.finishLoadmore(2000);
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @OnClick({com.jess.arms.R.id.iv_back, R.id.ll_hint, R.id.ll_search_empty, R.id.tv_kefu})
    public void onViewClicked(View view) {
        // Back only closes the screen. Each chat entry first checks the login token.
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.ll_hint:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                // Opens a one-to-one chat with the fixed account id "-87". The empty-result view
                // and tv_kefu share the "-62" account below.
                StartChatUtil.StartChatP2P(this, "-87", "酒店咨询客服", "http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg", "1", "");
                break;
            case R.id.ll_search_empty:
            case R.id.tv_kefu:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                StartChatUtil.StartChatP2P(this, "-62", "机票咨询客服", "http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg", "1", "");
                break;
        }
    }

    /**
     * Builds the query from the search fields and the given page, then sends it asynchronously;
     * the one-way request has no end_time. On success the rows go into the list for the current
     * mode and that adapter is refreshed.
     */
    private void initData(int pager) {
        if ("1".equals(type)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("p", String.valueOf(pager));
            map.put("start_country", startCountryId);
            map.put("end_country", endCountryId);
            map.put("start_time", startTime);
            RequestManager requestManager = RequestManager.getInstance(this);
            // Each request is made with a loading dialog shown.
            requestManager.showDialog(true);
            requestManager.requestAsyn("airticketlatest/get_oneway_ticket_list", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // Parses the raw response with Gson. Status 1 counts as success; any other
                    // value shows a generic failure toast and leaves the list untouched.
                    OneWayListBean oneWayListBean = new Gson().fromJson(result, OneWayListBean.class);
                    if (1 == oneWayListBean.getStatus()) {
                        // Reads the field currentPager when the callback runs, not the pager
                        // argument. On page 1 the old rows are cleared, so a refresh replaces the
                        // list instead of duplicating it.
                        if (1 == currentPager) {
                            dataOneway.clear();
                        }
                        dataOneway.addAll(oneWayListBean.getData().getData());
                        oneWayAdapter.notifyDataSetChanged();
                        // The empty view, which is also clickable to reach support, appears only
                        // when the whole accumulated list is empty. An empty later page therefore
                        // leaves the existing rows visible.
                        if (dataOneway.size() == 0){
                            HbuyMdToast.makeText("暂未相关机票，详情咨询客服");
                            llSearchEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llSearchEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        HbuyMdToast.makeText("获取失败");
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // On network failure the message is shown, and the list and empty view stay as
                    // they were.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("p", String.valueOf(pager));
            map.put("start_country", startCountryId);
            map.put("end_country", endCountryId);
            map.put("start_time", startTime);
            // Round-trip adds the return date as end_time; otherwise the request matches the
            // one-way one.
            map.put("end_time", endTime);
            RequestManager requestManager = RequestManager.getInstance(this);
            requestManager.showDialog(true);
            requestManager.requestAsyn("airticketlatest/get_return_ticket_list", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // Handles success the same way as the one-way branch, but on the round-trip
                    // list and adapter.
                    RoundWayListBean roundWayListBean = new Gson().fromJson(result, RoundWayListBean.class);
                    if (1 == roundWayListBean.getStatus()) {
                        if (1 == currentPager) {
                            dataRoundway.clear();
                        }
                        dataRoundway.addAll(roundWayListBean.getData().getData());
                        roundTripAdapter.notifyDataSetChanged();
                        if (dataRoundway.size() == 0){
                            llSearchEmpty.setVisibility(View.VISIBLE);
                            HbuyMdToast.makeText("暂未相关机票，详情咨询客服");
                        } else {
                            llSearchEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        HbuyMdToast.makeText("获取失败");
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        }
    }
}

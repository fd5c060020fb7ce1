/*
 * Shows a paged order list for one status, taken from the intent extras, with "0" as the default.
 * Each resume or pull-to-refresh asks for page 1, and each load-more asks for the next page. The
 * server's current_page and last_page then overwrite pageIndex and pageCount, and a page-1 reply
 * clears the list before appending. Each order's goods are parsed into ProductInfo entries and
 * summed into a total. An empty page shows either an image with a button to the cart or a text
 * hint, depending on the status.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.DaigouOrderAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.DividerGridItemDecoration;
import au.com.symevel.torvonex.helpbuyorpayment.activity.DaigouCartActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiDouListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    ImageView emptyView;
    @BindView(R.id.empty_view_button)
    RelativeLayout emptyViewButton;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page to request next; set from current_page on each reply, and stepped back by one when a
     * request for a page above 1 fails.
     */
    private int pageIndex = 1;
    /**
     * Last page reported by the server; starting at 1 means load-more sends nothing before the
     * first reply.
     */
    private int pageCount = 1;
    private Activity mActivity;
    private DaigouOrderAdapter daigouOrderAdapter;
    private List<Order> orderList;
    private RequestManager requestManager;
    /**
     * Status filter sent in the URL; "5" also selects the image-and-button empty state.
     */
    private String mStatus = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView uses emptyViewButton, which only the
        // binding fills.
        ButterKnife.bind(this);
        mActivity = this;

        initView();
    }

    private void initView() {
        String mTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        String status = getIntent().getStringExtra("status");
        if (!TextUtils.isEmpty(status)) {
            mStatus = status;
        }
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerGridItemDecoration(mActivity, 0));
        requestManager = RequestManager.getInstance(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        orderList = new ArrayList<>();
        daigouOrderAdapter = new DaigouOrderAdapter(mActivity, orderList);
        recyclerView.setAdapter(daigouOrderAdapter);
        // This listener replaces the one the binding set to onViewClicked, so the button opens the
        // cart screen and closes this one.
        emptyViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去代购购物车
                Intent intent = new Intent(DaiDouListActivity.this, DaigouCartActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dai_dou_list;
    }


    @OnClick({R.id.recyclerView, R.id.refreshLayout, R.id.empty_view, R.id.empty_view_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_view_button:

                break;
        }
    }

    /**
     * Reloads from page 1 on every return to the screen. Only a response for page
     * 1 replaces the list; other pages append to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        requestDataFromServer();
    }

    /**
     * 从服务器获取代购订单列表数据
     */
    private void requestDataFromServer() {

        // Without a network only a toast shows, and pageIndex keeps whatever value the caller set.
        if (NetstatueUtils.hasAvailableNet(mActivity)) {
            requestManager.showDialog(true);
            String orderListUrl = "helpbuy/getmyidents?type=1&status=" + mStatus + "&p=" + pageIndex;
            requestManager.requestAsyn(orderListUrl, 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            // A reply without a data object returns early, so the list, the
                            // adapter and the empty views stay as they were.
                            if (jsonObject1 == null) {
                                return;
                            }
                            // optInt yields 0 for a missing key, so a reply lacking current_page
                            // sets pageIndex to 0 and skips the clear below.
                            pageCount = jsonObject1.optInt("last_page");
                            pageIndex = jsonObject1.optInt("current_page");
                            if (pageIndex == 1) {
                                orderList.clear();
                            }
                            JSONArray array = jsonObject1.optJSONArray("data");
                            if (array != null) {
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject2 = array.optJSONObject(i);
                                    Order order = new Order();
                                    order.setNo(jsonObject2.optString("no"));
                                    order.setTime(jsonObject2.optString("time"));
                                    order.setStatus(jsonObject2.optString("status"));
                                    JSONArray goods = jsonObject2.optJSONArray("goods");
                                    int goodsLength = getJSONArrayLength(goods);
                                    int type = jsonObject2.optInt("type");
                                    order.setOrder_no(jsonObject2.optString("order_id"));
                                    // An order of type 1 with more than one item is shown as type
                                    // 0. Type 1 with 3 goods becomes 0, type 1 with 1 good stays
                                    // 1, and other types are kept.
                                    if (type == 1 && goodsLength > 1) {
                                        type = 0;
                                    }
                                    order.setType(type);
                                    double total_pay = 0;
                                    // For each good the total adds money times num plus one
                                    // freight; freight is not multiplied by num and counts as 0
                                    // when absent. Example: 12.5 × 2 + 3 = 28, then 10 × 1 with no
                                    // freight gives 38. optDouble without a default returns NaN
                                    // for a missing money, which carries into the total.
                                    for (int j = 0; j < goodsLength; j++) {
                                        JSONObject jsonObject3 = goods.optJSONObject(j);
                                        ProductInfo productInfo = new ProductInfo();
                                        productInfo.setId(jsonObject3.optString("id"));
                                        productInfo.setTitle(jsonObject3.optString("title"));
                                        double productPrice = jsonObject3.optDouble("money");
                                        int num = jsonObject3.optInt("num");
                                        total_pay += productPrice * num;
                                        total_pay += jsonObject3.optDouble("freight", 0);
                                        productInfo.setPrice(jsonObject3.optString("money"));
                                        productInfo.setImage(jsonObject3.optString("img"));
                                        productInfo.setCount(jsonObject3.optInt("num"));
                                        productInfo.setFreight(jsonObject3.optString("freight"));
                                        productInfo.setProp(jsonObject3.optString("prop"));
                                        productInfo.setRemark(jsonObject3.optString("note"));
                                        order.setProductInfoList(productInfo);
                                    }
                                    order.setTotal_pay(StringUtils.getTwoDecimal(total_pay));
                                    orderList.add(order);

                                }
                            }
                            // The adapter is notified after every parsed response.
                            daigouOrderAdapter.notifyDataSetChanged();
                            // Decided from this page alone. A non-empty page hides all three empty
                            // views. An empty one shows the image and button for status "5",
                            // otherwise the text, leaving the other views unchanged.
                            if (array == null || array.length() == 0) {
                                if (mStatus.equals("5")) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    emptyViewButton.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmptyText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                emptyView.setVisibility(View.GONE);
                                emptyViewButton.setVisibility(View.GONE);
                                tvEmptyText.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // Undoes the increment made by onLoadmore, so a failed request for page 3
                    // leaves pageIndex at 2 and page 3 is asked for again; page 1 is never stepped
                    // below.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(mActivity.getString(R.string.no_net_hint));
        }
    }

    /**
     * Returns 0 for a null or empty array, otherwise its length, so callers can loop without a
     * null check.
     */
    private int getJSONArrayLength(JSONArray jsonArray) {
        int length = 0;
        if (jsonArray != null && jsonArray.length() != 0) {
            length = jsonArray.length();
        }
        return length;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only asks for a page while one is left: at pageIndex 3 of pageCount 3 nothing is sent.
        if (pageIndex < pageCount) {
            pageIndex = pageIndex + 1;
            requestDataFromServer();
        }
        // The footer closes after 2000 ms whether or not a request was sent, not when the reply
        // arrives.
        refreshLayout.finishLoadmore(2000);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as onResume; the header likewise closes after 2000 ms regardless of the
        // reply.
        pageIndex = 1;
        requestDataFromServer();
        refreshLayout.finishRefresh(2000);
    }
}

/*
 * Shows a paged list of orders fetched from "helpbuy/getmyidents" with `type=2`, backed by a
 * pull-to-refresh and load-more layout. The lifecycle sets things up in order: `onCreate` takes
 * the host activity, `onViewCreated` finds the views and registers this class as the refresh and
 * load-more listener, and `onActivityCreated` builds the request manager, list and adapter. After
 * that, `onResume` loads page 1. Resume, refresh and load-more all call `requestDataFromServer`,
 * which parses each order and its goods into `Order` and `ProductInfo` objects. It also keeps the
 * shared `pageIndex` and `pageCount` in step with the server.
 */
package au.com.symevel.torvonex.helpbuyorpayment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.DaifuOrderAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.DividerGridItemDecoration;
import au.com.symevel.torvonex.helpbuyorpayment.activity.AllOrderActivity;
import au.com.symevel.torvonex.transportservices.fragment.BaseFragment;

import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaifuListFragment extends BaseFragment implements OnRefreshListener,OnLoadmoreListener {

    private AllOrderActivity mActivity;
    private RecyclerView recyclerView;
    private DaifuOrderAdapter daifuOrderAdapter;
    /**
     * Page to request, 1-based. A successful response overwrites it with the server's
     * `current_page`, and a failed request steps it back one.
     */
    private int pageIndex=1;
    /**
     * The server's `last_page`; load-more requests a new page only while `pageIndex` is below
     * this.
     */
    private int pageCount =1;
    private SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter, so every change must be followed by
     * `notifyDataSetChanged`.
     */
    private List<Order> orderList;
    private RequestManager requestManager;

    public static Fragment newInstance() {
        return new DaifuListFragment();
    }


    @Override
    public void fetchData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host, so the fragment fails here with a `ClassCastException` unless it sits in
        // `AllOrderActivity`. That activity then serves as the context for the network check,
        // divider and adapter.
        mActivity = (AllOrderActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_daifu_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        recyclerView =  view.findViewById(R.id.recyclerView);
        // The layout manager and adapter are not set here but in `onActivityCreated`, which runs
        // after this.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(mActivity,0));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request manager is tied to whichever activity `AppManager` reports as current when
        // this runs.
        requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // List and adapter exist before the first request, because `onResume` runs after
        // `onActivityCreated`.
        orderList = new ArrayList<>();
        daifuOrderAdapter = new DaifuOrderAdapter(mActivity,orderList);
        recyclerView.setAdapter(daifuOrderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes.
        pageIndex = 1;
        requestDataFromServer();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so the back press is not consumed here.
        return false;
    }

    /**
     * Builds the page URL from `pageIndex` (page 3 gives "helpbuy/getmyidents?type=2&p=3") and
     * shows a dialog while the asynchronous request runs. Results arrive in the callback below, so
     * callers only set `pageIndex` beforehand. Without a network it only shows a toast.
     */
    private void requestDataFromServer() {
        if (NetstatueUtils.hasAvailableNet(mActivity)) {
            requestManager.showDialog(true);
            requestManager.requestAsyn("helpbuy/getmyidents?type=2&p=" + pageIndex, 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            // A response without a "data" object returns early, leaving the list
                            // and adapter unchanged.
                            if (dataObject == null) {
                                return;
                            }
                            // `optInt` yields 0 for a missing field. A response without
                            // "last_page" therefore makes `pageCount` 0, and load-more stops
                            // asking for pages.
                            pageCount = dataObject.optInt("last_page");
                            pageIndex = dataObject.optInt("current_page");
                            // Page 1 replaces the list and later pages append to it. The clear
                            // happens only after a parsable response, so a failed refresh keeps
                            // the old rows.
                            if (pageIndex == 1) {
                                orderList.clear();
                            }

                            JSONArray dataArray = dataObject.optJSONArray("data");
                            // An absent inner data array ends handling here, after the adapter is
                            // notified.
                            if (dataArray == null) {
                                daifuOrderAdapter.notifyDataSetChanged();
                                return;
                            }
                            for (int i = 0, count = dataArray.length(); i < count; i++) {
                                JSONObject itemObject = dataArray.optJSONObject(i);
                                Order order = new Order();
                                order.setNo(itemObject.optString("no"));
                                order.setTime(itemObject.optString("time"));
                                order.setStatus(itemObject.optString("status"));
                                JSONArray goodsArray = itemObject.optJSONArray("goods");
                                int goodsCount = getJSONArrayLength(goodsArray);
                                int type = itemObject.optInt("type");
                                order.setOrder_no(itemObject.optString("order_id"));
                                // A type-2 order with more than one goods entry is shown as type
                                // 3. For example, type 2 with three goods becomes 3, type 2 with
                                // one stays 2, and other types pass through unchanged.
                                if (type == 2 && goodsCount > 1) {
                                    //合并
                                    order.setType(3);
                                } else {
                                    order.setType(type);
                                }
                                //goods
                                double total = 0d;
                                // For each goods entry, `money * num` plus freight is added to
                                // `total`. For example, money 12.5, num 2, freight 5 add 30, and
                                // money 3, num 1 with no freight adds 3, for a total of 33. A
                                // missing or non-numeric money makes `optDouble` return NaN, which
                                // carries through to the total.
                                for (int j = 0; j < goodsCount; j++) {
                                    JSONObject goodObject = goodsArray.optJSONObject(j);
                                    ProductInfo productInfo = new ProductInfo();
                                    productInfo.setId(goodObject.optString("id"));
                                    productInfo.setTitle(goodObject.optString("title"));
                                    double money = goodObject.optDouble("money");
                                    int num = goodObject.optInt("num");
                                    total += (money * num);
                                    // A missing, empty or non-numeric freight counts as 0.
                                    total+=goodObject.optDouble("freight", 0d);
                                    // The price is stored as the server's original string, not the
                                    // parsed double used for the total.
                                    productInfo.setPrice(goodObject.optString("money"));
                                    productInfo.setImage(goodObject.optString("img"));
                                    productInfo.setCount(goodObject.optInt("num"));
                                    productInfo.setFreight(goodObject.optString("freight"));
                                    productInfo.setProp(goodObject.optString("prop"));
                                    productInfo.setRemark(goodObject.optString("note"));
                                    order.setProductInfoList(productInfo);
                                }
                                // The summed double is formatted by `StringUtils.getTwoDecimal`
                                // before being stored as the order's total.
                                order.setTotal_pay(StringUtils.getTwoDecimal(total));
                                orderList.add(order);
                            }
                            daifuOrderAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // Only the `JSONObject` constructor can throw here, since the rest
                            // uses `opt` accessors. A malformed body is therefore logged and
                            // leaves the list untouched.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // Undoes the increment made by `onLoadmore`, so the next load-more retries the
                    // same page; page 1 is never decremented. For example, a failed page 3 leaves
                    // `pageIndex` at 2.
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
     * Returns 0 for a null or empty array, so the goods loop can run on a missing "goods" field
     * without a null check.
     */
    private int getJSONArrayLength(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return 0;
        }
        return jsonArray.length();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With `pageIndex` 2 and `pageCount` 5 this requests page 3; on the last page nothing is
        // requested.
        if (pageIndex < pageCount) {
            pageIndex++;
            requestDataFromServer();
        }
        // The load-more animation is ended after 2000 ms whether or not a request was sent or has
        // finished.
        refreshlayout.finishLoadmore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts at page 1, and the response then replaces the list. The refresh
        // indicator closes after 2000 ms regardless of when the response arrives.
        pageIndex = 1;
        requestDataFromServer();
        refreshlayout.finishRefresh(2000);
    }
}

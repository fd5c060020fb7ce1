/*
 * Shows a paged list of freight deduction coupons for the package passed in the host activity's
 * intent, and lets the user apply one coupon or cancel the applied one. onActivityCreated reads
 * the intent extras, sets up the list and loads page 1. Pull-to-refresh and load-more call
 * requestData, which fills the shared mCoupons list that the adapter shows. Tapping a coupon runs
 * the local check against the package's carrier, size, weight and freight pay before asking the
 * server. A status of 1 from either the apply or the cancel request closes the host activity.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.MyFreightCouponAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.FreightCouponBean;
import au.com.symevel.torvonex.contronller.network.responsebody.WaitPlacePrderBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as both the refresh and the load-more listener of refreshSmart; initView registers it for
 * both.
 */
public class FreightCouponFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener {


    private View view;
    /**
     * Holds the Unbinder returned by ButterKnife in onCreateView; onDestroyView releases the bound
     * views through it.
     */
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_smart)
    SmartRefreshLayout refreshSmart;

    @BindView(R.id.empty_mycount)
    LinearLayout emptyMycount;
    /**
     * Created once in initView and passed to the adapter there. After that it is only cleared or
     * appended to, never reassigned.
     */
    private ArrayList<FreightCouponBean.DataBeanX.DataBean> mCoupons;
    /**
     * Both paging values are overwritten from current_page and last_page of each successful
     * response. pageCount stays 0 until then, so load-more only ends the indicator.
     */
    private int currentPager = 1;
    private int pageCount = 0;

    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    /**
     * Read from the intent, with -1 when the extra is absent. Type 1 requests coupon list type
     * "1"; any other value requests "2".
     */
    private int type = -1;
    private int freightId = -1;
    private MyFreightCouponAdapter myAdapter;
    /**
     * The package being paid for. Its id, carrier id, volume, weight and freight pay feed check
     * and both server requests.
     */
    private WaitPlacePrderBody.DataBeanX.DataBean data;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The extras come from the host activity's intent, not from fragment arguments. A missing
        // int falls back to -1.
        type = getActivity().getIntent().getIntExtra("freightType", -1);
        freightId = getActivity().getIntent().getIntExtra("freightId", -1);
        data = (WaitPlacePrderBody.DataBeanX.DataBean) getActivity().getIntent().getSerializableExtra("data");
        // initView must run before requestData, because the response callback writes into mCoupons
        // and notifies myAdapter, and both are created there. The bound views already exist
        // because onCreateView runs first.
        initView();
        requestData(1);

        // The cancel row is shown only for type 1 with a positive freightId. For example, an
        // absent freightId (-1) hides it.
        if (type == 1 && freightId > 0){
            rlCancel.setVisibility(View.VISIBLE);
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CancelFreightCoupon();
                }
            });
        }else {
            rlCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_coupon_freight, container, false);
        // Fills the @BindView fields through FreightCouponFragment_ViewBinding. The returned
        // Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this,view);
        return view;

    }

    private void initView() {

        refreshSmart.setOnRefreshListener(this);
        refreshSmart.setOnLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCoupons = new ArrayList<>();

        // Besides the shared list, the adapter receives type and freightId from the intent.
        myAdapter = new MyFreightCouponAdapter(getActivity(), mCoupons,type,freightId);
        myAdapter.setOnItemSelectListener(new MyFreightCouponAdapter.onItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // The server request is sent only when the local check passes. On a rejection,
                // check has already shown its own toast.
                if (check(position)){
                    int id = mCoupons.get(position).getId();
                    selectFreightCoupon(id,position);
                }

            }
        });

        recyclerView.setAdapter(myAdapter);

    }

    /**
     * Returns true only when the coupon at position has a non-empty use area containing the
     * package's carrier id and meets its single condition. Every other path shows a toast and
     * returns false. The condition type decides what is compared: "1" compares every volume side,
     * "2" the weight and "3" the freight pay, each against condition_value.
     */
    private boolean check(int position) {
        List<String> use_area = mCoupons.get(position).getUse_area();
        String condition_type = mCoupons.get(position).getCondition_type();
        String condition_value = mCoupons.get(position).getCondition_value();
        boolean isTrue = true;
        if (use_area != null && use_area.size() > 0){
            String carrier_id = data.getCarrier_id();
            if (!TextUtils.isEmpty(carrier_id)){
                // isTrue ends true only if some non-empty entry equals carrier_id, because a match
                // breaks out before the reset below runs. For example, with use_area ["A","B"] and
                // carrier "B", index 0 sets false, then index 1 sets true and breaks.
                for (int i = 0; i < use_area.size(); i++) {
                    String s = use_area.get(i);
                    if (!TextUtils.isEmpty(s)){
                        if (carrier_id.equals(s)){
                            isTrue = true;
                            break;
                        }
                    }
                    isTrue = false;
                }

                if (!isTrue) {
                    HbuyMdToast.makeText("当前包裹的物流途径不在抵扣券的使用范围内");
                   return false;
                }

                // An empty or unrecognised condition_type rejects the coupon. So every accepted
                // coupon is of type "1", "2" or "3".
                if (!TextUtils.isEmpty(condition_type)){
                    switch (condition_type){
                        case "1": // 边长
                            String volume = data.getVolume();
                            if (!TextUtils.isEmpty(volume) && !TextUtils.isEmpty(condition_value)){
                                // Volume is split on "x", and every side must be strictly greater
                                // than condition_value. For example, "30x20x10" with condition
                                // "15" is rejected because 15 is not below 10, while condition "5"
                                // passes. A side that is not a number makes Double.parseDouble
                                // throw here.
                                String[] split = volume.split("x");
                                if (split.length > 0){
                                    double value_i = Double.parseDouble(condition_value);
                                    boolean isOut = false;
                                    for (int i = 0; i < split.length; i++) {
                                        if (!(value_i < Double.parseDouble(split[i]))){
                                            isOut = true;
                                            break;
                                        }
                                    }
                                    if (isOut){
                                        HbuyMdToast.makeText("当前包裹的最大边长小于优惠券的使用条件");
                                        return false;
                                    }else {
                                        isTrue = true;
                                    }
                                }
                            }else {
                                HbuyMdToast.makeText("该抵扣券不适用");
                                return false;
                            }
                            break;
                        case "2": // 重量
                            String weight = data.getWeight();
                            if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(condition_value)){
                                // Both strings must parse as doubles. The weight must be at least
                                // the condition value: weight "3" with condition "3" passes, while
                                // "2.5" is rejected.
                                double weight_d = Double.parseDouble(weight);
                                double value_d = Double.parseDouble(condition_value);
                                if (weight_d < value_d){
                                    HbuyMdToast.makeText("当前包裹的重量小于优惠券的使用条件");
                                    return false;
                                }else {
                                    isTrue = true;
                                }
                            }else {
                                HbuyMdToast.makeText("该抵扣券不适用");
                                return false;
                            }
                            break;
                        case "3": // 运费金额
                            String freight_pay = data.getFreight_pay();
                            if (!TextUtils.isEmpty(condition_value) && !TextUtils.isEmpty(freight_pay)){
                                // Same rule as the weight case, applied to freight pay: an equal
                                // amount passes and a smaller one is rejected.
                                double value_d = Double.parseDouble(condition_value);
                                double freight_pay_d = Double.parseDouble(freight_pay);
                                if (freight_pay_d < value_d){
                                    HbuyMdToast.makeText("当前包裹的运费金额小于优惠券的使用条件");
                                    return false;
                                }else {
                                    isTrue = true;
                                }
                            }else {
                                HbuyMdToast.makeText("该抵扣券不适用");
                                return false;
                            }
                            break;
                        default:
                            HbuyMdToast.makeText("该抵扣券不适用");
                            return false;

                    }

                }else {
                    HbuyMdToast.makeText("该抵扣券不适用");
                    return false;
                }

            }else {
                HbuyMdToast.makeText("当前包裹的物流途径不在抵扣券的使用范围内");
                return false;
            }

        }else {
            HbuyMdToast.makeText("当前包裹的物流途径不在抵扣券的使用范围内");
            return false;
        }

        // Only reached after one condition case has passed, so the value returned here is true.
        return isTrue;
    }

    /**
     * 取消运费抵扣优惠券
     */
    private void CancelFreightCoupon() {

        // Asks the server to remove the deduction coupon from the package identified by data's id.
        // Nothing is sent, and nothing is shown, when no network is available.
        if (NetstatueUtils.hasAvailableNet(getActivity())){
            RequestManager mManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
            HashMap<String,String> param = new HashMap<>();
            param.put("package_id", data.getId());
            mManager.showDialog(true);
            mManager.requestAsyn("coupondeduction/cancel_coupon", 1,param, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            if (status == 1){
                                // On success the host activity is closed, so the list is not
                                // reloaded here.
                                getActivity().finish();
                            }else if(status == 0){
                                HbuyMdToast.makeText("操作失败");
                            }else if(status == -1){
                                HbuyMdToast.makeText("参数异常");
                            }else if(status == -2){
                                HbuyMdToast.makeText("包裹状态异常");
                            }else {
                                HbuyMdToast.makeText("操作失败");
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
    }


    private void selectFreightCoupon(int id, int position) {

        // Sends the package id and the coupon id, the coupon id as a decimal string. Without a
        // network the tap is ignored.
        if (NetstatueUtils.hasAvailableNet(getActivity())){
            RequestManager mManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
            HashMap<String,String> param = new HashMap<>();
            param.put("package_id", data.getId());
            param.put("id", id+"");
            mManager.showDialog(true);
            mManager.requestAsyn("coupondeduction/use_coupon", 1,param, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("status");
                            // Status codes -1 to -8 each map to their own toast. Status 0 and any
                            // other code show the generic failure toast.
                            if (status == 1){
                                getActivity().finish();
                                // Selection is exclusive: every flag is cleared and then only the
                                // tapped position is set. This runs after finish() and the adapter
                                // is not notified.
                                for (int i = 0; i < mCoupons.size(); i++) {
                                    mCoupons.get(i).setSelect(false);
                                }
                                mCoupons.get(position).setSelect(true);
                            }else if(status == 0){
                                HbuyMdToast.makeText("操作失败");
                            }else if(status == -1){
                                HbuyMdToast.makeText("参数异常");
                            }else if(status == -2){
                                HbuyMdToast.makeText("抵扣卷状态异常");
                            }else if(status == -3){
                                HbuyMdToast.makeText("包裹状态异常");
                            }else if(status == -4){
                                HbuyMdToast.makeText("此优惠券不支持本物流包裹的使用");
                            }else if(status == -5){
                                HbuyMdToast.makeText("此包裹单边长不满足使用条件");
                            }else if(status == -6){
                                HbuyMdToast.makeText("此包裹重量不满足使用条件");
                            }else if(status == -7){
                                HbuyMdToast.makeText("此包裹运费不满足使用条件");
                            }else if(status == -8){
                                HbuyMdToast.makeText("此优惠卷暂时不可用");
                            }else {
                                HbuyMdToast.makeText("操作失败");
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
    }

    /**
     * 获取数据
     */
    private void requestData(int pager) {
        // Loads one page of coupons. Without a network no request is made and the list keeps its
        // current contents.
        if (NetstatueUtils.hasAvailableNet(getActivity())){
            RequestManager mManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
            HashMap<String,String> param = new HashMap<>();
            // The list type is posted as a parameter, while the page number travels in the query
            // string as p.
            param.put("type",type == 1 ? "1" : "2");
            mManager.showDialog(true);
            mManager.requestAsyn("coupondeduction/coupon_list?p="+pager, 1,param, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                JSONObject object = jsonObject.optJSONObject("data");
                                // The server's paging values replace the local ones, so
                                // currentPager follows what the server reports rather than what
                                // was requested.
                                pageCount = object.optInt("last_page");
                                currentPager = object.optInt("current_page");
                                // Page 1 clears the list, so a refresh replaces it and later pages
                                // append. For example, refreshing after pages 1 to 3 were loaded
                                // drops all three before adding the new first page.
                                if (currentPager == 1){
                                    mCoupons.clear();
                                }
                                if (object != null){
                                    // Gson parses the whole response again into FreightCouponBean.
                                    // The nested data.data list is what gets appended.
                                    List<FreightCouponBean.DataBeanX.DataBean> coupons = new Gson().fromJson(result,FreightCouponBean.class).getData().getData();
                                    mCoupons.addAll(coupons);

                                }
                                myAdapter.notifyDataSetChanged();
                            }

                            // The empty view is toggled after every parsed response, including one
                            // whose status is not 1, based on what mCoupons holds at that point.
                            if (mCoupons == null || mCoupons.size() <= 0) {
                                emptyMycount.setVisibility(View.VISIBLE);
                            } else {
                                emptyMycount.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            // Anything thrown while parsing or updating the list is only logged.
                            // The list and empty view stay as they were at that moment.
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
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the page-1 response clears the old items.
        currentPager = 1;
        requestData(1);
        // Ends the refresh indicator after a fixed 2000 ms delay, whether or not the request has
        // returned.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, with currentPager 2 and pageCount 3, page 3 is requested. At 3 of 3 the
        // indicator ends at once and nothing is fetched.
        if (currentPager < pageCount) {
            currentPager = currentPager + 1;
            requestData(currentPager);
            refreshLayout.finishLoadmore(2000);
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone. A later callback that touches them
        // would find null.
        bind.unbind();
    }
}

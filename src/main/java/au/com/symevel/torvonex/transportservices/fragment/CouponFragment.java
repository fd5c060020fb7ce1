/*
 * Lists the user's coupons from the server and, when opened for picking, returns the chosen coupon
 * and the new total to the calling activity. initData reads the starting intent, sets up the
 * buttons and pull-to-refresh, then calls requestDataFromServer2. That same method is also the
 * reload path after a refresh or a successful code exchange. A row tap computes the discounted
 * total and finishes the activity with RESULT_OK; the cancel button finishes with a no_discount
 * flag instead, and the exchange button opens CouponExchangeDialog. initData uses the buttons and
 * adapter bound in initView, so initView must run first.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.NewCouponAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.responsebody.CouponBean;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.transportservices.dialog.CouponExchangeDialog;

import com.torvonex.app.basebean.BaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponFragment extends BaseViewFragment implements OnRefreshListener, OnLoadmoreListener {

    private RecyclerView recyclerListView;
    private NewCouponAdapter myCouponAdapter;
    private SmartRefreshLayout refresh_smart;
    /**
     * Page state read by onRefresh and onLoadmore; load more proceeds only while currentPager is
     * below pageCount.
     */
    private int currentPager = 1;
    private int pageCount = 0;
    /**
     * Amount to pay before any coupon, as a string from the starting intent. It is sent with the
     * list request and is the base for the totals worked out on a row tap.
     */
    private String total_pay;
    private Intent intent;
    private Button btCancel;
    private Button btExchange;
    /**
     * Mode from the starting intent. "4" requests coupon type 4, and any other value, including
     * none, requests type 6. Any non-empty value other than "6" also makes rows selectable.
     */
    String type;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    @Override
    public void initView() {
        btCancel = (Button) getView().findViewById(R.id.bt_cancel);
        btExchange = (Button) getView().findViewById(R.id.bt_exchange);
        refresh_smart = (SmartRefreshLayout) getView().findViewById(R.id.refresh_smart);

        recyclerListView = getView().findViewById(R.id.recyclerListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerListView.setLayoutManager(layoutManager);
        // 我的优惠券adapter
        myCouponAdapter = new NewCouponAdapter();
        recyclerListView.setAdapter(myCouponAdapter);

    }

    @Override
    public void initData() {
        getIntentData();
        type = intent.getStringExtra("type");
        // Without a type, both buttons keep their layout visibility and rows are not selectable.
        // Type "6" shows the buttons only, while any other type also wires row taps.
        if (!TextUtils.isEmpty(type)) {
            if ("6".equals(type)) {
                btCancel.setVisibility(View.VISIBLE);
                btExchange.setVisibility(View.VISIBLE);
            } else if(!TextUtils.isEmpty(type)){
                btCancel.setVisibility(View.VISIBLE);
                btExchange.setVisibility(View.VISIBLE);
                couponAdapterItemOnClickListener();
            }
        }
        cancelUseCouponOnClickListener();

        //下拉刷新
        refresh_smart.setOnRefreshListener(this);
        //上啦加载
        refresh_smart.setEnableLoadmore(false);
        // Load more is switched off above, so the whole list comes from this one request and its
        // later reloads.
        requestDataFromServer2();
    }

    /**
     * @return void
     * @Description : 获取从上个Activity传过来的值
     */
    private void getIntentData() {
        // Reads the hosting activity's intent, so the values come from whatever started that
        // activity.
        intent = getActivity().getIntent();
        total_pay = intent.getStringExtra("total_pay");
    }


    /**
     * @return void
     * @Description : 结合RxJava 请求网络数据
     */
    private void requestDataFromServer2() {
        Integer data1 = null;
        // intent_data1 may arrive as an int or as a string. getIntExtra gives 0 when the extra is
        // missing or stored as a string, so the string form is tried next. Example: int 7 gives 7,
        // string "12" gives 12, and a missing or empty extra (or an int 0) leaves null, which is
        // passed to the request as is. A non-numeric string makes Integer.valueOf throw.
        if (getBaseViewActivity().getIntent().getIntExtra("intent_data1", 0) == 0) {
            if (!TextUtils.isEmpty(getBaseViewActivity().getIntent().getStringExtra("intent_data1"))) {
                data1 = Integer.valueOf(getBaseViewActivity().getIntent().getStringExtra("intent_data1"));
            }
        } else {
            data1 = Integer.valueOf(getBaseViewActivity().getIntent().getIntExtra("intent_data1", 0));
        }

        int couponType;
        if ("4".equals(type)) {
            couponType=4;
        }else {
            couponType=6;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter may be touched. Errors go to the shared error-handling subscriber.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(ApiServier.class)
                .counponsList(couponType,total_pay, data1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<CouponBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CouponBean>> t) {
                        // setNewInstance replaces the whole list, so a reload after an exchange
                        // shows the fresh set rather than adding to the old one.
                        myCouponAdapter.setNewInstance(t.getResult());
                    }

                });
    }

    /**
     * 优惠券适配器item点击事件
     */
    private void couponAdapterItemOnClickListener() {
        myCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CouponBean selectCouponBean = myCouponAdapter.getItem(position);
                // A null item is ignored, and the activity stays open.
                if (selectCouponBean == null) {
                    return;
                }
                // An empty total_pay counts as 0 for the fixed-amount case and for the discount
                // sent back.
                double before_total = Double.parseDouble(TextUtils.isEmpty(total_pay) ? "0" : total_pay);
                String coupon_id = selectCouponBean.getCouponId();
                double after_total;
                Intent intent = new Intent();
                intent.putExtra("id", coupon_id);
                // Type "1" treats the value as a rate out of ten: total 200 with value "8" gives
                // 160 and a discount of 40. Any other type subtracts the value: total 200 with
                // value "30" gives 170 and a discount of 30.
                if (TextUtils.equals("1", selectCouponBean.getType())) {    //折扣
                    double total_pay_point = Double.parseDouble(StringUtils.getTwoDecimal(total_pay));
                    after_total = total_pay_point * CommonUtil.toDouble(selectCouponBean.getValue()) / 10;
                } else {
                    after_total = before_total - CommonUtil.toDouble(selectCouponBean.getValue());
                }
                intent.putExtra("total_pay", after_total);           //折扣之后的金额
                intent.putExtra("discount", before_total - after_total);
                intent.putExtra("coupontitle", selectCouponBean.getTitle());         //优惠券标题
                // The caller reads id, total_pay, discount and coupontitle from this result, and
                // finishing hands control back to it.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    /**
     * @return void
     * @Description : 取消使用优惠券
     */
    public void cancelUseCouponOnClickListener() {
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // no_discount tells the caller to use no coupon, and no other extra is set.
                intent.putExtra("no_discount", true);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        btExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so no typed code carries over between
                // exchanges.
                CouponExchangeDialog couponExchangeDialog = new CouponExchangeDialog(getActivity());
                couponExchangeDialog.show();
                couponExchangeDialog.setOnCenterItemClickListener(new CouponExchangeDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick() {
                        //兑换成功，刷新列表
                        requestDataFromServer2();
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // currentPager goes back to 1 before reloading, though the list request does not send it.
        // finishRefresh(2000) ends the refresh animation after 2000 ms rather than when the reply
        // arrives.
        currentPager = 1;
        requestDataFromServer2();
        refreshlayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: with currentPager 1 and pageCount 3 the next page is requested. Once the two
        // are equal, the footer is closed at once.
        if (currentPager < pageCount) {
            currentPager++;
            requestDataFromServer2();
            refreshlayout.finishLoadmore(2000);
        } else {
            refreshlayout.finishLoadmore();
        }
    }



}

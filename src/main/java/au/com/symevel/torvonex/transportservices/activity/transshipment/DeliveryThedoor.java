/*
 * Shows two lists of packages for door delivery, those that can be delivered now and those
 * waiting, reloaded from the server on every onResume. onCreate binds views, styles the two
 * headings and builds one DeliveryDoorAdapter over each list. onResume empties both lists and
 * calls initData, which fetches "package/get_mb_package" and splits the response with
 * AppUtils.getisDelivery. An empty response opens ServiceDescription instead and closes this
 * screen. isInitData holds back the description taps until the first load has finished.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.serviceui.ServiceDescription;
import au.com.symevel.torvonex.adapter.DeliveryDoorAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.DeliveryDoorBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeliveryThedoor extends AppCompatActivity {
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.serviceDescription)
    TextView serviceDescription;
    @BindView(R.id.openTripDelivery)
    ImageView openTripDelivery;
    @BindView(R.id.openTripDelivery1)
    RelativeLayout openTripDelivery1;
    @BindView(R.id.delivelydoorservice)
    TextView delivelydoorservice;
    @BindView(R.id.delivelydoorinstruction)
    TextView delivelydoorinstruction;
    @BindView(R.id.ableDoorPack)
    RecyclerView ableDoorPack;
    @BindView(R.id.delivery_parent_linearlayout)
    LinearLayout deliveryParentLinearlayout;
    @BindView(R.id.lookWaitPackage)
    ImageView lookWaitPackage;
    @BindView(R.id.waitDoorPack)
    NoScrollRecyclerView waitDoorPack;
    private DeliveryDoorAdapter adapter;
    private DeliveryDoorAdapter waitadapter;
    /**
     * Set true on success, on failure and when there is no network. While the first request is
     * pending it stays false, so description taps are ignored.
     */
    private boolean isInitData;
    //【检查可以上门的包裹】和【快递上门要求简介】
    private List<DeliveryDoorBody.DataBean> data = new ArrayList<>();
    private List<DeliveryDoorBody.DataBean> waitdata = new ArrayList<>();
    private Gson gson;
    /**
     * Full copy of the last response, used to split the two lists and for the count passed as
     * "siza".
     */
    private List<DeliveryDoorBody.DataBean> checklists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_thedoor);
        ButterKnife.bind(this);
        gson = new Gson();
        setUserNameTitle();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the reload keeps rows from doubling each time the screen resumes.
        data.clear();
        waitdata.clear();
        adapter.notifyDataSetChanged();
        waitadapter.notifyDataSetChanged();
        initData();
    }

    private void setUserNameTitle() {
        //设置标题要用到的内容
        SpannableString ssb = new SpannableString(getString(R.string.abletothedoor));
        // The spans cover fixed character ranges 0–8 and 8–35, so the abletothedoor string must be
        // at least 35 characters or setSpan throws.
        ssb.setSpan(new TextAppearanceSpan(DeliveryThedoor.this, R.style.style0), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(DeliveryThedoor.this, R.style.style1), 8, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        delivelydoorservice.setText(ssb, TextView.BufferType.NORMAL);
        //设置标题要用到的内容
        ssb = new SpannableString(getString(R.string.waitDoorpack));
        // Ranges 0–9 and 9–24 need a waitDoorpack string of at least 24 characters.
        ssb.setSpan(new TextAppearanceSpan(DeliveryThedoor.this, R.style.style0), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(DeliveryThedoor.this, R.style.style1), 9, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        delivelydoorinstruction.setText(ssb, TextView.BufferType.NORMAL);

    }

    private void initView() {
        ableDoorPack.setLayoutManager(new LinearLayoutManager(this));
        // Neither list takes part in nested scrolling, so they scroll with the enclosing layout.
        ableDoorPack.setNestedScrollingEnabled(false);
        adapter = new DeliveryDoorAdapter(data, this);
        ableDoorPack.setAdapter(adapter);
        waitDoorPack.setLayoutManager(new LinearLayoutManager(this));
        waitDoorPack.setNestedScrollingEnabled(false);
        waitadapter = new DeliveryDoorAdapter(waitdata, this);
        waitDoorPack.setAdapter(waitadapter);
    }

    private void initData() {
        // Without a network the request is skipped, but isInitData is still set so later taps
        // work.
        if (NetstatueUtils.hasAvailableNet(this)) {
            RequestManager instance = RequestManager.getInstance(this);
            instance.showDialog(true);
            // showDialog(true) is called on the shared RequestManager before the call; the request
            // passes a null parameter map.
            instance.requestAsyn("package/get_mb_package", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    isInitData = true;
                    if (!TextUtils.isEmpty(result)) {
                        DeliveryDoorBody deliveryDoorBody = gson.fromJson(result, DeliveryDoorBody.class);
                        List<DeliveryDoorBody.DataBean> allData = deliveryDoorBody.getData();
                        // A missing or empty data list is checked before status, so it always
                        // redirects to ServiceDescription and finishes, whatever the status.
                        if (null == allData || allData.size() == 0) {
                            Intent intent = new Intent(DeliveryThedoor.this, ServiceDescription.class);
                            startActivity(intent);
                            finish();
                        } else if (1 == deliveryDoorBody.getStatus()) {
                            deliveryParentLinearlayout.setVisibility(View.VISIBLE);
                            //页面数据
                            List<DeliveryDoorBody.DataBean> data1 = deliveryDoorBody.getData();
                            checklists.clear();
                            checklists.addAll(data1);
                            // The same checklists are split twice: the false flag fills data
                            // (packages shown as deliverable) and the true flag fills waitdata.
                            List<DeliveryDoorBody.DataBean> getisDelivery = AppUtils.getisDelivery(checklists, false);
                            data.addAll(getisDelivery);
                            //等待上门的包裹
                            List<DeliveryDoorBody.DataBean> getisDeliverys = AppUtils.getisDelivery(checklists, true);
                            waitdata.addAll(getisDeliverys);
                            adapter.notifyDataSetChanged();
                            waitadapter.notifyDataSetChanged();

                        }
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    isInitData = true;
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            isInitData = true;
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    @OnClick({com.jess.arms.R.id.iv_back, R.id.lookWaitPackage, R.id.openTripDelivery, R.id.openTripDelivery1, R.id.serviceDescription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.lookWaitPackage:
                // Toggles the waiting list. The arrow turns 0°→180° when opening and 180°→360°
                // when closing, each over 200 ms, so it ends where it started.
                if (waitDoorPack.getVisibility() == View.GONE) {
                    waitDoorPack.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(lookWaitPackage, "rotation", 0f, 180f);
                    animator.setDuration(200);
                    animator.start();
                } else {
                    waitDoorPack.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(lookWaitPackage, "rotation", 180f, 360f);
                    animator.setDuration(200);
                    animator.start();
                }
                break;
            case R.id.openTripDelivery:
            case R.id.openTripDelivery1:
            case R.id.serviceDescription:
                // Passes checklists.size() as "siza"; after a failed or offline load that count is
                // 0.
                if (isInitData) {
                    Intent intent = new Intent(this, ServiceDescription.class);
                    intent.putExtra("siza", checklists.size());
                    startActivity(intent);
                }
                break;
        }
    }
}

/*
 * Shows the visa order form, where the user can copy a warehouse receiving address or submit the
 * order. onCreate reads the order bean and the id from the launching Intent. initView then fills
 * the screen from values cached in SharedUtils preferences. The copyAddress label also acts as a
 * state flag. With no cached warehouse phone or address it offers a refetch, and getData loads the
 * address list asynchronously, updates repo_phone and repo_address and switches the label to copy
 * mode. Submitting forwards only the id to ConfirmPaymentActivity.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.StoreHouseAddress;
import au.com.symevel.torvonex.contronller.network.responsebody.VisaDetailBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

/**
 * 填写订单
 */

public class VisaOrderTofillActivity extends BaseActivity {

    /**
     * These views stay null until ButterKnife.bind runs in onCreate, which assigns them through
     * VisaOrderTofillActivity_ViewBinding.
     */
    @BindView(R.id.title_visaorder)
    TextView titleVisaorder;
    @BindView(R.id.visa_phone)
    TextView visaPhone;
    @BindView(R.id.revicer_name)
    TextView revicerName;
    @BindView(R.id.revicer_phone)
    TextView revicerPhone;
    @BindView(R.id.revicer_address)
    TextView revicerAddress;
    @BindView(R.id.copy_address)
    TextView copyAddress;
    @BindView(R.id.monery_visaorder)
    TextView moneryVisaorder;
    @BindView(R.id.submit_visaorder)
    TextView submitVisaorder;
    @BindView(R.id.visa_email)
    TextView visaEmail;
    @BindView(R.id.visa_wechat)
    TextView visaWechat;
    /**
     * Read from the "data" extra. initView calls getMoney on it, so the launching Intent must
     * supply this extra.
     */
    private VisaDetailBody.DataBean data;
    /**
     * Forwarded as the "no" extra on submit. It is null if the caller passed no "id" extra.
     */
    private String id;

    /**
     * Warehouse phone and address. They are first read from preferences and are replaced by
     * getData. The copy click reads these fields, so it copies the most recently fetched values.
     */
    private String repo_phone;
    private String repo_address;
    /**
     * Used only for display. An empty value shows a fixed prompt instead.
     */
    private String phone;
    private String email;
    private String wx_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which writes to the bound views.
        ButterKnife.bind(this);
        data = (VisaDetailBody.DataBean) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
        initView();

    }

    private void initView() {
        setTitle("订单填写");
        repo_phone = SharedUtils.getString(this, "repo_phone_t", "");
        repo_address = SharedUtils.getString(this, "repo_address_t", "");
        phone = SharedUtils.getString(this, "phone", "");
        email = SharedUtils.getString(this, "email", "");
        wx_account = SharedUtils.getString(this, "wx_account", "");
        // If either cached value is empty, the receiver rows keep their layout text and the label
        // switches to refetch mode. The click listener tests for this exact text.
        if (TextUtils.isEmpty(repo_phone) || TextUtils.isEmpty(repo_address)) {
            copyAddress.setText("重新获取地址");
            copyAddress.setTextColor(getResources().getColor(R.color.appcolor));
        } else {
            revicerName.setText("示例物流");
            revicerPhone.setText(repo_phone);
            // The suffix is added for display only. The copied text uses repo_address without it.
            revicerAddress.setText(repo_address + "签证部收");
        }
        if (!TextUtils.isEmpty(phone)) {
            visaPhone.setText(phone);
        } else {
            visaPhone.setText("请移步安全中心补充");
        }

        if (!TextUtils.isEmpty(email)) {
            visaEmail.setText(email);
        } else {
            visaEmail.setText("请移步安全中心补充");
        }
        if (!TextUtils.isEmpty(wx_account)) {
            visaWechat.setText(wx_account);
        } else {
            visaWechat.setText("请移步安全中心补充");
        }

        // data must be non-null here, or this line throws.
        moneryVisaorder.setText("订单金额￥ " + data.getMoney());

        copyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with empty preferences the label holds the refetch text, so the first
                // click calls getData. Once a record with id "1" arrives, the label reads "复制地址"
                // and the next click copies.
                if (copyAddress.getText().toString().equals("重新获取地址")) {
                    getData();
                } else {
                    // The clipboard gets three lines: name, phone and address. They come from the
                    // values cached in initView or refetched by getData.
                    StringUtils.copyText("示例物流" + "\n" + repo_phone + "\n" + repo_address, VisaOrderTofillActivity.this);
                    SumeToastUtils.showToastsucces(VisaOrderTofillActivity.this, getString(R.string.hint_copy_success));
                    // Resets the highlight colour set in refetch mode, to show that the copy
                    // happened.
                    copyAddress.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
    }

    @OnClick(R.id.submit_visaorder)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.submit_visaorder:
                Intent intent = new Intent(VisaOrderTofillActivity.this, ConfirmPaymentActivity.class);
                // Only the id is passed on; data is not forwarded.
                intent.putExtra("no",id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_visa_order_tofill;
    }

    /*
   联网请求仓库地址
   */
    private void getData() {
        // When offline, no request is made. Only a toast is shown and the label stays in refetch
        // mode.
        if (NetstatueUtils.hasAvailableNet(this)) {
            //获取到用户的信息接口
            RequestManager.getInstance(this).requestAsyn("user/getinfo", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // An empty body, a status other than 1 or an empty list leaves the screen
                    // unchanged.
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        StoreHouseAddress car = gson.fromJson(result, StoreHouseAddress.class);
                        if (1 == car.getStatus()) {
                            List<StoreHouseAddress.DataBean> list = car.getData();
                            if (list != null && list.size() > 0) {
                                // Only an entry whose id is "1" fills the receiver rows and
                                // switches the label. If no entry matches, the label stays in
                                // refetch mode.
                                for (int j = 0; j < list.size(); j++) {
                                    StoreHouseAddress.DataBean database = list.get(j);
                                    AppUtils.saveUserAddressT(VisaOrderTofillActivity.this, list.get(0));
                                    if (database != null && !TextUtils.isEmpty(database.getId())) {
                                        // This local id shadows the field, so the order id sent on
                                        // submit is not changed.
                                        String id = database.getId();
                                        if ("1".equals(id)) {
                                            repo_phone = database.getPhone();
                                            repo_address = database.getAddress();
                                            revicerName.setText("示例物流");
                                            revicerPhone.setText(database.getPhone());
                                            revicerAddress.setText(database.getAddress() + "签证部收");
                                            copyAddress.setText("复制地址");
                                        }

                                    }

                                }
                            }
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // The label is left as it is, so the user can tap again to retry.
                    HbuyMdToast.makeText(errorMsg);
                }
            });


        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));

        }
    }

}

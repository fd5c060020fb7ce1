/*
 * Shows a package's pickup-point address and home-delivery address, and lets the user switch the
 * package to home delivery or change its delivery address. The package details come from the
 * launching intent under "key1". When that is absent, they come from a "package/getitem" request
 * using the value under "key2". Either way setAddress fills both address panels and the paired
 * option checkboxes. A new address is picked in SelectAddressActivity (request code 1) and then
 * posted to "package/setaddress". Confirming home delivery posts to "package/set_homedelivery"
 * and, on success, finishes. The field is_delivery_home is the selection state shared by the click
 * handler, the dialog and the server callbacks.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.serviceui.ServiceDescription;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Address;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressBaseBody;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.network.responsebody.JiyunAddress;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectAddressActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mylhyl.superdialog.SuperDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 包裹详情 - 自提点 / 送货上门入口
 */

public class ChooseExpressTypeActivity extends AppCompatActivity {
    /**
     * Home-delivery option row; setCheckDrawable swaps its left drawable, and tapping it offers
     * the switch to home delivery.
     */
    @BindView(R.id.choose_express_checkbox)
    TextView choose_express_checkbox;
    /**
     * Pickup-point option row, drawn ticked whenever home delivery is not selected; tapping it
     * only offers a route to chat, never a server call.
     */
    @BindView(R.id.self_textview)
    TextView self_textview;
    /**
     * Always set opposite to express_checkbox by changeCheckBoxState.
     */
    @BindView(R.id.centerCheckBox)
    CheckBox center_checkbox;
    @BindView(R.id.expressCheckBox)
    CheckBox express_checkbox;

    /**
     * The next three views show the pickup point's phone, zip, and area plus street. They are
     * filled only when the package has a pickup address.
     */
    @BindView(R.id.centerMobileTextView)
    TextView centerMobileTextView;
    @BindView(R.id.postCodeTextView)
    TextView postCodeTextView;
    @BindView(R.id.centerAddressTextView)
    TextView centerAddressTextView;

    /**
     * Home-delivery address views. They are filled either from the package's Address or from an
     * address picked in SelectAddressActivity.
     */
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.editTextView)
    TextView editTextView;
    @BindView(R.id.phoneTextView)
    TextView phoneTextView;
    @BindView(R.id.postCodeTextView2)
    TextView postCodeTextView2;
    @BindView(R.id.addressTextView)
    TextView addressTextView;

    @BindView(com.jess.arms.R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_message)
    TextView mIvMessage;

    @BindView(R.id.rl_chat)
    RelativeLayout mRlChat;
    /**
     * Null until the intent or the getitem request supplies it. Every action that needs the
     * package id or country id returns early while it is null.
     */
    private PkgDetailsBean packageDetail;
    /**
     * Set only by a successful pick in onActivityResult. It is what the panel shows after
     * setaddress succeeds and what is handed back to the caller.
     */
    private AddressListBody.DataBean selectedAddress;
    private Gson gson;
    /**
     * 1 means home delivery and any other value means pickup point. It starts from the package, is
     * set as soon as an option row is tapped, and is reset from packageDetail when the server
     * rejects the change.
     */
    private int is_delivery_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_express_type);
        // Binding must follow setContentView so the annotated views exist before initView touches
        // them; gson is created here because the set_homedelivery callback uses it.
        ButterKnife.bind(this);
        gson = new Gson();
        initView();
    }

    public void initView() {
        getIntentData();
        setRightImage();
        goToChatActivity();

    }

    /**
     * String.valueOf yields the text "null" when "key2" is absent, and that text is still sent as
     * the id.
     */
    private void getIntentData() {
        packageDetail = (PkgDetailsBean) getIntent().getSerializableExtra("key1");
        if (packageDetail == null) {
            String id = String.valueOf(getIntent().getSerializableExtra("key2"));
            getPackageDetail(id);
        } else {
            setAddress(packageDetail);
        }
    }

    /**
     * A null pickup address leaves those three views unchanged. An is_delivery_home of 1 ticks
     * home delivery; 0 or any other value ticks the pickup point.
     */
    private void setAddress(PkgDetailsBean detail) {
        // 自提点地址
        final JiyunAddress address = detail.getJiyun_address();
        if (address != null) {
            centerMobileTextView.setText(address.getPhone());
            // The zip text is the localized label followed directly by the value: for label L and
            // zip 2000 it reads L2000, with nothing between.
            postCodeTextView.setText(String.format("%s%s", getString(R.string.zip_with_colon), address.getZip()));
            centerAddressTextView.setText(String.format("%s%s", address.getArea(), address.getAddress()));
        }

        // 送货上门地址
        final Address address1 = detail.getAddress();
        updateAddressDataView(address1);

        // 初始化送货上门和自提点
        is_delivery_home = detail.getIs_delivery_home();
        changeCheckBoxState(is_delivery_home == 1);
    }

    /**
     * 设置客服
     */
    private void setRightImage() {
        AnimationUtil.tada(mRlChat).start();
        AppUtils.initNewMessage(mIvMessage);
    }

    /**
     * Refreshes the unread-message badge every time the screen returns, for example after the chat
     * screen opened from here is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.initNewMessage(mIvMessage);
    }

    /**
     * The back arrow finishes without setting any result, so the caller sees its default result.
     */
    private void goToChatActivity() {
        mRlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.goChat(ChooseExpressTypeActivity.this);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Dispatches the four bound clicks. The Intent is used only by the address-list and
     * fee-description branches.
     */
    @OnClick({R.id.choose_express_checkbox, R.id.editTextView, R.id.self_textview, R.id.express_fee_brief})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.editTextView:
                //地址列表
                if (packageDetail == null) {
                    break;
                }
                intent.setClass(this, SelectAddressActivity.class);
                intent.putExtra("id", packageDetail.getCountry_id());
                intent.putExtra("backaddress","backaddress");
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            // Both option rows go to the same confirmation dialog, which decides what to do from
            // the view id.
            case R.id.choose_express_checkbox:
                checkIfGiveToServer(view.getId());
                break;

            case R.id.self_textview:
                checkIfGiveToServer(view.getId());
                break;

            case R.id.express_fee_brief:
                intent.setClass(this, ServiceDescription.class);
                intent.putExtra("key1", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 is handled. The picked address is stored before the
        // server call so the success callback can display it.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 获取返回的地址详情
            Bundle b;
            if (data != null) {
                b = data.getExtras();
                // Expects the picker to return an AddressListBody.DataBean under "address".
                AddressListBody.DataBean entity  = (AddressListBody.DataBean) b.getSerializable("address");
                selectedAddress = entity;
                changePackAddress(selectedAddress);
            }
        }
    }

    /**
     * 显示服务地址信息
     */
    private void updateAddressDataView(Address address1) {
        if (address1 != null) {
            nameTextView.setText(address1.getReceiver());
            phoneTextView.setText(address1.getPhone());
            postCodeTextView2.setText(String.format("%s%s", getString(R.string.zip_with_colon), address1.getZip()));
            addressTextView.setText(address1.getCountry() + address1.getCity() + address1.getAddress());
        }
    }

    /**
     * 显示服务地址信息
     */
    private void updateAddressDataView(AddressListBody.DataBean address1) {
        if (address1 != null) {
            nameTextView.setText(address1.getReceiver());
            phoneTextView.setText(address1.getPhone());
            postCodeTextView2.setText(String.format("%s%s", getString(R.string.zip_with_colon), address1.getZip()));
            addressTextView.setText(address1.getCountry() + address1.getCity() + address1.getAddress());
        }
    }

    /**
     * Sets is_delivery_home from the tapped row before building the dialog, so the positive button
     * can read the choice. For home delivery it ticks that option and posts the change; for the
     * pickup row it opens chat. The cancel button has no listener.
     */
    private void checkIfGiveToServer(int resId){
        String hint;
        String buttonHint;
        if (resId == R.id.choose_express_checkbox) {
            is_delivery_home = 1;
            hint = "亲，修改成送货上门之后，就不能手动修改成自提点领取咯!";
            buttonHint = getString(R.string.confirm);
        } else {
            is_delivery_home = 0;
            // 送货上门改自提点
            hint = "亲,想修改成自提点领取，请联系客服";
            buttonHint = "前往";
        }

        new SuperDialog.Builder(ChooseExpressTypeActivity.this)
                .setAlpha(1f)
                .setRadius(20)
                .setWidth(0.8f)
                .setTitle(getString(R.string.warm_hint))
                .setMessage(hint)
                .setPositiveButton(buttonHint, new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        if (is_delivery_home == 1) {
                            changeCheckBoxState(is_delivery_home == 1);
                            requestServerExpress(is_delivery_home);
                        }else{
                            AppUtils.goChat(ChooseExpressTypeActivity.this);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .build();
    }
    /**
     * 修改送货上门或者自提点状态
     */
    private void changeCheckBoxState(boolean status) {
        setCheckDrawable(choose_express_checkbox, status);
        setCheckDrawable(self_textview, !status);
        express_checkbox.setChecked(status);
        center_checkbox.setChecked(!status);
    }

    /**
     * setCompoundDrawables draws only drawables that already have bounds, so bounds are set to the
     * drawable's minimum size first.
     */
    private void setCheckDrawable(TextView textView, boolean status) {
        Drawable drawable;
        if (status) {
            drawable = CommonUtil.getDrawable(this, R.drawable.checkbox_red);
        } else {
            drawable = CommonUtil.getDrawable(this, R.drawable.checkbox_write);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 更改所选包裹的地址
     * @param addressBean
     */
    private void changePackAddress(AddressListBody.DataBean addressBean) {
        if (addressBean == null || packageDetail == null) {
            return;
        }
        final String id = packageDetail.getId();
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("address_id", "" + addressBean.getId());
            params.put("pkgs", id);
            RequestManager requestManager = RequestManager.getInstance(this);
            requestManager.showDialog(true);
            requestManager.requestAsyn("package/setaddress", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            int entity = new JSONObject(result).optInt("status");
                            if (1 == entity) {
                                updateAddressDataView(selectedAddress);
                                HbuyMdToast.makeText(getString(R.string.set_succeed_address));
                            }else {
                                HbuyMdToast.makeText(getString(R.string.hint_network_error));
                            }
                        }

                    } catch (JSONException e) {
                        // An unparsable reply is only logged; the panel keeps the old address.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });

        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /**
     * 修改 送货上门/自提点
     *
     * @param status
     */
    private void requestServerExpress(final int status) {
        if (packageDetail == null) {
            return;
        }
        if (NetstatueUtils.hasAvailableNet(ChooseExpressTypeActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ids", packageDetail.getId());
            if (status == 0) {
                // 自提点
                params.put("status", String.valueOf(status));
            }else {
                // 送货上门
                params.put("status", String.valueOf(packageDetail.getCan_delivery_home()));
            }
            RequestManager requestManager = RequestManager.getInstance(ChooseExpressTypeActivity.this);
            requestManager.requestAsyn("package/set_homedelivery", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        AddressBaseBody entity = gson.fromJson(result, AddressBaseBody.class);
                        // Any positive status counts as success.
                        if (1 == entity.getStatus() || entity.getStatus() > 0) {
                            // 如果是 送货上门 设置成功则带回地址信息
                            if (is_delivery_home == 1) {
                                setIntentData();
                            }
                            finish();
                        }else {
                            // On a rejected status or a failed request, the selection is rolled
                            // back to the package's stored value so the checkboxes match what the
                            // server kept.
                            is_delivery_home = packageDetail.getIs_delivery_home();
                            changeCheckBoxState(is_delivery_home == 1);
                            HbuyMdToast.makeText(getString(R.string.hint_network_error));
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    is_delivery_home = packageDetail.getIs_delivery_home();
                    changeCheckBoxState(is_delivery_home == 1);
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    /***
     * 携带地址信息返回包裹详情界面
     */
    private void setIntentData() {
        if (selectedAddress != null) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("address", selectedAddress);
            intent.putExtras(b);
            setResult(RESULT_OK, intent);
        }
    }

    //获取包裹详情
    private void getPackageDetail(String id) {
        if (NetstatueUtils.hasAvailableNet(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            RequestManager requestManager = RequestManager.getInstance(this);
            requestManager.requestAsyn("package/getitem", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            if (1 == jsonObject.optInt("status")) {
                                packageDetail = new Gson().fromJson(jsonObject.optString("data"), PkgDetailsBean.class);
                                setAddress(packageDetail);
                            } else {
                                HbuyMdToast.makeText("获取包裹详情失败");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here, including a malformed reply, is only logged, and
                        // packageDetail may stay null.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }
}

/*
 * Add or edit screen for a receiving address. A null addressId means a new address; otherwise the
 * form is filled from the server. Country and region come from the same pick dialog, with regions
 * keyed by the chosen countryId. The save map is posted to addAddress or editAddress depending on
 * addressId. countryId and isDefault are the form's state kept outside its views, set both by user
 * picks and by the loaded detail.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.responsebody.CountrtListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.PinyinComparator;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.AddressListResponse;

import butterknife.ButterKnife;

import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.utils.ArmsUtils;
import com.mylhyl.superdialog.SuperDialog;
import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.zcw.togglebutton.ToggleButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds an overseas receiving address, or edits the one passed as "address" (loaded again from
 * user/take/address/{id}/detail). Country and region are picked from common/country/child.
 */
public class AddressEditActivity extends BaseActivity {
    ImageView ivBack;
    RelativeLayout hint, rl_look_phone, rl_city_hint_bottom, rl_zip_hint_bottom, rl_address_hint_bottom, rl_look_name;
    EditText mName, mPhone, mCity, eRcityt, mDetails, mZip;
    TextView mNation, mSelectCode, mSave, mHintTitle, tvLookHint, tvAddressHint, tvGoOther, tvName, tv_prompt_japan, mTvCity, mTvIDCard;
    ToggleButton mDefault;
    ImageView ivHintTitle;
    RelativeLayout tvNameLayout, rl_choose_country;

    /**
     * countryId starts empty, not null, and TextUtils.isEmpty treats both the same in the checks.
     */
    private String addressId, countryId = "";
    /**
     * Mirrors the toggle through its listener and is sent as isDefault.
     */
    private boolean isDefault;

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mDefault.setOnToggleChanged(on -> isDefault = on);
        mSave.setOnClickListener(v -> save());
        // No "address" extra leaves addressId null, which selects add mode everywhere below.
        AddressListResponse address = getIntent().getParcelableExtra("address");
        addressId = address == null ? null : address.getId();
        mHintTitle.setText(addressId == null ? "新增收货地址" : "编辑收货地址");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Add mode has nothing to load.
        if (addressId == null) return;
        api().addressIdDetail(addressId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<AddressListResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<AddressListResponse> response) {
                        AddressListResponse a = response.getResult();
                        mName.setText(a.getReceiver());
                        mPhone.setText(a.getPhone());
                        mSelectCode.setText(a.getPhoneCode());
                        mNation.setText(a.getCountryName());
                        // Set from the detail so regions can be picked without choosing the
                        // country again.
                        countryId = a.getCountryId();
                        mCity.setText(a.getCity());
                        eRcityt.setText(a.getRegion());
                        mDetails.setText(a.getAddress());
                        mZip.setText(a.getZip());
                        isDefault = a.isDefault();
                        // The toggle is only switched on here; for a non-default address it keeps
                        // its initial state.
                        if (isDefault) mDefault.setToggleOn();
                    }
                });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_nation:
            case R.id.tv_select_code:
            case R.id.rl_choose_country:
                // Countries: the list without an id. A choice also sets the phone code and clears the region.
                pick(null, c -> {
                    countryId = c.getId();
                    mNation.setText(c.getName());
                    mSelectCode.setText(c.getPhoneCode());
                    // mCity holds the region picked for the old country, so it is cleared; eRcityt
                    // is left as it is.
                    mCity.setText("");
                });
                break;
            case R.id.et_city:
            case R.id.tv_city:
                // Regions are the children of the chosen country, so without one there is nothing
                // to list.
                if (TextUtils.isEmpty(countryId)) {
                    HbuyMdToast.makeText("请先选择国家");
                    return;
                }
                pick(countryId, c -> mCity.setText(c.getName()));
                break;
            case R.id.iv_hint_title:
                hint.setVisibility(View.GONE);
                break;
            default:
                // tv_look_hint, tv_go_other and tv_ID_card show or hide the filled-in examples.
                int show = rl_look_name.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                // All five rows follow rl_look_name: if it is VISIBLE they all become GONE,
                // otherwise they all become VISIBLE.
                for (View row : new View[]{rl_look_name, rl_look_phone, rl_city_hint_bottom, rl_zip_hint_bottom, rl_address_hint_bottom}) {
                    row.setVisibility(show);
                }
        }
    }

    /**
     * Callback for pick, given the row chosen in the dialog.
     */
    interface Picked {
        void on(CountrtListBody.DataBean choice);
    }

    /** Lists the children of parentId (countries for null), sorted by their letters, in a dialog. */
    private void pick(String parentId, Picked picked) {
        // Fetched anew on every pick, with nothing kept between calls.
        api().countryChild(parentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<CountrtListBody.DataBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CountrtListBody.DataBean>> response) {
                        // Copied before sorting so the answer's own list is left unchanged.
                        List<CountrtListBody.DataBean> list = new ArrayList<>(response.getResult());
                        Collections.sort(list, new PinyinComparator());
                        List<String> names = new ArrayList<>();
                        for (CountrtListBody.DataBean c : list) names.add(c.getName());
                        // names follows the sorted list's order, so the index i maps back to the
                        // same row of list.
                        new SuperDialog.Builder(AddressEditActivity.this).setTitle("请选择").setItems(names, i -> picked.on(list.get(i))).build();
                    }
                });
    }

    private void save() {
        // Checks run in this order and stop at the first failure, so only one toast shows. City,
        // region and zip are optional and may be sent empty.
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            HbuyMdToast.makeText("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            HbuyMdToast.makeText("请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(countryId)) {
            HbuyMdToast.makeText("请选择国家");
            return;
        }
        if (TextUtils.isEmpty(mDetails.getText().toString().trim())) {
            HbuyMdToast.makeText("请填写详细地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("receiver", mName.getText().toString().trim());
        map.put("phone", mPhone.getText().toString().trim());
        // Sent exactly as displayed, without trimming.
        map.put("phoneCode", mSelectCode.getText().toString());
        map.put("countryId", countryId);
        map.put("city", mCity.getText().toString().trim());
        map.put("region", eRcityt.getText().toString().trim());
        map.put("address", mDetails.getText().toString().trim());
        map.put("zip", mZip.getText().toString().trim());
        map.put("isDefault", isDefault);
        // addressId picks the endpoint: null posts a new address, and otherwise the id goes to
        // editAddress.
        Observable<BaseHttpResponse> call = addressId == null ? api().addAddress(map) : api().editAddress(addressId, map);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse response) {
                        // Set only on success, so RESULT_OK means the server took the address.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private ApiServier api() {
        // Looked up from the app component on every call rather than kept in a field.
        return ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class);
    }
}

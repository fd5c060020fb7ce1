/*
 * Displays two counts fetched from the house/home endpoint, plus buttons that open the collection,
 * release, history and chat screens. initData runs when the view is created, when refresh is
 * called, and when the collection or release screen returns RESULT_OK. The JSON reply is read with
 * org.json, and setView writes the counts only while the bound views still exist, showing "0" for
 * empty values. Clicks on all five targets arrive at onViewClicked through the binding class.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jess.arms.integration.AppManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Housemefragment extends Fragment {

    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.house_me_conn_number)
    TextView houseMeConnNumber;
    @BindView(R.id.house_me_release_bnumber)
    TextView houseMeReleaseBnumber;
    Unbinder unbinder;

    public Housemefragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_me_fragment, container, false);
        // Binding happens before initData, so the count views are normally set when the reply
        // arrives.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * 获取我的数据
     */
    private void initData() {
        RequestManager instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        instance.showDialog(true);
        // No params are sent for this request.
        instance.requestAsyn("house/home", 3,
                null, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // With status 1 the counts are read from the data object; with any
                            // other status only the server's msg is shown.
                            if (1==object.optInt("status")){
                                JSONObject data = object.optJSONObject("data");
                                // optString yields an empty string for a missing key, which
                                // setView shows as "0".
                                setView(data.optString("interest_num"),data.optString("house_num"));
                            }else {
                                HbuyMdToast.makeText(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the displayed counts stay as they
                            // were.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
    }

    private void setView(String interest_num, String house_num) {
        // A reply can arrive after onDestroyView, when unbind has already nulled these fields;
        // writing is skipped then.
        if (houseMeConnNumber == null || houseMeReleaseBnumber == null) {
            return;
        }
        houseMeConnNumber.setText(TextUtils.isEmpty(interest_num)?"0":interest_num);
        houseMeReleaseBnumber.setText(TextUtils.isEmpty(house_num)?"0":house_num);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({com.jess.arms.R.id.iv_back, R.id.house_me_conn, R.id.house_me_release, R.id.house_me_history, R.id.house_me_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.house_me_conn:
                // Request codes 203 and 204 are matched in onActivityResult to decide whether to
                // reload.
                startActivityForResult(new Intent(getActivity(),MyCollectionActivity.class),203);
                break;
            case R.id.house_me_release:
                startActivityForResult(new Intent(getActivity(),MyReleaseActivity.class),204);
                break;
            case R.id.house_me_history:
                // History is started without a result, so returning from it does not reload the
                // counts.
                Intent intent = new Intent(getActivity(), HouseFootprintActivity.class);
                startActivity(intent);
                break;
            case R.id.house_me_chat:
                // Opens the chat with a fixed label string.
                AppUtils.goChatByTicket(getActivity(), "房源咨询客服");
                break;
        }
    }

    /**
     * Public hook that lets the host reload the counts without recreating the view.
     */
    public void refresh () {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // collection list and release list
            case 203:
            case 204:
                // RESULT_OK is Activity's static constant read through the instance. A cancelled
                // return leaves the counts as they are.
                if (getActivity().RESULT_OK==resultCode){
                    initData();
                }
                break;
        }
    }
}

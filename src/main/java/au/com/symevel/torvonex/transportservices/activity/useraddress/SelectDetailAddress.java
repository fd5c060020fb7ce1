/*
 * Lets the user pick a delivery address and returns its id and note to the calling screen.
 * initData fetches the address list and fills the shared dataBeen list behind the adapter.
 * onItemClick records the chosen index in currentPosition and isSelscted, which the confirm button
 * then reads to build the result. The list is fetched on create and again on every onRestart, for
 * example after returning from the add-address screen. If the user instead picks through
 * SelectJiyunAddressActivity, onActivityResult passes that screen's address id and note back to
 * this screen's own caller.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.GuideActivity;
import au.com.symevel.torvonex.adapter.SelectDetailAddressAdapter;
import au.com.symevel.torvonex.chatui.common.ui.activity.ChatListFraActivity;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.NoScrollListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectDetailAddress extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private static final String ADDRESS = "addressId";
    @BindView(R.id.iv_back_select_detail_address)
    ImageView ivBack;
    @BindView(R.id.iv_shsm_select_detail_address)
    ImageView ivShsm;
    @BindView(R.id.iv_kefu_select_detail_address)
    ImageView ivKefu;
    @BindView(R.id.iv_dabao_select_detail_address)
    ImageView ivDabao;
    @BindView(R.id.lv_select_address)
    NoScrollListView mListView;
    @BindView(R.id.empty_address)
    ImageView ivEmptyAddress;
    @BindView(R.id.iv_addnewaddress_select_detail_address)
    ImageView ivAddnewaddress;
    @BindView(R.id.select_jiyun_address)
    RelativeLayout select_jiyun_address;
    @BindView(R.id.rl_chat)
    RelativeLayout mRlChat;
    @BindView(R.id.iv_message)
    TextView mIvMessage;

    private Context mContext = this;
    private SelectDetailAddressAdapter adapter;
    private List<AddressListBody.DataBean> dataBeen = new ArrayList<>();
    private Gson gson;
    private RequestManager instance;
    private Intent intent;
    /**
     * Index into dataBeen of the tapped address, or -1 for none. It is meaningful only while
     * isSelscted is true.
     */
    private int currentPosition = -1;
    private boolean isSelscted = false;
    private String TAG = "dataBean";
    private String currentAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_detail_address);
        ButterKnife.bind(this);

        gson = new Gson();
        instance = RequestManager.getInstance(this);
        initView();
        initData();
        /*给聊天入口加震动效果*/
        AnimationUtil.tada(mRlChat).start();

        //初始化消息提醒
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新消息红点
        AppUtils.initNewMessage(mIvMessage);
    }

    private void initView() {
        intent = getIntent();
        // This same launching Intent is later reused as the result Intent in onClick.
        currentAddress = intent.getStringExtra("currentAddress");
        adapter = new SelectDetailAddressAdapter(mContext, dataBeen);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Without a network it only shows a toast and leaves the list as it was.
     */
    private void initData() {
        if (NetstatueUtils.hasAvailableNet(mContext)) {
            // An empty or null response body is ignored without any message.
            instance.requestAsyn("address/getbatchaddress", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        AddressListBody addressListBody = gson.fromJson(result, AddressListBody.class);
                        if (1 == addressListBody.getStatus()) {
                            ivEmptyAddress.setVisibility(View.GONE);
                            List<AddressListBody.DataBean> data = addressListBody.getData();
                            dataBeen.clear();
                            dataBeen.addAll(data);
                            // Keeps the selection if its index still fits the new list. For
                            // example, index 4 with 3 returned addresses gives 4 >= 3, which
                            // clears the selection. Index 1 would stay selected on whatever
                            // address is now second.
                            if (currentPosition >= dataBeen.size()) {
                                isSelscted = false;
                                currentPosition = -1;
                            }
                            adapter.notifyDataSetChanged();
                        } else if (addressListBody.getStatus() == 0) {
                            ivEmptyAddress.setVisibility(View.VISIBLE);
                            dataBeen.clear();
                            isSelscted = false;
                            currentPosition = -1;
                            adapter.notifyDataSetChanged();
                            HbuyMdToast.makeText("没有地址请添加地址");
                        } else {
                            HbuyMdToast.makeText("网络错误，请重试");
                        }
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

    @OnClick({R.id.iv_back_select_detail_address, R.id.rl_chat, R.id.iv_shsm_select_detail_address
            , R.id.iv_addnewaddress_select_detail_address, R.id.iv_dabao_select_detail_address, R.id.select_jiyun_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dabao_select_detail_address:
                // Confirm button. isSelscted guards the dataBeen.get below against currentPosition
                // being -1.
                if (!isSelscted) {
                    HbuyMdToast.makeText("请确认选择一个收货地址");
                    return;
                }
                String addressId = dataBeen.get(currentPosition).getId();
                String note = dataBeen.get(currentPosition).getNote();
                // A blank id only shows a toast and breaks out, so the screen stays open for
                // another choice.
                if (addressId == null || addressId.isEmpty()) {
                    HbuyMdToast.makeText("您选择的地址国家信息不完整");
                    break;
                }
                // The extras are written onto the launching Intent and returned with RESULT_OK
                // under the keys "addressId" and "note".
                intent.putExtra(ADDRESS, addressId);
                intent.putExtra("note", note);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case R.id.iv_addnewaddress_select_detail_address:

                AppUtils.showActivity(SelectDetailAddress.this, AddressEditActivity.class);
                break;
            case R.id.iv_back_select_detail_address:
                finish();
                break;
            case R.id.select_jiyun_address:
                Intent intent = new Intent(SelectDetailAddress.this, SelectJiyunAddressActivity.class);
                // Request code 10001 is the one onActivityResult checks to forward that screen's
                // choice.
                startActivityForResult(intent, 10001);
                break;
            case R.id.rl_chat:
                // isNotFastClick suppresses repeated taps, which get a toast instead of a second
                // chat screen.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(SelectDetailAddress.this, ChatListFraActivity.class));
                } else {
                    HbuyMdToast.makeText("亲，您的小网不在状态哟！");
                }
                break;
            case R.id.iv_shsm_select_detail_address:
                Intent intent1 = new Intent();
                intent1.setClass(SelectDetailAddress.this, GuideActivity.class);
                intent1.putExtra("type", "7");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //---------打包地址返回
        isSelscted = true;
        // Clears the tapped address's note before it is marked selected, so confirming returns
        // whatever note the item holds from then on.
        dataBeen.get(position).setNote("");
        adapter.setSelectImage(position);
        adapter.notifyDataSetChanged();
        currentPosition = position;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity comes back from being stopped, so addresses added on another
        // screen show up in the list.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String addressId = data.getStringExtra("addressId");
                    String note = data.getStringExtra("note");
                    Intent intent = new Intent();
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("note", note);
                    // The result is forwarded with code 10001 instead of RESULT_OK, so the caller
                    // must check for 10001 to tell this path apart from a direct pick.
                    SelectDetailAddress.this.setResult(10001, intent);
                    SelectDetailAddress.this.finish();
                    break;
            }
        }
    }
}

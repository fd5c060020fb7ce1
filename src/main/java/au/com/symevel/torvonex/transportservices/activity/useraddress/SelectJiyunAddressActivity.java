/*
 * Shows a list of addresses fetched from "address/getbatchjiyunaddress" and lets the user pick
 * one. start_jiyun_dabao then submits a ticketAdd request, built from kfId and packageIds in the
 * launching intent plus the chosen address's id and note. dataBeen is shared with the adapter, and
 * initData, onItemClick and the submit handler all read or change it. onItemClick sets
 * currentPosition and isSelscted, and the submit handler won't proceed without them. Server error
 * code 3003 leads through a dialog to ConfirmPaymentNew1Activity, code 3007 goes straight to
 * NewWaitOrderPayActivity, and other errors go to the base subscriber.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SelectDetailAddressAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.widget.NoScrollListView;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.greenDao.util.JsonSerializer;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNew1Activity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.NewWaitOrderPayActivity;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.app.basebean.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.PackageEventMessage;
import com.jess.arms.exception.ServerException;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectJiyunAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_select_address)
    NoScrollListView mListView;
    @BindView(R.id.start_jiyun_dabao)
    ImageView start_jiyun_dabao;
    private SelectDetailAddressAdapter adapter;
    /**
     * The same list object is given to the adapter and is only cleared and refilled in place, so
     * the adapter sees changes after notifyDataSetChanged.
     */
    private List<AddressListBody.DataBean> dataBeen = new ArrayList<>();
    /**
     * Stays -1 until a row is tapped; it is read only when isSelscted is true, so -1 is never used
     * as an index.
     */
    private int currentPosition = -1;
    private boolean isSelscted = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mListView and start_jiyun_dabao.
        ButterKnife.bind(this);
        // initView must run before initData, because the request callback calls
        // adapter.notifyDataSetChanged and the adapter is created in initView.
        initView();
        initData();
    }

    private void initData() {
        RequestManager manager = RequestManager.getInstance(this);
        manager.showDialog(true);
        // The response arrives as a raw string and is parsed into AddressListBody with Gson.
        manager.requestAsyn("address/getbatchjiyunaddress", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                // An empty response is ignored, and the list keeps whatever it showed before.
                if (!TextUtils.isEmpty(result)) {
                    AddressListBody addressListBody = new Gson().fromJson(result, AddressListBody.class);
                    // Status 1 replaces the rows with the returned data. Status 0 empties the list
                    // and shows a dialog whose one button closes the screen. Any other status only
                    // shows a toast.
                    if (1 == addressListBody.getStatus()) {
                        List<AddressListBody.DataBean> data = addressListBody.getData();
                        // Clearing before addAll keeps a repeated load from duplicating rows.
                        dataBeen.clear();
                        dataBeen.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else if (addressListBody.getStatus() == 0) {
                        dataBeen.clear();
                        adapter.notifyDataSetChanged();
                        final HbuyDialog dialog = new HbuyDialog(SelectJiyunAddressActivity.this, "\u63d0\u793a", "\u8be5\u5730\u533a\u6682\u4e0d\u652f\u6301\u81ea\u63d0");
                        dialog.setButtonSingle(1, "\u786e\u5b9a");
                        dialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                            @Override
                            public void OnitemClick(String tag) {
                                // Tag "1" belongs to the single button set up above, so pressing
                                // it finishes the activity and then cancels the dialog.
                                if ("1".equals(tag)) {
                                    finish();
                                    dialog.cancel();
                                }
                            }
                        });
                        dialog.show();

                    } else {
                        HbuyMdToast.makeText("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }
            }

            // A failed request shows nothing here and leaves the list unchanged.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }

    private void initView() {
        setTitle("\u9009\u62e9\u81ea\u63d0\u70b9\u5730\u5740");
        // The adapter receives dataBeen itself, which is the link that lets initData and
        // onItemClick refresh the list.
        adapter = new SelectDetailAddressAdapter(this, dataBeen);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        start_jiyun_dabao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row tapped, the toast branch also keeps dataBeen.get from being called
                // with index -1.
                if (!isSelscted) {
                    HbuyMdToast.makeText("\u8bf7\u786e\u8ba4\u9009\u62e9\u4e00\u4e2a\u81ea\u63d0\u70b9\u5730\u5740");
                } else {
                    // id and note are captured as effectively final locals because both the
                    // request map and the 3003 dialog's intent use them.
                    String id = dataBeen.get(currentPosition).getId();
                    String note = dataBeen.get(currentPosition).getNote();
                    // An empty id stops the submit and shows a toast instead.
                    if (!id.isEmpty()) {
                        //开始打包
                        PackageEventMessage message = getIntent().getParcelableExtra("packageIds");
                        // Capacity 5 holds the four entries without resizing.
                        Map<String, Object> map = new HashMap<>(5);
                        map.put("kfId", getIntent().getStringExtra("kfId"));
                        map.put("packageIds", message.getList());
                        map.put("takeAddressId", id);
                        map.put("ticketRemark", note);
                        // subscribeOn(io) runs the request off the main thread, observeOn(main)
                        // delivers the callbacks on the UI thread, and bindToLifecycle ends the
                        // subscription with this activity.
                        ArmsUtils.obtainAppComponentFromContext(SelectJiyunAddressActivity.this)
                                .repositoryManager()
                                .obtainRetrofitService(ApiServier.class)
                                .ticketAdd(
                                        map
                                )
                                .compose(RxLifecycleUtils.bindToLifecycle((IView) SelectJiyunAddressActivity.this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        new BaseHttpErrorHandleSubscriber<BaseResponse<String>>(SelectJiyunAddressActivity.this) {
                                            @Override
                                            protected void onSuccess(BaseResponse<String> data) {
                                                // On success it posts event 11009, opens
                                                // WorkOrderDetailsActivity with status "11" and the
                                                // result as "no", then closes this screen.
                                                showMessage("\u63d0\u4ea4\u6253\u5305\u6210\u529f");
                                                EventBusManager.getInstance().post(new BaseEventBusBean<>(11009));
                                                Intent intent = new Intent(SelectJiyunAddressActivity.this, WorkOrderDetailsActivity.class);
                                                intent.putExtra("status", "11");
                                                intent.putExtra("no", data.getResult());
                                                startActivity(intent);
                                                finish();
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                // Only ServerException codes 3003 and 3007 are
                                                // handled here; every other failure falls through to
                                                // the base subscriber's onError.
                                                if (t instanceof ServerException) {
                                                    ServerException e = (ServerException) t;
                                                    if (e.getCode() == 3003) {//有未支付的到付包裹
                                                        // The dialog's single action starts payment, and
                                                        // this activity stays open behind it.
                                                        showMessage("\u6253\u5305\u5931\u8d25", "\u4eb2\uff0c\u60a8\u63d0\u4ea4\u7684\u5305\u88f9\u4e2d\u6709\u5230\u4ed8\u5305\u88f9\u5c1a\u672a\u652f\u4ed8\u54e6\uff0c\u9700\u5148\u652f\u6301\u5230\u4ed8\u624d\u80fd\u63d0\u4ea4\u6253\u5305\u54d2\uff01", "\u53bb\u652f\u4ed8",
                                                                new QMUIDialogAction.ActionListener() {
                                                                    @Override
                                                                    public void onClick(QMUIDialog dialog, int index) {
                                                                        dialog.dismiss();
                                                                        // The exception message is parsed as a JSON list of
                                                                        // ids and joined with commas; for example, ["a","b"]
                                                                        // becomes "a,b".
                                                                        List<String> ids = JsonSerializer.getInstance().fromJsonList(t.getMessage());
                                                                        String pkgIds = StringUtils.join(ids.toArray(new String[ids.size()]), ",");
                                                                        // The payment screen gets everything needed to
                                                                        // resubmit: pkgids, the original packageIds, kfId,
                                                                        // takeAddressId and ticketRemark, plus orderType 5
                                                                        // and intent_data1 "5".
                                                                        Intent intent = new Intent(getBaseViewActivity(), ConfirmPaymentNew1Activity.class);
                                                                        intent.putExtra("pkgids", pkgIds);
                                                                        intent.putStringArrayListExtra("packageIds", (ArrayList<String>) message.getList());
                                                                        intent.putExtra("kfId", getIntent().getStringExtra("kfId"));
                                                                        intent.putExtra("takeAddressId", id);
                                                                        intent.putExtra("ticketRemark", note);
                                                                        intent.putExtra("orderType", 5);
                                                                        intent.putExtra("intent_data1", "5");
                                                                        startActivity(intent);
                                                                    }
                                                                });
                                                    } else if (e.getCode() == 3007) {
                                                        // For code 3007 the exception message is passed on
                                                        // unparsed as key1.
                                                        Intent intent = new Intent(getBaseViewActivity(), NewWaitOrderPayActivity.class);
                                                        intent.putExtra("key1", t.getMessage());
                                                        startActivity(intent);
                                                    } else {
                                                        super.onError(t);
                                                    }

                                                } else {
                                                    super.onError(t);
                                                }
                                            }
                                        }
                                );
                    } else {
                        HbuyMdToast.makeText("\u60a8\u9009\u62e9\u7684\u81ea\u63d0\u70b9\u5730\u5740\u4fe1\u606f\u4e0d\u5b8c\u6574");
                    }
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_jiyun_address;
    }

    /**
     * Records the tapped row for the submit button. It also clears that row's note, so a tapped
     * address is submitted with an empty ticketRemark.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //关联数据和UI
        isSelscted = true;
        dataBeen.get(position).setNote("");
        // setSelectImage marks the row in the adapter, and notifyDataSetChanged redraws the list
        // so the mark shows.
        adapter.setSelectImage(position);
        adapter.notifyDataSetChanged();
        currentPosition = position;
    }
}

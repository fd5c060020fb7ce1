/*
 * Lets the user pick a collection address for a set of packages and submits a packing work order
 * for them. The list is loaded through a Retrofit service into a RecyclerView adapter. Taps keep a
 * single selection by toggling each row's note field and tick mark. For addresses whose isChina()
 * is 1, a bottom sheet asks for a mailing reason, stored as selectIndex and appended to the remark
 * in savePkage. A successful submission posts event 11009, which onEventMessage also handles by
 * finishing, and then opens the work order details. The server error codes 3003 and 3007 redirect
 * to payment screens instead.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SelectAddressAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.greenDao.util.JsonSerializer;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.AddressListResponse;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNew1Activity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.NewWaitOrderPayActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.PackageEventMessage;
import com.jess.arms.exception.ServerException;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.hybirdweblibrary.HbcWebViewManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/* **************************************
 * 包裹提交工单选择地址
 ***************************************/
public class SelectDetailAddressActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private SelectAddressAdapter adapter;
    /**
     * Adapter position of the row whose note field and tick are shown, or -1 when no row is
     * marked. The click handler uses it to hide the previous row.
     */
    private int currentPosition = -1;
    /**
     * Index of the chosen mailing reason, from 0 to 4, matching the cases in savePkage. -1 means
     * none, so no reason is appended.
     */
    private int selectIndex = -1;
    /**
     * The last tapped address. savePkage reads it, and it stays non-null once any row has been
     * tapped.
     */
    private AddressListResponse addressListResponse;

    private void initView() {
        adapter = new SelectAddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Load-more simply refetches the whole list, and initData then marks loading as ended.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> initData());
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Only the marker position is reset, because the refetch rebuilds the rows. The
            // spinner is closed after 10 ms rather than waiting for the request.
            currentPosition = -1;
            smartRefreshLayout.finishRefresh(10);
            initData();
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AddressListResponse addressListResponse = adapter.getItem(position);
            SelectDetailAddressActivity.this.addressListResponse = addressListResponse;
            // Tapping the already marked row changes nothing except reopening the reason sheet for
            // addresses with isChina() of 1.
            if (currentPosition == position) {
                if (addressListResponse.isChina() == 1) {
                    showSimpleBottomSheetList();
                }
                return;
            }
            addressListResponse.setCheck(true);
            // Shows the note field and tick on the new row before hiding them on the old one. For
            // example, tapping 5 after 2 shows row 5's views, hides row 2's and unchecks item 2.
            adapter.getViewByPosition(position, R.id.et_note).setVisibility(View.VISIBLE);
            adapter.getViewByPosition(position, R.id.iv_select).setVisibility(View.VISIBLE);
            // The old row's views are null-checked because getViewByPosition finds no view for
            // rows that are off screen.
            if (currentPosition != -1) {
                View noteView = adapter.getViewByPosition(currentPosition, R.id.et_note);
                if (noteView != null) {
                    noteView.setVisibility(View.GONE);
                }
                View select = adapter.getViewByPosition(currentPosition, R.id.iv_select);
                if (select != null) {
                    select.setVisibility(View.INVISIBLE);
                }
                SelectDetailAddressActivity.this.adapter.getItem(currentPosition).setCheck(false);
            }
            // A reason is asked only for addresses with isChina() of 1. For others, selectIndex
            // goes back to -1 so an earlier reason is not appended.
            if (SelectDetailAddressActivity.this.addressListResponse.isChina() == 1) {
                showSimpleBottomSheetList();
            } else {
                selectIndex = -1;
            }

            currentPosition = position;
        });
    }

    private void showSimpleBottomSheetList() {
        // The sheet pre-marks the previous choice through setCheckedIndex. Cancelling it leaves
        // selectIndex unchanged.
        final String[] list = new String[]{
                "1.价格高不能接受", "2.时效慢不寄了", "3.服务态度不好", "4.正常换货退货", "5.其他原因"
        };
        new QMUIBottomSheet.BottomListSheetBuilder(SelectDetailAddressActivity.this)
                .setGravityCenter(false)
                .setSkinManager(QMUISkinManager.defaultInstance(SelectDetailAddressActivity.this))
                .setTitle("邮寄原因")
                .setAddCancelBtn(true).setAllowDrag(true)
                .setNeedRightMark(true)
                .setCheckedIndex(selectIndex)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // The tapped row's position becomes selectIndex. The order of the list
                        // must match the switch in savePkage.
                        selectIndex = position;
                    }
                })
                .addItem(list[0])
                .addItem(list[1])
                .addItem(list[2])
                .addItem(list[3])
                .addItem(list[4])
                .build()
                .show();
    }

    private void initData() {
        // Requests the full address list with a null argument. The network call runs on the io
        // scheduler, results arrive on the main thread, and the subscription is bound to the
        // activity lifecycle.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .addressList(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<AddressListResponse>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AddressListResponse>> baseResponse) {
                        // Replaces the adapter's whole data set. It is not appended, even when
                        // triggered by load-more.
                        adapter.setNewInstance(baseResponse.getResult());
                        // Marks load-more finished after every fetch, as the list is not paged.
                        ArmsUtils.adapterLoadMoreEnd(adapter,true);
                    }
                });
    }

    @OnClick({R.id.iv_addnewaddress_select_detail_address, R.id.iv_dabao_select_detail_address
            , R.id.iv_shsm_select_detail_address, R.id.select_jiyun_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_addnewaddress_select_detail_address:

                AppUtils.showActivity(SelectDetailAddressActivity.this, AddressEditActivity.class);
                break;
            case R.id.iv_dabao_select_detail_address:
                savePkage();
                break;
            case R.id.select_jiyun_address:
                Intent intent = new Intent(SelectDetailAddressActivity.this, SelectJiyunAddressActivity.class);
                // Forwards the kfId and packageIds extras this screen was started with. The other
                // screen is started normally, not for a result.
                intent.putExtra("kfId", getIntent().getStringExtra("kfId"));
                intent.putExtra("packageIds", (PackageEventMessage) getIntent().getParcelableExtra("packageIds"));
                startActivity(intent);
                break;

            case R.id.iv_shsm_select_detail_address:
                // Opens a web view at the string stored under the "ZI_TI_DIAN" key of SharedUtils.
                new HbcWebViewManager.Builder(this,
                        SharedUtils.getString(getBaseViewActivity(), "ZI_TI_DIAN", ""), true).create().show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BaseEventBusBean<String> event) {

        switch (event.getEventType()) {

            // Event 11009 is the one savePkage posts after a successful submission, so any open
            // instance closes on it.
            case 11009:
                finish();
                break;

            default: break;
        }
    }

    private void savePkage() {
        // Nothing is sent until a row has been tapped.
        if (addressListResponse == null) {
            showMessage("请选择地址");
            return;
        }
        String remark = addressListResponse.getRemark();
        // Appends the chosen reason to the address's remark. For example, remark "abc" with
        // selectIndex 1 becomes "abc  、时效慢不寄了". With -1, the remark is left as it is.
        switch (selectIndex) {
            case 0: remark += "  、价格高不能接受"; break;
            case 1: remark += "  、时效慢不寄了"; break;
            case 2: remark += "  、服务态度不好"; break;
            case 3: remark += "  、正常换货退货"; break;
            case 4: remark += "  、其他原因"; break;
            default: break;
        }
        // An unchanging copy of remark, because remark is reassigned above and so cannot be
        // captured by the dialog listener below.
        String finalRemark = remark;

        // Requires the "packageIds" extra. Its list is sent here and reused on the 3003 path.
        PackageEventMessage message = getIntent().getParcelableExtra("packageIds");

        Map<String, Object> map = new HashMap<>(5);
        map.put("kfId", getIntent().getStringExtra("kfId"));
        map.put("packageIds", message.getList());
        // The order is sent with getAddressId(), while the 3003 payment path passes getId() as
        // "takeAddressId".
        map.put("takeAddressId", addressListResponse.getAddressId());
        map.put("ticketRemark", remark);

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .ticketAdd(map)
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<String>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        SelectDetailAddressActivity.this.showMessage("提交打包成功");
                        // Posts 11009 before starting the details screen, so subscribers close
                        // first. The order number from the result is passed as "no", with status
                        // "11".
                        EventBusManager.getInstance().post(new BaseEventBusBean<>(11009));
                        Intent intent = new Intent(SelectDetailAddressActivity.this, WorkOrderDetailsActivity.class);
                        intent.putExtra("status", "11");
                        intent.putExtra("no", baseResponse.getResult());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {

                        // Only ServerException carries a business code. Any other error goes to
                        // the default handler.
                        if (!(t instanceof ServerException)) {
                            super.onError(t);
                            return;
                        }
                        ServerException serverException = (ServerException) t;
                        // Code 3003 shows a dialog whose action sends the user to pay for the
                        // listed packages, carrying the same order fields so the order can be made
                        // after payment.
                        if (serverException.getCode() == 3003) {

                            SelectDetailAddressActivity.this.showMessage("打包失败", "亲，您提交的包裹中有到付包裹尚未支付哦，需先支持到付才能提交打包哒！", "去支付",
                                    new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                            // The exception message is read as a JSON list of
                                            // package ids and joined with commas. For example,
                                            // ["a","b"] becomes "a,b".
                                            List<String> pkgids = JsonSerializer.getInstance().fromJsonList(t.getMessage());
                                            String pkgidss = StringUtils.join(pkgids.toArray(new String[pkgids.size()]), ",");

                                            Intent intent1 = new Intent(getBaseViewActivity(), ConfirmPaymentNew1Activity.class);
                                            intent1.putExtra("pkgids", pkgidss);
                                            intent1.putStringArrayListExtra("packageIds", (ArrayList<String>)message.getList());
                                            intent1.putExtra("kfId",getIntent().getStringExtra("kfId"));
                                            intent1.putExtra("takeAddressId", addressListResponse.getId());
                                            intent1.putExtra("ticketRemark",finalRemark);
                                            intent1.putExtra("orderType", 5);
                                            intent1.putExtra("intent_data1", "5");
                                            startActivity(intent1);
                                        }
                                    });
                        } else if (3007 == serverException.getCode()) {
                            Intent intent1 = new Intent(getBaseViewActivity(), NewWaitOrderPayActivity.class);
                            intent1.putExtra("key1", t.getMessage());
                            startActivity(intent1);
                        } else {

                            super.onError(t);
                        }
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come before initView(), which uses the bound recyclerView and
        // smartRefreshLayout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public int getContentViewId() {
        // The layout ids bound above and in onClick must exist in this layout.
        return R.layout.new_activity_select_detail_address;
    }

    @Override
    public String getTopBarTitle() {
        return "选择收货地址";
    }
}

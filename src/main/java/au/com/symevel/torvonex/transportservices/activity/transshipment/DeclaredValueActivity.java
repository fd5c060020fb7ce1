/*
 * Lets the user list the goods in one package with name, quantity and unit value, shows tax notes
 * for the package's destination country, keeps a running total, and sends the list to the server.
 * initView reads the package from the intent and builds the adapter over its value list. The
 * adapter callbacks write each edit back into that list and recompute the total. onViewClicked
 * adds rows, previews images, checks the rows and calls submit. submit posts the rows under
 * "setWorthValue" and, on success, broadcasts event 12001 and closes after a dialog.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.DeclaredValueItemAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.DeclaredValueDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.DeclaredValueRequest;
import au.com.symevel.torvonex.model.PackageList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.library.ImagePreview;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：申报价值和申报要素
 */
public class DeclaredValueActivity extends BaseActivity {


    @BindView(R.id.tv_counrty)
    TextView tvCounrty;
    @BindView(R.id.tv_tax_threshold)
    TextView tvTaxThreshold;
    @BindView(R.id.tv_tax_rate)
    TextView tvTaxRate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.nsrv_add_shop)
    RecyclerView nsrvAddShop;
    @BindView(R.id.ll_add_shop)
    LinearLayout llAddShop;
    @BindView(R.id.bt_neijian)
    Button btNeijian;
    @BindView(R.id.bt_shangcheng)
    Button btShangcheng;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_to_submit)
    TextView tvToSubmit;
    @BindView(R.id.skip_declared_value)
    LinearLayout skip_declared_value;
    /**
     * Reassigned in initView to the list returned by getWorthValueList, so rows added or removed
     * here go into that list object.
     */
    private List<DeclaredValueRequest> lists = new ArrayList<>();
    private DeclaredValueItemAdapter adapter;
    /**
     * Rebuilt from zero on every setTotal call, never updated incrementally.
     */
    private double total = 0;
    /**
     * Read again later by the image previews and by submit for the package id.
     */
    private PackageList data;

    private void initView() {
        // If the "data" extra is missing, lists keeps its empty initial value and no adapter is
        // built.
        data = getIntent().getParcelableExtra("data");
        if (data != null) {
            lists = data.getWorthValueList();
            // An empty list gets one blank row (money 0.0, empty name and number), so there is
            // always a row to fill in.
            if (lists.size() == 0) {
                lists.add(new DeclaredValueRequest(0.0, "", ""));
            }
            setListAdapter();
            String countryName = data.getCountryName();
            // An empty or null name leaves the country views as the layout set them; any non-empty
            // name not matched below falls through to the Canada values.
            if (!TextUtils.isEmpty(countryName)) {
                //加拿大  日本，美国，英国，澳大利亚，新加坡
                switch (countryName) {
                    case "新加坡":
                        tvCounrty.setText("新加坡");
                        tvContent.setText("");
                        tvTaxRate.setText("5%");
                        tvTaxThreshold.setText("307美金");
                        break;
                    case "美国":
                        tvCounrty.setText("美国");
                        tvContent.setText("美国不收取增值税");
                        tvTaxRate.setText("/");
                        tvTaxThreshold.setText("800美金");
                        break;
                    case "日本":
                        tvCounrty.setText("日本");
                        tvContent.setText("如属商品,则需计算邮费在内");
                        tvTaxRate.setText("5%");
                        tvTaxThreshold.setText("130美金");
                        break;
                    case "澳大利亚":
                        // The label shown differs from the matched name for this case only.
                        tvCounrty.setText("澳洲");
                        tvContent.setText("货值X产品税率+ (货值+运费+货值X产品税率) dp_12%+清关杂费");
                        tvTaxRate.setText("10%");
                        tvTaxThreshold.setText("1000澳币");
                        break;
                    case "英国":
                        tvCounrty.setText("英国");
                        tvContent.setText("货值X产品税率+ (货值+运费+货值X产品税率) X20%+清关杂费");
                        tvTaxRate.setText("20%");
                        tvTaxThreshold.setText("15英镑");
                        break;
                    default:
                        tvCounrty.setText("加拿大");
                        tvContent.setText("");
                        tvTaxRate.setText("");
                        tvTaxThreshold.setText("20加币");
                        break;
                }

            }
        }

    }

    /**
     * Each call builds a fresh adapter over the current lists. The delete callback calls this
     * again instead of notifying, so the positions the new adapter reports match lists after the
     * removal.
     */
    private void setListAdapter() {
        //申报要素
        nsrvAddShop.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeclaredValueItemAdapter(this, lists);
        adapter.setHasStableIds(true);
        adapter.setOnShopChangeListener(new DeclaredValueItemAdapter.onShopChangeListener() {
            @Override
            public void onShopChange(String name, String number, double money, int position) {
                // position indexes lists directly, so the adapter and this activity must share the
                // same list instance.
                DeclaredValueRequest declaredValueRequest = lists.get(position);
                declaredValueRequest.setName(name);
                declaredValueRequest.setNumber(number);
                declaredValueRequest.setMoney(money);
                setTotal();
            }
        });

        adapter.setOnDeleteShopListener(new DeclaredValueItemAdapter.onDeleteShopListener() {
            @Override
            public void onDeleteShop(int position) {
                lists.remove(position);
                setListAdapter();
            }
        });
        // Refreshes the total before attaching, so a deletion is reflected right away.
        setTotal();
        nsrvAddShop.setAdapter(adapter);

    }

    /**
     * 计算总货值
     */
    private void setTotal() {
        // Sums money × quantity only for rows with positive money and a non-empty number. For rows
        // (12.5, "2") and (3.0, "") the total is 25.0, because the second row is skipped. The
        // number must parse as an int, since Integer.parseInt throws NumberFormatException
        // otherwise.
        total = 0;
        for (int i = 0; i < lists.size(); i++) {
            DeclaredValueRequest declaredValueRequest = lists.get(i);
            double money = declaredValueRequest.getMoney();
            String number = declaredValueRequest.getNumber();
            if (money > 0 && !TextUtils.isEmpty(number)) {
                total = total + declaredValueRequest.getMoney() * Integer.parseInt(declaredValueRequest.getNumber());
            }
        }
        tvMoney.setText(StringUtils.getTwoDecimal(total));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound first, because initView() writes to the bound text views and
        // RecyclerView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_declared_value;
    }

    @Override
    public String getTopBarTitle() {
        return "申报价值和申报要素";
    }


    /**
     * One handler for the five views that DeclaredValueActivity_ViewBinding wires to
     * onViewClicked.
     */
    @OnClick({R.id.ll_add_shop, R.id.bt_neijian, R.id.bt_shangcheng, R.id.tv_to_submit, R.id.skip_declared_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_shop:
                // A blank row adds nothing to the total, so only a redraw is needed, not setTotal.
                lists.add(new DeclaredValueRequest(0.0, "", ""));
                adapter.notifyDataSetChanged();
                break;
            case R.id.bt_neijian:
                // getContentImage is a comma-separated list that is split into the image list
                // given to ImagePreview.
                List<String> img = Arrays.asList(data.getContentImage().split(","));
                if (img.size() > 0) {
                    ImagePreview.getInstance().setContext(this).setImageList(img).start();
                }

                break;
            case R.id.bt_shangcheng:
                // Same preview flow for the package weight images, without a size check.
                ImagePreview.getInstance().setContext(this).setImageList(Arrays.asList(data.getPackageWeightImage().split(","))).start();
                break;
            case R.id.skip_declared_value:
                // 申报提示弹框
                DeclaredValueDialog dialog = new DeclaredValueDialog(this);
                dialog.setOnCenterItemClickListener(new DeclaredValueDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick() {
                        dialog.dismiss();
                        List<DeclaredValueRequest> lists = new ArrayList<>();
                        lists.add(new DeclaredValueRequest(0.0, "该用户申请免责填写", "0"));
                        submit(lists);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_to_submit://提交
                //判断是否已经填写
                if (lists != null && lists.size() > 0) {
                    //判断完成度
                    for (int i = 0; i < lists.size(); i++) {
                        DeclaredValueRequest declaredValueRequest = lists.get(i);
                        // Every row needs a non-empty number, non-zero money and a non-empty name.
                        // The first row that fails shows a toast and returns, so nothing is sent.
                        if (TextUtils.isEmpty(declaredValueRequest.getNumber()) || declaredValueRequest.getMoney() == 0 || TextUtils.isEmpty(declaredValueRequest.getName())) {
                            HbuyMdToast.makeText("请填写完成后提交");
                            return;
                        }
                    }
                    submit(lists);
                } else {
                    // Reached only when lists is null or has no rows.
                    HbuyMdToast.makeText("请填加商品");
                }

                break;

        }
    }

    /**
     * 提交申报数据
     */
    private void submit(List<DeclaredValueRequest> lists) {
        // The body has a single key, "setWorthValue", holding the rows; the package id goes as a
        // separate argument.
        Map<String, Object> map = new HashMap<>();
        map.put("setWorthValue", lists);
        // The request runs on the io scheduler, results come back on the main thread, and the
        // subscription is tied to the activity lifecycle by RxLifecycleUtils.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                .packageSetWorthValue(data.getPackageId(),map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse result) {
                        // Event code 12001 is posted on EventBusManager before the tip dialog
                        // shows; failures go to BaseHttpErrorHandleSubscriber's handling instead.
                        EventBusManager.getInstance().post(new BaseEventBusBean<>(12001));
                        showTipDialog("申报成功", 1, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The activity closes only after the user taps the dialog action.
                                finish();
                            }
                        });
                    }
                });

    }


}

/*
 * Shows packages that are waiting for an order, grouped by country, and lets the user pick
 * packages from one country before going on to address selection. initData fetches the package
 * list and dealWithDataList groups it into packageMenuLists. The adapter then draws one row per
 * group, each with a nested package list and a select-all checkbox. The activity and the adapter
 * share the same packageMenuLists object, so the check flags set in the rows are what onClick
 * later reads to build the extras for the next screen. Event bus messages can close this screen or
 * make it reload.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.WaitPlaceOrderItemAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.DeclaredValueRequest;
import au.com.symevel.torvonex.model.PackageList;
import au.com.symevel.torvonex.model.PackageMenuList;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectAddressActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseListResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener, so every pull runs onRefresh, which reloads through
 * initData.
 */
public class WaitPlaceOrderActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.bt_next) ImageView btNext;

    @BindView(R.id.recycSwipe) RecyclerView recycSwipe;
    @BindView(R.id.refreSmart) SmartRefreshLayout refreSmart;

    private myRvAdapter mRvAdapter;

    public boolean lookImage = false;

    /**
     * The adapter is given this same list by reference, and onSuccess clears and refills it in
     * place, so the adapter must be notified after each change.
     */
    private List<PackageMenuList> packageMenuLists = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRecever recever){
        // Message value 10086 closes this screen, and any other value is ignored.
        if(recever.getMsg() == 10086) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BaseEventBusBean<String> eventBusBean) {
        // Event type 12001 reloads the list from the server.
        if (eventBusBean.getEventType() == 12001) {
            initData();
        }
    }


    /**
     * 数据分类
     */
    private void dealWithDataList(List<PackageList> list) {

        // 找到所有国家
        HashSet<String> stringSet = new HashSet<>();
        // Collects the distinct country ids. A HashSet gives no fixed order, so the order of the
        // groups on screen can change between loads.
        for(int i = 0; i<list.size();i++){
            stringSet.add(list.get(i).getCountryId());
        }
        // 遍历国家
        for(String countryId:stringSet){
            // 相同国家的分类
            List<PackageList> countryLists = new ArrayList<>();
            // A null country id still gets a group, but its package list stays empty because no
            // package is matched against it.
            if(countryId!=null) {
                for (int i = 0; i < list.size(); i++) {
                    if (countryId.equals(list.get(i).getCountryId())) {
                        countryLists.add(list.get(i));
                    }
                }
            }

            // Each group starts with select-all off and is appended to the list that onSuccess has
            // just cleared.
            packageMenuLists.add(new PackageMenuList(countryId,countryLists,false));
        }
        // 通知刷新
        mRvAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // The call runs on the io scheduler, and onSuccess is delivered on the main thread, where
        // the shared list and the adapter may be touched. The lifecycle binding ends the
        // subscription when the activity's lifecycle ends.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .getPageStatusList(10,1,null,null,null,10000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<PackageList>>(this) {
                    @Override
                    protected void onSuccess(BaseListResponse<PackageList> objectBaseResponse) {
                        // The list must be cleared first because dealWithDataList only appends;
                        // without this step every refresh would duplicate the groups.
                        packageMenuLists.clear();
                        if(objectBaseResponse.getResult() != null){
                            List<PackageList> list = objectBaseResponse.getResult().getList();
                            dealWithDataList(list);
                        } else {
                            // With no result the list stays empty, and the view is refreshed to
                            // show the empty state.
                            mRvAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.bt_next})
    public void onClick(View view) {
        String id = "";
        String country = "";

        StringBuilder pkgIds = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        List<String> carrierIds = new ArrayList<>();

        boolean haveConsolidation = false;
        switch (view.getId()) {
            case R.id.bt_next:
                // Walks every checked package. id ends up holding the group id of the last checked
                // package, and country holds that package's country name.
                for(PackageMenuList packageMenuList: packageMenuLists){
                    for(PackageList packageList:packageMenuList.getPkageList()) {
                        if (packageList.isCheck()) {
                            id = packageMenuList.getId();
                            country = packageList.getCountryName();
                            carrierIds.add(packageList.getCarrierId());
                            pkgIds.append(packageList.getPackageId());
                            pkgIds.append(",");
                            // Each checked package appends its group id twice, so the loop below
                            // can compare every entry against id.
                            ids.append(id);
                            ids.append(",");
                            ids.append(id);
                            ids.append(",");
                            if (packageList.getTakesPkgId() > 0 ) {
                                haveConsolidation = true;
                            }
                        }
                    }
                }


                String[] split = ids.toString().split(",");

                // When nothing is checked both values are empty and the user is asked to choose a
                // package; passing this check also guarantees pkgIds is not empty for the
                // substring below.
                if(StringUtils.isEmpty(id)&&StringUtils.isEmpty(pkgIds.toString())){
                    HbuyMdToast.makeText("请选择你要下单的包裹");
                    return;
                }

                // Rejects a selection that spans groups. Example: one package checked in group A
                // and one in group B give ids "A,A,B,B,". split drops the trailing empty entry, id
                // is B, and the first entry A differs, so a toast is shown and nothing is started.
                for(String s:split){
                    if(!s.equals(id)){
                        HbuyMdToast.makeText("亲,不能同时选择多个国家哦");
                        return;
                    }
                }
                Intent intent = new Intent(this, SelectAddressActivity.class);

                intent.putExtra("id", id);
                // carrier_id stays "0" unless any checked package has carrier id "217", in which
                // case it becomes "1".
                intent.putExtra("carrier_id","0");
                for (int i = 0; i < carrierIds.size(); i++) {
                    String carrierId = carrierIds.get(i);
                    if ("217".equals(carrierId)) {
                        intent.putExtra("carrier_id","1");
                        break;
                    }
                }
                // Drops the trailing comma; for example "11,12," becomes "11,12".
                intent.putExtra("pkgids", pkgIds.substring(0, pkgIds.length()-1));
                intent.putExtra("country", country);
                // True when any checked package has a takesPkgId above zero.
                intent.putExtra("haveConsolidation",haveConsolidation);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh indicator closes after 500 ms whether or not the request has finished.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        recycSwipe.setLayoutManager(new LinearLayoutManager(this));
        mRvAdapter = new myRvAdapter(this,packageMenuLists);
        recycSwipe.setAdapter(mRvAdapter);
        refreSmart.setOnRefreshListener(this);
        // Load-more is turned off; each refresh reloads the full list through initData.
        refreSmart.setEnableLoadmore(false);

        // The top bar gets the theme colour and a white title.
        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.theme_color));
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(0xFFFFFFFF);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load runs the same request as pull-to-refresh.
        initData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wait_placeorder;
    }

    @Override
    public String getTopBarTitle() {
        return "待下单";
    }

    /**
     * Draws the rows from the shared packageMenuLists and keeps each group's select-all checkbox
     * in step with the check flags of its packages.
     */
    public class myRvAdapter extends RecyclerView.Adapter<myRvAdapter.RecyclerHolder>{

        private Context mContext;

        private List<PackageMenuList> dataList;

        public myRvAdapter(Context context, List<PackageMenuList> discountRecordList) {
            this.mContext = context;
            this.dataList = discountRecordList;
        }

        @Override
        public RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_waitplace_order, viewGroup, false);
            return new RecyclerHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerHolder holder, int position) {
            PackageMenuList waitPlaceBean = dataList.get(position);
            List<PackageList> lists = dataList.get(position).getPkageList();

            // A single-element array lets the anonymous listeners below change the checked count.
            // The count starts at zero, or at the group size when select-all is on.
            int[] checkChilds =  new int[]{0};
            // A new child adapter is built on every bind over the same PackageList objects, so the
            // check flags survive rebinding; the title view is handed to the child adapter as
            // well.
            WaitPlaceOrderItemAdapter mMyRvAdapter = new WaitPlaceOrderItemAdapter(WaitPlaceOrderActivity.this, lists,holder.mTitle);
            holder.tvContent.setLayoutManager(new LinearLayoutManager(WaitPlaceOrderActivity.this));
            holder.tvContent.setAdapter(mMyRvAdapter);
            holder.tvContent.setFocusableInTouchMode(false);
            holder.tvContent.requestFocus();

            // 选中全部
            if(waitPlaceBean.isCheckAll()) {
                for (int i=0;i<waitPlaceBean.getPkageList().size();i++){
                    waitPlaceBean.getPkageList().get(i).setCheck(true);
                }
                mMyRvAdapter.notifyDataSetChanged();
                holder.cb_select.setChecked(true);
                checkChilds[0] = lists.size();
            } else {
                holder.cb_select.setChecked(false);
            }

            mMyRvAdapter.setOnRvItemClickListener(new WaitPlaceOrderItemAdapter.onRvItemClickListener() {
                @Override
                public void onRvItemClick(boolean isCheck, int position) {

                    // Keeps the count in step with the tapped package. Example: with 3 packages of
                    // which 2 are checked, checking the third makes the count 3, which equals the
                    // size, so select-all turns on.
                    if(isCheck){
                        checkChilds[0]++;
                        lists.get(position).setCheck(true);
                    } else {
                        checkChilds[0]--;
                        lists.get(position).setCheck(false);
                    }

                    if(checkChilds[0] == lists.size()){
                        waitPlaceBean.setCheckAll(true);
                        holder.cb_select.setChecked(true);
                        for(int i=0;i<waitPlaceBean.getPkageList().size();i++){
                            waitPlaceBean.getPkageList().get(i).setCheck(true);
                        }
                    } else{
                        waitPlaceBean.setCheckAll(false);
                        holder.cb_select.setChecked(false);
                    }

                    mMyRvAdapter.notifyDataSetChanged();
                }
            });

            holder.ll_checkbox_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The current checkbox state decides the action: if it is checked, everything
                    // is cleared; if not, the handler tries to select all.
                    boolean isChecked = holder.cb_select.isChecked();
                    if (isChecked) {
                        // 取消全选
                        waitPlaceBean.setCheckAll(false);
                        holder.cb_select.setChecked(false);
                        for(int i=0;i<waitPlaceBean.getPkageList().size();i++){
                            waitPlaceBean.getPkageList().get(i).setCheck(false);
                        }
                        checkChilds[0] = 0;
                    } else {
                        // A package is checked if it already has declared values or needs none. A
                        // package with requiredWorthValue 1 and no values stays unchecked and is
                        // counted. A package with any other requiredWorthValue and no values keeps
                        // its flag.
                        int countNocheck = 0;
                        // 全选
                        for(int i=0;i<waitPlaceBean.getPkageList().size();i++){
                            List<DeclaredValueRequest> worthValueList = waitPlaceBean.getPkageList().get(i).getWorthValueList();
                            int requiredWorthValue = waitPlaceBean.getPkageList().get(i).getRequiredWorthValue();
                            if(worthValueList!=null&&worthValueList.size()>0){
                                waitPlaceBean.getPkageList().get(i).setCheck(true);
                            } else if(requiredWorthValue == 1){
                                countNocheck++;
                                waitPlaceBean.getPkageList().get(i).setCheck(false);
                            } else if(requiredWorthValue == 0){
                                waitPlaceBean.getPkageList().get(i).setCheck(true);
                            }
                        }
                        // Select-all turns on only when no package was held back; otherwise a
                        // toast asks the user to fill in the declared value first. Example: 4
                        // packages with 1 held back give a count of 3, and select-all stays off.
                        if (countNocheck == 0) {
                            waitPlaceBean.setCheckAll(true);
                            holder.cb_select.setChecked(true);
                        } else {
                            HbuyMdToast.makeText("存在必须填写申报价值的包裹,请填写后提交");
                        }
                        checkChilds[0] = lists.size()-countNocheck;
                    }

                    mMyRvAdapter.notifyDataSetChanged();
                }
            });

            holder.cb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when this runs, so isChecked is the state
                    // the user asked for.
                    CheckBox checkProduct = (CheckBox) v;
                    if (checkProduct.isChecked()) {

                        int countNocheck = 0;
                        for(int i=0;i<waitPlaceBean.getPkageList().size();i++){
                            List<DeclaredValueRequest> worthValueList = waitPlaceBean.getPkageList().get(i).getWorthValueList();
                            int requiredWorthValue = waitPlaceBean.getPkageList().get(i).getRequiredWorthValue();
                            if(worthValueList!=null&&worthValueList.size()>0){
                                waitPlaceBean.getPkageList().get(i).setCheck(true);
                            } else if(requiredWorthValue == 1){
                                countNocheck++;
                                waitPlaceBean.getPkageList().get(i).setCheck(false);
                            } else if(requiredWorthValue == 0){
                                waitPlaceBean.getPkageList().get(i).setCheck(true);
                            }
                        }
                        // Unlike the row handler, here the checkbox has already turned itself on,
                        // so it must be turned back off when any package was held back.
                        if (countNocheck == 0) {
                            waitPlaceBean.setCheckAll(true);
                        } else {
                            HbuyMdToast.makeText("存在必须填写申报价值的包裹,请填写后提交");
                            waitPlaceBean.setCheckAll(false);
                            holder.cb_select.setChecked(false);
                        }
                        // Counts every package except the ones held back.
                        checkChilds[0] = lists.size()-countNocheck;
                    } else {
                        // Unchecking clears every package in the group and resets the count to
                        // zero.
                        waitPlaceBean.setCheckAll(false);
                        for(int i=0;i<waitPlaceBean.getPkageList().size();i++){
                            waitPlaceBean.getPkageList().get(i).setCheck(false);
                        }
                        checkChilds[0] = 0;
                    }

                    mMyRvAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Finds the four row views once per holder, so binding does not repeat the lookups.
         */
        class RecyclerHolder extends RecyclerView.ViewHolder {
            TextView mTitle;
            NoScrollRecyclerView tvContent;
            CheckBox cb_select;
            LinearLayout ll_checkbox_root;

            private RecyclerHolder(View view) {
                super(view);
                mTitle = (TextView) view.findViewById(R.id.tv_title);
                tvContent = (NoScrollRecyclerView) view.findViewById(R.id.lv_content);
                cb_select = (CheckBox) view.findViewById(R.id.cb_select);
                ll_checkbox_root = (LinearLayout) view.findViewById(R.id.ll_checkbox_root);
            }
        }
    }

}

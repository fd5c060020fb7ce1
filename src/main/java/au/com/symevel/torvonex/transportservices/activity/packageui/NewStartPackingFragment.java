/*
 * Lists the packages of one transfer type in a pull-to-refresh, paged list and lets the user check
 * rows one at a time or all at once before submitting them. initView wires the views and
 * listeners. initData fetches page pageNum, and its success and failure paths decide whether to
 * replace or append rows, reset the selection or roll pageNum back. selectCount, each
 * PackingList's checked flag, the header marker and the button label are kept in step by the row
 * tap handler, addAll, removeAll and a first-page load. Submitting collects the checked ids and
 * posts them on the event bus with the type.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.NewTransferRecyclerAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.model.PackingList;

import com.torvonex.app.basebean.BaseListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.PackageEventMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewStartPackingFragment extends BaseViewFragment implements View.OnClickListener {
    private TextView selectedTextView;
    private SmartRefreshLayout customerteamSamrt;
    private NewTransferRecyclerAdapter mSlideAdapter;
    /**
     * Number of checked rows. A successful first-page load sets it to 0, each row tap moves it by
     * one, and select all or clear all set it to the row count or 0.
     */
    private int selectCount = -1;
    private TextView selectedView;
    /**
     * 1-based page to request. Load-more raises it before fetching, refresh and event 11009 reset
     * it to 1, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    private Button btNext;
    private List<String> checkPackageList;

    /**
     * Stores type in the arguments, where initData and the submit tap read it back, so the
     * fragment is expected to be built through this method.
     */
    public static NewStartPackingFragment getInstance(int type) {
        NewStartPackingFragment fragment = new NewStartPackingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service_team;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    /**
     * When an event of type 11009 is delivered, the list reloads from the first page, which also
     * clears the selection; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BaseEventBusBean<String> message) {
        if (message.getEventType() == 11009) {
            pageNum = 1;
            initData();
        }
    }

    @Override
    public void initView() {
        selectedView = (TextView) getRootView().findViewById(R.id.selectedView);
        selectedTextView = (TextView) getRootView().findViewById(R.id.selectedTextView);
        btNext = (Button) getRootView().findViewById(R.id.bt_next);
        RecyclerView recyclerView = (RecyclerView) getRootView().findViewById(R.id.customerteam_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseViewActivity()));
        customerteamSamrt = (SmartRefreshLayout) getRootView().findViewById(R.id.customerteam_samrt);
        customerteamSamrt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                initData();
            }
        });
        // Paging comes from the adapter's load-more module below, so the refresh layout only
        // handles pull-down refresh.
        customerteamSamrt.setEnableLoadmore(false);
        mSlideAdapter = new NewTransferRecyclerAdapter();
        ImageView imageView = new ImageView(getBaseViewActivity());
        // -1 is MATCH_PARENT both ways, so the empty-list image fills the list area and is
        // centred.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setImageResource(R.mipmap.pkg_empty);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        mSlideAdapter.setEmptyView(imageView);
        recyclerView.setAdapter(mSlideAdapter);
        mSlideAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; onPageLoadFailed lowers it if the request
                // fails, so a retry asks for the same page.
                pageNum++;
                initData();
            }
        });
        mSlideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The old checked flag is read before it is flipped: it decides whether
                // selectCount goes down or up, and the row marker takes the opposite value. With 3
                // rows and 2 checked, tapping the third gives selectCount 3, which equals
                // getItemCount, so the header turns selected, shows "全不选" and the button reads
                // "提交打包 (3)".
                PackingList item = mSlideAdapter.getItem(position);
                TextView textView = (TextView) mSlideAdapter.getViewByPosition(position, R.id.selectedView);
                textView.setSelected(!item.isChecked());
                if (item.isChecked()) {
                    selectCount--;
                } else {
                    selectCount++;
                }
                item.setChecked(!item.isChecked());

                if (selectCount == mSlideAdapter.getItemCount()) {
                    selectedView.setSelected(true);
                    selectedTextView.setText("全不选");
                } else {
                    selectedView.setSelected(false);
                    selectedTextView.setText("全选");
                }
                if (selectCount > 0) {
                    btNext.setText("提交打包 (" + selectCount + ")");
                } else {
                    btNext.setText("提交打包");
                }
            }
        });
        checkPackageList = new ArrayList<>();
        getRootView().findViewById(R.id.selectAll).setOnClickListener(this);
        btNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Asks for page pageNum of this type on an IO thread, handles the reply on the main thread
        // and ties the subscription to the fragment's lifecycle.
        ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager().obtainRetrofitService(ApiServier.class)
                .getPageTransitList(getArguments().getInt("type"), pageNum)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<PackingList>>(this) {
                    @Override
                    protected void onSuccess(BaseListResponse<PackingList> basePackingListResponse) {
                        // A response with no result, or one that arrives after the views are gone,
                        // is handled as a failed load.
                        if (basePackingListResponse.getResult() != null && customerteamSamrt != null) {
                            // A first page replaces every row, so the earlier checks and ids are
                            // dropped and the counter, header and button start from none selected.
                            if (pageNum == 1) {
                                customerteamSamrt.finishRefresh(1, true);
                                mSlideAdapter.setNewInstance(basePackingListResponse.getResult().getList());
                                selectCount = 0;
                                checkPackageList.clear();
                                selectedView.setSelected(false);
                                selectedTextView.setText("全选");
                                btNext.setText("提交打包");
                            } else {
                                mSlideAdapter.addData(basePackingListResponse.getResult().getList());
                            }
                            // Ends load-more once the page just loaded is the last the server
                            // reports, for example allPage 3 with pageNum 3.
                            ArmsUtils.adapterLoadMoreEnd(mSlideAdapter, basePackingListResponse.getResult().getAllPage() == pageNum);
                        } else {
                            onPageLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        onPageLoadFailed();
                    }
                });
    }

    /**
     * Undoes what a failed request left. For a later page it lowers pageNum, for example from 3 to
     * 2, and marks load-more failed so it can be retried. For the first page it only ends the
     * refresh as unsuccessful. The null checks cover a reply that arrives before the views are
     * set.
     */
    private void onPageLoadFailed() {
        if (pageNum > 1) {
            pageNum--;
            if (mSlideAdapter != null) {
                mSlideAdapter.getLoadMoreModule().loadMoreFail();
            }
        } else if (customerteamSamrt != null) {
            customerteamSamrt.finishRefresh(1, false);
        }
    }

    @Override
    public void onClick(View view) {
        // Select-all follows the header's own selected state: if selected it clears all, otherwise
        // it checks all.
        if (view.getId() == R.id.selectAll) {
            if (mSlideAdapter.getData().size() == 0) {
                showMessage("暂无包裹");
                return;
            }
            if (selectedView.isSelected()) {
                removeAll();
            } else {
                addAll();
            }
        } else if (view.getId() == R.id.bt_next) {
            //下一步
            List<PackingList> packingLists = mSlideAdapter.getData();
            if (packingLists.size() == 0) {
                showMessage("你当前没有转运包裹");
                return;
            }
            // The ids come from each row's checked flag, not from selectCount.
            checkPackageList = new ArrayList<>();
            int count = packingLists.size();
            for (int i = 0; i < count; i++) {
                PackingList packing = packingLists.get(i);
                if (packing.isChecked()) {
                    checkPackageList.add(packing.getPackageId());
                }
            }
            if (checkPackageList.size() == 0) {
                showMessage(getString(R.string.place_add_pack));
            } else {
                // Posts event type 11001 with the checked ids and the fragment's type; the
                // fragment does nothing else on submit.
                BaseEventBusBean<PackageEventMessage> baseEventBusBean = new BaseEventBusBean<>(11001);
                baseEventBusBean.setData(new PackageEventMessage(checkPackageList, getArguments().getInt("type")));
                EventBusManager.getInstance().post(baseEventBusBean);
            }
        }
    }

    /**
     * Checks every row and sets selectCount to the row count. getViewByPosition returns null for
     * rows with no bound view, hence the check, and notifyDataSetChanged then rebinds all rows
     * from the updated items.
     */
    private void addAll() {
        selectCount = mSlideAdapter.getData().size();

        for (int i = 0; i < mSlideAdapter.getData().size(); i++) {
            PackingList item = mSlideAdapter.getItem(i);
            TextView textView = (TextView) mSlideAdapter.getViewByPosition(i, R.id.selectedView);
            if (textView != null) {
                textView.setSelected(true);
            }
            item.setChecked(true);
        }
        btNext.setText("提交打包 (" + selectCount + ")");
        selectedView.setSelected(true);
        selectedTextView.setText("全不选");
        mSlideAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors addAll: clears every checked flag, sets selectCount to 0 and restores the header and
     * button labels.
     */
    private void removeAll() {
        selectCount = 0;
        for (int i = 0; i < mSlideAdapter.getData().size(); i++) {
            PackingList item = mSlideAdapter.getItem(i);
            TextView textView = (TextView) mSlideAdapter.getViewByPosition(i, R.id.selectedView);
            if (textView != null) {
                textView.setSelected(false);
            }
            item.setChecked(false);
        }
        btNext.setText("提交打包 ");

        selectedView.setSelected(false);
        selectedTextView.setText("全选");
        mSlideAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mSlideAdapter != null) {
            mSlideAdapter.notifyDataSetChanged();
        }
    }
}

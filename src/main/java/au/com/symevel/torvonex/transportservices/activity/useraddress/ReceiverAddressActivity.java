/*
 * Lists the user's overseas receiving addresses from the server and lets the user add, edit or
 * delete one, or set a default. initData fetches the list on an io thread and replaces the
 * adapter's contents on the main thread; pull-to-refresh, a successful default change and a
 * successful return from AddressEditActivity all call it again. Delete removes a single row
 * locally once the server confirms. When started with a non-empty "SelectListForResult" extra, a
 * successful add or edit closes this screen with result code 1.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.AddressListAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.AddressListResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReceiverAddressActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.bt_add_address)
    Button btAddAddress;
    @BindView(R.id.empty_address_list)
    ImageView empty_address_list;
    @BindView(R.id.lv_orders)
    RecyclerView lvOrders;
    @BindView(R.id.lv_orders_refresh)
    SmartRefreshLayout lvOrdersRefresh;
    private AddressListAdapter adapteraddress;
    /**
     * Request code for AddressEditActivity, checked in onActivityResult for both add and edit
     * launches.
     */
    public static final int EDITADDRESS = 2; //编辑地址

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Result code 1 equals RESULT_FIRST_USER, distinct from RESULT_OK (-1) and
                // RESULT_CANCELED (0).
                setResult(1);//不携带参数
                finish();
                break;
        }
        // Every key, back included, is first passed to super.onKeyDown, and false is returned
        // whatever happens.
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_receiver_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }


    private void initData() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .addressList(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<AddressListResponse>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AddressListResponse>> response) {
                        // Replaces the whole list with the server result rather than appending, so
                        // a reload after an add, edit or default change shows exactly the server's
                        // current list.
                        adapteraddress.setNewInstance(response.getResult());
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The indicator closes 2000 ms later, whether the request has finished, failed or is still
        // running.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No paging: load-more fetches nothing and only closes its indicator after 2000 ms.
        refreshLayout.finishLoadmore(2000);
    }

    @Override
    public String getTopBarTitle() {
        return "海外收货地址";
    }

    @Override
    @OnClick(R.id.bt_add_address)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_add_address) {
            // setClass changes this activity's own intent and returns it, so every extra this
            // screen was started with, SelectListForResult included, goes to AddressEditActivity.
            startActivityForResult(getIntent().setClass(this, AddressEditActivity.class), EDITADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EDITADDRESS) {
                initData();
                // Example: launched with SelectListForResult set to any non-empty text, a
                // successful save returns code 1 and closes; if the extra is null or empty, the
                // screen stays open showing the reloaded list.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("SelectListForResult"))) {
                    setResult(1);
                    finish();
                }
            }

        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The top bar gets the theme colour and an opaque white title (0xffffffff is ARGB with
        // full alpha).
        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.theme_color));
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(0xffffffff);
        lvOrders.setLayoutManager(new LinearLayoutManager(this));
        adapteraddress = new AddressListAdapter();
        adapteraddress.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

            }
        });
        adapteraddress.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // One listener handles every child click of a row: tv_delete and tv_edit by id,
                // and any other child id reported here sets that row's address as default.
                if (view.getId() == R.id.tv_delete) {
                    //删除地址
                    ArmsUtils.obtainAppComponentFromContext(ReceiverAddressActivity.this).repositoryManager()
                            .obtainRetrofitService(ApiServier.class)
                            .deleteAddress(adapteraddress.getItem(i).getAddressId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(ReceiverAddressActivity.this) {
                                @Override
                                protected void onSuccess(BaseHttpResponse response) {
                                    // Only this row is removed locally, at the position captured
                                    // when it was clicked; the list is not fetched again.
                                    adapteraddress.removeAt(i);
                                }
                            });

                } else if (view.getId() == R.id.tv_edit) {
                    //编辑地址
                    Intent intent = new Intent(mContext, AddressEditActivity.class);
                    // The row item is cast to Parcelable, so AddressListResponse must implement it
                    // or this throws; SelectListForResult is copied across as well.
                    intent.putExtra("address", (Parcelable) adapteraddress.getItem(i));
                    intent.putExtra("SelectListForResult",getIntent().getStringExtra("SelectListForResult"));
                    mContext.startActivityForResult(intent, EDITADDRESS);
                } else {
                    //设置默认收货地址
                    setDefault(adapteraddress.getItem(i));
                }
            }
        });
        lvOrders.setAdapter(adapteraddress);
        // The list content moves down with the refresh header while it is pulled.
        lvOrdersRefresh.setEnableHeaderTranslationContent(true);
        lvOrdersRefresh.setOnRefreshListener(this);
        lvOrdersRefresh.setOnLoadmoreListener(this);
    }

    public void setDefault(AddressListResponse address) {
        // Unlike the list and delete requests, this one is bound to the activity's lifecycle,
        // which needs the activity to be an IView for the cast; on success the full list is
        // reloaded so the default marker comes from the server.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class).addressDefault(address.getId()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
            @Override
            protected void onSuccess(BaseHttpResponse response) {
                ReceiverAddressActivity.this.initData();
            }
        });
    }
}

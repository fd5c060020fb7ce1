/*
 * Loads one category's product list from ShopApi and shows it in a RecyclerView, where tapping a
 * row opens ProductDetailActivity for that product. initView creates the adapter and click
 * handler, and the response handler in initData later replaces the adapter's data. The adapter
 * must already exist when a response arrives, because onNext uses it directly. The list field is
 * shared by the adapter and the click handler.
 */
package au.com.symevel.torvonex.shop.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ShopApi;
import au.com.symevel.torvonex.model.ShopBean;
import au.com.symevel.torvonex.shop.ProductDetailActivity;
import au.com.symevel.torvonex.transportservices.adapter.ShopCategoryContentAdapter;

import com.torvonex.app.basebean.BaseListResponse;
import com.torvonex.library.tool.ui.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopCategoryFragment extends BaseViewFragment {
    private RecyclerView recyclerView;
    private ShopCategoryContentAdapter shopCategoryContentAdapter;
    /**
     * Null until a non-null result arrives. The click handler indexes this field, so it must
     * always be the same list the adapter is showing.
     */
    private List<ShopBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_category_layout;
    }

    @Override
    public String getTopBarTitle() {
        return "null";
    }

    @Override
    public boolean isWhite() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {
        recyclerView = getView().findViewById(R.id.rv_shop_content_fragment);
        // The list is normally still null here, so the adapter starts empty and is filled later by
        // setNewInstance.
        shopCategoryContentAdapter = new ShopCategoryContentAdapter(R.layout.item_shop_category_content_layout, list);
        recyclerView.setAdapter(shopCategoryContentAdapter);
        shopCategoryContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the list field, which matches what the adapter shows because
                // onNext sets both from the same response.
                startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("shopId", list.get(position).getGoodsId()));
            }
        });
    }

    @Override
    public void initData() {
        // Requests page 1 with page size 999, passing the "key" and "id" arguments (0 if absent)
        // and null for the other filters. getArguments() must not be null. observeOn puts the
        // callbacks on the main thread, where the adapter can be updated.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(ShopApi.class).commodityList(null, getArguments().getLong("key", 0), getArguments().getLong("id", 0), null, 1, 999)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BlockingBaseObserver<BaseListResponse<ShopBean>>() {
                    @Override
                    public void onNext(@NonNull BaseListResponse<ShopBean> shopBeanBaseListResponse) {
                        // A null result shows a toast and returns, leaving any earlier list and
                        // adapter contents unchanged.
                        if (shopBeanBaseListResponse.getResult() == null) {
                            ToastUtil.getInstance()._short(getActivity(), "暂无商品");
                            return;
                        }
                        // The field is assigned before setNewInstance, so click positions resolve
                        // against the new data.
                        list = shopBeanBaseListResponse.getResult().getList();
                        shopCategoryContentAdapter.setNewInstance(list);
                    }

                    // Errors are ignored, so the screen keeps whatever it showed before.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }
}

/*
 * Builds a two-column product grid with a hint icon that opens an explanatory screen, and requests
 * product categories when the view is created. onCreateView binds the views, stores the host
 * activity, sets up the grid and the click handler, and then sends the category request. That
 * order matters because initView and the request depend on the bound views and mContext. The
 * refresh and load-more callbacks keep page counters and close the refresh layout's indicators.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.WishingBottleAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.transportservices.activity.packageui.WishingBottleHintActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WishingBottleFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;

    //当前页码
    private int CurrentPager;
    //总页码
    private int AllPager;
    /**
     * The host activity, captured in onCreateView before initView and used as the context for the
     * layout manager, the adapter and the intent.
     */
    private Activity mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wishing_bottle, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        //商品列表
        rvShop.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts with no data list.
        rvShop.setAdapter(new WishingBottleAdapter(mContext,null));

        //传送门
        ivHint.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,WishingBottleHintActivity.class));
            }
        });
    }

    /**
     * 商品分类
     */
    private void initData() {
        //判断网络状态
        if (NetstatueUtils.hasAvailableNet(getActivity())) {
            RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity()).requestAsyn("mall/get_category", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // An empty reply is ignored. A non-empty one is parsed as JSON, and malformed
                    // text is only logged.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject obj = new JSONObject(result);
                            obj.optInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    /*****************************************Refresh*****************************************/

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page before requesting again. The refresh indicator closes after
        // 2000 ms whatever the reply.
        CurrentPager = 1;
        initData();
        refreshlayout.finishRefresh(2000);
    }

    /**
     * 加载
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances a page only while pages remain. Otherwise the indicator closes at once and
        // nothing else happens. Both counters start at 0, so the else branch runs until a total
        // page count is stored.
        if (CurrentPager < AllPager) {
            CurrentPager += 1;
        } else {
            refreshlayout.finishLoadmore();
            return;
        }
        refreshlayout.finishLoadmore(2000);
    }
}

/*
 * Shows a product's description and parameters in two tabs, each backed by a child fragment placed
 * in the fl_content container. initView must run before initData: it reads the "id" argument and
 * the request manager, and looks up the tab views that the network callback later changes.
 * initData creates both children, shows the web one, and fetches the item, whose params go to the
 * config fragment; if the description is empty, the detail tab is hidden and the config tab is
 * shown and locked. Tab clicks move the cursor bar and swap the visible child, with nowFragment
 * and nowIndex tracking the current one.
 */
package au.com.symevel.torvonex.proprietarymall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductDetailsNewBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;

import com.google.gson.Gson;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsFragment extends BaseViewFragment implements View.OnClickListener {

    /**
     * Last parsed item data; stays null until a response with status 1 arrives.
     */
    private ProductDetailsNewBean.DataBean mData;
    private Gson gson;
    /**
     * 商品详情
     */
    private LinearLayout mLlGoodsDetail;
    /**
     * 商品参数
     */
    private LinearLayout mLlGoodsConfig;
    /**
     * Tv
     */
    private TextView mTvGoodsDetail;
    private TextView mTvGoodsConfig;
    /**
     * 下标
     */
    private View mVTabCursor;
    /**
     * 下标布局
     */
    private FrameLayout mFl_cursor;
    /**
     * 操作下标用集合
     */
    private List<TextView> tabTextList;
    /**
     * Child fragment currently shown; switchFragment compares against it, so it must be updated
     * after every switch.
     */
    private Fragment nowFragment;
    /**
     * Selected position in tabTextList: 0 is the detail tab, 1 the config tab.
     */
    private int nowIndex;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * X offset where the last cursor animation ended, used as the start of the next one.
     */
    private float fromX;

    public GoodsInfoWebFragment goodsInfoWebFragment;
    public GoodsConfigFragment goodsConfigFragment;
    private String mId;
    /**
     * Params last passed to setData, kept so onResume can hand them to the config fragment again.
     */
    private List<ProductDetailsNewBean.DataBean.ParamsBean> mParams = new ArrayList<>();

    private RequestManager instance;

    /**
     * Requests the item with request type 1, using the guest endpoint unless a login token exists;
     * without a network only a toast is shown and nothing is sent.
     */
    private void initData(boolean isHint) {
        if (NetstatueUtils.hasAvailableNet(getActivity())) {
            instance.showDialog(isHint);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("id", mId);
            String api = "mall/get_item/";   //游客接口
            if (!(TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken()))) {
                api = "common.mall/get_item/";
            }
            instance.requestAsyn(api, 1, parameters, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // Only status 1 counts as success; other statuses and empty bodies are dropped
                    // without notice.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (1 == status) {
                                // The body is parsed twice: once as a JSONObject to read status,
                                // then by Gson into the bean.
                                ProductDetailsNewBean productDetailsNewBean = gson.fromJson(result, ProductDetailsNewBean.class);
                                mData = productDetailsNewBean.getData();
                                if (mData != null) {
                                    // Params reach the config fragment whether or not the
                                    // description is empty.
                                    goodsConfigFragment.setDataList(mData.getParams());
                                    // isAdded guards the getResources calls below, which need an
                                    // attached fragment; an empty description hides the detail
                                    // tab, colours the config tab, widens the cursor, shows config
                                    // and disables its tab.
                                    if (TextUtils.isEmpty(mData.getDesc()) && isAdded()) {
                                        mLlGoodsDetail.setVisibility(View.GONE);
                                        tabTextList.get(1).setTextColor(getResources().getColor(R.color.text_red));
                                        FrameLayout.LayoutParams layoutParamsCursor = (FrameLayout.LayoutParams) mVTabCursor.getLayoutParams();
                                        // -1 is MATCH_PARENT, so the cursor spans the whole row
                                        // once only one tab remains.
                                        layoutParamsCursor.width = -1;
                                        mVTabCursor.setLayoutParams(layoutParamsCursor);
                                        switchFragment(nowFragment, goodsConfigFragment);
                                        nowFragment = goodsConfigFragment;
                                        mLlGoodsConfig.setEnabled(false);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the view stays as it was.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String result) {
                    HbuyMdToast.makeText(result);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    private void initListener() {
        mLlGoodsDetail.setOnClickListener(this);
        mLlGoodsConfig.setOnClickListener(this);

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void initView() {
        instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        mId = getArguments().getString("id");
        gson = new Gson();
        mLlGoodsDetail = (LinearLayout) getRootView().findViewById(R.id.ll_goods_detail);
        mLlGoodsConfig = (LinearLayout) getRootView().findViewById(R.id.ll_goods_config);
        mTvGoodsDetail = (TextView) getRootView().findViewById(R.id.tv_goods_detail);
        mTvGoodsConfig = (TextView) getRootView().findViewById(R.id.tv_goods_config);
        mVTabCursor = getRootView().findViewById(R.id.v_tab_cursor);
        mFl_cursor = (FrameLayout) getRootView().findViewById(R.id.fl_cursor);
        tabTextList = new ArrayList<>();
        tabTextList.add(mTvGoodsDetail);
        tabTextList.add(mTvGoodsConfig);
        initListener();
    }

    @Override
    public void initData() {
        setDetailData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setDetailData() {
        // Both children are created fresh on each call, replacing any earlier instances held here.
        goodsConfigFragment = new GoodsConfigFragment();
        goodsInfoWebFragment = new GoodsInfoWebFragment();
        nowFragment = goodsInfoWebFragment;
        fragmentManager = getChildFragmentManager();
        // Only the web fragment is added now; the config fragment is added the first time
        // switchFragment shows it. commitAllowingStateLoss lets this commit run even after state
        // is saved.
        fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();
        initData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 根据点击的下标滚动动画，并更新标签颜色
     */
    private void scrollCursor() {
        // Animates from fromX to nowIndex times the cursor width; with a 200 px cursor, going to
        // tab 1 animates 0 to 200 and going back animates 200 to 0.
        TranslateAnimation animation = new TranslateAnimation(fromX,
                nowIndex * mVTabCursor.getWidth(), 0, 0);
        // The animation does not move the view's layout, so fill-after is needed to keep the
        // cursor at its end position after the 50 ms run.
        animation.setFillAfter(true);
        animation.setDuration(50);
        fromX = nowIndex * mVTabCursor.getWidth();
        mVTabCursor.startAnimation(animation);
        for (int i = 0; i < tabTextList.size(); i++) {
            tabTextList.get(i).setTextColor(i == nowIndex ? getResources().getColor(R.color.text_red) : getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Fragment切换
     *
     * @param from 现在的
     * @param to   目标的
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Does nothing if the target is already current; the old fragment is hidden, not removed,
        // so its state such as loaded web content is kept.
        if (nowFragment != to) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // The first switch to a fragment adds it to the container; later switches only show
            // it.
            if (!to.isAdded()) {
                fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_detail:
                nowIndex = 0;
                scrollCursor();
                switchFragment(nowFragment, goodsInfoWebFragment);
                // Updated after switchFragment, which reads nowFragment to decide whether to act.
                nowFragment = goodsInfoWebFragment;
                break;
            case R.id.ll_goods_config:
                nowIndex = 1;
                scrollCursor();
                switchFragment(nowFragment, goodsConfigFragment);
                nowFragment = goodsConfigFragment;
                break;
        }
    }

    /**
     * Keeps a copy in mParams for onResume and pushes the list to the config fragment at once, so
     * setDetailData must already have created that fragment.
     */
    public void setData(List<ProductDetailsNewBean.DataBean.ParamsBean> params) {
        mParams.clear();
        mParams.addAll(params);
        goodsConfigFragment.setDataList(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the config fragment's list is reset to the params last given to setData,
        // or emptied if none were given.
        goodsConfigFragment.setDataList(mParams);
    }

    /**
     * Forwards to the web fragment, whose own flag makes the load happen only once.
     */
    public void setinit() {
        goodsInfoWebFragment.setinit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time this fragment becomes visible the web fragment is asked to load; only the
        // first request has any effect.
        if (getUserVisibleHint()) {
            goodsInfoWebFragment.setinit();
        }
    }


}

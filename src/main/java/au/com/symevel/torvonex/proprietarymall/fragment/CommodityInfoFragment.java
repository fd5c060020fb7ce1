/*
 * Shows one product's info page inside ProductDetailsActivity: an image pager, name, price,
 * warehouse label and chosen spec, plus a slide-up panel with two child fragments for the web
 * description and the parameter table. initView binds the views, then builds the child fragments
 * and the pager adapter. initData requests the item from one of two endpoints, picked by whether a
 * login token exists, and its success callback fills the views, the adapter's list and the config
 * fragment. Selection state moves through SharePreferenceUtil keys that are cleared on create and
 * destroy and read back when the spec dialog closes.
 */
package au.com.symevel.torvonex.proprietarymall.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.dialogpopup.SelectDialogFragment;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductDetailsNewBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.SlideDetailsLayout;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.proprietarymall.ShopViewClickListener;
import au.com.symevel.torvonex.proprietarymall.activity.ProductDetailsActivity;
import au.com.symevel.torvonex.proprietarymall.activity.SelfShoppingCarActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

/**
 * 自营 商品信息页
 */

public class CommodityInfoFragment extends BaseViewFragment implements SlideDetailsLayout.OnSlideDetailsListener   {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.vp_news)
    ViewPager mVpNews;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_xiaoshu)
    TextView mTvXiaoshu;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.sv_goods_info)
    NestedScrollView mSvGoodsInfo;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout mSvSwitch;
    @BindView(R.id.v_tab_cursor)
    View mVTabCursor;
    @BindView(R.id.tv_goods_detail)
    TextView mTvGoodsDetail;
    @BindView(R.id.ll_goods_detail)
    LinearLayout mLlGoodsDetail;
    @BindView(R.id.tv_goods_config)
    TextView mTvGoodsConfig;
    @BindView(R.id.ll_goods_config)
    LinearLayout mLlGoodsConfig;
    @BindView(R.id.tv_gouwu_car)
    TextView mTvGouwuCar;
    @BindView(R.id.tv_add_2gouwucar)
    TextView mTvAdd2gouwucar;
    @BindView(R.id.tv_up)
    TextView mTvUp;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.ll_pull_up)
    LinearLayout mLlPullUp;
    @BindView(R.id.fab_up_slide)
    ImageView mFabUpSlide;
    @BindView(R.id.fl_cursor)
    FrameLayout mFlCursor;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    private Context mContext;

    /**
     * Selected tab index, 0 for the detail tab and 1 for the config tab; scrollCursor multiplies
     * it by the cursor width to get the cursor's target x.
     */
    private int nowIndex;
    /**
     * Built in initData in the same order as nowIndex, so index 0 is the detail label and index 1
     * is the config label.
     */
    private List<TextView> tabTextList;

    private PagerAdapter mPagerAdapter;
    private int currentPoint = 0;
    /**
     * The pager adapter reads this list directly, so the response handler clears and refills it in
     * place rather than assigning a new list.
     */
    private List<ProductDetailsNewBean.DataBean.ImgsBean> mImgs = new ArrayList<>();

    /**
     * Stays null until a response with status 1 parses to non-null data; onStatucChanged checks it
     * before reading the description.
     */
    private ProductDetailsNewBean.DataBean mData;
    private String mId;
    private List<ProductDetailsNewBean.DataBean.SpecBean> mSpec;
    private RequestManager instance;
    private Gson gson;
    private ProductDetailsActivity activity;
    /**
     * True when the login token is empty, so a true value sends the user to the login dialog.
     */
    private boolean isLogin;
    /**
     * Last spec and count read back from preferences after the select dialog closes; they are
     * passed into the next dialog.
     */
    private String mGuige = "";
    private String mCount = "";
    /**
     * Set only after data parses successfully, so the spec dialog cannot open while mData is still
     * null.
     */
    private boolean CanOpen = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be ProductDetailsActivity, otherwise this cast throws; onStatucChanged
        // uses its mViewpager and mScrollView.
        activity = (ProductDetailsActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin = TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
        instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        gson = new Gson();
        // Uses the activity stored in onAttach, which runs before onCreate; the application
        // context is used for the SharedUtils writes in the response handler.
        mContext = activity.getApplicationContext();
        // The product id comes from the host intent's "id" extra and is sent as the request's only
        // parameter.
        mId = getActivity().getIntent().getStringExtra("id");
        // Clearing here stops a selection left by an earlier product page from seeding this one's
        // dialog.
        clearData();
    }

    /**
     * Resets six preference keys to empty strings; it runs in onCreate and again in onDestroy.
     */
    private void clearData() {
        SharePreferenceUtil.setPrefString(getActivity(), "guige", "");
        SharePreferenceUtil.setPrefString(getActivity(), "count", "");
        SharePreferenceUtil.setPrefString(getActivity(), "shop_kuncun", "");
        SharePreferenceUtil.setPrefString(getActivity(), "shop_currentPosition", "");
        SharePreferenceUtil.setPrefString(getActivity(), "shop_price", "");
        SharePreferenceUtil.setPrefString(getActivity(), "shop_sku_id", "");
    }

    public GoodsInfoWebFragment goodsInfoWebFragment;
    public GoodsConfigFragment goodsConfigFragment;
    private Fragment nowFragment;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Start x of the cursor's next translate animation; it is set to each animation's end, so the
     * next move starts where the cursor was left.
     */
    private float fromX;

    /**
     * Creates both child fragments and shows the web fragment first by replacing fl_content;
     * commitAllowingStateLoss lets the commit go through even after the state is saved.
     */
    public void setDetailData() {

        goodsConfigFragment = new GoodsConfigFragment();
        goodsInfoWebFragment = new GoodsInfoWebFragment();

        fragmentList.add(goodsConfigFragment);
        fragmentList.add(goodsInfoWebFragment);

        // switchFragment compares its target against nowFragment, so this starting value has to
        // match the fragment that was actually placed.
        nowFragment = goodsInfoWebFragment;
        fragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();

        mFragmentTransaction.replace(R.id.fl_content, nowFragment)
                .commitAllowingStateLoss();
    }

    /**
     * setDetailData runs first because the response handler and the tab clicks use
     * goodsConfigFragment, goodsInfoWebFragment and fragmentManager, which it creates.
     */
    private void init() {
        setDetailData();
        initAdapter();
        mVpNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position starts at zero, so selecting the third of five images shows "3/5".
                mTvCurrent.setText(position + 1 + "/" + mVpNews.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * getCount reads mImgs live, so notifyDataSetChanged after a refill is enough to update the
     * pages; a null list counts as zero pages.
     */
    private void initAdapter() {
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mImgs == null ? 0 : mImgs.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page builds a new ImageView loaded with Glide; destroyItem removes that
                // same view, and isViewFromObject compares by identity because the view itself is
                // the key object.
                ImageView mImageView = new ImageView(getActivity());
                Glide.with(activity).load(mImgs.get(position).getPath()).into(mImageView);

                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(mImageView);

                // The click listener gets the whole image list and this page's position.
                mImageView.setOnClickListener(new ShopViewClickListener(getActivity(), mImgs, position));

                return mImageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mVpNews.setAdapter(mPagerAdapter);
    }

    /**
     * The flag decides whether the request manager shows its loading dialog; the tab labels and
     * slide listener are set up before the request so the callback and clicks can use them.
     */
    private void initData(boolean isShowDialog) {
        fragmentList = new ArrayList<>();

        tabTextList = new ArrayList<>();
        tabTextList.add(mTvGoodsDetail);
        tabTextList.add(mTvGoodsConfig);

        mSvSwitch.setOnSlideDetailsListener(this);

        if (NetstatueUtils.hasAvailableNet(getActivity())) {

            instance.showDialog(isShowDialog);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", mId);
            //有 TOKEN 走 mall 接口，没有则走 common.mall 接口
            String reqUrl = TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken()) ? "common.mall/get_item/" : "mall/get_item/";
            instance.requestAsyn(reqUrl, 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {

                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // Only status 1 is parsed; an empty result or any other status leaves
                            // the views as they were, and a JSONException is only printed.
                            if (1 == new JSONObject(result).optInt("status")) {
                                ProductDetailsNewBean bean = gson.fromJson(result, ProductDetailsNewBean.class);
                                mData = bean.getData();
                                if (null != mData) {
                                    CanOpen = true;
                                    mSpec = mData.getSpec();

                                    List<ProductDetailsNewBean.DataBean.SpecSkuBean> mSpecSkuBeanList = mData.getSpec_sku();
                                    // Stock is read from the first SKU only.
                                    int kucun = Integer.parseInt(mSpecSkuBeanList.get(0).getStock());

                                    List<ProductDetailsNewBean.DataBean.ImgsBean> newData = mData.getImgs();
                                    mImgs.clear();
                                    mImgs.addAll(newData);
                                    mPagerAdapter.notifyDataSetChanged();

                                    // The shown quantity is 1, or 0 when the first SKU's stock is
                                    // 0.
                                    int mKucun = 1;
                                    if (kucun == 0) {
                                        mKucun = 0;
                                    }
                                    // Joins the first value of each spec group, each followed by a
                                    // comma: groups whose first values are "Red" and "L", with
                                    // stock 5, give "Red,L,1 件". Only the first group's value list
                                    // is checked for being non-empty.
                                    if (mSpec.size() > 0 && mSpec.get(0).getValue().size() > 0) {
                                        String mDouhao = "";
                                        for (int i = 0; i < mSpec.size(); i++) {
                                            String mGuige = mSpec.get(i).getValue().get(0).getSpec_value();
                                            mDouhao += mGuige + ",";
                                        }

                                        mTvSelect.setText(mDouhao + mKucun + " 件");
                                    } else {
                                        mTvSelect.setText("默认 ，" + mKucun + " 件");
                                    }

                                    mTvName.setText(mData.getTitle());
                                    // The counter goes back to the first image because the image
                                    // list was just replaced.
                                    mTvCurrent.setText("1/" + mImgs.size());
                                    String shop_id = mData.getShop_id();
                                    // Shop ids 1, 2 and 3 each set a warehouse label; any other id
                                    // leaves mTvCity unchanged.
                                    if (!TextUtils.isEmpty(shop_id) && Integer.parseInt(shop_id) >= 1) {
                                        if (shop_id.equals("1")) {
                                            mTvCity.setText("上海仓商品");
                                        } else if (shop_id.equals("2")) {
                                            mTvCity.setText("广东仓商品");
                                        } else if (shop_id.equals("3")) {
                                            mTvCity.setText("成都仓商品");
                                        }
                                    }
                                    // Sale price wins when above zero, then current price when
                                    // above zero; otherwise the original price is shown.
                                    double compid = Double.parseDouble(mData.getPrice());//现价
                                    double otherid = Double.parseDouble(mData.getOri_price());//原价
                                    double saleid = Double.parseDouble(mData.getSale_price());//特价

                                    // The dot is escaped because split takes a regex: "12.5" shows
                                    // "12" and ".5", while "12" shows "12" and ".00".
                                    String[] moenyArr = null;
                                    if (saleid > 0) {
                                        moenyArr = mData.getSale_price().split("\\.");
                                    } else if (saleid == 0 && compid > 0) {
                                        moenyArr = mData.getPrice().split("\\.");
                                    } else {//都为0时展示原价
                                        moenyArr = mData.getOri_price().split("\\.");
                                    }
                                    if (moenyArr != null && moenyArr.length > 0) {
                                        mTvPrice.setText(moenyArr[0]);
                                        if (moenyArr.length > 1) {
                                            mTvXiaoshu.setText("." + moenyArr[1]);
                                        } else {
                                            mTvXiaoshu.setText(".00");
                                        }
                                    }

                                    // With no description, the detail tab is hidden, the config
                                    // label turns red, the cursor stretches to full width and the
                                    // config fragment is shown and disabled. The isAdded check
                                    // guards getResources.
                                    if (TextUtils.isEmpty(mData.getDesc()) && isAdded()) {
                                        mLlGoodsDetail.setVisibility(View.GONE);
                                        tabTextList.get(1).setTextColor(getResources().getColor(R.color.text_red));
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mVTabCursor.getLayoutParams();
                                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                        mVTabCursor.setLayoutParams(layoutParams);
                                        switchFragment(nowFragment, goodsConfigFragment);
                                        nowFragment = goodsConfigFragment;
                                        mLlGoodsConfig.setEnabled(false);
                                    }

                                    // Stores the description under "wevdata", even when it is
                                    // empty.
                                    SharedUtils.putString(mContext, "wevdata", mData.getDesc());
                                    // The same params list feeds the config fragment and the
                                    // joined strings below.
                                    goodsConfigFragment.setDataList(mData.getParams());

                                    List<ProductDetailsNewBean.DataBean.ParamsBean> mValue = mData.getParams();
                                    List<String> mKeyList = new ArrayList<>();
                                    List<String> mValueList = new ArrayList<>();

                                    for (int j = 0; j < mValue.size(); j++) {
                                        String key = mValue.get(j).getK();
                                        String mgV = mValue.get(j).getV();
                                        mKeyList.add(key);
                                        mValueList.add(mgV);
                                    }

                                    String mKey = "";
                                    String mgV = "";

                                    // Keys and values are joined with "/" in matching order:
                                    // params (a,1) and (b,2) give "a/b" and "1/2".
                                    for (int i = 0; i < mKeyList.size(); i++) {
                                        String mgK = mKeyList.get(i);
                                        String mgValue = mValueList.get(i);

                                        if (i == 0) {
                                            mKey = mKey + mgK;
                                        } else {
                                            mKey = mKey + "/" + mgK;
                                        }

                                        if (i == 0) {
                                            mgV = mgV + mgValue;
                                        } else {
                                            mgV = mgV + "/" + mgValue;
                                        }
                                    }
                                    SharedUtils.putString(mContext, "configKey", mKey);
                                    SharedUtils.putString(mContext, "configValue", mgV);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // Failures only show the error message; no field is changed.
                    HbuyMdToast.makeText(errorMsg);
                }
            });

        } else {
            // Without a network no request is made, so mData stays null and CanOpen stays false.
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clears the shared selection keys so the next product page starts empty.
        clearData();
        super.onDestroy();
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.fab_up_slide, R.id.ll_goods_detail, R.id.ll_goods_config, R.id.tv_gouwu_car, R.id.tv_add_2gouwucar, R.id.ll_pull_up, R.id.ll_select})
    public void onViewClicked(View view) {
        // Re-read on every click so a login made while this page is open takes effect at once.
        isLogin = TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
        switch (view.getId()) {
            case R.id.fab_up_slide:
                // Scrolls the info back to the top and closes the slide panel; onStatucChanged
                // then restores the collapsed state.
                mSvGoodsInfo.smoothScrollTo(0, 0);
                mSvSwitch.smoothClose(true);
                break;
            case R.id.ll_goods_detail:
                // nowIndex must be set before scrollCursor, which reads it, and nowFragment is
                // updated only after switchFragment, which compares against the old value.
                nowIndex = 0;
                scrollCursor();
                switchFragment(nowFragment, goodsInfoWebFragment);
                nowFragment = goodsInfoWebFragment;
                break;
            case R.id.ll_goods_config:
                nowIndex = 1;
                scrollCursor();
                switchFragment(nowFragment, goodsConfigFragment);
                nowFragment = goodsConfigFragment;
                break;

            case R.id.tv_gouwu_car:
                // Without a token the login dialog opens and the cart screen is not started.
                if (isLogin){
                    LoginDialog.toLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), SelfShoppingCarActivity.class));
                break;
            case R.id.tv_add_2gouwucar:
            case R.id.ll_select:
                if (isLogin){
                    LoginDialog.toLogin();
                    return;
                }
                // Both the add button and the spec row open the same dialog, and only after data
                // has loaded.
                if (CanOpen) {
                    showSelectDialog(mData);
                }
                break;
            case R.id.ll_pull_up:
                // Opening the panel fires onStatucChanged with OPEN, which loads the description
                // into the web fragment.
                mSvSwitch.smoothOpen(true);
                break;
        }
    }

    /**
     * Passes the product data and the previous spec and count into the dialog's arguments and
     * shows it on the activity's support fragment manager under the tag "SelectDialog".
     */
    private void showSelectDialog(ProductDetailsNewBean.DataBean mData) {
        SelectDialogFragment mDialog = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mData);
        bundle.putString("guige", mGuige);
        bundle.putString("count", mCount);
        mDialog.setArguments(bundle);
        FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
        Fragment mFragment = getFragmentManager().findFragmentByTag("SelectDialog");
        if (mFragment != null) {
            mFragmentTransaction.remove(mFragment);
        }
        mDialog.show(getActivity().getSupportFragmentManager(), "SelectDialog");

        // On dismiss, the spec and count are read back from preferences; an empty spec leaves
        // mTvSelect unchanged, and a product without spec groups is labelled with the default
        // text.
        mDialog.setOnDismissListener(new SelectDialogFragment.OnDismissListener() {
            @Override
            public void OnDismiss() {
                mGuige = SharePreferenceUtil.getPrefString(getActivity(), "guige", "");
                mCount = SharePreferenceUtil.getPrefString(getActivity(), "count", "");

                if (!TextUtils.isEmpty(mGuige)) {
                    if (mData.getSpec().size() > 0) {
                        mTvSelect.setText(mGuige + "," + mCount + " 件");
                    } else {
                        mTvSelect.setText("默认 ," + mCount + " 件");
                    }

                }
            }
        });
    }


    /**
     * 游标滚动
     */
    private void scrollCursor() {
        // Moves the cursor from fromX to nowIndex times its width: with width 100, going from tab
        // 0 to tab 1 animates from 0 to 100 and sets fromX to 100. setFillAfter keeps the cursor
        // at the end, since a view animation does not move the view's layout.
        TranslateAnimation anim = new TranslateAnimation(fromX,
                nowIndex * mVTabCursor.getWidth(), 0f, 0f);
        anim.setFillAfter(true);
        anim.setDuration(50);
        fromX = nowIndex * mVTabCursor.getWidth();
        mVTabCursor.startAnimation(anim);    //开始动画

        // Colours the selected tab label red and the other black.
        for (int i = 0; i < tabTextList.size(); i++) {
            tabTextList.get(i).setTextColor(i == nowIndex ? getResources().getColor(R.color.text_red)
                    : getResources().getColor(R.color.text_black));
        }
    }

    /**
     * fragment切换
     */
    private void switchFragment(Fragment from, Fragment to) {
        // The check uses nowFragment, not from, and does nothing when the target is already
        // showing.
        if (nowFragment != to) {

            fragmentTransaction = fragmentManager.beginTransaction();
            // A fragment is added the first time and only shown afterwards, so hidden child
            // fragments are kept instead of rebuilt.
            if (!to.isAdded()) {    // 先判断是否被add过
                fragmentTransaction.hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
                // 隐藏当前的fragment，add下一个
            } else {
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
                // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

        // When opened, the up button shows, the arrow turns from 0 to 180 degrees, the host pager
        // stops swiping, the host scroll view jumps to the bottom and the web fragment gets the
        // description, or an empty string when there is none.
        if (status == SlideDetailsLayout.Status.OPEN) {
            mFabUpSlide.setVisibility(View.VISIBLE);
            mTvUp.setText("下拉隐藏图文详情");
            ObjectAnimator oa = ObjectAnimator.ofFloat(mIvUp, "rotation", 0, 180);
            oa.setDuration(200);
            oa.start();

            activity.mViewpager.setNoScroll(true);
            activity.mScrollView.fullScroll(View.FOCUS_DOWN);
            if (mData != null && !TextUtils.isEmpty(mData.getDesc())) {
                goodsInfoWebFragment.setDataList(mData.getDesc());
            }else {
                goodsInfoWebFragment.setDataList("");
            }

        } else {
            // When closed, these steps are reversed: the arrow turns from 180 to 360, swiping is
            // allowed again and the host scroll view goes back to the top.
            mFabUpSlide.setVisibility(View.GONE);
            mTvUp.setText("上拉查看图文详情");
            ObjectAnimator oa = ObjectAnimator.ofFloat(mIvUp, "rotation", 180, 360);
            oa.setDuration(200);
            oa.start();

            activity.mViewpager.setNoScroll(false);
            activity.mScrollView.fullScroll(View.FOCUS_UP);

        }
    }


    @Override
    public void initView() {
        // Views must be bound before init, which sets the adapter and listener on mVpNews.
        ButterKnife.bind(this, getRootView());
        init();
    }

    @Override
    public void initData() {
        // The base class hook always loads with the loading dialog shown.
        initData(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.commodityinfo_fragment_layout;
    }

    @Override
    public String getTopBarTitle() {
        // This page sets no top bar title.
        return null;
    }


}

/*
 * Builds a landing page inside a MainActivity: a transparent title bar over a scroll view, two
 * image carousels with dash indicators, a four-column navigation grid, a hot-pick list, an
 * announcement strip and a time-limited promotional block, plus many shortcuts that open other
 * activities. onActivityCreated runs initViews, which sizes views, wires listeners and creates the
 * hot-pick adapter and the carousel loaders. Public setters then push server data in, so they must
 * run after initViews. The title bar fades in as the page scrolls, using the colour set by
 * isHaveActivity. An accelerometer listener, active only between onResume and onPause, slides
 * three ball images with the device's tilt.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.CooperationAPPActivity;
import au.com.symevel.torvonex.abouthbuy.CustomeSignInActivity;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.abouthbuy.GuideActivity;
import au.com.symevel.torvonex.abouthbuy.InviteFriendsActivity;
import au.com.symevel.torvonex.abouthbuy.SecondaryPurchasingActivity;
import au.com.symevel.torvonex.abouthbuy.serviceui.IntentionToCooperateActivity;
import au.com.symevel.torvonex.airlineticket.activity.TicketListNewActivity;
import au.com.symevel.torvonex.contronller.listener.Publicinterface;
import au.com.symevel.torvonex.contronller.network.responsebody.SplashBody;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.contronller.widget.supermeview.BouncyHScrollView;
import au.com.symevel.torvonex.contronller.widget.supermeview.NewCustomerDialogCoupoun;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.hbuyholiday.TechnologySupportActivity;
import au.com.symevel.torvonex.hbuyholiday.TimeActivity;
import au.com.symevel.torvonex.helpbuyorpayment.ShopActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.messagemanagement.HbuyWonderful;
import au.com.symevel.torvonex.renthouse.ui.HouseMainActivity;
import au.com.symevel.torvonex.transportservices.activity.HistoryPackActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.MyCouponNewActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgTransActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.BigCargoActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.HandingActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.ParcelsToHbuyPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity;
import au.com.symevel.torvonex.transportservices.adapter.OrderFragmentHeadNavAdapter;
import au.com.symevel.torvonex.transportservices.adapter.OrderFragmentHotChooseAdapter;
import au.com.symevel.torvonex.visacenter.activity.VisaCenterActivity;
import au.com.symevel.torvonex.web.LogisticsActivity;
import au.com.symevel.torvonex.zxing.activity.SharedChargeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.bean.LoginTokenBean;
import com.stx.xhb.xbanner.XBanner;
import com.test.hybirdweblibrary.HbcWebViewManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderNewFragment extends BaseFragment implements Publicinterface {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.layout_banner_points_group)
    LinearLayout points;
    @BindView(R.id.layout_banner_points_group_title)
    LinearLayout pointsTitle;
    @BindView(R.id.banner_title)
    XBanner banner_title;
    @BindView(R.id.banner_relayout)
    LinearLayout banner_relayout;
    @BindView(R.id.head_nav_list)
    RecyclerView head_nav_list;
    @BindView(R.id.banner_title_relayout)
    RelativeLayout banner_title_relayout;//轮播布局
    @BindView(R.id.orderfragment_hot_choose)
    NoScrollRecyclerView orderfragment_hot_choose;
    @BindView(R.id.orderfragment_hot_choose_linearlayout)
    LinearLayout orderfragment_hot_choose_linearlayout;
    @BindView(R.id.order_scrollview)
    NestedScrollView orderScrollview;//总rootscroviw
    @BindView(R.id.layout_01)
    LinearLayout orderTitle;//标题布局
    @BindView(R.id.new_info_relayout)
    RelativeLayout newInfoRelayout;//消息Rl
    @BindView(R.id.hbuy_announcement)
    TextView hbuy_announcement;//公告信息
    @BindView(R.id.hbuy_announcement_linear)
    LinearLayout hbuy_announcement_linear;
    @BindView(R.id.HScrollView)
    BouncyHScrollView BouncyHScrollView;//头部

    @BindView(R.id.ll_qiu1_root)
    LinearLayout mLlQiu1Root;
    @BindView(R.id.qiu_1)
    ImageView mQiu1;//球1
    @BindView(R.id.qiu_2)
    ImageView mQiu2;//球2
    @BindView(R.id.qiu_3)
    ImageView mQiu3;//球3
    @BindView(R.id.ll_qiu2_root)
    LinearLayout mLlQiu2Root;
    @BindView(R.id.ll_qiu3_root)
    LinearLayout mLlQiu3Root;

    @BindView(R.id.hscrollview_scrollview)
    BouncyHScrollView hscrollview_scrollview;
    @BindView(R.id.hscrollview_line)
    View hscrollview_line;//导航条的线
    @BindView(R.id.hscrollview_bg)
    LinearLayout hscrollview_bg;//底部背景色超出的布局

    @BindView(R.id.home_hbuy_activity_linear_bg)
    LinearLayout home_hbuy_activity_linear_bg;//活动的布局
    @BindView(R.id.home_hbuy_activity_onclick)
    SumeFitImage home_hbuy_activity_onclick;//点击事件

    @BindView(R.id.tv_user_guide)
    LinearLayout tvUserGuide;
    @BindView(R.id.iv_freight)
    LinearLayout ivFreight;
    @BindView(R.id.iv_visacenter)
    LinearLayout mVisacenter;//签证中心
    @BindView(R.id.start_news_icon)
    TextView startNewsIcon;//提示
    @BindView(R.id.tv_query)
    LinearLayout tvQuery;
    @BindView(R.id.ll_ticket)
    LinearLayout mLlTicket;
    @BindView(R.id.tv_feedback)
    LinearLayout tvFeedback;//意见反馈
    @BindView(R.id.ll_zufang)
    LinearLayout llZufang;//租房

    @BindView(R.id.tv_partners)
    LinearLayout tvPartners;//合作伙伴
    @BindView(R.id.tv_user_add_pack)
    LinearLayout tvUserAddPack;
    @BindView(R.id.new_information)
    ImageView newInformation;
    @BindView(R.id.iv_weixinchat)
    LinearLayout ivWeixinchat;//微信
    @BindView(R.id.tv_cooperation)
    LinearLayout tvCooperation;//合作
    @BindView(R.id.ll_order_songjifen)
    LinearLayout llOrderSongjifen;//送积分
    @BindView(R.id.tv_invitation)
    LinearLayout tvInvitation;//邀请朋友
    @BindView(R.id.ll_bigcarbo)
    LinearLayout mBigCargo;//大件货物
    /**
     * Cast from getActivity() in onCreate, so this fragment only works when hosted by a
     * MainActivity.
     */
    private MainActivity mActivity;
    @BindView(R.id.tv_freight_address)
    LinearLayout tvFreughtAddress;//物流地址
    @BindView(R.id.tv_shop)
    LinearLayout tv_shop;//代购
    private SensorManager mSensorManager;
    @BindView(R.id.ll_qiandao)
    LinearLayout mLlQiandao;

    /**
     * Measured sizes of the first ball and its container, captured on every pre-draw by the
     * listeners in initHW and read by moveTo; they stay 0 until the first layout pass, which gives
     * moveTo a zero range base before then.
     */
    private int mQiu1Height;
    private int mQiu1Width;
    private int mLlQiu1RootHeight;
    private int mLlQiu1RootWidth;

    @BindView(R.id.tv_moveoverseas)
    LinearLayout tvmoveoverseas;
    /**
     * Horizontal scroll range of the navigation strip (content width minus viewport width),
     * recomputed on each scroll event and used as the divisor for the indicator line offset.
     */
    private int navscroll;
    private Unbinder bind;

    /**
     * Parsed in isHaveActivity and reused by the page scroll listener, so the title bar fades in
     * with the promotion's colour; it is 0 (fully transparent black) until isHaveActivity runs.
     */
    private int bgColor;//背景色
    @BindView(R.id.ll_dian)
    LinearLayout addPackTohbuy;//我的包裹转运
    @BindView(R.id.ll_dianguinei)
    LinearLayout mPkgOutHbuy;//店铺包裹转运
    @BindView(R.id.ll_dijinla)
    LinearLayout thePackAlrealdyPay;//已付款快递
    @BindView(R.id.order_tech_support)
    LinearLayout order_tech_support;//代拍流程介绍
    @BindView(R.id.order_warehouse)
    LinearLayout order_warehouse;//仓库地址
    /**
     * Promotion set by isHaveActivity; the head carousel's onPageSelected reads its start and end
     * times, so isHaveActivity must run before that carousel changes page.
     */
    private SplashBody.DataBean.ActivityBean hbuyactivity;

    /**
     * Result of registerListener in onResume, so onPause only unregisters a listener that was
     * actually registered.
     */
    private boolean success;

    /**
     * Standard gravity in m/s², used by moveTo as the full-scale tilt, so a reading of ±9.81 maps
     * to the full ball offset.
     */
    private static final float MAX_ACCELEROMETER = 9.81f;
    private OrderFragmentHotChooseAdapter adapter;//推荐的 某一家店铺
    /**
     * Passed by reference to the adapter in initViews, so setHotChoose changes this same list and
     * only needs notifyDataSetChanged; the outer list holds one inner list per row.
     */
    private List<List<SplashBody.DataBean.HotbestBean>> hotbest = new ArrayList<>();//推荐的 某一家店铺
    /**
     * Backing list read by position in the lower banner's click and image loaders;
     * setbeautfulActivity replaces the reference, so the loaders always read the latest list.
     */
    private List<SplashBody.DataBean.ActivityCarouselBean> activityCarouselBeans = new ArrayList<>();//图
    /**
     * Backing list for the upper banner, read by position in its click and image loaders;
     * setImageView swaps the reference before calling setData so positions match.
     */
    private List<SplashBody.DataBean.HeadCarouselBean> head_carousel = new ArrayList<>();

    private int screenWidth;//屏幕宽

    /**
     * Drawables for the active and inactive indicator dashes, applied by creatIndicator and by
     * both banner loaders.
     */
    private int selectRes = R.drawable.shape_line_select;
    private int unSelcetRes = R.drawable.shape_line_default;
    private OrderFragmentHeadNavAdapter headNavadapter;
    //刷新导航列表
    Handler handlerdrawable = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its content, simply redraws the navigation grid;
            // setHeadNavList must have created headNavadapter before a message is handled.
            headNavadapter.notifyDataSetChanged();
        }
    };
    /**
     * Status bar height plus 60sp; used in initViews as the height of both the spacer view and the
     * title bar so content starts below them.
     */
    private int statusBarHeight;//通知栏高度
    @BindView(R.id.start_view)
    View start_view;
    @BindView(R.id.id_ordergframent_help_foot)
    SumeFitImage idOrdergframentHelpFoot;//购买进家得

    @BindView(R.id.iv_transfer)
    LinearLayout ivTransfer;//转运
    @BindView(R.id.iv_chat)
    ImageView ivChat;//跟踪

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here; click handlers use it as the Context for starting activities.
        mActivity = (MainActivity) getActivity();
        // Fetched here and used in onResume/onPause to register and unregister the accelerometer
        // listener.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_new_page, container, false);
        // Binds every @BindView field and @OnClick method to this inflated view; the Unbinder is
        // kept so onDestroyView can release the bindings.
        bind = ButterKnife.bind(this, view);
        // Starts the shaking animation on the tracking icon as soon as the view exists; startAnim
        // replays it later.
        AnimationUtil.tada(ivChat).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus delivery to onEvent before the bindings are released, so an event
        // arriving after this point cannot touch an unbound view.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before initViews, so the coupon dialog can appear while the page is still being
        // wired.
        showGuideOnFirstLoading();
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Matches the startActivityForResult(intent, 1) call on the message icon: when that screen
        // returns result 1, the unread badge is hidden.
        if (requestCode == 1 && resultCode == 1) {
            startNewsIcon.setVisibility(View.GONE);
        }
    }


    public void initViews() {
        // For example a 24px status bar plus 60sp of 2.0 scale gives 24 + 120 = 144px, applied to
        // both the spacer and the title bar below.
        statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.sp2px(getActivity(), 60);
        //设置透明view的高度
        RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) start_view.getLayoutParams();
        // The spacer view reserves the same height as the overlaid title bar, so the scrolling
        // content does not start beneath it.
        layout_params.height = statusBarHeight;
        start_view.setLayoutParams(layout_params);
        ViewCustomHW.setOrderBannerWight(banner_title_relayout, ScreenUtils.getScreenWidth(mActivity), statusBarHeight);
        //设置标题栏的高度
        RelativeLayout.LayoutParams olyout_params = (RelativeLayout.LayoutParams) orderTitle.getLayoutParams();
        olyout_params.height = statusBarHeight;
        orderTitle.setLayoutParams(olyout_params);
        //设置轮播的高度;
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        RelativeLayout.LayoutParams c_params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Keeps the lower banner at a 25:7 aspect ratio; on a 1080px-wide screen the height is
        // 1080 * 7 / 25 = 302px with integer division.
        c_params.height = screenWidth * 7 / 25;
        banner.setLayoutParams(c_params);

        //设置球的高低宽

        initHW();

        newInfoRelayout.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getActivity(), HbuyWonderful.class);
                intent.putExtra("statustype", "1");
                // Request code 1 is checked in onActivityResult to clear the unread badge when
                // that screen returns.
                startActivityForResult(intent, 1);
            }
        });


        //物流查询
        tvQuery.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {

                new HbcWebViewManager.Builder(getActivity(), "http://www.shop.example/track.html", true)
                        .create()
                        .show();
            }
        });

        //空运
        ivFreight.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        //意见反馈
        tvFeedback.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(getActivity(), FeekBackActivity.class));
            }
        });

        ivWeixinchat.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        //商务合作
        tvCooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CooperationAPPActivity.class));
            }
        });
        //寄往国外的地址
        tvFreughtAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, GuideActivity.class);
                intent.putExtra("type", "7");
                startActivity(intent);
            }
        });
        //出国攻略
        tvmoveoverseas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), LogisticsActivity.class);

                startActivity(intent);

            }
        });

        //购买进家得
        idOrdergframentHelpFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SecondaryPurchasingActivity.class));
            }
        });


        //机票
        mLlTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, TicketListNewActivity.class));
            }
        });
        //大件货物
        mBigCargo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BigCargoActivity.class));
            }
        });
        order_tech_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TechnologySupportActivity.class));
            }
        });

        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShopActivity.class));
            }
        });
        order_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TechnologySupportActivity.class));
            }
        });
        // The hot-pick adapter is created here and wraps the hotbest field, so setHotChoose must
        // not be called before initViews.
        orderfragment_hot_choose.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderFragmentHotChooseAdapter(getActivity(), hotbest);
        orderfragment_hot_choose.setAdapter(adapter);


        // Installs click, image-loading and page listeners on both carousels before any data is
        // set, so the first setData already has loaders to call.
        initBanner(banner, banner_title);
        banner.setAutoPlayAble(true);
        banner.setPointsIsVisible(false);
        // Both lists are normally empty at this point; the public setters later call setData again
        // with server data.
        banner.setData(activityCarouselBeans, null);

        banner_title.setAutoPlayAble(true);
        banner_title.setPointsIsVisible(false);
        banner_title.setData(head_carousel, null);

        hscrollview_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Full travel of the indicator line under the navigation strip, 80dp.
                int maxwidth_line = ScreenUtils.dp2px(getActivity(), 80);
                ViewGroup navGroup = (ViewGroup) v;
                // Scroll range = content width minus viewport width; with no child, or content
                // narrower than the viewport, navscroll is 0 or negative and the early return
                // prevents a division by zero.
                navscroll = navGroup.getChildCount() > 0 ? navGroup.getChildAt(0).getWidth() - navGroup.getWidth() : 0;
                if (navscroll <= 0) {
                    return;
                }
                // Maps the scroll position linearly onto the line's travel: with a 1500px child, a
                // 1000px viewport and 80dp = 160px, scrollX 250 gives 250 * 160 / 500 = 80px left
                // margin, halfway along.
                int lineleftmargin = (scrollX * maxwidth_line) / navscroll;

                // Overscroll from the bouncy view can push scrollX outside 0..navscroll; such
                // values are ignored, so the line stays inside its 0..80dp track.
                if (lineleftmargin >= 0 && lineleftmargin <= maxwidth_line) {
                    LinearLayout.LayoutParams clayout_params = (LinearLayout.LayoutParams) hscrollview_line.getLayoutParams();
                    clayout_params.leftMargin = lineleftmargin;
                    hscrollview_line.setLayoutParams(clayout_params);
                }
            }
        });


        orderScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll pixels per alpha step: alpha = scrollY / 3, so full opacity (255) is
                // reached near 765px of scroll.
                int m = 3;//（255/85）
                if (scrollY <= 0) {
                    //设置背景透明
                    orderTitle.getBackground().setAlpha(0);
                } else if (scrollY > 0) {
                    // Within the first 765px the alpha rises linearly, for example scrollY 300
                    // gives alpha 100; past 765 no update is made, so the bar keeps its last
                    // alpha, which is near opaque.
                    if (765 > scrollY) {// （255*3）
                        //滚动时 逐渐显示
                        int h = scrollY / m;
                        // The background colour is reset before each alpha change so it always
                        // follows the current bgColor from isHaveActivity.
                        orderTitle.setBackgroundColor(bgColor);
                        orderTitle.getBackground().setAlpha(h);

                    }
                } else {
                    orderTitle.setBackgroundColor(bgColor);
                }
            }
        });



    }

    private void initBanner(XBanner banner, XBanner banner_title) {
        banner_title.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Web pages get the login token appended as a query parameter: "&" is used if the
                // page already has a "?", otherwise "?", so "page?x=1" becomes "page?x=1&token=…"
                // and "page" becomes "page?token=…"; other pages are passed through unchanged.
                if (head_carousel.get(position).getPage().contains("http://") || head_carousel.get(position).getPage().contains("https://")) {
                    InMyAppStartUtils.checkString(mActivity, head_carousel.get(position).getPage() + (head_carousel.get(position).getPage().contains("?") ? "&" : "?") + "token=" + LoginTokenBean.Companion.getInstance().getToken());
                } else {
                    InMyAppStartUtils.checkString(mActivity, head_carousel.get(position).getPage());
                }
            }
        });
        banner_title.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Loads the slide image, then redraws the dash indicator so only the dash at this
                // position is marked selected.
                ImageViewUtil.LoadImage(getActivity(),head_carousel.get(position).getImg(), (ImageView) view);

                for (int i = 0; i < pointsTitle.getChildCount(); i++) {
                    pointsTitle.getChildAt(i).setBackgroundResource(unSelcetRes);
                }

                // Requires pointsTitle to hold at least position + 1 dashes, which creatIndicator
                // guarantees when setImageView passes the same list size.
                pointsTitle.getChildAt(position).setBackgroundResource(selectRes);
            }
        });

        banner_title.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Compares the promotion window (in seconds) with the current time in seconds;
                // dereferences hbuyactivity, so isHaveActivity must have run first.
                if (hbuyactivity.getStime() <= System.currentTimeMillis() / 1000) {
                    long currentTime = System.currentTimeMillis() / 1000;
                    if (currentTime <= hbuyactivity.getEtime()) {
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Lower banner pages are opened as given, without the token appended to upper
                // banner links.
                InMyAppStartUtils.checkString(mActivity, activityCarouselBeans.get(position).getPage());
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // Lower banner slides are loaded with rounded corners of radius 10, then the dash
                // indicator in points is updated the same way as for the upper banner.
                ImageViewUtil.LoadGlideRoundTransformString(getActivity(),activityCarouselBeans.get(position).getImg(), (ImageView) view, 10);

                for (int i = 0; i < points.getChildCount(); i++) {
                    points.getChildAt(i).setBackgroundResource(unSelcetRes);
                }

                points.getChildAt(position).setBackgroundResource(selectRes);
            }
        });
    }


    private void initHW() {

        // Pre-draw listeners report measured sizes on every frame, not just once, so the values
        // follow later layout changes; returning true lets each draw proceed.
        mQiu1.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        mQiu1Height = mQiu1.getMeasuredHeight();
                        mQiu1Width = mQiu1.getMeasuredWidth();
                        return true;
                    }
                });


        // The container's size sets how far the balls may travel in moveTo.
        mLlQiu1Root.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        mLlQiu1RootHeight = mLlQiu1Root.getMeasuredHeight();
                        mLlQiu1RootWidth = mLlQiu1Root.getMeasuredWidth();
                        return true;
                    }
                });

    }
    /**
     * Positive counts show the badge with the number; -1 hides it; 0 and other negatives leave the
     * badge as it was.
     */
    public void setNewsNumber(int num) {

        if (num > 0) {
            startNewsIcon.setText(String.valueOf(num));
            startNewsIcon.setVisibility(View.VISIBLE);
        } else if (num == -1) {
            startNewsIcon.setVisibility(View.GONE);
        }
    }

    public void setHeadNavList(SplashBody.DataBean.HeaderNavBean splashBody, SplashBody.DataBean.ActivityBean activityBean) {
        // Nested scrolling is turned off so the grid scrolls with the outer NestedScrollView
        // instead of on its own.
        head_nav_list.setNestedScrollingEnabled(false);
        head_nav_list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // A new adapter is built on every call; handlerdrawable refreshes whichever adapter was
        // set last.
        headNavadapter = new OrderFragmentHeadNavAdapter(getActivity(), splashBody.getLatest_data(), activityBean);
        head_nav_list.setAdapter(headNavadapter);
    }

    public void isHaveActivity(SplashBody.DataBean.ActivityBean activity) {
        // getBgcolor must be a string Color.parseColor accepts, such as "#RRGGBB"; the parsed
        // colour is also used by the title bar scroll fade.
        bgColor = Color.parseColor(activity.getBgcolor());
        hbuyactivity = activity;
        long currentTime = System.currentTimeMillis() / 1000;
        // The promotional block is slightly taller than it is wide (380:375); on a 1080px screen
        // the height is 1080 * 380 / 375 = 1094px.
        int home_hbuy_activity_width = screenWidth * 380 / 375;//设置是背景的宽高
        RelativeLayout.LayoutParams l_params = (RelativeLayout.LayoutParams) home_hbuy_activity_linear_bg.getLayoutParams();
        l_params.height = home_hbuy_activity_width;
        l_params.width = screenWidth;
        home_hbuy_activity_linear_bg.setLayoutParams(l_params);

        hscrollview_bg.setVisibility(View.GONE);
        // The promotion shows only while the current time in seconds lies within stime..etime
        // inclusive; otherwise the block falls back to white and the foreground image is hidden.
        if (activity.getStime() <= currentTime && currentTime <= activity.getEtime()) {
            home_hbuy_activity_linear_bg.setBackgroundColor(bgColor);
            home_hbuy_activity_onclick.setVisibility(View.VISIBLE);
            //初始化是判断是否有动态背景
            Glide.with(getActivity())
                    .load(activity.getPics().get(0))//这里是你的网络地址或本地地址
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            home_hbuy_activity_linear_bg.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                    });
            ImageViewUtil.LoadImage(getActivity(),activity.getPics().get(1), home_hbuy_activity_onclick);
        } else {
            home_hbuy_activity_linear_bg.setBackgroundColor(getResources().getColor(R.color.white));
            home_hbuy_activity_onclick.setVisibility(View.GONE);
        }
        // The click listener is attached even outside the promotion window, but the view is GONE
        // then, so it cannot be tapped.
        home_hbuy_activity_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InMyAppStartUtils.checkString(mActivity, activity.getEvent().getData());
            }
        });
    }

    public void setImageView(List<SplashBody.DataBean.HeadCarouselBean> splashBody) {
        // The reference is swapped before setData so the upper banner's loaders, which index
        // head_carousel by position, read the new list.
        head_carousel = splashBody;
        banner_title.setAutoPlayAble(true);
        banner_title.setPointsIsVisible(false);
        banner_title.setData(splashBody, null);
        // Rebuilds the dashes to match the slide count so loadBanner's getChildAt(position) stays
        // in range.
        creatIndicator(splashBody.size(), pointsTitle);
    }

    public void setHotChoose(List<List<SplashBody.DataBean.HotbestBean>> hotbest_splashBody) {
        if (hotbest_splashBody != null && hotbest_splashBody.size() != 0) {
            orderfragment_hot_choose_linearlayout.setVisibility(View.VISIBLE);
            // New rows are appended, not substituted, so repeated calls add to the rows already
            // shown.
            hotbest.addAll(hotbest_splashBody);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty list hides the whole hot-pick section.
            orderfragment_hot_choose_linearlayout.setVisibility(View.GONE);
        }

    }

    public void setbeautfulActivity(List<SplashBody.DataBean.ActivityCarouselBean> ActivitSplash) {
        // With no slides the whole banner row is hidden and the previous list is kept.
        if (ActivitSplash == null || ActivitSplash.size() == 0) {
            banner_relayout.setVisibility(View.GONE);

        } else {
            banner_relayout.setVisibility(View.VISIBLE);
            activityCarouselBeans = ActivitSplash;
            banner.setAutoPlayAble(true);
            banner.setPointsIsVisible(false);
            banner.setData(activityCarouselBeans, null);
            creatIndicator(activityCarouselBeans.size(), points);
        }


    }

    //公告
    public void setHbuyAnnounceMent(SplashBody.DataBean.Announcement Announcement) {
        // An empty or null title hides the strip; the click listener below is attached either way
        // and opens the announcement's page.
        if (TextUtils.isEmpty(Announcement.getTitle())) {
            hbuy_announcement_linear.setVisibility(View.GONE);
        } else {
            hbuy_announcement_linear.setVisibility(View.VISIBLE);
            hbuy_announcement.setText(Announcement.getTitle());
        }
        hbuy_announcement_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InMyAppStartUtils.checkString(mActivity, Announcement.getPage());
            }
        });
    }


    public void creatIndicator(int size, LinearLayout points) {
        // Clears old dashes so calling this again with a new slide count does not accumulate
        // indicators.
        if (points.getChildCount() != 0) {
            points.removeAllViewsInLayout();
        }
        for (int i = 0; i < size; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(unSelcetRes);
            // Each dash is 16dp by 3dp with a 10dp left gap; dashes are disabled so they ignore
            // input.
            LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ScreenUtils.dp2px(getContext(), 16), ScreenUtils.dp2px(getContext(), 3));
            paramss.leftMargin = ScreenUtils.dp2px(getContext(), 10);
            view.setLayoutParams(paramss);
            view.setEnabled(false);
            points.addView(view);
        }
        // The first dash starts selected to match the first slide; with size 0 there is no child
        // to select.
        if (size > 0) {
            points.getChildAt(0).setBackgroundResource(selectRes);
        }
    }


    public void ShowNewuserCoupons() {
        // The flag is cleared before the dialog opens, so the new-user coupon dialog appears only
        // once per set flag.
        SharePreferenceUtil.setPrefBoolean(getActivity(), "newusercoupons", false);
        final NewCustomerDialogCoupoun dialogEditText = new NewCustomerDialogCoupoun(getActivity());
        dialogEditText.setOnCenterItemClickListener(new NewCustomerDialogCoupoun.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(NewCustomerDialogCoupoun dialog, String string) {
                // The dialog's callback string decides the action: empty just closes the dialog,
                // anything else opens the coupon list with couponType 2 and then closes it.
                if (TextUtils.isEmpty(string)) {
                    dialogEditText.dismiss();
                } else {

                    Intent intent = new Intent(getActivity(), MyCouponNewActivity.class);
                    intent.putExtra("couponType", 2);
                    startActivity(intent);
                    dialogEditText.dismiss();

                }

            }
        });
        dialogEditText.show();
    }

    private void showGuideOnFirstLoading() {
        showCouponDialog();

    }

    private void showCouponDialog() {

        // Only shows the dialog when the "newusercoupons" preference is true; the default is
        // false, so with no stored value nothing appears.
        if (SharePreferenceUtil.getPrefBoolean(getActivity(), "newusercoupons", false)) {
            ShowNewuserCoupons();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRecever eventBusEvent) {
        int msg = eventBusEvent.getMsg();
        // Event message 1 hides the unread badge, the same effect as returning from the message
        // screen.
        if (msg == 1) {
            startNewsIcon.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_transfer, R.id.iv_visacenter, R.id.ll_lishibaoguo, R.id.tv_user_add_pack, R.id.ll_dian, R.id.ll_dianguinei, R.id.ll_dijinla, R.id.ll_order_songjifen, R.id.ll_qiandao, R.id.tv_partners, R.id.ll_zufang, R.id.tv_invitation, R.id.tv_user_guide, R.id.new_information})
    public void onViewClicked(View view) {
        // Every shortcut bound here needs a stored login token; with an empty or null token a
        // login dialog is shown and no screen opens.
        if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            LoginDialog.toLogin();
            return;
        }
        switch (view.getId()) {

            case R.id.iv_transfer://转运
                AppUtils.showActivity(mActivity, NewStartPackingActivity.class);
                break;
            case R.id.tv_user_add_pack://填写包裹  添加运单号
                AppUtils.showActivity(mActivity, AddPkgTransActivity.class);
                break;
            case R.id.tv_user_guide://地址簿
                AppUtils.showActivity(mActivity, AddressRepoNewActivity.class);
                break;
            case R.id.new_information:
                AppUtils.showActivity(getActivity(), SharedChargeActivity.class);

                break;
            case R.id.iv_visacenter://签证中心
                startActivity(new Intent(mActivity, VisaCenterActivity.class));
                break;
            case R.id.ll_lishibaoguo://历史包裹
                startActivity(new Intent(getActivity(), HistoryPackActivity.class));
                break;
            case R.id.ll_dian://我的包裹转运
                Intent addPackTohbuyIntent = new Intent(mActivity, ParcelsToHbuyPkgActivity.class);
                // Both parcel shortcuts open ParcelsToHbuyPkgActivity and differ only in the
                // "type" extra, "1" here and "2" below.
                addPackTohbuyIntent.putExtra("type", "1");
                startActivity(addPackTohbuyIntent);
                break;
            case R.id.ll_dianguinei://店铺包裹转运
                Intent mPkgOutHbuyIntent = new Intent(mActivity, ParcelsToHbuyPkgActivity.class);
                mPkgOutHbuyIntent.putExtra("type", "2");
                startActivity(mPkgOutHbuyIntent);
                break;
            case R.id.ll_dijinla://已付款快递
                Intent intent = new Intent(mActivity, HandingActivity.class);
                // The HandingActivity screen is opened with id 8 as an int extra.
                intent.putExtra("id", 8);
                startActivity(intent);
                break;

            case R.id.ll_order_songjifen://送积分
                startActivity(new Intent(mActivity, TimeActivity.class));
                break;
            case R.id.tv_invitation://邀请朋友
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            case R.id.ll_qiandao://签到

                startActivity(new Intent(getActivity(), CustomeSignInActivity.class));
                break;
            case R.id.tv_partners://加入代理
                startActivity(new Intent(getActivity(), IntentionToCooperateActivity.class));
                break;
            case R.id.ll_zufang://租房中心
                 startActivity(new Intent(mActivity, HouseMainActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void publicinterface() {
        //通知优惠券
        showCouponDialog();
    }

    public void startAnim() {

        // ivChat is null before onCreateView binds it, so the check avoids animating a missing
        // view.
        if (ivChat != null) {
            AnimationUtil.tada(ivChat).start();
        }

    }


    @Override
    public void onResume() {
        // 为加速度传感器注册listener
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME gives frequent updates for smooth ball motion; if the device has no
        // accelerometer, registration returns false and onPause then skips unregistering.
        success = mSensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (success) {
            mSensorManager.unregisterListener(listener);
        }
        super.onPause();
    }

    //重力加速度传感器listener
    private SensorEventListener listener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings are truncated to whole m/s², so the balls move in steps; the z value is
            // read but not used.
            int tx = (int) event.values[0];
            int ty = (int) event.values[1];
            float tz = event.values[2];

            // X is negated, so tilting the device one way moves the balls the opposite way along
            // x.
            moveTo(-tx, ty);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    };

    private void moveTo(int x, int y) {
        // Half the spare room in the container plus 15px: with a 100px-high container and a 40px
        // ball, (100 + 15 - 40) / 2 = 37px.
        int maxBallOffsetY = (mLlQiu1RootHeight + 15 - mQiu1Height) / 2;
        int maxBallOffsetX = (mLlQiu1RootWidth + 15 - mQiu1Width) / 2;
        //更新球的位置
        int translationX1 = (int) (maxBallOffsetY * ((float) x / MAX_ACCELEROMETER));
        int translationY1 = (int) (maxBallOffsetX * ((float) y / MAX_ACCELEROMETER));

        // All three balls get the same offset; the 35ms animations are restarted on each sensor
        // event, so the motion follows the sensor closely.
        mQiu1.animate().translationX(translationX1).translationY(translationY1).setDuration(35).start();
        mQiu2.animate().translationX(translationX1).translationY(translationY1).setDuration(35).start();
        mQiu3.animate().translationX(translationX1).translationY(translationY1).setDuration(35).start();

    }
}

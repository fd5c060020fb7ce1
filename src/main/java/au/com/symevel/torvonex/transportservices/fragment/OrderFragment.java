/*
 * Builds a home service page inside MainActivity with two auto-playing image carousels and their
 * dot indicators, a horizontally scrolling nav strip with a sliding underline, a hot-pick list, a
 * time-limited activity banner, and three ball images that shift as the device tilts. The
 * lifecycle sets things up in order: onCreate keeps the host activity and the sensor manager,
 * onCreateView binds the views, and onActivityCreated checks the new-user coupon and then wires
 * every listener in initViews. Content arrives afterwards through public setters such as
 * setImageView, setbeautfulActivity, setHotChoose and isHaveActivity, which replace or fill list
 * fields that the carousel callbacks read each time they run. The accelerometer listener is
 * registered in onResume and removed in onPause.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import au.com.symevel.torvonex.abouthbuy.SendingParcelActivity;
import au.com.symevel.torvonex.abouthbuy.serviceui.IntentionToCooperateActivity;
import au.com.symevel.torvonex.airlineticket.activity.TicketListNewActivity;
import au.com.symevel.torvonex.chineseopenarea.activity.CommunityActivity;
import au.com.symevel.torvonex.contronller.listener.Publicinterface;
import au.com.symevel.torvonex.contronller.network.responsebody.SplashBody;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.DownImageandsplitUtil;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.Validator;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;
import au.com.symevel.torvonex.contronller.utils.TimeUtils;
import au.com.symevel.torvonex.contronller.utils.glidebitmap.ImagePiece;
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

/**
 * 海淘服务页面的Fragment
 */

public class OrderFragment extends BaseFragment implements Publicinterface {
    /**
     * Dot container for the lower carousel; creatIndicator fills it with one child per image, and
     * the carousel's loadBanner indexes into it by position.
     */
    @BindView(R.id.layout_banner_points_group)
    LinearLayout points;
    /**
     * Dot container for the top carousel, filled by creatIndicator from setImageView.
     */
    @BindView(R.id.layout_banner_points_group_title)
    LinearLayout pointsTitle;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.start_news_icon)
    TextView startNewsIcon;
    @BindView(R.id.hbuy_announcement_linear)
    LinearLayout hbuy_announcement_linear;
    @BindView(R.id.ll_qiandao)
    LinearLayout mLlQiandao;
    @BindView(R.id.HScrollView)
    BouncyHScrollView BouncyHScrollView;
    @BindView(R.id.tv_query)
    LinearLayout tvQuery;
    @BindView(R.id.iv_freight)
    LinearLayout ivFreight;
    @BindView(R.id.tv_feedback)
    LinearLayout tvFeedback;
    @BindView(R.id.iv_weixinchat)
    LinearLayout ivWeixinchat;
    @BindView(R.id.tv_partners)
    LinearLayout tvPartners;
    @BindView(R.id.tv_invitation)
    LinearLayout tvInvitation;
    @BindView(R.id.ll_zufang)
    LinearLayout ll_zufang;
    @BindView(R.id.tv_cooperation)
    LinearLayout tvCooperation;
    @BindView(R.id.tv_moveoverseas)
    LinearLayout tvmoveoverseas;
    @BindView(R.id.tv_freight_address)
    LinearLayout tvFreughtAddress;
    @BindView(R.id.tv_user_guide)
    LinearLayout tvUserGuide;
    @BindView(R.id.tv_shop)
    LinearLayout tv_shop;
    @BindView(R.id.order_warehouse)
    LinearLayout order_warehouse;
    @BindView(R.id.order_tech_support)
    LinearLayout order_tech_support;
    @BindView(R.id.c_add_pack)
    LinearLayout addPackTohbuy;
    @BindView(R.id.m_pkg_outhbuy)
    LinearLayout mPkgOutHbuy;
    @BindView(R.id.tv_user_add_pack)
    LinearLayout tvUserAddPack;
    @BindView(R.id.the_pack_alrealdy_pay)
    LinearLayout thePackAlrealdyPay;
    @BindView(R.id.hbuy_announcement)
    TextView hbuy_announcement;
    @BindView(R.id.start_view)
    View start_view;
    @BindView(R.id.layout_01)
    LinearLayout orderTitle;
    /**
     * Screen width in pixels, set in initViews and reused by the nav, banner and
     * activity-background sizing, so those setters depend on initViews having run first.
     */
    private int screenWidth;
    /**
     * Despite the name, this holds the status bar height plus 60sp converted to pixels, and it is
     * used as the height of the title bar and its spacer.
     */
    private int statusBarHeight;
    /**
     * Title-bar background colour taken from the activity data in isHaveActivity; it stays 0
     * (transparent) until that setter runs.
     */
    private int bgColor;
    /**
     * The same list object is handed to the hot-pick adapter, so setHotChoose must add to it
     * rather than replace it for the adapter to see new rows.
     */
    private List<List<SplashBody.DataBean.HotbestBean>> hotbest = new ArrayList<>();
    @BindView(R.id.order_scrollview)
    ScrollView orderScrollview;
    @BindView(R.id.hscrollview_scrollview)
    BouncyHScrollView hscrollview_scrollview;
    @BindView(R.id.home_hbuy_activity_linear_bg)
    LinearLayout home_hbuy_activity_linear_bg;
    @BindView(R.id.home_hbuy_activity_onclick)
    SumeFitImage home_hbuy_activity_onclick;
    @BindView(R.id.orderfragment_hot_choose)
    NoScrollRecyclerView orderfragment_hot_choose;
    @BindView(R.id.banner_title)
    XBanner banner_title;
    /**
     * Result of registering the accelerometer listener, checked in onPause so the listener is
     * removed only when it was actually registered.
     */
    private boolean success;
    private MainActivity mActivity;
    private SensorManager mSensorManager;
    /**
     * Reading in m/s² that maps to the full ball offset; a reading of 9.81 or more moves a ball to
     * its bound or beyond.
     */
    private static final float MAX_ACCELEROMETER = 9.81F;
    @BindView(R.id.hscrollview_bg)
    LinearLayout hscrollview_bg;
    @BindView(R.id.hscrollview_line)
    View hscrollview_line;
    @BindView(R.id.orderfragment_hot_choose_linearlayout)
    LinearLayout orderfragment_hot_choose_linearlayout;
    @BindView(R.id.banner_relayout)
    LinearLayout banner_relayout;
    @BindView(R.id.banner_title_relayout)
    RelativeLayout banner_title_relayout;
    @BindView(R.id.qiu_1)
    ImageView mQiu1;
    @BindView(R.id.qiu_2)
    ImageView mQiu2;
    @BindView(R.id.qiu_3)
    ImageView mQiu3;
    @BindView(R.id.ll_qiu1_root)
    LinearLayout mLlQiu1Root;
    @BindView(R.id.ll_qiu2_root)
    LinearLayout mLlQiu2Root;
    @BindView(R.id.ll_qiu3_root)
    LinearLayout mLlQiu3Root;
    @BindView(R.id.ll_ticket)
    LinearLayout mLlTicket;
    @BindView(R.id.ll_bigcarbo)
    LinearLayout mBigCargo;
    @BindView(R.id.new_information)
    ImageView newInformation;
    @BindView(R.id.new_info_relayout)
    RelativeLayout newInfoRelayout;
    @BindView(R.id.iv_visacenter)
    LinearLayout mVisacenter;
    @BindView(R.id.ll_order_songjifen)
    LinearLayout llOrderSongjifen;
    /**
     * Activity data kept from isHaveActivity; it stays null until that setter is called.
     */
    private SplashBody.DataBean.ActivityBean hbuyactivity;
    /**
     * Replaced wholesale by setbeautfulActivity; the lower carousel's click and load callbacks
     * read this field each time, so they always see the latest list.
     */
    private List<SplashBody.DataBean.ActivityCarouselBean> activityCarouselBeans = new ArrayList<>();
    /**
     * Replaced by setImageView; the top carousel callbacks read it by position, so it must hold at
     * least as many items as the carousel has pages.
     */
    private List<SplashBody.DataBean.HeadCarouselBean> head_carousel = new ArrayList<>();
    private SplashBody.DataBean.HeaderNavBean header_navs;
    @BindView(R.id.head_nav_list)
    RecyclerView head_nav_list;
    /**
     * Horizontal scroll range of the nav strip, returned by ViewCustomHW in setHeadNavList; until
     * it is positive, the underline listener does nothing.
     */
    private int navscroll;
    private OrderFragmentHotChooseAdapter adapter;
    /**
     * Drawable for the current dot, while unSelcetRes is used for all other dots.
     */
    private int selectRes = R.drawable.shape_line_select;
    private int unSelcetRes = R.drawable.shape_line_default;
    private OrderFragmentHeadNavAdapter headNavadapter;
    /**
     * Nav items gathered by setHeadNavList; each call appends, so calling it twice duplicates
     * entries.
     */
    private List<SplashBody.DataBean.HeaderNavBean.DataBeannav> headnavData = new ArrayList<>();
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_transfer)
    LinearLayout ivTransfer;
    @BindView(R.id.id_ordergframent_help_foot)
    SumeFitImage idOrdergframentHelpFoot;
    /**
     * The four measured sizes below are refreshed by the pre-draw listeners in initHW and stay 0
     * until the first layout pass.
     */
    private int mQiu1Height;
    private int mQiu1Width;
    private int mLlQiu1RootHeight;
    private int mLlQiu1RootWidth;
    /**
     * Handle from ButterKnife.bind, released in onDestroyView so the bound views are not kept
     * after the view is gone.
     */
    private Unbinder bind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast to MainActivity, so the fragment throws ClassCastException if any other activity
        // hosts it.
        mActivity = (MainActivity) getActivity();
        // Kept here so that onResume and onPause can register and unregister the tilt listener on
        // every visibility change.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.order_page, container, false);
        // Must run before any bound field is touched; both onActivityCreated and the public
        // setters rely on it.
        bind = ButterKnife.bind(this, inflate);
        // Starts the chat icon's tada animation once per view creation; startAnim replays it
        // later.
        AnimationUtil.tada(ivChat).start();
        return inflate;
    }

    private void initSongjifen() {
        //获取当前时间字符串
        String currentTimeStr = TimeUtils.getCurrentTimeStr();
        if (!TextUtils.isEmpty(currentTimeStr)) {
            //最后两秒截取
            String substring = currentTimeStr.substring(currentTimeStr.length() - 2, currentTimeStr.length());
            if (Validator.isNumber(substring)) {
                int i = Integer.parseInt(substring);
                if (i % 3 == 0) {
                    llOrderSongjifen.setVisibility(View.VISIBLE);
                } else {
                    llOrderSongjifen.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the @Subscribe onEvent handler; after this the fragment gets no more
        // EventBus messages.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The coupon check runs before initViews, so the dialog can show while the page is still
        // being wired.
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
        // Request code 1 matches the startActivityForResult call on the news area; a result code
        // of 1 from that screen clears the unread badge.
        if (requestCode == 1 && resultCode == 1) {
            startNewsIcon.setVisibility(View.GONE);
        }
    }

    public void initViews() {
        // For example, a 72px status bar plus 60sp at a scale of 3 (180px) gives 252px, which is
        // then used for the spacer, the top carousel's container and the title bar.
        statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.sp2px(getActivity(), 60);
        RelativeLayout.LayoutParams statuParam = (RelativeLayout.LayoutParams) start_view.getLayoutParams();
        statuParam.height = statusBarHeight;
        start_view.setLayoutParams(statuParam);

        ViewCustomHW.setOrderBannerWight(banner_title_relayout, ScreenUtils.getScreenWidth(mActivity), statusBarHeight);

        RelativeLayout.LayoutParams AbparamtitleParam = (RelativeLayout.LayoutParams) orderTitle.getLayoutParams();
        AbparamtitleParam.height = statusBarHeight;
        orderTitle.setLayoutParams(AbparamtitleParam);

        // Example: a 1080px-wide screen gives a lower carousel height of 1080 * 7 / 25 = 302px,
        // since integer division drops the .4.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        //图片高度
        RelativeLayout.LayoutParams paramBanner = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        paramBanner.height = screenWidth * 7 / 25;
        banner.setLayoutParams(paramBanner);

        // Registers pre-draw listeners so that moveTo has real ball and container sizes once
        // layout has happened.
        initHW();

        // Opens the message screen for a result, passing statustype "1"; onActivityResult hides
        // the badge when it returns result code 1.
        newInfoRelayout.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getActivity(), HbuyWonderful.class);
                intent.putExtra("statustype", "1");
                startActivityForResult(intent, 1);
            }
        });
        //查询运单
        tvQuery.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the tracking page in the hybrid web view, with the third argument set to
                // true.
                new HbcWebViewManager.Builder(OrderFragment.this.getActivity(),
                        "http://www.tracking.example/track.html", true)
                        .create().show();
            }
        });

        //运费试算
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
        //微信咨询
        ivWeixinchat.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        //APP合作
        tvCooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CooperationAPPActivity.class));

            }
        });
        //转运地址
        tvFreughtAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Reuses GuideActivity, choosing its content with the "type" extra set to "7".
                intent.setClass(mActivity, GuideActivity.class);
                intent.putExtra("type", "7");
                startActivity(intent);

            }
        });
        //移民
        tvmoveoverseas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //境外聊天室
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CommunityActivity.class);
                startActivity(intent);
            }
        });

        //客服中心
        idOrdergframentHelpFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SecondaryPurchasingActivity.class));
            }
        });

        //海淘特惠机票
        mLlTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, TicketListNewActivity.class));
            }
        });

        //欧亚大物流
        mBigCargo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //欧亚大物流
                startActivity(new Intent(getActivity(), BigCargoActivity.class));
            }
        });

        //技术支持
        order_tech_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TechnologySupportActivity.class));
            }
        });
        //海购车台
        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShopActivity.class));
            }
        });

        //海购仓库
        order_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same TechnologySupportActivity as the tech-support entry above.
                startActivity(new Intent(getActivity(), TechnologySupportActivity.class));
            }
        });

        //海搜爆款
        orderfragment_hot_choose.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter keeps a reference to hotbest, so setHotChoose refreshes it by adding to that
        // list and calling notifyDataSetChanged.
        adapter = new OrderFragmentHotChooseAdapter(getActivity(), hotbest);
        orderfragment_hot_choose.setAdapter(adapter);

        //Banner
        initBanner(banner, banner_title);
        banner.setAutoPlayAble(true);
        //底点
        banner.setPointsIsVisible(false);
        // A null second argument means no per-page tip text is given to XBanner.
        banner.setData(activityCarouselBeans, null);
        banner_title.setAutoPlayAble(true);
        //底点
        banner_title.setPointsIsVisible(false);
        banner_title.setData(head_carousel, null);

        hscrollview_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 80dp is the underline's full travel, converted to pixels again on every scroll
                // event.
                int navwidth = ScreenUtils.dp2px(getActivity(), 80);
                // navscroll is 0 until setHeadNavList runs, so this early return also protects the
                // division below from a zero divisor.
                if (navscroll <= 0) {
                    return;
                }
                // The scroll position is mapped linearly onto the underline's travel. Example:
                // navscroll 400, navwidth 240px and scrollX 200 give 200 * 240 / 400 = 120px of
                // left margin.
                int movewidth = scrollX * navwidth / navscroll;
                // Overscroll from the bouncy view can push scrollX outside 0..navscroll; margins
                // outside 0..navwidth are ignored, so the line stays where it was.
                if (movewidth >= 0 && movewidth <= navwidth) {
                    LinearLayout.LayoutParams homenavline = (LinearLayout.LayoutParams) hscrollview_line.getLayoutParams();
                    homenavline.leftMargin = movewidth;
                    hscrollview_line.setLayoutParams(homenavline);
                }
            }
        });

        orderScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top of the page the title bar background becomes fully transparent.
                if (scrollY <= 0) {
                    //设置标题的背景颜色
                    orderTitle.getBackground().setAlpha(00);//透明
                } else if (scrollY > 0) {
                    // The title fades in over the first 765px of scroll, at one alpha step per
                    // 3px; for example, scrollY 300 gives alpha 100. Past 765 nothing is updated,
                    // so the last alpha set is kept.
                    if (255 * 3 > scrollY) {
                        int up_alpha = scrollY / 3;
                        // The colour is set again before the alpha because setBackgroundColor
                        // supplies a fresh colour drawable; bgColor is 0 until isHaveActivity has
                        // run.
                        orderTitle.setBackgroundColor(bgColor);//设置标题背景色
                        orderTitle.getBackground().setAlpha(up_alpha);//设置alpha范围为0到255，255为完全不透明
                    }
                } else {
                    orderTitle.setBackgroundColor(bgColor);//设置标题背景色
                }
            }
        });
    }

    private void initBanner(XBanner banner, XBanner banner_title) {
        banner_title.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object o, View view, int position) {
                // Web pages get the login token appended: a page with no "?" gets "?token=…" and
                // one that already has a query gets "&token=…". Any other page string is passed
                // through unchanged to InMyAppStartUtils.
                if (head_carousel.get(position).getPage().contains("http://")
                        || head_carousel.get(position).getPage().contains("https://")) {

                    InMyAppStartUtils.checkString(mActivity, head_carousel.get(position).getPage() + (head_carousel.get(position).getPage().contains("?") ? "&" : "?") + "token=" + LoginTokenBean.Companion.getInstance().getToken());
                } else {
                    InMyAppStartUtils.checkString(mActivity, head_carousel.get(position).getPage());
                }
            }
        });
        banner_title.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object o, View view, int position) {
                // Loads the page image and moves the highlighted dot to this position; pointsTitle
                // must already hold a child for every page, which setImageView ensures through
                // creatIndicator.
                ImageViewUtil.LoadImage(getActivity(), head_carousel.get(position).getImg(), (ImageView) view);
                for (int i = 0; i < pointsTitle.getChildCount(); i++) {
                    pointsTitle.getChildAt(i).setBackgroundResource(unSelcetRes);
                }
                pointsTitle.getChildAt(position).setBackgroundResource(selectRes);
            }
        });
        banner_title.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Seconds since the epoch are compared with the activity's start and end times,
                // the same units that isHaveActivity uses.
                if (hbuyactivity.getStime() <= System.currentTimeMillis() / 1000) {
                    long now = System.currentTimeMillis() / 1000;
                    if (hbuyactivity.getEtime() >= now) {
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });
        //Banner设置网络图片数据
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object o, View view, int position) {
                // Each lower-carousel page opens whatever its page string points to, through
                // InMyAppStartUtils, without appending a token.
                InMyAppStartUtils.checkString(mActivity, activityCarouselBeans.get(position).getPage());
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object o, View view, int position) {

                // Images get rounded corners with a radius argument of 10, and the matching dot in
                // points is highlighted.
                ImageViewUtil.LoadGlideRoundTransformString(getActivity(), activityCarouselBeans.get(position).getImg(), (ImageView) view, 10);
                for (int i = 0; i < points.getChildCount(); i++) {
                    points.getChildAt(i).setBackgroundResource(unSelcetRes);
                }
                points.getChildAt(position).setBackgroundResource(selectRes);
            }
        });
    }

    /**
     * 计算球的高度
     */
    private void initHW() {

        ViewTreeObserver viewTreeObserver = mQiu1.getViewTreeObserver();
        // Returning true lets each frame draw as normal; the listener is never removed, so the
        // sizes are re-read before every draw and follow any layout change.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mQiu1Height = mQiu1.getMeasuredHeight();
                mQiu1Width = mQiu1.getMeasuredWidth();
                return true;
            }
        });
        ViewTreeObserver viewTreeObserver1 = mLlQiu1Root.getViewTreeObserver();
        viewTreeObserver1.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mLlQiu1RootHeight = mLlQiu1Root.getMeasuredHeight();
                mLlQiu1RootWidth = mLlQiu1Root.getMeasuredWidth();
                return true;
            }
        });
    }


    /**
     * Positive counts show the badge with that number and -1 hides it; 0 and other negative values
     * leave the badge as it was.
     */
    public void setNewsNumber(int num) {
        if (num > 0) {
            startNewsIcon.setText(String.valueOf(num));
            startNewsIcon.setVisibility(View.VISIBLE);
        } else if (num == -1) {
            startNewsIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the nav strip's single image into one piece per column, two items to a column, then
     * works out the strip's scroll range for the underline.
     */
    public void setHeadNavList(SplashBody.DataBean.HeaderNavBean header_nav, SplashBody.DataBean.ActivityBean activity) {
        headnavData.addAll(header_nav.getData());
        int navcount;
        // Two rows per column means rounding up: 6 items give 3 columns and 7 items give 4.
        if (header_nav.getData().size() % 2 == 0) {
            navcount = header_nav.getData().size() / 2;
        } else {
            navcount = header_nav.getData().size() / 2 + 1;
        }

        DownImageandsplitUtil.DownImageandsplitUtils(header_nav.getImg(), navcount);
        DownImageandsplitUtil.setOnListener(new DownImageandsplitUtil.onListener() {
            @Override
            public void onsendImageList(List<ImagePiece> bitmapList) {
                for (int i = 0; i < headnavData.size(); i++) {
                    headnavData.get(i).setBitmap(bitmapList.get(i).bitmap);
                }
                handlerdrawable.sendEmptyMessage(0);
            }
        });
        // Set synchronously, so the underline tracks scrolling before the image pieces arrive.
        navscroll = ViewCustomHW.setOrderNavItemWight(screenWidth, navcount);


    }

    /**
     * Created with no Looper argument, so it binds to the thread that builds the fragment, and
     * handleMessage runs there whatever thread sent the message.
     */
    Handler handlerdrawable = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (headNavadapter != null) {
                headNavadapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Parses the activity colour, sizes the activity background to a 414:477 ratio of the screen
     * width, and switches between the activity look and the plain look depending on whether the
     * current time falls within the activity's window.
     */
    public void isHaveActivity(SplashBody.DataBean.ActivityBean activity) {
        // Color.parseColor throws IllegalArgumentException when the colour string cannot be
        // parsed, so a bad colour stops the whole setter.
        bgColor = Color.parseColor(activity.getBgcolor());
        hbuyactivity = activity;
        long now = System.currentTimeMillis() / 1000;
        int width = 414;
        int height = 477;

        // Example: a 1080px screen gives 1080 * 477 / 414 = 1244px, since the .3 is truncated.
        int linearheight = screenWidth * height / width;
        RelativeLayout.LayoutParams lin = (RelativeLayout.LayoutParams) home_hbuy_activity_linear_bg.getLayoutParams();
        lin.height = linearheight;
        lin.width = screenWidth;
        home_hbuy_activity_linear_bg.setLayoutParams(lin);

        // Both bounds are inclusive and in seconds. Inside the window, picture 0 becomes the
        // background and picture 1 the clickable image, so the list needs at least two entries.
        if (activity.getStime() <= now && now <= activity.getEtime()) {
            home_hbuy_activity_linear_bg.setBackgroundColor(bgColor);

            home_hbuy_activity_onclick.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(activity.getPics().get(0)).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    home_hbuy_activity_linear_bg.setBackground(resource);
                }
            });
            ImageViewUtil.LoadImage(getActivity(), activity.getPics().get(1), home_hbuy_activity_onclick);
            hscrollview_bg.setBackgroundResource(R.drawable.order_fragment_hscrollview_bg);
            hscrollview_line.setBackgroundResource(R.drawable.order_fragment_hscrollview_line);
        } else {
            // Outside the window the area is white, the clickable image is hidden, and the strip
            // uses the gray background with the red underline.
            home_hbuy_activity_linear_bg.setBackgroundColor(getResources().getColor(R.color.white));

            home_hbuy_activity_onclick.setVisibility(View.GONE);
            hscrollview_bg.setBackgroundResource(R.drawable.order_fragment_hscrollview_bg_gray);
            hscrollview_line.setBackgroundResource(R.drawable.order_fragment_hscrollview_line_red);
        }


        // The click target is set in both cases, but it only has an effect while the image is
        // visible.
        home_hbuy_activity_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InMyAppStartUtils.checkString(mActivity, activity.getEvent().getData());
            }
        });

    }

    public void setImageView(List<SplashBody.DataBean.HeadCarouselBean> head_carousel) {

        // The field is replaced rather than filled, so the carousel callbacks, which read the
        // field each time, use this list from now on.
        this.head_carousel = head_carousel;
        banner_title.setAutoPlayAble(true);
        //底点
        banner_title.setPointsIsVisible(false);
        banner_title.setData(head_carousel, null);
        // Rebuilds the top dots to match the new page count, with the first dot selected.
        creatIndicator(head_carousel.size(), pointsTitle);

    }

    public void setHotChoose(List<List<SplashBody.DataBean.HotbestBean>> hotbest) {

        // A null or empty list hides the whole hot-pick section, and existing rows are kept as
        // they are.
        if (hotbest != null && hotbest.size() != 0) {
            orderfragment_hot_choose_linearlayout.setVisibility(View.VISIBLE);

            // Appended to the list the adapter holds, so repeated calls add rows instead of
            // replacing them.
            this.hotbest.addAll(hotbest);
            adapter.notifyDataSetChanged();
        } else {
            orderfragment_hot_choose_linearlayout.setVisibility(View.GONE);
        }
    }

    public void setbeautfulActivity(List<SplashBody.DataBean.ActivityCarouselBean> chineseseeBimg) {

        // A null or empty list hides the lower carousel area and leaves its old data in place.
        if (chineseseeBimg != null && chineseseeBimg.size() != 0) {
            banner_relayout.setVisibility(View.VISIBLE);
            this.activityCarouselBeans = chineseseeBimg;

            banner.setAutoPlayAble(true);
            //底点
            banner.setPointsIsVisible(false);
            banner.setData(activityCarouselBeans, null);

            creatIndicator(activityCarouselBeans.size(), points);
        } else {
            banner_relayout.setVisibility(View.GONE);
        }
    }


    public void setHbuyAnnounceMent(SplashBody.DataBean.Announcement announcement) {
        // An empty or null title hides the announcement bar; otherwise the title is shown.
        if (TextUtils.isEmpty(announcement.getTitle())) {
            hbuy_announcement_linear.setVisibility(View.GONE);
        } else {
            hbuy_announcement_linear.setVisibility(View.VISIBLE);
            hbuy_announcement.setText(announcement.getTitle());
        }

        // The click handler is attached even when the bar is hidden, and it opens the
        // announcement's page string.
        hbuy_announcement_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InMyAppStartUtils.checkString(mActivity, announcement.getPage());
            }
        });
    }

    /**
     * Rebuilds a row of dot views: any old dots are removed, then count dots of 16dp by 3dp are
     * added with a 10dp left margin, and the first one is highlighted. A count of 0 leaves the row
     * empty.
     */
    public void creatIndicator(int count, LinearLayout pointLinear) {
        if (pointLinear.getChildCount() != 0) {
            pointLinear.removeAllViewsInLayout();
        }
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(unSelcetRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(getContext(), 16),
                    ScreenUtils.dp2px(getContext(), 3));
            params.leftMargin = ScreenUtils.dp2px(getContext(), 10);
            view.setLayoutParams(params);
            // Disabled so the dots are only indicators and do not react to input.
            view.setEnabled(false);
            pointLinear.addView(view);
        }
        // Guards the selection for count 0, when there is no child to highlight.
        if (pointLinear.getChildCount() != 0) {
            pointLinear.getChildAt(0).setBackgroundResource(selectRes);
        }
    }


    /**
     * 新客户
     */
    public void ShowNewuserCoupons() {

        // The flag is cleared before the dialog opens, so the coupon dialog appears only once even
        // if the check runs again.
        SharePreferenceUtil.setPrefBoolean(getActivity(), "newusercoupons", false);

        NewCustomerDialogCoupoun dialogEditText = new NewCustomerDialogCoupoun(getActivity());
        dialogEditText.setOnCenterItemClickListener(new NewCustomerDialogCoupoun.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(NewCustomerDialogCoupoun dialog, String button) {
                // An empty button value closes the dialog; any other value opens the coupon list
                // with couponType 2 and then closes the dialog.
                if (TextUtils.isEmpty(button)) {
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

        // The flag defaults to false, so the dialog only appears after something else has stored
        // true under "newusercoupons".
        if (SharePreferenceUtil.getPrefBoolean(getActivity(), "newusercoupons", false)) {
            ShowNewuserCoupons();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRecever recever) {
        // Message 1 clears the unread badge, the same effect as returning from the message screen
        // with result code 1.
        if (recever.getMsg() == 1) {
            startNewsIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void fetchData() {

    }

    /**
     * These shared-handler entries all need a login; ll_lishibaoguo is handled here without a
     * bound field.
     */
    @OnClick({R.id.ll_lishibaoguo, R.id.ll_order_songjifen, R.id.m_pkg_outhbuy, R.id.the_pack_alrealdy_pay, R.id.tv_invitation, R.id.tv_partners, R.id.tv_user_guide, R.id.tv_user_add_pack, R.id.new_information, R.id.c_add_pack, R.id.iv_visacenter, R.id.iv_transfer, R.id.ll_zufang, R.id.ll_qiandao})
    public void onViewClicked(View view) {
        // With no token, the login dialog opens and no entry is started.
        if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            LoginDialog.toLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_lishibaoguo:
                startActivity(new Intent(getActivity(), HistoryPackActivity.class));
                break;
            case R.id.ll_order_songjifen:
                //集运按钮送积分
                startActivity(new Intent(mActivity, TimeActivity.class));
                break;
            case R.id.c_add_pack:
                //我要转运
                startActivity(new Intent(mActivity, SendingParcelActivity.class));
                break;
            case R.id.m_pkg_outhbuy:
                //我的包裹转运
                Intent intent = new Intent(mActivity, ParcelsToHbuyPkgActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.the_pack_alrealdy_pay:
                intent = new Intent(mActivity, HandingActivity.class);
                // HandingActivity receives an int extra "id" of 8, unlike the string extras used
                // elsewhere.
                intent.putExtra("id", 8);
                startActivity(intent);
                break;
            case R.id.new_information:
                //充电宝信息
                AppUtils.showActivity(getActivity(), SharedChargeActivity.class);
                break;
            case R.id.iv_visacenter:
                //签证中心
                startActivity(new Intent(mActivity, VisaCenterActivity.class));
                break;
            case R.id.tv_user_guide:
                //使用指南，完善地址信息
                AppUtils.showActivity(mActivity, AddressRepoNewActivity.class);
                break;
            case R.id.tv_user_add_pack:
                AppUtils.showActivity(mActivity, AddPkgTransActivity.class);
                break;
            case R.id.iv_transfer:
                //中转
                AppUtils.showActivity(mActivity, NewStartPackingActivity.class);
                break;
            case R.id.ll_qiandao:
                startActivity(new Intent(getActivity(), CustomeSignInActivity.class));
                break;
            case R.id.tv_invitation:
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                break;
            case R.id.tv_partners:
                startActivity(new Intent(getActivity(), IntentionToCooperateActivity.class));
                break;
            case R.id.ll_zufang:
                //租房中心
                startActivity(new Intent(mActivity, HouseMainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void publicinterface() {

        // Lets the host run the new-user coupon check again through the Publicinterface callback.
        showCouponDialog();

    }

    @Override
    public boolean onBackPressed() {
        // Always returns true for every back press.
        return true;
    }

    public void startAnim() {
        // ivChat is null before binding and after unbinding, so a call from the host outside that
        // window does nothing.
        if (ivChat != null) {
            AnimationUtil.tada(ivChat).start();
        }
    }

    @Override
    public void onResume() {
        Sensor gSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME sends events fast enough for the 35ms ball animations; the result
        // decides whether onPause unregisters.
        success = mSensorManager.registerListener(listener, gSensor, SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (success) {
            // Removing the listener while paused stops sensor events and ball animations when the
            // page is not visible.
            mSensorManager.unregisterListener(listener);
        }
        super.onPause();
    }

    private SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings are truncated to whole m/s², so the balls move in steps rather than
            // smoothly.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            float z = event.values[2];

            // The X reading is negated so horizontal motion runs opposite to the raw axis, and the
            // Y reading is passed as is.
            moveTo(-x, y);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Each ball is offset from its layout position in proportion to the reading over
     * MAX_ACCELEROMETER, all three by the same amount. Example: measured sizes 200 and 100 give a
     * bound of (200 + 15 - 100) / 2 = 57, and a reading of 4 gives 57 * 4 / 9.81 ≈ 23px.
     */
    private void moveTo(int x, int y) {
        int maxX = (int) (mLlQiu1RootHeight + 15 - mQiu1Height) / 2;
        int maxY = (int) (mLlQiu1RootWidth + 15 - mQiu1Width) / 2;
        // The 35ms duration keeps each animation shorter than the gap between sensor events, so
        // every new reading restarts the motion from wherever the ball is.
        mQiu1.animate().translationX((int) (maxX * (x / MAX_ACCELEROMETER))).translationY((int) (maxY * (y / MAX_ACCELEROMETER))).setDuration(35).start();
        mQiu2.animate().translationX((int) (maxX * (x / MAX_ACCELEROMETER))).translationY((int) (maxY * (y / MAX_ACCELEROMETER))).setDuration(35).start();
        mQiu3.animate().translationX((int) (maxX * (x / MAX_ACCELEROMETER))).translationY((int) (maxY * (y / MAX_ACCELEROMETER))).setDuration(35).start();
    }


}

/*
 * Runs a flight-ticket screen with two tabs, one-way and round-trip, and a search form that
 * collects origin, destination and dates before opening a search screen. Each tab has its own
 * list, adapter and paging counters. onCreate binds the views and then calls initView to wire the
 * lists, adapters and address pickers, initTimePicker to build one shared date picker, and
 * initData to fetch page 1 of both lists. The field indexchoose decides which list refresh,
 * load-more and search act on, and index decides which date field the shared picker fills.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.airlineticket.adapter.OneWayAdapter;
import au.com.symevel.torvonex.airlineticket.adapter.RoundTripAdapter;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketBean;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripBean;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.utils.StatusBarUtils;
import au.com.symevel.torvonex.contronller.utils.TimeUtils;
import au.com.symevel.torvonex.contronller.widget.SpaceItemDecoration;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectNationAndCodeActivity;
import au.com.symevel.torvonex.voicecalls.utils.ScreenUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TicketListNewActivity extends AppCompatActivity implements OnRefreshListener, OnLoadmoreListener {


    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_actionBar)
    TextView tvActionBar;
    @BindView(R.id.rl_actionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.tv_one_way)
    TextView tvOneWay;
    @BindView(R.id.tv_one_way_line)
    TextView tvOneWayLine;
    @BindView(R.id.ll_one_way)
    LinearLayout llOneWay;
    @BindView(R.id.tv_round_trip)
    TextView tvRoundTrip;
    @BindView(R.id.tv_round_trip_line)
    TextView tvRoundTripLine;
    @BindView(R.id.ll_round_trip)
    LinearLayout llRoundTrip;


    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_start_address)
    EditText tvStartAddress;
    @BindView(R.id.iv_zhuanhuan)
    ImageView ivZhuanhuan;
    @BindView(R.id.tv_end_address)
    EditText tvEndAddress;
    @BindView(R.id.tv_time_hint)
    TextView tvTimeHint;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end_time_hint)
    TextView tvEndTimeHint;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.choose_start_time_go)
    RelativeLayout chooseStartTimeGo;
    @BindView(R.id.choose_start_time_back)
    RelativeLayout chooseStartTimeBack;
    @BindView(R.id.choose_back_time_back)
    RelativeLayout chooseBackTimeBack;

    @BindView(R.id.tv_start_time_go)
    TextView tvStartTimeGo;
    @BindView(R.id.tv_start_time_back)
    TextView tvStartTimeBack;
    @BindView(R.id.tv_back_time_back)
    TextView tvBackTimeBack;


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.HbuyRefre)
    SmartRefreshLayout mHbuyRefre;
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;
    @BindView(R.id.rv_content_2)
    RecyclerView rvContent2;

    @BindView(R.id.ll_content_root_2)
    LinearLayout llContentRoot2;
    @BindView(R.id.tv_add_back_time)
    TextView tvAddBackTime;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_hint_dismiss)
    ImageView ivHintDismiss;

    private OneWayAdapter oneWayAdapter;
    private RoundTripAdapter roundTripAdapter;
    private Activity mActivity;
    private WindowManager mWindowManager;
    private TimePickerView pvTime;
    /**
     * Both lists are handed to the adapters in initView and are only cleared or appended to, never
     * reassigned, so the adapters keep seeing them; each change is followed by
     * notifyDataSetChanged.
     */
    private List<AirTicketBean.ListBean> dataOneway = new ArrayList<>();
    private List<AirTicketRoundTripBean.ListBean> dataRoundway = new ArrayList<>();
    /**
     * Tells the shared picker which date to write: 1 is the one-way departure (time1), 2 is the
     * round-trip departure (time2), any other value is the return date (time3). It is set just
     * before pvTime.show().
     */
    private int index = 1;
    /**
     * Selected tab, 1 for one-way and 2 for round-trip; checks are written as 1 == indexchoose, so
     * any other value is treated as round-trip.
     */
    private int indexchoose = 1;

    /**
     * Page to request next; on success it is overwritten with the server's pageNum. allPagerOne
     * stays 0 until the first response, so a load-more before then requests nothing and just
     * closes the footer.
     */
    private int currentPagerOne = 1;
    private int allPagerOne = 0;

    /**
     * Same paging pair as above, for the round-trip list.
     */
    private int CurrentPagerRound = 1;
    private int AllPagerRound = 0;

    /**
     * Dates as yyyy-MM-dd strings. time1 and time2 are prefilled in initView, but time3 starts
     * null, so a round-trip search is refused until a return date is picked.
     */
    private String time1;
    private String time2;
    private String time3;

    /**
     * Bitmap copies of the two address fields, added as floating windows during the swap
     * animation; the location arrays hold their window coordinates.
     */
    private ImageView copyViewLeft, copyViewRight;
    private int[] mLeftLocation, mRightLocation;
    /**
     * Ids returned by the nation picker for origin and destination, null until one is chosen;
     * searchHangban passes them along with the displayed names.
     */
    private String mStartCountryid;
    private String mLastCountryid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list_new);

        // Binding must happen before initView, because initView uses the bound fields straight
        // away.
        ButterKnife.bind(this);
        mActivity = this;
        initView();
        // The picker is built here, before any click can reach pvTime.show() in onViewClicked.
        initTimePicker();
        initData();

    }






    private void initView() {

        // Only whether a login token exists is printed; the token value is not used further in
        // this method.
        String token = LoginTokenBean.Companion.getInstance().getToken();
        System.out.println("---"+!TextUtils.isEmpty(token));

        mWindowManager = getWindowManager();
        StatusBarUtils.setTransparentStatusBar(this, false);
        boolean lightStatusBar = true;
        StatusBarUtils.setStatusTextColor(lightStatusBar, TicketListNewActivity.this);
        // tvActionBar serves as a spacer sized to the status bar height, so content sits below the
        // transparent status bar set just above.
        int StatusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        tvActionBar.getLayoutParams().height = StatusBarHeight;
        // Refresh and load-more come from the SmartRefreshLayout listeners registered below, which
        // this activity implements itself.
        rvContent.setNestedScrollingEnabled(false);
        mHbuyRefre.setEnableLoadmore(true);
        mHbuyRefre.setEnableRefresh(true);
        mHbuyRefre.setOnRefreshListener(this);
        mHbuyRefre.setOnLoadmoreListener(this);
        // Both departure dates start from the same default string from TimeUtils; the return date
        // is left empty.
        String currentTimeStringTommerYMD = TimeUtils.getCurrentTimeStrTommerYMD();
        time1 = currentTimeStringTommerYMD;
        tvStartTimeGo.setText(currentTimeStringTommerYMD);
        time2 = currentTimeStringTommerYMD;
        tvStartTimeBack.setText(currentTimeStringTommerYMD);



        rvContent.setLayoutManager(new LinearLayoutManager(this));

        oneWayAdapter = new OneWayAdapter(dataOneway, this);
        rvContent.setAdapter(oneWayAdapter);



        // Opening details needs a login: with no token the login dialog is shown and nothing else
        // happens. The extra type is 1 here and 2 for round-trip items.
        oneWayAdapter.setOnTicketItemClickListener(new OneWayAdapter.OnTicketItemClickListener() {
            @Override
            public void onTicketItemClick(String id) {
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                Intent intent = new Intent(mActivity, TicketDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id",id);
                TicketListNewActivity.this.startActivity(intent);
            }
        });
        rvContent.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(20)));

        rvContent2.setNestedScrollingEnabled(false);
        rvContent2.setLayoutManager(new LinearLayoutManager(this));

        roundTripAdapter = new RoundTripAdapter(dataRoundway, this);
        // The same login gate as the one-way list, but the details screen gets type 2.
        roundTripAdapter.setOnTicketItemClickListener(new RoundTripAdapter.OnTicketItemClickListener() {
            @Override
            public void OnTicketItemClick(String id) {
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                Intent intent = new Intent(mActivity, TicketDetailsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        rvContent2.setAdapter(roundTripAdapter);
        rvContent2.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(20)));


        // Both address fields open the same picker with type "2"; only the request code differs (0
        // for origin, 1 for destination), and onActivityResult uses it to choose which field to
        // fill.
        tvStartAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mActivity, SelectNationAndCodeActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent,0);

            }
        });

        tvEndAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mActivity, SelectNationAndCodeActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent,1);

            }
        });



    }


    /**
     * Requests page currentPagerOne with page size 20 and four empty string arguments. The call
     * runs on the io scheduler and the result is handled on the main thread. Failures go to
     * BaseHttpErrorHandleSubscriber, and the list is left as it was.
     */
    private void getOneWay() {
        ApiServier apiServier = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class);
        apiServier.getAirTicket("", "", "", "", currentPagerOne, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<AirTicketBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<AirTicketBean> response) {
                        // This check uses the requested page before the server's pageNum
                        // overwrites it, so page 1 replaces the list and later pages append. For
                        // example, if page 1 reports allPage 3, one load-more requests page 2 and
                        // appends it.
                        if (currentPagerOne == 1) {
                            dataOneway.clear();
                        }
                        currentPagerOne = response.getResult().getPageNum();
                        allPagerOne = response.getResult().getAllPage();
                        dataOneway.addAll(response.getResult().getList());
                        oneWayAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Works like getOneWay for the round-trip list, and also updates the banner from the
     * response's head images, so the banner changes only when round-trip data arrives.
     */
    private void getRoundWay() {
        ApiServier apiServier = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class);
        apiServier.getAirTicketRoundTrip("", "", "", "", CurrentPagerRound, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<AirTicketRoundTripBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<AirTicketRoundTripBean> t) {

                        if (1 == CurrentPagerRound) {
                            dataRoundway.clear();
                        }

                        AllPagerRound = t.getResult().getAllPage();
                        CurrentPagerRound = t.getResult().getPageNum();
                        dataRoundway.addAll(t.getResult().getList());
                        roundTripAdapter.notifyDataSetChanged();

                        setBanner(t.getResult().getHeadImages());
                    }
                });

    }

    /**
     * The two requests are independent and may finish in either order; each touches only its own
     * list and counters.
     */
    private void initData() {
        getOneWay();
        getRoundWay();
    }

    /**
     * Only the first image is used. A null list, an empty list or an empty first entry all fall
     * back to the bundled banner resource.
     */
    private void setBanner(List<String> headImages) {

        if (headImages != null && !headImages.isEmpty()) {

            if (!TextUtils.isEmpty(headImages.get(0))) {
                ImageViewUtil.LoadImage(this, headImages.get(0), ivBanner);
            } else {
                ivBanner.setImageResource(R.mipmap.icom_ticket_benner);
            }


        } else {
            ivBanner.setImageResource(R.mipmap.icom_ticket_benner);
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // The indicator is closed after a fixed 2000 ms delay, whatever time the response arrives.
        refreshlayout.finishRefresh(2000);

        // Only the active tab is reloaded. Resetting its counter to 1 makes onSuccess clear the
        // old rows before adding new ones.
        if (1 == indexchoose) {
            currentPagerOne = 1;
            getOneWay();
            refreshlayout.finishRefresh(2000);
        } else {
            CurrentPagerRound = 1;
            getRoundWay();
            refreshlayout.finishRefresh(2000);
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        if (1 == indexchoose) {

            // The counter is raised before the request so getOneWay asks for the next page. For
            // example, with currentPagerOne 2 and allPagerOne 2, nothing is requested and the
            // footer closes at once.
            if (currentPagerOne < allPagerOne) {
                currentPagerOne++;
                getOneWay();
                refreshlayout.finishLoadmore(2000);
            }else {
                refreshlayout.finishLoadmore();
            }

        } else {
            // Same bound check for the round-trip list, using its own counters.
            if (CurrentPagerRound < AllPagerRound) {
                CurrentPagerRound++;
                getRoundWay();
                refreshlayout.finishLoadmore(2000);
            }else {
                refreshlayout.finishLoadmore();
            }

        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. The request code picks the field: the nation name is
        // shown in the field and the id is kept for the search intent.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundles = data.getExtras();
            String nation;
            String code ;
            switch (requestCode) {
                case 0://出发地

                    nation = bundles.getString("nation");
                    code = bundles.getString("code");
                    mStartCountryid = bundles.getString("id");
                    tvStartAddress.setText(nation);

                    break;
                case 1://目的地的国家地址

                    nation = bundles.getString("nation");
                    code = bundles.getString("code");
                    mLastCountryid = bundles.getString("id");

                    tvEndAddress.setText(nation);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One handler covers back, both tabs, both search buttons, support chat, hint dismissal, the
     * three date rows and the swap icon.
     */
    @OnClick({com.jess.arms.R.id.iv_back, R.id.ll_one_way, R.id.ll_round_trip, R.id.tv_search, R.id.tv_search_2, R.id.iv_hint_dismiss, R.id.choose_start_time_go, R.id.choose_start_time_back, R.id.choose_back_time_back,R.id.iv_zhuanhuan,R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.iv_zhuanhuan:

                // Names and ids are swapped together, so each id stays with the name it came from.
                String start = tvStartAddress.getText().toString();
                String end = tvEndAddress.getText().toString();

                tvStartAddress.setText(end);
                tvEndAddress.setText(start);

                String mStartCountryid1 = mStartCountryid;
                mStartCountryid = mLastCountryid;
                mLastCountryid = mStartCountryid1;
                // Requests both lists again from page 1.
                currentPagerOne = 1;
                CurrentPagerRound = 1;
                initData();
                break;
            case R.id.ll_one_way:

                // Switching tabs changes only colours, underline and which list is visible;
                // nothing is refetched. The new indexchoose also redirects refresh, load-more and
                // search.
                indexchoose = 1;
                tvOneWay.setTextColor(Color.parseColor("#EA545B"));
                tvRoundTrip.setTextColor(Color.parseColor("#999999"));
                tvOneWayLine.setVisibility(View.VISIBLE);
                tvRoundTripLine.setVisibility(View.GONE);
                llContentRoot.setVisibility(View.VISIBLE);
                llContentRoot2.setVisibility(View.GONE);
                break;
            case R.id.ll_round_trip:

                indexchoose = 2;
                tvOneWay.setTextColor(Color.parseColor("#999999"));
                tvRoundTrip.setTextColor(Color.parseColor("#EA545B"));
                tvOneWayLine.setVisibility(View.GONE);
                tvRoundTripLine.setVisibility(View.VISIBLE);
                llContentRoot.setVisibility(View.GONE);
                llContentRoot2.setVisibility(View.VISIBLE);
                break;
            // Both search buttons share the same validation and navigation.
            case R.id.tv_search_2:
            case R.id.tv_search:
                searchHangban();
                break;
            case R.id.tv_kefu:
                // Support chat needs a login; with no token the login dialog is shown and the
                // method returns before the chat starts.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }

                StartChatUtil.StartChatP2P(this,"-62","机票咨询客服","http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg","1","");

                break;
            case R.id.iv_hint_dismiss:
                llHint.setVisibility(View.GONE);
                break;
            // index must be set before show() so that onTimeSelect writes the picked date to the
            // matching field.
            case R.id.choose_start_time_go:
                index = 1;
                pvTime.show();
                break;
            case R.id.choose_start_time_back:
                index = 2;
                pvTime.show();
                break;
            case R.id.choose_back_time_back:
                index = 3;
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in order, origin text, then destination text, then the dates for the active tab;
     * the first missing value shows a toast and stops the search. One-way needs only time1, while
     * round-trip needs time2 and time3.
     */
    private void searchHangban() {

        if (TextUtils.isEmpty(tvStartAddress.getText().toString())) {
            HbuyMdToast.makeText("请输入出发地");
            return;
        }

        if (TextUtils.isEmpty(tvEndAddress.getText().toString())) {
            HbuyMdToast.makeText("请输入目的地");
            return;
        }

        if (1 == indexchoose) {
            if (TextUtils.isEmpty(time1)) {
                HbuyMdToast.makeText("请选择出发时间");
                return;
            }
        } else {
            if (TextUtils.isEmpty(time2)) {
                HbuyMdToast.makeText("请选择出发时间");
                return;
            }
            if (TextUtils.isEmpty(time3)) {
                HbuyMdToast.makeText("请选择返程时间");
                return;
            }
        }
        // The search screen gets type as the String "1" or "2", along with the dates for the
        // active tab, both names and both ids; the ids may be null if no picker result was
        // received.
        Intent intent = new Intent(this, TicketSearchActivity.class);

        if (1 == indexchoose) {
            intent.putExtra("start_time", time1);
            intent.putExtra("type", "1");
        } else {
            intent.putExtra("start_time", time2);
            intent.putExtra("end_time", time3);
            intent.putExtra("type", "2");
        }

        intent.putExtra("start_country", tvStartAddress.getText().toString());
        intent.putExtra("start_country_id", mStartCountryid);
        intent.putExtra("end_country", tvEndAddress.getText().toString());
        intent.putExtra("end_country_id", mLastCountryid);
        startActivity(intent);
    }


    private void initTimePicker() {

        // Selectable range runs from now to the same day one year later.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 1, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                long time = date.getTime();

                if (1 == index) {
                    time1 = getTime(date);
                    tvStartTimeGo.setText(time1);
                } else if (2 == index) {
                    time2 = getTime(date);
                    tvStartTimeBack.setText(time2);
                } else {
                    time3 = getTime(date);
                    tvBackTimeBack.setText(time3);
                    tvBackTimeBack.setVisibility(View.VISIBLE);
                    tvAddBackTime.setVisibility(View.INVISIBLE);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.black_new))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_new))//取消按钮文字颜色
                .setRangDate(selectedDate, endDate)//起始终止年月日设定

                .setLabel("年", "月", "日", "", "", "")
                .setType(new boolean[]{true, true, true,false,false,false})
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The null checks guard the dialog and its window. The container is stretched to full
        // width and pinned to the bottom, with a slide animation and a light dim.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    /**
     * Only the calendar date is kept, in the default time zone; any time of day in the Date is
     * dropped.
     */
    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //=======================================================================动画开始
    private void textAnim() {


        // Offset is the destination field's left edge within its parent. The two snapshots slide
        // toward each other by that amount while the real fields are hidden, and the end listeners
        // swap the texts and show the fields again.
        int offset = tvEndAddress.getLeft();
        createCopyView();
        tvStartAddress.setVisibility(View.INVISIBLE);
        tvEndAddress.setVisibility(View.INVISIBLE);

        leftAnim(offset, mLeftLocation[0]);
        rightAnim(offset, mRightLocation[0]);
    }

    /**
     * Needs both fields laid out and drawable: their window positions are read and their drawing
     * caches turned into bitmaps, which then become floating copies at the same spots.
     */
    private void createCopyView() {
        mLeftLocation = new int[2];
        mRightLocation = new int[2];

        tvStartAddress.getLocationInWindow(mLeftLocation);
        tvEndAddress.getLocationInWindow(mRightLocation);
        tvStartAddress.setDrawingCacheEnabled(true);
        Bitmap leftBitmap = Bitmap.createBitmap(tvStartAddress.getDrawingCache());
        tvStartAddress.destroyDrawingCache();
        tvEndAddress.setDrawingCacheEnabled(true);
        Bitmap rightBitmap = Bitmap.createBitmap(tvEndAddress.getDrawingCache());
        tvEndAddress.destroyDrawingCache();

        copyViewLeft = createCopyView(mLeftLocation[0], mLeftLocation[1], leftBitmap);
        copyViewRight = createCopyView(mRightLocation[0], mRightLocation[1], rightBitmap);
    }

    /**
     * Moves the origin copy right from defX by up to offset over 400 ms, updating its window
     * layout on each frame.
     */
    private void leftAnim(int offset, final int defX) {
        ValueAnimator animator = ValueAnimator.ofInt(0, offset);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                LayoutParams layoutParams = (LayoutParams) copyViewLeft.getLayoutParams();
                layoutParams.x = defX + value;
                mWindowManager.updateViewLayout(copyViewLeft, layoutParams);
            }
        });
        animator.setDuration(400);
        animator.start();
        // The listener is attached after start(), but the end callback still fires because the 400
        // ms animation finishes on a later frame. On end it swaps only the texts, not the ids,
        // shows the origin field, removes the overlay and re-enables the swap icon.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                String tempStart = tvStartAddress.getText().toString();

                tvStartAddress.setText(tvEndAddress.getText().toString());
                tvEndAddress.setText(tempStart);

                tvStartAddress.setVisibility(View.VISIBLE);

                mWindowManager.removeView(copyViewLeft);
                copyViewLeft = null;
                ivZhuanhuan.setEnabled(true);

            }
        });
    }

    /**
     * Mirror of leftAnim: the destination copy moves left from defX by up to offset.
     */
    private void rightAnim(int offset, final int defX) {
        ValueAnimator animator = ValueAnimator.ofInt(0, offset);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                LayoutParams layoutParams = (LayoutParams) copyViewRight.getLayoutParams();
                layoutParams.x = defX - value;
                mWindowManager.updateViewLayout(copyViewRight, layoutParams);
            }
        });
        animator.setDuration(400);
        animator.start();
        // On end it shows the destination field and removes its overlay; the text swap itself is
        // done by leftAnim's listener.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvEndAddress.setVisibility(View.VISIBLE);

                mWindowManager.removeView(copyViewRight);
                copyViewRight = null;
            }
        });
    }

    /**
     * Adds an overlay window at top-left gravity. The status bar height is subtracted from y
     * because window coordinates include the status bar. The window is not focusable and not
     * touchable, so touches pass through. Callers must remove it with removeView, which the
     * animation end listeners do.
     */
    private ImageView createCopyView(int x, int y, Bitmap bitmap) {
        final LayoutParams params = new LayoutParams();
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = x;

        int statusHeight = getStatusHeight(TicketListNewActivity.this);
        params.y = y - statusHeight;
        params.alpha = 1.0f;
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE;
        ImageView treadView = new ImageView(TicketListNewActivity.this);
        treadView.setImageBitmap(bitmap);
        mWindowManager.addView(treadView, params);

        return treadView;
    }

    /**
     * Returns the top of the visible display frame. If that is 0, it reads status_bar_height from
     * the internal dimen class by reflection. Any exception there is printed and 0 is returned.
     */
    private static int getStatusHeight(Context context) {
        int statusHeight = 0;
        Rect localRect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        statusHeight = localRect.top;
        if (0 == statusHeight) {
            Class<?> localClass;
            try {
                localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int resId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                statusHeight = context.getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    //=======================================================================动画结束
}

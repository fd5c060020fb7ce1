/*
 * Shows the details of one flight offer, chosen by the intent extras "id" and "type", and lets the
 * user either book it or contact support. onCreate binds the views and then calls initView and
 * initData in that order. initView reads the extras and decides which content blocks are visible.
 * initData fetches either a one-way or a round-trip detail on an IO thread and fills the views on
 * the main thread through setOneWayView or setRoundView. The fetched bean is kept in a field for
 * the booking button. That button chooses its action by comparing its own label with the text the
 * fill methods wrote.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.airlineticket.bean.AirTicketDetailBean;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripBean;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripDetailBean;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.R;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Any type other than 1 is handled as a round trip. Only the bean that matches the type is ever
 * fetched.
 */
public class TicketDetailsActivity extends AppCompatActivity {

    @BindView(au.com.symevel.torvonex.R.id.rl_actionBar)
    RelativeLayout rlActionBar;
    @BindView(au.com.symevel.torvonex.R.id.mt_price)
    MoneyTextView mtPrice;
    @BindView(au.com.symevel.torvonex.R.id.ll_contont_1)
    LinearLayout llContont1;
    /**
     * This id comes from the library's R class, not the app's, and onViewClicked matches it
     * through the same class.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(au.com.symevel.torvonex.R.id.iv_hangkonggongsi_icon_go)
    ImageView ivHangkonggongsiIconGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_danzi)
    TextView tvDanzi;
    @BindView(au.com.symevel.torvonex.R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(au.com.symevel.torvonex.R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(au.com.symevel.torvonex.R.id.tv_chufa_time_go)
    TextView tvChufaTimeGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_addDay_go)
    TextView tvAddDayGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_start_time_go)
    TextView tvStartTimeGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_lishi_go)
    TextView tvLishiGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_end_time_go)
    TextView tvEndTimeGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_start_jichang_go)
    TextView tvStartJichangGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_end_jichang_go)
    TextView tvEndJichangGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_hangkonggongsi_go)
    TextView tvHangkonggongsiGo;
    @BindView(au.com.symevel.torvonex.R.id.tv_tishiwenzi)
    TextView tvTishiwenzi;
    @BindView(au.com.symevel.torvonex.R.id.ll_contont_2)
    LinearLayout llContont2;
    @BindView(au.com.symevel.torvonex.R.id.iv_hangkonggongsi_icon_back)
    ImageView ivHangkonggongsiIconBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_chufa_time_back)
    TextView tvChufaTimeBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_addDay_back)
    TextView tvAddDayBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_start_time_back)
    TextView tvStartTimeBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_lishi_back)
    TextView tvLishiBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_end_time_back)
    TextView tvEndTimeBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_start_jichang_back)
    TextView tvStartJichangBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_end_jichang_back)
    TextView tvEndJichangBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_hangkonggongsi_back)
    TextView tvHangkonggongsiBack;
    @BindView(au.com.symevel.torvonex.R.id.tv_kefu_yuding)
    TextView tvKefuYuding;

    /**
     * A value of 1 means one-way. A missing extra defaults to 0, which falls into the round-trip
     * path.
     */
    private int type;
    private String id;
    /**
     * This stays null until the one-way request succeeds, and it is then passed on as the "data"
     * extra when booking.
     */
    private AirTicketDetailBean airTicketDetailBean;
    /**
     * This stays null until the round-trip request succeeds, and it is then passed on as the
     * "data" extra when booking.
     */
    private AirTicketRoundTripDetailBean airTicketRoundTripDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(au.com.symevel.torvonex.R.layout.activity_ticket_details);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(findViewById(au.com.symevel.torvonex.R.id.rl_actionBar))
                .init();
        // initView must run first, since initData reads the id and type fields that initView sets.
        initView();
        initData();

    }

    private void initData() {
        // The same type test as in initView selects which endpoint to call and which fill method
        // to use.
        if (1 == type) {
            tvDanzi.setText("单程");
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .getAirTicketDetail(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<AirTicketDetailBean>>() {
                        @Override
                        protected void onSuccess(BaseResponse<AirTicketDetailBean> airTicketDetailBeanBaseResponse) {
                            // The bean is stored before the views are filled, so by the time the
                            // book-now label appears the bean is already set.
                            TicketDetailsActivity.this.airTicketDetailBean = airTicketDetailBeanBaseResponse.getResult();
                            setOneWayView(airTicketDetailBean);
                        }
                    });
        } else {
            tvDanzi.setText("去程");
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .getAirTicketRoundTripDetail(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<AirTicketRoundTripDetailBean>>() {
                        @Override
                        protected void onSuccess(BaseResponse<AirTicketRoundTripDetailBean> airTicketRoundTripDetailBeanBaseResponse) {
                            TicketDetailsActivity.this.airTicketRoundTripDetailBean = airTicketRoundTripDetailBeanBaseResponse.getResult();
                            setRoundView(airTicketRoundTripDetailBean);
                        }
                    });
        }
    }

    private void setRoundView(AirTicketRoundTripDetailBean airTicketRoundTripDetailBean) {
        // Only the exact string "0" selects the contact-support label and the review notice. Any
        // other value, including null, selects the book-now label and the plenty-of-tickets
        // message.
        if ("0".equals(airTicketRoundTripDetailBean.getValidNumber())) {
            tvKefuYuding.setText("联系客服预定");
            tvTishiwenzi.setText("【订票须知】订单正在审核中，请联系客服进行确认");
        } else {
            tvKefuYuding.setText("立即预定");
            tvTishiwenzi.setText("票量充足哦，请尽快预订~");
        }


        // Cities come from the outbound leg, while the price and company icon are read from the
        // outer bean.
        AirTicketRoundTripBean.GoListResponse goListResponse = airTicketRoundTripDetailBean.getGoListResponse();
        tvStartAddress.setText(goListResponse.getStartCityName());
        tvEndAddress.setText(goListResponse.getEndCityName());
        // The price must be a decimal string. For example, "1280.5" displays as 1280.5.
        mtPrice.setAmount(Float.parseFloat(airTicketRoundTripDetailBean.getPrice()));

        // The year, month and day placeholders are filled from the leg's own getters, in that
        // order, as plain strings.
        tvChufaTimeGo.setText(String.format("出发时间：%s年%s月%s日"
                , goListResponse.getYear()
                , goListResponse.getMonth()
                , goListResponse.getDay()
        ));
        tvStartTimeGo.setText(goListResponse.getStartTime());
        tvEndTimeGo.setText(goListResponse.getEndTime());
        tvLishiGo.setText(goListResponse.getSpendTime());
        tvStartJichangGo.setText(goListResponse.getStartDromeName());
        tvEndJichangGo.setText(goListResponse.getEndDromeName());
        // Builds "company | code  class", with two spaces before the cabin class.
        tvHangkonggongsiGo.setText(String.format("%s | %s  %s"
                , goListResponse.getAirCompanyName()
                , goListResponse.getAirlineCode()
                , goListResponse.getAirClass()
        ));

        // "0" hides the day offset but keeps its space in the layout. Any other value, such as
        // "1", shows "+1".
        if ("0".equals(goListResponse.getAddDay())) {
            tvAddDayGo.setVisibility(View.INVISIBLE);
        } else {
            tvAddDayGo.setText("+" + goListResponse.getAddDay());
            tvAddDayGo.setVisibility(View.VISIBLE);
        }

        AirTicketRoundTripBean.BackListResponse backListResponse = airTicketRoundTripDetailBean.getBackListResponse();
        tvChufaTimeBack.setText(String.format("出发时间：%s年%s月%s日"
                , backListResponse.getYear()
                , backListResponse.getMonth()
                , backListResponse.getDay()
        ));
        tvStartTimeBack.setText(backListResponse.getStartTime());
        tvEndTimeBack.setText(backListResponse.getEndTime());
        tvLishiBack.setText(backListResponse.getSpendTime());
        tvStartJichangBack.setText(backListResponse.getStartDromeName());
        tvEndJichangBack.setText(backListResponse.getEndDromeName());

        // An empty or null icon URL falls back to the app's launcher icon. Only the return-leg
        // icon view is updated on this path.
        if (TextUtils.isEmpty(airTicketRoundTripDetailBean.getCompanyIcon())) {
            ivHangkonggongsiIconBack.setImageResource(au.com.symevel.torvonex.R.mipmap.ic_launcher);
        } else {
            ImageViewUtil.LoadImage(this, airTicketRoundTripDetailBean.getCompanyIcon(), ivHangkonggongsiIconBack);
        }

        tvHangkonggongsiBack.setText(String.format("%s | %s  %s"
                , backListResponse.getAirCompanyName()
                , backListResponse.getAirlineCode()
                , backListResponse.getAirClass()
        ));

        if ("0".equals(backListResponse.getAddDay())) {
            tvAddDayBack.setVisibility(View.INVISIBLE);
        } else {
            tvAddDayBack.setText("+" + backListResponse.getAddDay());
            tvAddDayBack.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Mirrors setRoundView for a single leg and writes only to the outbound views.
     */
    private void setOneWayView(AirTicketDetailBean airTicketDetailBean) {
        if ("0".equals(airTicketDetailBean.getValidNumber())) {
            tvKefuYuding.setText("联系客服预定");
            tvTishiwenzi.setText("【订票须知】订单正在审核中，请联系客服进行确认");
        } else {
            tvKefuYuding.setText("立即预定");
            tvTishiwenzi.setText("票量充足哦，请尽快预订~");
        }

        tvStartAddress.setText(airTicketDetailBean.getStartCityName());
        tvEndAddress.setText(airTicketDetailBean.getEndCityName());
        mtPrice.setAmount(Float.parseFloat(airTicketDetailBean.getPrice()));

        tvChufaTimeGo.setText(String.format("出发时间：%s年%s月%s日"
                , airTicketDetailBean.getYear()
                , airTicketDetailBean.getMonth()
                , airTicketDetailBean.getDay()
        ));

        tvStartTimeGo.setText(airTicketDetailBean.getStartTime());
        tvEndTimeGo.setText(airTicketDetailBean.getEndTime());
        tvLishiGo.setText(airTicketDetailBean.getSpendTime());

        tvStartJichangGo.setText(airTicketDetailBean.getStartDromeName());
        tvEndJichangGo.setText(airTicketDetailBean.getEndDromeName());

        // An empty or null icon URL falls back to the launcher icon. Otherwise ImageViewUtil loads
        // the URL into the outbound icon view.
        if (TextUtils.isEmpty(airTicketDetailBean.getCompanyIcon())) {
            ivHangkonggongsiIconGo.setImageResource(au.com.symevel.torvonex.R.mipmap.ic_launcher);
        } else {
            ImageViewUtil
                    .LoadImage(this
                            , airTicketDetailBean.getCompanyIcon()
                            , ivHangkonggongsiIconGo
                    );
        }

        tvHangkonggongsiGo.setText(String.format("%s | %s  %s"
                , airTicketDetailBean.getAirCompanyName()
                , airTicketDetailBean.getAirlineCode()
                , airTicketDetailBean.getAirClass())
        );

        // "0" hides the next-day marker without collapsing the layout. Any other value is shown
        // with a "+" prefix.
        if ("0".equals(airTicketDetailBean.getAddDay())) {
            tvAddDayGo.setVisibility(View.INVISIBLE);
        } else {
            tvAddDayGo.setText("+" + airTicketDetailBean.getAddDay());
            tvAddDayGo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the extras that choose which record to fetch. For one-way, the second content block is
     * GONE, so it takes no space.
     */
    private void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        if (1 == type) {
            llContont1.setVisibility(View.VISIBLE);
            llContont2.setVisibility(View.GONE);
        } else {
            llContont1.setVisibility(View.VISIBLE);
            llContont2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both clickable views route here, and each is matched by id against its own R class.
     */
    @OnClick({R.id.iv_back, au.com.symevel.torvonex.R.id.tv_kefu_yuding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case au.com.symevel.torvonex.R.id.tv_kefu_yuding:
                // The action depends on the button's current text, so the labels written in
                // setOneWayView and setRoundView must stay identical to this literal. If they
                // differ, every tap falls into the chat branch.
                if ("立即预定".equals(tvKefuYuding.getText().toString())) {
                    Intent intent = new Intent(this, TickenAddHuzhaoActivity.class);
                    // The extras carry the type together with the bean that matches it, so the
                    // receiving screen can tell which bean class it was sent.
                    if (1 == type){
                        intent.putExtra("type", type);
                        intent.putExtra("data", airTicketDetailBean);
                    }else {
                        intent.putExtra("type", type);
                        intent.putExtra("data", airTicketRoundTripDetailBean);
                    }
                    startActivity(intent);
                } else {
                    // When the button does not show the book-now label, a peer-to-peer chat with
                    // support is opened instead of starting the booking screen.
                    StartChatUtil.StartChatP2P(this, "-62", "机票咨询客服"
                            , "http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg", "1", "");
                }

                break;

        }
    }
}

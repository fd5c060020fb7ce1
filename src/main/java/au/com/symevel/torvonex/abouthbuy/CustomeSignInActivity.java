/*
 * Shows a daily sign-in screen. On start it fetches the sign-in list through RequestManager and
 * parses it with Gson into SignInBody. updateUI then fills a seven-day strip of icons and dates
 * and refills the two lists behind the RecyclerViews. Tapping the sign-in view plays a click sound
 * and sends the sign request through a Retrofit service; on success it shows a dialog with the
 * returned result and fetches the list again, so the screen shows the new state. Both adapters
 * share the daydata and continuedata lists, and the two tab labels switch a ViewSwitcher between
 * its children.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SignInAdapter;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.dialogpopup.SignDialogFragment;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.SignInBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomeSignInActivity extends BaseViewActivity {

    @BindView(R.id.base_back_btn)
    ImageView baseBackBtn;
    @BindView(R.id.statue_view)
    View statueView;
    @BindView(R.id.Sign_In)
    TextView SignIn;
    @BindView(R.id.user_sign_time)
    TextView userSignTime;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.iv_icon6)
    ImageView ivIcon6;
    @BindView(R.id.iv_icon7)
    ImageView ivIcon7;
    @BindView(R.id.tv_icon1)
    TextView tvIcon1;
    @BindView(R.id.tv_icon2)
    TextView tvIcon2;
    @BindView(R.id.tv_icon3)
    TextView tvIcon3;
    @BindView(R.id.tv_icon4)
    TextView tvIcon4;
    @BindView(R.id.tv_icon5)
    TextView tvIcon5;
    @BindView(R.id.tv_icon6)
    TextView tvIcon6;
    @BindView(R.id.tv_icon7)
    TextView tvIcon7;
    @BindView(R.id.today_sign)
    TextView todaySign;
    @BindView(R.id.continuous_sign)
    TextView continuousSign;
    @BindView(R.id.chang_view_sign_in)
    ViewSwitcher changViewSignIn;
    @BindView(R.id.Sign_In_Recycler)
    RecyclerView signInRecycler;
    @BindView(R.id.Sign_In_Recycler2)
    RecyclerView signInRecycler2;
    /**
     * Obtained in initView(Bundle) before initData() uses it, so it must be set before any request
     * is made.
     */
    private RequestManager instance;
    private SoundPool soundPool;
    /**
     * Sound id returned by soundPool.load; onViewClicked passes it to play.
     */
    private int load;
    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come before initView() and updateUI, which dereference the bound views.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        initView();
        initData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume rather than once in initView.
        NavigationBarUtil.setStatueheight(this,statueView,true);
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_custome_sign_in_t;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }



    /**
     * Both adapters are built over the same two list instances and differ only in the last
     * constructor argument (0 or 1). updateUI refills these lists in place, so they must never be
     * reassigned or the adapters would keep showing the old ones.
     */
    private SignInAdapter dayadapter;
    private SignInAdapter continueadapter;
    private List<SignInBody.DataBean.DayOrderListBean> daydata=new ArrayList<>();
    private List<SignInBody.DataBean.ContinueOrderListBean> continuedata=new ArrayList<>();
    private void initView() {
        // SoundPool.Builder exists only from API 21. Older devices use the legacy constructor with
        // at most 20 simultaneous streams on the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool=new SoundPool.Builder().build();
        } else {
            soundPool=new SoundPool(20, AudioManager.STREAM_SYSTEM,5);
        }
        load=soundPool.load(getApplicationContext(),R.raw.clicksound,1);
        setTitle("签到赚积分");
        signInRecycler.setLayoutManager(new LinearLayoutManager(this));
        signInRecycler.setNestedScrollingEnabled(false);
        signInRecycler2.setLayoutManager(new LinearLayoutManager(this));
        signInRecycler2.setNestedScrollingEnabled(false);
        dayadapter = new SignInAdapter(this,daydata,continuedata,0);
        continueadapter = new SignInAdapter(this,daydata,continuedata,1);
        signInRecycler.setAdapter(dayadapter);
        signInRecycler2.setAdapter(continueadapter);
        // Acts only while the view is disabled. Press sets the first three characters to 62px and
        // release sets them back to 70px, a pressed look without a click. Returning false lets
        // normal click handling continue. The span range 0..3 needs text of at least three
        // characters, or setSpan throws.
        SignIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!SignIn.isEnabled()){
                    switch (motionEvent.getAction()){
                        case MotionEvent.ACTION_UP:
                            Spannable spannable2=new SpannableString(SignIn.getText());
                            spannable2.setSpan(new AbsoluteSizeSpan(70),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            SignIn.setText(spannable2);
                            break;
                        case MotionEvent.ACTION_DOWN:
                            Spannable spannable=new SpannableString(SignIn.getText());
                            spannable.setSpan(new AbsoluteSizeSpan(62),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            SignIn.setText(spannable);
                            break;
                    }
                }
                return false;
            }

        });
        changViewSignIn.setInAnimation(this, R.anim.anim_dialog_in);
        changViewSignIn.setOutAnimation(this,R.anim.anim_dialog_out);
    }

    private void initData() {
        // Asynchronous request for the sign list. The success callback logs the raw JSON, parses
        // it and hands it to updateUI; a failure only shows the network-error toast and leaves the
        // screen as it was.
        instance.requestAsyn("user/sign_list", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                Gson gson = new Gson();
                // updateUI dereferences getData() straight away, so the body and its data must be
                // present.
                SignInBody signInBody = gson.fromJson(result, SignInBody.class);
                updateUI(signInBody);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(getString(R.string.hint_network_error));
            }
        });
    }

    private void updateUI(SignInBody signInBody) {
        String is_signin=signInBody.getData().getIs_signin();
        // An is_signin of "1" means today is already signed. The button gets the done background
        // and stops taking clicks. Any other value leaves the button as it was.
        if (!TextUtils.isEmpty(is_signin)&&"1".equals(is_signin)){
            SignIn.setBackgroundResource(R.mipmap.sign_in_default);
            SignIn.setClickable(false);
        }
        // Builds the streak text from the reported continuous day count.
        userSignTime.setText("已连续签到" + signInBody.getData().getUser_continue_day() + "天, 再接再厉");
        // continue_list must hold at least seven entries: entry i drives icon i+1 and its date
        // label. An is_disable of "1" shows the signed icon. date_time is in Unix seconds, and
        // appending "000" turns it into milliseconds: "1700000000" becomes 1700000000000, which is
        // then formatted as MM-dd. A non-numeric value throws NumberFormatException.
        ivIcon1.setImageResource("1".equals(signInBody.getData().getContinue_list().get(0).getIs_disable())?R.mipmap.sign_already:R.mipmap.sign_defult);
        tvIcon1.setText(StringUtils.getDateToString(Long.parseLong(signInBody.getData().getContinue_list().get(0).getDate_time()+"000"),"MM-dd"));
        ivIcon2.setImageResource("1".equals(signInBody.getData().getContinue_list().get(1).getIs_disable())?R.mipmap.sign_already:R.mipmap.sign_defult);
        tvIcon2.setText(StringUtils.getDateToString(Long.parseLong(signInBody.getData().getContinue_list().get(1).getDate_time()+"000"),"MM-dd"));
        ivIcon3.setImageResource("1".equals(signInBody.getData().getContinue_list().get(2).getIs_disable())?R.mipmap.sign_already:R.mipmap.sign_defult);
        tvIcon3.setText(StringUtils.getDateToString(Long.parseLong(signInBody.getData().getContinue_list().get(2).getDate_time()+"000"),"MM-dd"));
        ivIcon4.setImageResource("1".equals(signInBody.getData().getContinue_list().get(3).getIs_disable())?R.mipmap.sign_already:R.mipmap.sign_defult);
        tvIcon4.setText(StringUtils.getDateToString(Long.parseLong(signInBody.getData().getContinue_list().get(3).getDate_time()+"000"),"MM-dd"));
        ivIcon5.setImageResource("1".equals(signInBody.getData().getContinue_list().get(4).getIs_disable())?R.mipmap.sign_already:R.mipmap.sign_defult);
        tvIcon5.setText(StringUtils.getDateToString(Long.parseLong(signInBody.getData().getContinue_list().get(4).getDate_time()+"000"),"MM-dd"));
        ivIcon6.setImageResource("1".equals(signInBody.getData().getContinue_list().get(5).getIs_disable())?R.mipmap.sign_already:R.mipmap.sign_defult);
        tvIcon6.setText(StringUtils.getDateToString(Long.parseLong(signInBody.getData().getContinue_list().get(5).getDate_time()+"000"),"MM-dd"));
        ivIcon7.setImageResource("1".equals(signInBody.getData().getContinue_list().get(6).getIs_disable())?R.mipmap.sign_already:R.mipmap.sign_defult);
        tvIcon7.setText(StringUtils.getDateToString(Long.parseLong(signInBody.getData().getContinue_list().get(6).getDate_time()+"000"),"MM-dd"));
        // The shared lists are cleared and refilled rather than replaced, so both adapters see the
        // new data. Each adapter is then notified to rebind.
        daydata.clear();
        continuedata.clear();
        // Drops the currently attached child views before the refill.
        signInRecycler.removeAllViews();
        signInRecycler2.removeAllViews();
        daydata.addAll(signInBody.getData().getDay_order_list());
        continuedata.addAll(signInBody.getData().getContinue_order_list());
        dayadapter.notifyDataSetChanged();
        continueadapter.notifyDataSetChanged();
    }


    /**
     * Posts the sign request through the Retrofit service from the app component. The network work
     * runs on the io scheduler and results come back on the main thread. The subscription is bound
     * to the activity lifecycle, and errors go to BaseHttpErrorHandleSubscriber's handling.
     */
    private void SignIn(){
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        ApiServier apiService = repositoryManager.obtainRetrofitService(ApiServier.class);
        apiService.userSign().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<String>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // Passes the server's result string to the dialog under the "value" key.
                        // It then calls initData() again so the button state, streak and lists
                        // refresh after signing.
                        SignDialogFragment fragment=new SignDialogFragment();
                        Bundle bundle=new Bundle();
                        bundle.putString("value",response.getResult());
                        fragment.setArguments(bundle);
                        fragment.show(getSupportFragmentManager(),"SignDialogFragment");
                        initData();
                    }
                });
    }
    /**
     * Single click entry point for the four views that ButterKnife wires up. The two tab labels
     * highlight the chosen one in yellow, reset the other to white, and show ViewSwitcher child 0
     * or 1.
     */
    @OnClick({R.id.base_back_btn, R.id.Sign_In, R.id.today_sign, R.id.continuous_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_btn:
                finish();
                break;
            case R.id.Sign_In:
                // Plays the loaded click at 0.8 volume on both channels, priority 1, no loop (0)
                // and normal rate (1), then sends the sign request.
                soundPool.play(load,0.8f,0.8f,1,0,1);
                SignIn();
                break;
            case R.id.today_sign:
                todaySign.setTextColor(Color.YELLOW);
                continuousSign.setTextColor(Color.WHITE);
                changViewSignIn.setDisplayedChild(0);
                break;
            case R.id.continuous_sign:
                continuousSign.setTextColor(Color.YELLOW);
                todaySign.setTextColor(Color.WHITE);
                changViewSignIn.setDisplayedChild(1);
                break;
            default:
                break;
        }
    }
}

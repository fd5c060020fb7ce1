/*
 * Screen that collects three star ratings (overall, customer service, packaging) and optional text
 * for the record given by the "no" intent extra. The star listeners keep three integer scores and
 * update a hint line for each bar. The commit handler checks those scores, then sends them through
 * the Retrofit ticketAddComment call. On success it posts an event-bus message and shows a dialog
 * that closes the screen. Views must be bound before initView() runs, because the listeners are
 * attached to the bound fields.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.StarBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 打包评价
 */
public class DaBaoEvaluateActivity extends BaseActivity
{

    @BindView(R.id.starBar_all)
    StarBar mStarBarAll;
    @BindView(R.id.starBar_kefu)
    StarBar mStarBarKefu;
    @BindView(R.id.starBar_baozhuang)
    StarBar mStarBarBaozhuang;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content_number)
    TextView mTvContentNumber;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_kefu_hint)
    TextView mTvKefuHint;
    @BindView(R.id.tv_baozhuang_hint)
    TextView mTvBaozhuangHint;
    @BindView(R.id.tv_all_hint)
    TextView mTvAllHint;

    private String mNo;
    /**
     * A score of 0 means the bar has not been rated yet, and the submit checks reject that value.
     */
    private int all_evaluation = 0;
    private int baozhuang_evaluation = 0;
    private int kefu_evaluation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before initView(), which calls methods on the bound views.
        ButterKnife.bind(this);

        setTitle("打包评价");

        // Passed unchanged as the record key of the request; it is null if the extra was not
        // supplied.
        mNo = getIntent().getStringExtra("no");

        initView();

    }

    private void initView()
    {

        // With whole-star marks, the (int) cast below loses nothing, and the equality checks
        // against 1 to 5 can match.
        mStarBarAll.setIntegerMark(true);
        mStarBarAll.setCanTouch(true);
        mStarBarAll.setOnStarChangeListener(new StarBar.OnStarChangeListener()
        {
            @Override
            public void onStarChange(float mark)
            {
                // The callback argument is replaced with the bar's current mark. A mark of 4.0
                // stores 4 and shows the fourth hint. A mark outside 1 to 5 stores its truncated
                // value and leaves the hint text unchanged.
                mark = mStarBarAll.getStarMark();    //获取分数
                all_evaluation = (int) mark;
                if (mark == 1.0)
                {
                    mTvAllHint.setText("很不满意，体验很差");
                } else if (mark == 2)
                {
                    mTvAllHint.setText("体验欠缺，还需努力");
                } else if (mark == 3)
                {
                    mTvAllHint.setText("基本满意，有待改进");
                } else if (mark == 4)
                {
                    mTvAllHint.setText("服务不错，还会再来");
                } else if (mark == 5)
                {
                    mTvAllHint.setText("非常满意，无可挑剔");
                }
            }
        });

        // The packaging bar uses the same pattern with shorter hints, and its score is sent as
        // ticketStars.
        mStarBarBaozhuang.setIntegerMark(true);
        mStarBarBaozhuang.setCanTouch(true);
        mStarBarBaozhuang.setOnStarChangeListener(new StarBar.OnStarChangeListener()
        {
            @Override
            public void onStarChange(float mark)
            {
                mark = mStarBarBaozhuang.getStarMark();    //获取分数
                baozhuang_evaluation = (int) mark;
                if (mark == 1.0)
                {
                    mTvBaozhuangHint.setText("非常差");
                } else if (mark == 2)
                {
                    mTvBaozhuangHint.setText("差");
                } else if (mark == 3)
                {
                    mTvBaozhuangHint.setText("一般");
                } else if (mark == 4)
                {
                    mTvBaozhuangHint.setText("好");
                } else if (mark == 5)
                {
                    mTvBaozhuangHint.setText("无可挑剔");
                }
            }
        });

        // The customer-service bar uses the same pattern, and its score is sent as KfStars.
        mStarBarKefu.setIntegerMark(true);
        mStarBarKefu.setCanTouch(true);
        mStarBarKefu.setOnStarChangeListener(new StarBar.OnStarChangeListener()
        {
            @Override
            public void onStarChange(float mark)
            {
                mark = mStarBarKefu.getStarMark();    //获取分数
                kefu_evaluation = (int) mark;
                if (mark == 1.0)
                {
                    mTvKefuHint.setText("非常差");
                } else if (mark == 2)
                {
                    mTvKefuHint.setText("差");
                } else if (mark == 3)
                {
                    mTvKefuHint.setText("一般");
                } else if (mark == 4)
                {
                    mTvKefuHint.setText("好");
                } else if (mark == 5)
                {
                    mTvKefuHint.setText("无可挑剔");
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Shows the current length against 500, for example "12/500"; this code only
                // displays the count.
                int textLength = editable.toString().length();
                mTvContentNumber.setText(textLength + "/500");
            }
        });
    }

    @Override
    protected int getContentView()
    {
        return R.layout.activity_da_bao_evaluate;
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked()
    {
        // Checks run in the order overall, service, packaging, so only the first unrated bar's
        // message is shown.
        if (all_evaluation==0){
            showMessage("请选择您的综合评价");
            return;
        }
        if (kefu_evaluation==0){
            showMessage("请选择您的客服评价");
            return;
        }
        if (baozhuang_evaluation==0){
            showMessage("请选择您的包装评价");
            return;
        }
        // Any score below 3 makes text required. Scores 5, 5, 2 with blank or whitespace-only text
        // are rejected, while 3, 3, 3 pass with empty text.
        if ((all_evaluation<3||baozhuang_evaluation<3||kefu_evaluation<3)&& TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            showMessage("请填写您的评价内容");
            return;
        }

        // When offline, only a toast is shown and no request is built.
        if (NetstatueUtils.hasAvailableNet(this))
        {

            // Four entries fill the map. KfStars is put as an Integer and the other two scores as
            // Strings, and the content is trimmed like in the check above.
            HashMap<String , Object> map = new HashMap<>(4);
            map.put("KfStars",kefu_evaluation);
            map.put("ticketStars",String.valueOf(baozhuang_evaluation));
            map.put("totalStars",String.valueOf(all_evaluation));
            map.put("content",mEtContent.getText().toString().trim());

            // The request runs on the io scheduler and results arrive on the main thread. The
            // lifecycle binding disposes the subscription when the activity is destroyed, so the
            // callback does not reach a finished screen.
            ArmsUtils.obtainAppComponentFromContext(DaBaoEvaluateActivity.this).repositoryManager().obtainRetrofitService(ApiServier.class).ticketAddComment(mNo,map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(
                            new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this)
                            {


                                @Override
                                 protected void onSuccess(BaseHttpResponse o)
                                {
                                    // The event is posted before the dialog, so subscribers hear
                                    // about the comment even if the dialog is never tapped. Only
                                    // onSuccess is overridden, so errors take the base
                                    // subscriber's handling.
                                    EventBusManager.getInstance().post(new BaseEventBusBean(20000));
                                    showTipDialog("评价成功", 1, new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            // The screen closes only when the user taps the dialog
                                            // action.
                                            finish();
                                        }
                                    });

                                }
                            }
                    );
        }
        else
        {
            HbuyMdToast.makeText(getString(R.string.net_hint));
        }
    }
}

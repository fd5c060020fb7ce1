/*
 * Runs the customer-service rating screen. initView(Bundle) binds the views, reads the "uid" extra
 * and wires the star bar. initData(Bundle) then asks "user/get_reply_info" for this uid. Status
 * "0" stores the tag sets for each star level so the user can rate. Status "1" shows an earlier
 * rating read-only. Star changes swap the offered tags and clear the selection, tag taps toggle
 * ids in typeList, and the submit button sends stars, text and joined tag ids through the Retrofit
 * service, finishing on success.
 */
package au.com.symevel.torvonex.chatui.common.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.common.bean.KFEvaluationBean;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.widget.FlowLayout;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.google.gson.Gson;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * describe：客户服务评价界面
 */
public class KFEvaluationActivity extends BaseActivity {

    /**
     * These fields are filled by KFEvaluationActivity_ViewBinding when ButterKnife.bind runs in
     * initView(Bundle), and they are null before that.
     */
    @BindView(R.id.starBar_kf)
    StarBar starBarKf;
    @BindView(R.id.label_kf)
    NOScrollView labelKf;
    @BindView(R.id.et_content_kf)
    EditText etContentKf;
    @BindView(R.id.bt_ok_kf)
    Button btOkKf;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Raw id from the "uid" intent extra. initData sends it with a "-" added if none is present,
     * and commit sends only the text after the first "-".
     */
    private String uid;
    /**
     * Ids of the tags the user has picked. Star changes clear it, tag taps toggle entries, and
     * commit joins it into tagIds.
     */
    private final ArrayList<Integer> typeList = new ArrayList<>();
    /**
     * Tags offered for the current star level, copied from allTag on each star change and drawn by
     * initLabel.
     */
    private List<KFEvaluationBean.DataBean.AllTagBean.StarsBean> stars = new ArrayList<>();
    private Activity mContext;
    /**
     * Tag sets for every star level. It is set only when the reply status is "0", so star changes
     * before that only update the status text and visibility.
     */
    private KFEvaluationBean.DataBean.AllTagBean allTag;

    /**
     * Makes the bar whole-star and touchable, and reacts to each change by revealing the tag area
     * and the submit button.
     */
    private void initView() {
        starBarKf.setIntegerMark(true);//设置为整数星级
        starBarKf.setCanTouch(true);//可点击
        starBarKf.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {

                labelKf.setVisibility(View.VISIBLE);
                btOkKf.setVisibility(View.VISIBLE);
                float starMark = starBarKf.getStarMark();
                // A mark under one is pushed back to one star, so a zero rating cannot be chosen
                // by touch.
                if (starMark < 1) {
                    starBarKf.setStarMark(1);
                }
                // Each level from 1 to 5 sets its own status text and, once allTag is loaded,
                // loads that level's tags; for example, picking 3 stars loads getStars_3() into
                // stars and empties typeList.
                if (starMark == 1) {
                    tvStatus.setText("\"非常差\"");
                    if (allTag != null) {
                        stars = allTag.getStars_1();
                        initLabel(true);
                        typeList.clear();
                    }
                } else if (starMark == 2) {
                    tvStatus.setText("\"很差\"");
                    if (allTag != null) {
                        stars = allTag.getStars_2();
                        initLabel(true);
                        typeList.clear();
                    }
                } else if (starMark == 3) {
                    tvStatus.setText("\"一般\"");
                    if (allTag != null) {
                        stars = allTag.getStars_3();
                        initLabel(true);
                        typeList.clear();
                    }
                } else if (starMark == 4) {
                    tvStatus.setText("\"满意\"");
                    if (allTag != null) {
                        stars = allTag.getStars_4();
                        initLabel(true);
                        typeList.clear();
                    }
                } else if (starMark == 5) {
                    tvStatus.setText("\"非常满意\"");
                    if (allTag != null) {
                        stars = allTag.getStars_5();
                        initLabel(true);
                        typeList.clear();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the tag area with one TextView per entry in stars. An entry gets the selected
     * background if its id is in typeList and the unselected one otherwise. With canClick false no
     * listeners are attached, so the tags are display-only.
     */
    private void initLabel(boolean canClick) {
        //初始化实现了自动换行效果的控件
        FlowLayout flowLayout = new FlowLayout(mContext);
        //设置水平间距
        flowLayout.setHorizontalSpacing(CommonUtil.dp2px(mContext, 15f));
        //设置纵向间距
        flowLayout.setVerticalSpacing(CommonUtil.dp2px(mContext, 8f));

        // Clearing labelKf first means each redraw replaces the single FlowLayout instead of
        // stacking a new one under the old.
        labelKf.removeAllViews();
        labelKf.addView(flowLayout);


        for (int i = 0; i < stars.size(); i++) {
            //每循环一次构建TextView
            TextView textView = new TextView(mContext);
            textView.setText(stars.get(i).getContent());
            textView.setTextSize(mContext.getResources().getDimension(R.dimen.dp_5));
            textView.setTextColor(mContext.getResources().getColor(R.color.black_new));
            textView.setGravity(Gravity.CENTER);
            int id = stars.get(i).getId();
            int typeRemove = 0;
            // typeRemove counts how often this id occurs in typeList; zero means the tag is not
            // selected.
            for (int j = 0; j < typeList.size(); j++) {
                if (id == typeList.get(j)) {
                    typeRemove++;
                    textView.setBackgroundResource(R.drawable.evaluation_select_shape);
                }
            }
            if (typeRemove == 0) {
                textView.setBackgroundResource(R.drawable.evaluation_unselect_shape);
            }
            //点击切换标签的选中状态
            if (canClick) {
                final int index = i;
                // A tap toggles this tag's id. Matching entries are removed by index while a copy
                // is scanned, and the id is added if none matched. For example, typeList [4, 7]
                // becomes [4] after tapping id 7, and [4, 9] after tapping id 9.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (typeList.size() > 0) {
                            //判断该元素是否已经存在
                            int typeRemove = 0;
                            ArrayList<Integer> tempList = new ArrayList<>();
                            tempList.addAll(typeList);
                            for (int j = 0; j < tempList.size(); j++) {
                                if (tempList.get(j) == stars.get(index).getId()) {
                                    typeRemove++;
                                    typeList.remove(j);
                                }
                            }
                            if (typeRemove == 0) {
                                typeList.add(stars.get(index).getId());
                            }
                        } else {
                            typeList.add(stars.get(index).getId());
                        }

                        // Any tap reveals the comment box and redraws every tag so the backgrounds
                        // match the new typeList.
                        etContentKf.setVisibility(View.VISIBLE);
                        initLabel(true);
                    }
                });
            }
            //设置TextView内边距
            int paddingPx = CommonUtil.dp2px(mContext, 5f);
            // Each tag gets 15dp of horizontal and 5dp of vertical padding.
            int paddingPx2 = CommonUtil.dp2px(mContext, 15f);
            textView.setPadding(paddingPx2, paddingPx, paddingPx2, paddingPx);
            //flowLayout添加元素
            flowLayout.addView(textView);
        }
    }


    /**
     * Shows the loading dialog and makes sure the sent com_uid holds a "-". For example, "123" is
     * sent as "-123", while "-123" is sent unchanged.
     */
    private void initData() {
        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.showDialog(true);
        HashMap<String, String> map = new HashMap<>();
        String uid;
        if (this.uid.contains("-")) {
            uid = this.uid;
        } else {
            uid = "-" + this.uid;
        }

        map.put("com_uid", uid);
        // Parses a non-empty reply with Gson. An empty body or a null parse changes nothing on
        // screen.
        requestManager.requestAsyn("user/get_reply_info", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    KFEvaluationBean kfEvaluationBean = new Gson().fromJson(result, KFEvaluationBean.class);
                    if (kfEvaluationBean != null) {
                        String status = kfEvaluationBean.getData().getStatus();
                        // Status "0" stores the per-star tag sets and draws the still-empty
                        // clickable tag area for the user to fill by picking stars.
                        if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                            allTag = kfEvaluationBean.getData().getAll_tag();
                            initLabel(true);

                        } else if (!TextUtils.isEmpty(status) && "1".equals(status)) {
                            // Status "1" draws the submitted tags through initTag, which replaces
                            // whatever initLabel(false) placed in labelKf.
                            initLabel(false);
                            List<KFEvaluationBean.DataBean.TagBean> tag = kfEvaluationBean.getData().getTag();
                            initTag(tag);
                            String content = kfEvaluationBean.getData().getContent();
                            if (!TextUtils.isEmpty(content)) {
                                etContentKf.setVisibility(View.VISIBLE);
                                etContentKf.setText(content);
                                // Removing focus and disabling the box turns the earlier comment
                                // into read-only text.
                                etContentKf.setFocusable(false);
                                etContentKf.setFocusableInTouchMode(false);
                                etContentKf.setEnabled(false);
                            } else {
                                etContentKf.setVisibility(View.GONE);
                            }
                            // Shows the stored star count, locks the bar, and turns the button
                            // into grey, non-clickable text, so commit cannot run again for an
                            // existing rating.
                            int countStart = kfEvaluationBean.getData().getCount_start();
                            starBarKf.setStarMark(countStart);
                            starBarKf.setCanTouch(false);
                            btOkKf.setText(new StringBuilder().append("华人Hbuy感谢您的评价,祝您生活愉快").toString());
                            btOkKf.setTextColor(Color.parseColor("#9c9c9c"));
                            btOkKf.setBackgroundColor(getResources().getColor(R.color.transparent));
                            btOkKf.setClickable(false);
                        }

                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Failure only shows a toast; nothing is retried.
                HbuyMdToast.makeText(new StringBuilder().append("请求失败，请重试").toString());

            }
        });
    }

    /**
     * Same layout as initLabel but built from the server's stored tags, all drawn with the
     * selected background and with no click handling.
     */
    private void initTag(List<KFEvaluationBean.DataBean.TagBean> tag) {
        //初始化实现了自动换行效果的控件
        FlowLayout flowLayout = new FlowLayout(mContext);
        //设置水平间距
        flowLayout.setHorizontalSpacing(CommonUtil.dp2px(mContext, 15f));
        //设置纵向间距
        flowLayout.setVerticalSpacing(CommonUtil.dp2px(mContext, 8f));

        labelKf.removeAllViews();
        labelKf.addView(flowLayout);


        for (int i = 0; i < tag.size(); i++) {
            //每循环一次构建TextView
            TextView textView = new TextView(mContext);
            textView.setText(tag.get(i).getContent());
            textView.setTextSize(mContext.getResources().getDimension(R.dimen.dp_5));
            textView.setTextColor(mContext.getResources().getColor(R.color.black_new));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.evaluation_select_shape);
            int paddingPx = CommonUtil.dp2px(mContext, 5f);
            int paddingPx2 = CommonUtil.dp2px(mContext, 15f);
            textView.setPadding(paddingPx2, paddingPx, paddingPx2, paddingPx);
            //flowLayout添加元素
            flowLayout.addView(textView);
        }
    }

    /**
     * The binding class attaches a debounced click listener that lands here, and the submit button
     * starts commit().
     */
    @OnClick({R.id.bt_ok_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok_kf:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the trimmed comment and the selected tag ids, then posts them together with the
     * star count.
     */
    private void commit() {
        String str_content = etContentKf.getText().toString().trim();
        //拼接选中的标签id
        StringBuilder sBuilder = new StringBuilder();
        // Joining, for example, typeList [4, 9] gives "4,9,", and the trailing comma is trimmed to
        // "4,9".
        if (typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                sBuilder.append(typeList.get(i));
                sBuilder.append(",");
            }
        }
        // With nothing selected the builder stays empty, and split(",") on "" yields a one-element
        // array holding an empty string.
        if (sBuilder.length() > 1) {
            sBuilder = new StringBuilder(sBuilder.substring(0, sBuilder.length() - 1));
        }
        //添加评论
        RequestManager.getInstance(this).showDialog(true);
        HashMap<String, Object> hashMap = new HashMap<>();

        // BigDecimal(float).intValue() truncates toward zero, so a whole-star mark such as 4.0
        // becomes 4.
        hashMap.put("countStart", new BigDecimal(starBarKf.getStarMark()).intValue());
        hashMap.put("content", str_content);
        hashMap.put("tagIds", sBuilder.toString().split(","));

        // The path id is the text after the first "-": "-123" gives "123", and a uid without "-"
        // gives indexOf -1, so the whole uid is used.
        Observable<BaseHttpResponse> observable = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .addReply(uid.substring(uid.indexOf("-") + 1), hashMap);

        // The request runs on the io scheduler and results come back on the main thread. The
        // stream is bound to the activity lifecycle, and errors are left to
        // BaseHttpErrorHandleSubscriber. Success shows the thank-you message and closes the
        // screen.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse result) {
                        showMessage("华人Hbuy感谢您的评价,祝您生活愉快");
                        finish();
                    }
                });
    }

    /**
     * Binding must come first because every view field is null until ButterKnife.bind runs. uid
     * must be read before initData, which calls contains on it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        uid = getIntent().getStringExtra("uid");
        initView();

    }

    /**
     * Starts the network load that decides between the rating and read-only modes.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_kfevaluation;
    }

    @Override
    public String getTopBarTitle() {
        return "评价";
    }

}

/*
 * Runs the help-to-buy screen: it lists the signed-in user's orders page by page from the server,
 * turns search-box or clipboard text into a link for the in-app browser activity, and routes
 * buttons to other screens and dialogs. onActivityCreated binds the views, sets the listeners and
 * creates the shared order list and adapter. Each onResume resets to page 1, re-reads the login
 * state, fetches orders and checks the clipboard. Pull-to-refresh and load-more change pageIndex
 * and fetch again. The parser then clears or extends orderList in place and notifies the adapter.
 * pageIndex, pageCount, orderList and isLogin are shared by all these paths.
 */
package au.com.symevel.torvonex.helpbuyorpayment.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.GuideActivity;
import au.com.symevel.torvonex.abouthbuy.TaoBaoActivity;
import au.com.symevel.torvonex.adapter.OrderBuyAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.util.Validator;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.HbcClipboardHelper;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.DividerGridItemDecoration;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeDialogTao;
import au.com.symevel.torvonex.helpbuyorpayment.activity.AllOrderActivity;
import au.com.symevel.torvonex.helpbuyorpayment.activity.ApplyPayActivity;
import au.com.symevel.torvonex.helpbuyorpayment.activity.DaigouCartActivity;
import au.com.symevel.torvonex.helpbuyorpayment.activity.WaitPayListActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionMenu;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh callbacks so that pulling down returns to page 1 and pulling up asks for
 * the next page; the bound view fields stay null until initView runs.
 */
public class BuyFragment extends BaseViewFragment implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.TopBarLayout)
    View TopBarLayout;

    @BindView(R.id.tv_daigou)
    TextView tvDaigou;
    @BindView(R.id.tv_daifu)
    TextView tvDaifu;
    @BindView(R.id.expandListView)
    RecyclerView expandListView;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.iv_message)
    TextView mIvMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_chat)
    RelativeLayout mRlChat;
    @BindView(R.id.img_clear_text)
    ImageView img_clear_text;

    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.service_tv)
    ImageView serviceTv;
    @BindView(com.jess.arms.R.id.fab)
    FloatingActionMenu menuGreen;
    @BindView(R.id.tv_order)
    TextView tv_order;

    /**
     * One-based page that was last requested or reported: onResume and onRefresh reset it,
     * onLoadmore increments it, a successful response overwrites it with current_page and a failed
     * load-more steps it back.
     */
    private  int pageIndex = 1;
    /**
     * Last page reported by the server; it starts at 1, so load-more fetches nothing until a
     * response has arrived.
     */
    private  int pageCount =1;
    /**
     * The adapter holds this same instance, so the list is changed in place and not replaced.
     */
    private List<Order> orderList;

    private RequestManager requestManager;
    private OrderBuyAdapter orderBuyAdapter;
    /**
     * Set in onResume from whether a login token exists; it gates the order requests, the order
     * and chat buttons and the search-text handler.
     */
    private boolean isLogin;
    /**
     * Value extracted from the clipboard text; the dialog's click handler opens this, not the text
     * the dialog passes back.
     */
    private String  pendingUrl;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData() {

    }


    /**
     * Views must be bound and their listeners set before the adapter is created; the display
     * density is read here only to be passed to the adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        createCustomAnimation();
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        requestManager=RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        // Created here and shared with the adapter; requestDataFromServer fills it.
        orderList = new ArrayList<>();
        orderBuyAdapter = new OrderBuyAdapter(getBaseViewActivity(), orderList, metric.density);
        expandListView.setAdapter(orderBuyAdapter);


        //实时监听输入框文字
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every text change goes through debug, which shows or hides the clear icon.
                debug(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //给输入框添加监听事件
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(getBaseViewActivity(), TaoBaoActivity.class);
                    // Trimming makes input of only spaces count as empty.
                    String url = String.valueOf(searchView.getText()).trim();
                    //隐藏软件键盘
                    ((InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    debug(searchView.getText().toString());
                    // The extracted-code check comes before the plain URL check, so text that is a
                    // URL and also yields a code opens the code. Empty text and text that is
                    // neither shows a hint toast, and only a non-empty result starts the browser
                    // activity.
                    if (TextUtils.isEmpty(url)) {
                        SumeToastUtils.showToastinfo(getBaseViewActivity(), getString(R.string.hint_search_url));
                        url = "";
                    } else if (!Validator.isUrl(url) && TextUtils.isEmpty(StringUtils.TaoKouLing(url))) {
                        SumeToastUtils.showToastinfo(getBaseViewActivity(), getString(R.string.hint_search_url_earr));
                        url = "";
                    } else if (!TextUtils.isEmpty(StringUtils.TaoKouLing(url))) {
                        url = StringUtils.TaoKouLing(url);
                    } else if (!Validator.isUrl(url)) {
                        url = "";
                    }
                    if (!TextUtils.isEmpty(url)) {
                        intent.putExtra("key1", url);
                        // Type 0 means no known host marker matched; the substring tests run in
                        // order, so a link containing both the first and the third marker gets 1.
                        int type = 0;
                        if (url.contains("taobao"))
                            type = 1;
                        else if (url.contains("tmall"))
                            type = 2;
                        else if (url.contains("jd"))
                            type = 3;
                        intent.putExtra("key2", type);
                        startActivity(intent);
                    }
                    // The search action is consumed even when nothing was opened; other editor
                    // actions return false so the default handling still runs.
                    return true;
                }
                return false;
            }
        });
        // Emptying the field fires the text watcher again, which runs debug with empty text.
        img_clear_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    searchView.setText("");
                }
        });
        // Plays the shake animation on the chat layout once at creation; startAnim replays it
        // later.
        AnimationUtil.tada(mRlChat).start();

    }

    /**
     * Does nothing when logged out. Empty text hides the clear icon, and any other text shows it.
     * Text exactly equal to the fixed string is emptied, which re-enters this method through the
     * watcher.
     */
    private void debug(CharSequence charSequence) {
        if (!isLogin) return;
        if (TextUtils.isEmpty(charSequence)) {
            img_clear_text.setVisibility(View.GONE);
        } else {
            if (":admintest".equals(searchView.getText().toString()))
                    searchView.setText("");

            img_clear_text.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts again at page 1 so a return to the fragment reloads from the top. The login state
     * must be refreshed before the request, because requestDataFromServer returns early when
     * logged out.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex=1;
        isLogin=!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
        requestDataFromServer();
        getClipboardText();
        AppUtils.initNewMessage(mIvMessage);
    }

    /**
     * Shows the dialog at most once for each distinct clipboard text. The stored value is read,
     * the new text is stored, and the method returns if the two match. Copying the same text and
     * resuming twice gives one dialog. Text with no extractable code is still stored, but no
     * dialog appears.
     */
    private void getClipboardText() {
        HbcClipboardHelper hbcClipboardHelper = new HbcClipboardHelper(getActivity());
        String url = hbcClipboardHelper.getClipText();
        if (TextUtils.isEmpty(url)) return;
        String takouling = SharedUtils.getString(getActivity(), "taokouling", "");
        SharedUtils.putString(getActivity(), "taokouling", url);
        if (takouling.equals(url) ) return;
        if(TextUtils.isEmpty(StringUtils.TaoKouLing(url))) return;
        pendingUrl = StringUtils.TaoKouLing(url);
        // The dialog shows the raw clipboard text, while pendingUrl keeps the extracted value.
        final SumeDialogTao dialogEditText=new SumeDialogTao(getActivity(),url);
        dialogEditText.setOnCenterItemClickListener(new SumeDialogTao.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(SumeDialogTao dialog, String url) {
                // A non-empty value opens the browser with pendingUrl and no type extra; in every
                // case the dialog is cancelled.
                if (!TextUtils.isEmpty(url)){
                    Intent intent = new Intent(getBaseViewActivity(), TaoBaoActivity.class);
                    intent.putExtra("key1",pendingUrl);
                    startActivity(intent);
                    dialogEditText.cancel();
                }else {
                    dialogEditText.cancel();
                }
            }
        });
        dialogEditText.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK redraws the list, without a new fetch; reloading
        // happens in onResume.
        if (resultCode == Activity.RESULT_OK) {//返回确定

            switch (requestCode) {
                case 1:
                    orderBuyAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @Override
    public void initView() {
        // This must run first, because every bound view field below is null until then.
        ButterKnife.bind(this, getRootView());
        // The top bar is optional in the layout, and the immersion bar pads it only when it
        // exists.
        if (TopBarLayout != null) {
            ImmersionBar.with(this).titleBar(TopBarLayout).init();
        }
        // Each label shows a title line with a half-size brief under it; see setBriefText.
        tvDaigou.setText(setBriefText(getString(R.string.Help_to_Buy_FAQ), getString(R.string.buy_notice_brief)));
        tvDaifu.setText(setBriefText(getString(R.string.Help_to_pay_FAQ), getString(R.string.waitpay_notice_brief)));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadmore(true);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        // This later call overrides the earlier true, so automatic load-more stays off and loading
        // needs a pull.
        refreshLayout.setEnableAutoLoadmore(false);
        expandListView.setLayoutManager(new LinearLayoutManager(getBaseViewActivity()));
        expandListView.setItemAnimator(new DefaultItemAnimator());
        expandListView.addItemDecoration(new DividerGridItemDecoration(getBaseViewActivity(), 0));

        // The order label and the all-orders label open the same screen; while logged out a tap
        // opens login instead.
        tv_order.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isLogin) {
                    LoginDialog.toLogin();
                    return;
                }
                Intent intent=new Intent(getBaseViewActivity(),AllOrderActivity.class);
                startActivity(intent);
            }
        });

        tvAllOrder.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isLogin) {
                    LoginDialog.toLogin();
                    return;
                }
                Intent intent=new Intent(getBaseViewActivity(),AllOrderActivity.class);
                startActivity(intent);
            }
        });
        // The chat button also requires login before it opens the buy chat.
        serviceTv.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isLogin) {
                    LoginDialog.toLogin();
                    return;
                }
                AppUtils.goChatByBuy(getBaseViewActivity());
            }
        });
        AppUtils.initNewMessage(mIvMessage);
    }


    /**
     * Joins the title and brief with a newline and shrinks only the brief range to half size. For
     * title "FAQ" and brief "Read" the length is 8 and the span covers 4 to 8.
     */
    private SpannableStringBuilder setBriefText(String title, String brief) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title).append("\n").append(brief);
        builder.setSpan(new RelativeSizeSpan(0.5f), builder.length() - brief.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * One handler serves every listed view, chosen by id; the shared intent is used only by the
     * cases that call setClass.
     */
    @OnClick({R.id.btn_daigou, R.id.btn_daifu, R.id.daigou_layout, R.id.daifu_layout,
            R.id.tv_taobao, R.id.tv_jingdong, R.id.tv_tianmao, R.id.daifu_img, R.id.copy_account_img,R.id.apply_daifu_img})
    public void onViewClicked(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_daigou:
                intent.setClass(getBaseViewActivity(), DaigouCartActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_daifu:
                startActivity(new Intent(getActivity(), WaitPayListActivity.class));
                break;
            // The three store buttons open the browser activity at a fixed home page with type 1,
            // 2 or 3, the same codes the search box derives.
            case R.id.tv_taobao:
                intent.setClass(getBaseViewActivity(), TaoBaoActivity.class);
                intent.putExtra("key1", "http://m.taobao.com/");
                intent.putExtra("key2", 1);
                startActivity(intent);
                break;
            case R.id.tv_tianmao:
                intent.setClass(getBaseViewActivity(), TaoBaoActivity.class);
                intent.putExtra("key1", "http://jx.tmall.com/");
                intent.putExtra("key2", 2);
                startActivity(intent);
                break;
            case R.id.tv_jingdong:
                intent.setClass(getBaseViewActivity(), TaoBaoActivity.class);
                intent.putExtra("key1", "http://m.jd.com/");
                intent.putExtra("key2", 3);
                startActivity(intent);
                break;
            // Both guide layouts open the same guide screen with type "2".
            case R.id.daigou_layout:
            case R.id.daifu_layout:
                intent.setClass(getBaseViewActivity(), GuideActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            // Here daifu_img shows the friends-pay hint, copy_account_img opens the apply-pay
            // screen and apply_daifu_img copies the account.
            case R.id.daifu_img:
                showHintApplyFriendsToBuy();
                break;
            case R.id.copy_account_img:
                intent.setClass(getBaseViewActivity(), ApplyPayActivity.class);
                startActivity(intent);
                break;

            // This is the last case, so it needs no break.
            case R.id.apply_daifu_img: {
                showHintCopyAliPayAccount();
            }
        }
    }

    /**
     * Copies a fixed account string to the clipboard before showing the confirmation; the dialog's
     * single listener cancels it whatever event it gets.
     */
    private void showHintCopyAliPayAccount() {
        StringUtils.copyText("payments@shop.example", getActivity());
        final HbuyDialogConfirm dialog = new HbuyDialogConfirm(getActivity(),getString(R.string.hint_copy_success), getString(R.string.hint_copy_account_success));
        dialog.SetOnCLickListen(new HbuyDialogConfirm.OnclickItemListen() {
            @Override
            public void OnitemClick(String event) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Information dialog that closes on any item click.
     */
    private void showHintApplyFriendsToBuy(){
        final HbuyDialogConfirm dialog = new HbuyDialogConfirm(getActivity(),getString(R.string.title_apply_friend_pay), getString(R.string.dialog_message_friends_to_buy));
        dialog.SetOnCLickListen(new HbuyDialogConfirm.OnclickItemListen() {
            @Override
            public void OnitemClick(String event) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Fetches page pageIndex of the order list with fixed type and status filters. It returns
     * silently when logged out and shows a toast when no network is available. A response holds a
     * data object with last_page, current_page and a nested data array of orders.
     */
    private void requestDataFromServer() {
       if(!isLogin) return;
        if (NetstatueUtils.hasAvailableNet(getBaseViewActivity())) {
            requestManager.showDialog(false);
            requestManager.requestAsyn("helpbuy/getmyidents?type=0&status=7&p=" + pageIndex, 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        JSONArray array;
                        try {
                            JSONObject object = new JSONObject(result).optJSONObject("data");
                            // If the data object is missing, the list and the page counters stay
                            // as they were.
                            if (object == null) return;
                            pageCount = object.optInt("last_page");
                            pageIndex = object.optInt("current_page");
                            int size=orderList.size();
                            // The server's current_page decides the mode: page 1 replaces the list
                            // and later pages append to it.
                            if (pageIndex==1) orderList.clear();
                            array=object.optJSONArray("data");
                            // The list may have just been cleared, so the adapter is still
                            // notified and can show it empty.
                            if (array == null) {
                                orderBuyAdapter.notifyDataSetChanged();
                                return;
                            }
                            for (int i = 0,length=array.length(); i < length; i++) {
                                object=array.optJSONObject(i);

                                Order order = new Order();
                                order.setNo(object.optString("no"));
                                order.setTime(object.optString("time"));
                                order.setStatus(object.optString("status"));
                                order.setOrder_no(object.optString("order_id"));
                                JSONArray jsonArray =object.optJSONArray("goods");

                                int count=getJSONArrayLength(jsonArray);

                                // Server type 1 becomes 0 with more than one goods item and stays
                                // 1 otherwise; type 2 becomes 3 with several items and stays 2;
                                // other values pass through unchanged. Type 2 with 3 items gives
                                // 3.
                                int firstType = object.optInt("type");

                                if (firstType == 1) {
                                    firstType = (count > 1) ? 0 : 1;
                                } else if (firstType == 2) {
                                    firstType = (count > 1) ? 3 : 2;
                                }
                                order.setType(firstType);

                                // The total adds money times num plus freight for each item, with
                                // missing freight counted as 0. Money 12.5, num 2 and freight 5
                                // give 30, and then money 3, num 1 and no freight give 33, which
                                // getTwoDecimal formats.
                                double total_pay = 0;
                                for (int j = 0; j < count; j++) {
                                    JSONObject object1=jsonArray.optJSONObject(j);
                                    ProductInfo productInfo = new ProductInfo();
                                    productInfo.setId(object1.optString("id"));
                                    productInfo.setTitle(object1.optString("title"));
                                    total_pay += object1.optDouble("money") * object1.optInt("num");
                                    total_pay+=object1.optDouble("freight", 0);
                                    productInfo.setPrice(object1.optString("money"));
                                    productInfo.setImage(object1.optString("img"));
                                    productInfo.setCount(object1.optInt("num"));
                                    productInfo.setFreight(object1.optString("freight"));
                                    productInfo.setProp(object1.optString("prop"));
                                    productInfo.setRemark(object1.optString("note"));
                                    order.setProductInfoList(productInfo);
                                }
                                order.setTotal_pay(StringUtils.getTwoDecimal(total_pay));
                                orderList.add(order);

                            }
                            orderList=orderList;
                            // One notify after all orders are parsed redraws the whole list.
                            orderBuyAdapter.notifyDataSetChanged();

                            }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A failed load-more steps back, so the next pull retries the same page; page 1
                // stays at 1.
                @Override
                public void onReqFailed(String errorMsg) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getBaseViewActivity().getString(R.string.no_net_hint));
        }
    }
    /**
     * Null and empty arrays both give 0, so the goods loop is skipped and the order total is 0.
     */
    private int getJSONArrayLength(JSONArray jsonArray){
        if (jsonArray==null) return 0;
        if (jsonArray.length()==0) return 0;
        return jsonArray.length();

    }

    /**
     * Fetches only while pages remain: pageIndex 2 with pageCount 3 fetches page 3, and at page 3
     * nothing is fetched. The indicator closes after a fixed 2000 ms either way, not when the
     * response arrives.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if(pageIndex  < pageCount){
            pageIndex++;
            requestDataFromServer();
        }
        refreshLayout.finishLoadmore(2000);
    }

    /**
     * Going back to page 1 makes a successful response clear the list; the indicator closes after
     * a fixed delay.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex=1;
        requestDataFromServer();
        refreshlayout.finishRefresh(2000);
    }

    /**
     * Builds the floating menu's icon toggle. A first pair of animators runs for 50 ms, then the
     * icon scales in from 0.2 to 1 over 150 ms with overshoot. The icon image is swapped when the
     * scale-in starts, chosen by whether the menu is open.
     */
    private void createCustomAnimation() {
        AnimatorSet set = new AnimatorSet();

        // Both ends are 1.0, so this pair only holds the scale for 50 ms before the scale-in
        // begins.
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(menuGreen.getMenuIconView(), "scaleX", 1.0f, 1.0f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(menuGreen.getMenuIconView(), "scaleY", 1.0f, 1.0f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(menuGreen.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(menuGreen.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                menuGreen.getMenuIconView().setImageResource(menuGreen.isOpened()
                        ? R.mipmap.shopping_cart : R.mipmap.shopping_cart_expand);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // The scale-in pair starts once the first X animator ends; the overshoot interpolator is
        // set on the whole set.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        menuGreen.setIconToggleAnimatorSet(set);
    }

    /**
     * The view is null-checked because this can be called before initView has bound it.
     */
    public void startAnim() {
        if (mRlChat != null) {
            AnimationUtil.tada(mRlChat).start();
        }
    }
}

// Pending: compiles once RequestManager/LoginDialog (start) are in the build; goes to src/main/java/au/com/symevel/torvonex/transportservices/activity/transshipment/.
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.WaitPayBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.WaitOrderViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jess.arms.base.BaseViewActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Orders waiting for payment (order/getbatchorder status=7), paged like HistoryOrderActivity. A row's pay icon opens
 * PayPlatformActivity with request code 1; a RESULT_OK from it reloads the list.
 */
public class WaitPaymentActivity extends BaseViewActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.title_tab)
    RelativeLayout titleTab;
    @BindView(R.id.System_Message_list)
    SwipeMenuRecyclerView systemMessageList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_orser_empty)
    ImageView userOrserEmpty;
    @BindView(R.id.load_refresh)
    ImageView loadRefresh;
    @BindView(R.id.iv_message)
    TextView mIvMessage;
    @BindView(R.id.rl_chat)
    RelativeLayout mRlChat;

    /**
     * Request helper used for every page load.
     */
    private RequestManager instance;
    private RecyclerArrayAdapter<WaitPayBody.DataBeanX.DataBean> adapter;
    /**
     * Page count from the last answer's last_page. It is 0 until the first answer, so a load-more
     * before then stops at once.
     */
    private int allPager = 0;
    /**
     * Page last asked for. Refresh and a paid order reset it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int currentPage = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wait_payment;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        tvTitle.setText("待付款订单");
        ivBack.setOnClickListener(v -> finish());
        mRlChat.setOnClickListener(v -> AppUtils.goChat(this));
        // The retry icon shows only after a failed load. Tapping it starts a refresh through
        // autoRefresh, which runs onRefresh.
        loadRefresh.setOnClickListener(v -> refreshLayout.autoRefresh());
        systemMessageList.setLayoutManager(new LinearLayoutManager(this));
        systemMessageList.setAdapter(adapter = new RecyclerArrayAdapter<WaitPayBody.DataBeanX.DataBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new WaitOrderViewHolder(parent, WaitPaymentActivity.this);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads the first page; currentPage already starts at 1.
        initData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.initNewMessage(mIvMessage);
    }

    private void initData(int page) {
        instance.requestAsyn("order/getbatchorder?status=7&p=" + page, 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                loadRefresh.setVisibility(View.GONE);
                // An empty body changes nothing beyond hiding the retry icon.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                WaitPayBody bean = new Gson().fromJson(result, WaitPayBody.class);
                if (1 == bean.getStatus()) {
                    // Parsed with Integer.parseInt, so last_page must be a number string.
                    allPager = Integer.parseInt(bean.getData().getLast_page());
                    // Keyed on currentPage, so a page-1 answer replaces the list and later pages
                    // append to it.
                    if (currentPage == 1) {
                        adapter.clear();
                    }
                    adapter.addAll(bean.getData().getData());
                    // The empty image shows when the list still has no rows after adding, and also
                    // whenever the status is not 1.
                    userOrserEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    userOrserEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                loadRefresh.setVisibility(View.VISIBLE);
                // Steps back only for a failed load-more of the page that is still current, so the
                // next load-more asks for it again. With currentPage 3, a failure of page 3 makes
                // it 2, and the next load-more retries page 3.
                if (page > 1 && currentPage == page) {
                    currentPage--;
                }
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        initData(1);
        // The header closes after one second whether or not the answer has come.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the check: with allPager 2 and currentPage 2 it becomes 3, the toast shows
        // and no request is sent.
        currentPage++;
        if (currentPage > allPager) {
            HbuyMdToast.makeText(getString(R.string.empty_data_more));
            refreshLayout.finishLoadmore();
        } else {
            initData(currentPage);
            refreshLayout.finishLoadmore(1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the pay screen's. On success the list reloads from page 1, so it is rebuilt
        // from the server's answer.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            currentPage = 1;
            initData(1);
        }
    }
}

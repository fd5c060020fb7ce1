/*
 * Lists system messages in a swipeable RecyclerView inside a pull-to-refresh layout.
 * initView(Bundle) binds the views with ButterKnife, creates the request client and Gson, starts
 * the first fetch and then sets up the list. Each pull-down fetches again. A fetch sends type "1"
 * to "message/getmessage" and parses the JSON into SystemMessageBody. On status 1 it replaces the
 * adapter contents; any other result shows a toast. Load-more only stops the spinner and never
 * requests another page.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.InformMsgViewHolder;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.SystemMessageBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

public class SystemMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.System_Message_list)
    SwipeMenuRecyclerView SystemMessageList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_system_message)
    LinearLayout activitySystemMessage;
    private InformMsgAdapter adapter;
    private RequestManager instance;
    private Gson gson;
    /**
     * The rows from the last successful response, which the adapter was just filled with.
     */
    private List<SystemMessageBody.DataBean> mTakeMsgs;

    private void initData() {
        // Without a login token nothing is requested and the list stays as it was.
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            instance.requestAsyn("message/getmessage", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // An empty or null response body is ignored silently, with no toast.
                    if (!TextUtils.isEmpty(result)) {
                        SystemMessageBody systemMessageBody = gson.fromJson(result, SystemMessageBody.class);
                        // Status 1 means success. The adapter is cleared before adding, so a
                        // refresh replaces the rows instead of appending to them.
                        if (1 == systemMessageBody.getStatus()) {
                            mTakeMsgs = systemMessageBody.getData();
                            adapter.clear();
                            adapter.addAll(mTakeMsgs);
                        } else if ("Empty data".equals(systemMessageBody.getMsg())) {
                            HbuyMdToast.makeText(getString(R.string.empty_data));
                        } else {
                            HbuyMdToast.makeText(getString(R.string.hint_network_error));
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // The failure text from RequestManager is shown to the user as it is.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        }

    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        SystemMessageList.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not change its own size.
        SystemMessageList.setHasFixedSize(true);
        SystemMessageList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        adapter = new InformMsgAdapter(this);
        SystemMessageList.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh spinner closes after 2000 ms whether or not the request has returned.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only closes the load-more footer after 2000 ms; no further data is fetched.
        refreshLayout.finishLoadmore(2000);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first, because the @BindView fields used by initView() are null until
        // then.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        gson = new Gson();
        initData();
        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    public String getTopBarTitle() {
        return "系统消息";
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Adapter for the message list. Every row is an InformMsgViewHolder built with the activity
     * context; the view type argument is ignored, so all rows share one layout.
     */
    public class InformMsgAdapter extends RecyclerArrayAdapter<SystemMessageBody.DataBean> {
        private Context activity;

        public InformMsgAdapter(Context context) {
            super(context);
            this.activity = context;

        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int i) {
            return new InformMsgViewHolder(parent, activity);
        }
    }
}

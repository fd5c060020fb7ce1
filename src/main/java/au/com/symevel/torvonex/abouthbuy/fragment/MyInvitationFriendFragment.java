/*
 * Lists the user's invited friends in a pull-to-refresh RecyclerView, fetched from the
 * "invite/invite_record_list" endpoint. Lifecycle order matters: onCreate captures the activity,
 * onCreateView inflates and binds the views through ButterKnife, and onActivityCreated runs
 * initView before initData because the request callback uses the adapter and empty view that
 * initView sets up. Each successful response updates pageIndex and pageCount, clears the shared
 * list when current_page is 1, appends the parsed rows and toggles the empty view. Refresh and
 * load-more gestures both go back through initData.
 */
package au.com.symevel.torvonex.abouthbuy.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.MyInvitationFriendAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.MyInvitationFriendBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类的用途:  已添加好友 已邀请好友
 */

public class MyInvitationFriendFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Filled in by the generated binding class; these fields stay null until ButterKnife.bind runs
     * and are null again after unbind.
     */
    @BindView(R.id.rl_content_friend)
    RecyclerView rlContentFriend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty_root)
    RelativeLayout rlEmptyRoot;
    private Activity mActivity;
    private MyInvitationFriendAdapter adapter;
    /**
     * Backing list shared with the adapter; only the request callback in initData changes it.
     */
    private List<MyInvitationFriendBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Set from current_page in each successful response; onRefresh resets it to 1 and onLoadmore
     * raises it by one before requesting.
     */
    private int pageIndex;
    /**
     * Set from last_page; load-more requests stop once pageIndex reaches it.
     */
    private int pageCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_invitation_friend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        rlContentFriend.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MyInvitationFriendAdapter(list, mActivity);
        rlContentFriend.setAdapter(adapter);
    }

    private void initData() {
        // With no network only a toast is shown, and the list is left untouched.
        if (NetstatueUtils.hasAvailableNet(mActivity)) {
            // The request manager is built for whatever activity AppManager reports as current,
            // which may not be mActivity.
            RequestManager requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
            requestManager.showDialog(false);
            requestManager.requestAsyn("invite/invite_record_list", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // An empty body is ignored without any message.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Any status other than 1 is shown as a generic network error, and the
                            // list and empty view stay as they were.
                            if (1 == jsonObject.optInt("status")) {
                                JSONObject jsonArray = jsonObject.optJSONObject("data");
                                // Paging values are read from the raw JSON before Gson parses the
                                // same string into the bean.
                                pageCount = jsonArray.optInt("last_page");
                                pageIndex = jsonArray.optInt("current_page");
                                // Page 1 means a fresh load, so earlier rows are dropped; later
                                // pages are added after the rows already shown.
                                if (pageIndex == 1) {
                                    list.clear();
                                }
                                MyInvitationFriendBean bean = new Gson().fromJson(result, MyInvitationFriendBean.class);
                                List<MyInvitationFriendBean.DataBeanX.DataBean> listItem = bean.getData().getData();
                                list.addAll(listItem);
                                // The empty view appears only when the first page has no rows, for
                                // example current_page 1 with an empty data list; an empty later
                                // page keeps it hidden.
                                if (pageIndex==1 && list.size()==0){//刚开始请求0条数据
                                    rlEmptyRoot.setVisibility(View.VISIBLE);
                                }else {
                                    rlEmptyRoot.setVisibility(View.GONE);
                                }
                                // The adapter was given this same list object in initView, so a
                                // full redraw shows the new rows.
                                adapter.notifyDataSetChanged();
                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_network_error));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // Request failures show the message that RequestManager hands back.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    @Override
    public void onLoadmore(RefreshLayout linearLayout) {
        // Example: with last_page 3 and current_page 3 this is false, so no request is sent and
        // the footer is just closed.
        if (pageIndex < pageCount) {
            pageIndex++;
            initData();
        }
        // Closes the load-more footer after 2000 ms, whether or not a request was sent or has
        // answered.
        linearLayout.finishLoadmore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout linearLayout) {
        // Reset before the request, so the next load-more compares from page 1 even if the
        // response never arrives.
        pageIndex = 1;
        initData();
        // The refresh header closes after 2000 ms, whatever the request's outcome.
        linearLayout.finishRefresh(2000);
    }
}

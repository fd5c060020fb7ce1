/*
 * Shows the user's invitation reward records in a pull-to-refresh RecyclerView, loaded from the
 * "invite/invite_reward_list" endpoint. onCreate keeps the activity, onCreateView inflates the
 * layout and binds views with ButterKnife, and onActivityCreated calls initView before initData,
 * because the response handler needs the adapter and the empty view to exist already. Every
 * successful reply rewrites pageIndex and pageCount, empties the list when current_page is 1, adds
 * the newly parsed rows and shows or hides the empty view. Pull-down refresh and load-more both
 * call initData again.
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
import au.com.symevel.torvonex.adapter.MyInvitationRecordAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.MyInvitationRecordBean;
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
 * 类的用途:  邀请纪录
 */

public class MyInvitationRecordFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener {


    /**
     * Assigned by the generated binder; null before ButterKnife.bind and again after unbind.
     */
    @BindView(R.id.rl_content_friend)
    RecyclerView rlContentFriend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty_root)
    RelativeLayout rl_empty_root;
    private Activity mActivity;
    /**
     * Taken from current_page on each successful reply; onRefresh sets it to 1 and onLoadmore adds
     * one before asking again.
     */
    private int pageIndex;
    /**
     * Taken from last_page; onLoadmore makes no request once pageIndex has reached it.
     */
    private int pageCount;
    /**
     * Row list handed to the adapter; it is changed only inside the success callback.
     */
    private List<MyInvitationRecordBean.DataBeanX.DataBean> list = new ArrayList<>();
    private MyInvitationRecordAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager places the returned view into the
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_invitation_record, container, false);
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
        adapter = new MyInvitationRecordAdapter(list, mActivity);
        rlContentFriend.setAdapter(adapter);
    }

    private void initData() {
        // Without a connection a toast is the only effect and the rows stay as they are.
        if (NetstatueUtils.hasAvailableNet(mActivity)) {
            // Uses the activity AppManager reports as current, which may differ from mActivity.
            RequestManager requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
            requestManager.showDialog(false);
            requestManager.requestAsyn("invite/invite_reward_list", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // An empty response string is dropped silently.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A status other than 1 gives a generic network error toast and leaves
                            // the list and empty view unchanged.
                            if (1 == jsonObject.optInt("status")) {
                                JSONObject jsonArray = jsonObject.optJSONObject("data");
                                // Page numbers come from the raw JSON object, and Gson then parses
                                // the same string again for the rows.
                                pageCount = jsonArray.optInt("last_page");
                                pageIndex = jsonArray.optInt("current_page");
                                // A reply for page 1 replaces the rows; replies for later pages
                                // are appended.
                                if (pageIndex == 1) {
                                    list.clear();
                                }
                                MyInvitationRecordBean bean = new Gson().fromJson(result, MyInvitationRecordBean.class);
                                List<MyInvitationRecordBean.DataBeanX.DataBean> listItem = bean.getData().getData();
                                list.addAll(listItem);
                                // Example: current_page 1 with no rows shows the empty view; an
                                // empty page 2 keeps it hidden because earlier rows stay in the
                                // list.
                                if (pageIndex==1 && list.size()==0){//刚开始请求0条数据
                                    rl_empty_root.setVisibility(View.VISIBLE);
                                }else {
                                    rl_empty_root.setVisibility(View.GONE);
                                }
                                // The same list instance was passed to the adapter in initView, so
                                // a full redraw picks up the change.
                                adapter.notifyDataSetChanged();
                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_network_error));
                            }
                        } catch (JSONException e) {
                            // A JSON parse error is logged and nothing changes on screen.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // Failed requests show RequestManager's error message as a toast.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    @Override
    public void onLoadmore(RefreshLayout linearLayout) {
        // Example: pageCount 2 and pageIndex 1 lets one more request through; at pageIndex 2
        // nothing is requested.
        if (pageIndex < pageCount) {
            pageIndex++;
            initData();
        }
        // Ends the footer animation after 2000 ms, not when the data arrives.
        linearLayout.finishLoadmore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout linearLayout) {
        // Set before the request so paging starts again from 1 even if the reply is lost.
        pageIndex = 1;
        initData();
        // The refresh header is closed on a 2000 ms delay, independent of the request.
        linearLayout.finishRefresh(2000);
    }
}

/*
 * Shows a paged list of house entries with a search box, pull-to-refresh and load-more.
 * onCreateView binds the views, initView wires the list, adapter, refresh listeners and text
 * watcher, and then page 1 is requested. initData posts the page number and search text and
 * handles the JSON reply: a reply for page 1 replaces the list, and any later page is appended.
 * The data list, CurrentPager, AllPager and searchContont are shared by the text watcher, the
 * refresh and load-more callbacks and the response callback, and each of them reads or resets
 * these counters before or after a request.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HouseHomeListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.renthouse.adapter.HouseHomeAdapter;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Househomefragment extends Fragment implements OnRefreshListener,OnLoadmoreListener {

    @BindView(R.id.base_back_btn)
    ImageView baseBackBtn;
    @BindView(R.id.house_home_list)
    NoScrollRecyclerView houseHomeList;
    @BindView(R.id.house_home_scrollview)
    ScrollView houseHomeScrollview;
    @BindView(R.id.edit_text_defult)
    EditText edit_text_defult;
    @BindView(R.id.statue_view)
    View statue_view;
    @BindView(R.id.house_home_smart)
    SmartRefreshLayout houseHomeSmart;
    Unbinder unbinder;
    private HouseHomeAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<HouseHomeListBody.DataBeanX.DataBean> data = new ArrayList<>();
    private HouseHomeListBody listBody;
    /**
     * The query kept for load-more requests. Typing sets it, and pull-to-refresh resets it to
     * empty.
     */
    private String searchContont = "";
    /**
     * Last page number from the most recent successful reply. It stays 0 until then, so load-more
     * requests nothing before the first page has arrived.
     */
    private int AllPager = 0;
    /**
     * 1-based page number, overwritten by the server's current_page on each successful reply.
     */
    private int CurrentPager = 1;

    public Househomefragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationBarUtil.setStatueheight(getActivity(), statue_view, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first, because the response callback writes to the adapter that
        // initView creates.
        initView();
        // Only this first load shows the loading dialog; typing, refresh and load-more pass false.
        initData(CurrentPager, "", true);
        return view;
    }

    /**
     * 列表配置
     */
    private void initView() {
        // Vertical scrolling is turned off in the layout manager, leaving scrolling to the
        // enclosing ScrollView.
        LinearLayoutManager mLlm = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        houseHomeList.setLayoutManager(mLlm);

        adapter = new HouseHomeAdapter(getActivity(), data);
        houseHomeList.setAdapter(adapter);
        // The fragment itself implements both listeners, so onRefresh and onLoadmore below receive
        // the gestures.
        houseHomeSmart.setOnRefreshListener(this);
        houseHomeSmart.setOnLoadmoreListener(this);
        edit_text_defult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request for page 1 with the full current text, which later
                // load-mores keep. There is no delay between keystrokes.
                searchContont = s.toString();
                CurrentPager = 1;
                initData(CurrentPager, searchContont, false);
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData(int page, String searchval, boolean isShowloading) {
        // The request manager is obtained with whichever activity AppManager reports as current.
        RequestManager instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        HashMap<String, String> params = new HashMap<>();
        // The initial load and refresh send an empty search_value.
        params.put("search_value", searchval);
        instance.showDialog(isShowloading);
        // The page number travels in the URL query, and the search text travels in the params map.
        instance.requestAsyn("house/house_list?p=" + page, 1,
                params, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json(result);
                        // An empty or null body is ignored, and the list stays unchanged.
                        if (!TextUtils.isEmpty(result)){
                            listBody = new Gson().fromJson(result, HouseHomeListBody.class);
                            // Only status 1 is treated as success. For example, a reply for page 3
                            // of 5 appends its rows and leaves CurrentPager 3 and AllPager 5.
                            if (1==(listBody.getStatus())) {
                                // The field is checked, not the page argument, so typing and
                                // refresh, which set CurrentPager to 1 before requesting, cause
                                // the list to be replaced rather than appended to.
                                if (1 == CurrentPager) {
                                    data.clear();
                                }
                                List<HouseHomeListBody.DataBeanX.DataBean> data1 = listBody.getData().getData();
                                // Overwriting both counters from the reply lets onLoadmore stop at
                                // the server's last page. With current_page 2 and last_page 2, a
                                // further load-more sends no request.
                                CurrentPager = listBody.getData().getCurrent_page();
                                AllPager = listBody.getData().getLast_page();
                                data.addAll(data1);
                                adapter.notifyDataSetChanged();

                            }else {
                                // Any status other than 1 empties the list, whichever page was
                                // requested.
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // On failure the list is left as it was and only the message is shown. A
                        // failed later page steps CurrentPager back, so the next load-more asks again.
                        if (page > 1) CurrentPager = page - 1;
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the back button listener through the binding class.
        unbinder.unbind();
    }

    @OnClick(R.id.base_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_btn:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh goes back to page 1 and drops the stored query, so the following load-mores
        // fetch unfiltered pages.
        CurrentPager = 1;
        searchContont = "";
        initData(CurrentPager, "", false);
        // The refresh indicator is closed after a fixed 2000 ms delay, however long the request
        // takes.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // A request is sent only while pages remain. With CurrentPager 2 and AllPager 3, page 3 is
        // requested; at 3 of 3, only the indicator is closed.
        if (CurrentPager<AllPager){
            CurrentPager++;
            initData(CurrentPager, searchContont, false);
        }
        refreshLayout.finishLoadmore(2000);
    }
}

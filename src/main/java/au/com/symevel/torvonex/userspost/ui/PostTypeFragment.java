/*
 * Shows one tab's worth of the user's shares as a paged list with pull-to-refresh, load-more and
 * an empty-state panel. After onCreateView binds the views, onActivityCreated calls initView,
 * which reads the tab type, attaches the adapter over the shared data list and installs the
 * listeners, then resets paging and calls initData for page one. initData sends the request; its
 * success callback stores the server's paging values, replaces or extends data and refreshes the
 * adapter and empty panel. Refresh, load-more and a RESULT_OK return from details or edit all
 * reuse initData, differing only in the time and current_page they set first.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.NullStringEmptyTypeAdapterFactory;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.MyShareListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.userspost.adapter.PostManagerListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostTypeFragment extends Fragment {

    @BindView(R.id.post_type_list)
    RecyclerView postTypeList;

    @BindView(R.id.post_type_smart)
    SmartRefreshLayout postTypeSmart;
    @BindView(R.id.post_empty_image)
    ImageView postEmptyImage;
    @BindView(R.id.post_empty_text)
    TextView postEmptyText;
    @BindView(R.id.post_manage_empty)
    LinearLayout postManageEmpty;
    private String type;

    private PostManagerListAdapter adapter;
    Unbinder unbinder;

    //分页
    private String time = "0";
    /**
     * time, current_page and last_page are paging state shared by every request and callback:
     * requests send time and current_page, and each successful response overwrites all three.
     */
    private int current_page = 1;
    private int last_page = 0;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<MyShareListBody.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.posttypefragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        time = "0";
        current_page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("time", time);
        params.put("p", String.valueOf(current_page));
        // Captured so the failure callback can tell whether current_page still holds the page this
        // request asked for.
        final int requestedPage = current_page;
        // Tab numbers map to different server type values: tab 1 sends 1, tab 2 sends 0, tab 3
        // sends 2, tab 4 sends -1, and any other tab falls back to 0.
        if ("1".equals(type)) {
            params.put("type", "1");
        } else if ("2".equals(type)) {
            params.put("type", "0");
        } else if ("3".equals(type)) {
            params.put("type", "2");
        } else if ("4".equals(type)) {
            params.put("type", "-1");
        } else {
            params.put("type", "0");
        }
        RequestManager mRequestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        mRequestManager.showDialog(false);
        mRequestManager.requestAsyn("showhandle/get_my_share_list", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // An empty result skips this whole block, so neither the list nor the empty
                    // panel changes.
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                    MyShareListBody bean = gson.fromJson(result, MyShareListBody.class);
                    if (1 == bean.getStatus()) {
                        time = bean.getData().getReferer_time();
                        current_page = bean.getData().getCurrent_page();
                        last_page = bean.getData().getLast_page();

                        List<MyShareListBody.DataBeanX.DataBean> response = bean.getData().getData();

                        // Page 1 replaces the list and any later page appends; for example a
                        // refresh returning page 1 with 3 items leaves exactly those 3.
                        if (current_page == 1) {
                            data.clear();
                        }
                        data.addAll(response);
                        adapter.notifyDataSetChanged();

                        // onDestroyView's unbind nulls the bound views and this callback can
                        // arrive after it, hence the check.
                        if (postManageEmpty != null) {
                            if (data.size() == 0) {
                                postManageEmpty.setVisibility(View.VISIBLE);
                            } else {
                                postManageEmpty.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // A status other than 1 shows the server's message and keeps the current
                        // list as it is.
                        HbuyMdToast.makeText(bean.getMsg());
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Steps back a load-more that failed: if page 3 was requested after page 2 and
                // nothing has changed current_page since, it returns to 2 so the next load-more
                // asks for 3 again; page 1 needs no rollback.
                if (requestedPage > 1 && current_page == requestedPage) {
                    current_page = requestedPage - 1;
                }
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    private void initView() {
        // PostManagerActivity puts type in the arguments of every tab it creates; the adapter
        // receives the same value.
        type = getArguments().getString("type");
        postTypeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PostManagerListAdapter(getActivity(), data, type);
        postTypeList.setAdapter(adapter);

        postTypeSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                time = "0";
                current_page = 1;
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, not when the response
                // arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        postTypeSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Fetches only while pages remain: at page 2 of 3 it requests page 3, at 3 of 3 it
                // stops at once. last_page starts at 0, so a load-more before the first response
                // does nothing.
                if (current_page < last_page) {
                    current_page++;
                    initData();
                    refreshLayout.finishLoadmore(2000);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        //点击空布局的发布
        postManageEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedUtils.getString(getActivity(), "is_show_create", "0");
                // Started with request code 1003 so that a RESULT_OK return reloads the list.
                Intent intent = new Intent(getActivity(), EditShareActivity.class);
                startActivityForResult(intent, 1003);
            }
        });
        adapter.setOnItemsClickListener(new PostManagerListAdapter.onItemsClickListener() {
            @Override
            public void onItemsClick(int type, int id) {
                // The callback's type parameter is the clicked action, not the tab, and it shadows
                // the field; action 1 opens the details screen and action 2 the editor, each with
                // the post id, and other values do nothing.
                if (type == 1) {
                    //查看帖子
                    Intent intent = new Intent(getActivity(), ShareDetailsActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1001);
                } else if (type == 2) {
                    //编辑帖子
                    Intent intent = new Intent(getActivity(), EditShareActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1002);
                }
            }
        });
        // Each tab gets its own empty-state image and message; an unrecognised type uses tab 1's.
        if ("1".equals(type)) {
            postEmptyImage.setImageResource(R.mipmap.post_empty_icon);
            postEmptyText.setText("亲还没有分享过呢，现在去分享~");
        } else if ("2".equals(type)) {
            postEmptyImage.setImageResource(R.mipmap.zhanwei_img_2);
            postEmptyText.setText("这里空空如也~ 亲提交分享后我们会尽快审核哦~");
        } else if ("3".equals(type)) {
            postEmptyImage.setImageResource(R.mipmap.zhanwei_img_3);
            postEmptyText.setText("好棒呀，亲的分享全部通过啦~");
        } else if ("4".equals(type)) {
            postEmptyImage.setImageResource(R.mipmap.zhanwei_img_4);
            postEmptyText.setText("亲的草稿箱空空如也，现在去分享~ ");
        } else {
            postEmptyImage.setImageResource(R.mipmap.post_empty_icon);
            postEmptyText.setText("亲还没有分享过呢，现在去分享~");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return from any of the three screens started here reloads from page 1 with
        // time reset; any other result keeps the list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1003:
                case 1002:
                case 1001:
                    time = "0";
                    current_page = 1;
                    initData();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a request callback still pending then finds null fields, which
        // the empty-panel check allows for.
        unbinder.unbind();
    }
}

/*
 * Shows a paged house list fetched from house/house_list with type 3, with pull-to-refresh,
 * load-more, tap-to-open details and swipe-to-delete. initData is the single loader: refresh
 * resets CurrentPager to 1, and a successful response clears data only when CurrentPager is 1,
 * otherwise appending. Load-more raises CurrentPager only while it is below AllPager from the last
 * response. The adapter shares the data list, so every change is followed by notifyDataSetChanged,
 * and a delete calls house/delete_foot and removes the swiped row once the server answers status
 * 1.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HouseHomeListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.renthouse.adapter.HouseHomeAdapter;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋足迹
 */
public class HouseFootprintActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.house_footprint_recyc)
    SwipeMenuRecyclerView houseFootprintRecyc;
    @BindView(R.id.house_footprint_smart)
    SmartRefreshLayout houseFootprintSmart;
    private RequestManager instance;
    /**
     * Last page reported by the server. It starts at 0, so load-more does nothing until a first
     * page has loaded (1 < 0 is false).
     */
    private int AllPager = 0;
    /**
     * Page most recently asked for: raised before a load-more request, then overwritten with
     * current_page from the response.
     */
    private int CurrentPager = 1;
    /**
     * This is the same list instance handed to the adapter in initView, so it must be changed in
     * place, never reassigned.
     */
    private List<HouseHomeListBody.DataBeanX.DataBean> data = new ArrayList<>();
    private HouseHomeAdapter adapter;
    private HouseHomeListBody listBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and precede initView, which uses the bound views.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        initView();
        // Loads the first page with the loading dialog shown; later loads from refresh and
        // load-more pass false.
        initData(CurrentPager, "", true);
    }

    private void initData(int page, String name, boolean isDialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        instance.showDialog(isDialog);
        // The page number goes in the query string, while type=3 travels in the map.
        instance.requestAsyn("house/house_list?p=" + page,
                1, map, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json(result);
                        // An empty response is ignored entirely, and the list and page counters
                        // stay as they were.
                        if (!TextUtils.isEmpty(result)) {
                            listBody = new Gson().fromJson(result, HouseHomeListBody.class);
                            if (1 == listBody.getStatus()) {
                                // CurrentPager still holds the page this request asked for, so
                                // page 1 (the initial load or a refresh) replaces the list and any
                                // later page appends. Example: with AllPager 3, after page 1 a
                                // load-more sets CurrentPager to 2, the request for p=2 succeeds,
                                // and its rows are added after page 1's.
                                if (1 == CurrentPager) {
                                    data.clear();
                                }
                                List<HouseHomeListBody.DataBeanX.DataBean> beans = listBody.getData().getData();
                                CurrentPager = listBody.getData().getCurrent_page();
                                AllPager = listBody.getData().getLast_page();
                                data.addAll(beans);
                                adapter.notifyDataSetChanged();
                                // The toast fires whenever a page comes back empty, including an
                                // empty page after others were already shown.
                                if (beans.size() == 0) {
                                    HbuyMdToast.makeText("暂无足迹");
                                }
                            } else {
                                // Any status other than 1 empties the whole list, whatever page
                                // was asked for.
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A failed later page steps CurrentPager back, so the next load-more asks again.
                        if (page > 1) CurrentPager = page - 1;
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
    }

    private void initView() {
        setTitle("我的足迹");
        houseFootprintRecyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HouseHomeAdapter(this, data);

        houseFootprintSmart.setOnRefreshListener(this);
        houseFootprintSmart.setOnLoadmoreListener(this);
        houseFootprintRecyc.setSwipeMenuCreator(swipeMenuCreator);
        houseFootprintRecyc.setSwipeMenuItemClickListener(itemClickListener);
        // A tap opens HouseDetailsActivity with the tapped row's id in the "id" extra. position
        // indexes data directly, which works because data and the adapter share one list.
        houseFootprintRecyc.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(HouseFootprintActivity.this, HouseDetailsActivity.class);
                intent.putExtra("id",data.get(position).getId());
                startActivity(intent);
            }
        });
        // The swipe list takes its menu and click listeners only before its adapter.
        houseFootprintRecyc.setAdapter(adapter);

    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one right-side delete item, as wide as the dp_80 dimension and as tall
            // as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(HouseFootprintActivity.this);
            deleteItem.setBackground(R.color.theme_color);
            deleteItem.setText("删 除");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setTextSize(25);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // Any other direction is ignored; swipeMenuCreator fills only the right menu.
            int direction = menuBridge.getDirection();
            // 右侧菜单
            if (direction == -1) {
                // The position is read at tap time and carried into the delete callback, which
                // removes that index once the server confirms.
                int adapterPosition = menuBridge.getAdapterPosition();
                deletefoot(data.get(adapterPosition).getId(), adapterPosition);
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_house_footprint;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 before the request makes its success callback clear the list instead of
        // appending.
        CurrentPager = 1;
        initData(CurrentPager, "", false);
        // The refresh indicator closes after a fixed 2000 ms delay, independent of when the
        // request actually returns.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // At the last page the request is skipped, but the load-more indicator is still closed
        // below.
        if (CurrentPager < AllPager) {
            CurrentPager += 1;
            initData(CurrentPager, "", false);
        }
        refreshLayout.finishLoadmore(2000);

    }

    private void deletefoot(String id, int adapterPosition) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        instance.requestAsyn("house/delete_foot", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only status 1 removes the row; any other status shows the server's msg and
                    // leaves the list unchanged, and unparseable JSON is only logged.
                    if (1 == object.optInt("status")) {
                        HbuyMdToast.makeText("删除成功");
                        data.remove(adapterPosition);
                        adapter.notifyDataSetChanged();
                    } else {
                        HbuyMdToast.makeText(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }
}

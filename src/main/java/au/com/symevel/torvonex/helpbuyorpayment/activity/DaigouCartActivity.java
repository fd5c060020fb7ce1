/*
 * Shows a per-user cart of ProductInfo items for the buy-on-behalf flow, kept on disk as
 * ".daigou_list" through the FileManager instance for the stored uid. The list is loaded in
 * onCreate and again in onResume, written back in onPause, and rewritten or cleared after each
 * swipe deletion. The adapter is handed the same productInfos list and reports quantity edits back
 * through OnNumChanged. Once the user is logged in, the next button opens BuyNoticeActivity, and
 * an OK result from it closes the cart.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.TaoBaoActivity;
import au.com.symevel.torvonex.adapter.DaigouCartAdapter;
import au.com.symevel.torvonex.contronller.listener.OnNumChangeListener;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.DividerGridItemDecoration;
import au.com.symevel.torvonex.loginregister.LoginDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.bean.LoginTokenBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DaigouCartActivity
 * @Description 代购购物车
 */
public class DaigouCartActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener,
        OnNumChangeListener {
    @BindView(R.id.add_articles)
    TextView          addArticles;
    @BindView(R.id.empty_view_linear_daigou)
    LinearLayout      emptyViewLinearDaigou;
    @BindView(R.id.iv_message)
    TextView          mIvMessage;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView         mIvBack;
    @BindView(R.id.rl_chat)
    RelativeLayout    mRlChat;
    /**
     * Found with findViewById rather than bound; hidden whenever there is no uid or the cached
     * cart is empty.
     */
    private Button               btNext;
    /**
     * Created once and shared with the adapter; later reloads clear and refill this same instance
     * instead of replacing it, so the adapter's reference stays in step.
     */
    private List<ProductInfo>    productInfos;
    private DaigouCartAdapter    daigouCartAdapter;
    /**
     * Default page for the add-articles button, used when the "key1" extra is missing or empty.
     */
    private String               taobaoUrl = "http://m.taobao.com/";
    /**
     * Taken from the "key2" extra (default 1) and passed unchanged to TaoBaoActivity.
     */
    private int                  mType;
    /**
     * Read from SharedUtils; selects which FileManager instance holds the cart cache.
     */
    private String               uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        setVisiTitleBar(true);
        ImmersionBar.with(this).titleBar(findViewById(R.id.title_tab1)).init();
        mType = intent.getIntExtra("key2", 1);
        // Keeps the default URL when "key1" is absent or empty, otherwise uses the caller's URL.
        taobaoUrl = TextUtils.isEmpty(intent.getStringExtra("key1")) ? taobaoUrl : intent.getStringExtra
                ("key1");
        btNext = (Button) findViewById(R.id.bt_next);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        smartRefreshLayout.setEnableLoadmore(true);//是否启用加载
        smartRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        SwipeMenuRecyclerView swipeMenuRecyclerView = findViewById(R.id.cart_swipe_recycler_view);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(itemClickListener);
        swipeMenuRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, 0));
        productInfos = new ArrayList<>();
        daigouCartAdapter = new DaigouCartAdapter(this, productInfos, this);
        swipeMenuRecyclerView.setAdapter(daigouCartAdapter);
        // Without a uid there is no cache to read, so the cart is shown as empty and the next
        // button is hidden.
        uid = SharedUtils.getString(this, "uid", null);
        if (!TextUtils.isEmpty(uid)) {
            List<ProductInfo> productInfoList = FileManager.getInstance(uid).readListCache(".daigou_list");
            // A null or empty cached list is treated the same as no cart at all.
            if (productInfoList != null && productInfoList.size() > 0) {
                productInfos.clear();
                productInfos.addAll(productInfoList);
                daigouCartAdapter.notifyDataSetChanged();
                emptyViewLinearDaigou.setVisibility(View.GONE);
            } else {
                btNext.setVisibility(View.GONE);
                emptyViewLinearDaigou.setVisibility(View.VISIBLE);
            }
        } else {
            btNext.setVisibility(View.GONE);
            emptyViewLinearDaigou.setVisibility(View.VISIBLE);
        }
        // Only attaches the next button's click handler, so it has to run after btNext is looked
        // up above.
        commitOrder();
        addArticles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DaigouCartActivity.this, TaoBaoActivity.class);
                intent.putExtra("key1", taobaoUrl);
                intent.putExtra("key2", mType);
                startActivity(intent);
            }
        });
        AnimationUtil.tada(mRlChat).start();
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_daigou_cart;
    }

    /**
     * Sends users without a login token to the login dialog; everyone else goes to
     * BuyNoticeActivity with request code 1, which onActivityResult matches.
     */
    private void commitOrder() {
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                startActivityForResult(new Intent(DaigouCartActivity.this, BuyNoticeActivity.class),1);
            }
        });
    }
    /**
     * Only RESULT_OK for request 1 closes the cart; a cancelled notice screen leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                finish();
            }
        }
    }
    /**
     * There is no data source behind paging; both handlers just end the indicator after a 2000 ms
     * delay.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadmore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(2000);
    }

    /**
     * Each row gets one right-side item with the delete background, 70dp wide and MATCH_PARENT
     * high so it fills the row's height; its clicks are handled by itemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;

            SwipeMenuItem addItem = new SwipeMenuItem(DaigouCartActivity.this);
            addItem.setBackground(R.mipmap.delete_db);
            addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            addItem.setWidth(width);
            swipeRightMenu.addMenuItem(addItem);
        }
    };

    /**
     * Repeats onCreate's load on every return to the screen and also makes the next button visible
     * again, since it may have been hidden earlier. With no uid only the button is hidden and the
     * empty view is left as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        uid = SharedUtils.getString(this, "uid", null);
        if (!TextUtils.isEmpty(uid)) {
            List<ProductInfo> productInfoList = FileManager.getInstance(uid).readListCache(".daigou_list");
            if (productInfoList != null && productInfoList.size() > 0) {
                productInfos.clear();
                productInfos.addAll(productInfoList);
                daigouCartAdapter.notifyDataSetChanged();
                emptyViewLinearDaigou.setVisibility(View.GONE);
                btNext.setVisibility(View.VISIBLE);
            } else {
                btNext.setVisibility(View.GONE);
                emptyViewLinearDaigou.setVisibility(View.VISIBLE);
            }
        } else {
            btNext.setVisibility(View.GONE);
        }
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current list, including quantity changes made through OnNumChanged, which are
        // not written anywhere else.
        FileManager.getInstance(uid).writeCache(productInfos, ".daigou_list");
    }

    /**
     * Writes the new count into the item at position and hands the whole list back to the adapter;
     * an empty list is ignored.
     */
    @Override
    public void OnNumChanged(int position, int count) {
        if (productInfos != null && productInfos.size() > 0) {
            ProductInfo productInfo = productInfos.get(position);
            productInfo.setCount(count);
            productInfos.set(position, productInfo);
            daigouCartAdapter.setNewData(productInfos);
        }
    }

    /**
     * Removes the row at the clicked adapter position, then either rewrites the cache or, when the
     * cart is now empty, deletes it. Example: with one item, deleting it leaves size 0, so the
     * next button is hidden, the empty view is shown and the ".daigou_list" cache is cleared
     * instead of being written as an empty list.
     */
    private SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the open swipe menu before its row is removed from the list.
            menuBridge.closeMenu();
            if (menuBridge.getDirection() == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                int adapterPosition = menuBridge.getAdapterPosition();
                productInfos.remove(adapterPosition);
                if (productInfos.size() == 0) {
                    btNext.setVisibility(View.GONE);
                    emptyViewLinearDaigou.setVisibility(View.VISIBLE);
                    FileManager.getInstance(uid).clearCache(".daigou_list");
                } else {
                    FileManager.getInstance(uid).writeCache(productInfos, ".daigou_list");
                }
                daigouCartAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Calls onResume directly to reload the cached list and button visibility for the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onResume();
    }

    /**
     * Back closes the screen; the chat entry requires a login token, otherwise the login dialog is
     * shown.
     */
    @OnClick({com.jess.arms.R.id.iv_back, R.id.rl_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.rl_chat:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                } else {
                    AppUtils.goChatByBuy(this);
                }
                break;
        }
    }
}

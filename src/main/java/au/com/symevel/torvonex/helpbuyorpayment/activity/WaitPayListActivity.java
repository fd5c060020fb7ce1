/*
 * Shows the user's cached list of pending payment entries as a swipeable list. Rows can be checked
 * one by one, all at once, or deleted by swiping, and a footer shows how many rows are checked and
 * their summed amount. The list lives in mLists and is written back to the ".daifu_list" cache of
 * the FileManager for the stored uid after every change. Each selection change refreshes the
 * header checkbox and the footer. The pay button opens WaitPayNoticeActivity with request code 2,
 * and an OK result from it closes this screen with RESULT_OK.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.MyAdapter;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AnimationUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.greenDao.WaitPayBean;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.bean.LoginTokenBean;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待收款单
 */
public class WaitPayListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_message)
    TextView mIvMessage;

    @BindView(R.id.rl_chat)
    RelativeLayout mRlChat;
    @BindView(R.id.cb_all_select)
    CheckBox cb_all_select;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total_pay)
    TextView tv_total_pay;

    @BindView(R.id.tv_total_count)
    TextView tv_total_count;

    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.lv_list)
    SwipeMenuRecyclerView lvList;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.layout)
    LinearLayout layout;
    private double total_pay=0.00;
    /**
     * Starts empty rather than null so the loops and size checks work before any cache is read; a
     * non-empty cached list replaces it as a whole.
     */
    private List<WaitPayBean> mLists=new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Read from shared preferences under "uid"; it selects the FileManager instance whose cache
     * holds the list, so every read and write depends on it.
     */
    private String uid;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setContentView(R.layout.activity_waitpay_list);
        ButterKnife.bind(this);

        lvList.setLayoutManager(new LinearLayoutManager(this));

        lvList.setSwipeMenuCreator(swipeMenuCreator);

        lvList.setSwipeMenuItemClickListener(itemClickListener);

        lvList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Toggles the tapped row's flag and sets that row's own checkbox directly. It then
                // refreshes the header checkbox and footer, and saves the whole list so the cache
                // holds the latest flags.
                WaitPayBean waitPayBean = mLists.get(position);
                boolean checked = waitPayBean.isChecked();
                waitPayBean.setChecked(!checked);
                mLists.set(position, waitPayBean);
                adapter.notifyDataSetChanged();
                CheckBox cb_select = (CheckBox) itemView.findViewById(R.id.cb_select);
                cb_select.setChecked(!checked);
                changeAllCheckboxState();
                updateBottomView();
                FileManager.getInstance(uid).writeCache(mLists,".daifu_list");
            }
        });

        uid = SharedUtils.getString(this, "uid", null);
        if(!TextUtils.isEmpty(uid)){
            // Only a non-empty cached list replaces mLists; a missing or empty cache keeps
            // whatever list is already in memory.
            List<WaitPayBean> payBeans = FileManager.getInstance(uid).readListCache(".daifu_list");
            if (payBeans != null && payBeans.size() > 0) {
                mLists = payBeans;
            }
        }
        changeAllCheckboxState();
        updateBottomView();
    }

    @Override
    public void onResume() {
        // Reloads the cache on every return to the screen and builds a new adapter over mLists, so
        // rows added elsewhere show up; the row count is also stored under "addwaitpaysize".
        super.onResume();
        uid = SharedUtils.getString(this, "uid", null);
        if(!TextUtils.isEmpty(uid)){
            List<WaitPayBean> payBeans = FileManager.getInstance(uid).readListCache(".daifu_list");
            if (payBeans != null && payBeans.size() > 0) {
                mLists = payBeans;
            }
        }
        if (mLists != null && mLists.size() > 0) {
            adapter = new MyAdapter(mLists, this);
            lvList.setAdapter(adapter);
            SharedUtils.putInt(this, "addwaitpaysize", mLists.size());
            layout.setVisibility(View.GONE);
            changeAllCheckboxState();
        } else {
            // With nothing to show, the pay bar and list are hidden and the empty-state layout is
            // shown instead.
            ll_pay.setVisibility(View.GONE);
            lvList.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
        updateBottomView();

        AppUtils.initNewMessage(mIvMessage);
    }


    /**
     * Tracks whether every row is checked; the select-all click reads this field, not the
     * checkbox, to decide which way to toggle.
     */
    private boolean select_all=false;

    /**
     * Stops at the first unchecked row, so select_all ends true only when all rows are checked:
     * for rows true, true, false it becomes true, true, then false. With an empty list the loop
     * never runs and select_all keeps its previous value.
     */
    private void changeAllCheckboxState() {
        for(int i = 0; i < mLists.size(); i++){
            boolean checked = mLists.get(i).getChecked();
            if(!checked){
                select_all = false;
                break;
            }else{
                select_all = true;
            }
        }
        cb_all_select.setChecked(select_all);
    }

    private void updateBottomView() {
        double d=0.00;
        int c = 0;
        for(int i = 0; i < mLists.size(); i++){
            WaitPayBean waitPayBean = mLists.get(i);
            if(waitPayBean.getChecked()){
               c +=1;
               d=d+StringUtils.toDouble(waitPayBean.getNum());
            }
        }
        tv_total_pay.setText(getString(R.string.title_total)+getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(d));
        tv_total_count.setText(String.format(getString(R.string.daifu_count),c));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the notice screen opened by the pay button, is handled: its OK
        // result is passed on to this screen's caller and this screen closes.
        if(resultCode==RESULT_OK){
            if(requestCode==2){
                setResult(RESULT_OK);
                finish();
            }
        }
    }
    /**
     * Gives each row one right-side swipe item with the delete background, dp_80 wide and as tall
     * as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(WaitPayListActivity.this);
            deleteItem.setBackground(R.mipmap.delete_db);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(width);
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };

    private SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // -1: item of the right-side menu
            if (direction == -1) {
                // Removes the row at the adapter position. When that empties the list, the cache
                // is cleared and the empty-state layout is shown; otherwise the shorter list is
                // saved and the footer is recomputed.
                int position = menuBridge.getAdapterPosition();
                mLists.remove(position);
                if(mLists.size()==0){
                    ll_pay.setVisibility(View.GONE);
                    lvList.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                    FileManager.getInstance(uid).clearCache(".daifu_list");
                }else{
                    FileManager.getInstance(uid).writeCache(mLists,".daifu_list");
                    updateBottomView();
                }
                adapter.notifyDataSetChanged();
            }

        }
    };

    @OnClick({R.id.cb_all_select, com.jess.arms.R.id.iv_back, R.id.iv_cart, R.id.tv_pay, R.id.tv_copy,R.id.tv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_add:
                // Opens ApplyPayActivity with type "1", bringing an existing instance forward
                // rather than stacking a new one, and then closes this screen.
                Intent intent = new Intent(WaitPayListActivity.this, ApplyPayActivity.class);
                intent.putExtra("type", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent,1);
                finish();
                break;
            case R.id.cb_all_select:
                // When all rows were checked, every row is unchecked; otherwise every row is
                // checked.
                if (select_all) {
                    setAllSelect(false);
                    select_all=false;
                } else {
                    select_all=true;
                    setAllSelect(true);
                }

                break;
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.iv_cart:
                if(TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())){
                    LoginDialog.toLogin();
                }else{
                    AppUtils.goChatByBuy(WaitPayListActivity.this);
                }
                break;
            case R.id.tv_pay:

                // Submitting needs a non-empty list and at least one checked row. The loop below
                // stops at the first checked row, and each failing check shows a toast and returns
                // without opening the notice screen.
                if (mLists == null || mLists.size() == 0) {
                    HbuyMdToast.makeText("没有代付订单提交");
                    return;
                }
                boolean select2 = false;
                for(int i = 0; i < mLists.size(); i++){
                    select2 = mLists.get(i).isChecked();
                    if(select2){
                        break;
                    }
                }
                if(!select2){
                    HbuyMdToast.makeText("请选择要提交的代付单");
                    return;
                }
                Intent i2=new Intent(WaitPayListActivity.this, WaitPayNoticeActivity.class);
                startActivityForResult(i2,2);
                break;

            case R.id.tv_copy:
                StringUtils.copyText(getString(R.string.zfb), WaitPayListActivity.this);
                HbuyMdToast.makeText(getString(R.string.hint_copy_success));
                break;
        }
    }

    /**
     * Sets every row's flag, saves the list and hands it to the adapter, then recomputes the
     * footer through checkAll. An empty list returns early, with nothing saved and the footer
     * untouched.
     */
    private void setAllSelect(boolean flog) {
        if (mLists == null || mLists.size() == 0) {
            return;
        }

        int count= mLists.size();
        for (int i = 0; i <count ; i++) {
            WaitPayBean waitPayBean = mLists.get(i);
            waitPayBean.setChecked(flog);
            mLists.set(i,waitPayBean);
        }
        FileManager.getInstance(uid).writeCache(mLists,".daifu_list");
        adapter.setLists(mLists);
        if(flog){
            checkAll(true);
        }else{
            checkAll(false);
        }
    }

    /**
     * Builds the footer from the select-all choice instead of reading flags. With true, c is the
     * row count and d is the sum of all nums, so rows "3" and "4.5" give 2 and 7.5; with false,
     * both stay zero.
     */
    private void checkAll(boolean flog) {
        double d=0.00;
        int c=0;
        if(flog){
            c= mLists.size();
            for (int i = 0; i < c; i++) {
                d=d+ StringUtils.toDouble(mLists.get(i).getNum());
            }
        }
        tv_total_pay.setText(getString(R.string.title_total)+getString(R.string.yuan_flag) + StringUtils.getTwoDecimal(d));
        tv_total_count.setText(String.format(getString(R.string.daifu_count),c));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));

        lvList.setSwipeMenuCreator(swipeMenuCreator);

        lvList.setSwipeMenuItemClickListener(itemClickListener);

        lvList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                WaitPayBean waitPayBean = mLists.get(position);
                boolean checked = waitPayBean.isChecked();
                waitPayBean.setChecked(!checked);
                mLists.set(position, waitPayBean);
                adapter.notifyDataSetChanged();
                CheckBox cb_select = (CheckBox) itemView.findViewById(R.id.cb_select);
                cb_select.setChecked(!checked);
                changeAllCheckboxState();
                updateBottomView();
                FileManager.getInstance(uid).writeCache(mLists,".daifu_list");
            }
        });

        uid = SharedUtils.getString(this, "uid", null);
        if(!TextUtils.isEmpty(uid)){
            List<WaitPayBean> payBeans = FileManager.getInstance(uid).readListCache(".daifu_list");
            if (payBeans != null && payBeans.size() > 0) {
                mLists = payBeans;
                changeAllCheckboxState();
                updateBottomView();
            }
        }

        // Starts the tada animation on the chat layout and refreshes the new-message indicator.
        AnimationUtil.tada((mRlChat)).start();
        AppUtils.initNewMessage(mIvMessage);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_waitpay_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }




}

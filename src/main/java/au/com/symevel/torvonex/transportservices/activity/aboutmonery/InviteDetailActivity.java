/*
 * Shows a paged list of invitation reward records from the "invite/invite_reward_list" endpoint,
 * with pull-to-refresh and load-more. onCreate binds the views, then initView attaches the adapter
 * to the shared list, then initData sends the request. Each response sets pageCount and pageIndex
 * and then clears or extends that list. onRefresh and onLoadmore set pageIndex and call initData
 * again. initData sends no paging parameter, so the page that comes back is whatever the server
 * returns, and its current_page overwrites pageIndex.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.MyInvitationRecordAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.MyInvitationRecordBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteDetailActivity extends AppCompatActivity implements OnRefreshListener, OnLoadmoreListener{
  @BindView(R.id.title_bg)
  RelativeLayout titleBg;
  @BindView(R.id.base_titlebar)
  RelativeLayout baseTitlebar;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.iv_content)
  SumeFitImage ivContent;
  @BindView(R.id.statue_view)
  View statueView;
  @BindView(R.id.iv_top)
  SumeFitImage ivTop;
  @BindView(R.id.rl_content_friend)
  RecyclerView rlContentFriend;
  @BindView(R.id.rl_empty_root)
  RelativeLayout rlEmptyRoot;
  @BindView(R.id.sv_content)
  ScrollView svContent;
  @BindView(R.id.back_imageview)
  ImageView backImageview;

  private Activity mActivity;
  /**
   * The adapter holds this same list instance, so changing it in place and then calling
   * notifyDataSetChanged is how new records reach the screen.
   */
  private List<MyInvitationRecordBean.DataBeanX.DataBean> list = new ArrayList<>();
  private MyInvitationRecordAdapter adapter;
  /**
   * pageCount comes from last_page and pageIndex from current_page in each successful response,
   * and both stay 0 until the first one arrives.
   */
  private int  pageCount;
  private int  pageIndex ;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_detail);
    // Binding must come before initView, because every @BindView field is null until ButterKnife
    // fills it.
    ButterKnife.bind(this);
    mActivity=this;
    initView();
    initData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The status-bar spacer is resized on every resume, not only once in onCreate.
    NavigationBarUtil.setStatueheight(this, statueView, true);

  }


  private void initView() {
    ivTop.setImageResource(R.mipmap.invite_detail_top);
    ivContent.setImageResource(R.mipmap.invite_detail_content);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadmoreListener(this);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadmore(true);
    rlContentFriend.setLayoutManager(new LinearLayoutManager(mActivity));
    adapter = new MyInvitationRecordAdapter(list,mActivity);
    rlContentFriend.setAdapter(adapter);
  }

  private void initData() {
    // Without a network the request is skipped and only a toast is shown, so the list keeps its
    // current contents.
    if (NetstatueUtils. hasAvailableNet(mActivity)){
      RequestManager instance = RequestManager.getInstance(this);
      instance.showDialog(false);
      instance.requestAsyn("invite/invite_reward_list", 3, null, new RequestManager.ReqCallBack<String>() {
        @Override
        public void onReqSuccess(String body) {
          // An empty body is ignored with no message to the user.
          if (!TextUtils.isEmpty(body)){
            try {
              JSONObject jsonObject = new JSONObject(body);
              int status = jsonObject.optInt("status");
              // Any status other than 1 shows the generic network-error toast and leaves the list
              // unchanged.
              if (1 == status) {
                JSONObject data1 = jsonObject.optJSONObject("data");
                pageCount = data1.optInt("last_page");
                pageIndex = data1.optInt("current_page");
                // Page 1 replaces the list and later pages append to it. For example, a response
                // with current_page 2 adds its records after those of page 1.
                if (pageIndex==1){
                  list.clear();
                }
                Gson gson = new Gson();
                // The same body is parsed twice: org.json reads the paging fields and Gson maps
                // the records.
                MyInvitationRecordBean myInvitationRecordBean = gson.fromJson(body, MyInvitationRecordBean.class);
                MyInvitationRecordBean.DataBeanX data = myInvitationRecordBean.getData();
                List<MyInvitationRecordBean.DataBeanX.DataBean> data2 = data.getData();
                list.addAll(data2);
                // The empty view appears only when the first page has no records. A later empty
                // page hides it.
                if (pageIndex==1&&list.size()==0){
                  rlEmptyRoot.setVisibility(View.VISIBLE);
                }else {
                  rlEmptyRoot.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

              } else {
                HbuyMdToast.makeText(getString(R.string.hint_network_error));
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
        @Override
        public void onReqFailed(String errorMsg) {
          HbuyMdToast.makeText(errorMsg);
        }
      });
    }else {
      HbuyMdToast.makeText(getString(R.string.no_net_hint));
    }
  }


  @OnClick(R.id.back_imageview)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
      // With pageIndex 2 and pageCount 3, pageIndex becomes 3 and the data is reloaded. At 3 of 3
      // nothing is fetched.
      if (pageIndex<pageCount){
        pageIndex++;
        initData();
      }
      // The load-more indicator closes after 2000 ms whether or not a response has arrived.
      refreshlayout.finishLoadmore(2000);
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Setting pageIndex to 1 first makes the next page-1 response clear the old records before
    // adding new ones.
    pageIndex=1;
    initData();
    refreshlayout.finishRefresh(2000);
  }
}

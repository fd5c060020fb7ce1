/*
 * Shows the invite-friends page: a header image, an action button and a paged list of invitation
 * records with pull-to-refresh and load-more. pageIndex is shared state. Refresh resets it to 1
 * and load-more raises it, and both then call initData, which fetches 20 records for that page.
 * onSuccess replaces the list for page 1 and appends otherwise. The title bar fades in while the
 * content scrolls, and the invite button opens a share dialog built from share settings saved in
 * SharedUtils.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.animation.ArgbEvaluator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.MyInvitationFriendAdapter1;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.responsebody.InvitationDataBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.dialog.ShareDialog;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.InviteDetailActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.InviteRuleActivity;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.utils.WechatShareManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseListResponse;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteFriendsActivity extends BaseViewActivity {
    @BindView(R.id.back_imageview)
    ImageView backImageview;
    @BindView(R.id.iv_bg)
    SumeFitImage ivBg;
    @BindView(R.id.tv_rule_of_activity)
    TextView tvRuleOfActivity;
    @BindView(R.id.iv_button)
    SumeFitImage ivButton;
    @BindView(R.id.rl_look_details)
    RelativeLayout rlLookDetails;
    @BindView(R.id.rl_content_friend)
    RecyclerView rlContentFriend;
    @BindView(R.id.rl_empty_root)
    RelativeLayout rlEmptyRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.invite_friends)
    TextView inviteFriends;
    @BindView(R.id.customer_tv)
    TextView customerTv;
    @BindView(R.id.statue_view)
    View statueView;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.title_bg)
    RelativeLayout titleBg;
    private MyInvitationFriendAdapter1 adapter;
    /**
     * Page number sent to recordList. It starts at 1, pull-to-refresh sets it to 1, and each
     * load-more adds 1.
     */
    private int pageIndex = 1;

    /**
     * With no network only a message is shown and no request is made. The callback reads pageIndex
     * when the response arrives, so it decides between replacing and appending by the page current
     * at that moment.
     */
    private void initData() {
        if (NetstatueUtils.hasAvailableNet(this)) {
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                    .recordList(pageIndex, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseListResponse<InvitationDataBean>>(this) {
                        @Override
                        protected void onSuccess(BaseListResponse<InvitationDataBean> data) {
                            // A null result ends load-more at once and leaves the list as it is.
                            if (data.getResult() == null) {
                                ArmsUtils.adapterLoadMoreEnd(adapter, true);
                                return;
                            }
                            if (pageIndex == 1) {
                                adapter.setNewInstance(data.getResult().getList());
                            } else {
                                adapter.addData(data.getResult().getList());
                            }

                            // The flag is true when the server's pageNum is at least the page just
                            // requested. For example, asking for page 3 and getting pageNum 2
                            // passes false, while pageNum 3 passes true.
                            ArmsUtils.adapterLoadMoreEnd(adapter, data.getResult().getPageNum() < pageIndex ? false : true);
                        }
                    });
        } else {
            showMessage(getString(R.string.no_net_hint));
        }
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    /**
     * All setup happens here, including the first page load, because initData(Bundle) is left
     * empty. Views must be bound before initView touches them.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setScall();
        ivBg.setImageResource(R.mipmap.invite_friends_top_bg);
        ivButton.setImageResource(R.mipmap.invite_friends_button);
        refreshLayout.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more module, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed right away, before the new request is made, so
                // it does not wait for the data.
                InviteFriendsActivity.this.refreshLayout.finishRefresh(true);
                pageIndex = 1;
                initData();
            }
        });
        rlContentFriend.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyInvitationFriendAdapter1();
        rlContentFriend.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                initData();
            }
        });
    }
    // Fades the title bar from transparent to the theme color while scrolling past it.
    private void setScall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int maxTop = baseTitlebar.getBottom();
                    if (scrollY <= 0) {
                        baseTitlebar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else if (scrollY > 0 && scrollY < maxTop) {
                        // progress is the fraction of the bar height scrolled. With the bar bottom
                        // at 200 and scrollY 50, progress is 0.25, so ArgbEvaluator returns a
                        // color a quarter of the way from transparent to the button background
                        // color.
                        float progress = (float) scrollY / maxTop;
                        int bgColorWhite = getResources().getColor(R.color.transparent);
                        int bgColorBlack = getResources().getColor(R.color.invite_friends_buttom_bg);
                        int avgColor = (Integer) new ArgbEvaluator().evaluate(progress, bgColorWhite, bgColorBlack);

                        baseTitlebar.setBackgroundColor(avgColor);
                    } else if (scrollY > maxTop) {
                        baseTitlebar.setBackgroundColor(getResources().getColor(R.color.invite_friends_buttom_bg));
                    }
                }
            });
        } else {
            baseTitlebar.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @OnClick({R.id.back_imageview, R.id.tv_rule_of_activity, R.id.rl_look_details, R.id.invite_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_imageview:
                finish();
                break;
            case R.id.tv_rule_of_activity:
                AppUtils.showActivity(this, InviteRuleActivity.class);
                break;
            case R.id.rl_look_details:
                AppUtils.showActivity(this, InviteDetailActivity.class);
                break;
            case R.id.invite_friends:
                share();
                break;
        }
    }

    /**
     * Sharing needs all four saved share values to be non-empty; if any is empty, only the
     * contact-support toast appears.
     */
    private void share() {
        String shareTitle = SharedUtils.getString(this, "share_app_title", "");
        String shareContent = SharedUtils.getString(this, "share_app_contont", "");
        String sharePicUrl = SharedUtils.getString(this, "share_app_ime", "");
        String shareGoUrl = SharedUtils.getString(this, "share_app_uri", "");
        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(sharePicUrl) && !TextUtils.isEmpty(shareGoUrl)) {
            // uid and phonecode also default to empty, and they replace the {uid} and {phonecode}
            // tokens in the saved link. For example, a link ending "?p={phonecode}&u={uid}" with
            // phonecode 61 and uid 42 becomes "?p=61&u=42".
            String uid = SharedUtils.getString(this, "uid", "");
            String phonecode = SharedUtils.getString(this, "phonecode", "");
            // Fill the placeholders of the share link with the user's data
            String appShareUrl = shareGoUrl.replace("{phonecode}", phonecode).replace("{uid}", uid);

            // When this check returns true, a toast is shown and no dialog opens.
            if (CommonUtil.isWxAppInstalledAndSupported()) {
                HbuyMdToast.makeText("没有微信客户端");
                return;
            }
            // The dialog gets a webpage share built from the title, text, filled-in link and
            // picture URL; the last argument is passed as null.
            new ShareDialog(this)
                    .setShareContent(WechatShareManager.getInstance()
                            .getShareContentWebpag(shareTitle, shareContent, appShareUrl, sharePicUrl, null))
                    .show();
        } else {
            HbuyMdToast.makeText("暂时不能分享，请联系客服");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_friends;
    }

    /**
     * Left empty, since the first page load is already started from initView(Bundle).
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }
}

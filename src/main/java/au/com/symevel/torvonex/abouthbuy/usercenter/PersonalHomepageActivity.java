/*
 * Shows a user's homepage: a paged feed of posts for the uid passed in the intent, under a header
 * with name, avatar, blurred backdrop, VIP badge, country, birthday label and signature. onResume,
 * pull-to-refresh and load-more each call initData with a page number. The post response fills the
 * shared datalist and adapter, and when the intent has no from extra the header is drawn from the
 * first post. When the viewer is logged in and the uid matches the stored one, a second request
 * fetches the profile, which draws the header when from is set and is passed on when the avatar is
 * tapped.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chineseopenarea.activity.HbuyUserDetailActivity;
import au.com.symevel.torvonex.chineseopenarea.adapter.NineGridTest1sAdapter;
import au.com.symevel.torvonex.contronller.listener.ShareMember;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody.DataBeanX.DataBean;
import au.com.symevel.torvonex.contronller.network.responsebody.UserInfoBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.utils.glidebitmap.BlurTransformation123;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.library.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ShareMember so the feed adapter can route a post's share action back here, and the
 * SmartRefreshLayout listeners for refresh and load-more.
 */
public class PersonalHomepageActivity extends BaseActivity implements ShareMember, OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.recview)
    RecyclerView recyclerView;
    @BindView(R.id.user_info_back)
    ImageView userInfoBack;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_isvip)
    ImageView userIsvip;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_xingzuo)
    TextView userXingzuo;
    @BindView(R.id.user_notename)
    TextView userNotename;
    @BindView(com.jess.arms.R.id.back)
    ImageView back;
    @BindView(R.id.user_name_title)
    TextView userNameTitle;
    @BindView(R.id.share_homepage)
    ImageView shareHomepage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.appbar1)
    View appbar1;
    @BindView(R.id.linear_empty_member)
    LinearLayout linearEmptyMember;
    @BindView(R.id.homepager_refreshlayout)
    SmartRefreshLayout homepagerRefreshlayout;
    private NineGridTest1sAdapter adapter;
    /**
     * Items of the most recently received page only; datalist holds all accumulated pages shown by
     * the adapter.
     */
    private List<DataBean> data;
    private Gson gson;
    /**
     * Last post response; the app-bar listener reads its first item for the collapsed title.
     */
    private HbuyWondefuiBody hbuyWondefuiBody;
    /**
     * Set only on the own-page path, and passed as an extra when the avatar is tapped.
     */
    private UserInfoBody userInfoBody;
    /**
     * Both come from intent extras in initView(Bundle); an empty or missing from selects the
     * post-based header, any non-empty value selects the profile-based one.
     */
    private String uid, from;
    private final List<DataBean> datalist = new ArrayList<>();
    /**
     * currentPager is the page last requested; allPager is the server's last_page and stays 0
     * until a success, so load-more does nothing before the first response.
     */
    private int currentPager = 1, allPager = 0;

    private void initView() {

        // Registers both the toolbar and appbar1 as title bars with ImmersionBar so each is offset
        // for the status bar.
        ImmersionBar.with(this).titleBar(toolbar).init();
        ImmersionBar.with(this).titleBar(appbar1).init();


        adapter = new NineGridTest1sAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Hands this activity to the adapter as its ShareMember, so share actions land in
        // share(...) below.
        adapter.SetShare(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the screen restarts from page 1, so when that page arrives datalist is
        // cleared and pages loaded earlier are dropped.
        currentPager = 1;
        initData(1);
    }

    /**
     * Requests one page of posts for uid and, on the own page while logged in, the profile as
     * well; the two requests are independent, so either callback may land first. For page 1 to
     * clear the list, currentPager must already equal pager.
     */
    public void initData(int pager) {
        String url;
        // A stored token picks the logged-in endpoint, otherwise the public one; the page goes in
        // the query string and uid in the body map.
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            url = "circle/lists";
        } else {
            url = "common.circle/lists";
        }
        HashMap map = new HashMap<>();
        map.put("uid", uid);
        RequestManager mManager = RequestManager.getInstance(this);
        mManager.requestAsyn(url + "?p=" + pager, 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    hbuyWondefuiBody = gson.fromJson(result, HbuyWondefuiBody.class);
                    // Only status 1 counts as success; any other status shows a toast and leaves
                    // the list and the paging unchanged.
                    if (1 == hbuyWondefuiBody.getStatus()) {
                        data = hbuyWondefuiBody.getData().getData();
                        // allPager is refreshed on every success, so a changed last_page bounds
                        // later load-more calls.
                        allPager = hbuyWondefuiBody.getData().getLast_page();
                        if (data != null && data.size() > 0) {

                            // Page 1 replaces the list and later pages append: a refresh giving 10
                            // items followed by a load-more of page 2 with 10 more leaves 20.
                            if (currentPager == 1) {
                                datalist.clear();
                            }
                            datalist.addAll(data);

                            adapter.setList(datalist);
                            adapter.notifyDataSetChanged();

                            linearEmptyMember.setVisibility(View.GONE);
                        } else {
                            linearEmptyMember.setVisibility(View.VISIBLE);
                        }
                        // The header comes from the posts only without a from extra; otherwise the
                        // profile callback draws it.
                        if (TextUtils.isEmpty(from)) {
                            setView(hbuyWondefuiBody);
                        }
                    } else {
                        HbuyMdToast.makeText("请求失败");
                    }
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Undoes the increment made by onLoadmore so the same page is asked for again: a
                // failed request for page 3 puts currentPager back to 2. A failure on page 1
                // leaves it as is.
                if (pager > 1) currentPager = pager - 1;
                HbuyMdToast.makeText(errorMsg);
            }
        });


        // The profile request needs a token and is made only when uid equals the stored one, that
        // is, on the viewer's own homepage.
        if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            return;
        }
        if (SharedUtils.getString(this, "uid", "").equals(uid)) {
            RequestManager mmManager = RequestManager.getInstance(this);
            mmManager.showDialog(true);
            mmManager.requestAsyn("user/get_profile", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        // Uses the gson field, so it relies on initView(Bundle) having created it
                        // before any load.
                        userInfoBody = gson.fromJson(result, UserInfoBody.class);
                        if (userInfoBody != null) {
                            // With no from extra the profile is only kept for the avatar click,
                            // and the header comes from setView.
                            if (!TextUtils.isEmpty(from)) {
                                setView2(userInfoBody);
                            }
                        } else {
                            HbuyMdToast.makeText("获取用户资料失败");
                        }

                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        }

    }

    /**
     * Fills the header from the profile. Empty name, avatar, country or signature values leave
     * what is already shown, while the VIP badge and the birthday label are always reset.
     */
    private void setView2(UserInfoBody data) {


        if (!TextUtils.isEmpty(data.getData().getUsername())) {
            userName.setText(data.getData().getUsername());
            userNameTitle.setText(data.getData().getUsername());
        }

        if (!TextUtils.isEmpty(data.getData().getAvator())) {
            LogUtils.e("------------->>>>" + data.getData().getAvator());
            ImageLoader.loadCircleImage(userIcon, data.getData().getAvator());
            // The same avatar URL is drawn twice: circular in userIcon and blurred by
            // BlurTransformation123(25, 8) as the backdrop.
            ImageLoader.getsImageHandler().getGlide(this).load(data.getData().getAvator())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation123(25, 8)))
                    .into(userInfoBack);
        }

        if ("1".equals(data.getData().getIsvip())) {
            userIsvip.setVisibility(View.VISIBLE);
        } else {
            userIsvip.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.getData().getCountry())) {
            userAddress.setText(data.getData().getCountry());
        }



        // The all-zero date gets a fixed label on a grey background; any other value goes through
        // StringUtils.TimeChangXingzuo and gets a red background.
        if ("0000-00-00".equals(data.getData().getBirthday())) {
            userXingzuo.setText("未知星座");
            userXingzuo.setBackgroundResource(R.drawable.address_back_rodiu_gray);
        } else {

            String s = StringUtils.TimeChangXingzuo(data.getData().getBirthday());
            userXingzuo.setText(s);
            userXingzuo.setBackgroundResource(R.drawable.address_back_rodiu_red);
        }
        if (!TextUtils.isEmpty(data.getData().getSignature())) {
            userNotename.setText(data.getData().getSignature());
        }

    }

    /**
     * Fills the header from the first post in the response, taking its title as the user name and
     * country_name as the address; an empty list leaves the header untouched. As in setView2,
     * empty text values keep the old text.
     */
    private void setView(HbuyWondefuiBody hbuyWondefuiBody1) {

        if (hbuyWondefuiBody1.getData().getData() == null || hbuyWondefuiBody1.getData().getData().size() <= 0) {
            return;
        }

        if (!TextUtils.isEmpty(hbuyWondefuiBody1.getData().getData().get(0).getTitle())) {
            userName.setText(hbuyWondefuiBody1.getData().getData().get(0).getTitle());
            userNameTitle.setText(hbuyWondefuiBody1.getData().getData().get(0).getTitle());
        }


        if (!TextUtils.isEmpty(hbuyWondefuiBody1.getData().getData().get(0).getAvator())) {
            LogUtils.e("------------->>>>" + hbuyWondefuiBody1.getData().getData().get(0).getAvator());
            ImageLoader.loadCircleImage(userIcon, hbuyWondefuiBody1.getData().getData().get(0).getAvator());
            ImageLoader.getsImageHandler().getGlide(this).load(hbuyWondefuiBody1.getData().getData().get(0).getAvator())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation123(25, 8)))
                    .into(userInfoBack);
        }

        if ("1".equals(hbuyWondefuiBody1.getData().getData().get(0).getIsvip())) {
            userIsvip.setVisibility(View.VISIBLE);
        } else {
            userIsvip.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(hbuyWondefuiBody1.getData().getData().get(0).getCountry_name())) {
            userAddress.setText(hbuyWondefuiBody1.getData().getData().get(0).getCountry_name());
        }



        if ("0000-00-00".equals(hbuyWondefuiBody1.getData().getData().get(0).getBirthday())) {
            userXingzuo.setText("未知星座");
            userXingzuo.setBackgroundResource(R.drawable.address_back_rodiu_gray);
        } else {

            String s = StringUtils.TimeChangXingzuo(hbuyWondefuiBody1.getData().getData().get(0).getBirthday());
            userXingzuo.setText(s);
            userXingzuo.setBackgroundResource(R.drawable.address_back_rodiu_red);
        }
        if (!TextUtils.isEmpty(hbuyWondefuiBody1.getData().getData().get(0).getSignature())) {
            userNotename.setText(hbuyWondefuiBody1.getData().getData().get(0).getSignature());
        }
    }

    /**
     * Handles clicks on the three bound clickable views.
     */
    @OnClick({com.jess.arms.R.id.back, R.id.share_homepage, R.id.user_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.back:
                finish();
                break;
            case R.id.share_homepage:
                // Shares a fixed invitation with constant download and image URLs; unlike
                // share(...), it carries nothing from this user.
                PlatformShare.share(this, "华人开放区增加新人啦", "速来围观吧~", "http://user.app.example/home/download", "http://static.app.example/wx/share/share_us_l.png");
                break;
            case R.id.user_icon:
                // The detail screen opens only from the viewer's own page and receives
                // userInfoBody as it stands, which only the profile request sets.
                if (SharedUtils.getString(this, "uid", "").equals(uid)) {
                    Intent intent = new Intent(this, HbuyUserDetailActivity.class);
                    intent.putExtra("userinfobody", userInfoBody);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Called by the adapter through ShareMember: the post author's name goes into the title,
     * content into the text, and path is used as the share image.
     */
    @Override
    public void share(String userName, String path, String content) {
        PlatformShare.share(this, userName + "在华人开放区发布了一条新动态", content, "http://user.app.example/home/download", path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging before reloading so the success path clears datalist; the indicator is
        // closed after 2000 ms whatever the request outcome.
        currentPager = 1;
        initData(currentPager);
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Loads the next page only while below the server's last page: with allPager 3 and
        // currentPager 2 it requests page 3, and at 3 it just closes the footer. initData rolls
        // currentPager back if the request fails.
        if (currentPager < allPager) {
            currentPager++;
            initData(currentPager);
            refreshLayout.finishLoadmore(2000);
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first because every later step and initView() use the bound views.
        ButterKnife.bind(this);

        AppUtils.updateStatusBarColor("#121212", getWindow());


        // uid selects whose posts load and whether this is the own page; from picks the header
        // source.
        uid = getIntent().getStringExtra("uid");
        from = getIntent().getStringExtra("from");
        gson = new Gson();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        initView();

        // When expanded, the title is hidden over a transparent toolbar; when collapsed, it shows
        // on appcolor. Both states set the title from the same source as the header, either the
        // first post's title or the profile username, once that data has arrived.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    userNameTitle.setVisibility(View.INVISIBLE);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    if (TextUtils.isEmpty(from)) {
                        if (hbuyWondefuiBody != null && hbuyWondefuiBody.getData().getData().size() > 0) {
                            userNameTitle.setText(hbuyWondefuiBody.getData().getData().get(0).getTitle());
                        }
                    } else {
                        if (userInfoBody != null) {
                            userNameTitle.setText(userInfoBody.getData().getUsername());
                        }
                    }
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    userNameTitle.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.appcolor));

                    if (TextUtils.isEmpty(from)) {
                        if (hbuyWondefuiBody != null && hbuyWondefuiBody.getData().getData().size() > 0) {
                            userNameTitle.setText(hbuyWondefuiBody.getData().getData().get(0).getTitle());
                        }
                    } else {
                        if (userInfoBody != null) {
                            userNameTitle.setText(userInfoBody.getData().getUsername());
                        }
                    }
                    //折叠状态

                }
            }
        });
        // This activity handles both gestures through onRefresh and onLoadmore above.
        homepagerRefreshlayout.setOnRefreshListener(this);
        homepagerRefreshlayout.setOnLoadmoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


}

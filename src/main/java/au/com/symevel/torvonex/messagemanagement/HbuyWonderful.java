/*
 * Shows a paged list fetched from the "circle/lists" endpoint beneath a muted, looping header
 * video, with pull-to-refresh and load-more. initView(Bundle) binds the views, builds the adapter,
 * adds the video header and shows a skeleton placeholder until the first page answers.
 * initData(Bundle) then requests page 1, while onRefresh and onLoadmore request pages through
 * initData(int), which replaces the list for page 1 and appends for later pages. Currentoager
 * holds the last requested page and Allpager the last page the server reported, and together they
 * decide whether load-more goes on or ends. initView must run before any request, since the
 * callbacks use instance, the adapter and skeletonScreen.
 */
package au.com.symevel.torvonex.messagemanagement;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.serviceui.PlayVideoActivity2;
import au.com.symevel.torvonex.abouthbuy.usercenter.PersonalHomepageActivity;
import au.com.symevel.torvonex.adapter.HbuyWonderfulAdapter;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class HbuyWonderful extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.hbuy_wonderful_recyc)
    RecyclerView hbuyWonderfulRecyc;
    @BindView(R.id.activity_hbuy_wonderful)
    LinearLayout activityHbuyWonderful;
    @BindView(R.id.hbuy_wondeful_refre)
    SmartRefreshLayout hbuyWondefulRefre;
    private HbuyWonderfulAdapter wonderfulAdapter;
    /**
     * Header video position in milliseconds, saved on pause and while the header row is visible
     * during scrolling; 0 means play from the start.
     */
    private int mCurrentPosition;
    /**
     * Created in initVideoView, so onResume and onPause assume initView has already run.
     */
    VideoView mVvVideo;
    /**
     * Starts at 1 and is reset to 1 on refresh; onLoadmore increments it before asking for the
     * next page.
     */
    private int Currentoager = 1;
    /**
     * last_page from the most recent successful response. It is 0 until then, so onLoadmore ends
     * loading if it fires before any page has arrived (1 < 0 is false).
     */
    private int Allpager = 0;
    private RequestManager instance;
    private RecyclerViewSkeletonScreen skeletonScreen;

    @Override
    protected void onResume() {
        super.onResume();
        mVvVideo.start();
        //跳转到指定位置
        if (mCurrentPosition > 0) {
            mVvVideo.seekTo(mCurrentPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVvVideo.pause();
        // The position is read after pausing, so it records where the video actually stopped.
        mCurrentPosition = mVvVideo.getCurrentPosition();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first, because instance and the private initView both use the bound
        // views and this context.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        initView();
    }

    private void initView() {
        hbuyWonderfulRecyc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; the first successful page is installed with setNewInstance.
        wonderfulAdapter = new HbuyWonderfulAdapter(null);
        hbuyWonderfulRecyc.setAdapter(wonderfulAdapter);
        hbuyWondefulRefre.setOnRefreshListener(this);
        hbuyWondefulRefre.setEnableRefresh(true);
        // Paging runs through the adapter's load-more module, so the refresh layout only handles
        // pull-to-refresh.
        hbuyWondefulRefre.setEnableLoadmore(false);
        // Runs after the adapter exists because it adds the header to it and registers the row
        // click handler on it.
        initVideoView();
        // The skeleton covers the list until initData hides it, either on a successful page 1 or
        // on a failed page 1.
        skeletonScreen = Skeleton.bind(hbuyWonderfulRecyc)
                .adapter(wonderfulAdapter)
                .load(R.layout.activity_open_community_fragment_new_sk)
                .shimmer(true)
                .color(R.color.skeleton_hint_color)
                .angle(0)
                .show();
        wonderfulAdapter.setAdapterAnimation(new AlphaInAnimation());
        wonderfulAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadmore();
            }
        });

        hbuyWonderfulRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 列表回到顶部时继续播放头部视频，否则记录播放位置
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    if (!mVvVideo.isPlaying()) {
                        mVvVideo.start();
                        mVvVideo.seekTo(mCurrentPosition);
                    } else {
                        // The position saved while playing is the current one plus 100 ms; for
                        // example, 5000 ms is stored as 5100.
                        mCurrentPosition = mVvVideo.getCurrentPosition() + 100;
                    }
                }
            }
        });
    }

    private void initVideoView() {
        // Inflated without a parent because the adapter places it as a header afterwards.
        View headerView = getLayoutInflater().inflate(R.layout.video_layout, null);
        mVvVideo = headerView.findViewById(R.id.vv_video);

        mVvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setVolume(0, 0);//设置音量
                mp.setLooping(true);//是否循环播放
            }
        });

        String videoURL = "https://video.shop.example/promo_video.mp4";
        // The same path is handed to the full-screen player when the header is tapped.
        mVvVideo.setVideoPath(videoURL);
        wonderfulAdapter.addHeaderView(headerView);
        wonderfulAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is paused before the full-screen player opens, so both do not play at
                // once.
                mVvVideo.pause();
                Intent intent = new Intent(HbuyWonderful.this, PlayVideoActivity2.class);
                intent.putExtra("VideoUrl", videoURL);
                intent.putExtra("position", mVvVideo.getCurrentPosition());//获得播放位置并传递
                startActivity(intent);
            }
        });
        wonderfulAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HbuyWonderful.this, PersonalHomepageActivity.class);
                HbuyWondefuiBody.DataBeanX.DataBean item = wonderfulAdapter.getItem(position);
                intent.putExtra("uid", item.getUid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads page 1, which matches the initial value of Currentoager.
        initData(1);
    }

    private void initData(int pager) {
        HashMap<String, String> map = new HashMap<>();
        // Any non-empty "statustype" extra selects status 1; a missing or empty extra selects 0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("statustype"))) {
            map.put("status", "1");
        } else {
            map.put("status", "0");
        }
        instance.requestAsyn("circle/lists?p=" + pager, 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Drops responses that arrive while the activity is finishing or already
                // destroyed, so no view is touched after teardown.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                HbuyWondefuiBody body = new Gson().fromJson(result, HbuyWondefuiBody.class);
                // A status of 1 is treated as success; any other value only shows a toast and
                // leaves the list and paging state as they were.
                if (1 == body.getStatus()) {
                    List<HbuyWondefuiBody.DataBeanX.DataBean> data = body.getData().getData();
                    // Page 1 replaces the whole list, so a refresh discards pages appended
                    // earlier; only page 1 hides the skeleton.
                    if (1 == pager) {

                        skeletonScreen.hide();
                        wonderfulAdapter.setNewInstance(data);
                    } else {

                        wonderfulAdapter.addData(data);
                    }
                    // For example, with last_page 3, load-more stays open after page 2 and is
                    // marked ended after page 3.
                    Allpager = body.getData().getLast_page();
                    if (pager < Allpager) {
                        wonderfulAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        wonderfulAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    HbuyMdToast.makeText("请求失败");
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Only a failed first page hides the skeleton. A failed later page steps
                // Currentoager back and marks load-more as failed so it can be retried.
                if (pager == 1) {
                    skeletonScreen.hide();
                } else {
                    Currentoager = pager - 1;
                    wonderfulAdapter.getLoadMoreModule().loadMoreFail();
                }

                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hbuy_wonderful;
    }

    @Override
    public String getTopBarTitle() {
        return "最新资讯";
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at 1 makes the next load-more ask for page 2. finishRefresh(1000) closes the
        // indicator after a delay without waiting for the response.
        Currentoager = 1;
        initData(Currentoager);
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Called by the adapter's load-more module. For example, with Currentoager 2 and Allpager 3 it
     * requests page 3; at 3 of 3 it only marks loading as ended.
     */
    public void onLoadmore() {
        if (Currentoager < Allpager) {
            Currentoager++;
            initData(Currentoager);
        } else {
            wonderfulAdapter.getLoadMoreModule().loadMoreEnd();//完成已加载全部数据的状态
        }
    }
}

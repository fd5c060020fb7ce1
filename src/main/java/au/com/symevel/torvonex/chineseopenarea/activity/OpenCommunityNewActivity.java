/*
 * Shows a paged community feed for the category given in the "index" extra, with a skeleton
 * placeholder until the first answer, pull-to-refresh, load-more, likes, comments and sharing.
 * initData fetches a page from a login-dependent path and either replaces or appends adapter rows
 * based on CurrentPager, and the msg of each successful response is sent back as the "time"
 * parameter of the next request. Resume, refresh and event 203 restart at page 1, while load-more
 * advances CurrentPager only while it is below AllPager from the last response. Guests who tap a
 * row control get the login dialog; otherwise likes update the row and its item locally before the
 * request, and comments go through a popup that submits via addComment.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.usercenter.PersonalHomepageActivity;
import au.com.symevel.torvonex.chineseopenarea.adapter.CommunityAdapter;
import au.com.symevel.torvonex.contronller.dialogpopup.CommentEditText;
import au.com.symevel.torvonex.contronller.listener.OnDialogConfirmClickListener;
import au.com.symevel.torvonex.contronller.listener.ShareMember;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody.DataBeanX.DataBean;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.CustomEdittext;
import au.com.symevel.torvonex.loginregister.LoginDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.mylhyl.superdialog.SuperDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OpenCommunityNewActivity extends BaseActivity implements OnRefreshListener
        , ShareMember, OnLoadmoreListener {

    @BindView(R.id.hbuy_wonderful_recyc)
    RecyclerView hbuyWonderfulRecyc;
    @BindView(R.id.hbuy_wondeful_refre)
    SmartRefreshLayout hbuyWondefulRefre;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Current user's id from preferences; compared with an item's uid to stop liking one's own
     * post, and set on locally added replies.
     */
    private String uid = "";
    /**
     * Page last requested; while it is 1 a successful response replaces the list instead of
     * appending. It is stepped back when a later page fails.
     */
    private int CurrentPager = 1;
    /**
     * Last page reported by the server; it stays 0 until a request succeeds, so load-more before
     * then only closes the footer.
     */
    private int AllPager = 0;

    /**
     * Msg of the last successful list response, sent as "time" on the next request; refresh clears
     * it so "0" is sent, but onResume keeps it.
     */
    private String msg = "";
    private CommentEditText commentEditText;
    private RequestManager instance;
    private CommunityAdapter communityAdapter;
    /**
     * Category segment placed in the list path, read from the "index" extra.
     */
    private String mIndex;
    private ViewSkeletonScreen skeletonScreen;
    /**
     * True while the list is dragged or settling, so going idle resumes Glide only after it was
     * actually paused.
     */
    private boolean sIsScrolling;
    /**
     * Name added to or removed from like lines and set as author of new replies; defaults to "我".
     */
    private String mName;
    private Unbinder bind;
    private String title;

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The right title button, labelled in initView, opens the post editor.
        startActivity(new Intent(this, AddHbuyDynamicsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);

        Intent intent = getIntent();
        mIndex = intent.getStringExtra("index");
        title = intent.getStringExtra("name");
        uid = SharedUtils.getString(this, "uid", "");
        mName = SharedUtils.getString(this, "username", "我");
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 and replaces the rows, so earlier
        // load-more progress is dropped; this first response also hides the skeleton.
        CurrentPager = 1;
        initData(1);
    }

    private void initView() {
        setRightBtnVisible(true);
        setRtTitle("发布信息");
        // The title comes from the "name" extra.
        setTitle(title);

        hbuyWonderfulRecyc.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) hbuyWonderfulRecyc.getItemAnimator()).setSupportsChangeAnimations(false);
        hbuyWondefulRefre.setOnRefreshListener(this);
        hbuyWondefulRefre.setOnLoadmoreListener(this);
        // Starts empty; rows arrive only through initData.
        communityAdapter = new CommunityAdapter(null);
        hbuyWonderfulRecyc.setAdapter(communityAdapter);
        // Shimmer placeholder over the root layout, hidden by initData's callback on a non-empty
        // result or on failure.
        skeletonScreen = Skeleton.bind(mLlRoot)
                .load(R.layout.activity_open_community_new_sk)
                .shimmer(true)
                .color(R.color.skeleton_hint_color)
                .angle(0)
                .show();

        hbuyWonderfulRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling) {
                            Glide.with(OpenCommunityNewActivity.this).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 手指拖动屏幕滚动
                    case RecyclerView.SCROLL_STATE_SETTLING: // 松开手指滚动
                        sIsScrolling = true;
                        // Image loading is paused during drag and fling and resumed once scrolling
                        // stops.
                        Glide.with(OpenCommunityNewActivity.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initAdapter();

    }

    private void initAdapter() {
        // adapter 条目点击事件
        communityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // A guest (empty token) gets the login dialog for every child click instead of the
                // action.
                if (getSp()) {
                    LoginDialog.toLogin();
                } else {
                    final DataBean item = (DataBean) communityAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.hbuy_wondeful_avator:// 个人主页入口
                            Intent intent = new Intent(OpenCommunityNewActivity.this, PersonalHomepageActivity.class);
                            intent.putExtra("uid", item.getUid());
                            startActivity(intent);
                            break;
                        case R.id.share_item_message:// 分享
                            String title = item.getTitle();
                            String travor = item.getAvator();
                            String content = item.getContent();
                            share(title, travor, content);
                            break;
                        case R.id.thumbup_item_message:// 判断是否已点赞
                            // 判断是否为自己操作
                            if (uid.equals(item.getUid())) {
                                HbuyMdToast.makeText("不能给自己点赞哦");
                                return;
                            }
                            // The clicked row's holder is fetched so its views can be changed
                            // directly rather than rebound.
                            BaseViewHolder viewHolder = (BaseViewHolder) hbuyWonderfulRecyc.findViewHolderForAdapterPosition(position);
                            TextView thumbupText = viewHolder.getView(R.id.thumbup_item_message);
                            // Is_fabulous "1" means already liked, so this click unlikes: the icon
                            // reverts, UpDataZan(false, ...) updates the row and circle/cancel is
                            // sent. Both branches pulse the text to 1.5x scale and back over 500
                            // ms.
                            if ("1".equals(item.getIs_fabulous())) {// 已赞
                                Drawable drawable = getResources().getDrawable(R.mipmap.thumbupdefult);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                thumbupText.setCompoundDrawables(drawable, null, null, null);

                                ObjectAnimator animator1 = ObjectAnimator.ofFloat(thumbupText, "scaleX", 1, 1.5f, 1);
                                ObjectAnimator animator2 = ObjectAnimator.ofFloat(thumbupText, "scaleY", 1, 1.5f, 1);
                                AnimatorSet set = new AnimatorSet();
                                set.play(animator1).with(animator2);
                                set.setDuration(500);
                                set.start();
                                final HashMap<String, String> params = new HashMap<>();
                                params.put("id", item.getId());
                                RequestManager.getInstance(OpenCommunityNewActivity.this).showDialog(false);
                                //取消赞之后更新视图
                                UpDataZan(false, viewHolder, item);
                                // Neither callback touches the row, so it keeps the state set
                                // locally above whatever the server answers.
                                RequestManager.getInstance(OpenCommunityNewActivity.this).requestAsyn("circle/cancel", 1, params, new RequestManager.ReqCallBack<String>() {
                                    @Override
                                    public void onReqSuccess(String result) {
                                    }

                                    @Override
                                    public void onReqFailed(String errorMsg) {

                                    }
                                });

                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.thumbup);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                thumbupText.setCompoundDrawables(drawable, null, null, null);
                                ObjectAnimator animator1 = ObjectAnimator.ofFloat(thumbupText, "scaleX", 1, 1.5f, 1);
                                ObjectAnimator animator2 = ObjectAnimator.ofFloat(thumbupText, "scaleY", 1, 1.5f, 1);
                                AnimatorSet set = new AnimatorSet();
                                set.play(animator1).with(animator2);
                                set.setDuration(500);
                                set.start();
                                final HashMap<String, String> params = new HashMap<>();
                                params.put("id", item.getId());
                                RequestManager.getInstance(OpenCommunityNewActivity.this).showDialog(false);
                                //点赞之后更新视图
                                UpDataZan(true, viewHolder, item);
                                RequestManager.getInstance(OpenCommunityNewActivity.this).requestAsyn("circle/fabulous", 1, params, new RequestManager.ReqCallBack<String>() {
                                    @Override
                                    public void onReqSuccess(String result) {

                                    }

                                    @Override
                                    public void onReqFailed(String errorMsg) {

                                    }
                                });
                            }
                            break;
                        case R.id.tv_comment:// 评论
                            // The keyboard is opened, then the popup; the null list makes this a
                            // top-level comment with parent_id "0".
                            CommonUtil.showSoftInput(OpenCommunityNewActivity.this);
                            showInputNumberBottomDialog(position, view, null);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /*
        点赞后更新adapter数据
        * @param isLike点赞还是取消赞*/
    private void UpDataZan(boolean isLike, BaseViewHolder viewHolder, DataBean item) {
        // item.getLikes() still holds the old count here: it decides whether the like line already
        // exists and is then incremented or decremented.
        TextView comment = viewHolder.getView(R.id.tv_dianzan);
        TextView zanText = viewHolder.getView(R.id.thumbup_item_message);
        if (isLike) {
            // With existing likes ", name" is appended to the line; with none the line and its
            // divider are made visible and start with the heart and the name. Example: likes "2"
            // becomes "3" and the label reads "点赞(3)".
            if (Integer.parseInt(item.getLikes()) != 0) {
                String s1 = comment.getText().toString();
                comment.setText(Html.fromHtml("<font color=#586990>" + s1 + ", " + mName + "</font>"));
            } else {
                comment.setVisibility(View.VISIBLE);
                viewHolder.setGone(R.id.tv_line,false);
                //如果没有赞则添加心形标记
                comment.setText(Html.fromHtml("<font color=#586990>♡  " + mName + "</font>"));
            }
            int i = Integer.parseInt(item.getLikes()) + 1;
            item.setLikes(i + "");
            item.setIs_fabulous("1");
            zanText.setText("点赞(" + i + ")");

        } else {
            // Cuts the first two characters, the heart and a space, to leave the names.
            String s1 = comment.getText().toString().substring(2);
            // Removing the only like hides the line and divider instead of rebuilding the text.
            if (Integer.parseInt(item.getLikes()) == 1) {
                comment.setVisibility(View.GONE);
                viewHolder.setGone(R.id.tv_line,true);
            } else {
                // Rebuilds the line without any name equal to mName. Example: "♡  A, 我, B" gives "
                // A, 我, B", then pieces A, 我, B, then "♡ A, B, ", and cutting the trailing
                // separator leaves "♡ A, B".
                String[] split = s1.split(",");
                String s = "♡ ";
                for (int i1 = 0; i1 < split.length; i1++) {
                    String trim = split[i1].trim();
                    if (!trim.equals(mName)) {
                        s = s + trim + ", ";
                    }
                }
                String substring = s.substring(0, s.length() - 2);
                comment.setText(Html.fromHtml("<font color=#586990>" + substring + "</font>"));

            }
            // Count and flag are written back so the next click on this row takes the other
            // branch.
            int i = Integer.parseInt(item.getLikes()) - 1;
            item.setLikes(i + "");
            item.setIs_fabulous("0");
            zanText.setText("点赞(" + i + ")");
        }
    }


    //获取数据
    private void initData(final int pagers) {

        // Logged-in users and guests use different list paths; mIndex goes in the path and the
        // page number in the query string.
        String path;
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            path = "circle/lists";
        } else {
            path = "common.circle/lists";// 游客首页
        }
        //time 上一次请求的时间
        HashMap<String, String> params = new HashMap<>();
        params.put("time", "".equals(msg) ? "0" : msg);
        instance.requestAsyn(path + "/" + mIndex + "?p=" + pagers, 1, params, new RequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                // An empty result leaves the skeleton showing and the rows unchanged.
                if (!TextUtils.isEmpty(result)) {
                    skeletonScreen.hide();
                    HbuyWondefuiBody bodyies = new Gson().fromJson(result, HbuyWondefuiBody.class);
                    int status = bodyies.getStatus();
                    if (1 == status) {
                        List<DataBean> data = bodyies.getData().getData();
                        // The choice between replacing and appending follows CurrentPager, not the
                        // pagers argument.
                        if (1 == CurrentPager) {
                            communityAdapter.setNewInstance(data);
                        } else {
                            communityAdapter.addData(data);
                        }
                        // Msg and last page are stored only for status 1; any other status shows a
                        // failure toast and keeps the old values.
                        msg = bodyies.getMsg();
                        AllPager = bodyies.getData().getLast_page();

                    } else {
                        HbuyMdToast.makeText("请求失败");
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                skeletonScreen.hide();
                // A failed later page rolls the counter back so the next load-more retries it; a
                // failed page 3 leaves CurrentPager at 2.
                if (pagers > 1) CurrentPager = pagers - 1;
                HbuyMdToast.makeText(errorMsg);

            }
        });
    }

    // 根据token判断是否为游客状态
    private boolean getSp() {
        return TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife bindings are released here, after which the bound view fields are null.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_community_new;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRecever recever) {
        // Event code 203 triggers a full refresh from page 1.
        if (203 == recever.getMsg()) {
            onRefresh(hbuyWondefulRefre);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing msg makes the request send time "0". The header closes after a fixed 2000 ms
        // delay, not when the response arrives.
        msg = "";
        CurrentPager = 1;
        initData(CurrentPager);
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: with AllPager 3 and CurrentPager 3 nothing is requested; with CurrentPager 2,
        // page 3 is fetched and appended.
        if (CurrentPager >= AllPager) {
            refreshLayout.finishLoadmore();
        } else {
            CurrentPager++;
            initData(CurrentPager);
            refreshLayout.finishLoadmore(2000);
        }
    }

    @Override
    public void share(String title, String travor, String content) {
        // The poster's title plus a fixed phrase forms the share title, the content is the
        // description, the avatar the image, and the link leads to a download page.
        PlatformShare.share(this, title + "在华人开放区发布了一条新动态", content, "http://user.community.example/home/download", travor);
    }

    //提交评论
    private void addComment(String is_compliant, final int position, String s, String id) {
        // The popup closes before the request is sent, whatever the result.
        dismissNumberBottomDialog();
        HashMap<String, String> parial = new HashMap<>();
        // pid is the post id; parent_id is the id replied to, "0" for a top-level comment.
        parial.put("pid", id);
        parial.put("content", s);
        parial.put("parent_id", is_compliant);
        RequestManager instance = RequestManager.getInstance(OpenCommunityNewActivity.this);
        instance.showDialog(false);
        instance.requestAsyn("circle/addcomment", 1, parial, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);

                        int status = object.optInt("status");
                        // Status 0 does nothing; status 1 appends a reply built locally from the
                        // sent text, mName and uid, with the new id taken from "data", and redraws
                        // only that row. Parse errors are caught and printed.
                        if (0 == status) {
                        } else if (1 == status) {
                            List<DataBean.SpeakBean> reply = communityAdapter.getItem(position).getReply();
                            DataBean.SpeakBean speak = new DataBean.SpeakBean();
                            speak.setContent(s);
                            speak.setNotename(mName);
                            speak.setId(object.optString("data"));
                            speak.setUid(uid);
                            reply.add(speak);
                            communityAdapter.notifyItemChanged(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }

    public void showInputNumberBottomDialog(int positions, View target, List<DataBean.SpeakBean> list) {
        // A null or empty list gives a top-level comment with no name; otherwise positions indexes
        // the list for the replied comment's parent id and name. positions also selects the
        // adapter item whose id is sent as pid.
        String is_compliant = "0";
        String names = "";
        if (list != null) {
            if (0 == list.size()) {
            } else {
                is_compliant = list.get(positions).getParent_id();
                names = list.get(positions).getNotename();
            }
        }
        final int position = positions;
        final String finalIs_compliant = is_compliant;
        View view = getLayoutInflater().inflate(R.layout.layout_comment_edittext, null);
        commentEditText = new CommentEditText(this, view, target, names);
        CustomEdittext mInputEditText = view.findViewById(R.id.inputEditText);
        final CustomEdittext finalMInputEditText = mInputEditText;
        // The confirm button and the popup's confirm listener both submit through addComment with
        // the same parent id and position.
        view.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment(finalIs_compliant, position, finalMInputEditText.getText().toString(), communityAdapter.getItem(position).getId() + "");
            }
        });
        mInputEditText.setOnCancelDialogImp(
                new CustomEdittext.OnCancelDialogImp() {
                    @Override
                    public void onCancelDialog() {
                        dismissNumberBottomDialog();
                    }

                }
        );

        final CustomEdittext finalMInputEditText1 = mInputEditText;
        // A long press offers to append the clipboard text; the cursor goes to the end capped at
        // 300, so 280 existing plus 50 pasted characters gives 330 and a cursor at 300. Returning
        // false lets the default long-press handling run as well.
        mInputEditText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager myClipboard;

                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                new SuperDialog.Builder(OpenCommunityNewActivity.this)
                        .setRadius(10)
                        .setTitle("提示")
                        .setMessage("要粘贴剪切板内的文字吗?")
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                String text = "";
                                if (myClipboard.getText() != null) {
                                    text = myClipboard.getText().toString();
                                }
                                String s = finalMInputEditText1.getText().toString();
                                String s1 = s + text;
                                finalMInputEditText1.setText(s1);
                                int size = 0;
                                if (s1.length() <= 300) {
                                    size = s1.length();
                                } else {
                                    size = 300;
                                }
                                finalMInputEditText1.setSelection(size);
                            }
                        }).setNegativeButton("取消", null)
                        .build();
                return false;
            }
        });

        mInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the trimmed text reaches 300 characters; the text is not cut
                // here.
                if (s.toString().trim().length() >= 300) {
                    HbuyMdToast.makeText("发布内容的最大限制为300字符");
                }

            }
        });
        commentEditText.showAtLocation();
        commentEditText.setOnConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onClick(PopupWindow pw, String text) {
                addComment(finalIs_compliant, position, text, communityAdapter.getItem(position).getId() + "");
            }

        });

    }

    public void dismissNumberBottomDialog() {
        // The null check covers calls made before any popup was created.
        if (null != commentEditText) {
            commentEditText.dismiss();
        }
    }

}

/*
 * Shows a paged feed of community posts under a header of region shortcuts, with login-gated
 * likes, comments and sharing on each post. onResume, pull-to-refresh and some EventBus messages
 * all reset paging and call initData, which fetches a page and either replaces or appends the
 * adapter's list. Load-more moves CurrentPager forward until it reaches AllPager from the last
 * response. Like and comment clicks change the row and its data bean locally, then post to the
 * server. The adapter has one header view, so a post's adapter position is one higher than its
 * index in the data list.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.CustomEdittext;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.messagemanagement.HbuyWonderful;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.mylhyl.superdialog.SuperDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CommunityActivity extends BaseActivity implements OnRefreshListener, ShareMember, OnLoadmoreListener, View.OnClickListener {
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.hbuy_wondeful_refre)
    SmartRefreshLayout hbuyWondefulRefre;
    @BindView(R.id.hbuy_wonderful_recyc)
    RecyclerView hbuyWonderfulRecyc;

    /**
     * Page currently shown or being loaded. It starts at 1 and is reset to 1 on every refresh.
     */
    private int CurrentPager = 1;
    /**
     * Last page number from the most recent successful response. It is 0 until then, so load-more
     * before the first response finishes without loading anything.
     */
    private int AllPager = 0;
    /**
     * Logged-in user's id from shared preferences, or empty. It is used to stop the user liking
     * their own post and is stored on comments added locally.
     */
    private String uid = "";
    /**
     * Display name added to like lists and new comments. It defaults to "我" when no username is
     * saved.
     */
    private String mName;
    private CommunityAdapter communityAdapter;
    private Activity mActivity;
    private CommentEditText commentEditText;

    /**
     * Binds the views and reads the saved uid and name before initView, because the click handlers
     * read these fields. No data is loaded here; onResume does the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_layout);
        ButterKnife.bind(this);
        mActivity = this;
        uid = SharedUtils.getString(this, "uid", "");
        mName = SharedUtils.getString(CommunityActivity.this, "username", "我");
        initView();

    }

    @Override
    protected int getContentView() {
        return R.layout.community_layout;
    }

    /**
     * Runs after onCreate and every time the screen returns to the front. It resets to page 1 and
     * reloads, so posts made or changed elsewhere appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        CurrentPager = 1;
        initData(1);
    }

    /**
     * 初始化view信息
     */
    private void initView() {
        // Sets up the list, the refresh callbacks, the adapter with its header, and the
        // child-click handling for each post row.
        hbuyWonderfulRecyc.setLayoutManager(new LinearLayoutManager(this));
        hbuyWondefulRefre.setEnableOverScrollBounce(false);
        ((SimpleItemAnimator) hbuyWonderfulRecyc.getItemAnimator()).setSupportsChangeAnimations(false);
        hbuyWondefulRefre.setOnRefreshListener(this);
        hbuyWondefulRefre.setOnLoadmoreListener(this);
        // The adapter starts with no data. initData fills it once a response arrives.
        communityAdapter = new CommunityAdapter(null);
        View headView = getLayoutInflater().inflate(R.layout.community_layout_head, null);
        // Adding this header moves every post down one adapter position, which is why position + 1
        // is used later for view holders and change notifications.
        communityAdapter.addHeaderView(headView);
        hbuyWonderfulRecyc.setAdapter(communityAdapter);
        initHeadView(headView);
        communityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click (avatar, share, like, comment) first requires a token. Without
                // one the login dialog opens and nothing else happens.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                // position is the index in the data list, which excludes the header.
                HbuyWondefuiBody.DataBeanX.DataBean databean = (HbuyWondefuiBody.DataBeanX.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.hbuy_wondeful_avator:
                        Intent intent = new Intent(CommunityActivity.this, PersonalHomepageActivity.class);
                        intent.putExtra("uid", databean.getUid());//设置ID号
                        startActivity(intent);
                        break;
                    case R.id.share_item_message:
                        share(databean.getTitle(), databean.getAvator(), databean.getContent());
                        break;
                    case R.id.thumbup_item_message:
                        // A post whose uid matches the current user cannot be liked. A toast is
                        // shown and the row is left unchanged.
                        if (uid.equals(databean.getUid())) {
                            HbuyMdToast.makeText("不能给自己点赞哦");
                            break;
                        }
                        // The view holder is looked up at position + 1 to skip the header row.
                        BaseViewHolder holder = (BaseViewHolder) hbuyWonderfulRecyc.findViewHolderForAdapterPosition(position + 1);
                        TextView textView = (TextView) holder.getView(R.id.thumbup_item_message);
                        // Is_fabulous "1" means the user has already liked the post, so this click
                        // removes the like. Any other value adds one.
                        if ("1".equals(databean.getIs_fabulous())) {//表示已经点赞过
                            //修改点赞图标未点赞
                            Drawable drawableup = getResources().getDrawable(R.mipmap.thumbupdefult);
                            drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
                            textView.setCompoundDrawables(drawableup, null, null, null);
                            //点赞缩放动画
                            ObjectAnimator animX = ObjectAnimator.ofFloat(textView, "scaleX", 1f, 1.5f, 1f);
                            ObjectAnimator animY = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.5f, 1f);
                            AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.play(animX).with(animY);
                            animSetXY.setDuration(500);
                            animSetXY.start();
                            //请求服务器接口，去掉点赞功能
                            HashMap hashMap = new HashMap();
                            hashMap.put("id", databean.getId());
                            RequestManager.getInstance(CommunityActivity.this).showDialog(false);
                            // The row and bean are updated before the request is sent. The
                            // callbacks below do nothing, so the local count and icon stay as set
                            // whatever the server returns.
                            UpDataZan(false, holder, databean);
                            RequestManager.getInstance(CommunityActivity.this).requestAsyn("circle/cancel", 1, hashMap, new RequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                }
                            });

                        } else {//没有点赞过
                            //修改点赞为已经点赞
                            Drawable drawableup = getResources().getDrawable(R.mipmap.thumbup);
                            drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
                            textView.setCompoundDrawables(drawableup, null, null, null);
                            //点赞缩放动画
                            ObjectAnimator animX = ObjectAnimator.ofFloat(textView, "scaleX", 1f, 1.5f, 1f);
                            ObjectAnimator animY = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.5f, 1f);
                            AnimatorSet animSetXY = new AnimatorSet();
                            animSetXY.play(animX).with(animY);
                            animSetXY.setDuration(500);
                            animSetXY.start();
                            //请求服务器接口，增加点赞功能
                            HashMap hashMap = new HashMap();
                            hashMap.put("id", databean.getId());
                            RequestManager.getInstance(CommunityActivity.this).showDialog(false);
                            // Same optimistic update as the unlike branch, but it adds the user's
                            // name and increments the count.
                            UpDataZan(true, holder, databean);
                            RequestManager.getInstance(CommunityActivity.this).requestAsyn("circle/fabulous", 1, hashMap, new RequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                }
                            });
                        }
                        break;
                    case R.id.tv_comment:
                        // Opens the keyboard, then the comment popup for this post. Passing a null
                        // list makes it a top-level comment with parent id "0".
                        CommonUtil.showSoftInput(CommunityActivity.this);
                        showInputNumberBottomDialog(position, view, null);
                        break;
                }
            }
        });
    }

    /**
     * Updates the liker-name line and the like count for one row, and keeps the bean's likes and
     * is_fabulous in step. likes must be a numeric string, because Integer.parseInt throws on
     * anything else. Adding with likes "2" and text "♡ A, B" gives "♡ A, B, me" and 点赞(3). Adding
     * with likes "0" shows the hidden line as "♡  me" and 点赞(1).
     */
    private void UpDataZan(boolean admit, BaseViewHolder holder, HbuyWondefuiBody.DataBeanX.DataBean databean) {
        TextView tv_dianzan = (TextView) holder.getView(R.id.tv_dianzan);
        TextView tv_dianzan_no = (TextView) holder.getView(R.id.thumbup_item_message);
        if (admit) {
            String likes = databean.getLikes();
            // When others have already liked the post, the name is appended to the existing text.
            // Otherwise the name line and its separator are shown for the first time.
            if (Integer.parseInt(likes) != 0) {
                String oldnames = tv_dianzan.getText().toString();
                String newnames;
                newnames = "<font color=#586990>" + oldnames + ", " + mName + "</font>";
                tv_dianzan.setText(Html.fromHtml(newnames));
            } else {
                tv_dianzan.setVisibility(View.VISIBLE);
                // setGone with false makes the separator visible together with the name line.
                holder.setGone(R.id.tv_line, false);
                tv_dianzan.setText(Html.fromHtml("<font color=#586990>" + "♡  " + mName + "</font>"));
            }
            int i = Integer.parseInt(likes) + 1;
            databean.setLikes("" + i);
            databean.setIs_fabulous("1");
            tv_dianzan_no.setText("点赞(" + i + ")");
        } else {
            String oldnames = tv_dianzan.getText().toString();
            // substring(2) drops the heart and the space that follows it, leaving comma-separated
            // names. For "♡ A, me, B" the split gives "A", " me" and " B".
            String[] likedNames = oldnames.substring(2).split(",");
            // When the user was the only liker, the whole name line and separator are hidden
            // instead of being rebuilt.
            if (Integer.parseInt(databean.getLikes()) == 1) {
                tv_dianzan.setVisibility(View.GONE);
                holder.setGone(R.id.tv_line, true);
            } else {
                String newnames = "♡ ";
                for (int i = 0; i < likedNames.length; i++) {
                    String names = likedNames[i].trim();
                    // Every entry equal to mName is skipped. Using the example above, the loop
                    // builds "♡ A, B, ".
                    if (!names.equals(mName)) {
                        newnames = newnames + names + ", ";
                    }
                }
                // Cuts the trailing ", " left by the loop, so "♡ A, B, " becomes "♡ A, B".
                String text = "<font color=#586990>" + newnames.substring(0, newnames.length() - 2) + "</font>";
                tv_dianzan.setText(Html.fromHtml(text));
            }
            int i = Integer.parseInt(databean.getLikes()) - 1;
            databean.setLikes("" + i);
            databean.setIs_fabulous("0");
            tv_dianzan_no.setText("点赞(" + i + ")");
        }

    }

    /**
     * 显示评论回复信息框
     */
    public void showInputNumberBottomDialog(int position, View view, List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> list) {
        String tempParentId = "0";
        String hintName = "";
        if (null == list || list.size() == 0) {
            tempParentId = "0";
        } else {
            tempParentId = list.get(position).getParent_id();
            hintName = list.get(position).getNotename();
        }
        // A final copy is kept so that the listeners below can capture it.
        final String finalParentId = tempParentId;

        final View mContentView = getLayoutInflater().inflate(R.layout.layout_comment_edittext, null);
        // A new popup is created on each call and stored in commentEditText, so
        // dismissNumberBottomDialog always closes the most recent one.
        commentEditText = new CommentEditText(this, mContentView, view, hintName);
        final CustomEdittext mInputEditText = (CustomEdittext) mContentView.findViewById(R.id.inputEditText);
        View mConfirmButton = mContentView.findViewById(R.id.confirm_button);
        // The popup's confirm listener below also calls addComment. Both send the post id of the
        // item at position as pid.
        mConfirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addComment(finalParentId, position, mInputEditText.getText().toString(), communityAdapter.getItem(position).getId() + "");
            }
        });
        mInputEditText.setOnCancelDialogImp(new CustomEdittext.OnCancelDialogImp() {
            @Override
            public void onCancelDialog() {
                dismissNumberBottomDialog();
            }
        });
        // Long-pressing the input offers to paste the clipboard text after the current content.
        mInputEditText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                new SuperDialog.Builder((FragmentActivity) mActivity)
                        .setRadius(10)
                        .setTitle("提示")
                        .setMessage("要粘贴剪切板内的文字吗?")
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {

                            @Override
                            public void onClick(View v) {
                                String newStr = "";
                                if (myClipboard.getText() != null) {
                                    newStr = myClipboard.getText().toString();
                                }
                                String sdcard = mInputEditText.getText().toString() + newStr;
                                mInputEditText.setText(sdcard);
                                // The cursor is placed at the end of the combined text but never
                                // beyond 300. A 350-character result puts the cursor at 300.
                                int textLength = sdcard.length() <= 300 ? sdcard.length() : 300;
                                mInputEditText.setSelection(textLength);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .build();
                // Returning false leaves the long-press unconsumed, so the view's own long-click
                // handling still runs.
                return false;
            }
        });
        mInputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The toast only warns once trimmed input reaches 300 characters. The text itself
                // is not cut here.
                if (s.toString().trim().length() >= 300) {
                    HbuyMdToast.makeText("发布内容的最大限制为300字符");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        commentEditText.showAtLocation();
        commentEditText.setOnConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onClick(PopupWindow dialog, String content) {
                addComment(finalParentId, position, content, communityAdapter.getItem(position).getId() + "");

            }
        });
    }

    /**
     * 添加评论回复,带入回复ID和内容，本条的ID
     *
     * @param pid      本条的ID
     */
    private void addComment(String parentId, int position, String s, String pid) {
        dismissNumberBottomDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("pid", pid);
        hashMap.put("content", s);
        hashMap.put("parent_id", parentId);
        RequestManager manager = RequestManager.getInstance(CommunityActivity.this);
        manager.showDialog(false);
        manager.requestAsyn("circle/addcomment", 1, hashMap, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        // The combined test is true for any status other than 1, so only status 1
                        // adds the reply.
                        if (status == 0 || 1 != status) {
                            return;
                        }
                        HbuyWondefuiBody.DataBeanX.DataBean item = communityAdapter.getItem(position);
                        List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> reply = item.getReply();
                        HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean speak = new HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean();
                        speak.setContent(s);
                        speak.setNotename(mName);
                        // The server's "data" field is used as the id of the new reply.
                        speak.setId(jsonObject.optString("data"));
                        speak.setUid(uid);
                        reply.add(speak);
                        // The change is notified at position + 1 because of the header row. A JSON
                        // error or any other exception here is printed, and the reply list is left
                        // as it was.
                        communityAdapter.notifyItemChanged(position + 1);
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

    /**
     * 评论消失
     */
    public void dismissNumberBottomDialog() {
        if (commentEditText != null) {
            commentEditText.dismiss();
        }
    }

    /**
     * 初始化网络数据
     */
    private void initData(int page) {
        String url = "";

        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            url = "circle/lists";
        } else {
            url = "common.circle/lists";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("time", "0");
        RequestManager.getInstance(this).requestAsyn(url + "?p=" + page, 1, hashMap, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // A response that arrives after the screen is finishing or destroyed is
                    // dropped before it can touch the adapter.
                    if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed()))
                        return;

                    HbuyWondefuiBody wondefuiBody = new Gson().fromJson(result, HbuyWondefuiBody.class);
                    if (1 == wondefuiBody.getStatus()) {
                        // The choice between replacing and appending reads CurrentPager when the
                        // response arrives, not the page argument. Page 1 replaces the list and
                        // later pages are appended.
                        if (1 == CurrentPager) {
                            communityAdapter.setNewInstance(wondefuiBody.getData().getData());
                        } else {
                            communityAdapter.addData(wondefuiBody.getData().getData());
                        }
                        AllPager = wondefuiBody.getData().getLast_page();
                    } else {
                        HbuyMdToast.makeText("请求失败");
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed load-more steps CurrentPager back one page, so the next load-more asks
                // for the same page again. A failed page 1 leaves it at 1.
                if (page > 1) CurrentPager = page - 1;
                HbuyMdToast.makeText(errorMsg);
            }
        });


    }

    /**
     * Handles the add-post, back and new-information buttons bound by ButterKnife. The add-post
     * screen is opened with type "101" and the information screen with statustype "1".
     */
    @OnClick({R.id.iv_add, R.id.new_information, com.jess.arms.R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                Intent intent = new Intent(this, AddHbuyDynamicsActivity.class);
                intent.putExtra("type", "101");
                startActivity(intent);
                break;
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.new_information:
                Intent intent2 = new Intent(this, HbuyWonderful.class);
                intent2.putExtra("statustype", "1");
                startActivity(intent2);

                break;
        }
    }

    /**
     * The eight region shortcut views in the header, filled in by initHeadView.
     */
    TextView mRl1;
    TextView mRl2;
    TextView mRl3;
    TextView mRl4;
    TextView mRl5;
    TextView mRl6;
    TextView mRl7;
    TextView mRl8;
    /**
     * Same eight views as a list, used by checkBgOthetCoubtry to highlight one and reset the rest.
     */
    private List<TextView> textViewData;

    /**
     * Looks the shortcut views up in the inflated header rather than through ButterKnife, and
     * routes their clicks, and the view-all click, to this activity's onClick.
     */
    private void initHeadView(View headView) {
        mRl1 = headView.findViewById(R.id.rl_1);
        mRl2 = headView.findViewById(R.id.rl_2);
        mRl3 = headView.findViewById(R.id.rl_3);
        mRl4 = headView.findViewById(R.id.rl_4);
        mRl5 = headView.findViewById(R.id.rl_5);
        mRl6 = headView.findViewById(R.id.rl_6);
        mRl7 = headView.findViewById(R.id.rl_7);
        mRl8 = headView.findViewById(R.id.rl_8);
        headView.findViewById(R.id.iv_look_all_info).setOnClickListener(this);
        mRl1.setOnClickListener(this);
        mRl2.setOnClickListener(this);
        mRl3.setOnClickListener(this);
        mRl4.setOnClickListener(this);
        mRl5.setOnClickListener(this);
        mRl6.setOnClickListener(this);
        mRl7.setOnClickListener(this);
        mRl8.setOnClickListener(this);
        textViewData = new ArrayList<>();
        textViewData.add(mRl1);
        textViewData.add(mRl2);
        textViewData.add(mRl3);
        textViewData.add(mRl4);
        textViewData.add(mRl5);
        textViewData.add(mRl6);
        textViewData.add(mRl7);
        textViewData.add(mRl8);
    }

    /**
     * Gives the tapped shortcut the red background and white text. All others get a transparent
     * background and black text, so only one is highlighted at a time.
     */
    private void checkBgOthetCoubtry(TextView textView) {
        for (int i = 0; i < textViewData.size(); i++) {
            if (textViewData.get(i).equals(textView)) {
                textViewData.get(i).setBackground(getResources().getDrawable(R.drawable.button_red_twe));
                textViewData.get(i).setTextColor(getResources().getColor(R.color.white));
            } else {
                textViewData.get(i).setBackgroundColor(getResources().getColor(R.color.transparent));
                textViewData.get(i).setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        CurrentPager = 1;
        initData(1);
        refreshLayout.finishRefresh(2000);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (CurrentPager < AllPager) {
            CurrentPager++;
            initData(CurrentPager);
            refreshLayout.finishLoadmore(2000);
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void share(String title, String avator, String content) {
        PlatformShare.share(mActivity, title + "在华人开放区发布了一条新动态", content,
                "http://app.example/home/download", avator);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRecever recever) {
        switch (recever.getMsg()) {
            case 1:
                onRefresh(hbuyWondefulRefre);
                break;
            case 110:
                onRefresh(hbuyWondefulRefre);
                break;
            case 202:
                onRefresh(hbuyWondefulRefre);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_look_all_info://查看全部信息
                // Scrolls so that the first post, just after the header rows, comes to the top.
                smoothMoveToPosition(hbuyWonderfulRecyc, communityAdapter.getHeaderLayoutCount());
                break;
            case R.id.rl_1://美国
                // Each region shortcut is highlighted, then opens the region screen. The index
                // string and the localized name go in as extras.
                checkBgOthetCoubtry(mRl1);
                Intent intent1 = new Intent(this, OpenCommunityNewActivity.class);
                intent1.putExtra("index", "7");
                intent1.putExtra("name", getResources().getString(R.string.united_states));
                startActivity(intent1);
                break;
            case R.id.rl_2://加拿大
                checkBgOthetCoubtry(mRl2);
                Intent intent2 = new Intent(this, OpenCommunityNewActivity.class);
                intent2.putExtra("index", "14");
                intent2.putExtra("name", getResources().getString(R.string.canada));
                startActivity(intent2);
                break;
            case R.id.rl_3://澳大利亚
                checkBgOthetCoubtry(mRl3);
                Intent intent = new Intent(this, OpenCommunityNewActivity.class);
                intent.putExtra("index", "2");
                intent.putExtra("name", getResources().getString(R.string.australia));
                startActivity(intent);
                break;
            case R.id.rl_4://欧洲
                checkBgOthetCoubtry(mRl4);
                Intent intent3 = new Intent(this, OpenCommunityNewActivity.class);
                intent3.putExtra("index", "c");
                intent3.putExtra("name", getResources().getString(R.string.Europe));
                startActivity(intent3);
                break;
            case R.id.rl_5://东南亚
                checkBgOthetCoubtry(mRl5);
                Intent intent4 = new Intent(this, OpenCommunityNewActivity.class);
                intent4.putExtra("index", "b");
                intent4.putExtra("name", getResources().getString(R.string.Southeast_Asia));
                startActivity(intent4);
                break;
            case R.id.rl_6://新西兰
                checkBgOthetCoubtry(mRl6);
                Intent intent5 = new Intent(this, OpenCommunityNewActivity.class);
                intent5.putExtra("index", "16");
                intent5.putExtra("name", getResources().getString(R.string.new_Zealand));
                startActivity(intent5);
                break;
            case R.id.rl_7://日韩
                checkBgOthetCoubtry(mRl7);
                Intent intent6 = new Intent(this, OpenCommunityNewActivity.class);
                intent6.putExtra("index", "a");
                intent6.putExtra("name", getResources().getString(R.string.Japan_South_Korea));
                startActivity(intent6);
                break;
            case R.id.rl_8://俄罗斯
                checkBgOthetCoubtry(mRl8);
                Intent intent7 = new Intent(this, OpenCommunityNewActivity.class);
                intent7.putExtra("index", "10");
                intent7.putExtra("name", getResources().getString(R.string.Russia));
                startActivity(intent7);
                break;

        }
    }

    /**
     * RecyclerView移动到当前位置，
     *
     * @param n             要跳转的位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int n) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (n < firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // Converts the adapter position into a child index among the visible views. With
            // firstItem 3 and n 5 this gives child 2, and the list scrolls by that child's top.
            int movePosition = n - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(movePosition).getTop());
            }
        }
    }

}

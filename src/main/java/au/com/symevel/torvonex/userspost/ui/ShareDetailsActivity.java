/*
 * Shows one shared post with its author, counts, text and first image, and a paged list of
 * comments below it, all loaded from the server by the post id. The id comes from the launching
 * intent; initData(Bundle) issues the detail request and the first comment page, and each response
 * is parsed with Gson into beans that fill the bound views. The comment list is one dataBeans list
 * shared with the adapter. It is refilled from page 1 or extended as the load-more footer pages
 * forward with CurrentPager, AllPager and the server-supplied time token. Like, comment, withdraw
 * and delete each require a login token and send one request; on success they update the cached
 * detail in data, reload comments, or close the screen.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.adapter.ShareDetailsAdapter;
import au.com.symevel.torvonex.contronller.dialogpopup.CommentDialog;
import au.com.symevel.torvonex.contronller.dialogpopup.RevokeDialog;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.userspost.bean.ShareDetailsBean;
import au.com.symevel.torvonex.userspost.bean.ShareDetailsCommentBean;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.library.ImagePreview;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.R;
import com.jess.arms.bean.LoginTokenBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements both refresh listeners itself, so the SmartRefreshLayout in sf_share calls back into
 * this activity for paging.
 */
public class ShareDetailsActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(au.com.symevel.torvonex.R.id.title_tab)
    RelativeLayout titleBg;
    @BindView(au.com.symevel.torvonex.R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(au.com.symevel.torvonex.R.id.tv_delete)
    TextView tvDelete;
    @BindView(au.com.symevel.torvonex.R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(au.com.symevel.torvonex.R.id.tv_name)
    TextView tvName;
    @BindView(au.com.symevel.torvonex.R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(au.com.symevel.torvonex.R.id.tv_title)
    TextView tvTitle;
    @BindView(au.com.symevel.torvonex.R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(au.com.symevel.torvonex.R.id.tv_look)
    TextView tvLook;
    @BindView(au.com.symevel.torvonex.R.id.tv_like)
    TextView tvLike;
    @BindView(au.com.symevel.torvonex.R.id.tv_time)
    TextView tvTime;
    @BindView(au.com.symevel.torvonex.R.id.tv_content)
    TextView tvContent;
    @BindView(au.com.symevel.torvonex.R.id.iv_content)
    ImageView ivContent;
    @BindView(au.com.symevel.torvonex.R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(au.com.symevel.torvonex.R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(au.com.symevel.torvonex.R.id.ll_like)
    LinearLayout llLike;
    @BindView(au.com.symevel.torvonex.R.id.sf_share)
    SmartRefreshLayout sfShare;
    @BindView(au.com.symevel.torvonex.R.id.iv_like)
    ImageView ivLike;
    /**
     * Kept as fields and replaced on each show, so the success callbacks in commentCreate and
     * RevokeComment can dismiss whichever popup started the request.
     */
    private CommentDialog commentDialog;
    private RevokeDialog revokeDialog;

    /**
     * Detail bean from the last successful show_detail response, null until then; like() does
     * nothing while it is null. like() and commentCreate edit its counts in place, so the shown
     * numbers and the next like toggle follow local changes without another detail request.
     */
    private ShareDetailsBean.DataBean data;

    //总共的分页数
    private int AllPager = 0;
    //当前的页码
    private int CurrentPager = 1;
    /**
     * Post id sent with every post-level request; initView reads it from the intent, and an int
     * extra under the same key replaces the string extra.
     */
    private String id = "";
    /**
     * Paging token for the comment list: "0" asks for a fresh listing, and each successful page
     * stores the server's referer_time here to send with the next page. Comment creation and
     * withdrawal reset it to "0" together with CurrentPager.
     */
    private String time = "0";
    private ShareDetailsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is how the list on screen changes; assigning a new list would detach it
     * from the adapter.
     */
    private List<ShareDetailsCommentBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * Assigned in initView(Bundle) before initView() runs, because the adapter, the Glide loads
     * and the screen-width lookup take it as their context.
     */
    private Activity mActivity;
    /**
     * Like state copied from data at the start of like() and flipped in its success callback. The
     * code treats 0 as liked: it sends show_like_cancel and shows the selected icon. Any other
     * value is treated as not liked.
     */
    private int like_status;

    /**
     * Styles the status bar, reads the post id, wires the refresh layout and comment list, and
     * sets delete visibility; the views must already be bound when this runs.
     */
    private void initView() {
        AppUtils.updateStatusBarColor("#ffffff", getWindow());
        AppUtils.setDarkStatusIcon(true, getWindow());
        id = getIntent().getStringExtra("id");
        // Pull-to-refresh is switched off, so the load-more footer is what drives paging, even
        // though the refresh listener is still registered.
        sfShare.setEnableRefresh(false);
        sfShare.setOnLoadmoreListener(this);
        sfShare.setOnRefreshListener(this);
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareDetailsAdapter(dataBeans, mActivity);
        rvComment.setAdapter(adapter);
        // A long press offers withdrawal only when the user is logged in, the comment is not
        // already withdrawn (is_withdraw 1) and its uid matches the uid saved locally; every other
        // case returns without feedback.
        adapter.setOnItemLongClickListener(new ShareDetailsAdapter.OnItemLongClickListener() {

            @Override
            public void onRevoke(int position) {
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }

                //防止uid为空闪退
                String uid = dataBeans.get(position).getUid();
                // The logged-in user's uid as stored locally, defaulting to an empty string so the
                // emptiness check below rejects a missing value.
                String string = SharedUtils.getString(ShareDetailsActivity.this, "uid", "");

                if (dataBeans.get(position).getIs_withdraw() == 1) {
                    return;
                }

                if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(string)) {

                    return;
                }

                // Only the author's own comments open the withdrawal dialog: a comment uid of "12"
                // against a stored "12" passes, while "12" against "7" does nothing.
                if (uid.equals(string)) {

                    String id = dataBeans.get(position).getId();

                    showRevokeDialog(id);

                }
            }
        });
        // The delete button appears only when the launcher passed type "1"; any other or missing
        // value hides it.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // getIntExtra returns -1 when the extra is absent or was put as a String, so a string id
        // read above is kept; an int id such as 42 becomes "42".
        int id1 = getIntent().getIntExtra("id",-1);
        if (id1 != -1){
            id = id1 +"";
        }

        // Passes the screen width to size the content image view before any image is loaded into
        // it.
        ViewCustomHW.setPostDetailBannerWight(ivContent, ScreenUtils.getScreenWidth(mActivity));
    }

    /**
     * Fetches the post detail with the progress dialog shown and copies each field into the header
     * views. Only status 1 fills the views; status 0 shows a generic failure toast, and other
     * statuses or parse errors leave the views as they were.
     */
    private void initData() {
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        // Every request in this screen goes through the shared RequestManager with type 1, and the
        // callback receives the raw JSON string.
        instance.requestAsyn("show/show_detail", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            // The JSON is read twice: once as a JSONObject for status, then by
                            // Gson into the bean, whose data part is cached in the field for later
                            // like and comment updates.
                            ShareDetailsBean shareDetailsBean = new Gson().fromJson(result, ShareDetailsBean.class);
                            if (null != shareDetailsBean) {
                                if (null != shareDetailsBean.getData()) {
                                    data = shareDetailsBean.getData();
                                    String avator = shareDetailsBean.getData().getAvator();
                                    if (!TextUtils.isEmpty(avator)) {
                                        // Glide falls back to the placeholder if the avatar URL
                                        // fails to load; an empty URL loads the placeholder
                                        // directly.
                                        Glide.with(mActivity).load(avator).error(au.com.symevel.torvonex.R.mipmap.placeholder).into(ivIcon);
                                    } else {
                                        Glide.with(mActivity).load(au.com.symevel.torvonex.R.mipmap.placeholder).placeholder(au.com.symevel.torvonex.R.mipmap.placeholder).error(au.com.symevel.torvonex.R.mipmap.placeholder).into(ivIcon);
                                    }
                                    String username = shareDetailsBean.getData().getUsername();
                                    if (!TextUtils.isEmpty(username)) {
                                        tvName.setText(username);
                                    } else {
                                        tvName.setText("");
                                    }
                                    long day_num = shareDetailsBean.getData().getDay_num();
                                    tvUserNum.setText("已使用Hbuy国际转运" + day_num + "天");
                                    String title = shareDetailsBean.getData().getTitle();
                                    if (!TextUtils.isEmpty(title)) {
                                        tvTitle.setText(title);
                                    } else {
                                        tvTitle.setText("");
                                    }
                                    long comment_num = shareDetailsBean.getData().getComment_num();
                                    tvCommentNum.setText(comment_num + " 评论");
                                    long read_num = shareDetailsBean.getData().getRead_num();
                                    tvLook.setText(read_num + " 阅读");
                                    long like_num = shareDetailsBean.getData().getLike_num();
                                    tvLike.setText("赞 " + like_num);
                                    // u_time is turned into a string before AppUtils.getTime
                                    // formats it; an empty result clears the label instead of
                                    // showing the prefix alone. This local time shadows the paging
                                    // field of the same name, which is left untouched.
                                    String time = AppUtils.getTime(shareDetailsBean.getData().getU_time() + "");
                                    if (!TextUtils.isEmpty(time)) {
                                        tvTime.setText("发布于" + time);
                                    } else {
                                        tvTime.setText("");
                                    }
                                    String content = shareDetailsBean.getData().getContent();
                                    if (!TextUtils.isEmpty(content)) {
                                        tvContent.setText(content);
                                    } else {
                                        tvContent.setText("");
                                    }
                                    List<String> img = shareDetailsBean.getData().getImg();
                                    // Only the first image is shown and remembered in imgUri for
                                    // the preview; a null or empty list, or a blank first entry,
                                    // shows the placeholder and leaves imgUri as it was.
                                    if (img != null && img.size() > 0 && !TextUtils.isEmpty(img.get(0))) {
                                        imgUri = img.get(0);
                                        Glide.with(mActivity).load(img.get(0)).placeholder(au.com.symevel.torvonex.R.mipmap.placeholder).error(au.com.symevel.torvonex.R.mipmap.placeholder).into(ivContent);
                                    } else {
                                        Glide.with(mActivity).load(au.com.symevel.torvonex.R.mipmap.placeholder).placeholder(au.com.symevel.torvonex.R.mipmap.placeholder).error(au.com.symevel.torvonex.R.mipmap.placeholder).into(ivContent);
                                    }
                                    // Status 0 selects the highlighted icon, matching the state
                                    // that like() treats as already liked.
                                    if (shareDetailsBean.getData().getLike_status() == 0) {
                                        ivLike.setImageResource(au.com.symevel.torvonex.R.mipmap.xiangxi_icon_zan_sel);
                                    } else {
                                        ivLike.setImageResource(au.com.symevel.torvonex.R.mipmap.xiangxi_icon_zan_nor);
                                    }
                                }
                            }
                        } else if (0 == status) {
                            HbuyMdToast.makeText("请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    /**
     * Requests comment page CurrentPager with the current time token; isShowDialog lets background
     * paging and withdrawal reloads skip the progress dialog, while the first load and
     * post-comment reloads show it.
     */
    private void initCommentData(boolean isShowDialog) {
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(isShowDialog);
        HashMap<String,String> map = new HashMap<>();
        map.put("time",time);
        map.put("p",CurrentPager+"");
        map.put("id", id);
        instance.requestAsyn("show/show_comment_list", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            // This local data is the page's JSON object and shadows the detail
                            // field. If the response has no data object, the next line throws, and
                            // the catch leaves the paging state and the list unchanged.
                            JSONObject data = jsonObject.optJSONObject("data");
                            // Paging state is taken from the response, not from the request: after
                            // asking for page 2 of 3, AllPager becomes 3 and CurrentPager 2.
                            AllPager = data.optInt("last_page");
                            CurrentPager = data.optInt("current_page");
                            time = data.optString("referer_time");
                            ShareDetailsCommentBean shareDetailsCommentBean = new Gson().fromJson(result, ShareDetailsCommentBean.class);
                            if (null != shareDetailsCommentBean) {
                                if (null != shareDetailsCommentBean.getData() && null != shareDetailsCommentBean.getData().getData()) {
                                    // Page 1 replaces the list, so a reset to page 1 after posting
                                    // or withdrawing shows a fresh listing; later pages are
                                    // appended.
                                    if (CurrentPager == 1) {
                                        dataBeans.clear();
                                    }
                                    dataBeans.addAll(shareDetailsCommentBean.getData().getData());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (0 == status) {
                            HbuyMdToast.makeText("请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    /**
     * Resets the page counter and closes the header after a 2000 ms delay without sending a
     * request; with refresh disabled in initView, the pull gesture does not start it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        CurrentPager = 1;
        refreshLayout.finishRefresh(2000);
    }

    /**
     * Advances one page only while pages remain: with CurrentPager 2 and AllPager 3 it asks for
     * page 3, while at 3 of 3 it does nothing. The footer closes after 2000 ms either way, not
     * when the response arrives.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (CurrentPager < AllPager) {
            CurrentPager++;
            initCommentData(false);
        }
        refreshLayout.finishLoadmore(2000);
    }

    @Override
    public int getContentViewId() {
        return au.com.symevel.torvonex.R.layout.activity_share_details;
    }

    /**
     * One handler for all tappable views; comment, delete and like first send a logged-out user to
     * the login dialog and stop there.
     */
    @OnClick({R.id.iv_back, au.com.symevel.torvonex.R.id.tv_to_comment, au.com.symevel.torvonex.R.id.tv_delete, au.com.symevel.torvonex.R.id.ll_like, au.com.symevel.torvonex.R.id.iv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case au.com.symevel.torvonex.R.id.tv_to_comment:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                showCommentDialog();
                break;
            case au.com.symevel.torvonex.R.id.tv_delete:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                // Asks for confirmation before deleting: a result of "1" closes the dialog and
                // calls deleteShare, and any other result only closes it.
                HbuyDialog dialogIos = new HbuyDialog(this, "确认删除该内容？");
                dialogIos.setButtontext("是的", "取消");
                dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String result) {
                        if ("1".equals(result)) {
                            dialogIos.cancel();
                            deleteShare();
                        } else {
                            dialogIos.cancel();
                        }
                    }
                });
                dialogIos.show();
                break;
            case au.com.symevel.torvonex.R.id.ll_like:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                like();
                break;
            case au.com.symevel.torvonex.R.id.iv_content:
                // The preview gets a one-item list holding imgUri, which stays null until a detail
                // with an image has loaded.
                ImagePreview.getInstance().setContext(this).setImageList(Collections.singletonList(imgUri)).start();
                break;
        }
    }

    /**
     * First image URL of the post, written by the detail response handler and read by the
     * content-image click.
     */
    private String imgUri;

    /**
     * Toggles the like on the server and mirrors the change locally without reloading the detail.
     * It runs only after the detail has loaded, since it needs data for the current state and
     * count.
     */
    private void like() {
        if (null != data) {
            like_status = data.getLike_status();
            String uid = data.getUid();
            String string = SharedUtils.getString(this, "uid", "");
            RequestManager instance = RequestManager.getInstance(this);
            instance.showDialog(true);
            HashMap<String, String> map = new HashMap<>();
            map.put("id",id);
            // The endpoint is picked from the state before the toggle: 0 sends show_like_cancel,
            // and anything else sends show_like_add.
            instance.requestAsyn(like_status == 0 ? "showhandle/show_like_cancel" : "showhandle/show_like_add", 1, map, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    LogUtil.json(result);
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (1 == status) {
                                if (like_status == 0) {
                                    like_status = 1;
                                    data.setLike_status(like_status);
                                    // Unliking lowers the count but never below zero: 5 becomes 4,
                                    // while 0 stays 0.
                                    if (data.getLike_num() > 0) {
                                        data.setLike_num(data.getLike_num() - 1);
                                        tvLike.setText("赞 " + data.getLike_num());
                                    } else {
                                        data.setLike_num(0);
                                        tvLike.setText("赞 0");
                                    }
                                    ivLike.setImageResource(au.com.symevel.torvonex.R.mipmap.xiangxi_icon_zan_nor);
                                } else {
                                    // Liking stores 0, the value the next tap reads as liked, and
                                    // adds one, so 4 becomes 5.
                                    like_status = 0;
                                    data.setLike_status(like_status);
                                    data.setLike_num(data.getLike_num() + 1);
                                    tvLike.setText("赞 " + data.getLike_num());
                                    ivLike.setImageResource(au.com.symevel.torvonex.R.mipmap.xiangxi_icon_zan_sel);
                                }
                            } else if (0 == status) {
                                // Status 0 shows the server's msg; other statuses that are not 1
                                // change nothing.
                                HbuyMdToast.makeText(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Opens the comment popup anchored to rl_root, raises the keyboard and sets the window alpha
     * to 0.8 to dim the page. The dismiss listener sets alpha back to 1, so closing the popup by
     * any means undoes the dimming.
     */
    private void showCommentDialog() {
        commentDialog = new CommentDialog(this, View.inflate(this, au.com.symevel.torvonex.R.layout.dailog_comments, null), rlRoot);
        commentDialog.showAtLocation();
        CommonUtil.showSoftInput(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.8f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
        commentDialog.setOnConfirmClickListener(new CommentDialog.OnDialogConfirmClickListener() {
            @Override
            public void onClick(String commentString) {
                // The typed text goes straight to commentCreate; the popup stays open until that
                // request succeeds.
                commentCreate(commentString);
            }
        });
        commentDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
            }
        });
    }

    /**
     * Posts a comment on this post. On success it closes the popup, raises the cached comment
     * count by one (7 becomes 8) and reloads from page 1 with a fresh token so the new comment
     * shows. On failure the popup stays open.
     */
    private void commentCreate(String contentCommentt) {
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(true);
        HashMap<String,String> map = new HashMap<>();
        map.put("id", id);
        map.put("content", contentCommentt);
        instance.requestAsyn("showhandle/show_comment_create", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            if (commentDialog != null) {
                                commentDialog.dismiss();
                            }
                            // Resetting page and token before the reload makes the response clear
                            // the list instead of appending to it.
                            CurrentPager = 1;
                            time = "0";
                            long comment_num = data.getComment_num();
                            data.setComment_num(comment_num + 1);
                            tvCommentNum.setText(data.getComment_num() + " 评论");
                            initCommentData(true);
                        } else if (0 == status) {
                            HbuyMdToast.makeText(jsonObject.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    /**
     * Uses the same dimming and restore steps as the comment popup; its confirm button sends the
     * comment id captured from the long-pressed item.
     */
    private void showRevokeDialog(String id) {
        revokeDialog = new RevokeDialog(this, View.inflate(this, au.com.symevel.torvonex.R.layout.dailog_revoke, null), rlRoot);
        revokeDialog.showAtLocation();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.8f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
        revokeDialog.setOnConfirmClickListener(new RevokeDialog.OnDialogConfirmClickListener() {
            @Override
            public void onRevokeClick() {
                RevokeComment(id);
            }
        });
        revokeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
            }
        });
    }

    /**
     * Withdraws one comment by its own id rather than the post id; on success it closes the popup
     * and reloads page 1 without the progress dialog.
     */
    private void RevokeComment(String idString) {
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", idString);
        instance.requestAsyn("showhandle/show_comment_withdraw", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            if (revokeDialog != null) {
                                revokeDialog.dismiss();
                            }
                            //刷新页面
                            CurrentPager = 1;
                            time = "0";
                            initCommentData(false);
                        } else if (0 == status) {
                            HbuyMdToast.makeText(jsonObject.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }
    /**
     * Deletes the post: on status 1 it returns RESULT_OK to the caller and closes the screen, and
     * on status 0 it shows the server's msg and stays.
     */
    private void deleteShare() {
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        instance.requestAsyn("showhandle/show_delete", 1, map,new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if(1 == status){
                            setResult(RESULT_OK);
                            finish();
                        }else if(0 == status){
                            HbuyMdToast.makeText(jsonObject.optString("msg"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field, and initView() below dereferences them, so
        // this call must come first.
        ButterKnife.bind(this);
        mActivity = this;
        initView();
    }

    /**
     * Sends the detail request and then the first comment page, both with the progress dialog; the
     * two callbacks touch separate views and state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        initCommentData(true);
    }
}

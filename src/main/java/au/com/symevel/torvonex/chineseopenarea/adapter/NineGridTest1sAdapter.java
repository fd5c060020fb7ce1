/*
 * Shows a feed of posts, each row with an image grid, author avatar, text, time, country, a like
 * button, a share button, a delete button and a nested list of replies. A full bind wires every
 * row's click handlers. Likes and new or deleted replies update the shared post list and the row
 * on screen at once. The same list is also sent to the server, through RequestManager or
 * MyIntentService. Reply changes are routed back through notifyItemChanged with a two-string
 * payload, so the row is refreshed by the partial-bind overload instead of a full rebind. Popups
 * for copying or deleting a reply and the comment input popup are kept in fields and shared across
 * rows.
 */
package au.com.symevel.torvonex.chineseopenarea.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.HbuyWondefulSpeakAdapter;
import au.com.symevel.torvonex.contronller.dialogpopup.CommentDelete;
import au.com.symevel.torvonex.contronller.dialogpopup.CommentEditText;
import au.com.symevel.torvonex.contronller.listener.OnDialogConfirmClickListener;
import au.com.symevel.torvonex.contronller.listener.ShareMember;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.NineGridTestLayout;
import au.com.symevel.torvonex.contronller.widget.supermeview.CustomEdittext;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeExpandableTextView;
import au.com.symevel.torvonex.service.MyIntentService;

import com.jess.arms.integration.AppManager;
import com.mylhyl.superdialog.SuperDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NineGridTest1sAdapter extends RecyclerView.Adapter<NineGridTest1sAdapter.ViewHolder> {
    /**
     * Used for inflating, resources, prefs, popups and starting MyIntentService; it is cast to
     * Activity only after an instanceof check.
     */
    private Context mContext;
    /**
     * Held by reference and changed in place by this adapter: likes, like flags and replies are
     * edited, and posts are removed after a delete.
     */
    private List<HbuyWondefuiBody.DataBeanX.DataBean> mList;
    protected LayoutInflater inflater;
    /**
     * Set in onCreateViewHolder only when the context is an Activity. The paste dialog casts it to
     * FragmentActivity, and the copy actions pass it to StringUtils.
     */
    private Activity mActivity;
    /**
     * Holds the most recently shown reply popup. A new one is created on every reply click.
     */
    private CommentDelete mCommentDelete;
    /**
     * Re-read from prefs on each reply click, so the ownership check uses the current stored uid.
     */
    private String mUid;
    /**
     * The row view inflated last. It is handed to CommentEditText when the input popup is first
     * built.
     */
    private View mConvertView;
    private CustomEdittext mInputEditText;
    /**
     * Created on the first call to showInputNumberBottomDialog and reused after that. The dismiss
     * path checks it for null.
     */
    private CommentEditText commentEditText;
    private View mView1;
    /**
     * Replaced on every full bind, so it belongs to whichever row was bound last. The delete
     * payload only checks that it is not null, which holds after any full bind.
     */
    private HbuyWondefulSpeakAdapter mHbuyWondefulSpeakAdapter;
    private ShareMember shareMember;
    /**
     * Fetched again for the current activity on each full bind. It is then used by the unlike
     * request and the showDialog calls.
     */
    private RequestManager instance;
    /**
     * Read once per onCreateViewHolder, falling back to a fixed default when no username is
     * stored. UpDataZan uses it to add or strip the user's own name in the likers line.
     */
    private String mName;

    /**
     * Optional callback. The share click checks it for null and does nothing when no callback has
     * been set.
     */
    public void SetShare(ShareMember shareMember) {
        this.shareMember = shareMember;
    }

    public NineGridTest1sAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's list without copying it and does not notify. The caller must refresh the
     * adapter after replacing the list.
     */
    public void setList(List<HbuyWondefuiBody.DataBeanX.DataBean> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. The view is also kept in mConvertView for the comment
        // popup.
        final View convertView = inflater.inflate(R.layout.person_homepage_iten_layout, parent, false);
        ViewHolder holdView = new ViewHolder(convertView);
        this.mConvertView = convertView;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
        // Refreshed each time a holder is created. A username changed later is only picked up by
        // the next created holder.
        mName = SharedUtils.getString(mContext, "username", "我");
        return holdView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Partial refresh: payload is ["add", content] or ["delete", index]
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and anything that is not an ArrayList is ignored.
            // Payloads come from AddComment ("add", text) and deleteComment ("delete", reply
            // index).
            Object o = payloads.get(0);
            if (o instanceof ArrayList) {
                String option;
                ArrayList<String> list = (ArrayList<String>) o;
                option = list.get(0);
                if (option.equals("add")) {
                    String mDiscuss = list.get(1);
                    // The new reply is appended to the model's own reply list, so a later full
                    // bind still shows it.
                    List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mReply = mList.get(position).getReply();
                    HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean speakBean1 = new HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean();
                    speakBean1.setContent(mDiscuss);
                    String name = SharedUtils.getString(mActivity, "username", "");
                    String uid = SharedUtils.getString(mActivity, "uid", "");
                    speakBean1.setNotename(name);
                    // The id is left empty because the server id is not known yet. The reply click
                    // handlers treat an empty id as copy-only, so a locally added reply cannot be
                    // deleted until the list is reloaded.
                    speakBean1.setId("");
                    speakBean1.setUid(uid);
                    mReply.add(speakBean1);
                    holder.hbuy_wondeful_speak.setVisibility(View.VISIBLE);
                    // Builds a fresh reply adapter over the updated list. The shared
                    // mHbuyWondefulSpeakAdapter field is not touched.
                    refreshReview(holder, position, mReply);

                } else if (option.equals("delete")) {
                    String index = list.get(1);
                    // The field is set by every full bind, so this check only skips the delete
                    // before the first bind has happened.
                    if (mHbuyWondefulSpeakAdapter != null) {
                        List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mReply = mList.get(position).getReply();
                        // Removing the last reply hides the reply list instead of rebuilding it.
                        // For example, with one reply at index "0", the list becomes empty and the
                        // view is set to GONE.
                        if (mReply.size() == 1) {
                            // The payload index is a decimal string. It is parsed here and removed
                            // by int position, not by object.
                            mReply.remove(Integer.parseInt(index));
                            holder.hbuy_wondeful_speak.setVisibility(View.GONE);
                            return;
                        } else {
                            mReply.remove(Integer.parseInt(index));
                            refreshReview(holder, position, mReply);
                        }
                    }

                }
            }
        }
    }

    /**
     * Rebuilds the reply list of one row after a partial update. It installs a new vertical layout
     * manager and adapter each time and wires the same ownership rules as the full bind. The
     * difference is that popups are anchored to the reply's name view rather than the whole reply
     * item.
     */
    private void refreshReview(ViewHolder holder, int position, List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mReply) {
        // Horizontal scrolling is turned off, and nested scrolling is disabled below, so the reply
        // list scrolls only with the outer feed.
        LinearLayoutManager mLayout1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            } //禁止横向滚动
        };
        holder.hbuy_wondeful_speak.setLayoutManager(mLayout1);
        holder.hbuy_wondeful_speak.setNestedScrollingEnabled(false);
        HbuyWondefulSpeakAdapter hbuyWondefulSpeakAdapter = new HbuyWondefulSpeakAdapter(mContext, mReply);
        holder.hbuy_wondeful_speak.setAdapter(hbuyWondefulSpeakAdapter);
        hbuyWondefulSpeakAdapter.notifyDataSetChanged();
        hbuyWondefulSpeakAdapter.setOnItemClickListener(new HbuyWondefulSpeakAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                mUid = SharedUtils.getString(mContext, "uid", "");
                // Reads from the list captured for this refresh, so later changes to that same
                // list are seen by the click.
                String uid = mReply.get(postion).getUid();
                String id = mReply.get(postion).getId();
                // Only replies whose uid matches the stored uid open a popup. Clicks on other
                // users' replies do nothing.
                if (uid.equals(mUid)) {
                    // An empty id marks a reply added locally and not reloaded yet. It gets a
                    // popup with copy only, since the third constructor argument is false.
                    if (TextUtils.isEmpty(id)) {
                        View nameView = view.findViewById(R.id.hbuy_wondeful_name);
                        mCommentDelete = new CommentDelete(mContext, nameView, false);
                        mCommentDelete.showAtLocation(nameView);
                        mCommentDelete.setOnTvCopyClickListener(new CommentDelete.OnTvCopyClickListener() {
                            @Override
                            public void OnTvCopyClick() {
                                StringUtils.copyText(mReply.get(postion).getContent(), mActivity);
                                HbuyMdToast.makeText("复制成功");
                            }
                        });
                    } else {
                        View nameView = view.findViewById(R.id.hbuy_wondeful_name);
                        mCommentDelete = new CommentDelete(mContext, nameView, true);
                        mCommentDelete.showAtLocation(nameView);
                        mCommentDelete.setOnTvCopyClickListener(new CommentDelete.OnTvCopyClickListener() {
                            @Override
                            public void OnTvCopyClick() {
                                StringUtils.copyText(mReply.get(postion).getContent(), mActivity);
                                HbuyMdToast.makeText("复制成功");
                            }
                        });
                        mCommentDelete.setOnTvDeleteClickListener(new CommentDelete.OnTvDeleteClickListener() {
                            @Override
                            public void OnTvDeleteClick() {
                                // Passes the reply index first and the post position second.
                                // deleteComment then starts the server delete and posts a "delete"
                                // payload for this row.
                                deleteComment(id, postion, position, mReply);
                            }
                        });
                    }
                }

            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Taken from the activity that is current when the row is bound, not from mContext.
        instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        // The grid gets its expand flag before the URL list, following the order of calls shown
        // here.
        holder.layout.setIsShowAll(mList.get(position).isShowAll);
        holder.layout.setUrlList(mList.get(position).getImg_arr());
        if (!TextUtils.isEmpty(mList.get(position).getCountry_en())) {
            holder.hbuy_wondeful_address.setText(mList.get(position).getCountry_en());
            holder.hbuy_wondeful_address.setVisibility(View.VISIBLE);
        } else {
            holder.hbuy_wondeful_address.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mList.get(position).getAvator())) {
            // The tag is set to the same URL it is compared with, so the check that follows always
            // passes. The load then appends a suffix to the URL.
            holder.hbuy_wondeful_avator.setTag(mList.get(position).getAvator());
            if (holder.hbuy_wondeful_avator.getTag().equals(mList.get(position).getAvator())) {
                ImageViewUtil.LoadPlaceholderImage(mContext, holder.hbuy_wondeful_avator.getTag() + "!slt", holder.hbuy_wondeful_avator);
            }
        }
        holder.hbuy_wondeful_contont.setText(mList.get(position).getContent());
        // Appending "000" turns a seconds value into milliseconds. For example, "1234" becomes
        // 1234000. A missing or non-numeric time would make parseLong throw.
        String time = AppUtils.getTime(new Date(Long.parseLong(mList.get(position).getTime() + "000")));
        holder.hbuy_wondeful_time.setText(time);

        // Only the exact string "1" counts as liked. Any other value, including null, shows the
        // default icon.
        if ("1".equals(mList.get(position).getIs_fabulous())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.thumbup);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setBounds is required because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws the drawable at the bounds given.
            holder.thumbup_item_message.setCompoundDrawables(drawable, null, null, null);
            holder.thumbup_item_message.setText("点赞(" + mList.get(position).getLikes() + ")");
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.thumbupdefult);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.thumbup_item_message.setCompoundDrawables(drawable, null, null, null);
            holder.thumbup_item_message.setText("点赞(" + mList.get(position).getLikes() + ")");
        }

        // This value is captured by the like listener below, so it uses the uid read at bind time.
        String uid = SharedUtils.getString(mContext, "uid", "");
        if (uid.equals(mList.get(position).getUid())) {
            holder.hbuy_wondeful_delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the delete button, so row layout does
            // not shift between own and others' posts.
            holder.hbuy_wondeful_delete.setVisibility(View.INVISIBLE);
        }
        holder.thumbup_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking one's own post is refused with a toast, and no request is sent.
                if (uid.equals(mList.get(position).getUid())) {
                    HbuyMdToast.makeText("不能给自己点赞哦");
                } else {
                    // The click toggles the current state. The icon, a 500 ms scale pulse (1 to
                    // 1.5 to 1 on both axes) and the count change before the request is sent.
                    if ("1".equals(mList.get(position).getIs_fabulous())) {
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.thumbupdefult);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.thumbup_item_message.setCompoundDrawables(drawable, null, null, null);
                        ObjectAnimator sx = ObjectAnimator.ofFloat(holder.thumbup_item_message, "scaleX", 1f, 1.5f, 1F);
                        ObjectAnimator sy = ObjectAnimator.ofFloat(holder.thumbup_item_message, "scaleY", 1f, 1.5f, 1F);
                        AnimatorSet set = new AnimatorSet();
                        set.play(sx).with(sy);
                        set.setDuration(500);
                        set.start();
                        HashMap<String, String> stringHashMap = new HashMap<>();
                        stringHashMap.put("id", mList.get(position).getId());
                        instance.showDialog(false);
                        // The model and the likers text are updated first. Because both request
                        // callbacks are empty, a failed request leaves the local state changed.
                        UpDataZan(false, position, holder);
                        instance.requestAsyn("circle/cancel", 1, stringHashMap, new RequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {

                            }

                            @Override
                            public void onReqFailed(String errorMsg) {

                            }
                        });
                    } else {

                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.thumbup);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.thumbup_item_message.setCompoundDrawables(drawable, null, null, null);
                        ObjectAnimator sx = ObjectAnimator.ofFloat(holder.thumbup_item_message, "scaleX", 1f, 1.5f, 1F);
                        ObjectAnimator sy = ObjectAnimator.ofFloat(holder.thumbup_item_message, "scaleY", 1f, 1.5f, 1F);
                        AnimatorSet set = new AnimatorSet();
                        set.play(sx).with(sy);
                        set.setDuration(500);
                        set.start();
                        HashMap<String, String> stringHashMap = new HashMap<>();
                        stringHashMap.put("id", mList.get(position).getId());
                        instance.showDialog(false);
                        // Mirrors the cancel path with a true flag. UpDataZan raises the count and
                        // sets is_fabulous to "1" before the fabulous request is sent.
                        UpDataZan(true, position, holder);
                        RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity()).requestAsyn("circle/fabulous", 1, stringHashMap, new RequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {

                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                            }
                        });

                    }
                }

            }
        });
        holder.share_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMember != null) {
                    // Passes the title, avatar URL and content of the post at the position
                    // captured when the row was bound.
                    shareMember.share(mList.get(position).getTitle(), mList.get(position).getAvator(), mList.get(position).getContent());
                }
            }
        });

        holder.hbuy_wondeful_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final HbuyDialog hbuyDialog = new HbuyDialog(mContext, "提示？", "确认删除该信息？");
                hbuyDialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String ClickType) {
                        // A click type of "1" confirms the delete. Any other type only closes the
                        // dialog.
                        if ("1".equals(ClickType)) {
                            HashMap<String, String> stringHashMap = new HashMap<>();
                            stringHashMap.put("id", mList.get(position).getId());
                            RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity()).requestAsyn("circle/deletecircle", 1, stringHashMap, new RequestManager.ReqCallBack<String>() {

                                @Override
                                public void onReqSuccess(String result) {
                                    if (!TextUtils.isEmpty(result)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            int status = jsonObject.optInt("status");
                                            // A status of 1 removes the post at the position
                                            // captured at bind time and refreshes the whole list.
                                            // A status of -1 and all other statuses only show a
                                            // toast.
                                            if (1 == status) {
                                                HbuyMdToast.makeText("删除成功");
                                                mList.remove(position);
                                                notifyDataSetChanged();
                                            } else if (-1 == status) {
                                                HbuyMdToast.makeText("朋友圈不存在");
                                            } else {
                                                HbuyMdToast.makeText("删除失败");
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
                            // The dialog closes as soon as the request is queued. It does not wait
                            // for the server reply.
                            hbuyDialog.cancel();
                        } else {
                            hbuyDialog.cancel();
                        }
                    }
                });
                hbuyDialog.show();

            }
        });

        // Assigned even when there are no replies, so the field is non-null after any full bind.
        // It is replaced again below when replies exist.
        mHbuyWondefulSpeakAdapter = new HbuyWondefulSpeakAdapter(mContext, mList.get(position).getReply());
        if (mList.get(position).getReply() != null && mList.get(position).getReply().size() > 0) {
            holder.hbuy_wondeful_speak.setVisibility(View.VISIBLE);
            // Captured by the click listener, so clicks index into the model's own reply list.
            final List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mReply = mList.get(position).getReply();
            mHbuyWondefulSpeakAdapter = new HbuyWondefulSpeakAdapter(mContext, mReply);
            mHbuyWondefulSpeakAdapter.setOnItemClickListener(new HbuyWondefulSpeakAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    mUid = SharedUtils.getString(mContext, "uid", "");
                    String uid = mReply.get(postion).getUid();
                    String id = mReply.get(postion).getId();
                    if (uid.equals(mUid)) {
                        if (TextUtils.isEmpty(id)) {
                            // Here the popup is anchored to the whole reply item view.
                            // refreshReview anchors it to the name view instead.
                            mCommentDelete = new CommentDelete(mContext, view, false);
                            mCommentDelete.showAtLocation(view);
                            mCommentDelete.setOnTvCopyClickListener(new CommentDelete.OnTvCopyClickListener() {
                                @Override
                                public void OnTvCopyClick() {
                                    StringUtils.copyText(mReply.get(postion).getContent(), mActivity);
                                    HbuyMdToast.makeText("复制成功");
                                }
                            });
                        } else {
                            mCommentDelete = new CommentDelete(mContext, view, true);
                            mCommentDelete.showAtLocation(view);
                            mCommentDelete.setOnTvCopyClickListener(new CommentDelete.OnTvCopyClickListener() {
                                @Override
                                public void OnTvCopyClick() {
                                    StringUtils.copyText(mReply.get(postion).getContent(), mActivity);
                                    HbuyMdToast.makeText("复制成功");
                                }
                            });
                            mCommentDelete.setOnTvDeleteClickListener(new CommentDelete.OnTvDeleteClickListener() {
                                @Override
                                public void OnTvDeleteClick() {
                                    // Same argument order as in refreshReview: the reply index
                                    // first, then the row position captured at bind time.
                                    deleteComment(id, postion, position, mReply);
                                }
                            });
                        }
                    }

                }
            });
            LinearLayoutManager mLayout = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                } //禁止横向滚动
            };
            holder.hbuy_wondeful_speak.setLayoutManager(mLayout);
            holder.hbuy_wondeful_speak.setNestedScrollingEnabled(false);
            holder.hbuy_wondeful_speak.setAdapter(mHbuyWondefulSpeakAdapter);
        } else {
            holder.hbuy_wondeful_speak.setVisibility(View.GONE);
        }
        // The comment button is always shown. Its click opens input for a top-level comment by
        // passing a null reply list.
        holder.tvcomment.setVisibility(View.VISIBLE);
        holder.tvcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard and popup need an Activity. With any other context the click does
                // nothing.
                if (mContext instanceof Activity) {
                    CommonUtil.showSoftInput((Activity) mContext);
                    showInputNumberBottomDialog(position, null);
                }
            }
        });

        // The count comes from the like total, not from the size of the likers list. A positive
        // count with no likers data shows an empty line.
        if (Integer.parseInt(mList.get(position).getLikes()) > 0) {
            holder.mTv_dianzan.setVisibility(View.VISIBLE);
            holder.mTv_line.setVisibility(View.VISIBLE);
            List<HbuyWondefuiBody.DataBeanX.DataBean.FabulousBean> fabulous_info = mList.get(position).getFabulous_info();
            String names = "";
            if (fabulous_info != null && fabulous_info.size() > 0) {
                // Walks the likers from last to first. For example, A, B and C render as "C, B,
                // A", with a separator after every name except index 0.
                for (int i = fabulous_info.size() - 1; i >= 0; i--) {
                    if (i == 0) {
                        names = names + fabulous_info.get(i).getUsername();
                    } else {
                        names = names + fabulous_info.get(i).getUsername() + ", ";
                    }
                }
                holder.mTv_dianzan.setText(Html.fromHtml("<font color=#586990>" + "♡  " + names + "</font>"));
            } else {
                holder.mTv_dianzan.setText("");
            }
        } else {
            holder.mTv_dianzan.setVisibility(View.GONE);
            holder.mTv_line.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a like or unlike to the row locally. It edits the visible likers text and the
     * model's likes and is_fabulous fields. The text is read back from the TextView, so it
     * includes the heart prefix added during bind.
     */
    private void UpDataZan(boolean isAdd, int position, ViewHolder holder) {
        String user_name;
        int zanCount;
        if (isAdd) {
            // With existing likes, the user's name is appended after the current text. For
            // example, "♡  A" becomes "♡  A, Me". With zero likes the line is shown and set to the
            // prefix plus the name.
            if (Integer.parseInt(mList.get(position).getLikes()) != 0) {
                String names = holder.mTv_dianzan.getText().toString() + ", " + mName;
                holder.mTv_dianzan.setText(Html.fromHtml("<font color=#586990>" + names + "</font>"));
            } else {
                holder.mTv_dianzan.setVisibility(View.VISIBLE);
                holder.mTv_line.setVisibility(View.VISIBLE);
                holder.mTv_dianzan.setText(Html.fromHtml("<font color=#586990>" + "♡  " + mName + "</font>"));
            }
            // Likes is a numeric string. It is parsed, incremented and stored back as a string.
            // For example, "2" becomes "3".
            zanCount = Integer.parseInt(mList.get(position).getLikes());
            zanCount++;
            mList.get(position).setLikes(zanCount + "");
            mList.get(position).setIs_fabulous("1");
            holder.thumbup_item_message.setText("点赞(" + zanCount + ")");
        } else {
            String names = holder.mTv_dianzan.getText().toString();
            // If this was the only like, the line is hidden instead of edited.
            if (Integer.parseInt(mList.get(position).getLikes()) == 1) {
                holder.mTv_dianzan.setVisibility(View.GONE);
                holder.mTv_line.setVisibility(View.GONE);
            } else {
                // Tries ", name" first, then "name, ", then the bare name. For example, "♡  A, Me"
                // loses ", Me", and "♡  Me, A" loses "Me, ". All matches are replaced, so a name
                // that also appears inside another liker's name is removed there too.
                if (names.contains(", " + mName)) {
                    user_name = ", " + mName;
                    names = names.replace(user_name, "");
                } else if (names.contains(mName + ", ")) {
                    user_name = mName + ", ";
                    names = names.replace(user_name, "");
                } else {
                    names = names.replace(mName, "");
                }
                holder.mTv_dianzan.setText(Html.fromHtml("<font color=#586990>" + names + "</font>"));
            }
            zanCount = Integer.parseInt(mList.get(position).getLikes());
            zanCount--;
            mList.get(position).setLikes(zanCount + "");
            mList.get(position).setIs_fabulous("0");
            holder.thumbup_item_message.setText("点赞(" + zanCount + ")");
        }
    }

    /**
     * The second parameter is the reply index and the third is the row position. The reply index
     * goes into both the service intent and the "delete" payload. The row is then refreshed
     * through the partial-bind overload.
     */
    private void deleteComment(String id, final int position, int postion, List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mReply) {
        Intent intent = new Intent(mContext, MyIntentService.class);
        intent.putExtra("id", id);
        // The service gets index 0 here and 1 in AddComment. This is what separates the two
        // requests sent to the same service.
        intent.putExtra("index", 0);
        intent.putExtra("position", position);
        mContext.startService(intent);
        ArrayList<String> mList = new ArrayList<>();
        mList.add("delete");
        mList.add(position + "");
        notifyItemChanged(postion, mList);
    }

    /**
     * Opens the comment input popup and sets what happens on confirm. With a null or empty reply
     * list the comment is top-level, with parent id "0" and an empty name. Otherwise the name and
     * parent id come from the reply at the given index.
     */
    public void showInputNumberBottomDialog(final int position, List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mReply) {
        String notetame = "";
        String parent_id = "0";
        if (mReply != null && mReply.size() != 0) {
            notetame = mReply.get(position).getNotename();
            parent_id = mReply.get(position).getParent_id();
        }
        // The popup and its listeners are built once. Later calls reuse them, so the name passed
        // on a later call does not reach the existing popup.
        if (commentEditText == null) {
            mView1 = View.inflate(mContext, R.layout.layout_comment_edittext, null);
            commentEditText = new CommentEditText(mContext, mView1, mConvertView, notetame);
            mInputEditText = mView1.findViewById(R.id.inputEditText);
            mInputEditText.setOnCancelDialogImp(new CustomEdittext.OnCancelDialogImp() {
                @Override
                public void onCancelDialog() {
                    dismissNumberBottomDialog();
                }
            });
            mInputEditText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The dialog is built with build() and no separate show call. It appends
                    // clipboard text to the current input when confirmed.
                    new SuperDialog.Builder((FragmentActivity) mActivity)
                            .setRadius(10)
                            .setTitle("提示")
                            .setMessage("要粘贴剪切板内的文字吗?")
                            .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    String text = "";
                                    // An empty clipboard gives null from getText, which is treated
                                    // as an empty string so the input stays unchanged.
                                    if (myClipboard.getText() != null) {
                                        text = myClipboard.getText().toString();
                                    }
                                    String clip = mInputEditText.getText().toString() + text;
                                    mInputEditText.setText(clip);
                                    // The cursor goes to the end, but never past 300. For example,
                                    // 120 characters put it at 120 and 450 characters put it at
                                    // 300.
                                    int maxLength = clip.length() <= 300 ? clip.length() : 300;
                                    mInputEditText.setSelection(maxLength);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .build();
                    return false;
                }
            });
            mInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    int length = editable.toString().trim().length();
                    // Only warns. It counts trimmed length, so trailing spaces do not count toward
                    // the 300 limit and nothing is cut.
                    if (length >= 300) {
                        HbuyMdToast.makeText("发布内容的最大限制为300字符");
                    }
                }
            });
        }
        // The popup is shown before the listener is replaced. Each call rebinds confirm to the
        // latest position and parent id.
        commentEditText.showAtLocation();
        final String finalParent_id = parent_id;
        commentEditText.setOnConfirmClickListener(new OnDialogConfirmClickListener() {
            @Override
            public void onClick(PopupWindow dialog, String content) {
                // The post id is read when confirm is pressed, at the position captured for this
                // call.
                String id = mList.get(position).getId() + "";
                AddComment(finalParent_id, position, content, id);
            }
        });
    }

    /**
     * Sends a new comment to MyIntentService with the post id, parent id and text. It then posts
     * an "add" payload so the row shows the reply at once, before the server answers.
     */
    private void AddComment(String id, int position, String content, String circle_id) {
        // The input popup is closed before the request is sent.
        dismissNumberBottomDialog();
        Intent intent = new Intent(mContext, MyIntentService.class);
        intent.putExtra("id", circle_id);
        intent.putExtra("index", 1);
        intent.putExtra("parent_id", id);
        intent.putExtra("content", content);
        mContext.startService(intent);
        ArrayList<String> mList = new ArrayList<>();
        mList.add("add");
        mList.add(content);
        // The payload's first element selects the "add" branch in the partial-bind overload, and
        // the second element is the reply text.
        notifyItemChanged(position, mList);

    }

    /**
     * Safe to call before the popup exists. It does nothing until showInputNumberBottomDialog has
     * created it.
     */
    public void dismissNumberBottomDialog() {
        if (null != commentEditText) {
            commentEditText.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    /**
     * A null or empty list gives 0, so the adapter can be attached before setList is called.
     */
    private int getListSize(List<HbuyWondefuiBody.DataBeanX.DataBean> mList) {
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Looks up each view of a row once at creation, so binds and partial updates can use the
     * fields without searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        NineGridTestLayout layout;
        ImageView hbuy_wondeful_avator;
        SumeExpandableTextView hbuy_wondeful_contont;
        TextView hbuy_wondeful_time;
        TextView hbuy_wondeful_address;
        TextView thumbup_item_message;
        TextView share_item_message;
        TextView hbuy_wondeful_delete;
        RecyclerView hbuy_wondeful_speak;
        /**
         * The comment button, the likers line, and the divider that is shown and hidden together
         * with that line.
         */
        TextView tvcomment, mTv_dianzan, mTv_line;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            hbuy_wondeful_avator = (ImageView) itemView.findViewById(R.id.hbuy_wondeful_avator);
            hbuy_wondeful_contont = (SumeExpandableTextView) itemView.findViewById(R.id.hbuy_wondeful_contont);
            hbuy_wondeful_time = (TextView) itemView.findViewById(R.id.hbuy_wondeful_time);
            hbuy_wondeful_address = (TextView) itemView.findViewById(R.id.hbuy_wondeful_address);
            thumbup_item_message = (TextView) itemView.findViewById(R.id.thumbup_item_message);
            share_item_message = (TextView) itemView.findViewById(R.id.share_item_message);
            hbuy_wondeful_delete = (TextView) itemView.findViewById(R.id.hbuy_wondeful_delete);
            hbuy_wondeful_speak = (RecyclerView) itemView.findViewById(R.id.hbuy_wondeful_speak);
            tvcomment = (TextView) itemView.findViewById(R.id.tv_comment);
            mTv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            mTv_line = (TextView) itemView.findViewById(R.id.tv_line);
        }
    }

}

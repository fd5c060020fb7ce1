/*
 * Binds each entry of a community feed: its nine-image grid, avatar, title with an optional
 * bracketed name, expandable text, country, time, like button and count, and the list of likers'
 * names. Replies are shown in a nested list with its own adapter. Tapping one of your own replies
 * opens a popup with copy, plus delete when the reply has an id. Delete posts the id to the
 * "circle/deletecomment" endpoint; on status 1 it drops that reply locally and hides the nested
 * list once it is empty. The current user's uid is read once in the constructor and compared with
 * each reply's uid.
 */
package au.com.symevel.torvonex.chineseopenarea.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.NewHbuyWondefulSpeakAdapter;
import au.com.symevel.torvonex.chineseopenarea.grid.NineGridView;
import au.com.symevel.torvonex.contronller.dialogpopup.CommentDelete;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeExpandableTextView;

import com.torvonex.library.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.integration.AppManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CommunityAdapter extends BaseQuickAdapter<HbuyWondefuiBody.DataBeanX.DataBean, BaseViewHolder> {
    private RequestOptions mRequestOptions;
    private String mUid;
    /**
     * The request manager is taken from whichever activity is current when the adapter is created,
     * not when a delete happens.
     */
    private RequestManager instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());

    public CommunityAdapter(List<HbuyWondefuiBody.DataBeanX.DataBean> data) {
        super(R.layout.item_bbs_nine_grid_1, data);
        // These child ids are registered so that taps on them reach the adapter's child-click
        // listener instead of being handled here.
        addChildClickViewIds(R.id.thumbup_item_message, R.id.share_item_message, R.id.hbuy_wondeful_avator, R.id.tv_comment);
        mRequestOptions = new RequestOptions().centerCrop();
        // Read once; a user switch after this adapter is built is not seen. A missing uid gives an
        // empty string, which matches only replies with an empty uid.
        mUid = SharedUtils.getString(AppManager.getAppManager().getCurrentActivity(), "uid", "");
    }

    @Override
    protected void convert(BaseViewHolder helper, HbuyWondefuiBody.DataBeanX.DataBean item) {
        NineGridView nineGridView = helper.getView(R.id.layout_nine_grid);

        // A new grid adapter is created on every bind, so a recycled row never keeps the previous
        // entry's images.
        nineGridView.setAdapter(new NineImageAdapter(getContext(), mRequestOptions, item.getImg_arr()));

        //加载图片 图片名字 和其他基本信息
        ImageLoader.loadImage((ImageView) helper.getView(R.id.hbuy_wondeful_avator), item.getAvator() + "!slt");

        // A null name is turned into an empty string, so the title is shown alone; otherwise it
        // becomes "title [ name ]".
        String guanhao = item.getExp().getName();
        if (guanhao == null) {
            guanhao = "";
        }
        if (TextUtils.isEmpty(guanhao)) {
            helper.setText(R.id.hbuy_wondeful_name, item.getTitle());
        } else {
            helper.setText(R.id.hbuy_wondeful_name, item.getTitle() + " [ " + guanhao + " ]");
        }

        //文本可以展开的控件
        ((SumeExpandableTextView) helper.getView(R.id.hbuy_wondeful_contont)).setText(item.getContent(), true);


        // When the country is empty the address view is set to gone, so it takes no space.
        if (!TextUtils.isEmpty(item.getCountry_en())) {
            helper.setText(R.id.hbuy_wondeful_address, item.getCountry_en());
            helper.setVisible(R.id.hbuy_wondeful_address, true);
        } else {
            helper.setGone(R.id.hbuy_wondeful_address, true);
        }

        //时间获取
        Date date = new Date(Long.parseLong(item.getTime() + "000"));
        // The date above was built by appending "000" to the time string, which turns seconds into
        // milliseconds; for example "12" becomes 12000 ms. A non-numeric time would throw during
        // that parse.
        String time = AppUtils.getTime(date);
        helper.setText(R.id.hbuy_wondeful_time, time);


        /***************以下是对评论的业务处理***************************/
        TextView thumbup_txt = helper.getView(R.id.thumbup_item_message);
        //0:否 1:是
        Drawable drawable;
        // Is_fabulous "1" means the current user has liked the entry; any other value, including
        // null, shows the default icon.
        if ("1".equals(item.getIs_fabulous())) {
            drawable = getContext().getResources().getDrawable(R.mipmap.thumbup);
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.thumbupdefult);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or the
        // icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        thumbup_txt.setCompoundDrawables(drawable, null, null, null);
        thumbup_txt.setText("点赞(" + item.getLikes() + ")");


        //评论条目
        RecyclerView hbuy_wondeful_speak = helper.getView(R.id.hbuy_wondeful_speak);
        // A null or empty reply list hides the nested RecyclerView; otherwise it is shown and
        // given a new adapter for this entry.
        if (item.getReply() != null && item.getReply().size() > 0) {
            helper.setGone(R.id.hbuy_wondeful_speak, false);
            List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> data = item.getReply();
            NewHbuyWondefulSpeakAdapter mHbuyWondefulSpeakAdapter = new NewHbuyWondefulSpeakAdapter(data);
            mHbuyWondefulSpeakAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean speakBean = (HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean) mHbuyWondefulSpeakAdapter.getItem(position);
                    String uid = speakBean.getUid();
                    String id = speakBean.getId();
                    // Only replies whose uid matches the stored uid open a popup; taps on other
                    // people's replies do nothing.
                    if (uid.equals(mUid)) {
                        // A reply with no id is opened with the popup's last argument false and
                        // gets only a copy action, since deleteComment needs an id.
                        if (TextUtils.isEmpty(id)) {
                            CommentDelete commentDelete = new CommentDelete(getContext(), view, false);
                            commentDelete.showAtLocation(view);
                            commentDelete.setOnTvCopyClickListener(new CommentDelete.OnTvCopyClickListener() {
                                @Override
                                public void OnTvCopyClick() {
                                    StringUtils.copyText(speakBean.getContent(), (Activity) getContext());
                                    HbuyMdToast.makeText("复制成功");
                                }
                            });

                        } else {
                            // With an id, the popup is opened with its last argument true, and a
                            // delete action is added next to copy.
                            CommentDelete commentDelete = new CommentDelete(getContext(), view, true);
                            commentDelete.showAtLocation(view);
                            commentDelete.setOnTvCopyClickListener(new CommentDelete.OnTvCopyClickListener() {
                                @Override
                                public void OnTvCopyClick() {
                                    StringUtils.copyText(speakBean.getContent(), (Activity) getContext());
                                    HbuyMdToast.makeText("复制成功");
                                }
                            });
                            commentDelete.setOnTvDeleteClickListener(new CommentDelete.OnTvDeleteClickListener() {
                                @Override
                                public void OnTvDeleteClick() {

                                   // The position and adapter passed here come from this click, so
                                   // the row removed is the one tapped.
                                   deleteComment(hbuy_wondeful_speak,mHbuyWondefulSpeakAdapter,id,position);
                                }
                            });
                        }

                    }

                }
            });
            // Nested scrolling is turned off so the reply list scrolls with the outer feed rather
            // than on its own.
            hbuy_wondeful_speak.setLayoutManager(new LinearLayoutManager(getContext()));
            hbuy_wondeful_speak.setNestedScrollingEnabled(false);
            hbuy_wondeful_speak.setAdapter(mHbuyWondefulSpeakAdapter);
        } else {
            hbuy_wondeful_speak.setVisibility(View.GONE);
        }

        //点赞数量显示
        helper.setGone(R.id.tv_comment, false);
        // Likes must be a numeric string; a value above zero shows the liker line and its divider.
        if (Integer.parseInt(item.getLikes()) > 0) {
            helper.setGone(R.id.tv_dianzan, false);
            helper.setGone(R.id.tv_line, false);
            List<HbuyWondefuiBody.DataBeanX.DataBean.FabulousBean> fabulous_info = item.getFabulous_info();
            StringBuilder sb = new StringBuilder();
            if (fabulous_info != null && fabulous_info.size() > 0) {
                // Names are joined in reverse list order: A, B, C becomes "C, B, A", and no
                // separator follows the last name added.
                for (int i = fabulous_info.size() - 1; i >= 0; i--) {
                    if (i == 0) {
                        sb.append(fabulous_info.get(i).getUsername());
                    } else {
                        sb.append(fabulous_info.get(i).getUsername());
                        sb.append(", ");
                    }
                }
                TextView tv_dianzan = helper.getView(R.id.tv_dianzan);
                // The names are wrapped in an HTML font tag so they show in gray after the leading
                // symbol.
                tv_dianzan.setText(Html.fromHtml("<font color=#8B8B8B>" + "\uD83D\uDC4D" + " " + sb.toString() + "</font>"));
            } else {
                helper.setText(R.id.tv_dianzan, "");
            }
        } else {
            // With zero likes the liker line and its divider are removed from the layout.
            helper.setGone(R.id.tv_dianzan, true);
            helper.setGone(R.id.tv_line, true);
        }
    }

    /**
     * 删除评论
     * @param hbuy_wondeful_speak
     * @param mHbuyWondefulSpeakAdapter
     * @param id
     * @param position
     */
    private void deleteComment(RecyclerView hbuy_wondeful_speak,NewHbuyWondefulSpeakAdapter mHbuyWondefulSpeakAdapter, String id, int position) {
        // The request sends a single "id" field naming the comment to delete.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        instance.requestAsyn("circle/deletecomment", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        // Only status 1 counts as success; any other status, or a body that fails
                        // to parse, leaves the list unchanged.
                        if (1 == status) {
                            mHbuyWondefulSpeakAdapter.removeAt(position);
                            // Once the last reply is removed, the nested list is hidden, as if the
                            // entry had had no replies.
                            if (mHbuyWondefulSpeakAdapter.getData().isEmpty()) {
                                hbuy_wondeful_speak.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // A body that is not valid JSON only prints a stack trace here.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }

}

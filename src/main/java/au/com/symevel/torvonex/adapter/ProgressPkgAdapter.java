/*
 * Renders a package's progress as a vertical timeline, one row per ProgressPkg, and sends taps on
 * rows to other screens. getView reuses rows through a ViewHolder stored in the view tag. It picks
 * the icon and colours from the item's state (2 done, 1 current, 3 cancelled, anything else
 * pending) and hides the dashed connector on the last row. When the item with id 6 is current, its
 * title gains a brief from getBriefByState, formatted by getState, and becomes a link to an
 * evaluation screen. The text in ex_click is matched against a string-array resource to choose
 * which activity or web page opens.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.CustomeSignInActivity;
import au.com.symevel.torvonex.airlineticket.activity.TicketListNewActivity;
import au.com.symevel.torvonex.chineseopenarea.activity.AddHbuyDynamicsActivity;
import au.com.symevel.torvonex.contronller.network.responsebody.ProgressPkg;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.widget.DashedLineView;
import au.com.symevel.torvonex.helpbuyorpayment.ShopActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.CustomerEvaluationActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.DaBaoEvaluateActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.hybirdweblibrary.HbcWebViewManager;

import java.util.ArrayList;
import java.util.List;

public class ProgressPkgAdapter extends ArrayAdapter<ProgressPkg> {

    /**
     * Kept as an Activity rather than a plain context because every click handler starts screens
     * from it, and one handler reads data from it as a WorkOrderDetailsActivity.
     */
    private final Activity mContext;

    public ProgressPkgAdapter(Activity context, int resource, List<ProgressPkg> objects) {
        super(context, resource, objects);
        mContext = context;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when there is nothing to
        // recycle. A recycled row brings its holder back through getTag, so the values set below
        // replace what the previous item showed.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pkg_progress, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is used without a null check, so the list must not hold null entries.
        ProgressPkg bean = getItem(position);
        int state = bean.getState();
        // Done and current rows put the item's extra text in timeTextView and show ex_click.
        // Cancelled and other rows hide ex_click with INVISIBLE, which keeps its space in the
        // layout so rows stay the same height.
        if(state == 2 ){//已完成
            holder.stateImageView.setImageResource(R.mipmap.state_done);
            holder.contentTextView.setTextColor(CommonUtil.getColor(getContext(),R.color.darkgray));
            holder.contentTextView.setText(bean.getTitle());
            holder.ABCD.setTextColor(CommonUtil.getColor(getContext(),R.color.darkgray));
            holder.ABCD.setText(bean.getTime());
            holder.timeTextView.setText(bean.getEx());
            holder.ex_click.setText(bean.getEx_click());
            holder.ex_click.setVisibility(View.VISIBLE);
        }else if(state == 1){//Now
            // The current step differs from a done step by its icon and by accent colours on the
            // title, time and extra text.
            holder.stateImageView.setImageResource(R.mipmap.state_current);
            holder.contentTextView.setTextColor(CommonUtil.getColor(getContext(),R.color.button_color));
            holder.contentTextView.setText(bean.getTitle());
            holder.ABCD.setTextColor(CommonUtil.getColor(getContext(),R.color.button_color));
            holder.ABCD.setText(bean.getTime());
            holder.timeTextView.setText(bean.getEx());
            holder.timeTextView.setTextColor(CommonUtil.getColor(getContext(),R.color.appcolor));
            holder.ex_click.setText(bean.getEx_click());
            holder.ex_click.setVisibility(View.VISIBLE);
        }else if(state == 3){//cancel
            holder.stateImageView.setImageResource(R.mipmap.state_cancel);
            holder.contentTextView.setTextColor(CommonUtil.getColor(getContext(),R.color.darkgray));
            holder.contentTextView.setText(bean.getTitle());
            holder.ABCD.setTextColor(CommonUtil.getColor(getContext(),R.color.darkgray));
            holder.ABCD.setText(bean.getTime());
            holder.ex_click.setVisibility(View.INVISIBLE);
        }else{//其他状态后面没走到的
            holder.stateImageView.setImageResource(R.mipmap.state_un_done);
            holder.contentTextView.setTextColor(CommonUtil.getColor(getContext(), R.color.coupon_brief_text_color));
            holder.contentTextView.setText(bean.getTitle());
            holder.ABCD.setTextColor(CommonUtil.getColor(getContext(),R.color.coupon_brief_text_color));
            holder.ABCD.setText(bean.getTime());
            holder.ex_click.setVisibility(View.INVISIBLE);
        }

        // With three items, positions 0 and 1 keep the dashed line and position 2 hides it, so the
        // line only joins a step to the one below it.
        if(position == getCount() -1){
            holder.dashLineView.setVisibility(View.INVISIBLE);
        }else{
            holder.dashLineView.setVisibility(View.VISIBLE);
        }


        //如果id = 6，并且是当前状态==1
        if(bean.getId() == 6 && state == 1  ){
             //1：评价 0：未评价
                if(bean.getIs_comment() == 0 ){
                    // is_comment chooses the link. With 0, tapping the title opens
                    // DaBaoEvaluateActivity with the item's number under "no". With any other
                    // value, it opens CustomerEvaluationActivity with type "1". For a title T, the
                    // text becomes T, then the id-6 brief in full-width brackets, then the action
                    // suffix.
                    holder.contentTextView.setText(getState(bean.getTitle(),getBriefByState(bean.getId())) + " ,去评价 >");
                    holder.contentTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DaBaoEvaluateActivity.class);
                            intent.putExtra("no",bean.getNo());
                            mContext.startActivity(intent);
                        }
                    });

                }else{
                    holder.contentTextView.setText(getState(bean.getTitle(),getBriefByState(bean.getId())) + " ,查看并分享 >");
                    holder.contentTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, CustomerEvaluationActivity.class);
                            intent.putExtra("type_evaluation","1");
                            // The evaluation list is read from the hosting
                            // WorkOrderDetailsActivity at tap time, not when the row is bound.
                            intent.putStringArrayListExtra("dataEvalustionlist",(ArrayList)((WorkOrderDetailsActivity)mContext).evaluationdata);
                            mContext.startActivity(intent);
                        }
                    });
                }

        }



        // A new listener replaces the old one on every bind. At tap time it reads the text shown
        // in ex_click and compares it with entries 0 to 5 of express_state_ex_click in that order.
        // The array therefore needs at least six entries, and item texts must equal those entries
        // exactly to trigger an action.
        holder.ex_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContext.getResources().getStringArray(R.array.express_state_ex_click)[0].equals(holder.ex_click.getText().toString())){
                    mContext.startActivity(new Intent(mContext, AddHbuyDynamicsActivity.class));
                }else if (mContext.getResources().getStringArray(R.array.express_state_ex_click)[1].equals(holder.ex_click.getText().toString())){
                    mContext.startActivity(new Intent(mContext, CustomeSignInActivity.class));
                }else if(mContext.getResources().getStringArray(R.array.express_state_ex_click)[2].equals(holder.ex_click.getText().toString())){
                    mContext.startActivity(new Intent(mContext, ShopActivity.class));
                }else if(mContext.getResources().getStringArray(R.array.express_state_ex_click)[3].equals(holder.ex_click.getText().toString())){
                    mContext.startActivity(new Intent(mContext, TicketListNewActivity.class));
                }else if(mContext.getResources().getStringArray(R.array.express_state_ex_click)[4].equals(holder.ex_click.getText().toString())){
                    // Entries 4 and 5 open a web page in an HbcWebViewManager dialog instead of
                    // starting an activity.
                    HbcWebViewManager.Builder builder = new HbcWebViewManager.Builder(mContext,"http://www.shop.example/track.html",true);
                    builder.create().show();
                }else if(mContext.getResources().getStringArray(R.array.express_state_ex_click)[5].equals(holder.ex_click.getText().toString())){
                    HbcWebViewManager.Builder builder = new HbcWebViewManager.Builder(mContext,"http://www.shop.example/app/singleweb/kf/",true);
                    builder.create().show();
                }else{
                    mContext.getResources().getStringArray(R.array.express_state_ex_click);
                    holder.ex_click.getText().toString();
                }
            }
        });

        return convertView;
    }

    /**
     * Appends the brief to the title inside full-width brackets and shrinks that tail, brackets
     * included, to 80% size. A null or empty brief leaves the title unchanged. For a title of
     * length 4 and a brief of length 10, the builder holds 16 characters and the span covers
     * positions 4 to 16.
     */
    private SpannableStringBuilder getState(String title, String brief) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title);
        if (!TextUtils.isEmpty(brief)) {

            builder.append("（").append(brief).append("）");

            //设置字体大小
            builder.setSpan(new RelativeSizeSpan(0.8f), title.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;

    }

    /**
     * Maps a step id to a fixed hint sentence. Ids outside 0 to 6 give an empty string, which
     * getState treats as no brief. getView calls this only for id 6.
     */
    private String getBriefByState(int state){
         switch (state){
                case 0:
                    return "已收到您的订单 ，我们会尽快为您处理，请稍等！";
                case 1:
                    return "仓管正在马不停蹄为您取包，请稍等！";
                case 2:
                    return "客服正在仔细核对包裹数量，请稍等！";
                case 3:
                    return "客服正在各种姿势为您摆拍，请稍等！";
                case 4:
                    return "待确认...";
                case 5:
                    return "客服正在为您计算最便宜的运费方式，请稍等！";
                case 6:
                    return "是否对Acme的服务满意呢，请留下您的宝贵意见！";
                default:
                    return "";
         }

    }


    /**
     * The field names and ids here must match the binding class, which assigns these exact fields.
     */
    static class ViewHolder {
        @BindView(R.id.stateImageView)
        ImageView stateImageView;
        @BindView(R.id.contentTextView)
        TextView contentTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.ex_click)
        TextView ex_click;
        @BindView(R.id.ABCD)
        TextView ABCD;
        @BindView(R.id.dashLineView)
        DashedLineView dashLineView;


        /**
         * Binding runs once per inflated row, so recycled rows skip the view lookups.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Bottom dialog that offers the agent recommended now (mNowKf) and the one recommended last time
 * for the same city, parsed from the JSON string data, and reports the picked agent's id. onCreate
 * binds the views, then initData decides which of the two cards (ll_root for now, ll_root_last for
 * last) is visible and which is preselected through selectKf. selectKf stores the id in selectKFId
 * and colours one card active and the other inactive. Tapping a card switches the selection. OK
 * reports it with type 1 only when one is chosen, and the other button reports type 2 without that
 * check.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.common.bean.CustomerTeamBody;
import au.com.symevel.torvonex.contronller.network.responsebody.LastKeFuBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class SelectLastKFDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity because initView reads the screen width from its window manager.
     */
    private Activity context;
    private OnCenterItemClickListener listener;
    private int mCity = 1;
    private String mData;  //上次推荐的客服
    private CustomerTeamBody.DataBean mNowKf; //这次推荐的1个客服
    /**
     * "0" marks that nothing is selected; OK shows a toast instead of reporting while it holds
     * this value.
     */
    private String selectKFId = "0";
    private LastKeFuBody.DataBean.KfBean last_sh_kf; //上次上海推荐的客服
    private LastKeFuBody.DataBean.KfBean last_sz_kf; //上次深圳推荐的客服
    private LastKeFuBody.DataBean.KfBean last_cd_kf; //上次成都推荐的客服
    private TextView tv_hint_last;
    private TextView tv_hint;
    private ImageView kefu_image_last;
    private TextView kefu_name_last;
    private TextView kefu_name;
    /**
     * Ids of the last and the current agent, set by initData and copied into selectKFId by
     * selectKf(1) and selectKf(2).
     */
    private String mLastId;
    private String mNowId;
    private ImageView kefu_image;
    private LinearLayout ll_root;
    private LinearLayout ll_root_last;

    public SelectLastKFDialog(@NonNull Activity context, int city, String data, CustomerTeamBody.DataBean nowKf) {
        super(context, R.style.kf_select_dialog);
        this.context = context;
        this.mCity = city;
        this.mData = data;
        this.mNowKf = nowKf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView must run first, since initData writes into the views it looks up.
        initData();
    }

    private void initView() {
        setContentView(R.layout.select_last_kf_dialog_layout);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        Display d = context.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Full display width so the bottom dialog spans the screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);                         //设置生效
        this.setCanceledOnTouchOutside(true); //用户触摸对话框外部是否消失
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_other).setOnClickListener(this);
        ll_root = findViewById(R.id.ll_root);
        ll_root_last = findViewById(R.id.ll_root_last);
        ll_root_last.setOnClickListener(this);
        ll_root.setOnClickListener(this);
        tv_hint_last = findViewById(R.id.tv_hint_last);
        tv_hint = findViewById(R.id.tv_hint);
        kefu_image_last = findViewById(R.id.kefu_image_last);
        kefu_image = findViewById(R.id.kefu_image);
        kefu_name_last = findViewById(R.id.kefu_name_last);
        kefu_name = findViewById(R.id.kefu_name);
    }

    private void initData() {
        // When the parse yields null the three last-agent fields stay null, so no last card can be
        // shown.
        LastKeFuBody lastKeFuBody = new Gson().fromJson(mData, LastKeFuBody.class);
        if (lastKeFuBody!=null){
            last_sh_kf = lastKeFuBody.getData().getLast_sh_kf();
            last_sz_kf = lastKeFuBody.getData().getLast_sz_kf();
            last_cd_kf = lastKeFuBody.getData().getLast_cd_kf();
        }
        LastKeFuBody.DataBean.KfBean lastKeFu = null;
        // Cities 1, 2 and 3 map to the three last-agent fields; any other code leaves lastKeFu
        // null.
        if (mCity==1){
            lastKeFu= last_sh_kf;
        }else if (mCity==2){
            lastKeFu= last_sz_kf;
        }else if (mCity==3){
            lastKeFu= last_cd_kf;
        }
        // Both agents are valid here: a non-empty, non-zero current id and a last agent with a
        // non-zero db_id.
        if (mNowKf!=null&&lastKeFu!=null&&!TextUtils.isEmpty(mNowKf.getId())
                &&Integer.parseInt(mNowKf.getId())!=0&&lastKeFu.getDb_id()!=0){
            // The current id is compared by absolute value with the last agent's db_id. For
            // example, current id "-12" and db_id 12 count as the same agent, so only the last
            // card shows and it is preselected.
            if (Math.abs(Integer.parseInt(mNowKf.getId()))==lastKeFu.getDb_id()){
                // The stored last id comes from getId, not from the db_id used for the comparison.
                mLastId = lastKeFu.getId();
                ll_root_last.setVisibility(View.VISIBLE);
                ll_root.setVisibility(View.GONE);
                tv_hint_last.setText("全程为您服务的专属客服");
                if (!TextUtils.isEmpty(lastKeFu.getPortraitUri())){
                    Glide.with(context).load(lastKeFu.getPortraitUri()).into(kefu_image_last);
                }
                if (!TextUtils.isEmpty(lastKeFu.getName())){
                    kefu_name_last.setText(lastKeFu.getName());
                }
                selectKf(1);
            }else {
                // Different agents: both cards show and neither is preselected, so selectKFId
                // stays "0" until the user taps one.
                mLastId = lastKeFu.getId();
                mNowId = mNowKf.getId();
                ll_root.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mNowKf.getAvator())){
                    Glide.with(context).load(mNowKf.getAvator()).into(kefu_image);
                }
                if (!TextUtils.isEmpty(mNowKf.getNickname())){
                    kefu_name.setText(mNowKf.getNickname());
                }
                ll_root_last.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(lastKeFu.getPortraitUri())){
                    Glide.with(context).load(lastKeFu.getPortraitUri()).into(kefu_image_last);
                }
                if (!TextUtils.isEmpty(lastKeFu.getName())){
                    kefu_name_last.setText(lastKeFu.getName());
                }
            }
        }else {
            // Reached when either agent is missing or invalid; a valid current agent is shown and
            // preselected.
            if (mNowKf!=null&&!TextUtils.isEmpty(mNowKf.getId())&&Integer.parseInt(mNowKf.getId())!=0){
                mNowId = mNowKf.getId();
                ll_root.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mNowKf.getAvator())){
                    Glide.with(context).load(mNowKf.getAvator()).into(kefu_image);
                }
                if (!TextUtils.isEmpty(mNowKf.getNickname())){
                    kefu_name.setText(mNowKf.getNickname());
                }
                selectKf(2);
            }
            // At most one of these two blocks runs here, since both passing would have met the
            // first condition. A last agent with db_id 0 counts as absent, and if neither block
            // runs, nothing is preselected.
            if (lastKeFu!=null&&lastKeFu.getDb_id()!=0){
                mLastId = lastKeFu.getId();
                ll_root_last.setVisibility(View.VISIBLE);
                ll_root.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(lastKeFu.getPortraitUri())){
                    Glide.with(context).load(lastKeFu.getPortraitUri()).into(kefu_image_last);
                }
                if (!TextUtils.isEmpty(lastKeFu.getName())){
                    kefu_name_last.setText(lastKeFu.getName());
                }
                selectKf(1);
            }
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:
                if (!selectKFId.equals("0")){
                    if ( listener != null) {
                        // Type 1 reports the confirmed selection.
                        listener.OnCenterItemClick(this,selectKFId,1);
                        dismiss();
                    }
                }else {
                    HbuyMdToast.makeText("请先选择您的专属转运客服");
                }
                break;
            case R.id.bt_other:
                if (listener != null) {
                    // Type 2 is sent with whatever selectKFId holds, which may still be "0".
                    listener.OnCenterItemClick(this,selectKFId,2);
                    dismiss();
                }
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.ll_root_last:
                selectKf(1);
                break;
            case R.id.ll_root:
                selectKf(2);
                break;
            default:
                break;
        }
    }

    private void selectKf(int index){
        // Exactly one card is coloured active: index 1 highlights the last card and 2 the current
        // one, while any other value changes nothing.
        switch (index){
            case 1:
                selectKFId = mLastId;
                kefu_name_last.setTextColor(context.getResources().getColor(R.color.theme_color));
                kefu_image_last.setBackgroundResource(R.drawable.button_red_25_huan);
                tv_hint_last.setTextColor(context.getResources().getColor(R.color.theme_color));
                tv_hint.setTextColor(context.getResources().getColor(R.color.black_new));
                kefu_name.setTextColor(context.getResources().getColor(R.color.black_new));
                kefu_image.setBackgroundResource(R.drawable.button_gray_25_huan);
                break;
            case 2:
                selectKFId = mNowId;
                kefu_name_last.setTextColor(context.getResources().getColor(R.color.black_new));
                kefu_image_last.setBackgroundResource(R.drawable.button_gray_25_huan);
                tv_hint_last.setTextColor(context.getResources().getColor(R.color.black_new));
                tv_hint.setTextColor(context.getResources().getColor(R.color.theme_color));
                kefu_name.setTextColor(context.getResources().getColor(R.color.theme_color));
                kefu_image.setBackgroundResource(R.drawable.button_red_25_huan);
                break;
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SelectLastKFDialog dialog,String kefuId,int type);
    }
}

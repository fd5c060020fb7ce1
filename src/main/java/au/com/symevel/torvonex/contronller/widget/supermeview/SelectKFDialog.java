/*
 * Bottom-sheet dialog that loads a list of service agents for a city code from the server, shows
 * them in a three-column grid and reports the chosen agent's numeric id through
 * OnCenterItemClickListener. The constructor builds the views first and then starts the request.
 * The async response refills the same data list the adapter was built on. A tap on a cell records
 * the id in keFuId and moves the highlight from the cell at index to the tapped one. The OK button
 * passes keFuId to the listener only once it is non-zero.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.SelectKFAdapter;
import au.com.symevel.torvonex.base.BaseDialog;
import au.com.symevel.torvonex.chatui.common.bean.CustomerTeamBody;
import au.com.symevel.torvonex.contronller.network.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectKFDialog extends BaseDialog.Builder<SelectKFDialog> implements View.OnClickListener {

    private OnCenterItemClickListener listener;
    /**
     * Same list instance handed to the adapter; setData changes it in place and then notifies the
     * adapter.
     */
    private List<CustomerTeamBody.DataBean> data = new ArrayList<>();
    private SelectKFAdapter adapter;
    private int mCity = 1; //快递城市 默认是上海
    /**
     * Zero means nothing has been picked yet; onClick refuses OK while it stays zero.
     */
    private int keFuId = 0;
    /**
     * Position of the currently highlighted cell, -1 before any tap.
     */
    private int index = -1;

    public SelectKFDialog(@NonNull Context context, int city) {
        super(context);
        setContentView(R.layout.select_kf_dialog_layout);
        setGravity(Gravity.BOTTOM);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mCity = city;
        // initView must run before initData so the adapter exists when the response arrives and
        // setData notifies it.
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        RecyclerView rl_kf = findViewById(R.id.rl_kf);
        rl_kf.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new SelectKFAdapter(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already highlighted cell does nothing, so a selection cannot be
                // cleared by tapping it again.
                if (index==position){
                    return;
                }
                CustomerTeamBody.DataBean item = SelectKFDialog.this.adapter.getItem(position);
                if (item!=null){
                    item.setCheck(item.isCheck());
                    // The item id must be a numeric string or parseInt throws.
                    keFuId = Integer.parseInt(item.getId());
                    //选中
                    QMUIRadiusImageView kefu_image = view.findViewById(R.id.kefu_image);
                    kefu_image.setBorderColor(getContext().getResources().getColor(R.color.theme_color));
                    TextView kefu_name = view.findViewById(R.id.kefu_name);
                    kefu_name.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                    if (index!=-1){
                        CustomerTeamBody.DataBean item1 = SelectKFDialog.this.adapter.getItem(index);
                        item1.setCheck(false);
                        // getViewByPosition can return null when the previous row's view is not
                        // available, so the old highlight is reset only if the views are found;
                        // the item's check flag is cleared either way.
                        kefu_image = (QMUIRadiusImageView) SelectKFDialog.this.adapter.getViewByPosition(index,R.id.kefu_image);
                        if (kefu_image != null) {
                            kefu_image.setBorderColor(getContext().getResources().getColor(R.color.hint_color));
                        }
                        kefu_name = (TextView) SelectKFDialog.this.adapter.getViewByPosition(index,R.id.kefu_name);
                        if (kefu_name != null) {
                            kefu_name.setTextColor(getContext().getResources().getColor(R.color.black_new));
                        }
                    }
                    // Stored only after the old cell is reset, since index still names the old
                    // position in the block above.
                    index=position;
                }
            }
        });
        rl_kf.setAdapter(adapter);
    }

    private void initData() {
        // Only city codes 1, 2 and 5 trigger a request; any other code leaves the grid empty.
        if (mCity==1){
            requestData();
        }else if (mCity==2){
            requestData();
        }else if (mCity==5){
            requestData();
        }
    }

    private void requestData() {
        RequestManager requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        requestManager.showDialog(true);
        HashMap<String, String> param = new HashMap<>();
        // The city code is sent as the type parameter, e.g. city 2 sends type=2.
        param.put("type",String.valueOf(mCity));
        requestManager.requestAsyn("common/get_kf_group",1, param, new RequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                setData(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // On failure the grid keeps whatever it showed before.
                ArmsUtils.snackbarText("请求失败，请重试");
            }
        });
    }

    private void setData(String result) {
        // An empty response is ignored and leaves the list as it is; a response whose data is null
        // or empty clears the grid.
        if (!TextUtils.isEmpty(result)){
            CustomerTeamBody customerTeamBody = new Gson().fromJson(result, CustomerTeamBody.class);
            if (customerTeamBody.getData()!=null&&customerTeamBody.getData().size()>0){
                data.clear();
                data.addAll(customerTeamBody.getData());
                adapter.notifyDataSetChanged();
            }else {
                data.clear();
                adapter.notifyDataSetChanged();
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
                if (keFuId!=0) {
                    if (listener != null) {
                        // With no listener set, a valid choice leaves the dialog open.
                        listener.OnCenterItemClick(this,keFuId);
                        dismiss();
                    }
                }else {
                    ArmsUtils.snackbarText("请先选择您的专属转运客服");
                }
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SelectKFDialog dialog,int kefuId);
    }
}

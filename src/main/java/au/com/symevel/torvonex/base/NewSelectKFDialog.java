/*
 * Shows a full-width, bottom-anchored dialog that lists KeFuListResponse entries in a three-column
 * grid and lets the user pick one. Tapping an entry marks it checked, stores its kfId and
 * highlights it in the theme colour, while the previously picked entry is unchecked and restored
 * to its normal colours. The item handler and onClick share state through keFuId and index.
 * Pressing OK passes the stored id to the registered listener and closes the dialog, or shows a
 * snackbar prompt if nothing has been picked yet.
 */
package au.com.symevel.torvonex.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.adapter.NewSelectKFAdapter;
import au.com.symevel.torvonex.model.KeFuListResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class NewSelectKFDialog extends BaseDialog.Builder<NewSelectKFDialog> implements View.OnClickListener {
    private List<KeFuListResponse> keFuListResponseList;
    private NewSelectKFAdapter adapter;
    /**
     * "0" means no entry has been picked; onClick checks against this value before notifying the
     * listener.
     */
    private String keFuId="0";
    /**
     * Grid position of the highlighted entry, or -1 when none is highlighted.
     */
    private int index = -1;
    private OnCenterItemClickListener listener;


    public NewSelectKFDialog(Context context, List<KeFuListResponse> keFuListResponseList) {
        super(context);
        setContentView(R.layout.select_kf_dialog_layout);
        setGravity(Gravity.BOTTOM);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.keFuListResponseList = keFuListResponseList;
        // Runs after setContentView, because the views it looks up come from that layout.
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_dismiss).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        RecyclerView rlKf=findViewById(R.id.rl_kf);
        rlKf.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter=new NewSelectKFAdapter(keFuListResponseList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the entry that is already picked does nothing, so a pick cannot be
                // undone by tapping it again.
                if(index==position){
                    return;
                }
                KeFuListResponse keFuListResponse=(KeFuListResponse)adapter.getItem(position);
                if(keFuListResponse==null){
                    return;
                }
                keFuListResponse.setCheck(true);
                keFuId=keFuListResponse.getKfId();
                ((QMUIRadiusImageView) view.findViewById(R.id.kefu_image)).setBorderColor(getContext().getResources().getColor(R.color.theme_color));
                ((TextView)view.findViewById(R.id.kefu_name)).setTextColor(getContext().getResources().getColor(R.color.theme_color));
                // The old entry's check flag is always cleared, but its views are recoloured only
                // if getViewByPosition returns them. They can be null, for example when that row
                // is not currently shown.
                if (index!=-1){
                    ((KeFuListResponse)adapter.getItem(index)).setCheck(false);
                    // Uses the outer adapter field because the callback's parameter has the same
                    // name and hides it.
                    QMUIRadiusImageView oldImage = (QMUIRadiusImageView) NewSelectKFDialog.this.adapter.getViewByPosition(index,R.id.kefu_image);
                    if (oldImage != null) {
                        oldImage.setBorderColor(getContext().getResources().getColor(R.color.hint_color));
                    }
                    TextView oldName = (TextView)NewSelectKFDialog.this.adapter.getViewByPosition(index, R.id.kefu_name);
                    if (oldName != null) {
                        oldName.setTextColor(getContext().getResources().getColor(R.color.black_new));
                    }
                }
                // Updated last so that the earlier steps can still reach the previous position.
                index=position;
            }
        });
        rlKf.setAdapter(adapter);
    }
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(String kfId);
    }

    /**
     * Returns the dialog so calls can be chained.
     */
    public NewSelectKFDialog setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // Closes the dialog without notifying the listener.
            case R.id.iv_dismiss:
                dismiss();
            break;
            case R.id.bt_ok:
                if(!keFuId.equals("0")){
                    // With no listener set, OK does nothing and the dialog stays open.
                    if(listener!=null){
                        listener.OnCenterItemClick(keFuId);
                        dismiss();
                    }
                }else {
                    ArmsUtils.snackbarText("请先选择您的专属转运客服");
                }
                break;
        }
    }
}

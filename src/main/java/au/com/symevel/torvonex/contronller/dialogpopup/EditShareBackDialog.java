/*
 * Bottom-anchored popup with four text actions: give up editing, cancel, save as draft and, only
 * when type is "1", delete. The constructor configures the window, shows it at once at the bottom
 * end of atView's window, and then finds and wires the four views. The no-argument showAtLocation
 * shows it again at the same spot. Clicks go to onClick, which forwards three of them to an
 * optional OnDialogConfirmClickListener.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

public class EditShareBackDialog extends PopupWindow implements View.OnClickListener{

    private TextView tv_give_up_editing;//放弃编辑
    private TextView tv_cancel;//取消
    private TextView tv_save_as_draft;//保存草稿
    private TextView tv_delete;//删除草稿
    private View atView; //挂载view
    private Context context;
    /**
     * Only the exact text "1" shows the delete action. Null, empty or any other value hides it.
     */
    private String type =""; //是不是草稿(未上传的) 和 草稿进来的  草稿进来的是1
    public EditShareBackDialog(Context context, View contentView, View atView, String type) {
        // Full width, with height taken from the content view.
        super(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.atView = atView;
        this.context = context;
        this.type = type;

        //设置popupWindow可获取焦点
        setFocusable(true);
        //设置popupWindow点击外部不消失
        setOutsideTouchable(false);
        //设置进出动画
        setAnimationStyle(R.style.PopupAnimation);
        //键盘遮挡输入框设置
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //SOFT_INPUT_ADJUST_RESIZE :这个参数的意思是说主窗口总是会被调整大小，从而保证软键盘显示空间
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        //显示pop
        showAtLocation(atView, Gravity.BOTTOM | Gravity.END, 0, 0);

        // Views are looked up after the popup is already showing. The callback is attached later
        // through setOnConfirmClickListener, which is why every callback is null-checked.
        initView(contentView);
    }
    /**
     * Shows the popup again with the same anchor and gravity as the constructor, for example after
     * a dismiss.
     */
    public void showAtLocation(){
        showAtLocation(atView, Gravity.BOTTOM | Gravity.END, 0, 0);
    }

    private void initView(View contentView) {
        tv_give_up_editing = contentView.findViewById(R.id.tv_give_up_editing);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_save_as_draft = contentView.findViewById(R.id.tv_save_as_draft);
        tv_delete = contentView.findViewById(R.id.tv_delete);
        tv_cancel.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_give_up_editing.setOnClickListener(this);
        tv_save_as_draft.setOnClickListener(this);
        // isEmpty guards against null before equals is called.
        if (!TextUtils.isEmpty(type) && type.equals("1")){
            //有参数是草稿进来的
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Give up notifies the listener and then dismisses, and cancel only dismisses. Save and
        // delete notify but leave the popup open, so closing after them is up to the listener.
        switch (v.getId()){
            case R.id.tv_give_up_editing: //放弃编辑
                if (mConfirmClickListener != null){
                    mConfirmClickListener.onGiveUpEditingClick();
                }
                dismiss();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_save_as_draft://保存草稿
                if (mConfirmClickListener != null){
                    mConfirmClickListener.onSaveAsDraftClick();
                }
                break;
            case R.id.tv_delete://删除草稿
                if (mConfirmClickListener != null){
                    mConfirmClickListener.onDeleteClick();
                }
                break;
        }
    }


    /**
     * Optional. When it is unset, give up and cancel still dismiss, while save and delete do
     * nothing.
     */
    private OnDialogConfirmClickListener mConfirmClickListener;

    public interface OnDialogConfirmClickListener {
        void onSaveAsDraftClick(); //保存草稿
        void onGiveUpEditingClick(); //放弃编辑
        void onDeleteClick(); //删除
    }
    public void setOnConfirmClickListener(OnDialogConfirmClickListener listener){
        this.mConfirmClickListener = listener;
    }
}

/*
 * Shows a white, full-width reply popup at the bottom-right of atView as soon as it is
 * constructed, with a hint naming who is being replied to. Pressing confirm trims the input and
 * rejects empty text with a toast. Otherwise it clears the field, passes this popup and the text
 * to the confirm listener, and dismisses. setOnConfirmClickListener must be called before the user
 * can press confirm, because the click handler calls the listener without a null check.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.listener.OnDialogConfirmClickListener;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.CustomEdittext;

public class CommentEditText extends PopupWindow {

    private OnDialogConfirmClickListener mConfirmClickListener;
    private CustomEdittext contentEditText;
    private Button confirmTextView;
    private View atView;

    public CommentEditText(Context Context, View view, View atView, String replyName) {
        super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.atView = atView;
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.NewPopupAnimation);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The second setSoftInputMode call replaces the first, so the effective mode is
        // ADJUST_RESIZE, which lets the window shrink above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(AppUtils.getColor(Context, R.color.white)));
        showAtLocation(atView, Gravity.END | Gravity.BOTTOM, 0, 0);
        initView(view);
        // A null or empty name clears the hint; otherwise, for a replyName of "abc", the hint
        // reads "回复abc:".
        if (TextUtils.isEmpty(replyName)) {
            contentEditText.setHint("");
        } else {
            contentEditText.setHint("回复" + replyName + ":");
        }
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // String.valueOf turns a null getText result into "null", so this check catches
                // only empty or whitespace input.
                String inputStr = String.valueOf(contentEditText.getText()).trim();
                if (TextUtils.isEmpty(inputStr)) {
                    HbuyMdToast.makeText("请输入评论内容");
                    return;
                }
                // The field is emptied before the listener runs, so a listener that reads the
                // EditText sees it blank; the text itself arrives as inputStr.
                clearEditText();
                mConfirmClickListener.onClick(CommentEditText.this, inputStr);
                dismiss();
            }
        });
    }

    public void showAtLocation() {
        showAtLocation(atView, Gravity.END | Gravity.BOTTOM, 0, 0);
    }

    private void clearEditText() {
        contentEditText.setText("");
    }


    private void initView(View priceDialog) {
        contentEditText = priceDialog.findViewById(R.id.inputEditText);
        confirmTextView = priceDialog.findViewById(R.id.confirm_button);
    }

    /**
     * 用户响应点击事件，
     * 把当前输入的EditText文本内容传递出去
     *
     * @param listener
     */
    public void setOnConfirmClickListener(OnDialogConfirmClickListener listener) {
        this.mConfirmClickListener = listener;
    }
}

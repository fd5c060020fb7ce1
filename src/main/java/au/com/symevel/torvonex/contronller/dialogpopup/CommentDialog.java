/*
 * Builds a full-width comment-input popup anchored at the bottom-right of atView and shows it as
 * soon as it is constructed, resizing for the soft keyboard. initView focuses the input, keeps a
 * live character count and handles the release button, which passes the trimmed text to the
 * confirm listener. Nothing here dismisses the popup after a release.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

/**
 * 评论输入弹窗
 */
public class CommentDialog extends PopupWindow implements View.OnClickListener {

	/**
	 * Receives the entered text
	 */

	public interface OnDialogConfirmClickListener {
		void onClick(String inputStr);
	}

	private OnDialogConfirmClickListener mConfirmClickListener;
	private EditText et_input;
	private TextView tv_num;
	private TextView tv_release;

	private Context context;
	private int type = 1;
	private View atView;

	public CommentDialog(Context Context, View view, View atView) {

		super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.atView = atView;
		this.context = Context;
		setFocusable(true);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.PopupAnimation);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setBackgroundDrawable(new ColorDrawable(Context.getResources().getColor(R.color.transparent)));
		// The popup is shown before initView runs, so the views are found and focus is requested
		// while it is already on screen.
		showAtLocation(atView, Gravity.END | Gravity.BOTTOM, 0, 0);
		initView(view);
	}

	public void showAtLocation() {
		showAtLocation(atView, Gravity.END | Gravity.BOTTOM, 0, 0);
	}

	private void initView(View view) {
		et_input = view.findViewById(R.id.et_input);
		tv_num = view.findViewById(R.id.tv_num);
		tv_release = view.findViewById(R.id.tv_release);
		et_input.requestFocus();
		tv_release.setOnClickListener(this);

		et_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String trim = s.toString().trim();
				// The counter shows the trimmed length over a fixed 200; for example, typing "  hi
				// " displays "2/200".
				tv_num.setText(trim.length() + "/200");
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_release:
				String inputStr = et_input.getText().toString().trim();
				// Empty or whitespace-only input shows a toast, refocuses the input and skips the
				// listener.
				if (TextUtils.isEmpty(inputStr)) {
					et_input.requestFocus();
					HbuyMdToast.makeText("请填写内容后，发布评论");
					return;
				}
				if (mConfirmClickListener != null) {
					// The listener receives the trimmed text, and the input field is not cleared
					// here.
					mConfirmClickListener.onClick(inputStr);
				}
				break;
		}
	}

	/**
	 * User response click event, pass the current input EditText text content
	 *
	 * @param listener
	 */
	public void setOnConfirmClickListener(OnDialogConfirmClickListener listener) {
		this.mConfirmClickListener = listener;
	}
}

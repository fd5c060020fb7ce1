/*
 * Pops up a small white window over a comment view offering copy and, when the caller allows it,
 * delete. The constructor inflates the layout, measures it once to learn its natural size, finds
 * both text views and wires their clicks. Each click notifies the matching listener, if one is
 * set, and then dismisses the popup. showAtLocation(View) then places the popup horizontally
 * centered on atView, using the size measured in the constructor.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

public class CommentDelete extends PopupWindow {

    private final View mDeleteView;
    private TextView mTv_copy, mTv_delete;
    private final View atView;
    private final int mWidth;
    private final int mHeight;

    public CommentDelete(Context context, View atView, boolean deletePermission) {
        super(context);
        mDeleteView = View.inflate(context, R.layout.layout_comment_delete, null);
        setContentView(mDeleteView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with 0, 0 (UNSPECIFIED) gives the content's wrap size before the popup is
        // shown, which showAtLocation needs for its offsets.
        mDeleteView.measure(0, 0);
        mHeight = mDeleteView.getMeasuredHeight();
        mWidth = mDeleteView.getMeasuredWidth();
        this.atView = atView;
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.DeletePopupAnimation);
        setBackgroundDrawable(new ColorDrawable(AppUtils.getColor(context, R.color.white)));
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        initView(mDeleteView);
        // Without delete permission the delete view is hidden, and showAtLocation checks that
        // visibility to pick its vertical offset.
        if (!deletePermission) {

            mTv_delete.setVisibility(View.GONE);
            mTv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTvCopyClickListener != null) {
                        mTvCopyClickListener.OnTvCopyClick();
                    }
                    dismiss();
                }
            });
        } else {
            mTv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTvDeleteClickListener != null) {
                        mTvDeleteClickListener.OnTvDeleteClick();
                    }
                    dismiss();
                }
            });
        }
        // The copy handler installed here replaces any set earlier, so copy behaves the same with
        // or without delete permission.
        mTv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvCopyClickListener != null) {
                    mTvCopyClickListener.OnTvCopyClick();
                }
                dismiss();
            }
        });
    }

    public void showAtLocation(View parent) {
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        if (mTv_delete.getVisibility() == View.GONE) {
            // With only copy visible, the popup is raised by half its height so it is centered on
            // atView's top edge; with delete shown, it sits wholly above that edge. For example,
            // atView at x=100 with width 200 and a popup width of 120 gives x = 100 + 100 - 60 =
            // 140.
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + atView.getWidth() / 2 - mWidth / 2, location[1] - mHeight / 2);
        } else {
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + atView.getWidth() / 2 - mWidth / 2, location[1] - mHeight);
        }
    }

    private void initView(View deleteView) {
        mTv_copy = deleteView.findViewById(R.id.tv_copy);
        mTv_delete = deleteView.findViewById(R.id.tv_delete);
    }


    /**
     * The listener is read only at click time, so it may be set after construction, and null means
     * the click only dismisses.
     */
    private OnTvCopyClickListener mTvCopyClickListener;

    public void setOnTvCopyClickListener(OnTvCopyClickListener tvCopyOnClickListener) {
        this.mTvCopyClickListener = tvCopyOnClickListener;
    }

    public interface OnTvCopyClickListener {
        void OnTvCopyClick();
    }

    private OnTvDeleteClickListener mTvDeleteClickListener;

    public void setOnTvDeleteClickListener(OnTvDeleteClickListener tvDeleteClickListener) {
        this.mTvDeleteClickListener = tvDeleteClickListener;
    }

    public interface OnTvDeleteClickListener {
        void OnTvDeleteClick();
    }
}

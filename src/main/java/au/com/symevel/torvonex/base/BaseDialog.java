/*
 * Builds a borderless dialog lazily. A Builder subclass collects the content view, size, gravity
 * and cancel flag through chained setters, and the first getDialog or show turns them into one
 * cached BaseDialog. Later calls to show reuse that same dialog, and dismiss closes it without
 * discarding it.
 */
package au.com.symevel.torvonex.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's dialog: a window without title or frame that shows one content view. Dialogs are
 * written as subclasses of its Builder, which sets the content and window size up front and
 * makes the dialog when it is first shown.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * B is the concrete builder type, so a subclass declared as Builder<MyBuilder> gets its own
     * type back from every setter and can keep chaining its own methods.
     */
    public static class Builder<B extends Builder<?>> {
        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private boolean mCancelable = true;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching lets the layout's root
            // keep its layout attributes, while the view stays free to be given to the dialog
            // later.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return self();
        }

        public View getmContentView() {
            return mContentView;
        }

        /**
         * A content view must be set first; before setContentView, mContentView is null and this
         * call throws.
         */
        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        /**
         * Width, height, gravity, cancelable and content are read only when the dialog is first
         * made, so changing them after the first getDialog or show has no effect on that dialog.
         */
        public B setWidth(int width) {
            mWidth = width;
            return self();
        }

        public B setHeight(int height) {
            mHeight = height;
            return self();
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return self();
        }

        /** False: neither the back key nor a touch outside closes the dialog. */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return self();
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        /** The dialog, made on the first call (or the first show). */
        public BaseDialog getDialog() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                // The no-title feature has to be requested before setContentView, because window
                // features can't be requested once content has been added.
                mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCancelable);
                Window window = mDialog.getWindow();
                // A transparent background removes the window's default frame, so only the content
                // view's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Both sides default to WRAP_CONTENT. For example, setWidth(MATCH_PARENT) together
                // with setGravity(Gravity.BOTTOM) gives a full-width dialog pinned to the bottom.
                window.setLayout(mWidth, mHeight);
                window.setGravity(mGravity);
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = getDialog();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // Before the dialog is first made there is nothing to close, so this call does
            // nothing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}

/*
 * Shows a popup that lists two addresses from a caller-supplied list just below an anchor view, at
 * the anchor's width. The constructor inflates and measures the content, then initView fills both
 * texts and wires their clicks. Each click runs its own optional callback and then dismisses the
 * popup. Callbacks are read only at click time, so they may be set any time before a tap. Display
 * goes through showAtLocation(View), which offsets by the anchor's height.
 */
package au.com.symevel.torvonex.contronller.widget.photoview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.util.Utils;

import java.util.ArrayList;

public class PaotuiAddressSelestDialog extends PopupWindow {
    private final View mDeleteView;
    private final int mHeight;
    private final int mWidth;
    private final View atView;
    private Context mContext;
    private TextView tv_shengzhen, tv_shanghai;
    private OnTvSZClickListener mTvSZClickListener;
    private OnTvSHClickListener mTvSHClickListener;
    private ArrayList<String> address = new ArrayList<>();

    public PaotuiAddressSelestDialog(Context context, View view, ArrayList<String> mAddressString) {
        super(context);

        // Copies the caller's entries into this popup's own list; only indexes 0 and 1 are ever
        // read.
        address.addAll(mAddressString);

        this.mContext = context;
        this.mDeleteView = View.inflate(context, R.layout.layout_select_address_paotui, null);
        setContentView(mDeleteView);
        // Width is taken from the anchor now, so the anchor should already be laid out; before
        // layout getWidth returns 0.
        setWidth(view.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mDeleteView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.mHeight = this.mDeleteView.getMeasuredHeight();
        this.mWidth = this.mDeleteView.getMeasuredWidth();
        this.atView = view;

        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.DaigouPopupAnimation);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        initView(mDeleteView);
    }


    public void showAtLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Utils.dp2px(mContext, 17.0F);
        // Puts the popup's top-left at the view's screen x and below it by the anchor's height,
        // e.g. a view at (40, 300) with a 120 px anchor gives (40, 420).
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + atView.getHeight());
    }

    private void initView(View view) {

        tv_shengzhen = view.findViewById(R.id.tv_shengzhen);
        tv_shanghai = view.findViewById(R.id.tv_shanghai);
        // The list must hold at least two entries, or get throws IndexOutOfBoundsException during
        // construction.
        tv_shengzhen.setText(address.get(0));
        tv_shanghai.setText(address.get(1));
        tv_shengzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvSZClickListener != null) {
                    mTvSZClickListener.OnTvSZClick();
                }
                // Dismisses after the callback, whether or not one is set.
                PaotuiAddressSelestDialog.this.dismiss();
            }
        });
        tv_shanghai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTvSHClickListener != null) {
                    mTvSHClickListener.OnTvSHClick();
                }
                PaotuiAddressSelestDialog.this.dismiss();
            }
        });
    }

    public void setOnTvSZClickListener(OnTvSZClickListener tvSZlickListener) {
        this.mTvSZClickListener = tvSZlickListener;
    }

    public void setOnTvSHClickListener(OnTvSHClickListener tvSHlickListener) {
        this.mTvSHClickListener = tvSHlickListener;
    }

    public interface OnTvSHClickListener {
        void OnTvSHClick();
    }

    public interface OnTvSZClickListener {
        void OnTvSZClick();
    }
}

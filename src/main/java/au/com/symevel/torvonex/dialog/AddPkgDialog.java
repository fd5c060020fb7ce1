/*
 * Shows a non-cancelable, centred agreement dialog whose confirm button stays disabled until the
 * user has scrolled the text to its end. A scroll listener on the NestedScrollView compares the
 * scroll position with the height of its only child, and once the end is reached it enables and
 * recolours the button. A press on the button dismisses the dialog first and then passes the click
 * to the listener given through setClickListener, if one was set.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseDialog;

import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddPkgDialog extends BaseDialog.Builder<AddPkgDialog> {
    /**
     * Read only when the button is clicked, so it may be set after construction; null means the
     * click only dismisses.
     */
    private View.OnClickListener clickListener;

    public AddPkgDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }


    public AddPkgDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_user_agreement_layout1);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(false);
        setGravity(Gravity.CENTER);

        NestedScrollView nestdScrollView = findViewById(R.id.nestdScrollView);
        // A NestedScrollView holds a single direct child, so this view's height is the full length
        // of the scrollable content.
        View onlyChild = nestdScrollView.getChildAt(0);

        QMUIRoundButton comfirm_choose = findViewById(R.id.comfirm_choose);
        comfirm_choose.setClickable(false);
        comfirm_choose.setEnabled(false);
        nestdScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Holds once the viewport's bottom edge reaches the child's bottom; e.g. a 2000 px
                // child in an 800 px viewport passes from scrollY 1200. No branch turns the button
                // off again, so it stays enabled after the first time.
                if (onlyChild.getHeight() <= scrollY + nestdScrollView.getHeight()) {
                    comfirm_choose.setClickable(true);
                    comfirm_choose.setEnabled(true);
                    LogUtils.e("---------到底部了");
                    comfirm_choose.setBackgroundColor(Color.parseColor("#FF5259"));
                }
            }
        });


        comfirm_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                if (clickListener != null) clickListener.onClick(v);
            }
        });
    }
}

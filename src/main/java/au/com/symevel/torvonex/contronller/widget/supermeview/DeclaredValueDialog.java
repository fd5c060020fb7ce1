/*
 * Confirmation dialog with a tick toggle and a confirm button that reports to its listener only
 * while ticked. onCreate, run on first show, sets the layout, sizes the window to four fifths of
 * the screen width and wires both clicks. isCheck, the toggle's drawable and the button's
 * background all change together on each tap.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

public class DeclaredValueDialog extends Dialog {

    private Context context;
    private boolean isCheck = false;

    public DeclaredValueDialog(Context context) {
        // The context must be an Activity, since onCreate casts it to read the display size.
        super(context, R.style.hehehehheheheh);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.delared_value_dialog_layout);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // E.g. a 1080 px wide display gives an 864 px wide dialog.
        p.width = d.getWidth() * 4 / 5; // 宽度设置为屏幕的4/5
        window.setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(true);
        final TextView tv_declared = (TextView) findViewById(R.id.tv_declared);
        final TextView bt_declared = (TextView) findViewById(R.id.bt_declared);
        // setOnClickListener below makes the button clickable again, so the isCheck test in its
        // handler is what keeps taps ignored until ticked.
        bt_declared.setClickable(false);
        tv_declared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    isCheck = false;
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.declared_uncheck);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_declared.setCompoundDrawables(drawable, null, null, null);
                    bt_declared.setClickable(false);
                    bt_declared.setBackground(context.getResources().getDrawable(R.mipmap.declared_button_unclick));
                } else {
                    isCheck = true;
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.declared_check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_declared.setCompoundDrawables(drawable, null, null, null);
                    bt_declared.setClickable(true);
                    bt_declared.setBackground(context.getResources().getDrawable(R.drawable.declared_button_selector));
                }
            }
        });

        bt_declared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    // With no listener set, a ticked confirm tap does nothing and the dialog stays
                    // open.
                    if (listener != null) {
                        listener.OnCenterItemClick();
                    }
                }
            }
        });
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown.
     */
    private OnCenterItemClickListener listener;

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick();
    }

}

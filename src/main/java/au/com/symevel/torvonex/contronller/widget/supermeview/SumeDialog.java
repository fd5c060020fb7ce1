/*
 * Inflates its layout and wires the click listeners in onCreate, which runs when the dialog is
 * first shown. The listener field is read at tap time, so it can be set at any point before a tap.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog showing the given layout; a tap on any of the given view ids goes to the
 * OnCenterItemClickListener with that view. It never dismisses itself on these; the listener decides.
 */
public class SumeDialog extends Dialog implements View.OnClickListener {

    private final int layoutResID;
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    public SumeDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context);
        this.layoutResID = layoutResID;
        // Each id must name a view in the layout, as onCreate calls setOnClickListener on every
        // one.
        this.listenedItems = listenedItems;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SumeDialog dialog, View view);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView for the window to accept it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Four fifths of the screen width, which is 864px on a 1080px screen.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        window.setAttributes(params);
        // Unlike the listened views, an outside tap or a back press closes it.
        setCanceledOnTouchOutside(true);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The listener tells the views apart by the view's id.
            listener.OnCenterItemClick(this, view);
        }
    }
}

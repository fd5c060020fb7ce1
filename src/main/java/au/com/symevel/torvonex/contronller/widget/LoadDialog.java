/*
 * Shows a modal loading box built in code and keyed by the Context that asked for it, so repeated
 * show calls for one screen reuse the dialog already showing. The static map holds each screen's
 * dialog: show adds to it, while dismiss and the dismiss listener remove from it. Entries whose
 * activity is finishing are dropped before each show. Callers pair show(context) with
 * dismiss(context) on the same Context.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * "加载中..." spinner shown over a screen while a request runs: at most one per screen.
 */
public class LoadDialog extends Dialog {

    /**
     * Each entry is keyed by the Context that showed the dialog and is removed on dismiss, or when
     * its activity is finishing.
     */
    private static final Map<Context, LoadDialog> SHOWING = new WeakHashMap<>();

    private LoadDialog(Context context) {
        super(context);
        // Back cancels the dialog, which runs the dismiss listener, while touches outside the box
        // do nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, (int) (10 * density), 0, 0);
        content.addView(text);
        setContentView(content);
        if (getWindow() != null) {
            // An empty drawable and zero dim leave only the rounded box visible, with the screen
            // behind not darkened.
            getWindow().setBackgroundDrawable(new GradientDrawable());
            getWindow().setDimAmount(0f);
        }
    }

    public static void show(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Finishing activities are purged first, so a stale entry cannot block or outlive its
        // screen.
        for (Iterator<Context> it = SHOWING.keySet().iterator(); it.hasNext(); ) {
            Context key = it.next();
            if (key instanceof Activity && ((Activity) key).isFinishing()) {
                it.remove();
            }
        }
        LoadDialog dialog = SHOWING.get(context);
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new LoadDialog(context);
        final Context owner = context;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The entry is removed only if it still maps to this dialog, so a late dismiss of
                // an older dialog cannot drop a newer one for the same Context.
                if (SHOWING.get(owner) == d) {
                    SHOWING.remove(owner);
                }
            }
        });
        SHOWING.put(context, dialog);
        dialog.show();
    }

    public static void dismiss(Context context) {
        // The entry is removed before dismissing, so the listener finds nothing to remove; for a
        // Context with no dialog, this does nothing.
        LoadDialog dialog = SHOWING.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

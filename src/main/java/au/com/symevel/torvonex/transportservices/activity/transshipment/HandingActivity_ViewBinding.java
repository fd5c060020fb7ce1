/*
 * Binds HandingActivity's four annotated views and routes clicks on rl_goto_pay through a
 * debouncing listener to target.onClick. unbind clears the target's fields, then detaches that
 * listener through the view kept in rlGotoPayClickView. A second unbind throws.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HandingActivity_ViewBinding implements Unbinder {
    private HandingActivity target;

    private View rlGotoPayClickView;

    /**
     * The decor view holds the layout only after the content view is set, so this must run after
     * that, as in initView's bind call.
     */
    public HandingActivity_ViewBinding(HandingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source or has another view type.
     */
    public HandingActivity_ViewBinding(final HandingActivity target, View source) {
        this.target = target;

        View view;
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView_1, "field 'textView1'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreSmart = Utils.findRequiredViewAsType(source, R.id.refreSmart, "field 'refreSmart'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_goto_pay, "field 'rlGotoPay' and method 'onClick'");
        target.rlGotoPay = Utils.castView(view, R.id.rl_goto_pay, "field 'rlGotoPay'", RelativeLayout.class);
        rlGotoPayClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HandingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView1 = null;
        target.recyclerView = null;
        target.refreSmart = null;
        target.rlGotoPay = null;


        // Detaching the listener frees the target reference that the anonymous listener holds.
        rlGotoPayClickView.setOnClickListener(null);
        rlGotoPayClickView = null;
    }
}

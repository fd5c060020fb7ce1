/*
 * Binds ConversationActivity's back button, name text and contact text from a root view, and
 * routes both clickable views to the activity's single onClick(View), which must tell them apart
 * by the view passed in. The clickable views are kept in fields so unbind can detach their
 * listeners and drop every reference to the activity.
 */
package au.com.symevel.torvonex.loginregister;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    private View view7f0904d6;

    private View view7f090ce6;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming the field and method in its
        // message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0904d6 = view;
        // The debouncing listener ignores taps that arrive too quickly after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_touch_us, "field 'tvTouchUs' and method 'onClick'");
        target.tvTouchUs = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_touch_us, "field 'tvTouchUs'", TextView.class);
        view7f090ce6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvName = null;
        target.tvTouchUs = null;

        view7f0904d6.setOnClickListener(null);
        view7f0904d6 = null;
        view7f090ce6.setOnClickListener(null);
        view7f090ce6 = null;
    }
}

/*
 * Binds GetAddressRepoActivity's vertical pager, enter button and title layout from a root view,
 * and sends enter-button taps to the activity's no-argument onClick. unbind must be called at most
 * once; it clears the three fields, removes the button's listener and drops the activity
 * reference.
 */
package au.com.symevel.torvonex.loginregister;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class GetAddressRepoActivity_ViewBinding implements Unbinder {
    private GetAddressRepoActivity target;

    private View view7f090156;

    @UiThread
    public GetAddressRepoActivity_ViewBinding(GetAddressRepoActivity target) {
        // Searches from the decor view, so call it only after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetAddressRepoActivity_ViewBinding(final GetAddressRepoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is absent or of another type.
        target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'verticalViewPager'", VerticalViewPager.class);
        view = Utils.findRequiredView(source, R.id.bt_enter, "field 'btEnter' and method 'onClick'");
        target.btEnter = Utils.castView(view, R.id.bt_enter, "field 'btEnter'", Button.class);
        view7f090156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced, and the tapped view is not passed on because the target method takes
                // no argument.
                target.onClick();
            }
        });
        target.titleRelayout = Utils.findRequiredViewAsType(source, R.id.title_relayout, "field 'titleRelayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GetAddressRepoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalViewPager = null;
        target.btEnter = null;
        target.titleRelayout = null;

        view7f090156.setOnClickListener(null);
        view7f090156 = null;
    }
}

/*
 * Connects SharedChargeActivity to its layout. It looks up the preview SurfaceView into mPreview
 * and routes clicks on four views (back, notice, re-entry and manual entry) to onViewClicked
 * through debouncing listeners. unbind undoes both steps and may run only once.
 */
package au.com.symevel.torvonex.zxing.activity;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharedChargeActivity_ViewBinding implements Unbinder {
    private SharedChargeActivity target;
    private View[] clickViews;

    @UiThread
    public SharedChargeActivity_ViewBinding(SharedChargeActivity target) {
        // Uses the window's decor view as the root in which all the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharedChargeActivity_ViewBinding(final SharedChargeActivity target, View source) {
        this.target = target;
        // Throws if preview_view is missing or is not a SurfaceView, so a layout mismatch fails
        // when the screen is created.
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreview'", SurfaceView.class);
        clickViews = new View[]{Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.user_xuzhi, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.user_again, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.tv_manually, "method 'onViewClicked'")};
        for (View view : clickViews) {
            // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedChargeActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPreview = null;
        for (View view : clickViews) {
            // Removing the listeners releases their references to the activity.
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}

/*
 * Binds ScanMainActivity's view fields from a root view and clears them again on unbind, extending
 * the parent binding, which handles the base class's fields.
 */
package au.com.symevel.torvonex.zxing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.internal.Utils;

public class ScanMainActivity_ViewBinding extends SharedChargeActivity_ViewBinding {
    private ScanMainActivity target;

    @UiThread
    public ScanMainActivity_ViewBinding(ScanMainActivity target) {
        // Without an explicit root view, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanMainActivity_ViewBinding(ScanMainActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or holds another view type, and the quoted field
        // name goes into that error.
        target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
        target.linearLayoutTwe = Utils.findRequiredViewAsType(source, R.id.linearLayout_twe, "field 'linearLayoutTwe'", LinearLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.back, "field 'mBack'", TextView.class);
        target.userXuzhi = Utils.findRequiredViewAsType(source, R.id.user_xuzhi, "field 'userXuzhi'", ImageView.class);
        target.mUserAgain = Utils.findRequiredViewAsType(source, R.id.user_again, "field 'mUserAgain'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScanMainActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice; super.unbind
        // runs last, so the parent clears its fields after these.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitlebar = null;
        target.linearLayoutTwe = null;
        target.mBack = null;
        target.userXuzhi = null;
        target.mUserAgain = null;

        super.unbind();
    }
}

/*
 * Fills MainActivity's four bound view fields by id from a root view, and
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * those fields again.
 */
package au.com.symevel.torvonex.loginregister;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'radioGroup'", RadioGroup.class);
        target.mIvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'mIvNewMessage'", TextView.class);
        target.tvDaishenhe = Utils.findRequiredViewAsType(source, R.id.tvDaishenhe, "field 'tvDaishenhe'", TextView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws because target has already
        // been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.mIvNewMessage = null;
        target.tvDaishenhe = null;
        target.fragmentContainer = null;
    }
}

/*
 * Binds PinXiXiActivity's six view fields from a source view and forwards clicks on the back icon
 * and the goto_kefu text to onViewClicked. unbind nulls the fields and detaches both listeners.
 * The back icon is the only id taken from the library's resources; all the others are the app's.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.R;

/**
 * R in this file is the library's resource class, so app ids are written fully qualified as
 * au.com.symevel.torvonex.R.
 */
public class PinXiXiActivity_ViewBinding implements Unbinder {
    private PinXiXiActivity target;

    private View ivBackClickView;
    private View gotoKefuClickView;

    /**
     * The one-argument form searches the whole window through the decor view, so the layout must
     * already be set.
     */
    public PinXiXiActivity_ViewBinding(PinXiXiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups throw IllegalStateException when an id is absent or its view has the wrong type, so
     * each of the six ids must be in the inflated layout.
     */
    public PinXiXiActivity_ViewBinding(final PinXiXiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, then calls
        // onViewClicked with the clicked view, which the activity switches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.goto_kefu, "field 'gotoKefu' and method 'onViewClicked'");
        target.gotoKefu = Utils.castView(view, au.com.symevel.torvonex.R.id.goto_kefu, "field 'gotoKefu'", TextView.class);
        gotoKefuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views only need fields, so each is found and cast in one call, with no
        // listener and no extra reference.
        target.titleTab = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.title_tab, "field 'titleTab'", RelativeLayout.class);
        target.pinListTitleMessage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.pin_list_title_message, "field 'pinListTitleMessage'", TextView.class);
        target.pinListTablayout = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.pin_list_tablayout, "field 'pinListTablayout'", TabLayout.class);
        target.pinListViewpager = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.pin_list_viewpager, "field 'pinListViewpager'", ViewPager.class);
    }

    /**
     * Nulling this.target first makes a second unbind throw. The saved click views, not the
     * target's nulled fields, are used to remove the listeners.
     */
    @Override
    public void unbind() {
        PinXiXiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.gotoKefu = null;
        target.titleTab = null;
        target.pinListTitleMessage = null;
        target.pinListTablayout = null;
        target.pinListViewpager = null;

        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        gotoKefuClickView.setOnClickListener(null);
        gotoKefuClickView = null;
    }
}

/*
 * Connects ApoemActivity's annotated view fields to views found by id under a source view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * source.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.MusicScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApoemActivity_ViewBinding implements Unbinder {
    private ApoemActivity target;

    public ApoemActivity_ViewBinding(ApoemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: ButterKnife's Utils throws IllegalStateException naming the field
     * if the id is missing or the view has the wrong type, so the layout must contain all six ids.
     */
    public ApoemActivity_ViewBinding(ApoemActivity target, View source) {
        this.target = target;

        target.musicStatue = Utils.findRequiredViewAsType(source, R.id.music_statue, "field 'musicStatue'", ImageView.class);
        target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
        target.backGroup = Utils.findRequiredViewAsType(source, R.id.back_group, "field 'backGroup'", LinearLayout.class);
        target.musicScrollview = Utils.findRequiredViewAsType(source, R.id.music_scrollview, "field 'musicScrollview'", MusicScrollView.class);
        target.closeActivity = Utils.findRequiredViewAsType(source, R.id.close_activity, "field 'closeActivity'", TextView.class);
        target.apomeBg = Utils.findRequiredViewAsType(source, R.id.apome_bg, "field 'apomeBg'", RelativeLayout.class);
    }

    /**
     * Works once only: target is nulled first, so a second call hits the check and throws.
     */
    @Override
    public void unbind() {
        ApoemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.musicStatue = null;
        target.statueView = null;
        target.backGroup = null;
        target.musicScrollview = null;
        target.closeActivity = null;
        target.apomeBg = null;
    }
}

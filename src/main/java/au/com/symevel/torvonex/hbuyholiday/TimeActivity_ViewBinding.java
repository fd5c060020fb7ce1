/*
 * Binds TimeActivity's views from the given root, or from the window's decor view when no root is
 * passed. Clicks on bt_start go through a debouncing listener to onViewClicked. unbind nulls every
 * bound field and detaches that listener; a second call throws IllegalStateException.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.TimeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeActivity_ViewBinding implements Unbinder {
  private TimeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the start button.
   */
  private View view7f09016c;

  public TimeActivity_ViewBinding(TimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TimeView.class);
    // A required lookup: a layout without bt_start makes the constructor throw rather than leave
    // btStart null.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'onViewClicked'");
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeMm = Utils.findRequiredViewAsType(source, R.id.time_mm, "field 'timeMm'", TextView.class);
    target.timeSs = Utils.findRequiredViewAsType(source, R.id.time_ss, "field 'timeSs'", TextView.class);
    target.timeMmss = Utils.findRequiredViewAsType(source, R.id.time_mmss, "field 'timeMmss'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.statueView = null;
    target.timeView = null;
    target.btStart = null;
    target.timeMm = null;
    target.timeSs = null;
    target.timeMmss = null;

    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
  }
}

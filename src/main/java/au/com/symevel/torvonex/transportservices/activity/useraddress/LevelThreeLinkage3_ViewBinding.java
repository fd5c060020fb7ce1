/*
 * Binds the back ImageView and SwipeMenuRecyclerView of LevelThreeLinkage3 into its
 * package-private fields, and sends back clicks to its onViewClicked, which closes the screen. The
 * one-argument constructor searches under the window decor view, so it needs the layout already
 * inflated.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LevelThreeLinkage3_ViewBinding implements Unbinder {
  private LevelThreeLinkage3 target;

  private View backView;

  @UiThread
  public LevelThreeLinkage3_ViewBinding(LevelThreeLinkage3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelThreeLinkage3_ViewBinding(final LevelThreeLinkage3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycView = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.recyc_view, "field 'recycView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelThreeLinkage3 target = this.target;
    // Clearing target first makes a second unbind fail fast; removing the listener from the stored
    // back view drops the anonymous listener that holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the back ImageView and the SwipeMenuRecyclerView of a LevelThreeLinkage2 screen to its
 * fields, and routes back clicks to its onViewClicked handler. The one-argument constructor looks
 * views up under the window decor view, so the content view must already be set; unbind reverses
 * every assignment and may run only once.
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

public class LevelThreeLinkage2_ViewBinding implements Unbinder {
  private LevelThreeLinkage2 target;

  private View backView;

  @UiThread
  public LevelThreeLinkage2_ViewBinding(LevelThreeLinkage2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelThreeLinkage2_ViewBinding(final LevelThreeLinkage2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is absent; the back
    // id comes from the library R class, while recyc_view comes from the app's own R.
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
    LevelThreeLinkage2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

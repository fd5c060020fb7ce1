/*
 * Binds the "me" fragment's two count TextViews and its back ImageView, and attaches debouncing
 * click listeners to five views, each calling the fragment's onViewClicked. Four of the clickable
 * views have no field in the fragment, so this class alone keeps references to all five for
 * unbind. unbind nulls the fragment's three fields, detaches every listener and clears the stored
 * views. A second call throws, because target is already null.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Housemefragment_ViewBinding implements Unbinder {
  private Housemefragment target;

  /**
   * One stored view per click target; unbind needs them to remove the listeners.
   */
  private View view2131297094;

  private View view2131297334;

  private View view2131297337;

  private View view2131297336;

  private View view2131297333;

  public Housemefragment_ViewBinding(final Housemefragment target, View source) {
    this.target = target;

    View view;
    target.houseMeConnNumber = Utils.findRequiredViewAsType(source, R.id.house_me_conn_number, "field 'houseMeConnNumber'", TextView.class);
    target.houseMeReleaseBnumber = Utils.findRequiredViewAsType(source, R.id.house_me_release_bnumber, "field 'houseMeReleaseBnumber'", TextView.class);
    // The back button id comes from the com.jess.arms library's R class, not the app's.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.house_me_conn, "method 'onViewClicked'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_me_release, "method 'onViewClicked'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_me_history, "method 'onViewClicked'");
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_me_chat, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Housemefragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseMeConnNumber = null;
    target.houseMeReleaseBnumber = null;
    target.ivBack = null;

    // Each of the five stored views loses its listener and reference, releasing the captured
    // fragment.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
  }
}

/*
 * Connects an OtherFragment to its inflated layout. The constructor looks up the tv_look button
 * and the two hint text views in source, stores them in the fragment's fields, and sends clicks on
 * the button to the fragment's onClick through a debouncing listener. unbind reverses all of this
 * and works only once per binding.
 */
package au.com.symevel.torvonex.contronller.widget.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherFragment_ViewBinding implements Unbinder {
  private OtherFragment target;

  /**
   * Keeps the clickable view so that unbind can still detach its listener after the fragment's own
   * field has been nulled.
   */
  private View view2131298212;

  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", Button.class);
    view2131298212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHint01 = Utils.findRequiredViewAsType(source, R.id.tv_hint01, "field 'tvHint01'", TextView.class);
    target.tvHint02 = Utils.findRequiredViewAsType(source, R.id.tv_hint02, "field 'tvHint02'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherFragment target = this.target;
    // A second call to unbind finds target already null and throws, so the owner must call it only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLook = null;
    target.tvHint01 = null;
    target.tvHint02 = null;

    view2131298212.setOnClickListener(null);
    view2131298212 = null;
  }
}

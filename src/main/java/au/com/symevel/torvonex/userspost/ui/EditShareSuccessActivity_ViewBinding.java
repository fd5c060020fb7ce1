/*
 * Fills EditShareSuccessActivity's five view fields from its layout and sends clicks on back,
 * view-shares and home to its onViewClicked, undoing both in unbind. The constructor finds every
 * id under the source view and throws IllegalStateException if one is missing or of another type.
 * The three clickable views are remembered in fields so that unbind can clear their listeners.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class EditShareSuccessActivity_ViewBinding implements Unbinder {
  private EditShareSuccessActivity target;

  private View ivBackClick;
  private View ivLookShareClick;
  private View ivShouyeClick;

  /**
   * Searches the whole window from the decor view, so the content view must already be set.
   */
  public EditShareSuccessActivity_ViewBinding(EditShareSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditShareSuccessActivity_ViewBinding(final EditShareSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // All three listeners forward to the same method, which switches on the view id; the
    // debouncing base drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBg = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.title_tab, "field 'titleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_look_share, "field 'ivLookShare' and method 'onViewClicked'");
    target.ivLookShare = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_look_share, "field 'ivLookShare'", ImageView.class);
    ivLookShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_shouye, "field 'ivShouye' and method 'onViewClicked'");
    target.ivShouye = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_shouye, "field 'ivShouye'", ImageView.class);
    ivShouyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditShareSuccessActivity target = this.target;
    // A second unbind throws, because the first clears target here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleBg = null;
    target.ivLookShare = null;
    target.ivShouye = null;
    target.rlRoot = null;

    // Detaching the listeners breaks the path from the views back to the activity through the
    // anonymous listener classes.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivLookShareClick.setOnClickListener(null);
    ivLookShareClick = null;
    ivShouyeClick.setOnClickListener(null);
    ivShouyeClick = null;
  }
}

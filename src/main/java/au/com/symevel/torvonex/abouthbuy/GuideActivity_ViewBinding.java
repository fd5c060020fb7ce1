/*
 * Binds GuideActivity's three view fields by id from either the activity's decor view or a given
 * root view, and clears them again in unbind. findRequiredViewAsType looks each id up and casts it
 * to the field's type.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonex.library.view.helper.SubsamplingScaleImageViewDragClose;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'imageView'", SubsamplingScaleImageViewDragClose.class);
    target.mIvActivityButton = Utils.findRequiredViewAsType(source, R.id.iv_activity_button, "field 'mIvActivityButton'", ImageView.class);
    target.mLlButtonRoot = Utils.findRequiredViewAsType(source, R.id.ll_button_root, "field 'mLlButtonRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mIvActivityButton = null;
    target.mLlButtonRoot = null;
  }
}

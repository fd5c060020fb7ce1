/*
 * Binds the three views of ServiceDescription and sends clicks on the back button and the
 * trip-delivery link to its single onViewClicked, which tells them apart by id. unbind nulls those
 * fields and removes both listeners, and it can run only once.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class ServiceDescription_ViewBinding implements Unbinder {
  private ServiceDescription target;

  /**
   * Back button kept so that unbind can clear its listener.
   */
  private View view7f080061;

  /**
   * Trip-delivery link kept for the same reason.
   */
  private View view7f080059;

  public ServiceDescription_ViewBinding(ServiceDescription target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDescription_ViewBinding(final ServiceDescription target, View source) {
    this.target = target;

    View view;
    // The back button's id is taken from the library R class, matching the @BindView in the
    // activity; if it is absent from source, findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.openTripDelivery, "field 'openTripDelivery' and method 'onViewClicked'");
    target.openTripDelivery = Utils.castView(view, au.com.symevel.torvonex.R.id.openTripDelivery, "field 'openTripDelivery'", TextView.class);
    view7f080059 = view;
    // Both listeners call the same onViewClicked, so the view's id is the only thing that tells
    // the two clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openDescription = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.open_description, "field 'openDescription'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceDescription target = this.target;
    // Fails on a second call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.openTripDelivery = null;
    target.openDescription = null;

    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
  }
}

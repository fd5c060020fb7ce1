/*
 * Connects the upload activity to its layout. The constructor finds five views, writes them into
 * the activity's fields, and sends clicks on four of them to `onViewClicked`. `unbind` clears the
 * fields and detaches those listeners, and the class cannot be bound again once unbind has run.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdentityInforUploadActivity_ViewBinding implements Unbinder {
  private IdentityInforUploadActivity target;

  private View view1906;

  private View view1903;

  private View view1899;

  private View view1762;

  public IdentityInforUploadActivity_ViewBinding(IdentityInforUploadActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityInforUploadActivity_ViewBinding(final IdentityInforUploadActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the message text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.idcard_positive, "field 'idcardPositive' and method 'onViewClicked'");
    target.idcardPositive = Utils.castView(view, R.id.idcard_positive, "field 'idcardPositive'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    view1906 = view;
    // The debouncing listener drops a click that arrives right after another bound click, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_reverse, "field 'idcardReverse' and method 'onViewClicked'");
    target.idcardReverse = Utils.castView(view, R.id.idcard_reverse, "field 'idcardReverse'", ImageView.class);
    view1903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chang_id_type, "field 'changIdType' and method 'onViewClicked'");
    target.changIdType = Utils.castView(view, R.id.chang_id_type, "field 'changIdType'", RelativeLayout.class);
    view1899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passport_img, "field 'passportImg' and method 'onViewClicked'");
    target.passportImg = Utils.castView(view, R.id.passport_img, "field 'passportImg'", ImageView.class);
    view1762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type label is bound as a field only and gets no click listener.
    target.changIdTypeText = Utils.findRequiredViewAsType(source, R.id.chang_id_type_text, "field 'changIdTypeText'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentityInforUploadActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.idcardPositive = null;
    target.idcardReverse = null;
    target.changIdType = null;
    target.passportImg = null;
    target.changIdTypeText = null;

    // Each stored view loses its listener, so later clicks no longer reach the activity.
    view1906.setOnClickListener(null);
    view1906 = null;
    view1903.setOnClickListener(null);
    view1903 = null;
    view1899.setOnClickListener(null);
    view1899 = null;
    view1762.setOnClickListener(null);
    view1762 = null;
  }
}

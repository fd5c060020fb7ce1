/*
 * Connects the views of a PaotuiActivity layout to the activity's fields and sends their clicks
 * back to it. The constructor finds each view by id under a root view and casts it to the field's
 * widget type. For the seven clickable views it also keeps the view in a private field and
 * attaches a debouncing listener that forwards to target.onViewClicked. unbind undoes this by
 * nulling the activity's fields and detaching those listeners, and it may succeed only once per
 * binding.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class PaotuiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected and rejected.
   */
  private PaotuiActivity target;

  /**
   * Clickable views are also kept here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has nulled those fields.
   */
  private View view2131297494;

  private View view2131298707;

  private View view2131296953;

  private View view2131299413;

  private View view2131297486;

  private View view2131296621;

  private View view2131297779;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise every required lookup below fails.
   */
  public PaotuiActivity_ViewBinding(PaotuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source, and the quoted description names
   * the field in that error. castView also throws if the found view is not of the requested class,
   * so the layout must match these widget types exactly or by subclass.
   */
  public PaotuiActivity_ViewBinding(final PaotuiActivity target, View source) {
    this.target = target;

    View view;
    // The back button's id comes from the com.jess.arms R class, while every other id here uses
    // the app's own fully qualified R.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297494 = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes the listener. The debouncing base class drops clicks that follow
    // another click too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call this same handler, so onViewClicked must tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener are only looked up and cast; unbind only nulls their fields
    // and has nothing to detach.
    target.rlToolbar = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_number, "field 'etNumber'", EditText.class);
    target.etProp = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_prop, "field 'etProp'", EditText.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.shangpin_image, "field 'shangpinImage' and method 'onViewClicked'");
    target.shangpinImage = Utils.castView(view, au.com.symevel.torvonex.R.id.shangpin_image, "field 'shangpinImage'", ImageView.class);
    view2131298707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.delete_image, "field 'deleteImage' and method 'onViewClicked'");
    target.deleteImage = Utils.castView(view, au.com.symevel.torvonex.R.id.delete_image, "field 'deleteImage'", ImageView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_paotui_content, "field 'tvPaotuiContent' and method 'onViewClicked'");
    target.tvPaotuiContent = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_paotui_content, "field 'tvPaotuiContent'", TextView.class);
    view2131299413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.bt_submit_order, "field 'btSubmitOrder' and method 'onViewClicked'");
    target.btSubmitOrder = Utils.castView(view, au.com.symevel.torvonex.R.id.bt_submit_order, "field 'btSubmitOrder'", Button.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are bound between clickable views but are looked up and cast only, with no
    // listener attached.
    target.rlImageRoot = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_image_root, "field 'rlImageRoot'", RelativeLayout.class);
    target.ivAddressDown = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_address_down, "field 'ivAddressDown'", ImageView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.ll_address_root, "field 'llAddressRoot' and method 'onViewClicked'");
    target.llAddressRoot = Utils.castView(view, au.com.symevel.torvonex.R.id.ll_address_root, "field 'llAddressRoot'", LinearLayout.class);
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then clearing this.target first makes a repeated call throw instead of touching
    // the activity again.
    PaotuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these view fields gets null.
    target.ivBack = null;
    target.rlToolbar = null;
    target.etName = null;
    target.etNumber = null;
    target.etProp = null;
    target.tvSelectAddress = null;
    target.etNote = null;
    target.shangpinImage = null;
    target.deleteImage = null;
    target.ivAdd = null;
    target.tvPaotuiContent = null;
    target.btSubmitOrder = null;
    target.rlImageRoot = null;
    target.ivAddressDown = null;
    target.llAddressRoot = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener.
    // The saved view field is then cleared so the binding itself drops the view.
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131298707.setOnClickListener(null);
    view2131298707 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131299413.setOnClickListener(null);
    view2131299413 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
  }
}

/*
 * Connects VisaCommonProblemsActivity to its layout by looking up views by resource id and routing
 * clicks to the activity. The two-argument constructor stores ten image/text pairs plus the back
 * button in the activity's fields. It sends clicks on the back button and on ten row containers to
 * target.onViewClicked, passing the clicked view. It also keeps its own references to those eleven
 * clickable views so that unbind can detach their listeners later. unbind works only once per
 * binding: it clears the activity's fields, removes every listener it set and drops its own
 * references.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisaCommonProblemsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; a null value means the bindings are already cleared,
   * and unbind checks for that.
   */
  private VisaCommonProblemsActivity target;

  /**
   * Kept separately from target.baseBackBtn so the listener can still be removed after that target
   * field has been nulled in unbind.
   */
  private View viewBaseBackBtn;

  /**
   * The row containers are never stored on the activity, only here, and only so unbind can clear
   * the click listeners set on them.
   */
  private View viewRelativeLayout1;

  private View viewRelativeLayout2;

  private View viewRelativeLayout3;

  private View viewRelativeLayout4;

  private View viewRelativeLayout5;

  private View viewRelativeLayout6;

  private View viewRelativeLayout7;

  private View viewRelativeLayout8;

  private View viewRelativeLayout9;

  private View viewRelativeLayout10;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public VisaCommonProblemsActivity_ViewBinding(VisaCommonProblemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout missing any one of these ids stops binding with an
   * exception whose message includes the description string.
   */
  public VisaCommonProblemsActivity_ViewBinding(final VisaCommonProblemsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_btn, "field 'baseBackBtn' and method 'onViewClicked'");
    // The same view is then checked to be an ImageView before it is assigned, so a different
    // widget type under this id fails here.
    target.baseBackBtn = Utils.castView(view, R.id.base_back_btn, "field 'baseBackBtn'", ImageView.class);
    viewBaseBackBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each handler passes the clicked view,
    // so onViewClicked must tell the back button and the ten rows apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // imageView_n and textView_n are bound as pairs for n from 1 to 10. Each one is only stored on
    // the activity and gets no listener.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView_1, "field 'imageView1'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView_1, "field 'textView1'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView_2, "field 'imageView2'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView_2, "field 'textView2'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView_3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView_3, "field 'textView3'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView_4, "field 'imageView4'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView_4, "field 'textView4'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView_5, "field 'imageView5'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView_5, "field 'textView5'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView_6, "field 'imageView6'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView_6, "field 'textView6'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView_7, "field 'imageView7'", ImageView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView_7, "field 'textView7'", TextView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView_8, "field 'imageView8'", ImageView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView_8, "field 'textView8'", TextView.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView_9, "field 'imageView9'", ImageView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView_9, "field 'textView9'", TextView.class);
    target.imageView10 = Utils.findRequiredViewAsType(source, R.id.imageView_10, "field 'imageView10'", ImageView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView_10, "field 'textView10'", TextView.class);
    // From here on each row container is looked up only to attach a click handler; the activity
    // receives no field for it.
    view = Utils.findRequiredView(source, R.id.relativeLayout_1, "method 'onViewClicked'");
    viewRelativeLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_2, "method 'onViewClicked'");
    viewRelativeLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_3, "method 'onViewClicked'");
    viewRelativeLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_4, "method 'onViewClicked'");
    viewRelativeLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_5, "method 'onViewClicked'");
    viewRelativeLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_6, "method 'onViewClicked'");
    viewRelativeLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_7, "method 'onViewClicked'");
    viewRelativeLayout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_8, "method 'onViewClicked'");
    viewRelativeLayout8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_9, "method 'onViewClicked'");
    viewRelativeLayout9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_10, "method 'onViewClicked'");
    viewRelativeLayout10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is nulled before any field is
   * cleared.
   */
  @Override
  public void unbind() {
    VisaCommonProblemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbind; code that reads them
    // afterwards sees null.
    target.baseBackBtn = null;
    target.imageView1 = null;
    target.textView1 = null;
    target.imageView2 = null;
    target.textView2 = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.imageView4 = null;
    target.textView4 = null;
    target.imageView5 = null;
    target.textView5 = null;
    target.imageView6 = null;
    target.textView6 = null;
    target.imageView7 = null;
    target.textView7 = null;
    target.imageView8 = null;
    target.textView8 = null;
    target.imageView9 = null;
    target.textView9 = null;
    target.imageView10 = null;
    target.textView10 = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable through the listeners.
    viewBaseBackBtn.setOnClickListener(null);
    viewBaseBackBtn = null;
    viewRelativeLayout1.setOnClickListener(null);
    viewRelativeLayout1 = null;
    viewRelativeLayout2.setOnClickListener(null);
    viewRelativeLayout2 = null;
    viewRelativeLayout3.setOnClickListener(null);
    viewRelativeLayout3 = null;
    viewRelativeLayout4.setOnClickListener(null);
    viewRelativeLayout4 = null;
    viewRelativeLayout5.setOnClickListener(null);
    viewRelativeLayout5 = null;
    viewRelativeLayout6.setOnClickListener(null);
    viewRelativeLayout6 = null;
    viewRelativeLayout7.setOnClickListener(null);
    viewRelativeLayout7 = null;
    viewRelativeLayout8.setOnClickListener(null);
    viewRelativeLayout8 = null;
    viewRelativeLayout9.setOnClickListener(null);
    viewRelativeLayout9 = null;
    viewRelativeLayout10.setOnClickListener(null);
    viewRelativeLayout10 = null;
  }
}

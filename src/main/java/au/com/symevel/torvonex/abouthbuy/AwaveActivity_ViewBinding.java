/*
 * Binds AwaveActivity's seven views by id and gives the four that route to onViewClicked a
 * debounced click listener that passes the clicked view, so the activity can switch on its id. The
 * screenshot button and the two layout views are stored as fields only. The clickable views are
 * also kept in this class's own fields, so unbind can detach their listeners after it has nulled
 * every field on the activity.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AwaveActivity_ViewBinding implements Unbinder {
  private AwaveActivity target;

  /**
   * This field and the three like it exist only so unbind can still reach the views whose
   * listeners it must remove.
   */
  private View gotoFeedbackClickedView;

  private View closeClickedView;

  private View gotoFeedbackWithKFClickedView;

  private View gotoFeedbackWithCloseClickedView;

  public AwaveActivity_ViewBinding(AwaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public AwaveActivity_ViewBinding(final AwaveActivity target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View because the activity only changes its layout params.
    target.waveContontView = Utils.findRequiredView(source, R.id.wave_contont_view, "field 'waveContontView'");
    // The description names both the field and the method, so an exception for a missing id shows
    // what needed it.
    view = Utils.findRequiredView(source, R.id.goto_feedback, "field 'gotoFeedback' and method 'onViewClicked'");
    target.gotoFeedback = Utils.castView(view, R.id.goto_feedback, "field 'gotoFeedback'", TextView.class);
    gotoFeedbackClickedView = view;
    // The debouncing listener ignores a tap that comes right after another, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is attached because the activity sets this button's click handler in initView.
    target.gotoFeedbackWithPic = Utils.findRequiredViewAsType(source, R.id.goto_feedback_with_pic, "field 'gotoFeedbackWithPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.waveContont = Utils.findRequiredViewAsType(source, R.id.wave_contont, "field 'waveContont'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_feedback_with_KF, "field 'gotoFeedbackWithKF' and method 'onViewClicked'");
    target.gotoFeedbackWithKF = Utils.castView(view, R.id.goto_feedback_with_KF, "field 'gotoFeedbackWithKF'", TextView.class);
    gotoFeedbackWithKFClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_feedback_with_close, "field 'gotoFeedbackWithClose' and method 'onViewClicked'");
    target.gotoFeedbackWithClose = Utils.castView(view, R.id.goto_feedback_with_close, "field 'gotoFeedbackWithClose'", TextView.class);
    gotoFeedbackWithCloseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AwaveActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveContontView = null;
    target.gotoFeedback = null;
    target.gotoFeedbackWithPic = null;
    target.close = null;
    target.waveContont = null;
    target.gotoFeedbackWithKF = null;
    target.gotoFeedbackWithClose = null;

    // Listeners are removed through the references kept here, since the activity's fields were
    // nulled above.
    gotoFeedbackClickedView.setOnClickListener(null);
    gotoFeedbackClickedView = null;
    closeClickedView.setOnClickListener(null);
    closeClickedView = null;
    gotoFeedbackWithKFClickedView.setOnClickListener(null);
    gotoFeedbackWithKFClickedView = null;
    gotoFeedbackWithCloseClickedView.setOnClickListener(null);
    gotoFeedbackWithCloseClickedView = null;
  }
}

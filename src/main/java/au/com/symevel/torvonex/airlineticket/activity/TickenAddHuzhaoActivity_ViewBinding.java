/*
 * Connects the views in TickenAddHuzhaoActivity's layout to the activity's fields and sends taps
 * on ten of those views to the activity's single onViewClicked method. The constructor does all
 * lookups in one pass and stops with an exception if any required id is missing or has the wrong
 * widget type. unbind reverses this work. It clears the target reference, the activity's view
 * fields and every stored click listener. The activity must call it at most once.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity and each clickable view, so that unbind can remove those listeners
 * later.
 */
public class TickenAddHuzhaoActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null here to mean the
   * bindings are already cleared.
   */
  private TickenAddHuzhaoActivity target;

  /**
   * Each of these view fields keeps one clickable view only so that unbind can detach its
   * listener. The rl_back view is stored only in view7f0908f2 because the activity has no field
   * for it.
   */
  private View view7f090525;

  private View view7f09063a;

  private View view7f090639;

  private View view7f090638;

  private View view7f0904cf;

  private View view7f090bec;

  private View view7f090b55;

  private View view7f09055b;

  private View view7f0902b6;

  private View view7f0908f2;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * Call this only after the activity has set its content view, or every required lookup fails.
   */
  public TickenAddHuzhaoActivity_ViewBinding(TickenAddHuzhaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a missing id throws and stops binding partway through. The
   * descriptive string passed with each lookup appears in that exception's message.
   */
  public TickenAddHuzhaoActivity_ViewBinding(final TickenAddHuzhaoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow a four-step pattern: look the view up, cast and assign it to the
    // target field, keep it locally, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view7f090525 = view;
    // The listener is a DebouncingOnClickListener, which collapses rapid repeated taps. Every
    // listener in this class forwards to the same onViewClicked, so the activity must tell the
    // views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // attaches no listener.
    target.tvTime1Go = Utils.findRequiredViewAsType(source, R.id.tv_time_1_go, "field 'tvTime1Go'", TextView.class);
    target.tvTime2Go = Utils.findRequiredViewAsType(source, R.id.tv_time_2_go, "field 'tvTime2Go'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_go, "field 'llTitleGo' and method 'onViewClicked'");
    target.llTitleGo = Utils.castView(view, R.id.ll_title_go, "field 'llTitleGo'", LinearLayout.class);
    view7f09063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime1Back = Utils.findRequiredViewAsType(source, R.id.tv_time_1_back, "field 'tvTime1Back'", TextView.class);
    target.tvTime2Back = Utils.findRequiredViewAsType(source, R.id.tv_time_2_back, "field 'tvTime2Back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
    target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime3Back = Utils.findRequiredViewAsType(source, R.id.tv_time_3_back, "field 'tvTime3Back'", TextView.class);
    target.tvTime4Back = Utils.findRequiredViewAsType(source, R.id.tv_time_4_back, "field 'tvTime4Back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_2_back, "field 'llTitle2Back' and method 'onViewClicked'");
    target.llTitle2Back = Utils.castView(view, R.id.ll_title_2_back, "field 'llTitle2Back'", LinearLayout.class);
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrPrice = Utils.findRequiredViewAsType(source, R.id.tv_or_price, "field 'tvOrPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etHuzhaoNumber = Utils.findRequiredViewAsType(source, R.id.et_huzhao_number, "field 'etHuzhaoNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    view7f090bec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfin, "field 'tvComfin' and method 'onViewClicked'");
    target.tvComfin = Utils.castView(view, R.id.tv_comfin, "field 'tvComfin'", TextView.class);
    view7f090b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.ivTitleLineIamge = Utils.findRequiredViewAsType(source, R.id.iv_title_line_iamge, "field 'ivTitleLineIamge'", ImageView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_image, "field 'ivShowImage' and method 'onViewClicked'");
    target.ivShowImage = Utils.castView(view, R.id.iv_show_image, "field 'ivShowImage'", ImageView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delate_image, "field 'delateImage' and method 'onViewClicked'");
    target.delateImage = Utils.castView(view, R.id.delate_image, "field 'delateImage'", ImageView.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for clicks and is never assigned to a target field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0908f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field is copied to a local and nulled before anything else. Any later call then
    // sees null and throws, so a second unbind cannot run partway.
    TickenAddHuzhaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree once bindings are
    // released.
    target.ivKefu = null;
    target.tvTime1Go = null;
    target.tvTime2Go = null;
    target.llTitleGo = null;
    target.tvTime1Back = null;
    target.tvTime2Back = null;
    target.llTitleBack = null;
    target.tvTime3Back = null;
    target.tvTime4Back = null;
    target.llTitle2Back = null;
    target.tvPrice = null;
    target.tvOrPrice = null;
    target.ivAddImage = null;
    target.etName = null;
    target.etHuzhaoNumber = null;
    target.etPhone = null;
    target.tvKefu = null;
    target.tvComfin = null;
    target.llBottom = null;
    target.tvStartAddress = null;
    target.ivTitleLineIamge = null;
    target.tvEndAddress = null;
    target.ivShowImage = null;
    target.delateImage = null;

    // Each listener captures the activity, so clearing the listeners stops the views from keeping
    // the activity reachable.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f090bec.setOnClickListener(null);
    view7f090bec = null;
    view7f090b55.setOnClickListener(null);
    view7f090b55 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0908f2.setOnClickListener(null);
    view7f0908f2 = null;
  }
}

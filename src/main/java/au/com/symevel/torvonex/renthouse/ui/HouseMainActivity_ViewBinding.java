/*
 * Looks up the activity's two RadioButtons, a LinearLayout and a ViewPager by id and stores them
 * in its fields. Clicks on the first three are all sent to the activity's onViewClicked through
 * ButterKnife's debouncing listener, which filters rapid repeat clicks. The clickable views are
 * also kept here, so unbind can clear the activity's fields and detach those listeners. unbind may
 * run only once per binding.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HouseMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails the guard below.
   */
  private HouseMainActivity target;

  /**
   * The three view fields exist only so unbind can remove click listeners after the activity's own
   * fields have been nulled.
   */
  private View view2131296599;

  private View view2131296593;

  private View view2131296612;

  public HouseMainActivity_ViewBinding(HouseMainActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HouseMainActivity_ViewBinding(final HouseMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.home_house, "field 'homeHouse' and method 'onViewClicked'");
    target.homeHouse = Utils.castView(view, R.id.home_house, "field 'homeHouse'", RadioButton.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_house, "field 'meHouse' and method 'onViewClicked'");
    target.meHouse = Utils.castView(view, R.id.me_house, "field 'meHouse'", RadioButton.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_house, "field 'releaseHouse' and method 'onViewClicked'");
    target.releaseHouse = Utils.castView(view, R.id.release_house, "field 'releaseHouse'", LinearLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager gets no click listener, so no extra view reference is kept for it.
    target.houseHomeViewpager = Utils.findRequiredViewAsType(source, R.id.house_home_viewpager, "field 'houseHomeViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HouseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeHouse = null;
    target.meHouse = null;
    target.releaseHouse = null;
    target.houseHomeViewpager = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}

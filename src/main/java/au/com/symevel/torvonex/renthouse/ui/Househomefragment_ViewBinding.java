/*
 * Fills the home fragment's six view fields from the inflated layout and routes back-button clicks
 * to its onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and it may be called only once; the fragment calls it from onDestroyView.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Househomefragment_ViewBinding implements Unbinder {
  private Househomefragment target;

  /**
   * Keeps the back button so unbind can still remove its listener after the fragment's field is
   * nulled.
   */
  private View view2131296549;

  public Househomefragment_ViewBinding(final Househomefragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, since the fragment only passes it on for sizing.
    target.statue_view = Utils.findRequiredView(source, R.id.statue_view, "field 'statue_view'");
    view = Utils.findRequiredView(source, R.id.base_back_btn, "field 'baseBackBtn' and method 'onViewClicked'");
    target.baseBackBtn = Utils.castView(view, R.id.base_back_btn, "field 'baseBackBtn'", ImageView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseHomeList = Utils.findRequiredViewAsType(source, R.id.house_home_list, "field 'houseHomeList'", NoScrollRecyclerView.class);
    target.houseHomeScrollview = Utils.findRequiredViewAsType(source, R.id.house_home_scrollview, "field 'houseHomeScrollview'", ScrollView.class);
    target.edit_text_defult = Utils.findRequiredViewAsType(source, R.id.edit_text_defult, "field 'edit_text_defult'", EditText.class);
    target.houseHomeSmart = Utils.findRequiredViewAsType(source, R.id.house_home_smart, "field 'houseHomeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Househomefragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statue_view = null;
    target.baseBackBtn = null;
    target.houseHomeList = null;
    target.houseHomeScrollview = null;
    target.edit_text_defult = null;
    target.houseHomeSmart = null;

    // Removing the listener drops its captured reference to the fragment.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}

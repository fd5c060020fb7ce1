/*
 * Binds five views of PostTypeFragment's layout into its fields: the list, the refresh layout and
 * three parts of the empty state. No click listeners are set. unbind sets the fields back to null
 * and may run only once.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds PostTypeFragment's list, refresh layout and empty view (its binding was missing). */
public class PostTypeFragment_ViewBinding implements Unbinder {
  private PostTypeFragment target;

  /**
   * Each lookup stops with an exception if its id is missing from source or has an incompatible
   * type, so all five views must exist in the inflated layout.
   */
  public PostTypeFragment_ViewBinding(PostTypeFragment target, View source) {
    this.target = target;
    target.postTypeList = Utils.findRequiredViewAsType(source, R.id.post_type_list, "field 'postTypeList'", RecyclerView.class);
    target.postTypeSmart = Utils.findRequiredViewAsType(source, R.id.post_type_smart, "field 'postTypeSmart'", SmartRefreshLayout.class);
    target.postEmptyImage = Utils.findRequiredViewAsType(source, R.id.post_empty_image, "field 'postEmptyImage'", ImageView.class);
    target.postEmptyText = Utils.findRequiredViewAsType(source, R.id.post_empty_text, "field 'postEmptyText'", TextView.class);
    target.postManageEmpty = Utils.findRequiredViewAsType(source, R.id.post_manage_empty, "field 'postManageEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostTypeFragment target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.postTypeList = null;
    target.postTypeSmart = null;
    target.postEmptyImage = null;
    target.postEmptyText = null;
    target.postManageEmpty = null;
  }
}

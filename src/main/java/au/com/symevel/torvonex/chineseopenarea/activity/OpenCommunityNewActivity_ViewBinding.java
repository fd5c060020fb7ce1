/*
 * Finds the activity's feed list, refresh layout and root layout in the window's decor view or a
 * given view, failing if an id is missing or of another type. unbind nulls those fields and the
 * stored target.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenCommunityNewActivity_ViewBinding implements Unbinder {
  private OpenCommunityNewActivity target;

  public OpenCommunityNewActivity_ViewBinding(OpenCommunityNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenCommunityNewActivity_ViewBinding(OpenCommunityNewActivity target, View source) {
    this.target = target;

    target.hbuyWonderfulRecyc = Utils.findRequiredViewAsType(source, R.id.hbuy_wonderful_recyc, "field 'hbuyWonderfulRecyc'", RecyclerView.class);
    target.hbuyWondefulRefre = Utils.findRequiredViewAsType(source, R.id.hbuy_wondeful_refre, "field 'hbuyWondefulRefre'", SmartRefreshLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenCommunityNewActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hbuyWonderfulRecyc = null;
    target.hbuyWondefulRefre = null;
    target.mLlRoot = null;
  }
}

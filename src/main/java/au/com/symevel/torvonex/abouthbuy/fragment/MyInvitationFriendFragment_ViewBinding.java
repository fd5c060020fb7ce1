/*
 * ButterKnife binder that fills MyInvitationFriendFragment's three view fields from the inflated
 * layout and clears them again. The constructor looks each id up under source and casts it,
 * throwing if a view is missing or of another type. unbind nulls the fields and may be called only
 * once.
 */
package au.com.symevel.torvonex.abouthbuy.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvitationFriendFragment_ViewBinding implements Unbinder {
  private MyInvitationFriendFragment target;

  public MyInvitationFriendFragment_ViewBinding(MyInvitationFriendFragment target, View
      source) {
    this.target = target;

    target.rlContentFriend = Utils.findRequiredViewAsType(source, R.id.rl_content_friend, "field 'rlContentFriend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmptyRoot = Utils.findRequiredViewAsType(source, R.id.rl_empty_root, "field 'rlEmptyRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyInvitationFriendFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContentFriend = null;
    target.refreshLayout = null;
    target.rlEmptyRoot = null;
  }
}

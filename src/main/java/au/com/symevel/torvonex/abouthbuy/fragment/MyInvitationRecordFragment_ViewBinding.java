/*
 * ButterKnife binder that assigns MyInvitationRecordFragment's three bound views and later
 * releases them. The constructor finds each id under source and casts it, throwing if the view is
 * absent or of the wrong type. unbind sets the fields back to null and works just once.
 */
package au.com.symevel.torvonex.abouthbuy.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvitationRecordFragment_ViewBinding implements Unbinder {
  private MyInvitationRecordFragment target;

  public MyInvitationRecordFragment_ViewBinding(MyInvitationRecordFragment target, View
      source) {
    this.target = target;

    target.rlContentFriend = Utils.findRequiredViewAsType(source, R.id.rl_content_friend, "field 'rlContentFriend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_empty_root = Utils.findRequiredViewAsType(source, R.id.rl_empty_root, "field 'rl_empty_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyInvitationRecordFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContentFriend = null;
    target.refreshLayout = null;
    target.rl_empty_root = null;
  }
}

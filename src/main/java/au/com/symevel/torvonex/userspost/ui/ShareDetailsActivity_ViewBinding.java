/*
 * Binds ShareDetailsActivity's views into its fields and sends taps on five views to its
 * onViewClicked method, through one debouncing listener per view. The back button's id comes from
 * the com.jess.arms library's resources. All other ids come from the app's resources. The click
 * views are not stored. unbind clears only this binding's reference to the activity and throws if
 * called twice.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/** Binds ShareDetailsActivity's views and sends its @OnClick ids to onViewClicked (its binding was missing). */
public class ShareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Both iv_back and iv_content are also bound as fields, so those views have both a field and a
   * listener. Every id here must exist in the layout.
   */
  private static final int[] CLICKS = {com.jess.arms.R.id.iv_back, R.id.tv_to_comment, R.id.tv_delete, R.id.ll_like, R.id.iv_content};

  private ShareDetailsActivity target;

  public ShareDetailsActivity_ViewBinding(final ShareDetailsActivity target, View source) {
    this.target = target;
    // The id is taken from com.jess.arms.R, the base library's title bar. The layout must contain
    // that library's view.
    target.ivBack = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The id title_tab is stored in the field titleBg. The names differ, but the lookup is by id.
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'titleBg'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.sfShare = Utils.findRequiredViewAsType(source, R.id.sf_share, "field 'sfShare'", SmartRefreshLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    // One listener per id. Each listener holds target directly from the constructor argument, so
    // it does not read the field that unbind clears.
    for (int id : CLICKS) {
      // A missing id stops the binding with an exception. The debouncing listener drops a second
      // tap that comes before the first has been handled.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // After the first call target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}

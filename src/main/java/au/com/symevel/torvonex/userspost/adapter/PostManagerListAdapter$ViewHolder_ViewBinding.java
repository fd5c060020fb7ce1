/*
 * Connects each view field of a PostManagerListAdapter ViewHolder to its view in the item layout,
 * and clears those fields again. The constructor looks up every view by id under the given source
 * view and assigns it to the holder. Unbind works once: it nulls the stored target first, so a
 * second call throws.
 */
package au.com.symevel.torvonex.userspost.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PostManagerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostManagerListAdapter.ViewHolder target;

  public PostManagerListAdapter$ViewHolder_ViewBinding(PostManagerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views fails at bind time, with the field name in the message.
    target.postImage = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'postImage'", ImageView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postContont = Utils.findRequiredViewAsType(source, R.id.post_contont, "field 'postContont'", TextView.class);
    target.postIcon1 = Utils.findRequiredViewAsType(source, R.id.post_icon_1, "field 'postIcon1'", ImageView.class);
    target.postText1 = Utils.findRequiredViewAsType(source, R.id.post_text_1, "field 'postText1'", TextView.class);
    target.postIcon2 = Utils.findRequiredViewAsType(source, R.id.post_icon_2, "field 'postIcon2'", ImageView.class);
    target.postText2 = Utils.findRequiredViewAsType(source, R.id.post_text_2, "field 'postText2'", TextView.class);
    target.postListItem = Utils.findRequiredViewAsType(source, R.id.post_list_item, "field 'postListItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostManagerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postImage = null;
    target.postTime = null;
    target.postContont = null;
    target.postIcon1 = null;
    target.postText1 = null;
    target.postIcon2 = null;
    target.postText2 = null;
    target.postListItem = null;
  }
}

/*
 * Binds a view holder for the image-adder list: the constructor looks up the album and delete
 * ImageViews in the row and stores them on the holder, and unbind() clears them.
 */
package au.com.symevel.torvonex.chineseopenarea.adapter;

import android.view.View;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddMenberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddMenberAdapter.ViewHolder target;

  public AddMenberAdapter$ViewHolder_ViewBinding(AddMenberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.albumImage = Utils.findRequiredViewAsType(source, R.id.album_image, "field 'albumImage'", ImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'deleteImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddMenberAdapter.ViewHolder target = this.target;
    // unbind() may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failed second unbind leaves no half-cleared
    // holder.
    this.target = null;

    target.albumImage = null;
    target.deleteImage = null;
  }
}

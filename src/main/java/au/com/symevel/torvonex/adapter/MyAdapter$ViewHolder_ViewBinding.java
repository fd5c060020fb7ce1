/*
 * Looks up the four views of a MyAdapter.ViewHolder row by id and assigns them to the holder's
 * fields, and unbind sets them back to null. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, naming the field in the message.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAdapter.ViewHolder target;

  public MyAdapter$ViewHolder_ViewBinding(MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field descriptions only appear in the error raised when a lookup fails.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'checkBox'", CheckBox.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.ivImg = null;
    target.title = null;
    target.num = null;
  }
}

/*
 * Fills the four view fields of a logistics list row holder from an inflated row view and clears
 * them again. The constructor looks each view up by id and checks its type, failing at once if the
 * row layout lacks one. unbind drops the references and may run only once per binding.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailedLogisticsDialog$DetailedLogisticsdialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailedLogisticsDialog.DetailedLogisticsdialogAdapter.ViewHolder target;

  public DetailedLogisticsDialog$DetailedLogisticsdialogAdapter$ViewHolder_ViewBinding(DetailedLogisticsDialog.DetailedLogisticsdialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailedLogisticsDialog.DetailedLogisticsdialogAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDate = null;
    target.ivIcon = null;
    target.tvContent = null;
  }
}

/*
 * Binds the four views of a logistics list row to the ViewHolder fields and later releases them.
 * The constructor looks up each view by id inside the row's root view and assigns it to the
 * holder. unbind nulls the same fields and may be called only once per binding.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewDetailedLogisticsDialog$DetailedLogisticsdialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewDetailedLogisticsDialog.DetailedLogisticsdialogAdapter.ViewHolder target;

  public NewDetailedLogisticsDialog$DetailedLogisticsdialogAdapter$ViewHolder_ViewBinding(
      NewDetailedLogisticsDialog.DetailedLogisticsdialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewDetailedLogisticsDialog.DetailedLogisticsdialogAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDate = null;
    target.ivIcon = null;
    target.tvContent = null;
  }
}

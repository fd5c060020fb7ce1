/*
 * Connects a RepoFragment to its inflated layout. The constructor finds each annotated view in
 * source and assigns it to the fragment's field. The copy text and the three warehouse layouts
 * also get debouncing click listeners, and all of them pass the clicked view to the fragment's
 * single onClick, which tells them apart by id. unbind nulls every field, detaches the four
 * listeners and leaves the binding unusable, so a second call throws.
 */
package au.com.symevel.torvonex.contronller.widget.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RepoFragment_ViewBinding implements Unbinder {
  private RepoFragment target;

  /**
   * These four fields keep the four clickable views: the copy text, then the Guangzhou, cd and
   * Shanghai layouts. unbind can then remove their listeners after the fragment's fields are
   * cleared.
   */
  private View view2132017274;

  private View view2132017089;

  private View view2132016994;

  private View view2132017133;

  public RepoFragment_ViewBinding(final RepoFragment target, View source) {
    this.target = target;

    View view;
    // A view with a click handler is fetched as a plain View first, because it is needed both for
    // the listener and for the typed field. The cast then checks that it really is the declared
    // type.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2132017274 = view;
    // The clicked view is passed through so that onClick can switch on its id. The debouncing base
    // class filters repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are found and cast in one step. A missing id or wrong type fails
    // here, while the fragment's view is being created, and names the field in its message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mZip = Utils.findRequiredViewAsType(source, R.id.tv_zip, "field 'mZip'", TextView.class);
    target.bgHint = Utils.findRequiredViewAsType(source, R.id.bg_hint, "field 'bgHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.GZImage = Utils.findRequiredViewAsType(source, R.id.GZ_Image, "field 'GZImage'", ImageView.class);
    // The check boxes are bound without click listeners. RepoFragment.initView attaches their
    // check listeners after binding.
    target.checkGuangzhou = Utils.findRequiredViewAsType(source, R.id.check_guangzhou, "field 'checkGuangzhou'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.guangzhou_layout, "field 'guangzhouLayout' and method 'onClick'");
    target.guangzhouLayout = Utils.castView(view, R.id.guangzhou_layout, "field 'guangzhouLayout'", LinearLayout.class);
    view2132017089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cdImage = Utils.findRequiredViewAsType(source, R.id.cd_Image, "field 'cdImage'", ImageView.class);
    target.checkCd = Utils.findRequiredViewAsType(source, R.id.check_cd, "field 'checkCd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cd_layout, "field 'cdLayout' and method 'onClick'");
    target.cdLayout = Utils.castView(view, R.id.cd_layout, "field 'cdLayout'", LinearLayout.class);
    view2132016994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.SHImage = Utils.findRequiredViewAsType(source, R.id.SH_Image, "field 'SHImage'", ImageView.class);
    target.checkSahnghai = Utils.findRequiredViewAsType(source, R.id.check_sahnghai, "field 'checkSahnghai'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.shanghai_layout, "field 'shanghaiLayout' and method 'onClick'");
    target.shanghaiLayout = Utils.castView(view, R.id.shanghai_layout, "field 'shanghaiLayout'", LinearLayout.class);
    view2132017133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChooseCang = Utils.findRequiredViewAsType(source, R.id.ll_choose_cang, "field 'llChooseCang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepoFragment target = this.target;
    // The target is cleared before the views, so after a failure partway through, a retry throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mZip = null;
    target.bgHint = null;
    target.tvHint = null;
    target.GZImage = null;
    target.checkGuangzhou = null;
    target.guangzhouLayout = null;
    target.cdImage = null;
    target.checkCd = null;
    target.cdLayout = null;
    target.SHImage = null;
    target.checkSahnghai = null;
    target.shanghaiLayout = null;
    target.llChooseCang = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null at this point.
    view2132017274.setOnClickListener(null);
    view2132017274 = null;
    view2132017089.setOnClickListener(null);
    view2132017089 = null;
    view2132016994.setOnClickListener(null);
    view2132016994 = null;
    view2132017133.setOnClickListener(null);
    view2132017133 = null;
  }
}

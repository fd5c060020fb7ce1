/*
 * Binds the views of SelectDetailAddress by id and routes clicks from six of them to
 * target.onClick through debouncing listeners. Ten of the target's fields are set. Four views are
 * only looked up: ivKefu, ivEmptyAddress, mListView and mIvMessage. The other six both fill a
 * field and get a listener. unbind nulls every field, detaches every listener and throws if it is
 * called a second time. The one-argument constructor uses the window's decor view as the search
 * root.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NoScrollListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectDetailAddress_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, any later unbind throws.
   */
  private SelectDetailAddress target;

  /**
   * The six view fields exist only so unbind can detach their listeners after the target's own
   * fields are nulled.
   */
  private View view2131558999;

  private View view2131557554;

  private View view2131562299;

  private View view2131559185;

  private View view2131563567;

  private View view2131563568;

  public SelectDetailAddress_ViewBinding(SelectDetailAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDetailAddress_ViewBinding(final SelectDetailAddress target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView then castView when a single view fills a field and also takes a
    // listener; castView throws with the field name if the view's class does not match.
    view = Utils.findRequiredView(source, R.id.iv_back_select_detail_address, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_select_detail_address, "field 'ivBack'", ImageView.class);
    view2131558999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivKefu gets no listener, so unbind only nulls it.
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu_select_detail_address, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shsm_select_detail_address, "field 'ivShsm' and method 'onClick'");
    target.ivShsm = Utils.castView(view, R.id.iv_shsm_select_detail_address, "field 'ivShsm'", ImageView.class);
    view2131557554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dabao_select_detail_address, "field 'ivDabao' and method 'onClick'");
    target.ivDabao = Utils.castView(view, R.id.iv_dabao_select_detail_address, "field 'ivDabao'", ImageView.class);
    view2131562299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addnewaddress_select_detail_address, "field 'ivAddnewaddress' and method 'onClick'");
    target.ivAddnewaddress = Utils.castView(view, R.id.iv_addnewaddress_select_detail_address, "field 'ivAddnewaddress'", ImageView.class);
    view2131559185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivEmptyAddress, mListView and mIvMessage are plain lookups with no click handling.
    target.ivEmptyAddress = Utils.findRequiredViewAsType(source, R.id.empty_address, "field 'ivEmptyAddress'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_address, "field 'mListView'", NoScrollListView.class);
    // The view with id iv_message must be a TextView, or this lookup throws.
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", TextView.class);
    // mRlChat and select_jiyun_address are bound as RelativeLayout, so those ids must be
    // RelativeLayouts in the layout.
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'mRlChat' and method 'onClick'");
    target.mRlChat = Utils.castView(view, R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
    view2131563567 = view;
    // Every listener here calls the same target.onClick, so the target has to tell the sources
    // apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_jiyun_address, "field 'select_jiyun_address' and method 'onClick'");
    target.select_jiyun_address = Utils.castView(view, R.id.select_jiyun_address, "field 'select_jiyun_address'", RelativeLayout.class);
    view2131563568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDetailAddress target = this.target;
    // Guards against a double unbind before any state is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding views after unbind.
    target.ivBack = null;
    target.ivKefu = null;
    target.ivShsm = null;
    target.ivDabao = null;
    target.ivAddnewaddress = null;
    target.ivEmptyAddress = null;
    target.mListView = null;
    target.mIvMessage = null;
    target.mRlChat = null;
    target.select_jiyun_address = null;

    // Detaching listeners removes each view's reference back to the target through the anonymous
    // listener.
    view2131558999.setOnClickListener(null);
    view2131558999 = null;
    view2131557554.setOnClickListener(null);
    view2131557554 = null;
    view2131562299.setOnClickListener(null);
    view2131562299 = null;
    view2131559185.setOnClickListener(null);
    view2131559185 = null;
    view2131563567.setOnClickListener(null);
    view2131563567 = null;
    view2131563568.setOnClickListener(null);
    view2131563568 = null;
  }
}

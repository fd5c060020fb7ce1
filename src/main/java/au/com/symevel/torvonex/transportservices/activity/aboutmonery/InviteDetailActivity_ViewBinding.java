/*
 * Connects InviteDetailActivity's fields to views in its layout by ID, and routes back-button
 * clicks to onViewClicked. Each lookup is a required one, so a missing or wrongly typed view makes
 * ButterKnife throw at bind time. unbind nulls every field, removes the click listener and may run
 * only once.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  private InviteDetailActivity target;

  private View view7f09010a;

  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    // The window's decor view is the search root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", SumeFitImage.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", SumeFitImage.class);
    target.rlContentFriend = Utils.findRequiredViewAsType(source, R.id.rl_content_friend, "field 'rlContentFriend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmptyRoot = Utils.findRequiredViewAsType(source, R.id.rl_empty_root, "field 'rlEmptyRoot'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
    // The description string appears in ButterKnife's error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_imageview, "field 'backImageview' and method 'onViewClicked'");
    target.backImageview = Utils.castView(view, R.id.back_imageview, "field 'backImageview'", ImageView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view7f09010a = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first has been
    // handled, so finish is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", RelativeLayout.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivContent = null;
    target.rlContentFriend = null;
    target.refreshLayout = null;
    target.rlEmptyRoot = null;
    target.svContent = null;
    target.statueView = null;
    target.backImageview = null;
    target.titleBg = null;
    target.baseTitlebar = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}

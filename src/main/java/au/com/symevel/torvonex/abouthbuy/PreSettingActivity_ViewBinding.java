/*
 * Connects PreSettingActivity's fields to views under a given root, routes clicks from four rows
 * to its onViewClicked, and releases everything in unbind. The constructor looks up each view by
 * ID and casts it to the field's type. For the four clickable rows it also keeps the view in a
 * field so that unbind can remove its listener. unbind nulls the activity's fields and detaches
 * the listeners, and it can run only once.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zcw.togglebutton.ToggleButton;

public class PreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PreSettingActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View packagingPreferencesView;
  private View switchLanguageView;
  private View dontDisturbView;
  private View rlClearCacheView;

  public PreSettingActivity_ViewBinding(PreSettingActivity target) {
    // Uses the window's decor view as the root, so each ID is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PreSettingActivity_ViewBinding(final PreSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, naming the field and method from this text.
    // castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.PackagingPreferences, "field 'PackagingPreferences' and method 'onViewClicked'");
    target.PackagingPreferences = Utils.castView(view, R.id.PackagingPreferences, "field 'PackagingPreferences'", RelativeLayout.class);
    packagingPreferencesView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. It passes the view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SwitchLanguage, "field 'SwitchLanguage' and method 'onViewClicked'");
    target.SwitchLanguage = Utils.castView(view, R.id.SwitchLanguage, "field 'SwitchLanguage'", RelativeLayout.class);
    switchLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.currentLanuage = Utils.findRequiredViewAsType(source, R.id.current_lanuage, "field 'currentLanuage'", TextView.class);
    target.toolbarBottom = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom, "field 'toolbarBottom'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.DontDisturb, "field 'DontDisturb' and method 'onViewClicked'");
    target.DontDisturb = Utils.castView(view, R.id.DontDisturb, "field 'DontDisturb'", RelativeLayout.class);
    dontDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.DontDisturb_choose = Utils.findRequiredViewAsType(source, R.id.DontDisturb_choose, "field 'DontDisturb_choose'", TextView.class);
    target.toolbarBottomAwave = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom_awave, "field 'toolbarBottomAwave'", ToggleButton.class);
    target.toolbarBottomWechatNotice = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom_wechat_notice, "field 'toolbarBottomWechatNotice'", ToggleButton.class);
    target.wechatNoticeDefutleView = Utils.findRequiredViewAsType(source, R.id.wechat_notice_defutle_view, "field 'wechatNoticeDefutleView'", RelativeLayout.class);
    target.preSettingScrollview = Utils.findRequiredViewAsType(source, R.id.pre_setting_scrollview, "field 'preSettingScrollview'", ScrollView.class);
    target.wechat_notice_defutle_contont = Utils.findRequiredViewAsType(source, R.id.wechat_notice_defutle_contont, "field 'wechat_notice_defutle_contont'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreSettingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PackagingPreferences = null;
    target.SwitchLanguage = null;
    target.currentLanuage = null;
    target.toolbarBottom = null;
    target.DontDisturb = null;
    target.DontDisturb_choose = null;
    target.toolbarBottomAwave = null;
    target.toolbarBottomWechatNotice = null;
    target.wechatNoticeDefutleView = null;
    target.preSettingScrollview = null;
    target.wechat_notice_defutle_contont = null;
    target.tvCacheSize = null;
    target.rlClearCache = null;

    // Each listener captures the activity, so removing them drops the views' references to it.
    packagingPreferencesView.setOnClickListener(null);
    packagingPreferencesView = null;
    switchLanguageView.setOnClickListener(null);
    switchLanguageView = null;
    dontDisturbView.setOnClickListener(null);
    dontDisturbView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
  }
}

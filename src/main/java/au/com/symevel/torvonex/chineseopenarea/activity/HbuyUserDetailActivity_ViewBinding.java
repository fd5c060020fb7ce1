/*
 * Wires the views of a user-detail screen to fields of HbuyUserDetailActivity, and sends clicks on
 * nine of them to that activity's onViewClicked method. The two-argument constructor looks up each
 * required view under a source view, casts it to the declared widget type and stores it on the
 * target. It also keeps the nine clickable views in this object's own fields so that unbind can
 * detach their listeners later. unbind must run after construction and only once, because a second
 * call throws IllegalStateException.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.contronller.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class HbuyUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and unbind also uses that
   * null as its already-cleared marker.
   */
  private HbuyUserDetailActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners. In order, these
   * fields hold the back button, the save text, the image-back row, and then the gender, birthday,
   * country, phone, email and weixin rows.
   */
  private View view7f0904d6;

  private View view7f090952;

  private View view7f0905e1;

  private View view7f0908c5;

  private View view7f0908c2;

  private View view7f0908c3;

  private View view7f0908c6;

  private View view7f0908c4;

  private View view7f0908c7;

  /**
   * Searches the activity's decor view, so the content layout must already be set when this runs.
   * Otherwise the required lookups fail.
   */
  public HbuyUserDetailActivity_ViewBinding(HbuyUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * captures it.
   */
  public HbuyUserDetailActivity_ViewBinding(final HbuyUserDetailActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup: the view is found once, cast into the target
    // field, kept in the matching field here, and then given a listener.
    View view;
    // The back button id comes from com.jess.arms.R, while every other id comes from
    // au.com.symevel.torvonex.R. The inflated layout must contain this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the declared class and fails with the quoted field
    // description if the type does not match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0904d6 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset from the previous
    // click has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine clickable views share this one handler, so the activity has to tell them apart
        // by the clicked view, for example its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.save_message, "field 'saveMessage' and method 'onViewClicked'");
    // The save action is a TextView, not a button. It still gets the same debounced click path.
    target.saveMessage = Utils.castView(view, au.com.symevel.torvonex.R.id.save_message, "field 'saveMessage'", TextView.class);
    view7f090952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views used only for display go through findRequiredViewAsType, which finds and casts in one
    // step. Nothing is kept here for them because they get no listener to remove.
    target.usetIcon = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.uset_icon, "field 'usetIcon'", CircleImageView.class);
    target.tvChangeIcon = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_change_icon, "field 'tvChangeIcon'", TextView.class);
    // The image-back row is clickable as a whole LinearLayout, while the icon and change-icon text
    // above it are not bound to clicks.
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.linear_image_back, "field 'linearImageBack' and method 'onViewClicked'");
    target.linearImageBack = Utils.castView(view, au.com.symevel.torvonex.R.id.linear_image_back, "field 'linearImageBack'", LinearLayout.class);
    view7f0905e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.user_name, "field 'userName'", TextView.class);
    // Each profile row follows one pattern: a label TextView, a select ImageView and a value
    // TextView are bound for display, and then the enclosing RelativeLayout is bound with a click
    // listener.
    target.textViewSex = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.textView_sex, "field 'textViewSex'", TextView.class);
    target.imageViewSexSelect = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.imageView_sex_select, "field 'imageViewSexSelect'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_gender, "field 'tvGender'", TextView.class);
    // A tap anywhere in the gender row calls onViewClicked with relayoutGender's view, not with
    // the label or the value text inside it.
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.relayout_gender, "field 'relayoutGender' and method 'onViewClicked'");
    target.relayoutGender = Utils.castView(view, au.com.symevel.torvonex.R.id.relayout_gender, "field 'relayoutGender'", RelativeLayout.class);
    view7f0908c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewBir = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.textView_bir, "field 'textViewBir'", TextView.class);
    target.imageViewBirSelect = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.imageView_bir_select, "field 'imageViewBirSelect'", ImageView.class);
    target.tvBir = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_bir, "field 'tvBir'", TextView.class);
    // The birthday row is the same as the gender row. Its view goes into view7f0908c2, which is
    // declared before the country field even though the row order differs.
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.relayout_bir, "field 'relayoutBir' and method 'onViewClicked'");
    target.relayoutBir = Utils.castView(view, au.com.symevel.torvonex.R.id.relayout_bir, "field 'relayoutBir'", RelativeLayout.class);
    view7f0908c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewCountry = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.textView_country, "field 'textViewCountry'", TextView.class);
    target.imageViewCounrtySelect = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.imageView_counrty_select, "field 'imageViewCounrtySelect'", ImageView.class);
    target.tvCounrty = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_counrty, "field 'tvCounrty'", TextView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.relayout_country, "field 'relayoutCountry' and method 'onViewClicked'");
    target.relayoutCountry = Utils.castView(view, au.com.symevel.torvonex.R.id.relayout_country, "field 'relayoutCountry'", RelativeLayout.class);
    view7f0908c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // userAutograph is the only EditText bound here. It gets no click listener, so edits to it are
    // never reported through onViewClicked.
    target.userAutograph = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.user_autograph, "field 'userAutograph'", EditText.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.imageViewPhoneSelect = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.imageView_phone_select, "field 'imageViewPhoneSelect'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.relayout_phone, "field 'relayoutPhone' and method 'onViewClicked'");
    target.relayoutPhone = Utils.castView(view, au.com.symevel.torvonex.R.id.relayout_phone, "field 'relayoutPhone'", RelativeLayout.class);
    view7f0908c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewEmail = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.textView_email, "field 'textViewEmail'", TextView.class);
    target.imageViewEmailSelect = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.imageView_email_select, "field 'imageViewEmailSelect'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.relayout_email, "field 'relayoutEmail' and method 'onViewClicked'");
    target.relayoutEmail = Utils.castView(view, au.com.symevel.torvonex.R.id.relayout_email, "field 'relayoutEmail'", RelativeLayout.class);
    view7f0908c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewWeixin = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.textView_weixin, "field 'textViewWeixin'", TextView.class);
    target.imageViewWeixinSelect = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.imageView_weixin_select, "field 'imageViewWeixinSelect'", ImageView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    // The last clickable row. view7f0908c7 is also the last listener that unbind clears.
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.relayout_weixin, "field 'relayoutWeixin' and method 'onViewClicked'");
    target.relayoutWeixin = Utils.castView(view, au.com.symevel.torvonex.R.id.relayout_weixin, "field 'relayoutWeixin'", RelativeLayout.class);
    view7f0908c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before checking it, so the field can be nulled at once while the
    // local is still used below.
    HbuyUserDetailActivity target = this.target;
    // A second unbind, or one after the fields were already cleared, fails here instead of nulling
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so that it no longer holds views after unbind. Code
    // in the activity that reads these fields later gets null.
    target.ivBack = null;
    target.saveMessage = null;
    target.usetIcon = null;
    target.tvChangeIcon = null;
    target.linearImageBack = null;
    target.userName = null;
    target.textViewSex = null;
    target.imageViewSexSelect = null;
    target.tvGender = null;
    target.relayoutGender = null;
    target.textViewBir = null;
    target.imageViewBirSelect = null;
    target.tvBir = null;
    target.relayoutBir = null;
    target.textViewCountry = null;
    target.imageViewCounrtySelect = null;
    target.tvCounrty = null;
    target.relayoutCountry = null;
    target.userAutograph = null;
    target.textViewPhone = null;
    target.imageViewPhoneSelect = null;
    target.tvPhone = null;
    target.relayoutPhone = null;
    target.textViewEmail = null;
    target.imageViewEmailSelect = null;
    target.tvEmail = null;
    target.relayoutEmail = null;
    target.textViewWeixin = null;
    target.imageViewWeixinSelect = null;
    target.tvWeixin = null;
    target.relayoutWeixin = null;

    // Each listener captures the activity, so leaving a listener on a view would keep the activity
    // reachable through that view. This covers each of the nine kept views.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f090952.setOnClickListener(null);
    view7f090952 = null;
    view7f0905e1.setOnClickListener(null);
    view7f0905e1 = null;
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f0908c2.setOnClickListener(null);
    view7f0908c2 = null;
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
    view7f0908c4.setOnClickListener(null);
    view7f0908c4 = null;
    view7f0908c7.setOnClickListener(null);
    view7f0908c7 = null;
  }
}

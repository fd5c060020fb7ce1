/*
 * Wires a RedEnvelopeDialogActivity to its layout. It looks up each view by resource id and stores
 * it in the activity's fields. Seven of those views also get a click listener that forwards to the
 * activity's onViewClicked, which tells them apart by the View it receives. The binding keeps the
 * activity and the seven clickable views as its state. The constructor must run after the
 * activity's layout is in place, and unbind undoes the work by clearing both the fields and the
 * listeners; unbind may run only once.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedEnvelopeDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays non-null from construction until unbind, which uses a null
   * value here to detect a second call.
   */
  private RedEnvelopeDialogActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them to
   * drop their listeners after it has nulled the activity's fields.
   */
  private View viewLl1;

  private View viewLl2;

  private View viewIvOpen;

  private View viewIvDismiss;

  private View viewTvTopText;

  private View viewBtFenxiang;

  private View viewTvBottomText;

  public RedEnvelopeDialogActivity_ViewBinding(RedEnvelopeDialogActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeDialogActivity_ViewBinding(final RedEnvelopeDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException quoting its description string if the id
    // is absent from the source. The cast step throws if the view is not of the given class.
    // Because binding stops at the first failure, any fields after that point stay unset.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NOScrollView.class);
    // For clickable views the lookup and the cast are separate steps, so the plain View can be
    // kept in its own field for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.ll_1, "field 'tv1'", RelativeLayout.class);
    viewLl1 = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a burst of taps reaches onViewClicked fewer times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.ll_2, "field 'tv2'", RelativeLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener need only the combined find-and-cast call and are not kept in
    // this class.
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
    target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onViewClicked'");
    target.mIvOpen = Utils.castView(view, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    viewIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    viewIvDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop2 = Utils.findRequiredViewAsType(source, R.id.rl_top_2, "field 'rlTop2'", RelativeLayout.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'llTop1'", LinearLayout.class);
    target.llButton1 = Utils.findRequiredViewAsType(source, R.id.ll_button_1, "field 'llButton1'", LinearLayout.class);
    target.tvYuanBottom = Utils.findRequiredViewAsType(source, R.id.tv_yuan_bottom, "field 'tvYuanBottom'", TextView.class);
    target.llButton2 = Utils.findRequiredViewAsType(source, R.id.ll_button_2, "field 'llButton2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_text, "field 'tvTopText' and method 'onViewClicked'");
    target.tvTopText = Utils.castView(view, R.id.tv_top_text, "field 'tvTopText'", TextView.class);
    viewTvTopText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fenxiang, "field 'btFenxiang' and method 'onViewClicked'");
    target.btFenxiang = Utils.castView(view, R.id.bt_fenxiang, "field 'btFenxiang'", Button.class);
    viewBtFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_text, "field 'tvBottomText' and method 'onViewClicked'");
    target.tvBottomText = Utils.castView(view, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    viewTvBottomText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintTextTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_text_top, "field 'tvHintTextTop'", TextView.class);
    target.tvHintTextBottom = Utils.findRequiredViewAsType(source, R.id.tv_hint_text_bottom, "field 'tvHintTextBottom'", TextView.class);
    target.ivIconTop = Utils.findRequiredViewAsType(source, R.id.iv_icon_top, "field 'ivIconTop'", CircleImageView.class);
    target.ivIconBottom = Utils.findRequiredViewAsType(source, R.id.iv_icon_bottom, "field 'ivIconBottom'", CircleImageView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.tvNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_name_bottom, "field 'tvNameBottom'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the instance field can be cleared first; a second call then
    // finds it null and throws.
    RedEnvelopeDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the seven clickable ones.
    target.scrollView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.cvRoot = null;
    target.llContentRoot = null;
    target.mIvOpen = null;
    target.ivDismiss = null;
    target.rlTop2 = null;
    target.tvYuan = null;
    target.llTop1 = null;
    target.llButton1 = null;
    target.tvYuanBottom = null;
    target.llButton2 = null;
    target.tvTopText = null;
    target.btFenxiang = null;
    target.tvBottomText = null;
    target.tvHintTextTop = null;
    target.tvHintTextBottom = null;
    target.ivIconTop = null;
    target.ivIconBottom = null;
    target.tvNameTop = null;
    target.tvNameBottom = null;
    target.tvMoney = null;

    // Listeners are removed because each anonymous listener captures the activity through target,
    // so a view left holding one would keep the activity reachable.
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    viewIvDismiss.setOnClickListener(null);
    viewIvDismiss = null;
    viewTvTopText.setOnClickListener(null);
    viewTvTopText = null;
    viewBtFenxiang.setOnClickListener(null);
    viewBtFenxiang = null;
    viewTvBottomText.setOnClickListener(null);
    viewTvBottomText = null;
  }
}

/*
 * Binds the views of a WaitPayNoticeActivity to its fields and sends clicks on five of them to its
 * single onClick method. The constructor finds each view in the source hierarchy and assigns it to
 * the target. For each clickable view it also keeps a private reference and sets a debouncing
 * listener. unbind reverses this: it clears the target's fields and removes each stored listener,
 * and it can run only once per binding.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.contronller.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class WaitPayNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here marks the binding as cleared.
     */
    private WaitPayNoticeActivity target;

    /**
     * Private copies of the clickable views, kept so unbind can remove their listeners after the
     * target's own fields have been nulled.
     */
    private View viewIvBack;
    private View viewIvCart;
    private View viewTvHint;
    private View viewTvCopy;
    private View viewBtAddPkg;

    /**
     * Binds against the window's decor view, so the activity's content must already be set or the
     * required lookups fail.
     */
    public WaitPayNoticeActivity_ViewBinding(WaitPayNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaitPayNoticeActivity_ViewBinding(final WaitPayNoticeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string is used only
        // in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // then passes the view to onClick, which must tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_cart, "field 'ivCart' and method 'onClick'");
        target.ivCart = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_cart, "field 'ivCart'", ImageView.class);
        viewIvCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_hint, "field 'tvHint' and method 'onClick'");
        target.tvHint = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_hint, "field 'tvHint'", TextView.class);
        viewTvHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view gets no listener, so no private reference is kept for it; the same holds for
        // the three views bound at the end.
        target.etMk = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_mk, "field 'etMk'", ClearEditText.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.bt_add_pkg, "field 'btAddPkg' and method 'onClick'");
        target.btAddPkg = Utils.castView(view, au.com.symevel.torvonex.R.id.bt_add_pkg, "field 'btAddPkg'", Button.class);
        viewBtAddPkg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTab = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.title_tab, "field 'titleTab'", RelativeLayout.class);
        target.mIvMessage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_message, "field 'mIvMessage'", TextView.class);
        target.mRlChat = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WaitPayNoticeActivity target = this.target;
        // A second call fails here instead of reaching the views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its view references after teardown.
        target.ivBack = null;
        target.ivCart = null;
        target.tvHint = null;
        target.tvCopy = null;
        target.etMk = null;
        target.btAddPkg = null;
        target.titleTab = null;
        target.mIvMessage = null;
        target.mRlChat = null;

        // Removing each listener breaks the link from the view back to the target, which the
        // anonymous listener captured.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvCart.setOnClickListener(null);
        viewIvCart = null;
        viewTvHint.setOnClickListener(null);
        viewTvHint = null;
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
        viewBtAddPkg.setOnClickListener(null);
        viewBtAddPkg = null;
    }
}

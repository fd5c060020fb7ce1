/*
 * Connects SecondaryPurchasingActivity's viewer and chat button to its fields and sends clicks on
 * iv_to_chat to onViewClicked through a debouncing listener. The constructor finds the views under
 * the given root and fails if a required view is missing or has the wrong type. unbind clears the
 * fields and the listener, and may run only once.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonex.library.view.helper.SubsamplingScaleImageViewDragClose;

public class SecondaryPurchasingActivity_ViewBinding implements Unbinder {
    private SecondaryPurchasingActivity target;

    private View view2131297638;

    public SecondaryPurchasingActivity_ViewBinding(SecondaryPurchasingActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SecondaryPurchasingActivity_ViewBinding(final SecondaryPurchasingActivity target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", SubsamplingScaleImageViewDragClose.class);
        view = Utils.findRequiredView(source, R.id.iv_to_chat, "field 'ivToChat' and method 'onViewClicked'");
        target.ivToChat = Utils.castView(view, R.id.iv_to_chat, "field 'ivToChat'", SumeFitImage.class);
        // The clicked view is kept so that unbind can detach its listener.
        view2131297638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecondaryPurchasingActivity target = this.target;
        // A second unbind throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.ivToChat = null;

        view2131297638.setOnClickListener(null);
        view2131297638 = null;
    }
}

/*
 * Connects SendingParcelActivity's two lists, refresh layout and button to its fields, and sends
 * clicks on iv_btn and tv_add_share to the same onViewClicked through debouncing listeners. The
 * constructor fails at once if a required view is missing or has the wrong type. unbind nulls the
 * fields, detaches both listeners and may run only once.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendingParcelActivity_ViewBinding implements Unbinder {
    private SendingParcelActivity target;

    private View view2131297500;

    private View view2131299101;

    public SendingParcelActivity_ViewBinding(SendingParcelActivity target) {
        // When no root is given, the activity window's decor view is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public SendingParcelActivity_ViewBinding(final SendingParcelActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
        target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", SumeFitImage.class);
        // The view is kept so that unbind can remove its listener later.
        view2131297500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
        target.sfShare = Utils.findRequiredViewAsType(source, R.id.sf_share, "field 'sfShare'", SmartRefreshLayout.class);
        // tv_add_share has no field in the activity; only its listener is bound, and onViewClicked
        // tells it apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_add_share, "method 'onViewClicked'");
        view2131299101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendingParcelActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.ivBtn = null;
        target.rvShare = null;
        target.sfShare = null;

        // Both listeners are removed so the views no longer call back into the released activity.
        view2131297500.setOnClickListener(null);
        view2131297500 = null;
        view2131299101.setOnClickListener(null);
        view2131299101 = null;
    }
}

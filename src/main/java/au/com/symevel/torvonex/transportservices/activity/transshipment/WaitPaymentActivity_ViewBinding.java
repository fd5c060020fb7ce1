/*
 * Binds the views of a WaitPaymentActivity to its fields and later clears them, following
 * ButterKnife's Unbinder contract. One constructor searches the window's decor view, and the other
 * searches a given source view, failing if any view is missing or of the wrong type. unbind must
 * run at most once: it nulls the stored target, then each field.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WaitPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; null means the bindings have already been
     * cleared.
     */
    private WaitPaymentActivity target;

    public WaitPaymentActivity_ViewBinding(WaitPaymentActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WaitPaymentActivity_ViewBinding(WaitPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not the given class,
        // and the quoted text names the field in that error. This id comes from the library's R
        // class, while the rest come from the app's.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCart = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_cart, "field 'ivCart'", ImageView.class);
        target.titleTab = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.title_tab, "field 'titleTab'", RelativeLayout.class);
        target.systemMessageList = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.System_Message_list, "field 'systemMessageList'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.userOrserEmpty = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.user_orser_empty, "field 'userOrserEmpty'", ImageView.class);
        target.loadRefresh = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.load_refresh, "field 'loadRefresh'", ImageView.class);
        target.mIvMessage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_message, "field 'mIvMessage'", TextView.class);
        target.mRlChat = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WaitPaymentActivity target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to these views.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivCart = null;
        target.titleTab = null;
        target.systemMessageList = null;
        target.refreshLayout = null;
        target.userOrserEmpty = null;
        target.loadRefresh = null;
        target.mIvMessage = null;
        target.mRlChat = null;
    }
}

/*
 * Fills the three @BindView fields of SystemMessageActivity by looking up each id under a root
 * view. A view that is missing or has the wrong type causes a failure. unbind() sets those fields
 * to null and drops the target, so a second call throws IllegalStateException.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.LinearLayout;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;

        target.SystemMessageList = Utils.findRequiredViewAsType(source, R.id.System_Message_list, "field 'SystemMessageList'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.activitySystemMessage = Utils.findRequiredViewAsType(source, R.id.activity_system_message, "field 'activitySystemMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SystemMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.SystemMessageList = null;
        target.refreshLayout = null;
        target.activitySystemMessage = null;
    }
}

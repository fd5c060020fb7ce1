/*
 * Binding helper that assigns the activity's fragment container from a view tree and clears it
 * again on unbind, throwing if unbind is called twice.
 */
package au.com.symevel.torvonex.chatui.common.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatListFraActivity_ViewBinding implements Unbinder {
    private ChatListFraActivity target;

    public ChatListFraActivity_ViewBinding(ChatListFraActivity target) {
        // Without an explicit source view, the whole window's decor view is searched for the
        // container.
        this(target, target.getWindow().getDecorView());
    }

    public ChatListFraActivity_ViewBinding(ChatListFraActivity target, View source) {
        this.target = target;

        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChatListFraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment = null;
    }
}

/*
 * Binding helper that assigns the holder's status TextView from the row view, failing if that view
 * is missing or has another type. unbind clears the field and throws if it is called a second
 * time.
 */
package au.com.symevel.torvonex.chatui.common.adapter.holder;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatKfOnlineStatus_ViewBinding implements Unbinder {
    private ChatKfOnlineStatus target;

    public ChatKfOnlineStatus_ViewBinding(ChatKfOnlineStatus target, View source) {
        this.target = target;

        target.chatItemKfOnlineStatus = Utils.findRequiredViewAsType(source, R.id.chat_item_kf_online_status, "field 'chatItemKfOnlineStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatKfOnlineStatus target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatItemKfOnlineStatus = null;
    }
}

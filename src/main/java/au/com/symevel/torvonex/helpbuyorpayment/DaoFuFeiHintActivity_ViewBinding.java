/*
 * Finds the back icon and the chat view under a root view and sends clicks on either one to the
 * target's onViewClicked, passing the clicked view. The one-argument constructor uses the activity
 * window's decor view as that root. unbind may run only once: it clears the target, removes both
 * click listeners and drops the view references, and a second call throws IllegalStateException.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class DaoFuFeiHintActivity_ViewBinding implements Unbinder {
    private DaoFuFeiHintActivity target;

    private View viewIvBack;
    private View viewGotoChat;

    public DaoFuFeiHintActivity_ViewBinding(DaoFuFeiHintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DaoFuFeiHintActivity_ViewBinding(final DaoFuFeiHintActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not under source; the description string names the
        // bound method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the current one
        // has been handled, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.goto_chat, "method 'onViewClicked'");
        viewGotoChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewGotoChat.setOnClickListener(null);
        viewGotoChat = null;
    }
}

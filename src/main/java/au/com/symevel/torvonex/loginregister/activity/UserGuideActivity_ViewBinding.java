/*
 * Binds eight views of the guide layout to UserGuideActivity fields and sends taps on the register
 * and login buttons to onViewClicked. Views are searched under the window's decor view by default,
 * and a missing id or wrong widget type throws at bind time. Only the two buttons keep separate
 * references here. unbind uses them to detach their listeners after clearing all eight fields, and
 * a second unbind throws IllegalStateException.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserGuideActivity_ViewBinding implements Unbinder {
    private UserGuideActivity target;

    private View viewGotoRegis;

    private View viewGotoLogin;

    public UserGuideActivity_ViewBinding(UserGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserGuideActivity_ViewBinding(final UserGuideActivity target, View source) {
        this.target = target;

        View view;
        // These display-only views are found and cast in a single call, because they need no
        // listener.
        target.rollpagerView = Utils.findRequiredViewAsType(source, R.id.rollpagerView, "field 'rollpagerView'", ViewPager.class);
        target.friendPoint1 = Utils.findRequiredViewAsType(source, R.id.friend_point1, "field 'friendPoint1'", ImageView.class);
        target.friendPoint2 = Utils.findRequiredViewAsType(source, R.id.friend_point2, "field 'friendPoint2'", ImageView.class);
        target.friendPoint3 = Utils.findRequiredViewAsType(source, R.id.friend_point3, "field 'friendPoint3'", ImageView.class);
        target.friendPoint = Utils.findRequiredViewAsType(source, R.id.friend_point, "field 'friendPoint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.goto_regis, "field 'gotoRegis' and method 'onViewClicked'");
        target.gotoRegis = Utils.castView(view, R.id.goto_regis, "field 'gotoRegis'", TextView.class);
        viewGotoRegis = view;
        // The listener forwards to onViewClicked, which switches on the view id to choose between
        // the register and login paths.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_login, "field 'gotoLogin' and method 'onViewClicked'");
        target.gotoLogin = Utils.castView(view, R.id.goto_login, "field 'gotoLogin'", TextView.class);
        viewGotoLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userChoose = Utils.findRequiredViewAsType(source, R.id.user_choose, "field 'userChoose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserGuideActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails here before touching
        // the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rollpagerView = null;
        target.friendPoint1 = null;
        target.friendPoint2 = null;
        target.friendPoint3 = null;
        target.friendPoint = null;
        target.gotoRegis = null;
        target.gotoLogin = null;
        target.userChoose = null;

        // Detaching the listeners drops the anonymous classes that captured the activity, so the
        // buttons no longer reference it.
        viewGotoRegis.setOnClickListener(null);
        viewGotoRegis = null;
        viewGotoLogin.setOnClickListener(null);
        viewGotoLogin = null;
    }
}

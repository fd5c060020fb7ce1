/*
 * Connects PersonalHomepageActivity to its layout: the constructor looks up each view by id, casts
 * it and stores it in the matching field. It also gives the avatar, back and share views click
 * listeners that all call onViewClicked. The binding must be made before the activity touches any
 * of those fields, and unbind reverses it by nulling the fields and detaching the listeners.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the three clickable views in the view2131… fields so unbind can remove their listeners
 * after the activity's fields are cleared.
 */
public class PersonalHomepageActivity_ViewBinding implements Unbinder {
    private PersonalHomepageActivity target;

    private View view2131299682;

    private View view2131298713;

    private View view2131296516;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set.
     */
    public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field description when the id is missing or
        // the view has the wrong type, so a layout without one of these views fails here at
        // binding rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recview, "field 'recyclerView'", RecyclerView.class);
        target.userInfoBack = Utils.findRequiredViewAsType(source, R.id.user_info_back, "field 'userInfoBack'", ImageView.class);
        view2131299682 = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
        target.userIcon = Utils.castView(view2131299682, R.id.user_icon, "field 'userIcon'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a fast double tap reaches onViewClicked once.
        view2131299682.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userIsvip = Utils.findRequiredViewAsType(source, R.id.user_isvip, "field 'userIsvip'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        target.userXingzuo = Utils.findRequiredViewAsType(source, R.id.user_xingzuo, "field 'userXingzuo'", TextView.class);
        target.userNotename = Utils.findRequiredViewAsType(source, R.id.user_notename, "field 'userNotename'", TextView.class);
        view2131296516 = Utils.findRequiredView(source, com.jess.arms.R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view2131296516, com.jess.arms.R.id.back, "field 'back'", ImageView.class);
        view2131296516.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userNameTitle = Utils.findRequiredViewAsType(source, R.id.user_name_title, "field 'userNameTitle'", TextView.class);
        view2131298713 = Utils.findRequiredView(source, R.id.share_homepage, "field 'shareHomepage' and method 'onViewClicked'");
        target.shareHomepage = Utils.castView(view2131298713, R.id.share_homepage, "field 'shareHomepage'", ImageView.class);
        view2131298713.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // appbar1 is declared as a plain View, so it is stored without a cast.
        target.appbar1 = Utils.findRequiredView(source, R.id.appbar1, "field 'appbar1'");
        target.linearEmptyMember = Utils.findRequiredViewAsType(source, R.id.linear_empty_member, "field 'linearEmptyMember'", LinearLayout.class);
        target.homepagerRefreshlayout = Utils.findRequiredViewAsType(source, R.id.homepager_refreshlayout, "field 'homepagerRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Works once only: a second call finds target null and throws.
        PersonalHomepageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the check above also catches a repeated call.
        this.target = null;

        target.recyclerView = null;
        target.userInfoBack = null;
        target.userIcon = null;
        target.userIsvip = null;
        target.userName = null;
        target.userAddress = null;
        target.userXingzuo = null;
        target.userNotename = null;
        target.back = null;
        target.userNameTitle = null;
        target.shareHomepage = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.appbar1 = null;
        target.linearEmptyMember = null;
        target.homepagerRefreshlayout = null;

        // Removing the listeners stops these views from keeping a reference back to the activity
        // through target.
        view2131299682.setOnClickListener(null);
        view2131299682 = null;
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131298713.setOnClickListener(null);
        view2131298713 = null;
    }
}

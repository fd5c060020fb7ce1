/*
 * Copies the views of InviteFriendsActivity's layout into its fields and routes taps on four of
 * them to onViewClicked through debounced listeners; unbind undoes both. The constructor must run
 * once the layout is in place, since every lookup is required and fails with the quoted
 * description when an id is missing. unbind may run only once per binding: it clears target before
 * anything else, and a second call throws.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds InviteFriendsActivity's views and sends the clicks of its @OnClick ids to onViewClicked. */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Adding an id here gives it a listener and a slot in clicked with no other change, because
     * clicked is sized from this array.
     */
    private static final int[] CLICKS = {R.id.back_imageview, R.id.tv_rule_of_activity, R.id.rl_look_details, R.id.invite_friends};

    private InviteFriendsActivity target;
    /**
     * Keeps the views that got listeners, so that unbind can detach them after the target's fields
     * are nulled.
     */
    private final View[] clicked = new View[CLICKS.length];

    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;
        target.backImageview = Utils.findRequiredViewAsType(source, R.id.back_imageview, "field 'backImageview'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SumeFitImage.class);
        target.tvRuleOfActivity = Utils.findRequiredViewAsType(source, R.id.tv_rule_of_activity, "field 'tvRuleOfActivity'", TextView.class);
        target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", SumeFitImage.class);
        target.rlLookDetails = Utils.findRequiredViewAsType(source, R.id.rl_look_details, "field 'rlLookDetails'", RelativeLayout.class);
        target.rlContentFriend = Utils.findRequiredViewAsType(source, R.id.rl_content_friend, "field 'rlContentFriend'", RecyclerView.class);
        target.rlEmptyRoot = Utils.findRequiredViewAsType(source, R.id.rl_empty_root, "field 'rlEmptyRoot'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.inviteFriends = Utils.findRequiredViewAsType(source, R.id.invite_friends, "field 'inviteFriends'", TextView.class);
        target.customerTv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'customerTv'", TextView.class);
        // statue_view is bound as a plain View, so any view type at that id fits.
        target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
        target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", RelativeLayout.class);
        for (int i = 0; i < CLICKS.length; i++) {
            // These views are looked up again even where a field above already holds them; the
            // text names the method in the error raised for a missing id.
            clicked[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            // Butter Knife's DebouncingOnClickListener drops clicks that follow one another too
            // closely, so a double tap reaches onViewClicked once.
            clicked[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The tapped view is passed on, so onViewClicked can tell the four sources
                    // apart by id.
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is read into a local, so its fields can still be cleared after this.target is
        // nulled.
        InviteFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.backImageview = null;
        target.ivBg = null;
        target.tvRuleOfActivity = null;
        target.ivButton = null;
        target.rlLookDetails = null;
        target.rlContentFriend = null;
        target.rlEmptyRoot = null;
        target.refreshLayout = null;
        target.inviteFriends = null;
        target.customerTv = null;
        target.statueView = null;
        target.baseTitlebar = null;
        target.svContent = null;
        target.titleBg = null;
        // Detaching the listeners stops these views from calling into an activity whose fields are
        // now null.
        for (View v : clicked) v.setOnClickListener(null);
    }
}

/*
 * Connects each view field of ParcelsToHbuyPkgActivity to its view in the layout by id, and routes
 * clicks on four of those views to onViewClicked. The one-argument constructor uses the window's
 * decor view as the search root. unbind nulls every field and detaches the click listeners, so a
 * second call throws. Only iv_back is resolved through the imported R; every other id is fully
 * qualified to the app's own R.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParcelsToHbuyPkgActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private ParcelsToHbuyPkgActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View viewIvBack;
    private View viewIvChat;
    private View viewTvToDabao;
    private View viewIvAddPkgs;

    /**
     * Searches the whole window, so the content view must already be set.
     */
    public ParcelsToHbuyPkgActivity_ViewBinding(ParcelsToHbuyPkgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view that contains all of the required ids.
     */
    public ParcelsToHbuyPkgActivity_ViewBinding(final ParcelsToHbuyPkgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // in that error. castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chat control is a RelativeLayout, not an image.
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_chat, "field 'mIvChat' and method 'onViewClicked'");
        target.mIvChat = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_chat, "field 'mIvChat'", RelativeLayout.class);
        viewIvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are found and type-checked in one call.
        target.mTitleTab = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.title_tab, "field 'mTitleTab'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.list_view, "field 'mListView'", RecyclerView.class);
        target.mRl_root = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_root, "field 'mRl_root'", RelativeLayout.class);
        // tv_to_dabao is cast to ImageView, matching the field's type.
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_to_dabao, "field 'mTvToDabao' and method 'onViewClicked'");
        target.mTvToDabao = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_to_dabao, "field 'mTvToDabao'", ImageView.class);
        viewTvToDabao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvPkgNum = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_pkg_num, "field 'mTvPkgNum'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_message, "field 'mTvMessage'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_add_pkgs, "field 'ivAddPkgs' and method 'onViewClicked'");
        target.ivAddPkgs = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_add_pkgs, "field 'ivAddPkgs'", ImageView.class);
        viewIvAddPkgs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a field binding is made here; the activity sets this view's click listener in its
        // own initView.
        target.ivPaotuiSmall = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_paotui_small, "field 'ivPaotuiSmall'", ImageView.class);
        target.rlPaotui = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_paotui, "field 'rlPaotui'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Releases every binding made in the constructor; it is called from the activity's onDestroy.
     */
    @Override
    public void unbind() {
        ParcelsToHbuyPkgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call fails the check above.
        this.target = null;
        target.mIvBack = null;
        target.mIvChat = null;
        target.mTitleTab = null;
        target.mListView = null;
        target.mRl_root = null;
        target.mTvToDabao = null;
        target.mLlBottom = null;
        target.mTvPkgNum = null;
        target.mTvMessage = null;
        target.ivAddPkgs = null;
        target.ivPaotuiSmall = null;
        target.rlPaotui = null;
        target.rlContent = null;
        target.smartRefreshLayout = null;

        // Listeners are removed so the views stop referencing the activity after it is destroyed.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvChat.setOnClickListener(null);
        viewIvChat = null;
        viewTvToDabao.setOnClickListener(null);
        viewTvToDabao = null;
        viewIvAddPkgs.setOnClickListener(null);
        viewIvAddPkgs = null;
    }
}

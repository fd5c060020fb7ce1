/*
 * Generated ButterKnife binding for CommunityActivity. It finds the list, refresh layout, root
 * layout and back image in the given view. It also sends clicks on iv_back, iv_add and
 * new_information to the same onViewClicked through debouncing listeners. unbind nulls the fields,
 * detaches every listener and throws if called a second time.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityActivity_ViewBinding implements Unbinder {
    private CommunityActivity target;

    /**
     * Each of the three clicked views is kept in its own field so that unbind can remove its
     * listener.
     */
    private View view7f0904d6;

    private View view7f0904ce;

    private View view7f09071d;

    public CommunityActivity_ViewBinding(CommunityActivity target) {
        // Uses the window's decor view as the search root; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
        this.target = target;

        View view;
        target.hbuyWonderfulRecyc = Utils.findRequiredViewAsType(source, R.id.hbuy_wonderful_recyc, "field 'hbuyWonderfulRecyc'", RecyclerView.class);
        target.hbuyWondefulRefre = Utils.findRequiredViewAsType(source, R.id.hbuy_wondeful_refre, "field 'hbuyWondefulRefre'", SmartRefreshLayout.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
        // iv_back comes from the com.jess.arms resources and is bound both as the ivBack field and
        // as a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0904d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_add and new_information only get click handling; no field of the activity holds them.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view7f0904ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_information, "method 'onViewClicked'");
        view7f09071d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hbuyWonderfulRecyc = null;
        target.hbuyWondefulRefre = null;
        target.mLlRoot = null;
        target.ivBack = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call into the activity.
        view7f0904d6.setOnClickListener(null);
        view7f0904d6 = null;
        view7f0904ce.setOnClickListener(null);
        view7f0904ce = null;
        view7f09071d.setOnClickListener(null);
        view7f09071d = null;
    }
}

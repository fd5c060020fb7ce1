/*
 * Connects SelectDetailAddressActivity to its layout views with ButterKnife. The constructor looks
 * up the recycler and refresh views by id and puts them into the activity's fields. It gives four
 * views a debouncing click listener, and each of those listeners forwards to target.onClick.
 * unbind undoes all of this, and it may succeed only once. The one-argument constructor searches
 * from the activity window's decor view.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectDetailAddressActivity_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private SelectDetailAddressActivity target;

    /**
     * Each clickable view is kept in its own field only so that unbind can remove its listener
     * later.
     */
    private View view2131559187;

    private View view2131559185;

    private View view2131559189;

    private View view2131559191;

    public SelectDetailAddressActivity_ViewBinding(SelectDetailAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectDetailAddressActivity_ViewBinding(final SelectDetailAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_shsm_select_detail_address, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_select_detail_address, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // One local variable is reused for every clickable id, so the copy into a field on the
        // next line is what keeps each reference alive.
        view = Utils.findRequiredView(source, R.id.iv_shsm_select_detail_address, "method 'onClick'");
        view2131559187 = view;
        // DebouncingOnClickListener drops a click that comes right after one it accepted, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_addnewaddress_select_detail_address, "method 'onClick'");
        view2131559185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dabao_select_detail_address, "method 'onClick'");
        view2131559189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_jiyun_address, "method 'onClick'");
        view2131559191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectDetailAddressActivity target = this.target;
        // Fails fast on a repeated unbind instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // this binding or the activity through it.
        view2131559187.setOnClickListener(null);
        view2131559187 = null;
        view2131559185.setOnClickListener(null);
        view2131559185 = null;
        view2131559189.setOnClickListener(null);
        view2131559189 = null;
        view2131559191.setOnClickListener(null);
        view2131559191 = null;
    }
}

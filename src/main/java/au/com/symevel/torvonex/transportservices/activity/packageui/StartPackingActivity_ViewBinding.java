/*
 * Connects a StartPackingActivity's views to its fields and later releases them. The two-argument
 * constructor finds each view by id under the given root and casts it to the field's type. Nine of
 * the views also get a debounced listener that sends every tap to the activity's single onClick,
 * which has to tell them apart by id. unbind nulls each field, detaches the nine listeners and
 * clears the target, and it can run only once. The one-argument form takes the window's decor view
 * as root, so the content view must be set first.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class StartPackingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it back to null and uses that to spot a
     * second call.
     */
    private StartPackingActivity target;

    /**
     * Each of these nine fields keeps one clickable view only so that unbind can remove its
     * listener; the constructor pairs each field with its id.
     */
    private View view2131296427;

    private View view2131296653;

    private View view2131296702;

    private View view2131296656;

    private View view2131297095;

    private View view2131297146;

    private View view2131297160;

    private View view2131297300;

    private View view2131298010;

    /**
     * Binds against the whole window, so every id must be reachable from the decor view.
     */
    public StartPackingActivity_ViewBinding(StartPackingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartPackingActivity_ViewBinding(final StartPackingActivity target, View source) {
        this.target = target;

        View view;
        // iv_back is resolved through com.jess.arms.R, the imported R class, while every other id
        // here is qualified with au.com.symevel.torvonex.R.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // The cast is checked against the given type, so if a widget's class changes in the
        // layout, the field type here has to change too.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296427 = view;
        // Every listener in this binding calls the same target.onClick and passes it the tapped
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views the activity only reads or updates, like this list, get no listener and are not
        // kept for unbind.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rv_transfer, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, au.com.symevel.torvonex.R.id.bt_next, "field 'btNext'", Button.class);
        view2131297095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each selectable area pairs a TextView marker with a clickable LinearLayout, and only the
        // layout receives taps; check_cd and cd_layout below follow the same pattern.
        target.checkGuangzhou = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.check_guangzhou, "field 'checkGuangzhou'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.guangzhou_bg, "field 'guangzhouBg' and method 'onClick'");
        target.guangzhouBg = Utils.castView(view, au.com.symevel.torvonex.R.id.guangzhou_bg, "field 'guangzhouBg'", LinearLayout.class);
        view2131296653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkSahnghai = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.check_sahnghai, "field 'checkSahnghai'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.shanghai_bg, "field 'shanghaiBg' and method 'onClick'");
        target.shanghaiBg = Utils.castView(view, au.com.symevel.torvonex.R.id.shanghai_bg, "field 'shanghaiBg'", LinearLayout.class);
        view2131297146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // GZ_Image, SH_Image and, further down, cd_Image are bound for display only.
        target.GZImage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.GZ_Image, "field 'GZImage'", ImageView.class);
        target.SHImage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.SH_Image, "field 'SHImage'", ImageView.class);
        target.llChooseCang = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.ll_choose_cang, "field 'llChooseCang'", LinearLayout.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.Check_out_more, "field 'CheckOutMore' and method 'onClick'");
        target.CheckOutMore = Utils.castView(view, au.com.symevel.torvonex.R.id.Check_out_more, "field 'CheckOutMore'", TextView.class);
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.look_service, "field 'lookService' and method 'onClick'");
        target.lookService = Utils.castView(view, au.com.symevel.torvonex.R.id.look_service, "field 'lookService'", LinearLayout.class);
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.goto_chat, "field 'gotoChat' and method 'onClick'");
        target.gotoChat = Utils.castView(view, au.com.symevel.torvonex.R.id.goto_chat, "field 'gotoChat'", ImageView.class);
        view2131297160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvMessage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_message, "field 'mIvMessage'", TextView.class);
        target.selectedView = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.selectedView, "field 'selectedView'", TextView.class);
        target.mRlChat = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.cdImage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.cd_Image, "field 'cdImage'", ImageView.class);
        target.checkCd = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.check_cd, "field 'checkCd'", TextView.class);
        // selectedView and selectedTextView are bound for display only; taps for that area come
        // through the selectAll view bound last.
        target.selectedTextView = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.selectedTextView, "field 'selectedTextView'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.cd_layout, "field 'cdLayout' and method 'onClick'");
        target.cdLayout = Utils.castView(view, au.com.symevel.torvonex.R.id.cd_layout, "field 'cdLayout'", LinearLayout.class);
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // selectAll has no field on the activity. It is looked up only to attach the listener, and
        // view2131298010 keeps it for unbind.
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.selectAll, "method 'onClick'");
        view2131298010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StartPackingActivity target = this.target;
        // Fails on a second call, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity stops holding its views after unbinding.
        target.ivBack = null;
        target.mRecyclerView = null;
        target.btNext = null;
        target.checkGuangzhou = null;
        target.guangzhouBg = null;
        target.checkSahnghai = null;
        target.shanghaiBg = null;
        target.GZImage = null;
        target.SHImage = null;
        target.llChooseCang = null;
        target.CheckOutMore = null;
        target.lookService = null;
        target.gotoChat = null;
        target.mIvMessage = null;
        target.selectedView = null;
        target.mRlChat = null;
        target.tvHint = null;
        target.cdImage = null;
        target.checkCd = null;
        target.selectedTextView = null;
        target.cdLayout = null;

        // Listeners are removed from the stored views so none of them still calls back into the
        // activity.
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
        view2131297095.setOnClickListener(null);
        view2131297095 = null;
        view2131296653.setOnClickListener(null);
        view2131296653 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297160.setOnClickListener(null);
        view2131297160 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131298010.setOnClickListener(null);
        view2131298010 = null;
    }
}

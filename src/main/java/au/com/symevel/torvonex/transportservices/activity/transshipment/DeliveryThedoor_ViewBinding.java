/*
 * Wires a DeliveryThedoor screen to its layout. The constructor looks up ten views by id and
 * stores each in a field of the target. Five of them get a debouncing click listener that forwards
 * every click to target.onViewClicked, which has to tell them apart by the clicked view. Those
 * five views are also kept in this binding's own fields, so unbind can detach their listeners
 * after it clears the target's fields. The one-argument constructor reads the window's decor view,
 * so the content view must be set before it runs.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

/**
 * 派送上门
 */
public class DeliveryThedoor_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the binding as released and makes a repeated unbind
     * throw.
     */
    private DeliveryThedoor target;

    /**
     * Kept only so unbind can remove the listener, because the target's own field is nulled first.
     */
    private View ivBackClickView;
    private View serviceDescriptionClickView;
    private View lookWaitPackageClickView;
    private View openTripDeliveryClickView;
    private View openTripDelivery1ClickView;

    public DeliveryThedoor_ViewBinding(DeliveryThedoor target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from source or the view has another type.
     * The quoted description names the field and method in that error.
     */
    public DeliveryThedoor_ViewBinding(final DeliveryThedoor target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;


        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread re-enables them, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.serviceDescription, "field 'serviceDescription' and method 'onViewClicked'");
        target.serviceDescription = Utils.castView(view, au.com.symevel.torvonex.R.id.serviceDescription, "field 'serviceDescription'", TextView.class);
        serviceDescriptionClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so unbind only nulls their
        // fields.
        target.ableDoorPack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.ableDoorPack, "field 'ableDoorPack'", RecyclerView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.lookWaitPackage, "field 'lookWaitPackage' and method 'onViewClicked'");
        target.lookWaitPackage = Utils.castView(view, au.com.symevel.torvonex.R.id.lookWaitPackage, "field 'lookWaitPackage'", ImageView.class);
        lookWaitPackageClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must hold a NoScrollRecyclerView under this id; a plain RecyclerView fails
        // the type check.
        target.waitDoorPack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.waitDoorPack, "field 'waitDoorPack'", NoScrollRecyclerView.class);
        target.delivelydoorservice = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.delivelydoorservice, "field 'delivelydoorservice'", TextView.class);
        target.delivelydoorinstruction = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.delivelydoorinstruction, "field 'delivelydoorinstruction'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.openTripDelivery, "field 'openTripDelivery' and method 'onViewClicked'");
        target.openTripDelivery = Utils.castView(view, au.com.symevel.torvonex.R.id.openTripDelivery, "field 'openTripDelivery'", ImageView.class);
        openTripDeliveryClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.openTripDelivery1, "field 'openTripDelivery1' and method 'onViewClicked'");
        target.openTripDelivery1 = Utils.castView(view, au.com.symevel.torvonex.R.id.openTripDelivery1, "field 'openTripDelivery1'", RelativeLayout.class);
        openTripDelivery1ClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.deliveryParentLinearlayout = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.delivery_parent_linearlayout, "field 'deliveryParentLinearlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryThedoor target = this.target;
        // The target is nulled right below, so a second call sees null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.serviceDescription = null;
        target.ableDoorPack = null;
        target.lookWaitPackage = null;
        target.waitDoorPack = null;
        target.delivelydoorservice = null;
        target.delivelydoorinstruction = null;
        target.openTripDelivery = null;
        target.openTripDelivery1 = null;
        target.deliveryParentLinearlayout = null;


        // Removing each listener drops the anonymous class's reference to the target, so the views
        // stop holding the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        serviceDescriptionClickView.setOnClickListener(null);
        serviceDescriptionClickView = null;
        lookWaitPackageClickView.setOnClickListener(null);
        lookWaitPackageClickView = null;
        openTripDeliveryClickView.setOnClickListener(null);
        openTripDeliveryClickView = null;
        openTripDelivery1ClickView.setOnClickListener(null);
        openTripDelivery1ClickView = null;
    }
}

/*
 * Binds AddressRepoNewActivity's layout to its view fields and routes the taps on 26 views to its
 * onViewClicked method. The constructor runs once over an inflated layout. It writes each found
 * view into a package-visible field of the activity. It then puts one debouncing listener on every
 * id in CLICKS and keeps those views in clicked, at the same index. unbind undoes both steps, and
 * may be called only once per binding. The activity must not read its view fields after unbind,
 * because they are then null.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AddressRepoNewActivity's views and sends the clicks of its @OnClick ids (2131297900, look_more, among
 * them) to onViewClicked.
 */
public class AddressRepoNewActivity_ViewBinding implements Unbinder {
    /**
     * The order of these ids sets the index of each view in clicked, so the two arrays always line
     * up. Several ids here, such as iv_shanghai, iv_shengzheng, iv_chengdu and the *_copy_cd ids,
     * are also bound as fields, so one view can have both a field and a click listener.
     */
    private static final int[] CLICKS = {R.id.Check_out_more, 2131297900, R.id.iv_shanghai, R.id.tv_name_copy, R.id.tv_phone_copy, R.id.tv_zip_copy, R.id.tv_address_copy, R.id.bt_copy, R.id.bt_copy1, R.id.iv_shengzheng, R.id.tv_name_copy_shanghai, R.id.tv_phone_copy_shanghai, R.id.tv_zip_copy_shanghai, R.id.tv_address_copy_shanghai, R.id.bt_copy_shanghai, R.id.bt_copy_shanghai1, R.id.tv_issue, R.id.goto_AddPackagePreViewActivity, R.id.tv_gochat, R.id.iv_chengdu, R.id.tv_name_copy_cd, R.id.tv_phone_copy_cd, R.id.tv_zip_copy_cd, R.id.tv_address_copy_cd, R.id.bt_copy_cd, R.id.bt_copy_cd1};

    /**
     * Holds the activity until unbind. Once it is null, it marks the binding as cleared.
     */
    private AddressRepoNewActivity target;
    /**
     * Has one slot for each entry of CLICKS, 26 in all. It keeps the clicked views so unbind can
     * remove their listeners without searching the layout again.
     */
    private final View[] clicked = new View[CLICKS.length];

    /**
     * source is the root to search, normally the activity's content view. Each required lookup
     * stops the binding with an exception if the id is missing from the layout or the view has an
     * incompatible type.
     */
    public AddressRepoNewActivity_ViewBinding(final AddressRepoNewActivity target, View source) {
        this.target = target;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvZip = Utils.findRequiredViewAsType(source, R.id.tv_zip, "field 'mTvZip'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.ivShengzheng = Utils.findRequiredViewAsType(source, R.id.iv_shengzheng, "field 'ivShengzheng'", SumeFitImage.class);
        target.rlGuangzhou = Utils.findRequiredViewAsType(source, R.id.rl_guangzhou, "field 'rlGuangzhou'", RelativeLayout.class);
        target.llGuangzhou = Utils.findRequiredViewAsType(source, R.id.ll_guangzhou, "field 'llGuangzhou'", LinearLayout.class);
        target.ivShanghai = Utils.findRequiredViewAsType(source, R.id.iv_shanghai, "field 'ivShanghai'", SumeFitImage.class);
        target.rlShangahi = Utils.findRequiredViewAsType(source, R.id.rl_shangahi, "field 'rlShangahi'", RelativeLayout.class);
        target.llShanghai = Utils.findRequiredViewAsType(source, R.id.ll_shanghai, "field 'llShanghai'", LinearLayout.class);
        target.ivChengdu = Utils.findRequiredViewAsType(source, R.id.iv_chengdu, "field 'ivChengdu'", SumeFitImage.class);
        target.rlCd = Utils.findRequiredViewAsType(source, R.id.rl_cd, "field 'rlCd'", RelativeLayout.class);
        target.llCd = Utils.findRequiredViewAsType(source, R.id.ll_cd, "field 'llCd'", LinearLayout.class);
        target.mTvNameShanghai = Utils.findRequiredViewAsType(source, R.id.tv_name_shanghai, "field 'mTvNameShanghai'", TextView.class);
        target.mTvPhoneShanghai = Utils.findRequiredViewAsType(source, R.id.tv_phone_shanghai, "field 'mTvPhoneShanghai'", TextView.class);
        target.mTvZipShanghai = Utils.findRequiredViewAsType(source, R.id.tv_zip_shanghai, "field 'mTvZipShanghai'", TextView.class);
        target.mTvAddressShanghai = Utils.findRequiredViewAsType(source, R.id.tv_address_shanghai, "field 'mTvAddressShanghai'", TextView.class);
        target.tvNameCd = Utils.findRequiredViewAsType(source, R.id.tv_name_cd, "field 'tvNameCd'", TextView.class);
        target.tvPhoneCd = Utils.findRequiredViewAsType(source, R.id.tv_phone_cd, "field 'tvPhoneCd'", TextView.class);
        target.tvZipCd = Utils.findRequiredViewAsType(source, R.id.tv_zip_cd, "field 'tvZipCd'", TextView.class);
        target.tvAddressCd = Utils.findRequiredViewAsType(source, R.id.tv_address_cd, "field 'tvAddressCd'", TextView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
        target.llCopyRoot = Utils.findRequiredViewAsType(source, R.id.ll_copy_root, "field 'llCopyRoot'", LinearLayout.class);
        target.btCopyCd = Utils.findRequiredViewAsType(source, R.id.bt_copy_cd, "field 'btCopyCd'", Button.class);
        // The four tv_*_copy_cd ids are read as Button, so the layout must declare Buttons or
        // subclasses of Button at those ids.
        target.tvNameCopyCd = Utils.findRequiredViewAsType(source, R.id.tv_name_copy_cd, "field 'tvNameCopyCd'", Button.class);
        target.tvPhoneCopyCd = Utils.findRequiredViewAsType(source, R.id.tv_phone_copy_cd, "field 'tvPhoneCopyCd'", Button.class);
        target.tvZipCopyCd = Utils.findRequiredViewAsType(source, R.id.tv_zip_copy_cd, "field 'tvZipCopyCd'", Button.class);
        target.tvAddressCopyCd = Utils.findRequiredViewAsType(source, R.id.tv_address_copy_cd, "field 'tvAddressCopyCd'", Button.class);
        // Each pass finds the view for CLICKS[i], stores it in clicked[i] and attaches its
        // listener. Every click id must therefore exist in the layout.
        for (int i = 0; i < CLICKS.length; i++) {
            clicked[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            // ButterKnife's debouncing listener ignores a second tap that comes before the first
            // has been handled, so a quick double tap calls onViewClicked once.
            clicked[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        AddressRepoNewActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is copied into a local variable and then cleared first, so the binding counts as
        // cleared even while the fields below are being set to null.
        this.target = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvZip = null;
        target.mTvAddress = null;
        target.ivShengzheng = null;
        target.rlGuangzhou = null;
        target.llGuangzhou = null;
        target.ivShanghai = null;
        target.rlShangahi = null;
        target.llShanghai = null;
        target.ivChengdu = null;
        target.rlCd = null;
        target.llCd = null;
        target.mTvNameShanghai = null;
        target.mTvPhoneShanghai = null;
        target.mTvZipShanghai = null;
        target.mTvAddressShanghai = null;
        target.tvNameCd = null;
        target.tvPhoneCd = null;
        target.tvZipCd = null;
        target.tvAddressCd = null;
        target.svContent = null;
        target.llCopyRoot = null;
        target.btCopyCd = null;
        target.tvNameCopyCd = null;
        target.tvPhoneCopyCd = null;
        target.tvZipCopyCd = null;
        target.tvAddressCopyCd = null;
        // clicked is filled only by the constructor, so every slot holds a view whenever
        // construction has finished.
        for (View v : clicked) v.setOnClickListener(null);
    }
}

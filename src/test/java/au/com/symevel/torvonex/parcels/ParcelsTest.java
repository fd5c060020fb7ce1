package au.com.symevel.torvonex.parcels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;


import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.addr.AddressTest;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.model.PackageList;
import au.com.symevel.torvonex.model.PackingList;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPackagePreViewActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity;

import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J09–J10: adding a parcel and the warehouse addresses against the stand-in. */
@RunWith(BackendRunner.class)
public class ParcelsTest {
    /** J09: a parcel added from the add-parcel page reaches its warehouse. */
    @Test
    public void parcelIsAdded() {
        Screens.logIn("13900000001");
        AddPackagePreViewActivity pre = Robolectric.buildActivity(AddPackagePreViewActivity.class).setup().get();
        pre.findViewById(R.id.look_package_logistics).performClick();
        AddPkgActivity add = Screens.open(pre);
        RadioGroup warehouses = add.findViewById(R.id.rg_warehouse);
        Screens.await(() -> warehouses.getChildCount() == 3);
        ((EditText) add.findViewById(R.id.et_mail_no)).setText("SF1001");
        warehouses.check(3);
        ((EditText) add.findViewById(R.id.et_content)).setText("鞋子");
        add.findViewById(R.id.bt_submit).performClick();
        Screens.await(add::isFinishing);
        PackingList atChengdu = api().getPageTransitList(3, 1).blockingFirst().getResult().getList().get(0);
        assertEquals("SF1001", atChengdu.getMailNo());
        assertEquals("鞋子", atChengdu.getPackageContent());
    }

    /** J09: the form refuses an empty tracking number and sends nothing. */
    @Test
    public void emptyTrackingNumberIsRefused() {
        Screens.logIn("13900000002");
        AddPkgActivity add = Robolectric.buildActivity(AddPkgActivity.class).setup().get();
        add.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertTrue(waiting().isEmpty());
    }

    /** J10: the warehouse page shows the user's warehouse address and copies it. */
    @Test
    public void warehouseAddressIsCopied() {
        State.User u = Screens.logIn("13900000003");
        AddressRepoNewActivity repo = Robolectric.buildActivity(AddressRepoNewActivity.class).setup().get();
        TextView address = repo.findViewById(R.id.tv_address);
        Screens.await(() -> address.getText().toString().contains(u.uid));
        repo.findViewById(R.id.tv_address_copy).performClick();
        ClipboardManager clip = (ClipboardManager) repo.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(repo.getString(R.string.Recipients) + address.getText(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying all of it: the notice's button (a SuperDialog's) closes the page.
        shadowOf(Looper.getMainLooper()).idle();
        repo.findViewById(R.id.bt_copy).performClick();
        AddressTest.choose(repo.getString(R.string.hint_ok));
        assertTrue(repo.isFinishing());
    }

    private static ApiServier api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(ApiServier.class);
    }

    /** The logged-in user's parcels waiting to be packed, as the parcel list gets them. */
    private static List<PackageList> waiting() {
        return api().getPageStatusList(14, 1, null, null, null, 10).blockingFirst().getResult().getList();
    }
}

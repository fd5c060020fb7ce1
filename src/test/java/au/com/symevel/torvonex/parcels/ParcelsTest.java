package au.com.symevel.torvonex.parcels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.model.PackageList;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPackagePreViewActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.DeclaredValueActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity;

import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** J09–J12: parcels, warehouse addresses, declared value and packing tickets against the stand-in. */
@RunWith(BackendRunner.class)
public class ParcelsTest {
    private static final State STATE = BackendRunner.SERVER.state();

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
        assertEquals("3", packages().get(0).get("whId").getAsString());
        assertEquals("鞋子", packages().get(0).get("packageContent").getAsString());
    }

    /** J09: the form refuses an empty tracking number and sends nothing. */
    @Test
    public void emptyTrackingNumberIsRefused() {
        Screens.logIn("13900000002");
        AddPkgActivity add = Robolectric.buildActivity(AddPkgActivity.class).setup().get();
        add.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertTrue(packages().isEmpty());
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
    }

    /** J11: a declared goods row reaches the parcel. */
    @Test
    public void declaredValueIsSet() {
        Screens.logIn("13900000004");
        addParcel("YT2001", 1);
        PackageList pkg = api().getPageStatusList(14, 1, null, null, null, 10).blockingFirst().getResult().getList().get(0);
        DeclaredValueActivity declare = Robolectric.buildActivity(DeclaredValueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeclaredValueActivity.class).putExtra("data", pkg)).setup().get();
        declare.findViewById(R.id.ll_add_shop).performClick();
        RecyclerView rows = declare.findViewById(R.id.nsrv_add_shop);
        Screens.await(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_name)).setText("外套");
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_num)).setText("2");
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_unit_price)).setText("30");
        declare.findViewById(R.id.tv_to_submit).performClick();
        Screens.await(() -> packages().get(0).has("worthValue"));
        assertEquals("外套", packages().get(0).getAsJsonArray("worthValue").get(0).getAsJsonObject().get("name").getAsString());
    }

    private static ApiServier api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(ApiServier.class);
    }

    private static void addParcel(String mailNo, int whId) {
        api().packageAdd(Map.of("mailNo", mailNo, "whId", whId, "packageContent", "")).blockingFirst();
    }

    private static String id(int i) {
        return packages().get(i).get("packageId").getAsString();
    }

    /** The parcels of the last logged-in user. */
    private static List<JsonObject> packages() {
        synchronized (STATE) {
            String uid = STATE.users.get(STATE.users.size() - 1).uid;
            return STATE.table("package").stream().filter(p -> uid.equals(p.get("uid").getAsString())).toList();
        }
    }

    /** Clicks the view under root that shows text. */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** The texts shown under a view. */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}

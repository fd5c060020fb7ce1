package au.com.symevel.torvonex.parcels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingFragment;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.DeclaredValueActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.ParcelsToHbuyPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** J09–J12: parcels, warehouse addresses, declared value and packing tickets against the stand-in. */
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

    /** J11: the user's parcel is in "my parcels" and its detail shows the tracking number entered. */
    @Test
    public void parcelIsListedAndShowsItsDetail() {
        Screens.logIn("13900000004");
        addParcel("YT2001", 1);
        ParcelsToHbuyPkgActivity list = Robolectric.buildActivity(ParcelsToHbuyPkgActivity.class, new Intent().putExtra("type", 0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_view);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        row(rows, 0).performClick();
        PkgDetailsActivity detail = Screens.open(list);
        TextView mailNo = detail.findViewById(R.id.pck_wuliu_text2);
        Screens.await(() -> mailNo.getText().toString().endsWith("单号 : YT2001"));
    }

    /** J11: a declared goods row reaches the parcel. */
    @Test
    public void declaredValueIsSet() {
        Screens.logIn("13900000005");
        addParcel("YT2002", 1);
        PackageList pkg = waiting().get(0);
        DeclaredValueActivity declare = Robolectric.buildActivity(DeclaredValueActivity.class, new Intent().putExtra("data", pkg)).setup().get();
        View goods = row(declare.findViewById(R.id.nsrv_add_shop), 0);
        ((EditText) goods.findViewById(R.id.tv_name)).setText("外套");
        ((EditText) goods.findViewById(R.id.tv_num)).setText("2");
        ((EditText) goods.findViewById(R.id.tv_unit_price)).setText("30");
        assertEquals("60.00", ((TextView) declare.findViewById(R.id.tv_money)).getText().toString());
        declare.findViewById(R.id.tv_to_submit).performClick();
        Screens.await(() -> closed(declare));
        assertEquals("外套", waiting().get(0).getWorthValueList().get(0).getName());
    }

    /** J12: two parcels packed into a ticket with an agent and an address; cancelling the ticket frees them. */
    @Test
    public void twoParcelsArePackedAndTheTicketCancelled() {
        State.User u = Screens.logIn("13900000006");
        addParcel("ZT3001", 3);
        addParcel("ZT3002", 3);
        synchronized (BackendRunner.SERVER.state()) {
            BackendRunner.SERVER.state().insert("address", Map.of("uid", u.uid, "id", "a" + u.uid, "addressId", "a" + u.uid,
                    "receiver", "Tom", "phone", "0412345678", "address", "1 George St", "isDefault", true));
        }
        NewStartPackingActivity packing = Robolectric.buildActivity(NewStartPackingActivity.class).setup().get();
        Fragment chengdu = packing.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewStartPackingFragment && f.requireArguments().getInt("type") == 3).findFirst().get();
        RecyclerView parcels = chengdu.requireView().findViewById(R.id.customerteam_recyclerview);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) parcels.getAdapter()).getData().size() == 2);
        row(parcels, 0).performClick();
        row(parcels, 1).performClick();
        chengdu.requireView().findViewById(R.id.bt_next).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_kf) != null);
        android.app.Dialog agents = ShadowDialog.getLatestDialog();
        RecyclerView kf = agents.findViewById(R.id.rl_kf);
        Screens.await(() -> kf.getAdapter().getItemCount() > 0);
        row(kf, 0).performClick();
        agents.findViewById(R.id.bt_ok).performClick();
        android.app.Activity address = Screens.open(packing);
        RecyclerView addresses = address.findViewById(R.id.recycle_shsm_select_detail_address);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) addresses.getAdapter()).getData().size() == 1);
        row(addresses, 0).performClick();
        address.findViewById(R.id.iv_dabao_select_detail_address).performClick();
        Screens.await(() -> shadowOf(address).peekNextStartedActivity() != null);
        State state = BackendRunner.SERVER.state();
        int t = state.table("ticket").size() - 1;
        for (int i = index(u) - 1; i <= index(u); i++) assertEquals(state.field("ticket", t, "ticketNo"), state.field("package", i, "ticketNo"));
        android.app.Activity ticket = Screens.open(address);
        Screens.await(() -> ticket.findViewById(R.id.cancel_layout).getVisibility() == View.VISIBLE);
        ticket.findViewById(R.id.btn_cancel).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.await(() -> closed(ticket));
        assertEquals("6", state.field("ticket", t, "ticketStatus"));
        assertEquals("packing", state.field("package", index(u), "status"));
    }

    /** Lets half a second pass on the main thread (a tip dialog closes its screen after 800 ms); true once the screen finished. */
    private static boolean closed(android.app.Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen.isFinishing();
    }

    /** A RecyclerView's row, once laid out. */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view under root that shows text. */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    private static void addParcel(String mailNo, int whId) {
        api().packageAdd(Map.of("mailNo", mailNo, "whId", whId, "packageContent", "")).blockingFirst();
    }

    /** The index of the user's last parcel in the stand-in's table. */
    private static int index(State.User u) {
        State state = BackendRunner.SERVER.state();
        for (int i = state.table("package").size() - 1; ; i--) if (u.uid.equals(state.field("package", i, "uid"))) return i;
    }

    private static ApiServier api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(ApiServier.class);
    }

    /** The logged-in user's parcels waiting to be packed, as the parcel list gets them. */
    private static List<PackageList> waiting() {
        return api().getPageStatusList(14, 1, null, null, null, 10).blockingFirst().getResult().getList();
    }
}

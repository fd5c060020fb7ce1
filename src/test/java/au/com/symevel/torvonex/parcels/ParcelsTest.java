package au.com.symevel.torvonex.parcels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.addr.AddressTest;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.mall.MallJobsTest;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.model.PackageList;
import au.com.symevel.torvonex.model.PackingList;
import au.com.symevel.torvonex.model.TicketList;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPackagePreViewActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.ChannelDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingFragment;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.DeclaredValueActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.HandingActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PkgEvaluateActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Parcels, warehouse addresses, declared value and packing tickets against the stand-in, from the Me tab. */
@RunWith(BackendRunner.class)
public class ParcelsTest {
    /** From the warehouse page's "send a parcel", a carrier's channel page shows it, and a parcel added on the form reaches its warehouse. */
    @Test
    public void parcelIsAdded() {
        Screens.logIn("13900000001");
        AddPackagePreViewActivity pre = sendPage();
        RecyclerView carriers = pre.findViewById(R.id.menuRecyclerView);
        Screens.await(() -> carriers.getAdapter().getItemCount() == 3);
        // ARouter.init runs once a JVM: a navigation without a context goes to the Application it kept, so give it this test's.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(ParcelsTest.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        Screens.tap(row(carriers, 0));
        ChannelDetailsActivity channel = Screens.open(pre);
        assertEquals("顺丰速运", channel.getTopBarTitle());
        TextView aging = channel.findViewById(R.id.agingButton);
        Screens.await(() -> "3-5天".equals(aging.getText().toString()));
        Screens.tap(pre.findViewById(R.id.look_package_logistics));
        AddPkgActivity add = Screens.open(pre);
        RadioGroup warehouses = add.findViewById(R.id.rg_warehouse);
        Screens.await(() -> warehouses.getChildCount() == 3);
        ((EditText) add.findViewById(R.id.et_mail_no)).setText("SF1001");
        warehouses.check(3);
        ((EditText) add.findViewById(R.id.et_content)).setText("鞋子");
        Screens.tap(add.findViewById(R.id.bt_submit));
        Screens.await(add::isFinishing);
        PackingList atChengdu = api().getPageTransitList(3, 1).blockingFirst().getResult().getList().get(0);
        assertEquals("SF1001", atChengdu.getMailNo());
        assertEquals("鞋子", atChengdu.getPackageContent());
    }

    /** The form refuses an empty tracking number and sends nothing. */
    @Test
    public void emptyTrackingNumberIsRefused() {
        Screens.logIn("13900000002");
        AddPackagePreViewActivity pre = sendPage();
        Screens.tap(pre.findViewById(R.id.look_package_logistics));
        AddPkgActivity add = Screens.open(pre);
        Screens.tap(add.findViewById(R.id.bt_submit));
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertTrue(waiting(14).isEmpty());
    }

    /** The warehouse page (scrolled to its rows) copies the user's warehouse address, and its chat button opens the warehouse's agent. */
    @Test
    public void warehouseAddressIsCopied() {
        State.User u = Screens.logIn("13900000003");
        AddressRepoNewActivity repo = warehousePage();
        TextView address = repo.findViewById(R.id.tv_address);
        Screens.await(() -> address.getText().toString().contains(u.uid));
        Screens.tap(repo.findViewById(R.id.tv_address_copy));
        ClipboardManager clip = (ClipboardManager) repo.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(repo.getString(R.string.Recipients) + address.getText(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.tap(repo.findViewById(R.id.bt_copy1));
        assertEquals("-902", shadowOf(repo).getNextStartedActivity().getStringExtra("account"));
        // Copying all of it: the notice's button (a SuperDialog's) closes the page.
        Screens.tap(repo.findViewById(R.id.bt_copy));
        AddressTest.choose(repo.getString(R.string.hint_ok));
        assertTrue(repo.isFinishing());
    }

    /** A packed parcel's detail, opened from its ticket under 打包中, shows its tracking number and its tracking up to its packing. */
    @Test
    public void packedParcelShowsItsTracking() {
        State.User u = Screens.logIn("13900000004");
        packedParcel(u, "YT2001", 15, 0);
        HandingActivity inHand = fromMe(R.id.tvInHand);
        RecyclerView tickets = inHand.findViewById(R.id.recyclerView);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) tickets.getAdapter()).getData().size() == 1);
        Screens.tap(row(tickets, 0));
        android.app.Activity ticket = Screens.open(inHand);
        RecyclerView parcels = ticket.findViewById(R.id.package_order_listview);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) parcels.getAdapter()).getData().size() == 1);
        Screens.tap(row(parcels, 0));
        PkgDetailsActivity detail = Screens.open(ticket);
        TextView mailNo = detail.findViewById(R.id.pck_wuliu_text2);
        Screens.await(() -> mailNo.getText().toString().endsWith("单号 : YT2001"));
        assertEquals("打包完成，等待下单", ((TextView) detail.findViewById(R.id.tv_wuliu_content)).getText().toString());
    }

    /** A signed-for parcel of an ordered ticket (历史转运 → ticket → parcel) is rated with four stars and a picked photo. */
    @Test
    public void signedForParcelIsRatedWithAPhoto() throws IOException {
        State.User u = Screens.logIn("13900000008");
        packedParcel(u, "YT2003", 15, 0);
        State state = BackendRunner.SERVER.state();
        synchronized (state) { // ordered, shipped and signed for (package/change_receipt)
            state.table("ticket").get(state.table("ticket").size() - 1).addProperty("orderNo", "HB" + u.uid);
            state.table("package").get(index(u)).addProperty("received", 1);
        }
        HandingActivity history = fromMe(R.id.rlLishizhuanyun);
        RecyclerView tickets = history.findViewById(R.id.recyclerView);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) tickets.getAdapter()).getData().size() == 1);
        Screens.tap(row(tickets, 0));
        Activity ticket = Screens.open(history);
        RecyclerView parcels = ticket.findViewById(R.id.package_order_listview);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) parcels.getAdapter()).getData().size() == 1);
        Screens.tap(row(parcels, 0));
        PkgDetailsActivity detail = Screens.open(ticket);
        Screens.await(() -> "立即评价".equals(((TextView) detail.findViewById(R.id.tv_comment)).getText().toString()));
        Screens.tap(detail.findViewById(R.id.tv_to_look_wuliu)); // its tracking: the newest step shows it signed for
        View track = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("actionDialogFragment")).requireView();
        ImageView newest = row(track.findViewById(R.id.lv_logistics_msg), 0).findViewById(R.id.iv_icon);
        assertEquals(R.drawable.yes_pkg_details, shadowOf(newest.getDrawable()).getCreatedFromResId());
        Screens.tap(track.findViewById(R.id.iv_finish));
        Screens.tap(detail.findViewById(R.id.rl_pkg_deta_eva));
        PkgEvaluateActivity rate = Screens.open(detail);
        Screens.tap(rate.findViewById(R.id.tv_good));
        for (int bar : new int[]{R.id.starBar_pkg, R.id.starBar_wuliu})
            rate.findViewById(bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3.5f * 26 * rate.getResources().getDisplayMetrics().density, 5, 0));
        ((EditText) rate.findViewById(R.id.et_content)).setText("包装完好");
        byte[] png = MallJobsTest.pickIntoGrid(rate, rate.findViewById(R.id.rc_pic_feedback), "parcel");
        Screens.tap(rate.findViewById(R.id.tv_commit));
        Screens.await(() -> closed(rate));
        JsonObject comment = state.table("package").get(index(u)).getAsJsonObject("comment");
        assertEquals("1 4 4 包装完好", comment.get("overall").getAsString() + " " + comment.get("bag_evaluation").getAsString() + " "
                + comment.get("mail_efficiency").getAsString() + " " + comment.get("content").getAsString());
        MallJobsTest.assertServed(comment.get("imgs").getAsString(), png);
    }

    /** 打包中 lists the user's tickets not cancelled nor ordered (a draft too), 历史转运 the cancelled ones. */
    @Test
    public void ticketListsFollowTheTicketsState() {
        Screens.logIn("13900000007");
        addParcel("ZT4001", 2);
        addParcel("ZT4002", 2);
        List<String> drafts = new ArrayList<>();
        for (PackageList p : waiting(14))
            drafts.add(api().ticketAdd(Map.of("kfId", "902", "packageIds", List.of(p.getPackageId()))).blockingFirst().getResult());
        api().ticketCancel(drafts.get(0)).blockingFirst();
        assertEquals(drafts.subList(1, 2), tickets(R.id.tvInHand));
        assertEquals(drafts.subList(0, 1), tickets(R.id.rlLishizhuanyun));
    }

    /** A packed parcel waits under 待下单 with its weight; a declared goods row entered from there reaches it. */
    @Test
    public void declaredValueIsSet() {
        State.User u = Screens.logIn("13900000005");
        packedParcel(u, "YT2002", 15, 0);
        WaitPlaceOrderActivity pending = fromMe(R.id.tvToSubmit);
        View parcel = pendingParcel(pending);
        assertEquals("0.00 kg", ((TextView) parcel.findViewById(R.id.tv_weight)).getText().toString());
        Screens.tap(parcel.findViewById(R.id.ll_declared_value));
        DeclaredValueActivity declare = Screens.open(pending);
        View goods = row(declare.findViewById(R.id.nsrv_add_shop), 0);
        ((EditText) goods.findViewById(R.id.tv_name)).setText("外套");
        ((EditText) goods.findViewById(R.id.tv_num)).setText("2");
        ((EditText) goods.findViewById(R.id.tv_unit_price)).setText("30");
        Screens.tap(declare.findViewById(R.id.ll_add_shop));
        View more = row(declare.findViewById(R.id.nsrv_add_shop), 1);
        ((EditText) more.findViewById(R.id.tv_name)).setText("帽子");
        ((EditText) more.findViewById(R.id.tv_num)).setText("1");
        ((EditText) more.findViewById(R.id.tv_unit_price)).setText("10");
        assertEquals("70.00", ((TextView) declare.findViewById(R.id.tv_money)).getText().toString());
        Screens.tap(declare.findViewById(R.id.tv_to_submit));
        Screens.await(() -> closed(declare));
        assertEquals("外套 帽子", waiting(10).get(0).getWorthValueList().stream().map(v -> v.getName()).collect(Collectors.joining(" ")));
    }

    /** A ticket the warehouse photographed (status 3), opened under 打包中, is confirmed; its agent icon's dialog closes; packed, it goes on to 待下单. */
    @Test
    public void photographedTicketIsConfirmedAndOrdered() {
        State.User u = Screens.logIn("13900000009");
        packedParcel(u, "YT2004", 15, 0);
        State state = BackendRunner.SERVER.state();
        int t = state.table("ticket").size() - 1;
        synchronized (state) { state.table("ticket").get(t).addProperty("ticketStatus", "3"); }
        HandingActivity inHand = fromMe(R.id.tvInHand);
        RecyclerView tickets = inHand.findViewById(R.id.recyclerView);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) tickets.getAdapter()).getData().size() == 1);
        Screens.tap(row(tickets, 0));
        Activity ticket = Screens.open(inHand);
        Screens.await(() -> ticket.findViewById(R.id.confirm_button).getVisibility() == View.VISIBLE);
        Screens.tap(ticket.findViewById(R.id.confirm_button));
        Screens.await(() -> ticket.findViewById(R.id.place_the_order).getVisibility() == View.VISIBLE);
        assertEquals("5", state.field("ticket", t, "ticketStatus"));
        // The ticket came with no transfer agent: the agent icon's 在线留言 closes its dialog and opens nothing.
        Screens.tap(ticket.findViewById(R.id.transs_package_customer_service_image));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线留言"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && shadowOf(ticket).peekNextStartedActivity() == null);
        Screens.tap(ticket.findViewById(R.id.place_the_order));
        assertEquals("0.00 kg", ((TextView) pendingParcel(Screens.open(ticket)).findViewById(R.id.tv_weight)).getText().toString());
    }

    /** Two parcels packed into a ticket with an agent and an address; cancelling the ticket frees them. */
    @Test
    public void twoParcelsArePackedAndTheTicketCancelled() {
        State.User u = Screens.logIn("13900000006");
        addParcel("ZT3001", 3);
        addParcel("ZT3002", 3);
        synchronized (BackendRunner.SERVER.state()) {
            BackendRunner.SERVER.state().insert("address", Map.of("uid", u.uid, "id", "a" + u.uid, "addressId", "a" + u.uid,
                    "receiver", "Tom", "phone", "0412345678", "address", "1 George St", "isDefault", true));
        }
        NewStartPackingActivity packing = fromMe(R.id.tvStartTransfer);
        Fragment chengdu = packing.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewStartPackingFragment && f.requireArguments().getInt("type") == 3).findFirst().get();
        RecyclerView parcels = chengdu.requireView().findViewById(R.id.customerteam_recyclerview);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) parcels.getAdapter()).getData().size() == 2);
        Screens.tap(row(parcels, 0));
        Screens.tap(row(parcels, 1));
        Screens.tap(chengdu.requireView().findViewById(R.id.bt_next));
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_kf) != null);
        android.app.Dialog agents = ShadowDialog.getLatestDialog();
        RecyclerView kf = agents.findViewById(R.id.rl_kf);
        Screens.await(() -> kf.getAdapter().getItemCount() > 0);
        Screens.tap(row(kf, 0));
        Screens.tap(agents.findViewById(R.id.bt_ok));
        android.app.Activity address = Screens.open(packing);
        RecyclerView addresses = address.findViewById(R.id.recycle_shsm_select_detail_address);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) addresses.getAdapter()).getData().size() == 1);
        Screens.tap(row(addresses, 0));
        Screens.tap(address.findViewById(R.id.iv_dabao_select_detail_address));
        Screens.await(() -> shadowOf(address).peekNextStartedActivity() != null);
        State state = BackendRunner.SERVER.state();
        int t = state.table("ticket").size() - 1;
        for (int i = index(u) - 1; i <= index(u); i++) assertEquals(state.field("ticket", t, "ticketNo"), state.field("package", i, "ticketNo"));
        android.app.Activity ticket = Screens.open(address);
        Screens.await(() -> ticket.findViewById(R.id.cancel_layout).getVisibility() == View.VISIBLE);
        Screens.tap(ticket.findViewById(R.id.btn_cancel));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.await(() -> closed(ticket));
        assertEquals("6", state.field("ticket", t, "ticketStatus"));
        assertEquals("packing", state.field("package", index(u), "status"));
    }

    /** Lets half a second pass on the main thread (a tip dialog closes its screen after 800 ms); true once the screen finished. */
    private static boolean closed(android.app.Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen.isFinishing();
    }

    /** A list's row, scrolled into view. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows text, scrolled into view. */
    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (Screens.withText(row(rv, i), text) != null) return row(rv, i);
        throw new AssertionError("no row shows " + text);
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

    /** The logged-in user's parcels of a list status (14 waiting to be packed, 10 packed waiting for their order). */
    private static List<PackageList> waiting(int status) {
        return api().getPageStatusList(status, 1, null, null, null, 10).blockingFirst().getResult().getList();
    }

    /** A parcel of u packed at warehouse 1 in its own ticket (status 5), waiting for its order; returns the parcel's id. */
    public static String packedParcel(State.User u, String mailNo, double freight, double material) {
        String id = "-" + u.uid; // below the ids package/add gives
        State state = BackendRunner.SERVER.state();
        synchronized (state) {
            state.insert("package", Map.ofEntries(Map.entry("packageId", id), Map.entry("id", id), Map.entry("uid", u.uid),
                    Map.entry("mailNo", mailNo), Map.entry("whId", 1), Map.entry("carrierId", "1"), Map.entry("carrierName", "顺丰速运"),
                    Map.entry("packageContent", ""), Map.entry("content", ""), Map.entry("createTime", "2026-01-05 10:00:00"),
                    Map.entry("status", "wait_order"), Map.entry("ticketNo", "T" + u.uid), Map.entry("freightPay", freight),
                    Map.entry("materialPay", material), Map.entry("packedTime", "2026-01-06 10:00:00")));
            state.insert("ticket", Map.ofEntries(Map.entry("id", "t" + u.uid), Map.entry("ticketNo", "T" + u.uid), Map.entry("uid", u.uid),
                    Map.entry("whId", 1), Map.entry("kfId", "901"), Map.entry("freightPay", freight), Map.entry("materialPay", material),
                    Map.entry("packageIds", List.of(id)), Map.entry("ticketStatus", "5"), Map.entry("ticketCreateTime", "2026-01-05 12:00:00")));
        }
        return id;
    }

    /** The main screen on its Me tab. */
    public static MainActivity me() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        return main;
    }

    /** The screen the Me tab's entry (a view of the tab or its header) opens. */
    public static <T extends Activity> T fromMe(int entry) {
        MainActivity main = me();
        Screens.tap(main.findViewById(entry));
        return Screens.open(main);
    }

    /** The warehouse page, from the Me tab's menu row 仓库地址. */
    private static AddressRepoNewActivity warehousePage() {
        return fromMenu("仓库地址");
    }

    /** The screen the Me tab's menu row that shows text opens. */
    public static <T extends Activity> T fromMenu(String text) {
        MainActivity main = me();
        Screens.tap(rowWith(main.findViewById(R.id.menuRecyclerView), text));
        return Screens.open(main);
    }

    /** The add-parcel page, from the warehouse page's link. */
    public static AddPackagePreViewActivity sendPage() {
        AddressRepoNewActivity repo = warehousePage();
        Screens.tap(repo.findViewById(R.id.goto_AddPackagePreViewActivity));
        return Screens.open(repo);
    }

    /** The ticket numbers the Me tab's list entry (打包中 or 历史转运) shows, once its answer arrived. */
    @SuppressWarnings("unchecked")
    private static List<String> tickets(int entry) {
        HandingActivity list = fromMe(entry);
        BaseQuickAdapter<TicketList, ?> rows = (BaseQuickAdapter<TicketList, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        Screens.await(() -> !rows.getData().isEmpty());
        return rows.getData().stream().map(TicketList::getTicketNo).collect(Collectors.toList());
    }

    /** The first parcel row of the pending packages page, once loaded. */
    public static View pendingParcel(WaitPlaceOrderActivity pending) {
        RecyclerView groups = pending.findViewById(R.id.recycSwipe);
        Screens.await(() -> groups.getAdapter().getItemCount() == 1);
        return row(row(groups, 0).findViewById(R.id.lv_content), 0);
    }
}

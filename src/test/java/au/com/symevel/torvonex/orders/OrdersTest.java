package au.com.symevel.torvonex.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.helpbuyorpayment.fragment.OrderListFragment;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNew1Activity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.MyCouponNewActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(BackendRunner.class)
public class OrdersTest {
    private final State state = BackendRunner.SERVER.state();

    /** A logged-in user with a packing ticket (freight 100, material 5) and a coupon "10 off from 50". */
    private State.User userWithTicket(String phone, double balance) {
        State.User u = Screens.logIn(phone);
        synchronized (state) {
            u.balance = balance;
            state.insert("ticket", Map.of("id", "t" + phone, "ticketNo", "T" + phone, "uid", u.uid, "freightPay", 100, "materialPay", 5));
            state.insert("coupon", Map.of("uid", u.uid, "id", "c" + phone, "couponId", "11", "title", "满50减10", "type", "2",
                    "value", "10", "condition", "50", "status", "valid"));
        }
        return u;
    }

    /** Opens checkout for the user's ticket and submits it once the preview and coupon are shown. */
    private ConfirmPaymentNew1Activity checkOut(String phone) {
        Intent intent = new Intent().putExtra("pkgids", "t" + phone).putExtra("orderType", 1);
        ConfirmPaymentNew1Activity screen = Robolectric.buildActivity(ConfirmPaymentNew1Activity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.pkgExpandListView);
        TextView coupon = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayout().findViewById(R.id.tv_num);
        try { Screens.await(() -> coupon.getText().toString().contains("满50减10")); }
        catch (AssertionError e) { throw new AssertionError("coupon: " + coupon.getText() + " toast: " + ShadowToast.getTextOfLatestToast()); }
        pause(3000);
        screen.findViewById(R.id.bt_ok_payment).performClick();
        return screen;
    }

    /** The pay buttons let one tap through per 1.5 s or 3 s of wall-clock time (across screens): a user's tap comes later. */
    private static void pause(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    private int orderIndex(String orderNo) {
        for (int i = 0; ; i++) if (orderNo.equals(state.field("order", i, "orderNo"))) return i;
    }

    /** J13: the Orders tab lists the user's orders: all, the one to pay, the history. */
    @Test
    public void ordersTabListsOrdersByTab() {
        State.User u = Screens.logIn("61400000101");
        synchronized (state) {
            state.insert("order", Map.of("uid", u.uid, "orderNo", "HBT1", "orderType", 1, "status", "wait_pay", "content", "打包单 A",
                    "totalAmount", 20, "realAmount", 20, "createTime", 1700000000L));
            state.insert("order", Map.of("uid", u.uid, "orderNo", "HBT2", "orderType", 1, "status", "paid", "content", "打包单 B",
                    "totalAmount", 30, "realAmount", 0, "createTime", 1700000100L));
        }
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = screen.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderListFragment()).commitNow();
        ViewPager pager = host.findViewById(R.id.order_list_viewpager);
        int[] expected = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).requireView().findViewById(R.id.order_list);
            int want = expected[tab];
            Screens.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == want);
        }
        screen.destroy();
    }

    /** J13: a packing ticket is checked out with the user's coupon; the order to pay is 105 less 10. */
    @Test
    public void ticketIsCheckedOutWithACoupon() {
        userWithTicket("61400000102", 0);
        ConfirmPaymentNew1Activity screen = checkOut("61400000102");
        Screens.await(() -> shadowOf(screen).getNextStartedActivity() != null || screen.isFinishing());
        assertTrue(screen.isFinishing());
        int i = orderIndex(state.field("ticket", state.table("ticket").size() - 1, "orderNo"));
        assertEquals("95.0", state.field("order", i, "realAmount"));
        assertEquals("wait_pay", state.field("order", i, "status"));
    }

    /** J13: with enough balance the checkout pays by balance and reaches the pay result; the balance log records it. */
    @Test
    public void balancePaysTheOrderAndShowsThePayResult() {
        State.User u = userWithTicket("61400000103", 200);
        ConfirmPaymentNew1Activity screen = checkOut("61400000103");
        Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        PaySucceedActivity result = Screens.open(screen);
        assertEquals(result.getString(R.string.hint_pay_succeed), ((TextView) result.findViewById(R.id.pay_result)).getText().toString());
        assertEquals(105.0, u.balance, 0.001);
        assertEquals("95.0", state.field("balance_log", state.table("balance_log").size() - 1, "money"));
    }

    /** J13: WeChat, Alipay and Adyen can't be reached here: the order stays unpaid and Adyen shows its failure. */
    @Test
    public void outsidePaymentsLeaveTheOrderUnpaid() {
        State.User u = Screens.logIn("61400000104");
        synchronized (state) {
            state.insert("order", Map.of("uid", u.uid, "orderNo", "HBP1", "orderType", 1, "status", "wait_pay", "content", "打包单",
                    "totalAmount", 20, "realAmount", 20, "createTime", System.currentTimeMillis() / 1000, "ticketIds", List.of()));
        }
        Intent intent = new Intent().putExtra("dataNo", "HBP1").putExtra("intent_data1", "1");
        NewPayPlatformActivity pay = Robolectric.buildActivity(NewPayPlatformActivity.class, intent).setup().get();
        TextView confirm = pay.findViewById(R.id.confirm_button);
        try { Screens.await(() -> confirm.getText().toString().contains("20.00")); }
        catch (AssertionError e) { throw new AssertionError("confirm: " + confirm.getText() + " toast: " + ShadowToast.getTextOfLatestToast()); }
        pause(1500);
        confirm.performClick();
        Screens.await(() -> "2".equals(state.field("order", orderIndex("HBP1"), "orderPayType")));
        RadioButton alipay = pay.findViewById(R.id.rb_zfb);
        alipay.setPressed(true);
        alipay.performClick();
        pause(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the Alipay SDK refuses a pay within 3 s of boot (5000);
        // past that, with no Alipay app and no network, it answers 4000
        confirm.performClick();
        Screens.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", state.field("order", orderIndex("HBP1"), "orderPayType"));
        ShadowToast.reset();
        ShadowDialog.reset();
        RadioButton adyen = pay.findViewById(R.id.rb_adyen);
        adyen.setPressed(true);
        adyen.performClick();
        pause(1500);
        confirm.performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Screens.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wait_pay", state.field("order", orderIndex("HBP1"), "status"));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    /** J14: a redeem code adds its coupon once; a wrong code is refused with the server's message. */
    @Test
    public void redeemCodeAddsACouponOnce() {
        State.User u = Screens.logIn("61400000105");
        synchronized (state) {
            state.insert("coupon_code", Map.of("code", "HELLO10", "couponId", "12", "title", "新人券", "type", "2", "value", "10",
                    "condition", "0", "redeemed", List.of()));
        }
        Activity coupons = Robolectric.buildActivity(MyCouponNewActivity.class, new Intent().putExtra("type", "6")).setup().get();
        String[][] tries = {{"WRONG", "兑换码无效"}, {"HELLO10", "兑换成功"}, {"HELLO10", "该兑换码已兑换过"}};
        for (String[] t : tries) {
            coupons.findViewById(R.id.bt_exchange).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_exchang)).setText(t[0]);
            dialog.findViewById(R.id.bt_ok).performClick();
            Screens.await(() -> t[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(1, state.count("coupon", u, "valid"));
    }
}

/*
 * Runs the order and payment flows against BackendRunner's State and reads the results back from
 * its tables. userWithTicket inserts a packed parcel, an address and a coupon, and checkOut walks
 * pending parcels, then the address pick, to the confirm screen. Pay buttons let one tap through
 * per 1.5 s or 3 s of wall-clock time, even across screens, so submit, choose and pause really
 * sleep before taps. orderIndex maps an order number to its row, so assertions can read fields the
 * app sent to the server. Results from screens started for a result are handed back by hand with
 * receiveResult, because each screen is built apart.
 */
package au.com.symevel.torvonex.orders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.ShadowImageDecoderFd;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.parcels.ParcelsTest;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNew1Activity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.MyCouponNewActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaySucceedActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.PaymentOtherActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.MmkvUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(BackendRunner.class)
public class OrdersTest {
    /**
     * The same server state the app's requests are answered from; tests read back fields the app
     * posted into it.
     */
    private final State state = BackendRunner.SERVER.state();

    /** A logged-in user with a packed parcel waiting for its order (freight 100, material 5), an address and a coupon "10 off from 50". */
    private State.User userWithTicket(String phone, double balance) {
        // The phone number also makes each user's parcel, address and coupon ids unique, so tests
        // don't see each other's rows.
        State.User u = Screens.logIn(phone);
        // Freight 100 plus material 5 makes the 105 that the amounts in the tests below are worked
        // from.
        ParcelsTest.packedParcel(u, "SF" + phone, 100, 5);
        synchronized (state) {
            // The balance lives on the User object, set under the same lock as the inserts; the
            // balance test reads it back after paying.
            u.balance = balance;
            state.insert("address", Map.of("uid", u.uid, "id", "a" + phone, "receiver", "Tom", "phone", "0412345678", "address", "1 George St"));
            // couponId 11 is the 满50减10 coupon: 10 off once the amount reaches 50, so it applies
            // to the 105 parcel.
            state.insert("coupon", Map.of("uid", u.uid, "id", "c" + phone, "couponId", "11", "title", "满50减10", "type", "2",
                    "value", "10", "condition", "50", "status", "valid"));
        }
        return u;
    }

    /** From the Me tab's 待下单: picks the parcel and an address, and reaches checkout once its preview and coupon are shown. */
    private ConfirmPaymentNew1Activity checkOut() {
        WaitPlaceOrderActivity pending = ParcelsTest.fromMe(R.id.tvToSubmit);
        // Ticks the one pending parcel so the next button goes on with it.
        Screens.tap(ParcelsTest.pendingParcel(pending).findViewById(R.id.cb_select));
        Screens.tap(pending.findViewById(R.id.bt_next));
        Activity address = Screens.open(pending);
        ListView addresses = address.findViewById(R.id.lv_select_address);
        // userWithTicket inserts exactly one address, so the list is ready when it holds one
        // entry.
        Screens.await(() -> addresses.getAdapter().getCount() == 1);
        // The item click is given the row's own view, as a real tap would be, to pick the address.
        addresses.performItemClick(addresses.getAdapter().getView(0, null, addresses), 0, 0);
        Screens.tap(address.findViewById(R.id.bt_confirm));
        ConfirmPaymentNew1Activity screen = Screens.open(address);
        // The coupon row fills in only after the confirm screen's price preview returns.
        TextView coupon = couponRow(screen);
        try { Screens.await(() -> coupon.getText().toString().contains("满50减10")); }
        catch (AssertionError e) { throw new AssertionError("coupon: " + coupon.getText() + " toast: " + ShadowToast.getTextOfLatestToast()); }
        return screen;
    }

    /** The checkout's coupon row (in its list's footer). */
    private static TextView couponRow(ConfirmPaymentNew1Activity screen) {
        RecyclerView list = screen.findViewById(R.id.pkgExpandListView);
        // The coupon row is not a list item but part of the adapter's footer layout, so it is
        // found there.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getFooterLayout().findViewById(R.id.tv_num);
    }

    /** Waits out the pay button's guard and submits the order. */
    private static void submit(ConfirmPaymentNew1Activity screen) {
        // Sleeping 3 s covers the longer of the two pay-button guards, whichever screen tapped
        // last.
        pause(3000);
        Screens.tap(screen.findViewById(R.id.bt_ok_payment));
    }

    /** The pay buttons let one tap through per 1.5 s or 3 s of wall-clock time (across screens): a user's tap comes later. */
    private static void pause(long ms) {
        // Real sleep is needed because the guard counts wall-clock time, which idling
        // Robolectric's looper does not move on; an interrupt is turned into a test failure.
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    private int orderIndex(String orderNo) {
        // Scans the order table from row 0 and returns the first row whose orderNo matches, for
        // use with state.field.
        for (int i = 0; ; i++) if (orderNo.equals(state.field("order", i, "orderNo"))) return i;
    }

    /** The Orders tab lists the user's orders: all, the one to pay, the history. */
    @Test
    public void ordersTabListsOrdersByTab() {
        State.User u = Screens.logIn("61400000101");
        synchronized (state) {
            state.insert("order", Map.of("uid", u.uid, "orderNo", "HBT1", "orderType", 1, "status", "wait_pay", "content", "打包单 A",
                    "totalAmount", 20, "realAmount", 20, "createTime", 1700000000L));
            state.insert("order", Map.of("uid", u.uid, "orderNo", "HBT2", "orderType", 1, "status", "paid", "content", "打包单 B",
                    "totalAmount", 30, "realAmount", 0, "createTime", 1700000100L));
        }
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.tap(screen.get().findViewById(R.id.main_bottom_rb_ticket));
        Activity host = screen.get();
        ViewPager pager = host.findViewById(R.id.order_list_viewpager);
        // Expected list sizes per page: page 0 lists both orders, page 1 only HBT1 (wait_pay) and
        // page 2 only HBT2 (paid).
        int[] expected = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            // Switching without smooth scroll and then idling the looper lets the page's fragment
            // create its view before requireView reads it.
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).requireView().findViewById(R.id.order_list);
            // Copied into a local so the lambda below can capture the loop's value.
            int want = expected[tab];
            Screens.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == want);
        }
        // Destroying the main screen ends its lifecycle before the next test builds its own.
        screen.destroy();
    }

    /** A packed parcel is checked out with the coupon the user picks (not the one first shown); the order to pay is 105 less 20. */
    @Test
    public void parcelIsCheckedOutWithThePickedCoupon() {
        State.User u = userWithTicket("61400000102", 0);
        synchronized (state) {
            // A second valid coupon, couponId 12, takes 20 off from 100; both coupons fit 105, and
            // checkOut returns showing 满50减10.
            state.insert("coupon", Map.of("uid", u.uid, "id", "d61400000102", "couponId", "12", "title", "满100减20", "type", "2",
                    "value", "20", "condition", "100", "status", "valid"));
        }
        ConfirmPaymentNew1Activity screen = checkOut();
        // The address screen's confirm tap still counts against the guard across screens, so the
        // coupon tap waits 1.5 s.
        pause(1500);
        Screens.tap(couponRow(screen));
        // The coupon picker is started from the checkout; its intent is taken so the picker can be
        // built with the same extras.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        MyCouponNewActivity coupons = Robolectric.buildActivity(MyCouponNewActivity.class, pick).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerListView);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        // Row 1 is the 满100减20 coupon, not the one shown at first.
        Screens.tap(ParcelsTest.row(list, 1));
        // The picker's result code and intent are handed back by hand, since the two screens were
        // built apart.
        shadowOf(screen).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertTrue(couponRow(screen).getText().toString().contains("满100减20"));
        submit(screen);
        // Waits for either outcome so a failure does not just time out; the next line then
        // requires that the checkout finished.
        Screens.await(() -> shadowOf(screen).getNextStartedActivity() != null || screen.isFinishing());
        assertTrue(screen.isFinishing());
        // The newest ticket row holds the order number this checkout created, which leads to its
        // order row.
        int i = orderIndex(state.field("ticket", state.table("ticket").size() - 1, "orderNo"));
        // 105 less the picked coupon's 20 gives 85, stored as the double text 85.0.
        assertEquals("85.0", state.field("order", i, "realAmount"));
        assertEquals("12", state.field("order", i, "couponId"));
        assertEquals("wait_pay", state.field("order", i, "status"));
    }

    /** With enough balance the checkout pays by balance and reaches the pay result; the balance log records it. */
    @Test
    public void balancePaysTheOrderAndShowsThePayResult() {
        // Balance 200 covers the 95 to pay, so the checkout takes the balance route.
        State.User u = userWithTicket("61400000103", 200);
        ConfirmPaymentNew1Activity screen = checkOut();
        submit(screen);
        Screens.await(() -> {
            // Each poll moves the main looper on by a second so delayed work after the payment
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // peek leaves the intent in place so Screens.open can take it next.
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        PaySucceedActivity result = Screens.open(screen);
        assertEquals(result.getString(R.string.hint_pay_succeed), ((TextView) result.findViewById(R.id.pay_result)).getText().toString());
        // The first-shown coupon (10 off) applies, so 105 − 10 = 95 is paid and 200 − 95 leaves
        // 105.
        assertEquals(105.0, u.balance, 0.001);
        // The newest balance_log row records the 95 paid.
        assertEquals("95.0", state.field("balance_log", state.table("balance_log").size() - 1, "money"));
        // The pay result shows a dialog with share_bt; the first shown dialog that has it is
        // tapped, otherwise the test fails listing the dialogs.
        Screens.tap(ShadowDialog.getShownDialogs().stream().map(d -> d.<View>findViewById(R.id.share_bt)).filter(v -> v != null)
                .findFirst().orElseThrow(() -> new AssertionError("no share dialog: " + ShadowDialog.getShownDialogs())));
    }

    /**
     * From the Orders tab's 去支付, WeChat, Alipay and Adyen can't be reached here: the order stays unpaid and Adyen shows
     * its failure. Other payment then takes a voucher photo from the picker: it is uploaded and the order goes to review with its key.
     */
    @Test
    @Config(shadows = ShadowImageDecoderFd.class) // the voucher's preview
    public void outsidePaymentsLeaveTheOrderUnpaid() throws Exception {
        State.User u = Screens.logIn("61400000104");
        synchronized (state) {
            state.insert("order", Map.of("uid", u.uid, "orderNo", "HBP1", "orderType", 1, "status", "wait_pay", "content", "打包单",
                    "totalAmount", 20, "realAmount", 20, "createTime", System.currentTimeMillis() / 1000, "ticketIds", List.of()));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the app has saved state.qiniuBucket under QINIU_BUCKET in MMKV, which the
        // voucher upload later needs.
        Screens.await(() -> state.qiniuBucket.equals(MmkvUtils.decodeString("QINIU_BUCKET")));
        Screens.tap(main.findViewById(R.id.main_bottom_rb_ticket));
        ViewPager pager = main.findViewById(R.id.order_list_viewpager);
        // Page 0 of the Orders tab lists all orders, so the one order inserted here is its first
        // row.
        RecyclerView orders = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.order_list);
        // Waits for a bound view holder at position 0, since its only_pay button is what is
        // tapped.
        Screens.await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0 && orders.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.only_pay));
        NewPayPlatformActivity pay = Screens.open(main);
        TextView confirm = pay.findViewById(R.id.confirm_button);
        // The confirm button shows the 20 to pay with two decimals; on timeout the error shows its
        // text and the latest toast.
        try { Screens.await(() -> confirm.getText().toString().contains("20.00")); }
        catch (AssertionError e) { throw new AssertionError("confirm: " + confirm.getText() + " toast: " + ShadowToast.getTextOfLatestToast()); }
        // The only_pay tap on the list still counts against the guard, so this waits before
        // confirming.
        pause(1500);
        Screens.tap(confirm);
        // The first confirm, with the screen's default method, posts orderPayType 2 for the order.
        Screens.await(() -> "2".equals(state.field("order", orderIndex("HBP1"), "orderPayType")));
        choose(pay, R.id.rb_zfb);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the Alipay SDK refuses a pay within 3 s of boot (5000);
        // past that, with no Alipay app and no network, it answers 4000
        Screens.tap(confirm);
        Screens.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The pay attempt with rb_zfb posted orderPayType 1, even though the payment itself
        // failed.
        assertEquals("1", state.field("order", orderIndex("HBP1"), "orderPayType"));
        // Clearing toasts and dialogs makes the waits below see only what the rb_adyen attempt
        // shows.
        ShadowToast.reset();
        ShadowDialog.reset();
        choose(pay, R.id.rb_adyen);
        Screens.tap(confirm);
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Screens.await(() -> "系统异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wait_pay", state.field("order", orderIndex("HBP1"), "status"));
        // No screen was started by the failed attempts, so the pay screen is still where the user
        // is.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());

        choose(pay, R.id.rb_other);
        Screens.tap(confirm);
        // Other payment is started for a result, so it is peeked (kept) and later answered on the
        // pay screen.
        Screens.await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult offline = shadowOf(pay).peekNextStartedActivityForResult();
        PaymentOtherActivity other = Screens.open(pay);
        TextView account = other.findViewById(R.id.tv_bank_num);
        // The bank account text fills in from the server; waiting for it makes sure the screen has
        // loaded before the image is picked.
        Screens.await(() -> account.getText().length() > 0);
        Screens.tap(other.findViewById(R.id.tv_select_img));
        // The system picker answers with the photo's content Uri.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 32×24 RGB image encoded as PNG in memory; its exact bytes are compared with the upload
        // later.
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/22");
        // Reading the picked Uri through the content resolver now returns these PNG bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        ShadowActivity.IntentForResult asked = shadowOf(other).getNextStartedActivityForResult();
        // The photo pick goes through ACTION_GET_CONTENT, and the screen waits for its result.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(other).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.tap(other.findViewById(R.id.bt_ok_payment));
        Screens.await(other::isFinishing);
        // The order row's voucher field holds the key the upload was stored under.
        String key = state.field("order", orderIndex("HBP1"), "voucher");
        assertEquals("checking", state.field("order", orderIndex("HBP1"), "status"));
        // The bytes stored under that key must equal the PNG, so the photo is uploaded unchanged.
        assertArrayEquals(png.toByteArray(), state.files.get(key));
        // Handing the other-payment result back to the pay screen makes it finish too.
        shadowOf(pay).receiveResult(offline.intent, shadowOf(other).getResultCode(), null);
        assertTrue(pay.isFinishing());
    }

    /** Picks a pay method as a user's tap does (the screen takes only a pressed button) and waits out the pay button's guard. */
    private static void choose(NewPayPlatformActivity pay, int method) {
        RadioButton button = pay.findViewById(method);
        // The screen acts only on a pressed button, so the press state is set before the tap.
        button.setPressed(true);
        Screens.tap(button);
        // The pause keeps the next confirm tap from falling inside the guard.
        pause(1500);
    }

    /** From the Me tab's 优惠券, a redeem code adds its coupon once; a wrong code is refused with the server's message. */
    @Test
    public void redeemCodeAddsACouponOnce() {
        State.User u = Screens.logIn("61400000105");
        synchronized (state) {
            state.insert("coupon_code", Map.of("code", "HELLO10", "couponId", "12", "title", "新人券", "type", "2", "value", "10",
                    "condition", "0", "redeemed", List.of()));
        }
        MyCouponNewActivity coupons = ParcelsTest.fromMe(R.id.look_yhq);
        // Order matters: a wrong code first, then the valid code, then the same code again, which
        // must be refused as already redeemed.
        String[][] tries = {{"WRONG", "兑换码无效"}, {"HELLO10", "兑换成功"}, {"HELLO10", "该兑换码已兑换过"}};
        for (String[] t : tries) {
            Screens.tap(coupons.findViewById(R.id.bt_exchange));
            // The redeem dialog is the latest one shown after tapping bt_exchange.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_exchang)).setText(t[0]);
            Screens.tap(dialog.findViewById(R.id.bt_ok));
            // Each try waits for its own expected toast text, taken from the server's answer.
            Screens.await(() -> t[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // Only the one successful redeem may have left a valid coupon for this user.
        assertEquals(1, state.count("coupon", u, "valid"));
    }
}

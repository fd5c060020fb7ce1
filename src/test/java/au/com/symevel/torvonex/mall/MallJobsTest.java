/*
 * Robolectric tests under BackendRunner that walk the mall, help-buy, proxy payment, errand,
 * community and share-post screens as a user would. Each test then checks what the server state ST
 * recorded: orders, helpbuy, circle and share rows, and uploaded files. Static helpers chain the
 * screens in order, each returning the activity it opened for the next step; other test classes
 * call some of them. pickPhoto answers the photo picker, and assertServed fetches the upload back.
 * The @After hook clears what the tests leave behind.
 */
package au.com.symevel.torvonex.mall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.addr.AddressTest;
import au.com.symevel.torvonex.chat.ChatTest;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.helpbuyorpayment.PaotuiActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.NewPayPlatformActivity;
import au.com.symevel.torvonex.transportservices.fragment.ShopMainFragment;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.MmkvUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The mall, help-buy, community and share-post jobs against the stand-in. */
@RunWith(BackendRunner.class)
public class MallJobsTest {
    /**
     * The server's state, shared by every test here: tables are read through it, and users,
     * coupons and addresses are seeded into it directly.
     */
    static final State ST = BackendRunner.SERVER.state();

    /** The list row under root showing this text. */
    static View row(View root, String text) {
        // Climbs from the text's view until the parent is a RecyclerView. Unlike ChatTest.row it
        // does not scroll, and it stops at the nearest list, so in nested lists it returns the
        // inner list's row.
        View v = Screens.withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** A field of a stand-in row as JSON text (lists included). */
    static String json(String table, int row, String key) {
        // toString of the Gson element gives JSON text, so a string comes back quoted and an array
        // in full; callers match it with contains.
        return ST.table(table).get(row).get(key).toString();
    }

    /** Lets the app open the photo picker; the upload token must have arrived (MainActivity or the screen asks common/imageToken). */
    public static void allowPhotos() {
        // The three permissions are granted on the application's shadow, so the app's permission
        // checks see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Waits until the bucket name the app stored in MMKV under QINIU_BUCKET equals the
        // server's, which shows the token reply has been handled.
        Screens.await(() -> ST.qiniuBucket.equals(MmkvUtils.decodeString("QINIU_BUCKET")));
    }

    /** Answers the PictureSelector the screen opened with one picked photo: a PNG it compressed into the app's cache; returns its bytes. */
    public static byte[] pickPhoto(Activity screen, String name) throws IOException {
        // A blank 32×24 PNG encoded once: the same bytes go into the file and back to the caller
        // for comparison with the upload.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "png", png);
        // The file is named after the given name in the screen's cache dir, so tests that pick
        // more than one photo pass different names.
        File file = new File(screen.getCacheDir(), name + ".png");
        Files.write(file.toPath(), png.toByteArray());
        LocalMedia photo = new LocalMedia();
        // Path and compressed path both point to the same file, with compressed set, so whichever
        // path the app reads leads to the PNG; width and height match the image.
        photo.setPath(file.getPath());
        photo.setCompressPath(file.getPath());
        photo.setCompressed(true);
        photo.setWidth(32);
        photo.setHeight(24);
        // The screen must already have started the picker for a result. The shadow hands back that
        // request and takes it off the queue. The answer goes back on its intent with RESULT_OK
        // and the media list under extra_result_media.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(List.of(photo))));
        return png.toByteArray();
    }

    /** Taps the add tile of an AddMenberAdapter grid and picks a photo into it; returns its bytes. Its delete button then shakes
     *  without end, so view animations run as on a device, with drawing (none here), for the rest of the test. */
    public static byte[] pickIntoGrid(Activity screen, RecyclerView grid, String name) throws IOException {
        allowPhotos();
        // Item 0 of the grid is the add tile; tapping its image opens the picker, since the
        // permissions are now granted.
        Screens.tap(grid.getChildAt(0).findViewById(R.id.album_image));
        // Real animations go on before the pick, as the new photo's delete button starts shaking
        // as soon as it appears.
        realAnimations(true);
        byte[] png = pickPhoto(screen, name);
        // The grid grows from the lone add tile to two items once the photo is in.
        Screens.await(() -> grid.getAdapter().getItemCount() == 2);
        return png;
    }

    /**
     * Flips Robolectric's static useRealViewAnimations flag through reflection; being static, it
     * stays as set until it is set again.
     */
    public static void realAnimations(boolean on) {
        ((AtomicBoolean) ReflectionHelpers.getStaticField(ShadowView.class, "useRealViewAnimations")).set(on);
    }

    /** The upload of this key is in the stand-in's bucket and loads from its cdnUrl as these bytes. */
    public static void assertServed(String key, byte[] png) throws IOException {
        // The key must start with hbuy_ and be among the server's stored files; a failure's
        // message is the key itself.
        assertTrue(key, key.startsWith("hbuy_") && ST.files.containsKey(key));
        // The bytes are fetched over a real URL made from cdnUrl and the key, so the check covers
        // serving the file, not only storing it.
        try (InputStream served = new URL(ST.cdnUrl + key).openStream()) {
            assertArrayEquals(png, served.readAllBytes());
        }
    }

    /** Leaves no pending click debounce, cached log-in or double-tap guard (the post button's) to the next test. */
    @After
    public void idle() {
        // Runs pending main-looper work before logging out, so posted clicks and callbacks don't
        // spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.logOut();
        // Long.MIN_VALUE / 2 lies far in the past yet leaves headroom: any non-negative time minus
        // it stays within long range, whereas minus Long.MIN_VALUE itself would overflow to a
        // negative value.
        ReflectionHelpers.setStaticField(OnquickClickListener.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** A main screen as the app starts it, showing the tab of that button. */
    static MainActivity mainTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(tab));
        return main;
    }

    /** Main screen → Shop tab → its menu entry of that name; returns the main screen once the entry was tapped. */
    public static MainActivity shopMenu(String entry) {
        MainActivity main = mainTab(R.id.main_bottom_rb_shop);
        // The Shop tab's fragment is picked out of the support fragment manager by type; get()
        // throws if no ShopMainFragment is attached.
        View shop = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopMainFragment).findFirst().get().getView();
        // ChatTest.row scrolls the menu list as needed to reach the entry.
        Screens.tap(ChatTest.row(shop.findViewById(R.id.menuImage), entry));
        return main;
    }

    /** Shop tab → 食品 → the 坚果礼盒 page, loaded. */
    static Activity nutBox() {
        Activity category = Screens.open(shopMenu("食品"));
        // The category page loads its items after opening, so the product's text is awaited before
        // its row is taken.
        Screens.await(() -> Screens.withText(category.findViewById(R.id.vertical_viewPager), "坚果礼盒") != null);
        Screens.tap(row(category.findViewById(R.id.vertical_viewPager), "坚果礼盒"));
        Activity product = Screens.open(category);
        // The product page counts as loaded once its title shows the product's name.
        Screens.await(() -> "坚果礼盒".equals(((TextView) product.findViewById(R.id.shopName)).getText().toString()));
        return product;
    }

    /** On a product page: that button (buy now or add to cart), then the spec in its sheet, confirmed. */
    static void takeSpec(Activity product, int button, String spec) {
        Screens.tap(product.findViewById(button));
        // The sheet has to be shown by the button tap itself, because the latest dialog is taken
        // right after it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Spec options arrive after the sheet opens; once the option shows it is tapped, and the
        // sheet's bottom button confirms it.
        Screens.await(() -> Screens.withText(sheet.getWindow().getDecorView(), spec) != null);
        Screens.tap(Screens.withText(sheet.getWindow().getDecorView(), spec));
        Screens.tap(sheet.findViewById(R.id.bottom));
    }

    /** Shop tab → category → product → buy now; checked out to the user's own address, with the coupon and balance taken off. */
    @Test
    public void buyAProductToOwnAddressWithCouponAndBalance() {
        State.User u = Screens.logIn("13800000025");
        // Seeding happens under ST's lock before any screen opens, so checkout's first requests
        // already see a balance of 10, the coupon worth 5 and the default address a25.
        synchronized (ST) {
            u.balance = 10;
            ST.insert("coupon", Map.of("uid", u.uid, "id", "c25", "couponId", "41", "title", "减5元", "type", "2", "value", "5",
                    "condition", "0", "orderType", "4", "status", "valid"));
            ST.insert("address", Map.of("uid", u.uid, "id", "a25", "addressId", "a25", "receiver", "Amy", "userName", "Amy",
                    "phone", "0412000025", "address", "1 George St", "city", "Sydney", "countryId", "1", "isDefault", true));
        }
        Activity product = nutBox();
        // Buy now with the 小份 spec leads straight to the order confirmation screen.
        takeSpec(product, R.id.confirmButton, "小份");

        Activity confirm = Screens.open(product);
        RecyclerView lines = confirm.findViewById(R.id.recyclerShop);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData().size() == 1);
        // userName's own view isn't clickable, so the loop climbs to the nearest ancestor with a
        // click listener, the address header, and taps that.
        View header = confirm.findViewById(R.id.userName);
        while (!header.hasOnClickListeners()) header = (View) header.getParent();
        Screens.tap(header);
        Activity addresses = Screens.open(confirm);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        // Picking the 寄国内 row returns to checkout, which then shows the seeded receiver Amy.
        Screens.tap(ChatTest.row(list, "寄国内"));
        Screens.await(() -> "Amy".equals(((TextView) confirm.findViewById(R.id.userName)).getText().toString()));
        // Paying finishes the checkout and starts NewPayPlatformActivity with the new order number
        // in dataNo.
        Screens.tap(confirm.findViewById(R.id.readly_pay));
        Screens.await(confirm::isFinishing);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(NewPayPlatformActivity.class.getName(), pay.getComponent().getClassName());
        // The newest order is the last row. Worked amounts: total 88.0, minus coupon 5.0, minus
        // balance 10.0, leaves realAmount 73.0 with status wait_pay.
        int last = ST.table("order").size() - 1;
        assertEquals(pay.getStringExtra("dataNo") + " a25 88.0 5.0 10.0 73.0 wait_pay", ST.field("order", last, "orderNo") + " "
                + ST.field("order", last, "addressId") + " " + ST.field("order", last, "totalAmount") + " " + ST.field("order", last, "couponAmount")
                + " " + ST.field("order", last, "useBalance") + " " + ST.field("order", last, "realAmount") + " " + ST.field("order", last, "status"));
    }

    /** At the mall checkout with points on, the coupon picked over the offered one leaves ¥0.00 to pay and goes with the order. */
    @Test
    public void pickedCouponAndPointsLeaveNothingToPay() {
        State.User u = Screens.logIn("13800000225");
        synchronized (ST) {
            // 7000 points and two coupons worth 5 and 20 are seeded; the test picks the 20 one,
            // couponId 42.
            u.integral = 7000;
            for (String[] c : new String[][]{{"41", "减5元", "5"}, {"42", "减20元", "20"}})
                ST.insert("coupon", Map.of("uid", u.uid, "id", "c" + c[0], "couponId", c[0], "title", c[1], "type", "2", "value", c[2],
                        "condition", "0", "orderType", "4", "status", "valid"));
        }
        Activity product = nutBox();
        takeSpec(product, R.id.confirmButton, "小份");
        Activity confirm = Screens.open(product);
        RecyclerView lines = confirm.findViewById(R.id.recyclerShop);
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData().size() == 1);
        // The footer row with 积分抵扣 holds both controls; view4 is tapped first, then view2, which
        // opens the coupon list.
        View footer = ChatTest.row(lines, "积分抵扣");
        Screens.tap(footer.findViewById(R.id.view4));
        Screens.tap(footer.findViewById(R.id.view2));
        Activity coupons = Screens.open(confirm);
        Screens.tap(ChatTest.row(coupons.findViewById(R.id.recyclerListView), "减20元"));
        // Robolectric doesn't hand a finished activity's result to its caller, so the coupon
        // screen's result code and intent are passed to checkout by hand.
        shadowOf(confirm).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The order count before paying is the index the new order will take.
        int n = ST.table("order").size();
        Screens.tap(confirm.findViewById(R.id.readly_pay));
        Screens.await(() -> ST.table("order").size() > n);
        // Coupon and points cover the whole amount: the total reads ¥0.00, and the order is stored
        // with couponId 42 and status paid.
        assertEquals("¥0.00 42 paid", ((TextView) confirm.findViewById(R.id.totalTextView)).getText() + " "
                + ST.field("order", n, "couponId") + " " + ST.field("order", n, "status"));
    }

    /** In the cart, + on a row that is not ticked leaves 合计 and the checkout total at the ticked row's price. */
    @Test
    public void plusOnAnUntickedCartRowLeavesTheTotal() {
        Screens.logIn("13800000125");
        Activity product = nutBox();
        // Two cart adds with different specs make two cart rows; fab opens the cart.
        takeSpec(product, R.id.shoppingCartButton, "小份");
        takeSpec(product, R.id.shoppingCartButton, "大份");
        Screens.tap(product.findViewById(R.id.fab));
        Activity cart = Screens.open(product);
        RecyclerView rows = cart.findViewById(R.id.recyclerShop);
        // Tapping the 小份 row ticks it; + is then tapped on the unticked 大份 row.
        Screens.tap(ChatTest.row(rows, "小份"));
        Screens.tap(ChatTest.row(rows, "大份").findViewById(R.id.addView));
        // 合计 stays at the ticked row's 88.00, the same price the buy-now test starts from, and
        // checkout gets totalMoney 88.00.
        assertEquals("合计:¥88.00", ((TextView) cart.findViewById(R.id.shop_monery)).getText().toString());
        Screens.tap(cart.findViewById(R.id.readly_pay));
        assertEquals("88.00", shadowOf(cart).getNextStartedActivity().getStringExtra("totalMoney"));
    }

    /** On the help-buy page (Shop tab → 代购): adds a hand-written item through the Taobao page to the help-buy cart. */
    public static Activity addHelpBuyItem(Activity buyPage, String title, String price, String num) {
        // Each call opens a new help-buy cart from buyPage and walks on to the Taobao page and its
        // add form; repeated calls on the same page add more items.
        Screens.tap(buyPage.findViewById(R.id.btn_daigou));
        Activity cart = Screens.open(buyPage);
        Screens.tap(cart.findViewById(R.id.add_articles));
        Activity taobao = Screens.open(cart);
        Screens.tap(taobao.findViewById(R.id.tv_confirm));
        Activity add = Screens.open(taobao);
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_price)).setText(price);
        ((EditText) add.findViewById(R.id.et_num)).setText(num);
        // The form finishes as soon as add is tapped, with no wait, which the assertion checks.
        Screens.tap(add.findViewById(R.id.bt_add));
        assertTrue(add.isFinishing());
        // The Taobao page is returned so the caller can add more or open the cart through its cart
        // button.
        return taobao;
    }

    /** From the Taobao page: its cart button → the help-buy cart → next → the notice, agreed and sent; returns the notice screen. */
    static Activity sendHelpBuyCart(Activity taobao) {
        Screens.tap(taobao.findViewById(R.id.rl_daifu_cart));
        Activity cart = Screens.open(taobao);
        Screens.tap(cart.findViewById(R.id.bt_next));
        Activity notice = Screens.open(cart);
        // The agreement box is ticked before send. The notice is returned without waiting for a
        // reply, so callers await its finishing or a toast.
        Screens.tap(notice.findViewById(R.id.cb_agreement));
        Screens.tap(notice.findViewById(R.id.bt_add_pkg));
        return notice;
    }

    /** A help-buy request of two items (its row shows both pictures and a readable time, and opens its details), priced by the
     *  warehouse, is confirmed from the help-buy page and ordered at its total. */
    @Test
    public void helpBuyOfTwoItemsIsConfirmedAndOrdered() {
        State.User u = Screens.logIn("13800000026");
        Activity page = Screens.open(shopMenu("代购"));
        addHelpBuyItem(page, "登山鞋", "199", "1");
        // Two items, 199 and 300, go into one request; the second add's Taobao page is the one
        // whose cart is sent.
        Activity notice = sendHelpBuyCart(addHelpBuyItem(page, "帐篷", "300", "1"));
        Screens.await(notice::isFinishing);
        int last = ST.table("helpbuy").size() - 1;
        // The new request belongs to the user and starts with status wait.
        assertEquals(u.uid + " wait", ST.field("helpbuy", last, "uid") + " " + ST.field("helpbuy", last, "status"));
        synchronized (ST) {
            // The status is moved to wait_commit directly in ST, under its lock. The help-buy page
            // reloaded after this offers the request for payment.
            ST.table("helpbuy").get(last).addProperty("status", "wait_commit");
        }

        Activity again = Screens.open(shopMenu("代购"));
        // A row's heading is the daigou_order string followed by the request's number.
        String heading = again.getString(R.string.daigou_order) + ST.field("helpbuy", last, "no");
        View request = ChatTest.row(again.findViewById(R.id.expandListView), heading);
        // The time must read as yyyy-MM-dd HH:mm:ss.
        assertTrue(((TextView) request.findViewById(R.id.tv_order_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        ViewGroup pictures = request.findViewById(R.id.photo_grid_view);
        assertEquals(2, pictures.getChildCount());
        // The second picture has a height and ends inside the grid's width, so both pictures are
        // laid out on screen.
        assertTrue(pictures.getChildAt(1).findViewById(R.id.iv_img).getHeight() > 0 && pictures.getChildAt(1).getRight() <= pictures.getWidth());
        Screens.tap(request.findViewById(R.id.ll_root));
        assertEquals(heading, ((TextView) Screens.open(again).findViewById(R.id.tv_order_no)).getText().toString());
        // tv_pay on the same row opens the payment confirmation, whose amount is then awaited.
        Screens.tap(request.findViewById(R.id.tv_pay));
        Activity confirm = Screens.open(again);
        // Only the end of the text is matched, so any currency sign before 538.92 passes.
        Screens.await(() -> ((TextView) confirm.findViewById(R.id.should_pay_text_view)).getText().toString().endsWith("538.92"));
        Screens.tap(confirm.findViewById(R.id.bt_ok_payment));
        Screens.await(confirm::isFinishing);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        int order = ST.table("order").size() - 1;
        // The pay screen's key2 extra carries the order number; the order has type 2 and
        // realAmount 538.92, and the helpbuy row has moved to wait_pay.
        assertEquals(pay.getStringExtra("key2") + " 2 538.92 wait_pay", ST.field("order", order, "orderNo") + " "
                + ST.field("order", order, "orderType") + " " + ST.field("order", order, "realAmount") + " " + ST.field("helpbuy", last, "status"));
    }

    /** Help-buy page → proxy payment list → apply for one of that amount → list → pay: the notice screen after sending. */
    static Activity sendProxyPayment(String what, String money) {
        // Each call builds a fresh main screen and help-buy page. The apply form's add opens the
        // list again as a new screen, and its pay button leads to the notice. Unlike
        // sendHelpBuyCart, the send is tapped with no agreement box.
        Activity page = Screens.open(shopMenu("代购"));
        Screens.tap(page.findViewById(R.id.btn_daifu));
        Activity list = Screens.open(page);
        Screens.tap(list.findViewById(R.id.tv_add));
        Activity apply = Screens.open(list);
        ((EditText) apply.findViewById(R.id.et_name)).setText(what);
        ((EditText) apply.findViewById(R.id.et_money)).setText(money);
        Screens.tap(apply.findViewById(R.id.bt_add));
        Activity list2 = Screens.open(apply);
        Screens.tap(list2.findViewById(R.id.tv_pay));
        Activity notice = Screens.open(list2);
        Screens.tap(notice.findViewById(R.id.bt_add_pkg));
        return notice;
    }

    /** The last proxy-payment entry, once sent, leaves the user's list empty; its row on the help-buy page opens its details, headed as one. */
    @Test
    public void proxyPaymentOfTheLastEntryEmptiesTheList() {
        State.User u = Screens.logIn("13800000126");
        // 1200 for 学费 is this user's only entry, so sending it must leave the cached list empty.
        Activity notice = sendProxyPayment("学费", "1200");
        Screens.await(notice::isFinishing);
        int last = ST.table("helpbuy").size() - 1;
        // Proxy payments are stored as helpbuy rows of type 2.
        assertEquals(u.uid + " 2", ST.field("helpbuy", last, "uid") + " " + ST.field("helpbuy", last, "type"));
        assertNull(FileManager.getInstance(u.uid).readListCache(".daifu_list"));
        Activity page = Screens.open(shopMenu("代购"));
        // This heading uses daifu_order, whereas help-buy rows use daigou_order.
        String heading = page.getString(R.string.daifu_order) + ST.field("helpbuy", last, "no");
        Screens.tap(ChatTest.row(page.findViewById(R.id.expandListView), heading).findViewById(R.id.ll_root));
        assertEquals(heading, ((TextView) Screens.open(page).findViewById(R.id.tv_order_no)).getText().toString());
    }

    /** A refused request (status 0) is no success: the notice screens stay open and keep the list or cart. */
    @Test
    public void refusedRequestsKeepTheirEntries() {
        State.User u = Screens.logIn("13800000226");
        // The helpbuy row count before sending; it must be unchanged after both refused sends.
        int rows = ST.table("helpbuy").size();
        Activity notice = sendProxyPayment("学费", "0");
        // The count already equals rows, so this really waits for a toast that mentions 金额; the
        // null check covers the time before any toast.
        Screens.await(() -> ST.table("helpbuy").size() == rows && ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("金额"));
        assertFalse(notice.isFinishing());
        assertEquals(1, FileManager.getInstance(u.uid).readListCache(".daifu_list").size());

        Activity page = Screens.open(shopMenu("代购"));
        Activity buyNotice = sendHelpBuyCart(addHelpBuyItem(page, "登山鞋", "199", "0"));
        // No null check here: the first half already left a toast, so the wait runs until a newer
        // toast mentions 数量.
        Screens.await(() -> ShadowToast.getTextOfLatestToast().contains("数量"));
        assertFalse(buyNotice.isFinishing());
        // Both cached lists still hold their one entry, because a refused send keeps them.
        assertEquals(1, FileManager.getInstance(u.uid).readListCache(".daigou_list").size());
        assertEquals(rows, ST.table("helpbuy").size());
    }

    /** An errand (跑腿代购) with a picked photo: the photo is uploaded and its key sent in helpbuy/add, for the default warehouse. */
    @Test
    public void errandWithAPhotoIsSent() throws IOException {
        State.User u = Screens.logIn("13800000326");
        // MainActivity is built first because it requests the upload token that allowPhotos waits
        // for.
        Robolectric.buildActivity(MainActivity.class).setup();
        allowPhotos();
        realAnimations(true); // its delete button shakes from the start
        // Nothing in the app opens PaotuiActivity (no button, link or route names it), so it is started directly.
        Activity errand = Robolectric.buildActivity(PaotuiActivity.class).setup().get();
        // The errand screen is ready once its address line shows the user's id.
        Screens.await(() -> ((TextView) errand.findViewById(R.id.tv_select_address)).getText().toString().contains(u.uid));
        Screens.tap(errand.findViewById(R.id.iv_add));
        // iv_add opens a chooser dialog; its album entry, found by its string resource, starts the
        // picker that pickPhoto answers.
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), errand.getString(R.string.select_picture_phtot_album)));
        byte[] png = pickPhoto(errand, "errand");
        // The image block becomes visible once the picked photo is in.
        Screens.await(() -> errand.findViewById(R.id.rl_image_root).getVisibility() == View.VISIBLE);
        ((EditText) errand.findViewById(R.id.et_name)).setText("润喉糖");
        ((EditText) errand.findViewById(R.id.et_number)).setText("2");
        ((EditText) errand.findViewById(R.id.et_prop)).setText("薄荷味");
        ((EditText) errand.findViewById(R.id.et_note)).setText("药店买");
        Screens.tap(errand.findViewById(R.id.bt_submit_order));
        Screens.await(errand::isFinishing);
        int last = ST.table("helpbuy").size() - 1;
        // The request carries the user's id and whid 2, and its first goods entry holds the
        // uploaded photo's key under img.
        assertEquals(u.uid + " 2", ST.field("helpbuy", last, "uid") + " " + ST.field("helpbuy", last, "whid"));
        assertServed(ST.table("helpbuy").get(last).getAsJsonArray("goods").get(0).getAsJsonObject().get("img").getAsString(), png);
    }

    /** The home pop-up's 华人圈 button opens the community; a post written there with a picked photo shows under the poster's name and takes a comment. */
    @Test
    public void postToCommunityAndComment() throws IOException {
        State.User u = Screens.logIn("13800000027");
        Activity circle;
        // The server is told to offer the home pop-up on every launch. popupAlways is reset in
        // finally, so later tests don't get the pop-up even if this launch fails.
        ST.popupAlways = true;
        ST.popupEnd = 4_000_000_000L;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The pop-up arrives as a dialog after launch; the wait is for one that contains
            // fl_parent_view.
            Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fl_parent_view) != null);
            Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().findViewById(R.id.fl_parent_view), "华人圈"));
            circle = Screens.open(main);
        } finally {
            ST.popupAlways = false;
        }
        Screens.tap(circle.findViewById(R.id.iv_add));
        Activity add = Screens.open(circle);
        // The editor's text field gets focus before its text is set.
        shadowOf(add).setCurrentFocus(add.findViewById(R.id.member_edit));
        ((EditText) add.findViewById(R.id.member_edit)).setText("悉尼周末集市");
        byte[] png = pickIntoGrid(add, add.findViewById(R.id.member_gridView), "market");
        Screens.tap(add.findViewById(R.id.posted_message));
        Screens.await(add::isFinishing);
        int last = ST.table("circle").size() - 1;
        assertEquals(u.uid, ST.field("circle", last, "uid"));
        // The post's first img_arr entry holds the uploaded photo's key under path.
        assertServed(ST.table("circle").get(last).getAsJsonArray("img_arr").get(0).getAsJsonObject().get("path").getAsString(), png);

        // Back on the community list, ChatTest.row scrolls until the new post appears.
        RecyclerView posts = circle.findViewById(R.id.hbuy_wonderful_recyc);
        View item = ChatTest.row(posts, "悉尼周末集市");
        assertEquals(u.userName, ((TextView) item.findViewById(R.id.hbuy_wondeful_name)).getText().toString());
        Screens.tap(item.findViewById(R.id.tv_comment));
        // The comment box is a PopupWindow, taken from the application's shadow as the latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.inputEditText)).setText("几点开始？");
        Screens.tap(popup.findViewById(R.id.confirm_button));
        // The reply field is read as JSON text, so contains finds the comment anywhere in it.
        Screens.await(() -> json("circle", last, "reply").contains("几点开始？"));
    }

    /** Me tab → 我的分享: the share-post manager with its first tab. */
    static Activity myPosts() {
        MainActivity main = mainTab(R.id.main_bottom_rb_mine);
        // ChatTest.row scrolls the Me tab's menu to reach the entry.
        Screens.tap(ChatTest.row(main.findViewById(R.id.menuRecyclerView), "我的分享"));
        return Screens.open(main);
    }

    /** From My posts with nothing published: the empty list's button opens the editor, titled and written. */
    static Activity writeFromEmptyList(String title) {
        Activity mine = myPosts();
        Screens.await(() -> Screens.withText(mine.findViewById(R.id.post_list_viewpager), "亲还没有分享过呢，现在去分享~") != null);
        // The hint text sits inside the empty view. The loop climbs to post_manage_empty, which
        // must have a height, so it is laid out before it is tapped.
        View empty = Screens.withText(mine.findViewById(R.id.post_list_viewpager), "亲还没有分享过呢，现在去分享~");
        while (empty.getId() != R.id.post_manage_empty) empty = (View) empty.getParent();
        assertTrue(empty.getHeight() > 0);
        Screens.tap(empty);
        Activity editor = Screens.open(mine);
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_content)).setText("包裹十天到悉尼，包装完好");
        return editor;
    }

    /** The editor's back arrow, then "save as draft" in its pop-up. */
    static Activity keepAsDraft(Activity editor) {
        // iv_back comes from the com.jess.arms library's R; the pop-up it opens is read as the
        // latest PopupWindow.
        Screens.tap(editor.findViewById(com.jess.arms.R.id.iv_back));
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save_as_draft));
        return editor;
    }

    /** A post started from the Me tab's empty share list is kept as a draft and listed under the drafts. */
    @Test
    public void startASharePostAndKeepItAsDraft() {
        State.User u = Screens.logIn("13800000028");
        Activity editor = keepAsDraft(writeFromEmptyList("转运到货"));
        Screens.await(editor::isFinishing);
        int last = ST.table("share").size() - 1;
        // A draft is stored with status -1 and its title.
        assertEquals(u.uid + " -1 转运到货", ST.field("share", last, "uid") + " " + ST.field("share", last, "status") + " " + ST.field("share", last, "title"));

        Activity mine = myPosts();
        // The tab layout's first child holds the tabs; the last tab is taken as the drafts tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.post_list_tablayout)).getChildAt(0);
        Screens.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        Screens.await(() -> Screens.withText(mine.findViewById(R.id.post_list_viewpager), "转运到货") != null);
        // Climbs from the draft's title to the first ancestor that contains post_manage_empty,
        // which is the page holding both the list and its empty view. With a draft listed, the
        // empty view must be gone.
        View drafts = Screens.withText(mine.findViewById(R.id.post_list_viewpager), "转运到货");
        while (drafts.findViewById(R.id.post_manage_empty) == null) drafts = (View) drafts.getParent();
        assertEquals(View.GONE, drafts.findViewById(R.id.post_manage_empty).getVisibility());
    }

    /** A photo picked in the editor goes up, shows there from the stand-in's cdn, and the post is published with its key. */
    @Test
    public void publishASharePostWithAPhoto() throws IOException {
        State.User u = Screens.logIn("13800000128");
        Activity editor = writeFromEmptyList("开箱照片");
        allowPhotos();
        Screens.tap(editor.findViewById(R.id.ll_add_img));
        AddressTest.choose(editor.getString(R.string.select_picture_phtot_album));
        byte[] png = pickPhoto(editor, "unboxing");
        View shown = editor.findViewById(R.id.iv_img);
        // The picture counts as shown once its view is visible and the Glide request kept in its
        // tag has completed.
        Screens.await(() -> shown.getVisibility() == View.VISIBLE && ((Request) shown.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        Screens.tap(editor.findViewById(R.id.tv_commit));
        Screens.await(editor::isFinishing);
        int last = ST.table("share").size() - 1;
        // A published post has status 1, unlike a draft's -1.
        assertEquals(u.uid + " 1 开箱照片", ST.field("share", last, "uid") + " " + ST.field("share", last, "status") + " " + ST.field("share", last, "title"));
        // The first entry of the img array is the uploaded photo's key.
        assertServed(ST.table("share").get(last).getAsJsonArray("img").get(0).getAsString(), png);
    }

    /** WordFilter marks a filtered word, so the draft is refused before anything is sent. */
    @Test
    public void postWithFilteredWordIsRefused() {
        Screens.logIn("13800000029");
        int rows = ST.table("share").size();
        // The title 周末赌博 carries the filtered word; the refusal comes on saving the draft.
        Activity editor = keepAsDraft(writeFromEmptyList("周末赌博"));
        // The refusal is a showing dialog, while the editor stays open and no share row is added.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
        assertEquals(rows, ST.table("share").size());
    }
}

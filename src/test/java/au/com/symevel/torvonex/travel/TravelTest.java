/*
 * Runs the travel features end to end against BackendRunner's server. Each test logs in, reaches a
 * feature through the home pop-up (fromPopup) or a tapped push notification (pushedPackage), and
 * moves along with Screens.open on whatever each screen started. It checks the views and then the
 * rows the server stored. Screens that start others for a result get their answer back through
 * pick or answer. Pictures come from photo and png, and served later regenerates the same bytes to
 * compare with what the server's cdn returns. The @After method drains the main looper and logs
 * out, so no test leaves state for the next.
 */
package au.com.symevel.torvonex.travel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.google.gson.JsonArray;
import com.jess.arms.utils.MmkvUtils;
import com.luck.picture.lib.entity.LocalMedia;

import cn.jpush.android.api.JPushInterface;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The travel jobs: visa, air tickets, rent house, bargains and red packets, each from the main screen. */
@RunWith(BackendRunner.class)
public class TravelTest {
    /** The home pop-up's visa://index button → a country → a visa type → detail → order form (its warehouse address fetched and copied) → checkout → offline payment. */
    @Test
    public void bookAndPayAVisa() {
        State.User me = Screens.logIn("0400001301");
        // fromPopup taps the pop-up button labelled 签证 and returns the visa centre it opened.
        Activity center = fromPopup("签证");
        RecyclerView countries = center.findViewById(R.id.hot_destination);
        // The server supplies two hot countries; the list loads asynchronously, so the test waits
        // for both.
        Screens.await(() -> countries.getAdapter().getItemCount() == 2);
        // Tapping the first country's image shows a dialog of its visa types; the title is checked
        // before one is chosen.
        Screens.tap(child(countries, 0).findViewById(R.id.visa_item_image));
        assertEquals("澳大利亚-旅游签证", text(ShadowDialog.getLatestDialog().findViewById(R.id.visa_item_title)));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.visa_type_onclick));

        // The type tap started the detail screen from the centre, so that is the activity opened.
        Activity detail = Screens.open(center);
        assertEquals("￥899", text(detail.findViewById(R.id.order_price)));
        Screens.tap(detail.findViewById(R.id.summit_order));
        Screens.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity form = Screens.open(detail);
        assertEquals("订单金额￥ 899", text(form.findViewById(R.id.monery_visaorder)));
        // The first tap fetches the warehouse address. Waiting for the label to read 复制地址 makes
        // sure the address is loaded before the second tap copies it.
        Screens.tap(form.findViewById(R.id.copy_address));
        Screens.await(() -> "复制地址".equals(text(form.findViewById(R.id.copy_address))));
        Screens.tap(form.findViewById(R.id.copy_address));
        Map<String, String> shanghai = BackendRunner.SERVER.state().warehouses.get(0);
        // The copied text is the carrier name, the phone and the address of the first server
        // warehouse, with the user's uid in brackets. For example, an address "A" and uid "7" end
        // the text with "A (7)".
        assertEquals("示例物流\n" + shanghai.get("phone") + "\n" + shanghai.get("address") + " (" + me.uid + ")",
                ((ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        Screens.tap(form.findViewById(R.id.submit_visaorder));
        Activity checkout = Screens.open(form);
        // The amount shows one decimal (899.0), and no coupons are available ("0张可用").
        Screens.await(() -> "应付：899.0".equals(text(checkout.findViewById(R.id.should_pay_text_view))));
        assertEquals("0张可用", text(checkout.findViewById(R.id.tv_num)));
        Screens.tap(checkout.findViewById(R.id.bt_ok_payment));
        // Confirming finishes the checkout, and the pay screen it started is opened next.
        Screens.await(checkout::isFinishing);

        Activity pay = Screens.open(checkout);
        Screens.await(() -> text(pay.findViewById(R.id.confirm_button)).endsWith("¥899.00"));
        State st = BackendRunner.SERVER.state();
        // The newest row of "order" is the one this flow created; its orderType, status and
        // realAmount are checked joined by spaces.
        int last = st.table("order").size() - 1;
        assertEquals("8 wait_pay 899.0", st.field("order", last, "orderType") + " " + st.field("order", last, "status") + " " + st.field("order", last, "realAmount"));
        Screens.tap(pay.findViewById(R.id.confirm_button));
        Screens.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The confirm button on the pay screen leads to PaymentOtherActivity.
        assertTrue(shadowOf(pay).getNextStartedActivity().getComponent().getClassName().endsWith("PaymentOtherActivity"));
    }

    /** airticket://index → 澳大利亚 → 新西兰 and tomorrow in the app's own pickers → the day's flight → its detail → booked unpaid. */
    @Test
    public void searchAOneWayTicketAndBookIt() {
        State.User me = Screens.logIn("0400001302");
        Activity search = fromPopup("机票");
        // Tapping round trip and then one way ends on the one-way mode, which the search reads
        // from rv_content_one_way.
        Screens.tap(search.findViewById(R.id.ll_round_trip));
        Screens.tap(search.findViewById(R.id.ll_one_way));
        Screens.tap(search.findViewById(R.id.tv_start_address));
        // pick opens the nation list started for a result. Item position 1 gives 澳大利亚 and position
        // 2 gives 新西兰, as the assertion below checks.
        pick(search, nations -> ((ListView) nations.findViewById(R.id.lv_nation)).performItemClick(null, 1, 1));
        Screens.tap(search.findViewById(R.id.tv_end_address));
        pick(search, nations -> ((ListView) nations.findViewById(R.id.lv_nation)).performItemClick(null, 2, 2));
        assertEquals("澳大利亚 新西兰", text(search.findViewById(R.id.tv_start_address)) + " " + text(search.findViewById(R.id.tv_end_address)));
        Screens.tap(search.findViewById(R.id.choose_start_time_go));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The date is tomorrow's, worked out at run time. Each wheel's listener is called by hand
        // because NumberPicker.setValue does not notify it.
        LocalDate day = LocalDate.now().plusDays(1);
        int[] wanted = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        List<NumberPicker> wheels = new ArrayList<>();
        // collect gathers the wheels depth first, and the first three are taken as year, month and
        // day in that order.
        collect(picker, NumberPicker.class, wheels);
        for (int i = 0; i < 3; i++) {
            int was = wheels.get(i).getValue();
            wheels.get(i).setValue(wanted[i]);
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), was, wanted[i]);
        }
        Screens.tap(Screens.withText(picker, "确定"));
        Screens.tap(search.findViewById(R.id.tv_search));

        Activity list = Screens.open(search);
        RecyclerView rows = list.findViewById(R.id.rv_content_one_way);
        Screens.await(() -> rows.getAdapter().getItemCount() > 0);
        // Exactly one flight matches the route and day, and its row names the departure airport.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = child(rows, 0);
        assertEquals("悉尼金斯福德·史密斯机场", text(row.findViewById(R.id.tv_chufa_jichang)));
        Screens.tap(row.findViewById(R.id.ll_root));
        Activity detail = Screens.open(list);
        // The detail loads asynchronously; its start address reading 悉尼 shows the load is done.
        Screens.await(() -> "悉尼".equals(text(detail.findViewById(R.id.tv_start_address))));
        assertEquals("奥克兰", text(detail.findViewById(R.id.tv_end_address)));

        // 立即预定 → the passport form: a photo from the system picker goes up through Qiniu → checkout → the pay screen.
        Screens.await(() -> "立即预定".equals(text(detail.findViewById(R.id.tv_kefu_yuding))));
        Screens.tap(detail.findViewById(R.id.tv_kefu_yuding));
        Activity passport = Screens.open(detail);
        // Permissions are granted before the tap so the album check passes, and the upload token
        // is already in MMKV.
        grantPhotos();
        Screens.tap(passport.findViewById(R.id.iv_add_image));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), passport.getString(R.string.select_picture_phtot_album)));
        // Registering the URI with the shadow content resolver makes reads of it return the
        // generated passport PNG.
        Uri picked = Uri.parse("content://media/external/images/media/22");
        try {
            shadowOf(passport.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png("passport.png")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // answer hands the URI back as if the system picker had chosen it, which starts the
        // upload.
        answer(passport, new Intent().setData(picked));
        State st = BackendRunner.SERVER.state();
        // The upload is complete once the server holds a file whose key starts with hbuy_ and this
        // user's uid.
        Screens.await(() -> uploaded(me));
        ((EditText) passport.findViewById(R.id.et_name)).setText("ZHANG SAN");
        ((EditText) passport.findViewById(R.id.et_huzhao_number)).setText("E12345678");
        ((EditText) passport.findViewById(R.id.et_phone)).setText("0400001302");
        Screens.tap(passport.findViewById(R.id.tv_comfin));
        Screens.await(() -> shadowOf(passport).peekNextStartedActivity() != null);
        Activity checkout = Screens.open(passport);
        // The checkout amount loads asynchronously; the test waits for it to contain 1580.
        Screens.await(() -> text(checkout.findViewById(R.id.should_pay_text_view)).contains("1580"));
        Screens.tap(checkout.findViewById(R.id.bt_ok_payment));
        Screens.await(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Activity pay = Screens.open(checkout);
        assertTrue(pay.getClass().getName(), pay.getClass().getName().endsWith("PayPlatformActivity"));
        int last = st.table("order").size() - 1;
        // The newest order must have orderType 6 and status wait_pay.
        assertEquals("6 wait_pay", st.field("order", last, "orderType") + " " + st.field("order", last, "status"));
        // The first air ticket's passport_img, given as a key or a URL, must serve exactly the
        // bytes of passport.png.
        served(st.table("order").get(last).getAsJsonArray("air_tickets").get(0).getAsJsonObject().get("passport_img").getAsString(), "passport.png");
    }

    /** tenement://index → a house in the list (named by its region) → detail: favourite and share → Me: liked count, footprints. */
    @Test
    public void findAHouseFavouriteItAndSeeItInFootprints() {
        State.User me = Screens.logIn("0400001303");
        State st = BackendRunner.SERVER.state();
        // The house row is inserted before the list opens; the list row's address shows "|上海" for
        // its country and city ids.
        st.insert("house", Map.of("id", "501", "title", "海景两居室", "house_type", 1, "rent_type", 1, "house_view", "2-1-1",
                "country_id", "1", "city_id", "11", "address", "世纪大道1号", "start_rent_time", "1765800000", "imgs", List.of("house/a.jpg")));
        Activity main = fromPopup("租房");
        ((EditText) main.findViewById(R.id.edit_text_defult)).setText("海景");
        RecyclerView list = main.findViewById(R.id.house_home_list);
        Screens.await(() -> list.getAdapter().getItemCount() == 1);
        View row = child(list, 0);
        assertEquals("|上海", text(row.findViewById(R.id.house_home_list_item_address)));

        Screens.tap(row.findViewById(R.id.look_house_item_detail));
        Activity detail = Screens.open(main);
        Screens.await(() -> "海景两居室".equals(text(detail.findViewById(R.id.house_detail_title))));
        Screens.tap(detail.findViewById(R.id.share_house_info));
        // Sharing needs the WeChat client; without it the detail shows this toast.
        Screens.await(() -> "没有微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        Screens.tap(detail.findViewById(R.id.collection_house_info));
        TextView liked = main.findViewById(R.id.house_me_conn_number);
        // The liked count refreshes when the Me tab is shown, so each check taps the tab again
        // until the count contains "1".
        Screens.await(() -> {
            Screens.tap(main.findViewById(R.id.me_house));
            return liked.getText().toString().contains("1");
        });
        // The server records the liking user's uid in the house's likers field.
        assertEquals(me.uid, st.field("house", st.table("house").size() - 1, "likers"));
        Screens.slid(main);
        Screens.tap(main.findViewById(R.id.house_me_history));
        Activity footprints = Screens.open(main);
        RecyclerView seen = footprints.findViewById(R.id.house_footprint_recyc);
        // Footprints lists the one house opened in this test.
        Screens.await(() -> seen.getAdapter().getItemCount() == 1);
        assertEquals("海景两居室", text(child(seen, 0).findViewById(R.id.house_home_list_item_title)));
    }

    /**
     * The listing form: the region picker's 中国 › 上海 lets the user choose the street (the map step is China's only),
     * Australia does not. Then four pictures from the album and the form published: the house row keeps the upload keys.
     */
    @Test
    public void theListingFormChoosesTheStreetOnlyInChinaAndPublishes() {
        Screens.logIn("0400001305");
        State st = BackendRunner.SERVER.state();
        Activity main = fromPopup("租房");
        Screens.tap(main.findViewById(R.id.release_house));
        Activity form = Screens.open(main);
        // The shadow LocationManager reports GPS as enabled before the address and map steps.
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Screens.tap(form.findViewById(R.id.tv_select_address));
        // The lookups nest country, then state, then city, and a null next ends the chain.
        // Australia takes three levels, China below takes two.
        pick(form, countries -> region(countries, "澳大利亚", states -> region(states, "新南威尔士州", cities -> region(cities, "悉尼", null))));
        // The chosen region is shown in English even though the rows are matched by their Chinese
        // names.
        assertEquals("Australia New South Wales Sydney", text(form.findViewById(R.id.tv_select_address)));
        Screens.tap(form.findViewById(R.id.iv_map));
        // With an Australian region the map button only shows this toast and starts no screen.
        Screens.await(() -> "暂不支持中国以外的地区选择".equals(ShadowToast.getTextOfLatestToast()));

        Screens.tap(form.findViewById(R.id.tv_select_address));
        pick(form, countries -> region(countries, "中国", cities -> region(cities, "上海", null)));
        Screens.tap(form.findViewById(R.id.iv_map));
        // With 中国 › 上海 the map button starts a street screen; the typed street is returned by
        // tapping ll_layout.
        pick(form, street -> {
            ((EditText) street.findViewById(R.id.address_child)).setText("世纪大道1号");
            Screens.tap(street.findViewById(R.id.ll_layout));
        });
        assertEquals("世纪大道1号", text(form.findViewById(R.id.tv_address)));

        grantPhotos();
        Screens.tap(form.findViewById(R.id.iv_icon));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Each picture gets its own name, so the four files differ in bytes and each key can be
        // matched to its file.
        for (int i = 0; i < 4; i++) picked.add(photo("house" + i + ".png"));
        // The album's choice is handed back under extra_result_media, the key the form reads the
        // list from.
        answer(form, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // After the album answer the form starts an editing screen, and bt_carry_out hands the
        // pictures back to it.
        pick(form, edit -> Screens.tap(edit.findViewById(R.id.bt_carry_out)));
        Screens.tap(form.findViewById(R.id.tv_select_type_of_listing));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "公寓"));
        Screens.tap(form.findViewById(R.id.tv_select_rental_method));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "整租"));
        Screens.tap(form.findViewById(R.id.ll_date));
        // The date and ll_stw_root dialogs are accepted with their defaults by tapping 确定.
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.tap(form.findViewById(R.id.ll_stw_root));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.tap(Screens.withText(form.findViewById(R.id.ns_type), "空调"));
        Screens.tap(Screens.withText(form.findViewById(R.id.ns_type), "WiFi"));
        ((EditText) form.findViewById(R.id.et_title)).setText("江景一居室");
        ((EditText) form.findViewById(R.id.et_area)).setText("50");
        ((EditText) form.findViewById(R.id.et_rent)).setText("3000");
        ((EditText) form.findViewById(R.id.et_content)).setText("近地铁");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_iphone)).setText("0400001305");
        Screens.tap(form.findViewById(R.id.bt_commit));
        Screens.await(form::isFinishing);
        int last = st.table("house").size() - 1;
        // The title, house_type, rent_type and house_view of the newest house row come from the
        // choices and defaults made above.
        assertEquals("江景一居室 1 1 1-0-0", st.field("house", last, "title") + " " + st.field("house", last, "house_type") + " " + st.field("house", last, "rent_type")
                + " " + st.field("house", last, "house_view"));
        JsonArray imgs = st.table("house").get(last).getAsJsonArray("imgs");
        assertEquals(4, imgs.size());
        // Each stored key must serve the bytes of the picture with the same index, in the order
        // they were picked.
        for (int i = 0; i < 4; i++) served(imgs.get(i).getAsString(), "house" + i + ".png");
    }

    /** A pushed package's detail offers its red packet once: opening it adds the money to the balance. */
    @Test
    public void grabAPackagesRedPacket() {
        State.User me = Screens.logIn("0400001306");
        // The parcel has to exist on the server before the notification opens its detail.
        parcel(me, "1306");
        Activity detail = pushedPackage("1306");
        // On the first visit the detail starts the red-packet screen by itself.
        Screens.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity packet = Screens.open(detail);
        Screens.tap(packet.findViewById(R.id.iv_open));
        Screens.await(() -> "5".equals(text(packet.findViewById(R.id.tv_money))));
        // The server's user record is credited with 5.0, matching the "5" shown.
        assertEquals(5.0, me.balance, 0);

        Activity again = pushedPackage("1306");
        // On the second visit the test waits for the detail to load (its mail number) and then
        // checks that no packet screen was started.
        Screens.await(() -> text(again.findViewById(R.id.pck_wuliu_text2)).contains("SF1306"));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** A pushed package's detail → 去砍价: a picture and a price → the bargain list shows it in review with its carrier. */
    @Test
    public void openABargainForAPackage() {
        State.User me = Screens.logIn("0400001304");
        State st = BackendRunner.SERVER.state();
        // A redpack_grab row for this package is added first, so the detail starts no red-packet
        // screen and 去砍价 stays reachable.
        st.insert("redpack_grab", Map.of("uid", me.uid, "pkg_id", "1304"));
        // No main screen runs in this test, so the Qiniu values are written to MMKV directly;
        // grantPhotos' wait on QINIU_BUCKET then holds.
        MmkvUtils.encode("QINIU_ACCESSKEY", st.qiniuAk);
        MmkvUtils.encode("QINIU_SECRETKEY", st.qiniuSk);
        MmkvUtils.encode("QINIU_BUCKET", st.qiniuBucket);
        parcel(me, "1304");
        Activity detail = pushedPackage("1304");
        Screens.await(() -> text(detail.findViewById(R.id.pck_wuliu_text2)).contains("SF1304"));
        Screens.tap(detail.findViewById(R.id.tv_to_kan));
        Activity bargain = Screens.open(detail);
        grantPhotos();
        Screens.tap(bargain.findViewById(R.id.pin_upload_pic));
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bargain.getString(R.string.select_picture_phtot_album)));
        answer(bargain, new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(List.of(photo("bargain.png")))));
        Screens.await(() -> uploaded(me));
        ((EditText) bargain.findViewById(R.id.pin_goods_price)).setText("120");
        Screens.tap(bargain.findViewById(R.id.pin_creat_oeder));
        // Submitting the bargain adds a row to cut_package; the test waits for that first row.
        Screens.await(() -> st.table("cut_package").size() == 1);
        // The row joins uid, pkg_id, money and status, and the new bargain has status 0.
        assertEquals(me.uid + " 1304 120 0", st.field("cut_package", 0, "uid") + " " + st.field("cut_package", 0, "pkg_id") + " "
                + st.field("cut_package", 0, "money") + " " + st.field("cut_package", 0, "status"));
        served(String.valueOf(st.field("cut_package", 0, "img")), "bargain.png");

        Screens.await(() -> shadowOf(bargain).peekNextStartedActivity() != null);
        Activity mine = Screens.open(bargain);
        // The list is searched inside the pager, then the rows are read once the adapter holds the
        // one bargain.
        RecyclerView applied = mine.findViewById(R.id.pin_list_viewpager).findViewById(R.id.pin_recyclerview);
        Screens.await(() -> applied.getAdapter().getItemCount() == 1);
        View row = child(applied, 0);
        assertEquals("正在审核 顺丰 物流单号：SF1304", text(row.findViewById(R.id.pin_already_price)) + " "
                + text(row.findViewById(R.id.pin_logistor)) + " " + text(row.findViewById(R.id.pin_logistor_number)));
    }

    /** The home pop-up (common/config open_page) on the main screen: taps its button with that label and opens what it starts. */
    private static Activity fromPopup(String label) {
        State st = BackendRunner.SERVER.state();
        // These flags make the server return the pop-up. The finally block turns popupAlways off
        // again even when the tap or the wait fails.
        st.popupAlways = true;
        st.popupEnd = 4_000_000_000L;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Other dialogs may show first, so the wait lasts until the latest dialog holds the
            // pop-up's fl_parent_view.
            Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fl_parent_view) != null);
            Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().findViewById(R.id.fl_parent_view), label));
            // The button started a screen from the main activity, and that screen is returned.
            return Screens.open(main);
        } finally {
            st.popupAlways = false;
        }
    }

    /** A parcel of the user at the warehouse (table "package"). */
    private static void parcel(State.User me, String id) {
        // mailNo is "SF" plus the id, for example "1306" gives "SF1306", which the detail later
        // shows; the carrier is 顺丰.
        BackendRunner.SERVER.state().insert("package", Map.of("packageId", id, "id", id, "uid", me.uid, "mailNo", "SF" + id, "carrierId", "1",
                "carrierName", "顺丰", "whId", 1, "status", "packing", "content", "", "createTime", "2026-12-15 10:00"));
    }

    /** The package's detail as a tapped "package://id=" notification opens it. */
    private static Activity pushedPackage(String id) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"package://id=" + id + "\"}"));
        // Idling the main looper lets the receiver run and start its activity before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The detail is built from the exact intent the receiver started.
        return Robolectric.buildActivity(PkgDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The album's permissions granted, once the upload token (common/imageToken, fetched by the main screen) is in. */
    private static void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Waits until MMKV's QINIU_BUCKET equals the server's bucket, which shows the upload
        // settings are stored.
        Screens.await(() -> BackendRunner.SERVER.state().qiniuBucket.equals(MmkvUtils.decodeString("QINIU_BUCKET")));
    }

    /** A PNG the album can give: a real file in the app's cache (its bytes differ by name), compressed in place. */
    private static LocalMedia photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            Files.write(file.toPath(), png(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getPath());
        // Giving the same path as the compressed path, and marking it compressed, sends the
        // original file as the result of compression.
        photo.setCompressPath(file.getPath());
        photo.setCompressed(true);
        return photo;
    }

    private static byte[] png(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Java's remainder keeps the sign of hashCode, so the width runs from 17 to 31; a
        // remainder of -3 gives 21. The same name always gives the same bytes, which lets served
        // rebuild them.
        ImageIO.write(new BufferedImage(16 + name.hashCode() % 8 + 8, 12, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** A photo of the user has reached the stand-in's bucket (its key is hbuy_{uid}_…). */
    private static boolean uploaded(State.User me) {
        State st = BackendRunner.SERVER.state();
        // The set of file keys is streamed while holding the state's monitor.
        synchronized (st) {
            return st.files.keySet().stream().anyMatch(key -> key.startsWith("hbuy_" + me.uid + "_"));
        }
    }

    /** The key (or its cdn URL) was uploaded: the stand-in's cdn serves the bytes of the picked file. */
    private static void served(String key, String name) {
        State st = BackendRunner.SERVER.state();
        // A key that is already a URL is used as it is; otherwise it is appended to cdnUrl, so key
        // "k" becomes cdnUrl + "k".
        String url = key.startsWith("http") ? key : st.cdnUrl + key;
        try (InputStream in = new URL(url).openStream()) {
            // The bytes the cdn returns must equal a fresh png(name), and the URL is the failure
            // message.
            assertArrayEquals(url, png(name), in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens the screen {@code from} started for a result, lets {@code choose} act on it, and hands what it answered back. */
    private static void pick(Activity from, Consumer<Activity> choose) {
        // The result request is taken before the picker opens, so the answer can be delivered
        // against its intent.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Screens.open(from);
        choose.accept(picker);
        // A finishing picker has set its result; the code and intent it set are passed back to
        // from.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a row of the region picker (LevelThreeLinkage…3); a region with regions under it goes on to {@code next}. */
    private static void region(Activity picker, String name, Consumer<Activity> next) {
        RecyclerView rows = picker.findViewById(R.id.recyc_view);
        // Every row is checked and the one matching the name is tapped; child scrolls each row
        // into view first.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = child(rows, i);
            if (name.equals(text(row.findViewById(R.id.address_country)))) Screens.tap(row.findViewById(R.id.selete_address));
        }
        // A region with regions under it has started the next level's list, which pick opens and
        // answers.
        if (next != null) pick(picker, next);
    }

    @After
    public void idle() {
        // Pending main-thread work runs before logOut, so it cannot act after the state is reset.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.logOut();
    }

    /** Answers the screen's last request for a result with RESULT_OK and the given data. */
    private static void answer(Activity screen, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // Reading the next started activity as well removes the same request from that queue, so a
        // later Screens.open does not take the album.
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /** The list's row at the position, scrolled to as a user does. */
    private static View child(RecyclerView list, int position) {
        // Scrolling and then idling lays out the row, because findViewByPosition returns null for
        // a row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> found) {
        // Walks the tree depth first, parent before children, so wheels come back in layout order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), type, found);
    }

    private static String text(View view) {
        // Every view passed here is expected to be a TextView; any other type throws
        // ClassCastException.
        return ((TextView) view).getText().toString();
    }
}

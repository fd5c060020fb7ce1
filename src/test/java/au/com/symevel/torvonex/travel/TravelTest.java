package au.com.symevel.torvonex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.airlineticket.activity.TicketSearchActivity;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.hbuyholiday.PinXiXiAddCreateActivity;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsBean;
import au.com.symevel.torvonex.renthouse.ui.HouseMainActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.google.gson.Gson;
import com.jess.arms.utils.MmkvUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The travel jobs: visa, air tickets, rent house, bargains. */
@RunWith(BackendRunner.class)
public class TravelTest {
    /** The home pop-up's visa://index button → a country → a visa type → detail → order form → payment screen with the visa. */
    @Test
    public void bookAVisaUpToPayment() {
        Screens.logIn("0400001301");
        State st = BackendRunner.SERVER.state();
        st.popupAlways = true;
        st.popupEnd = 4_000_000_000L;
        Activity center;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fl_parent_view) != null);
            ViewGroup buttons = ShadowDialog.getLatestDialog().findViewById(R.id.fl_parent_view);
            assertEquals("签证", text(buttons.getChildAt(0)));
            tap(buttons.getChildAt(0));
            center = Screens.open(main);
        } finally {
            st.popupAlways = false;
        }
        RecyclerView countries = center.findViewById(R.id.hot_destination);
        Screens.await(() -> countries.getAdapter().getItemCount() == 2);
        tap(child(countries, 0).findViewById(R.id.visa_item_image));
        assertEquals("澳大利亚-旅游签证", text(ShadowDialog.getLatestDialog().findViewById(R.id.visa_item_title)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.visa_type_onclick));

        Activity detail = Screens.open(center);
        assertEquals("￥899", text(detail.findViewById(R.id.order_price)));
        tap(detail.findViewById(R.id.summit_order));
        Screens.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity form = Screens.open(detail);
        assertEquals("订单金额￥ 899", text(form.findViewById(R.id.monery_visaorder)));
        tap(form.findViewById(R.id.submit_visaorder));
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertTrue(pay.getComponent().getClassName().endsWith("ConfirmPaymentActivity"));
        assertEquals("1", pay.getStringExtra("no"));
    }

    /** A one-way search (as TicketListNewActivity sends it) lists the day's flight between the countries; its detail opens. */
    @Test
    public void searchAOneWayTicketAndOpenItsDetail() {
        Screens.logIn("0400001302");
        State st = BackendRunner.SERVER.state();
        String day = st.field("air_ticket", 0, "year") + "-" + st.field("air_ticket", 0, "month") + "-" + st.field("air_ticket", 0, "day");
        Intent search = new Intent().putExtra("type", "1").putExtra("start_time", day)
                .putExtra("start_country", "澳大利亚").putExtra("start_country_id", "1")
                .putExtra("end_country", "新西兰").putExtra("end_country_id", "2");
        TicketSearchActivity list = Robolectric.buildActivity(TicketSearchActivity.class, search.setClass(
                RuntimeEnvironment.getApplication(), TicketSearchActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_content_one_way);
        Screens.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = child(rows, 0);
        assertEquals("悉尼金斯福德·史密斯机场", text(row.findViewById(R.id.tv_chufa_jichang)));
        tap(row.findViewById(R.id.ll_root));

        Activity detail = Screens.open(list);
        Screens.await(() -> "悉尼".equals(text(detail.findViewById(R.id.tv_start_address))));
        assertEquals("奥克兰", text(detail.findViewById(R.id.tv_end_address)));
    }

    /** tenement://index → publish a house (pictures, types, rooms, date, region, address, facilities) → list, My releases, favourite. */
    @Test
    public void publishAHouseFindItAndFavouriteIt() {
        State.User me = Screens.logIn("0400001303");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HouseMainActivity main = Robolectric.buildActivity(HouseMainActivity.class).setup().get();
        tap(main.findViewById(R.id.release_house));
        Intent releaseIntent = shadowOf(main).peekNextStartedActivity();
        Activity form = Screens.open(main);
        ViewGroup facilities = form.findViewById(R.id.ns_type);
        Screens.await(() -> facilities.getChildCount() > 0);

        tap(form.findViewById(R.id.iv_icon));
        ArrayList<LocalMedia> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) photos.add(LocalMedia.parseHttpLocalMedia("http://127.0.0.1/cdn/house" + i + ".jpg", "image/jpeg"));
        for (LocalMedia p : photos) p.setCompressPath(p.getPath());
        answer(form, new Intent().putParcelableArrayListExtra("extra_result_media", photos));
        Activity editor = Screens.open(form);
        tap(editor.findViewById(R.id.bt_carry_out));
        answer(form, shadowOf(editor).getResultIntent());

        tap(form.findViewById(R.id.tv_select_type_of_listing));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "公寓");
        tap(form.findViewById(R.id.tv_select_rental_method));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "整租");
        ((EditText) form.findViewById(R.id.et_title)).setText("海景两居室");
        tap(form.findViewById(R.id.ll_stw_root));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) form.findViewById(R.id.et_area)).setText("80");
        ((EditText) form.findViewById(R.id.et_rent)).setText("3200");
        tap(form.findViewById(R.id.ll_date));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(form.findViewById(R.id.tv_select_address));
        answer(form, new Intent().putExtra("country", "中国").putExtra("countrycode", "1").putExtra("city", "上海").putExtra("citycode", "21"));
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(form.findViewById(R.id.iv_map));
        answer(form, new Intent().putExtra("address", "浦东新区世纪大道1号").putExtra("latitude", "31.2").putExtra("longitude", "121.5"));
        tap(((ViewGroup) facilities.getChildAt(0)).getChildAt(0));
        ((EditText) form.findViewById(R.id.et_content)).setText("近地铁");
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_iphone)).setText("0400001303");
        tap(form.findViewById(R.id.bt_commit));
        Screens.await(form::isFinishing);

        State st = BackendRunner.SERVER.state();
        assertEquals(1, st.table("house").size());
        assertEquals(me.uid + " 海景两居室 1 1 1-0-0", st.field("house", 0, "uid") + " " + st.field("house", 0, "title") + " "
                + st.field("house", 0, "house_type") + " " + st.field("house", 0, "rent_type") + " " + st.field("house", 0, "house_view"));
        shadowOf(main).receiveResult(releaseIntent, Activity.RESULT_OK, null);
        TextView releases = main.findViewById(R.id.house_me_release_bnumber);
        Screens.await(() -> releases.getText().toString().contains("1"));

        ((EditText) main.findViewById(R.id.edit_text_defult)).setText("海景");
        RecyclerView list = main.findViewById(R.id.house_home_list);
        Screens.await(() -> list.getAdapter().getItemCount() == 1);
        View row = child(list, 0);
        assertEquals("海景两居室", text(row.findViewById(R.id.house_home_list_item_title)));
        assertEquals("1室0厅0卫", text(row.findViewById(R.id.house_home_list_item_size)));

        tap(main.findViewById(R.id.house_me_release));
        Activity mine = Screens.open(main);
        RecyclerView mineList = mine.findViewById(R.id.rv_content);
        Screens.await(() -> mineList.getAdapter().getItemCount() == 1);
        assertEquals("海景两居室", text(child(mineList, 0).findViewById(R.id.tv_title)));

        tap(row.findViewById(R.id.look_house_item_detail));
        Activity detail = Screens.open(main);
        Screens.await(() -> "海景两居室".equals(text(detail.findViewById(R.id.house_detail_title))));
        tap(detail.findViewById(R.id.collection_house_info));
        TextView liked = main.findViewById(R.id.house_me_conn_number);
        Screens.await(() -> {
            tap(main.findViewById(R.id.me_house));
            return liked.getText().toString().contains("1");
        });
        assertEquals(me.uid, st.field("house", 0, "likers"));
    }

    /** A package's detail → bargain: a picture and a price → the bargain list. */
    @Test
    public void openABargainForAPackage() {
        State.User me = Screens.logIn("0400001304");
        State st = BackendRunner.SERVER.state();
        MmkvUtils.encode("QINIU_ACCESSKEY", st.qiniuAk);
        MmkvUtils.encode("QINIU_SECRETKEY", st.qiniuSk);
        MmkvUtils.encode("QINIU_BUCKET", st.qiniuBucket);
        PkgDetailsBean pkg = new Gson().fromJson("{id:'77',status:'7',carrier_name:'顺丰',mail_no:'SF77'}", PkgDetailsBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PinXiXiAddCreateActivity.class).putExtra("data", pkg);
        PinXiXiAddCreateActivity bargain = Robolectric.buildActivity(PinXiXiAddCreateActivity.class, open).setup().get();
        assertEquals("到仓库", text(bargain.findViewById(R.id.pin_package_status)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(bargain.findViewById(R.id.pin_upload_pic));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bargain.getString(R.string.select_picture_phtot_album));
        LocalMedia photo = new LocalMedia();
        photo.setCompressPath(RuntimeEnvironment.getApplication().getCacheDir() + "/bargain.jpg");
        answer(bargain, new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(List.of(photo))));
        ((EditText) bargain.findViewById(R.id.pin_goods_price)).setText("120");
        tap(bargain.findViewById(R.id.pin_creat_oeder));
        Screens.await(() -> st.table("cut_package").size() == 1);

        assertEquals(me.uid + " 77 120 1", st.field("cut_package", 0, "uid") + " " + st.field("cut_package", 0, "pkg_id") + " "
                + st.field("cut_package", 0, "money") + " " + st.field("cut_package", 0, "status"));
        Screens.await(() -> PinXiXiActivity.class.getName().equals(shadowOf(bargain).peekNextStartedActivity().getComponent().getClassName()));
    }

    /** Clicks after the main looper ran what is due (ButterKnife's click debouncer re-enables itself there). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen's last request for a result with RESULT_OK and the given data. */
    private static void answer(Activity screen, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static View child(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

/*
 * UI tests that drive the app's screens under Robolectric against the stub back end that
 * BackendRunner provides. Each test builds or reaches an activity, presses its views through the
 * Screens helpers and follows the next screen it starts. It then checks what the user would see
 * (titles, toasts, dialogs, loaded URLs) or the rows the app wrote into BackendRunner.SERVER's
 * state. Some tests seed that state first: chargers, and the user whose uid marks a rented
 * charger. showCode stands in for the camera by handing a scan screen one preview frame that holds
 * a QR code.
 */
package au.com.symevel.torvonex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.CooperationAPPActivity;
import au.com.symevel.torvonex.contronller.util.PlatformShare;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.dialog.ShareDialog;
import au.com.symevel.torvonex.parcels.ParcelsTest;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPackagePreViewActivity;
import au.com.symevel.torvonex.utils.WechatShareManager;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.zxing.activity.ScanMainActivity;
import au.com.symevel.torvonex.zxing.activity.SharedChargeActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import au.com.symevel.torvonex.server.BackendRunner;

/**
 * Every test seeds and reads the back end through BackendRunner.SERVER, so the tables it fills
 * (charger, order, meeting) are where assertions look for what the app sent.
 */
@RunWith(BackendRunner.class)
public class WebTest {
    /** A partner's page (app not installed) opens in HbcWebActivity, which takes the page's title into its bar; back closes it. */
    @Test
    public void webPageHasTitleBarAndBack() {
        // setup() drives the activity through create, start and resume, so its views exist and can
        // be found and tapped.
        Activity partners = Robolectric.buildActivity(CooperationAPPActivity.class).setup().get();
        Screens.tap(partners.findViewById(R.id.mebmrals));
        // The partner tap raises a dialog; its confirm button is what leads on to the web page.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_choose));
        Activity web = Screens.open(partners);
        // The WebView is taken as child 0 of rl_root rather than by id, so any view placed before
        // it there would make this cast fail.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.rl_root)).getChildAt(0);
        assertEquals("http://meals-mel.example/app.html", shadowOf(page).getLastLoadedUrl());

        // Robolectric loads no pages, so the test signals the page finish by hand; the client must
        // answer by loading a URL that calls local_obj.showSource.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://meals-mel.example/app.html");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("local_obj.showSource"));
        // No JavaScript runs here, so the test plays the page's part and calls showSource on the
        // registered interface by reflection, passing HTML whose title the bar should take.
        ReflectionHelpers.callInstanceMethod(shadowOf(page).getJavascriptInterface("local_obj"), "showSource",
                ReflectionHelpers.ClassParameter.from(String.class, "<html><head><title>墨尔本送餐</title></head></html>"));
        // Lets any work the interface posted to the main thread run before the bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_actionBar).getVisibility());
        assertEquals("墨尔本送餐", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        Screens.tap(web.findViewById(R.id.ll_back_root));
        assertTrue(web.isFinishing());
    }

    /** Me tab → 转运服务 → 视频介绍: five wrapping pages of three videos; a tap plays the shown one full screen. */
    @Test
    public void introVideoPlays() {
        Screens.logIn("13900000032");
        // The Me tab's 转运服务 entry; layout_02 is its 视频介绍 entry.
        Activity service = ParcelsTest.fromMenu("转运服务");
        Screens.tap(service.findViewById(R.id.layout_02));
        Activity videos = Screens.open(service);
        ViewPager pager = videos.findViewById(R.id.video_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // A jump without smooth scrolling, so no animation has to finish; idling then lays the
        // page out.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Child index 1 is taken to be the page just shown; ViewPager orders its children by when
        // pages were added, not by position, so this holds only for this short jump from page 0.
        Screens.tap(pager.getChildAt(1).findViewById(R.id.start_bofang_video));
        Activity play = Screens.open(videos);
        assertEquals("https://video.store.example/video_a.mp4", play.getIntent().getStringExtra("VideoUrl"));
    }

    /** Without WeChat, PlatformShare's own check answers; the share dialog's WeChat button goes on to the SDK, which finds no WeChat. */
    @Test
    public void shareReachesTheWeChatSdk() {
        Activity host = Robolectric.buildActivity(CooperationAPPActivity.class).setup().get();
        // Runs PlatformShare's own installed-WeChat check, which answers with a toast; idling lets
        // that toast post.
        PlatformShare.share(host, "Torvonex", "转运", "http://user.shop.example/home/download", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有微信客户端", ShadowToast.getTextOfLatestToast());

        // The image is a packaged mipmap given as an android.resource URI, so building the share
        // content needs no download.
        new ShareDialog(host).setShareContent(WechatShareManager.getInstance().getShareContentWebpag("Torvonex", "转运",
                "http://user.shop.example/home/download", "android.resource://" + host.getPackageName() + "/" + R.mipmap.placeholder, null)).show();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.wechatShareImageView));
        // The SDK's failure log line is the only sign checked that the request got past the app to
        // the SDK.
        Screens.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("sendReq failed")));
    }

    /** The add-parcel form's scan button: the scan screen decodes a camera frame holding a QR code and hands the number back to the form. */
    @Test
    public void scannedQrCodeIsHandedBack() throws WriterException {
        Screens.logIn("13900000034");
        AddPackagePreViewActivity pre = ParcelsTest.sendPage();
        Screens.tap(pre.findViewById(R.id.look_package_logistics));
        Activity add = Screens.open(pre);
        Screens.tap(add.findViewById(R.id.iv_scan));
        // The form starts the scanner for a result; this entry keeps the intent that receiveResult
        // later matches.
        Intent started = shadowOf(add).getNextStartedActivityForResult().intent;
        // Built from the form's own intent so the scanner runs as the form started it; it is
        // passed to showCode, so ScanMainActivity is a SharedChargeActivity.
        ScanMainActivity scan = Robolectric.buildActivity(ScanMainActivity.class, started).setup().get();
        showCode(scan, "AU1234567890");
        assertTrue(scan.isFinishing());
        // Hands the scanner's result code and intent back to the form as its activity result,
        // which fills the mail number.
        shadowOf(add).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("AU1234567890", ((TextView) add.findViewById(R.id.et_mail_no)).getText().toString());
    }

    /** A scanned shared charger: a free one goes on to paying its rental; one the user has rented shows its password (charger/check). */
    @Test
    public void scannedChargerIsRentedOrShowsItsPassword() throws WriterException {
        State.User u = Screens.logIn("13900000015");
        List<JsonObject> chargers = BackendRunner.SERVER.state().table("charger");
        // JsonParser reads leniently, so single quotes and unquoted keys parse; CH0016 has no
        // renter and is free.
        chargers.add(JsonParser.parseString("{id:'CH0016',password:'1357',price:'2.50'}").getAsJsonObject());
        // CH0015's renter is this user, which should lead to its password rather than to payment.
        chargers.add(JsonParser.parseString("{id:'CH0015',password:'4821',price:'2.50',renter:'" + u.uid + "'}").getAsJsonObject());
        SharedChargeActivity scan = Robolectric.buildActivity(SharedChargeActivity.class).setup().get();
        showCode(scan, "CH0016");
        // The lookup goes through the back end, so the test waits for the scanner to finish
        // instead of checking right away.
        Screens.await(scan::isFinishing);
        Activity pay = Screens.open(scan);
        assertEquals("CH0016", pay.getIntent().getStringExtra("manusllyid"));
        assertEquals("应付：¥2.50", ((TextView) pay.findViewById(R.id.should_pay_text_view)).getText().toString());
        Screens.tap(pay.findViewById(R.id.bt_ok_payment));
        // getLatestDialog is null until a dialog has shown, hence the null check before looking
        // for the order button.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.creat_oeder) != null);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.creat_oeder));
        Screens.await(pay::isFinishing);
        Activity platform = Screens.open(pay);
        TextView total = platform.findViewById(R.id.confirm_button);
        Screens.await(() -> total.getText().toString().endsWith("¥2.50"));
        State st = BackendRunner.SERVER.state();
        // The newest order is taken as the last row, which holds while orders are only appended.
        int last = st.table("order").size() - 1;
        // Joins type and status so a single assertion reports both: order type 3 in state
        // wait_pay.
        assertEquals("3 wait_pay", st.field("order", last, "orderType") + " " + st.field("order", last, "status"));

        // A fresh scanner, since the first one has finished.
        scan = Robolectric.buildActivity(SharedChargeActivity.class).setup().get();
        showCode(scan, "CH0015");
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof HbuyDialogConfirm);
        // The confirm dialog's text is the charger's password, 4821 as seeded.
        TextView password = ShadowDialog.getLatestDialog().findViewById(R.id.diolog_contont);
        assertEquals("4821", password.getText().toString());
    }

    /** Me tab → 转运服务: its seven entries show; 流程介绍 opens the process page that common/config names. */
    @Test
    public void servicePageShowsItsEntriesAndTheProcessPage() {
        Screens.logIn("13900000031");
        Activity service = ParcelsTest.fromMenu("转运服务");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(service.getString(R.string.Service), ((TextView) service.findViewById(R.id.base_title_tv)).getText().toString());
        // isShown also needs every ancestor visible, which the text check alone does not prove.
        assertTrue(service.findViewById(R.id.base_title_tv).isShown());
        // A height above zero shows that each of the seven entries was laid out and not gone;
        // layout_04 is not among them.
        for (int id : new int[]{R.id.layout_01, R.id.layout_02, R.id.layout_03, R.id.layout_05, R.id.layout_06, R.id.layout_07, R.id.layout_08}) {
            assertTrue(service.findViewById(id).getHeight() > 0);
        }
        String url = BackendRunner.SERVER.state().processIntroUrl;
        // The process page is expected to load exactly this URL, so the tap waits until the app
        // has stored it under liuchengjiashao.
        Screens.await(() -> url.equals(SharedUtils.getString(service, "liuchengjiashao", "")));
        Screens.tap(service.findViewById(R.id.layout_03));
        Activity process = Screens.open(service);
        assertEquals(url, shadowOf((WebView) process.findViewById(R.id.user_webView)).getLastLoadedUrl());
    }

    /** Me tab → 商家合作: a cooperation request is refused while a field is empty, then stored once all are filled. */
    @Test
    public void cooperationRequestIsSent() {
        Screens.logIn("13900000033");
        Activity form = ParcelsTest.fromMenu("商家合作");
        int[] fields = {R.id.et_country, R.id.et_industry, R.id.et_name, R.id.et_email, R.id.et_contacts, R.id.et_phone,
                R.id.et_introduce, R.id.et_cooperate, R.id.et_hezuo_model, R.id.et_yingli_model};
        // Email and phone get well-formed values so that only the emptied name can cause the
        // refusal.
        for (int id : fields) ((TextView) form.findViewById(id)).setText(id == R.id.et_email ? "li@meals.example" : id == R.id.et_phone ? "0412345678" : "送餐");
        ((TextView) form.findViewById(R.id.et_name)).setText("");
        Screens.tap(form.findViewById(R.id.tv_commit));
        Screens.await(() -> "请填写所有选项".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) form.findViewById(R.id.et_name)).setText("墨尔本送餐");
        Screens.tap(form.findViewById(R.id.tv_commit));
        Screens.await(() -> form.isFinishing() && "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> rows = BackendRunner.SERVER.state().table("meeting");
        // The name field is stored as merchant_name in the newest meeting row.
        assertEquals("墨尔本送餐", rows.get(rows.size() - 1).get("merchant_name").getAsString());
    }

    /** Hands the camera a preview frame (NV21, white) holding text as a QR code. */
    private static void showCode(SharedChargeActivity scan, String text) throws WriterException {
        // Reads the activity's private camera field, whose shadow receives the frame.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // QRCodeWriter scales the code, its quiet zone included, to fill 300 by 300 pixels.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds a full luminance plane plus interleaved chroma at half that size: a 640x480
        // preview needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Starts the whole luminance plane at white (255).
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y)) frame[(y + 50) * size.width + x + 50] = 0;
        // Delivers the frame to the preview callback the activity set on the camera, as one
        // captured frame would be.
        shadowOf(camera).invokePreviewCallback(frame);
    }
}

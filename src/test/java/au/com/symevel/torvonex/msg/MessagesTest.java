/*
 * Checks the invite, system-message and push-notification flows against the shared backend state,
 * always logging a user in first so the rows each test inserts under that uid are what the app's
 * requests return. Screen flows start from a freshly built MainActivity, while push flows
 * broadcast JPush intents straight to the application and then drain the main looper. Results are
 * read from what the app leaves behind: started intents on the application's shadow, toasts,
 * shared preferences, the greenDao database file and badge broadcasts.
 */
package au.com.symevel.torvonex.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.abouthbuy.InviteFriendsActivity;
import au.com.symevel.torvonex.abouthbuy.SystemMessageActivity;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.chat.ChatTest;
import au.com.symevel.torvonex.greenDao.GreenDaoManager;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.renthouse.ui.HouseMainActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.DynamicActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.InviteDetailActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.ReceiverAddressActivity;
import au.com.symevel.torvonex.visacenter.activity.VisaCenterActivity;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invite friends and rewards, system messages and push notifications, from the main screen or the push. */
@RunWith(BackendRunner.class)
public class MessagesTest {
    /**
     * Shared with BackendRunner's server, so rows inserted here are visible to the app's HTTP
     * calls in the same test; writers outside the tests' main thread lock on it.
     */
    private final State state = BackendRunner.SERVER.state();

    /** The Me tab's 分享有礼 row: the invited friends, the share (common/config's share settings), the rewards under 查看详情. */
    @Test
    public void inviteFriendsFromTheMeTab() {
        State.User u = Screens.logIn("0400000017");
        // Both rows carry the logged-in uid; rows under another uid would not appear in this
        // user's lists.
        state.insert("invite", Map.of("uid", u.uid, "userPhone", "0411222333", "inviteTime", "2026-12-01"));
        state.insert("invite_reward", Map.of("uid", u.uid, "order_no", "HB1001", "money", "120.00", "reward", "6.00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's startup request stores the share settings under "share_app_ime";
        // waiting for a non-empty value means the later share tap runs with them already saved.
        Screens.await(() -> !SharedUtils.getString(main, "share_app_ime", "").isEmpty());
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        Screens.tap(ChatTest.row(main.findViewById(R.id.menuRecyclerView), "分享有礼"));
        InviteFriendsActivity invite = Screens.open(main);
        // Used only as a presence check: the invited friend's phone must be shown in the friends
        // list.
        ChatTest.row(invite.findViewById(R.id.rl_content_friend), "0411222333");
        Screens.tap(invite.findViewById(R.id.invite_friends));
        assertEquals("WeChat is all the share needs", "没有微信客户端", ShadowToast.getTextOfLatestToast());

        Screens.tap(invite.findViewById(R.id.rl_look_details));
        InviteDetailActivity detail = Screens.open(invite);
        // The reward row is found by its order number, then its money cell must show the reward
        // (6.00), not the order amount (120.00).
        View reward = ChatTest.row(detail.findViewById(R.id.rl_content_friend), "HB1001");
        assertEquals("6.00", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
    }

    /** The Me tab's bell opens the system messages. */
    @Test
    public void openSystemMessagesFromTheBell() {
        State.User u = Screens.logIn("0400000020");
        // Type "2" is sent as a string, as the message rows are stored.
        state.insert("message", Map.of("uid", u.uid, "title", "包裹已入库", "content", "您的包裹已到达仓库", "type", "2"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        Screens.tap(main.findViewById(R.id.noticeImage));
        SystemMessageActivity messages = Screens.open(main);
        View row = ChatTest.row(messages.findViewById(R.id.System_Message_list), "包裹已入库");
        assertEquals("您的包裹已到达仓库", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    /** A tapped push opens its link's screen from the receiver (a new task, as it has no Activity), whatever the link. */
    @Test
    public void everyPushLinkOpensItsScreen() {
        Screens.logIn("0400000024");
        // Map.of gives no iteration order, so each link must pass on its own without relying on an
        // earlier one.
        Map<String, Class<?>> links = Map.of("message://list", SystemMessageActivity.class, "address://list", ReceiverAddressActivity.class,
                "invite://index", InviteFriendsActivity.class, "funcpage://feedback", FeekBackActivity.class, "visa://index", VisaCenterActivity.class,
                "tenement://index", HouseMainActivity.class, "dynamic://ship_list", DynamicActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        links.forEach((link, screen) -> {
            tapPush(link);
            // getNextStartedActivity removes the intent it returns, so each iteration only sees
            // the activity its own tap started.
            Intent opened = shadowOf(app).getNextStartedActivity();
            // A missing start is turned into a null class name, so the failure message names the
            // link rather than throwing first.
            assertEquals(link, screen.getName(), opened == null ? null : opened.getComponent().getClassName());
            // The receiver starts screens from the application context, which has no task of its
            // own, so FLAG_ACTIVITY_NEW_TASK must be set on every intent.
            assertTrue(link, (opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        });
    }

    /** A tapped work-order notification reaches PushMessageReceiver, which opens that work order. */
    @Test
    public void tappedPushOpensItsWorkOrder() {
        State.User u = Screens.logIn("0400000021");
        // The ticket number T2001 is what the push link below refers to; its empty packageIds
        // keeps the detail screen to the ticket itself.
        state.insert("ticket", Map.of("uid", u.uid, "ticketNo", "T2001", "whId", 1, "kfId", "901", "ticketStatus", "1",
                "packageIds", List.of(), "ticketCreateTime", "2026-12-15 10:00"));
        Application app = RuntimeEnvironment.getApplication();
        tapPush("ticket://T2001");
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Robolectric records started intents without launching them, so the work-order screen is
        // built here from the exact intent the receiver sent.
        WorkOrderDetailsActivity order = Robolectric.buildActivity(WorkOrderDetailsActivity.class, opened).setup().get();
        TextView no = order.findViewById(R.id.package_no_textview);
        // The number label carries a prefix before the ticket number, hence endsWith; the wait
        // covers the screen's asynchronous load.
        Screens.await(() -> no.getText().toString().endsWith("T2001"));
    }

    /** A tapped order notification opens the order while it is to be paid; for a cancelled one it only says so. */
    @Test
    public void tappedOrderPushOpensOnlyAnOpenOrder() {
        State.User u = Screens.logIn("0400000024");
        state.insert("order", Map.of("uid", u.uid, "orderNo", "HBN1", "orderType", 1, "status", "wait_pay"));
        // Same order type as HBN1, differing only in status, so the status alone decides whether
        // the push opens a screen.
        state.insert("order", Map.of("uid", u.uid, "orderNo", "HBN2", "orderType", 1, "status", "cancelled"));
        Robolectric.buildActivity(Activity.class).setup(); // the screen in front, whose request looks the order up
        Application app = RuntimeEnvironment.getApplication();
        tapPush("order://HBN2");
        // The lookup answer arrives asynchronously, so the toast is awaited instead of read at
        // once.
        Screens.await(() -> "该订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing must have been started for the cancelled order; this also leaves the queue
        // empty, so the next check sees only HBN1's start.
        assertNull(shadowOf(app).getNextStartedActivity());
        tapPush("order://HBN1");
        Screens.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WaitOrderPayNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A custom push asking for the warehouse address again: the receiver raises the badge and keeps the user's warehouse. */
    @Test
    public void customPushRefreshesTheWarehouseAddress() {
        State.User u = Screens.logIn("0400000022");
        Robolectric.buildActivity(Activity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "function").putExtra(JPushInterface.EXTRA_MESSAGE, "getTransferAdsNetData"));
        // The receiver's refresh request saves the warehouse address in shared preferences; that
        // address contains the user's uid, so its presence proves the request ran for this user.
        Screens.await(() -> SharedUtils.getString(app, "repo_address", "").contains(u.uid));
        // Robolectric keeps every broadcast sent during the test, so any badge update among them
        // satisfies the check.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())));
    }

    /** A push that only arrives is kept in the greenDao Message table under the user's uid and raises the launcher badge. */
    @Test
    public void arrivedPushIsKeptAndRaisesTheBadge() throws ReflectiveOperationException {
        State.User u = Screens.logIn("0400000023");
        Field store = GreenDaoManager.class.getDeclaredField("instance"); // the app's store opened in an earlier test's files
        store.setAccessible(true);
        // With the static singleton cleared, the next use of GreenDaoManager builds a new store
        // over this test's database path.
        store.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "包裹已入库").putExtra(JPushInterface.EXTRA_ALERT, "您的包裹已到达仓库"));
        // Draining the looper runs the receiver's onReceive and whatever it posts, so the row is
        // written before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The file is opened read-only and apart from the app's own session; ordering by _id
        // descending and taking one row picks the newest message.
        try (Cursor c = SQLiteDatabase.openDatabase(app.getDatabasePath("hbuy.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)
                .rawQuery("SELECT UID, TITLE, CONTENT FROM MESSAGE ORDER BY _id DESC LIMIT 1", null)) {
            assertTrue(c.moveToFirst());
            // Comparing all three columns as one list reports every mismatch at once.
            assertEquals(List.of(u.uid, "包裹已入库", "您的包裹已到达仓库"), List.of(c.getString(0), c.getString(1), c.getString(2)));
        }
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())));
    }

    /** A tap on a push notification with this link, as JPush hands it to the app's receiver. */
    private static void tapPush(String link) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"" + link + "\"}"));
        // Idling here lets callers read started activities or toasts right after the call,
        // although answers that arrive from the server later still need Screens.await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package au.com.symevel.torvonex.msg;

import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.InviteFriendsActivity;
import au.com.symevel.torvonex.abouthbuy.SystemMessageActivity;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.greenDao.GreenDaoManager;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.InviteDetailActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J17 invite records and rewards, J20 system messages and a tapped push notification. */
@RunWith(BackendRunner.class)
public class MessagesTest {
    private final State state = BackendRunner.SERVER.state();

    @Test
    public void seeInviteRecordsAndRewards() {
        State.User u = Screens.logIn("0400000017");
        state.insert("invite", Map.of("uid", u.uid, "userPhone", "0411222333", "inviteTime", "2026-12-01"));
        state.insert("invite_reward", Map.of("uid", u.uid, "order_no", "HB1001", "money", "120.00", "reward", "6.00"));
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        RecyclerView friends = invite.findViewById(R.id.rl_content_friend);
        Screens.await(() -> "0411222333".equals(text(friends, R.id.tv_number)));

        invite.findViewById(R.id.rl_look_details).performClick();
        InviteDetailActivity detail = Screens.open(invite);
        RecyclerView rewards = detail.findViewById(R.id.rl_content_friend);
        Screens.await(() -> "HB1001".equals(text(rewards, R.id.tv_number)));
        assertEquals("6.00", text(rewards, R.id.tv_money));
    }

    @Test
    public void openSystemMessages() {
        State.User u = Screens.logIn("0400000020");
        state.insert("message", Map.of("uid", u.uid, "title", "包裹已入库", "content", "您的包裹已到达仓库", "type", "2"));
        SystemMessageActivity messages = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.System_Message_list);
        Screens.await(() -> "包裹已入库".equals(text(list, R.id.tv_title)));
        assertEquals("您的包裹已到达仓库", text(list, R.id.tv_content));
    }

    /** A tapped work-order notification reaches PushMessageReceiver, which opens that work order. */
    @Test
    public void tappedPushOpensItsWorkOrder() {
        State.User u = Screens.logIn("0400000021");
        state.insert("ticket", Map.of("uid", u.uid, "ticketNo", "T2001", "whId", 1, "kfId", "901", "ticketStatus", "1",
                "packageIds", List.of(), "ticketCreateTime", "2026-12-15 10:00"));
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"ticket://T2001\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        WorkOrderDetailsActivity order = Robolectric.buildActivity(WorkOrderDetailsActivity.class, opened).setup().get();
        TextView no = order.findViewById(R.id.package_no_textview);
        Screens.await(() -> no.getText().toString().endsWith("T2001"));
    }

    /** A custom push asking for the warehouse address again: the receiver raises the badge and keeps the user's warehouse. */
    @Test
    public void customPushRefreshesTheWarehouseAddress() {
        State.User u = Screens.logIn("0400000022");
        Robolectric.buildActivity(Activity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "function").putExtra(JPushInterface.EXTRA_MESSAGE, "getTransferAdsNetData"));
        Screens.await(() -> SharedUtils.getString(app, "repo_address", "").contains(u.uid));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())));
    }

    /** A push that only arrives is kept in the greenDao Message table under the user's uid and raises the launcher badge. */
    @Test
    public void arrivedPushIsKeptAndRaisesTheBadge() throws ReflectiveOperationException {
        State.User u = Screens.logIn("0400000023");
        Field store = GreenDaoManager.class.getDeclaredField("instance"); // the app's store opened in an earlier test's files
        store.setAccessible(true);
        store.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "包裹已入库").putExtra(JPushInterface.EXTRA_ALERT, "您的包裹已到达仓库"));
        shadowOf(Looper.getMainLooper()).idle();
        try (Cursor c = SQLiteDatabase.openDatabase(app.getDatabasePath("hbuy.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)
                .rawQuery("SELECT UID, TITLE, CONTENT FROM MESSAGE ORDER BY _id DESC LIMIT 1", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(List.of(u.uid, "包裹已入库", "您的包裹已到达仓库"), List.of(c.getString(0), c.getString(1), c.getString(2)));
        }
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())));
    }

    /** The text of a view in the list's first row, once that row is bound. */
    private static String text(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}

package au.com.symevel.torvonex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.chatui.common.ui.activity.ChatListFraActivity;
import au.com.symevel.torvonex.chatui.common.ui.activity.CustomerServiceTeamActivity;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.HistoryPackRecordActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.jess.arms.utils.MmkvUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torvonex.app.HomeImActivity;
import com.torvonex.app.fragment.P2PMessageFragment;
import com.torvonex.app.im.IMAppLifecycles;

import java.time.Duration;
import java.util.List;

import au.com.symevel.torvonex.server.BackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(BackendRunner.class)
public class ChatTest {

    /** Chat opened from a packing request's agent on the packing records (pulled to refresh), a text and a quick reply sent, the conversation on the Messages tab. */
    @Test
    public void chatWithAnAgentAndSeeItOnTheMessagesTab() {
        State.User u = Screens.logIn("13900000001");
        // The IM module starts once the splash has been passed, as at every start after the first.
        new IMAppLifecycles().onSplashCreate(RuntimeEnvironment.getApplication());
        MmkvUtils.encode("USERTYPE", 1);
        addTicket(u, 1);
        Activity records = Robolectric.buildActivity(HistoryPackRecordActivity.class).setup().get();
        RecyclerView tickets = records.findViewById(R.id.recycler_smart_layout);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) tickets.getAdapter();
        Screens.await(() -> rows.getData().size() == 1);
        addTicket(u, 2);
        pull(records.findViewById(R.id.smart_recycler_layout));
        Screens.await(() -> rows.getData().size() == 2);
        row(tickets, 0).findViewById(R.id.packKfReposne).performClick();
        HomeImActivity chat = Screens.open(records);
        assertEquals("-901", chat.getIntent().getStringExtra("account"));
        Screens.await(() -> chat.getFragment() != null && chat.getFragment().getView() != null);
        P2PMessageFragment fragment = chat.getFragment();
        TextView input = fragment.getView().findViewById(com.torvonex.app.im.R.id.edit_text);
        input.setText("我的包裹到了吗");
        fragment.getView().findViewById(com.torvonex.app.im.R.id.send).performClick();
        IMMessage sent = fragment.getMessageListPanel().getAdapter().getItem(0);
        assertEquals("我的包裹到了吗", sent.getContent());
        assertEquals(MsgStatusEnum.success, sent.getStatus());

        fragment.getView().findViewById(com.torvonex.app.im.R.id.add_btn).performClick();
        RecyclerView actions = fragment.getView().findViewById(com.torvonex.app.im.R.id.buttonRecyclerView);
        row(actions, actions.getAdapter().getItemCount() - 1).performClick();
        ListView quick = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String phrase = (String) quick.getItemAtPosition(0);
        quick.performItemClick(quick.getChildAt(0), 0, 0);
        assertEquals(phrase, fragment.getMessageListPanel().getAdapter().getItem(1).getContent());

        List<RecentContact> recent = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        assertEquals("-901", recent.get(0).getContactId());
        Activity tab = Robolectric.buildActivity(ChatListFraActivity.class).setup().get();
        RecyclerView contacts = tab.findViewById(com.torvonex.app.im.R.id.contactRecyclerView);
        assertEquals(phrase, ((TextView) row(contacts, 0).findViewById(com.torvonex.app.im.R.id.contactContent)).getText().toString());
        RecyclerView groups = tab.findViewById(com.torvonex.app.im.R.id.groupRecyclerView);
        Screens.await(() -> groups.getAdapter().getItemCount() == 3);
    }

    /** Rating an agent from the warehouse's agent list: a tap short of the first star still gives one star; four stars and a tag are stored. */
    @Test
    public void rateTheAgent() {
        State.User u = Screens.logIn("13900000002");
        Activity team = Robolectric.buildActivity(CustomerServiceTeamActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView agents = team.findViewById(R.id.customerteam_recyclerview);
        Screens.await(() -> !((BaseQuickAdapter<?, ?>) agents.getAdapter()).getData().isEmpty());
        row(agents, 0).findViewById(R.id.gotoFeedback).performClick();
        Activity rate = Screens.open(team);
        ViewGroup labels = rate.findViewById(R.id.label_kf);
        Screens.await(() -> labels.getChildCount() == 1);
        StarBar stars = rate.findViewById(R.id.starBar_kf);
        float star = 26 * rate.getResources().getDisplayMetrics().density;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        assertEquals(1f, stars.getStarMark(), 0f);
        assertEquals("\"非常差\"", ((TextView) rate.findViewById(R.id.tv_status)).getText().toString());
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getPaddingLeft() + 3.5f * star, 5, 0));
        assertEquals("\"满意\"", ((TextView) rate.findViewById(R.id.tv_status)).getText().toString());
        TextView tag = (TextView) ((ViewGroup) labels.getChildAt(0)).getChildAt(0);
        assertEquals("回复及时", tag.getText().toString());
        tag.performClick();
        ((TextView) rate.findViewById(R.id.et_content_kf)).setText("很耐心");
        rate.findViewById(R.id.bt_ok_kf).performClick();
        Screens.await(rate::isFinishing);
        List<JsonObject> replies = BackendRunner.SERVER.state().table("kf_reply");
        JsonObject reply = replies.get(replies.size() - 1);
        assertEquals(u.uid, reply.get("uid").getAsString());
        assertEquals(4, reply.get("countStart").getAsInt());
        assertEquals("很耐心", reply.get("content").getAsString());
        assertEquals("[\"4\"]", reply.get("tagIds").toString());
    }

    /** A packing request of the user's at warehouse wh, with that warehouse's agent (90wh). */
    private static void addTicket(State.User u, int wh) {
        State state = BackendRunner.SERVER.state();
        synchronized (state) {
            state.table("ticket").add(JsonParser.parseString("{uid:'" + u.uid + "',ticketNo:'C" + wh + u.uid + "',packageIds:[],"
                    + "ticketCreateTime:'2026-12-01 10:00:00',ticketStatus:'0',whId:" + wh + ",kfId:'90" + wh + "'}").getAsJsonObject());
        }
    }

    /** Drags the layout down as a finger would, then lets its header spin. */
    private static void pull(View layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 100, 0));
        for (int y = 120; y <= 1000; y += 40) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 540, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 540, 1000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The row at position, once the list has it laid out. */
    private static View row(RecyclerView list, int position) {
        Screens.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

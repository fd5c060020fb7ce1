package au.com.symevel.torvonex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.chatui.common.ui.activity.ChatListFraActivity;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;

import com.jess.arms.utils.MmkvUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torvonex.app.HomeImActivity;
import com.torvonex.app.fragment.P2PMessageFragment;
import com.torvonex.app.im.IMAppLifecycles;

import java.util.List;

import au.com.symevel.torvonex.server.BackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(BackendRunner.class)
public class ChatTest {

    /** Chat opened as the packing and order screens open it (StartChatUtil), a text and a quick reply sent, the conversation on the Messages tab. */
    @Test
    public void chatWithAnAgentAndSeeItOnTheMessagesTab() {
        Screens.logIn("13900000001");
        // The IM module starts once the splash has been passed, as at every start after the first.
        new IMAppLifecycles().onSplashCreate(RuntimeEnvironment.getApplication());
        MmkvUtils.encode("USERTYPE", 1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StartChatUtil.StartChatP2P(from, "901", "上海客服", "", "1", "");
        HomeImActivity chat = Screens.open(from);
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

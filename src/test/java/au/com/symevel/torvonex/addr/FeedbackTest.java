package au.com.symevel.torvonex.addr;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.ChatFeedBackActivity;
import au.com.symevel.torvonex.abouthbuy.FbResultShoeActivity;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.jess.arms.utils.MmkvUtils;
import com.torvonex.app.HomeImActivity;
import com.torvonex.app.im.IMAppLifecycles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** J18: feedback is sent from FeekBackActivity, or as a complaint from the chat, and the result screen follows. */
@RunWith(BackendRunner.class)
public class FeedbackTest {
    @Test
    public void sendFeedbackAndSeeTheResultScreen() {
        State.User u = Screens.logIn("0400000018");
        FeekBackActivity fb = Robolectric.buildActivity(FeekBackActivity.class).setup().get();
        fb.findViewById(R.id.feed_choose_type_request).performClick();
        AddressTest.choose("产品建议");
        ((EditText) fb.findViewById(R.id.et_feedback)).setText("Please add Japan");
        ((EditText) fb.findViewById(R.id.et_feedback_model)).setText("0400000018");
        fb.findViewById(R.id.tv_commit).performClick();
        Screens.await(fb::isFinishing);
        assertEquals(FbResultShoeActivity.class, Screens.open(fb).getClass());
        assertEquals(u.uid, stored("uid"));
        assertEquals("产品建议", stored("type"));
        assertEquals("Please add Japan", stored("content"));
    }

    /** J18: a complaint about an agent, from the chat's top bar through ARouter's /app/FeedbackActivity. */
    @Test
    public void complainAboutAnAgentFromTheChat() {
        Screens.logIn("0400000019");
        new IMAppLifecycles().onSplashCreate(RuntimeEnvironment.getApplication());
        MmkvUtils.encode("USERTYPE", 1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StartChatUtil.StartChatP2P(from, "901", "上海客服", "", "1", "");
        HomeImActivity chat = Screens.open(from);
        // ARouter.init runs once a JVM: a navigation without a context goes to the Application it kept, so give it this test's.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        chat.findViewById(com.torvonex.app.im.R.id.topbar_right_button).performClick();
        ChatFeedBackActivity complaint = Screens.open(chat);
        assertEquals("上海客服", ((TextView) complaint.findViewById(R.id.et_feedback_name)).getText().toString());
        ((EditText) complaint.findViewById(R.id.et_feedback)).setText("答复太慢");
        ((EditText) complaint.findViewById(R.id.et_feedback_model)).setText("0400000019");
        complaint.findViewById(R.id.tv_commit).performClick();
        Screens.await(complaint::isFinishing);
        assertEquals(FbResultShoeActivity.class, Screens.open(complaint).getClass());
        assertEquals("-901", stored("comUid"));
        assertEquals("客服投诉", stored("type"));
    }

    /** A field of the feedback the stand-in stored last. */
    private static String stored(String key) {
        State state = BackendRunner.SERVER.state();
        return state.field("feedback", state.table("feedback").size() - 1, key);
    }
}

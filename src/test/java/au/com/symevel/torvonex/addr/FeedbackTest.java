/*
 * Sends feedback from the Me tab's settings, with one or four pictures, and a complaint from a
 * chat's top bar. Each is checked against the last row the server stored in its "feedback" table.
 * Pictures are picked and verified with MallJobsTest's pickIntoGrid, pickPhoto and assertServed,
 * and the type is chosen with AddressTest.choose. feedbackFromTheSettings is the path a user takes
 * from the Me tab.
 */
package au.com.symevel.torvonex.addr;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.ChatFeedBackActivity;
import au.com.symevel.torvonex.abouthbuy.FbResultShoeActivity;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.chat.ChatTest;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.mall.MallJobsTest;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.torvonex.app.HomeImActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Feedback is sent from the settings, or as a complaint from the chat, and the result screen follows. */
@RunWith(BackendRunner.class)
public class FeedbackTest {
    /** Feedback from the Me tab's settings, with a picked picture: a type is needed before it is sent; the result screen follows. */
    @Test
    public void sendFeedbackAndSeeTheResultScreen() throws IOException {
        State.User u = Screens.logIn("0400000018");
        FeekBackActivity fb = feedbackFromTheSettings();
        ((EditText) fb.findViewById(R.id.et_feedback)).setText("Please add Japan");
        ((EditText) fb.findViewById(R.id.et_feedback_model)).setText("0400000018");
        // pickIntoGrid returns the PNG bytes it picked, which are later compared with what the
        // server serves for the stored key.
        byte[] png = MallJobsTest.pickIntoGrid(fb, fb.findViewById(R.id.rc_pic_feedback), "feedback");
        Screens.tap(fb.findViewById(R.id.tv_commit));
        // Committing without a type only shows this toast and keeps the screen open.
        assertEquals("请选择反馈问题的类型", ShadowToast.getTextOfLatestToast());
        Screens.tap(fb.findViewById(R.id.feed_choose_type_request));
        AddressTest.choose("产品建议");
        Screens.tap(fb.findViewById(R.id.tv_commit));
        // After the server answers, the feedback screen finishes and starts the result screen,
        // which Screens.open takes up.
        Screens.await(fb::isFinishing);
        assertEquals(FbResultShoeActivity.class, Screens.open(fb).getClass());
        assertEquals(u.uid, stored("uid"));
        assertEquals("产品建议", stored("type"));
        assertEquals("Please add Japan", stored("content"));
        MallJobsTest.assertServed(stored("img"), png);
    }

    /** Feedback with four pictures, the grid's add tile gone: all four pictures are sent. */
    @Test
    public void sendFeedbackWithFourPictures() throws IOException {
        Screens.logIn("0400000180");
        FeekBackActivity fb = feedbackFromTheSettings();
        ((EditText) fb.findViewById(R.id.et_feedback)).setText("Photos of the damaged parcel");
        ((EditText) fb.findViewById(R.id.et_feedback_model)).setText("0400000180");
        RecyclerView grid = fb.findViewById(R.id.rc_pic_feedback);
        byte[] png = MallJobsTest.pickIntoGrid(fb, grid, "feedback0");
        // After each pick, the grid's add tile sits at position n. The counter reads n + 1 of 4,
        // so after n = 3 it shows "4/4".
        for (int n = 1; n < 4; n++) {
            Screens.tap(grid.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.album_image));
            MallJobsTest.pickPhoto(fb, "feedback" + n);
            String count = (n + 1) + "/4";
            Screens.await(() -> count.equals(((TextView) fb.findViewById(R.id.tv_pic_number)).getText().toString()));
        }
        Screens.tap(fb.findViewById(R.id.feed_choose_type_request));
        AddressTest.choose("功能异常");
        Screens.tap(fb.findViewById(R.id.tv_commit));
        Screens.await(fb::isFinishing);
        // The server keeps the picture keys in one comma-separated field, and each must serve the
        // same bytes.
        String[] img = stored("img").split(",");
        assertEquals(4, img.length);
        for (String key : img) MallJobsTest.assertServed(key, png);
    }

    /** A complaint about an agent, from the chat's top bar through ARouter's /app/FeedbackActivity. */
    @Test
    public void complainAboutAnAgentFromTheChat() throws ClassNotFoundException {
        // Starts as a new user before logging in, then opens a chat from the messages tab.
        Screens.startAsNewUser();
        Screens.logIn("0400000019");
        HomeImActivity chat = ChatTest.chatFromTheMessagesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Screens.tap(chat.findViewById(com.torvonex.app.im.R.id.topbar_right_button));
        ChatFeedBackActivity complaint = Screens.open(chat);
        // The complaint screen arrives with the agent's name filled in.
        assertEquals("上海客服", ((TextView) complaint.findViewById(R.id.et_feedback_name)).getText().toString());
        ((EditText) complaint.findViewById(R.id.et_feedback)).setText("答复太慢");
        ((EditText) complaint.findViewById(R.id.et_feedback_model)).setText("0400000019");
        Screens.tap(complaint.findViewById(R.id.tv_commit));
        Screens.await(complaint::isFinishing);
        assertEquals(FbResultShoeActivity.class, Screens.open(complaint).getClass());
        // The complaint is stored with comUid -901 and the type 客服投诉.
        assertEquals("-901", stored("comUid"));
        assertEquals("客服投诉", stored("type"));
    }

    /** Me tab → settings → 意见反馈: the feedback screen. */
    private static FeekBackActivity feedbackFromTheSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        // Me tab settings button, then tv_feedback on the settings screen, opens the feedback
        // screen.
        Screens.tap(main.findViewById(R.id.settingImage));
        Activity settings = Screens.open(main);
        Screens.tap(settings.findViewById(R.id.tv_feedback));
        return Screens.open(settings);
    }

    /** A field of the feedback the stand-in stored last. */
    private static String stored(String key) {
        State state = BackendRunner.SERVER.state();
        // Reads the last row, index size minus 1. This relies on the test's own submission being
        // the newest stored.
        return state.field("feedback", state.table("feedback").size() - 1, key);
    }
}

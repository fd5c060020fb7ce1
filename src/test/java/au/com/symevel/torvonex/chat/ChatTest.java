/*
 * Robolectric tests, run under BackendRunner, that drive the IM screens as a user would and then
 * check both the screens and the server's tables. Each test logs in and builds MainActivity. It
 * then walks from the Messages tab through a warehouse group to an agent, and sends text, a camera
 * photo or a rating. The static helpers carry that walk: teamFromTheMessagesTab opens the group's
 * agent list, and chatFromTheMessagesTab goes one row further. row finds a list row by its text,
 * scrolling as needed; MallJobsTest reuses row and the chat walk.
 */
package au.com.symevel.torvonex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.server.State;

import com.google.gson.JsonObject;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torvonex.app.HomeImActivity;
import com.torvonex.app.fragment.P2PMessageFragment;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import au.com.symevel.torvonex.server.BackendRunner;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(BackendRunner.class)
public class ChatTest {

    /** From the Messages tab: a warehouse's agents, a chat with one, the chat under the agent's name on the tab (not its IM account). */
    @Test
    public void chatWithAnAgentAndSeeItOnTheMessagesTab() throws ClassNotFoundException {
        // Starts from a fresh user, because item 0 of the chat's message list is later expected to
        // be the message this test sends.
        Screens.startAsNewUser();
        Screens.logIn("13900000001");
        // setup() brings MainActivity through create, start and resume, so its tabs and lists
        // exist before the first tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeImActivity chat = chatFromTheMessagesTab(main);
        // The chat is opened for the IM account in the intent's "account" extra, while the tab
        // later shows the agent's name; the two are checked separately.
        assertEquals("-901", chat.getIntent().getStringExtra("account"));
        // The message fragment and its view appear only after the activity starts, so both are
        // awaited before the input field is looked up.
        Screens.await(() -> chat.getFragment() != null && chat.getFragment().getView() != null);
        P2PMessageFragment fragment = chat.getFragment();
        TextView input = fragment.getView().findViewById(com.torvonex.app.im.R.id.edit_text);
        input.setText("我的包裹到了吗");
        // Tapping send is all it takes: with no looper idling in between, the message must already
        // be item 0 of the adapter with status success.
        Screens.tap(fragment.getView().findViewById(com.torvonex.app.im.R.id.send));
        IMMessage sent = fragment.getMessageListPanel().getAdapter().getItem(0);
        assertEquals("我的包裹到了吗", sent.getContent());
        assertEquals(MsgStatusEnum.success, sent.getStatus());

        // Back on the main screen, the agent's contact row is found by name and must show the text
        // just sent as its latest content.
        View contact = row(main.findViewById(com.torvonex.app.im.R.id.contactRecyclerView), "上海客服");
        assertEquals("我的包裹到了吗", ((TextView) contact.findViewById(com.torvonex.app.im.R.id.contactContent)).getText().toString());
        Screens.tap(contact);
        assertEquals("上海客服", Screens.<HomeImActivity>open(main).getTopBarTitle());
    }

    /** The input panel's photo action: a photo taken with the camera is sent and shown in the chat. */
    @Test
    public void takeAPhotoAndSendItInTheChat() throws ClassNotFoundException, IOException {
        Screens.startAsNewUser();
        Screens.logIn("13900000010");
        // As on a device, the app's external files lie under the external storage (the camera's FileProvider root).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        HomeImActivity chat = chatFromTheMessagesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Screens.await(() -> chat.getFragment() != null && chat.getFragment().getView() != null);
        View view = chat.getFragment().getView();
        Screens.tap(view.findViewById(com.torvonex.app.im.R.id.add_btn));
        Screens.tap(((RecyclerView) view.findViewById(com.torvonex.app.im.R.id.buttonRecyclerView)).getChildAt(0));
        // The photo action starts the camera for a result; the shadow hands back that request and
        // takes it off the started queue.
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test plays the camera: it writes a 32×24 PNG to the EXTRA_OUTPUT Uri the app handed
        // over, through the app's own content resolver.
        try (OutputStream photo = chat.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "png", photo);
        }
        // RESULT_OK comes with no data intent, so the app has to read the picture from the Uri it
        // passed; idling the main looper then runs the send and the list update.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no picture in the chat", view.findViewById(com.netease.nim.uikit.R.id.nim_message_item_picture));
        IMMessage sent = chat.getFragment().getMessageListPanel().getAdapter().getItem(0);
        assertEquals(MsgTypeEnum.image, sent.getMsgType());
        assertEquals(MsgStatusEnum.success, sent.getStatus());
    }

    /** Rating an agent from a warehouse's agents on the Messages tab: a tap short of the first star still gives one star; four stars and a tag are stored. */
    @Test
    public void rateTheAgent() {
        // No startAsNewUser here; the returned user is kept to match the uid in the stored reply.
        State.User u = Screens.logIn("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity team = teamFromTheMessagesTab(main);
        Screens.tap(row(team.findViewById(R.id.customerteam_recyclerview), "上海客服").findViewById(R.id.gotoFeedback));
        Activity rate = Screens.open(team);
        ViewGroup labels = rate.findViewById(R.id.label_kf);
        // The tag group loads from the server, so the tags must be in place before the stars are
        // touched.
        Screens.await(() -> labels.getChildCount() == 1);
        StarBar stars = rate.findViewById(R.id.starBar_kf);
        // Each star is counted as 26 dp, converted to pixels with the screen density.
        float star = 26 * rate.getResources().getDisplayMetrics().density;
        // x 0 lies before the end of the stars' left padding; the bar still sets a mark of 1,
        // shown with its lowest label in quotes.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        assertEquals(1f, stars.getStarMark(), 0f);
        assertEquals("\"非常差\"", ((TextView) rate.findViewById(R.id.tv_status)).getText().toString());
        // 3.5 star widths past the left padding is the middle of the fourth star. At density 1
        // that is padding + 91 px, and the mark becomes 4, which the stored countStart confirms.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getPaddingLeft() + 3.5f * star, 5, 0));
        assertEquals("\"满意\"", ((TextView) rate.findViewById(R.id.tv_status)).getText().toString());
        // The labels group holds one row group whose first child is the tag; the tag selected here
        // comes back as id "4" in tagIds.
        TextView tag = (TextView) ((ViewGroup) labels.getChildAt(0)).getChildAt(0);
        assertEquals("回复及时", tag.getText().toString());
        Screens.tap(tag);
        ((TextView) rate.findViewById(R.id.et_content_kf)).setText("很耐心");
        Screens.tap(rate.findViewById(R.id.bt_ok_kf));
        // kf_reply is read only once the rating screen is finishing after its submit.
        Screens.await(rate::isFinishing);
        List<JsonObject> replies = BackendRunner.SERVER.state().table("kf_reply");
        JsonObject reply = replies.get(replies.size() - 1);
        assertEquals(u.uid, reply.get("uid").getAsString());
        assertEquals(4, reply.get("countStart").getAsInt());
        assertEquals("很耐心", reply.get("content").getAsString());
        // tagIds is compared as JSON text: an array holding the id as a string.
        assertEquals("[\"4\"]", reply.get("tagIds").toString());
    }

    /** The Messages tab's 上海仓客服 group: its agents' screen (reached through ARouter). */
    static Activity teamFromTheMessagesTab(MainActivity main) {
        Screens.tap(main.findViewById(R.id.main_bottom_rb_message));
        // ARouter.init runs once a JVM: a navigation without a context goes to the Application it kept, so give it this test's.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(ChatTest.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // row scrolls the group list until the group shows; the tap then navigates through
        // ARouter, using the context set just above.
        Screens.tap(row(main.findViewById(com.torvonex.app.im.R.id.groupRecyclerView), "上海仓客服"));
        return Screens.open(main);
    }

    /** The chat with 上海客服, opened from the Messages tab's group of the Shanghai warehouse. */
    public static HomeImActivity chatFromTheMessagesTab(MainActivity main) {
        Activity team = teamFromTheMessagesTab(main);
        // Taps the agent's whole row, which opens the chat, not its gotoFeedback button as
        // rateTheAgent does.
        Screens.tap(row(team.findViewById(R.id.customerteam_recyclerview), "上海客服"));
        return Screens.open(team);
    }

    /** The list's row that shows text, once the list lays it out on the screen (scrolled down to it as a finger would). */
    public static View row(RecyclerView list, String text) {
        // Each check idles the main looper for 20 ms so pending layout and loads run. If the text
        // is still not laid out, it scrolls down by half the list's height. For a 1000 px list
        // that is 500 px per round, so later rows come into view over successive checks.
        Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (Screens.withText(list, text) == null) list.scrollBy(0, list.getHeight() / 2);
            return Screens.withText(list, text) != null;
        });
        // withText may hit a view deep inside the row, so the loop climbs until the parent is the
        // list itself, giving the row item the adapter bound.
        View v = Screens.withText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

}

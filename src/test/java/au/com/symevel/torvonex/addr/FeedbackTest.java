package au.com.symevel.torvonex.addr;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.FbResultShoeActivity;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J18: feedback is sent from FeekBackActivity and the result screen follows. */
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
        State state = BackendRunner.SERVER.state();
        assertEquals(u.uid, state.field("feedback", 0, "uid"));
        assertEquals("产品建议", state.field("feedback", 0, "type"));
        assertEquals("Please add Japan", state.field("feedback", 0, "content"));
    }
}

package au.com.symevel.torvonex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.loginregister.activity.CompulsoryJurisdictionActivity;
import au.com.symevel.torvonex.loginregister.activity.SplashActivity;
import au.com.symevel.torvonex.loginregister.activity.StartLogoActivity;
import au.com.symevel.torvonex.server.BackendRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(BackendRunner.class)
public class StartFlowTest {
    /** J01: launcher, agreement, splash, guide, then the main screen whose Home tab shows the stand-in's menu. */
    @Test
    public void newUserReachesTheMainScreen() throws Exception {
        Activity main = Screens.startAsNewUser();
        assertTrue(main instanceof MainActivity);
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        Screens.await(() -> menu.getChildCount() == 4);
        assertEquals("我要寄包裹", ((TextView) menu.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
    }
}

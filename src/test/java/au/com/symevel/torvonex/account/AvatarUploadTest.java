/*
 * Logs a user in on the test server, opens the profile from the Me tab and picks the album for the
 * avatar. It answers the system picker with a generated PNG registered under a content Uri. The
 * test then waits for the server to record the avatar URL, checks the upload key's form and reads
 * the image back over HTTP from the server's cdnUrl, comparing it byte for byte. forgetLogIn logs
 * out after the test.
 */
package au.com.symevel.torvonex.account;

import static au.com.symevel.torvonex.account.AccountTest.inDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.jess.arms.utils.MmkvUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Photo uploads: a picture picked for the avatar goes up through the Qiniu SDK to the stand-in and is served at its cdnUrl. */
@RunWith(BackendRunner.class)
public class AvatarUploadTest {
    @After
    public void forgetLogIn() {
        Screens.logOut();
    }

    /** Me tab → profile → avatar → album: the upload's key is saved with user/save and the image loads from the stand-in. */
    @Test
    public void pickAnAvatarFromTheAlbum() throws Exception {
        State.User u = Screens.logIn("0412000025");
        State st = BackendRunner.SERVER.state();
        // Grants camera and storage permissions up front, so the picker opens without a permission
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the app has stored the server's Qiniu bucket in MMKV before touching the
        // screens, since the upload needs it.
        Screens.await(() -> st.qiniuBucket.equals(MmkvUtils.decodeString("QINIU_BUCKET")));
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        // The main screen holds several tab fragments, so the visible one holding tv_user_head is
        // the Me tab.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible() && f.getView().findViewById(R.id.tv_user_head) != null).findFirst().get();
        Screens.tap(mine.getView().findViewById(R.id.tv_user_head));
        Activity profile = Screens.open(main);
        Screens.tap(profile.findViewById(R.id.layout_avater));
        Screens.tap(inDialog(profile.getString(R.string.select_picture_phtot_album)));

        // The system picker answers with the photo's content Uri.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 32 by 24 RGB PNG. Its bytes are kept to compare against what the server serves back.
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/25");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The album choice must have asked for ACTION_GET_CONTENT, and the result goes back to
        // that same request.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Screens.await(() -> !u.avator.isEmpty());
        // The upload key is what follows cdnUrl. For a user with uid 25 it must begin "hbuy_25_".
        String key = u.avator.substring(st.cdnUrl.length());
        assertTrue(u.avator, u.avator.startsWith(st.cdnUrl) && key.startsWith("hbuy_" + u.uid + "_"));
        // Fetches the avatar over HTTP from the server and requires exactly the picked bytes.
        try (InputStream served = new URL(u.avator).openStream()) {
            assertArrayEquals(png.toByteArray(), served.readAllBytes());
        }
    }
}

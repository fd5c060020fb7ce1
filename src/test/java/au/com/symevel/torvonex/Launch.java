/*
 * Can also run as a plain Java program: main runs this class's test through JUnitCore, prints each
 * failure's trace and exits with 0 or 1. The test reaches the first screen through
 * Screens.startAsNewUser and waits until the home menu list has rows. It then prints the decor
 * view's visible tree and draws that view into a PNG file.
 */
package au.com.symevel.torvonex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.server.BackendRunner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots the app under Robolectric against the back-end stand-in, walks the start screens as a new
 * user would, prints the visible screen's view tree with its texts and writes its picture to target/screenshots.
 */
@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity screen = Screens.startAsNewUser();
        // The Home tab's menu comes from the stand-in (common/home/page-level).
        RecyclerView menu = screen.findViewById(R.id.rv_menu);
        // Waiting for the menu's children makes sure the answer has been bound into rows before
        // the dump and the picture; await gives up after 30 seconds.
        Screens.await(() -> menu.getChildCount() > 0);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        dump(root, "");
        // Drawing needs the native graphics mode chosen above and a laid-out decor view, whose
        // width and height set the picture's size.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/start.png");
        // The folder is made under the working directory if missing, and an existing start.png is
        // overwritten.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    static void dump(View v, String indent) {
        // Invisible and gone views are left out together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id, or with a non-positive one, get no "#name" part.
        String id = v.getId() != View.NO_ID && v.getId() > 0 ? " #" + safeName(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static String safeName(View v) {
        // An id with no resource entry makes getResourceEntryName throw
        // Resources.NotFoundException, a RuntimeException, so the raw number is printed instead.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return String.valueOf(v.getId()); }
    }
}

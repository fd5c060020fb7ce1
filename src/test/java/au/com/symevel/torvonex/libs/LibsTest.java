/*
 * Robolectric tests under BackendRunner that reach a month picker and swipe-to-delete cart rows
 * through the app's own screens. The month test opens SearchActivity and finds the picker's year
 * wheel with the recursive find helper. It then checks the text of the month button. The cart test
 * reuses MallJobsTest's help-buy steps, replays a finger's swipe as raw MotionEvents, and checks
 * the list, the empty view and the cached list.
 */
package au.com.symevel.torvonex.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.addr.AddressTest;
import au.com.symevel.torvonex.mall.MallJobsTest;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.search.SearchActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The outside libraries' stand-ins as the app's own screens use them, where no job test reaches them. */
@RunWith(BackendRunner.class)
public class LibsTest {
    /** The parcel search's month picker: a month a year back, picked on its wheel, shows on the month button. */
    @Test
    public void pickedMonthComesBack() {
        // Nothing in the app opens SearchActivity (the manifest only declares it), so it is started directly.
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Screens.tap(search.findViewById(R.id.timeView));
        // The first NumberPicker in a depth-first walk of the dialog's decor view is taken as the
        // year wheel; one step down moves the date a year back.
        NumberPicker year = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        year.setValue(year.getValue() - 1);
        AddressTest.choose("确定");
        // The expected text is built from today's date with the same yyyy-MM pattern, so the test
        // holds in whatever month it runs.
        Calendar back = Calendar.getInstance();
        back.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(back.getTime()),
                ((TextView) search.findViewById(R.id.timeView)).getText().toString());
    }

    /** The help-buy cart's swipe menu: swiping a row open and tapping delete empties the cart and its saved copy. */
    @Test
    public void swipeMenuDeletesFromTheCart() {
        State.User u = Screens.logIn("13900000404");
        // addHelpBuyItem leaves one item in the help-buy cart and returns the Taobao page, whose
        // cart button opens that cart.
        Activity taobao = MallJobsTest.addHelpBuyItem(Screens.open(MallJobsTest.shopMenu("代购")), "登山鞋", "199", "1");
        Screens.tap(taobao.findViewById(R.id.rl_daifu_cart));
        Activity page = Screens.open(taobao);
        RecyclerView list = page.findViewById(R.id.cart_swipe_recycler_view);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Every event uses row-local coordinates at half the row's height.
        int y = row.getHeight() / 2, w = row.getWidth();
        // The swipe runs right to left: down 20 px from the right edge, moves every 40 px, then up
        // at x 40. For a 400 px row: down at 380, moves at 340, 300, … 60 with times t+60 … t+340,
        // up at t+400. Time grows as x shrinks, so the motion reads as leftward.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 20, y, 0));
        for (int x = w - 60; x >= 40; x -= 40) row.dispatchTouchEvent(MotionEvent.obtain(t, t + w - x, MotionEvent.ACTION_MOVE, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + w, MotionEvent.ACTION_UP, 40, y, 0));
        // After the swipe the row holds a SwipeMenuView; the first button of each non-empty menu
        // is tapped as the delete action.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwipeMenuView && ((ViewGroup) row.getChildAt(i)).getChildCount() > 0) {
                Screens.tap(((ViewGroup) row.getChildAt(i)).getChildAt(0));
            }
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view_linear_daigou).getVisibility());
        // Deleting the only item also clears the user's saved .daigou_list, which then reads back
        // as null.
        assertNull(FileManager.getInstance(u.uid).readListCache(".daigou_list"));
    }

    /**
     * Depth-first in pre-order: the view itself is tested before its children, and the first match
     * wins. A view that is not a ViewGroup ends the loop at once, and null means no match in the
     * whole tree.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}

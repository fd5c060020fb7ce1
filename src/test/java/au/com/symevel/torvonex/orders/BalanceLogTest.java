/*
 * Checks the balance log screen reached from the Me tab. Three balance_log rows are inserted, one
 * of them under another uid, and the list must hold only the user's two rows. The newest row (type
 * 1, marked +, 30) comes first, labelled 包裹退款 and shown as +30.0. The older row shows its from
 * value after 订单ID：.
 */
package au.com.symevel.torvonex.orders;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.parcels.ParcelsTest;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.UserBlance;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * BackendRunner answers the app's requests from BackendRunner.SERVER's State, so the inserts below
 * are what the screen loads.
 */
@RunWith(BackendRunner.class)
public class BalanceLogTest {
    /** The balance log (the Me tab's 余额) lists the user's own movements, newest first, with the label of their type. */
    @Test
    public void balanceLogShowsTheUsersMovements() {
        State state = BackendRunner.SERVER.state();
        State.User u = Screens.logIn("61400000151");
        // The three inserts are made under one lock on state, as elsewhere in these tests.
        synchronized (state) {
            state.insert("balance_log", Map.of("uid", u.uid, "from", "HB1", "type", 0, "typeStr", "", "inOut", "-", "money", 12.5, "time", "2026-12-01 10:00:00"));
            // This row belongs to a different uid; it is why the list must hold 2 rows, not 3.
            state.insert("balance_log", Map.of("uid", "someone-else", "from", "HB2", "type", 0, "typeStr", "", "inOut", "-", "money", 1, "time", "2026-12-01 11:00:00"));
            // This is the newest row, so it must lead the list; type 1 is the one whose label is
            // checked, and the + from inOut is put before the amount.
            state.insert("balance_log", Map.of("uid", u.uid, "from", "P7", "type", 1, "typeStr", "", "inOut", "+", "money", 30, "time", "2026-12-02 10:00:00"));
        }
        // Opens the balance screen through the Me tab's look_balabce entry.
        UserBlance screen = ParcelsTest.fromMe(R.id.look_balabce);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits both for the adapter's data to hold exactly the two rows and for the list to have
        // laid out child views, since the assertions read the children.
        Screens.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2 && list.getChildCount() > 0);
        assertEquals("包裹退款", ((TextView) list.getChildAt(0).findViewById(R.id.user_blance_detail)).getText().toString());
        // The money 30 is shown as a double, so it reads 30.0, with inOut's + in front.
        assertEquals("+30.0", ((TextView) list.getChildAt(0).findViewById(R.id.user_blance_num)).getText().toString());
        // The older row (from HB1) comes second and shows its source after the 订单ID： prefix.
        assertEquals("订单ID：HB1", ((TextView) list.getChildAt(1).findViewById(R.id.user_daigou_order)).getText().toString());
    }
}

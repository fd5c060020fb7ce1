/*
 * Drives the overseas address list and its edit screen through adding, editing, making a default
 * and deleting. Each step is checked against the server's address table. mine reads only the rows
 * whose uid is the test user's, because the table is shared with other tests. choose taps an item
 * in the newest picker dialog and is also used by FeedbackTest. cell finds a view in a list row
 * through ParcelsTest.row.
 */
package au.com.symevel.torvonex.addr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.adapter.AddressListAdapter;
import au.com.symevel.torvonex.parcels.ParcelsTest;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.transportservices.activity.useraddress.ReceiverAddressActivity;

import au.com.symevel.torvonex.api.ApiServier;

import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The overseas receiving addresses, driven through ReceiverAddressActivity and AddressEditActivity. */
@RunWith(BackendRunner.class)
public class AddressTest {
    @Test
    public void addEditMakeDefaultAndDeleteAnAddress() {
        State.User u = Screens.logIn("0400000016");
        ReceiverAddressActivity list = ParcelsTest.fromMenu("海外收货地址");

        // Add: an empty name is refused before anything is sent.
        Screens.tap(list.findViewById(R.id.bt_add_address));
        Activity edit = Screens.open(list);
        // Saving an empty form shows the missing-name toast and the screen stays open.
        Screens.tap(edit.findViewById(R.id.tv_save));
        Screens.await(() -> "请填写收货人姓名".equals(ShadowToast.getTextOfLatestToast()));
        type(edit, R.id.et_name, "Tom Smith");
        type(edit, R.id.et_phone, "0412345678");
        // The country is chosen first, then the state from the next picker.
        Screens.tap(edit.findViewById(R.id.et_nation));
        choose("澳大利亚");
        Screens.tap(edit.findViewById(R.id.et_city));
        choose("新南威尔士州");
        type(edit, R.id.et_details, "1 George St");
        Screens.tap(edit.findViewById(R.id.tv_save));
        Screens.await(edit::isFinishing);
        // Choosing the country also fills its calling code, +61.
        assertEquals("+61", ((TextView) edit.findViewById(R.id.tv_select_code)).getText().toString());
        assertEquals("新南威尔士州", mine(u, 0, "city"));
        // The user had no address yet, so the first one becomes the default.
        assertEquals("a first address is the default", "true", mine(u, 0, "isDefault"));
        // The list started the edit screen for a result. Handing back RESULT_OK makes the list
        // reload from the server.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecyclerView rv = list.findViewById(R.id.lv_orders);
        Screens.await(() -> rv.getAdapter().getItemCount() == 1);

        // Edit: the screen loads the address, the change is saved.
        Screens.tap(cell(rv, 0, R.id.tv_edit));
        Activity change = Screens.open(list);
        Screens.await(() -> "Tom Smith".equals(((TextView) change.findViewById(R.id.et_name)).getText().toString()));
        type(change, R.id.et_name, "Ann Smith");
        Screens.tap(change.findViewById(R.id.tv_save));
        Screens.await(change::isFinishing);
        assertEquals("Ann Smith", mine(u, 0, "receiver"));

        // A second address (sent as the edit screen sends it), made the default from the list; then the first is deleted.
        Map<String, Object> form = new HashMap<>();
        form.put("receiver", "Bob");
        form.put("phone", "0411111111");
        form.put("address", "2 Queen St");
        // Posts the second address through the app's own Retrofit ApiServier with the form the
        // edit screen sends. blockingFirst waits for the server's answer before the list is
        // refreshed by hand.
        ArmsUtils.obtainAppComponentFromContext(list).repositoryManager().obtainRetrofitService(ApiServier.class).addAddress(form).blockingFirst();
        list.onRefresh(list.findViewById(R.id.lv_orders_refresh));
        Screens.await(() -> rv.getAdapter().getItemCount() == 2);
        // Tapping the second row's default button moves that address to the top of the list.
        Screens.tap(cell(rv, 1, R.id.defaultTextView));
        Screens.await(() -> "Bob".equals(((AddressListAdapter) rv.getAdapter()).getItem(0).getReceiver()));
        // The user's first stored row is the edited address, which is no longer the default.
        assertEquals("false", mine(u, 0, "isDefault"));
        // Row 1 is now the edited address, since the new default moved to row 0.
        Screens.tap(cell(rv, 1, R.id.tv_delete));
        Screens.await(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(mine(u, 1, "receiver"));
        assertEquals("Bob", mine(u, 0, "receiver"));
    }

    /** A field of the user's n-th address in the stand-in (other tests' rows left aside). */
    private static String mine(State.User u, int n, String key) {
        State state = BackendRunner.SERVER.state();
        for (int i = 0; i < state.table("address").size(); i++) {
            // Because of the &&, n counts down only on the user's own rows. With n = 1, the first
            // match turns n into 0 and the second match returns.
            if (u.uid.equals(state.field("address", i, "uid")) && n-- == 0) return state.field("address", i, key);
        }
        // Null when the user has fewer than n + 1 addresses.
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the item of the picker dialog that shows text. */
    public static void choose(String text) {
        // Waits until the newest dialog shows the text, because the dialog and its items can
        // appear only after a request.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        Screens.tap(Screens.withText(d.getWindow().getDecorView(), text));
    }

    private static View cell(RecyclerView rv, int position, int id) {
        return ParcelsTest.row(rv, position).findViewById(id);
    }
}

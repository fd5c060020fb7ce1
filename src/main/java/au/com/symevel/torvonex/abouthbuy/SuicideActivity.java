/*
 * Shows a fixed layout and consumes the back key, so pressing back does not leave this screen; all
 * other keys get the default handling.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import au.com.symevel.torvonex.R;

public class SuicideActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suicide);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the event as handled, so the activity is not finished.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

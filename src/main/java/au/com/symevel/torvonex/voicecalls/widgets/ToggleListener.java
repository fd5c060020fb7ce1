/*
 * Callback for a view switching among disabled, off and on states.
 */
package au.com.symevel.torvonex.voicecalls.widgets;

import android.view.View;

public interface ToggleListener {
    void toggleDisable(View v);
    void toggleOff(View v);
    void toggleOn(View v);
}

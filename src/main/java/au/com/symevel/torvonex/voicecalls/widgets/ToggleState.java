/*
 * The three states a toggle view can take: disabled, off and on.
 */
package au.com.symevel.torvonex.voicecalls.widgets;

public enum ToggleState{
    DISABLE, OFF, ON;
}

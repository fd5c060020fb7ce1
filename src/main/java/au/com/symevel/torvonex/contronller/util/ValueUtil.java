/*
 * Linearly interpolates between two floats: fraction 0.25 from 100 to 200 gives 125. Fractions
 * outside 0..1 extrapolate rather than clamp.
 */
package au.com.symevel.torvonex.contronller.util;

public class ValueUtil {

    /**
     * Linear interpolation: the value at fraction (0..1) of the way from start to end.
     */
    public static float evalute(float fraction, float start, float end) {
        return start + fraction * (end - start);
    }
}

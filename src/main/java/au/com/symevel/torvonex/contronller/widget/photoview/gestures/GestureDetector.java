/*
 * Touch-event detector contract that reports gestures to a set OnGestureListener.
 */
package au.com.symevel.torvonex.contronller.widget.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);

}

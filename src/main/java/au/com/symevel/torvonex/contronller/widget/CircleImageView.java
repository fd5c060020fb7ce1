/*
 * Subclass that only forwards the two constructors, so layouts can name this package's class while
 * all drawing comes from the library superclass; the AttributeSet constructor is the one XML
 * inflation calls.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view: the served hdodenhof CircleImageView under the name the layouts use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * TextView that applies the condensed bold system typeface in its constructor, after the XML
 * attributes, so it replaces any typeface set there; a later setTypeface call still overrides it.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for amounts: draws its text in the condensed bold face.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}

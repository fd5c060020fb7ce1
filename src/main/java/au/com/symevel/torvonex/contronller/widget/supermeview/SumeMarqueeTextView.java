/*
 * Starts the marquee in its constructor with a single line, marquee ellipsis, the selected state
 * and a repeat limit of -1, which repeats forever.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls sideways (marquee) when too long, without needing focus.
 */
public class SumeMarqueeTextView extends AppCompatTextView {

    public SumeMarqueeTextView(Context context) {
        this(context, null);
    }

    public SumeMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Always reporting focus keeps the marquee running even when another view holds focus.
        return true;
    }
}

/*
 * Holds the fold state in collapsed and applies it through fold, which both setText(text,
 * collapsed) and the click listener call.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text folded to four lines; a tap unfolds it and folds it again.
 */
public class SumeExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;

    /**
     * Starts false, so text set by the plain setText shows in full and the first tap folds it.
     */
    private boolean collapsed;

    public SumeExpandableTextView(Context context) {
        this(context, null);
    }

    public SumeExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> fold(!collapsed));
    }

    /** Shows the text, folded when collapsed is true. */
    public void setText(CharSequence text, boolean collapsed) {
        setText(text);
        fold(collapsed);
    }

    private void fold(boolean collapsed) {
        this.collapsed = collapsed;
        // Integer.MAX_VALUE lifts the line limit; folded text ends in an ellipsis.
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        setEllipsize(collapsed ? android.text.TextUtils.TruncateAt.END : null);
    }
}

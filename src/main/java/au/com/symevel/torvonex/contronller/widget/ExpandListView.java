/*
 * A NoScrollListView under another name that adds no behaviour, so all rows are still measured at
 * full height as in its parent.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 展开全部条目的 ListView（放在 ScrollView 里用）
 */
public class ExpandListView extends NoScrollListView {

    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

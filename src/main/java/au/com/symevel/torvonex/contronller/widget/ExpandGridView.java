/*
 * A NoScrollGridView under another name that adds no behaviour, so every row is still measured at
 * full height as in its parent.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 展开全部条目的 GridView（放在列表条目里用）
 */
public class ExpandGridView extends NoScrollGridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

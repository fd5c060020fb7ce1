package au.com.symevel.torvonex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;

/**
 * Bottom area of the continuous nested scroll home page: a vertical list that goes on scrolling
 * where the header stops.
 */
public class QDContinuousBottomView extends QMUIContinuousNestedBottomRecyclerView {

    public QDContinuousBottomView(Context context) {
        this(context, null);
    }

    public QDContinuousBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}

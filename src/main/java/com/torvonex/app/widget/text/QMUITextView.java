/*
 * A text view whose background is a QMUIRoundButtonDrawable built from its XML attributes and
 * installed without losing the view's padding. All three constructors call init after the
 * superclass constructor. The same drawable is then the target of setBackgroundColor.
 */
package com.torvonex.app.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class QMUITextView extends AppCompatTextView {
    /**
     * Created in init, which every constructor runs, so it is non-null once construction
     * completes.
     */
    private QMUIRoundButtonDrawable mRoundBg;
    public QMUITextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public QMUITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public QMUITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mRoundBg = QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, 0);
        QMUIViewHelper.setBackgroundKeepingPadding(this, mRoundBg);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours the existing rounded drawable with a single-colour ColorStateList rather than
        // replacing the background, so the drawable's shape stays.
        mRoundBg.setBgData(ColorStateList.valueOf(color));
    }
}

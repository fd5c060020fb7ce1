/*
 * Text field drawn with QMUI's rounded, bordered background, read from its XML attributes when it
 * is built.
 */
package com.torvonex.app.widget.editext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * Edit text whose background is a QMUIRoundButtonDrawable built from the layout attributes
 * (qmui_radius, qmui_backgroundColor, qmui_borderColor, ...).
 */
public class QMUIRoundEditext extends AppCompatEditText {

    public QMUIRoundEditext(Context context) {
        this(context, null);
    }

    public QMUIRoundEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting a background can replace a view's padding with the drawable's; this helper keeps
        // the padding the field already had. defStyleAttr 0 reads the attributes from the layout
        // alone.
        QMUIViewHelper.setBackgroundKeepingPadding(this, QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, 0));
    }
}

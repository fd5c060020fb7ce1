/*
 * TextWatcher that keeps a submit button's enabled state in step with a form: each time its own
 * field changes, it checks that field and every view in others for text and enables the button
 * only if all have some.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Watches one input of a form: the button is enabled only while this input and all the other
 * inputs have text.
 */
public class ITextWatcher implements TextWatcher {
    private final View[] others;
    private final View button;

    public ITextWatcher(View[] others, View button, Context context) {
        this.others = others;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is tested, so text made only of spaces still counts as filled.
        boolean filled = !TextUtils.isEmpty(s);
        for (View other : others) {
            // Each view in others must be a TextView or the cast throws ClassCastException; an
            // empty array leaves this field alone to decide, and a change in another field
            // re-checks only if that field has its own watcher.
            filled &= !TextUtils.isEmpty(((TextView) other).getText());
        }
        button.setEnabled(filled);
    }
}

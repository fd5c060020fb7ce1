/*
 * Shows a layout holding one EditText and, when destroyed, clears that view's focus and pending
 * input-method composition before releasing the field.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;

public class TestEditTextActivity extends AppCompatActivity {

    private EditText editextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_edit_text);
        editextView = findViewById(R.id.editextView);
    }

    @Override
    protected void onDestroy() {
        // These calls need the field to be non-null, so they run before it is cleared and before
        // super.onDestroy.
        editextView.clearFocus();
        editextView.clearComposingText();
        editextView = null;
        super.onDestroy();
    }
}

/*
 * Full-width dialog that can't be cancelled and has one submit button; the button dismisses the
 * dialog and then calls SplasehClickListener.onClick if a listener was set.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseDialog;

public class SplasehDialog extends BaseDialog.Builder<SplasehDialog> {
    /**
     * Read at click time, so it may be set after construction; while null, submit only dismisses.
     */
    private SplasehClickListener clickListener;

    public SplasehDialog setClickListener(SplasehClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SplasehDialog(Context context) {
        super(context);
        setCancelable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_compulsory_jurisdiction);
        findViewById(R.id.compulsoryjure_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the listener runs once the dialog is closing.
                dismiss();
                if (clickListener != null)
                    clickListener.onClick();
            }
        });
    }

    public interface SplasehClickListener {
        void onClick();
    }
}

/*
 * Dialog fragment listing two currencies; tapping one passes its code to the listener, and the
 * AlertDialog then closes by itself. NAMES and CODES are parallel arrays, so the tapped row index
 * picks the code at the same index.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Asks which currency to pay in and hands its code (AUD / CNY) to the CurrentyItem.
 */
public class CurrencyTypeDialog extends DialogFragment {

    private static final String[] NAMES = {"澳元 AUD", "人民币 CNY"};
    /**
     * Must keep the same order and length as NAMES.
     */
    private static final String[] CODES = {"AUD", "CNY"};

    /**
     * Not saved with the fragment, so after the fragment is recreated it is null and any choice is
     * dropped until it is set again.
     */
    private CurrentyItem currentyItem;

    public interface CurrentyItem {
        void CurrentyItem(String currentyType);
    }

    public void setCurrentyItem(CurrentyItem currentyItem) {
        this.currentyItem = currentyItem;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择支付币种")
                .setItems(NAMES, (dialog, which) -> {
                    if (currentyItem != null) {
                        currentyItem.CurrentyItem(CODES[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}

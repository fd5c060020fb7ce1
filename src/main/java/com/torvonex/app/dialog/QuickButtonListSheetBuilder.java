/*
 * Builds a QMUI bottom sheet whose content is a plain one-line list of texts. Callers chain
 * addItem and setOnSheetItemClickListener, then build the sheet through the QMUI base builder.
 * When QMUI creates the sheet's content, onCreateContentView binds the collected texts to a
 * ListView. A tap dismisses the sheet before it passes the tapped text on.
 */
package com.torvonex.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet listing quick-reply texts; a tap closes it and hands the text to the listener.
 */
public class QuickButtonListSheetBuilder extends QMUIBottomSheetBaseBuilder<QuickButtonListSheetBuilder> {
    /**
     * Texts in the order they were added; addItem appends, so two calls show both batches one
     * after the other.
     */
    private final List<String> items = new ArrayList<>();
    private OnSheetItemClickListener onSheetItemClickListener;

    public QuickButtonListSheetBuilder(Context context) {
        super(context);
    }

    public QuickButtonListSheetBuilder addItem(List<String> texts) {
        items.addAll(texts);
        return this;
    }

    public QuickButtonListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        onSheetItemClickListener = listener;
        return this;
    }

    @Override
    protected View onCreateContentView(QMUIBottomSheet bottomSheet, QMUIBottomSheetRootLayout rootLayout, Context context) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            bottomSheet.dismiss();
            // Needs a listener set through setOnSheetItemClickListener first. The position indexes
            // items, the same list the adapter shows.
            onSheetItemClickListener.onClick(items.get(position));
        });
        return listView;
    }

    public interface OnSheetItemClickListener {
        void onClick(String text);
    }
}

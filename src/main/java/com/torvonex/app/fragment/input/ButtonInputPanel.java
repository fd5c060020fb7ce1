/*
 * Shows the chat's extra actions as a four-column grid and routes both taps and activity results
 * back to them. The constructor numbers each action by its position and hands it the chat
 * container, so each action can build request codes that onActivityResult decodes. The list order
 * therefore has to stay the same from construction until the results arrive.
 */
package com.torvonex.app.fragment.input;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.torvonex.app.fragment.adapter.MessageButtonAdapter;
import com.torvonex.app.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" panel of the chat input: the actions as a grid of buttons (R.id.buttonRecyclerView in
 * view). A tap runs the action; results of the activities an action starts come back through
 * onActivityResult.
 */
public class ButtonInputPanel {
    private final List<BaseAction> actions;

    public ButtonInputPanel(Container container, View view, List<BaseAction> actions) {
        this.actions = actions;
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
        RecyclerView recyclerView = view.findViewById(R.id.buttonRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        MessageButtonAdapter adapter = new MessageButtonAdapter(new ArrayList<>(actions));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks the action up by position in this.actions; the adapter holds a copy in the
                // same order, so the positions match.
                ButtonInputPanel.this.actions.get(position).onClick();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The action's place is in bits 8-15 of requestCode (BaseAction.makeRequestCode); the action gets
     * back its own code from the lower 8 bits.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shifting left by 16 and then arithmetically right by 24 leaves bits 8-15. For
        // requestCode 517 (2 << 8 | 5), index is 2, so the action at position 1 gets code 5. The
        // value is 1-based, so 0 means no action. Values with bit 15 set come out negative, and
        // those, zero and values past the list size are all ignored.
        int index = (requestCode << 16) >> 24;
        if (index > 0 && index <= actions.size()) {
            actions.get(index - 1).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}

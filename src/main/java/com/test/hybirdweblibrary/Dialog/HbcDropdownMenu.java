/*
 * The more-menu popup: a vertical LinearLayout on a white background holds one hbc_dialog_button
 * row per item string. Each row keeps its position, and a tap closes the popup before the listener
 * receives that position. showAtLocation(View) places the popup under an anchor.
 */
package com.test.hybirdweblibrary.Dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.test.hybirdweblibrary.MyInterface.HbcOnMenuItemClickListener;
import com.test.hybirdweblibrary.R;

import java.util.ArrayList;

/**
 * The title bar's more-menu: the items in a list under the button; a tap closes it and reports
 * the item's position.
 */
public class HbcDropdownMenu extends PopupWindow {

    public HbcDropdownMenu(Activity activity, ArrayList<String> items, final HbcOnMenuItemClickListener listener) {
        // The layout is created inline in the super call, which has to come first, so
        // getContentView is how the constructor reaches it; the final true makes the popup
        // focusable.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.hbc_white);
        // The position is the index in items, so a tap on the third entry reports 2; an empty list
        // gives an empty popup.
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.hbc_dialog_button, list, false);
            item.setText(items.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.OnMenuItemClick(position);
                }
            });
            list.addView(item);
        }
    }

    /**
     * A one-argument overload beside PopupWindow's own showAtLocation; it shows the popup as a
     * drop-down below the anchor, not at given coordinates.
     */
    public void showAtLocation(View anchor) {
        showAsDropDown(anchor);
    }
}

/*
 * Builds the alert dialog for an HbcAlertBean on the shared hbc_dialog layout.
 * HbcNotifyDialog.fill sets the image, title and text, and then one hbc_dialog_button is inflated
 * into ll_buttons for each ButtonBean. Each button captures its own index, which goes back to the
 * caller once the dialog has closed.
 */
package com.test.hybirdweblibrary.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.hybirdweblibrary.Bean.HbcAlertBean;
import com.test.hybirdweblibrary.Interface.HbcOnAlertButtonClick;
import com.test.hybirdweblibrary.R;

import java.util.ArrayList;

/**
 * A page's alert: image, title, text and a row of its buttons; a press closes it and reports the
 * button's index.
 */
public class HbcAlertDialog extends Dialog {

    public HbcAlertDialog(Activity activity, HbcAlertBean bean, final HbcOnAlertButtonClick onClick) {
        super(activity);
        setContentView(R.layout.hbc_dialog);
        // desc is passed as null so its view stays hidden; an empty image or title is hidden the
        // same way.
        HbcNotifyDialog.fill(this, bean.getImg(), bean.getTitle(), bean.getText(), null);
        LinearLayout buttons = findViewById(R.id.ll_buttons);
        ArrayList<HbcAlertBean.ButtonBean> list = bean.getButtonBeanList();
        // Buttons are added in list order, so index i is the i-th ButtonBean: with two buttons the
        // first reports 0 and the second 1. A null button list throws here.
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            // Inflating with the container as parent but without attaching gives the button the
            // container's layout params before addView adds it.
            TextView button = (TextView) getLayoutInflater().inflate(R.layout.hbc_dialog_button, buttons, false);
            button.setText(list.get(i).getText());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss comes first, so the dialog is already closed when the caller reacts.
                    dismiss();
                    onClick.OnAlertButtonClickListener(index);
                }
            });
            buttons.addView(button);
        }
    }
}

/*
 * The notice dialog for an HbcNotifyBean, and also the filler of the hbc_dialog layout that
 * HbcAlertDialog uses. fill loads the image with Glide and shows each text only when it is not
 * empty. The notice makes its whole ll_dialog body tappable, and a tap closes it and then tells
 * the caller.
 */
package com.test.hybirdweblibrary.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.test.hybirdweblibrary.Bean.HbcNotifyBean;
import com.test.hybirdweblibrary.Interface.HbcOnNotifyClick;
import com.test.hybirdweblibrary.R;

/**
 * A page's notice: image, title, text and description; tapping it closes it and reports the tap.
 */
public class HbcNotifyDialog extends Dialog {

    public HbcNotifyDialog(Activity activity, HbcNotifyBean bean, final HbcOnNotifyClick onClick) {
        super(activity);
        setContentView(R.layout.hbc_dialog);
        fill(this, bean.getImg(), bean.getTitle(), bean.getText(), bean.getDesc());
        // The listener sits on ll_dialog, the body of the layout, so a tap anywhere on the notice
        // counts.
        findViewById(R.id.ll_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClick.OnNotifyClickListener();
            }
        });
    }

    /**
     * Shows each given text and the image (a URL) of hbc_dialog; empty ones stay hidden.
     */
    static void fill(Dialog dialog, String img, String title, String text, String desc) {
        // The image view is only ever made visible here and never hidden, so with an empty img it
        // keeps the visibility the layout gives it.
        ImageView image = dialog.findViewById(R.id.iv_img);
        if (!TextUtils.isEmpty(img)) {
            image.setVisibility(View.VISIBLE);
            // Glide loads the URL asynchronously into the view, with the request tied to the
            // dialog's context.
            Glide.with(dialog.getContext()).load(img).into(image);
        }
        show(dialog.findViewById(R.id.tv_title), title);
        show(dialog.findViewById(R.id.tv_text), text);
        show(dialog.findViewById(R.id.tv_desc), desc);
    }

    private static void show(TextView view, String text) {
        // The text is set even when the view is hidden: title "Done" with desc null shows only the
        // title.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}

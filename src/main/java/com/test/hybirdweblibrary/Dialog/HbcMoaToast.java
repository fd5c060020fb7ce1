/*
 * Builds a toast with the custom hbc_toast layout: the text goes into tv_desc, and iv_icon shows
 * the icon picked from the type string. Callers build it with makeText and then call show.
 */
package com.test.hybirdweblibrary.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.test.hybirdweblibrary.R;

/**
 * A toast with the icon of its type (success, error, warning, info; none for another type).
 */
public class HbcMoaToast extends Toast {

    public HbcMoaToast(Context context) {
        super(context);
    }

    public static HbcMoaToast makeText(Context context, String type, String text, int duration) {
        HbcMoaToast toast = new HbcMoaToast(context);
        // Inflated with no parent, because a toast's view has none, so the layout params of the
        // layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.hbc_toast, null);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(text);
        ImageView icon = view.findViewById(R.id.iv_icon);
        // Comparing on the literal means a null type does not throw; it falls to the last branch
        // and hides the icon.
        if ("success".equals(type)) {
            icon.setImageResource(R.mipmap.hbc_prompt_success);
        } else if ("error".equals(type)) {
            icon.setImageResource(R.mipmap.hbc_prompt_error);
        } else if ("warning".equals(type)) {
            icon.setImageResource(R.mipmap.hbc_prompt_warning);
        } else if ("info".equals(type)) {
            icon.setImageResource(R.mipmap.hbc_prompt_info);
        } else {
            // GONE rather than INVISIBLE, so the text does not keep an empty slot for the icon.
            icon.setVisibility(View.GONE);
        }
        toast.setView(view);
        // duration goes through unchanged, so callers pass Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(duration);
        return toast;
    }
}

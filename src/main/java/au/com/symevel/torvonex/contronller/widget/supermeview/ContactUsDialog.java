/*
 * Dialog fragment with two underlined contact entries: tapping the first opens the phone dialer
 * with a fixed number, tapping the second opens a web page through HbcWebViewManager in the
 * hosting activity. The transparent theme is set in onCreate and the view is inflated and wired in
 * onCreateView.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;

import com.test.hybirdweblibrary.HbcWebViewManager;

public class ContactUsDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView textView = view.findViewById(R.id.contact_tell);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer for the user to confirm, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400 000 0000"));
                startActivity(intent);
            }
        });


        TextView textWechat = view.findViewById(R.id.contact_wechat);
        textWechat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HbcWebViewManager.Builder(getActivity(),
                        "http://www.shop.example/app/singleweb/kf/", true).create().show();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.W_Theme_transparent);

    }
}

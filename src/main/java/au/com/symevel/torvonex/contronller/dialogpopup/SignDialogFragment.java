/*
 * Builds its content in onCreateView rather than onCreateDialog, so the support DialogFragment
 * wraps the inflated layout in its default dialog. The text is set once there and never refreshed.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.ButterKnife;

/**
 * Shown by CustomeSignInActivity after user/sign: the points earned today (argument "value"); a tap on
 * the picture closes it.
 */
public class SignDialogFragment extends DialogFragment {
    SumeFitImage lookShopping;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container; the fragment adds the returned view to the dialog itself.
        View view = inflater.inflate(R.layout.sign_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.tv_sign_value)).setText("签到成功 +" + getArguments().getString("value") + " 积分");
        lookShopping.setOnClickListener(v -> dismiss());
        // The arguments must hold "value" before showing; otherwise getArguments() is null and
        // setting the text throws.
        return view;
    }
}

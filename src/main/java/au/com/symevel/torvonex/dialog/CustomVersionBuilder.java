/*
 * Builds an update-prompt dialog from a UIData that carries a version Bundle and a content text.
 * setVersionBuindle must be called before create, because create reads the bundle's "force" flag
 * and "versionName" string straight away. When force is true the dialog can't be cancelled and
 * both the cancel button and the cancel image are hidden, so only the commit button is left, and
 * it starts a download through AppUtils. Otherwise the cancel button dismisses the dialog.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.model.UIData;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public class CustomVersionBuilder extends QMUIBaseDialog {
    public CustomVersionBuilder(Context context, int themeResId) {
        super(context, themeResId);
        // Touches outside never close it; a back press can still close it when create makes the
        // dialog cancelable.
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private Context mContext;
        private UIData versionBundle;

        public Builder setVersionBuindle(UIData uiData) {
            this.versionBundle = uiData;
            return this;
        }


        public Builder(Context context) {
            this.mContext = context;
        }

        public CustomVersionBuilder create() {
            return create(R.style.QMUI_Dialog);
        }

        /**
         * style is a theme resource for the dialog; the no-argument create passes
         * R.style.QMUI_Dialog.
         */
        public CustomVersionBuilder create(int style) {
            final CustomVersionBuilder dialog = new CustomVersionBuilder(mContext, style);
            // Cancelable is the inverse of "force"; Bundle.getBoolean returns false for a missing
            // key, so a bundle without it gives a cancelable dialog.
            dialog.setCancelable(!versionBundle.getVersionBundle().getBoolean("force"));
            // Inflated without a parent because setContentView attaches the view to the dialog
            // further down.
            View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.custom_version_dialog, null, false);
            TextView description = (TextView) view.findViewById(R.id.description);
            TextView version = (TextView) view.findViewById(R.id.version);
            version.setText("Need" + versionBundle.getVersionBundle().getString("versionName") + "版本上线");
            description.setText(versionBundle.getContent());
            if (versionBundle.getVersionBundle().getBoolean("force")) {
                view.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.GONE);
                view.findViewById(R.id.cancelImage).setVisibility(View.GONE);
            }
            view.findViewById(R.id.versionchecklib_version_dialog_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //开始下载
                    AppUtils.goToDownload("http://app.example/home/download");
                }
            });
            // The listener is set even when force has hidden this button; a GONE view receives no
            // taps, so it only acts in the non-forced case.
            view.findViewById(R.id.versionchecklib_version_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}

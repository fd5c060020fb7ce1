/*
 * Shows a dialog that spans the screen width, downloads an APK from the URL passed in the fragment
 * arguments, and then offers to install it. onCreateView inflates and keeps the root view, and
 * onViewCreated then binds the widgets from it. The ok button's label doubles as the dialog's
 * state, so a single click handler either starts a download or installs the finished one. While a
 * download runs, both buttons are disabled and the dialog can't be cancelled; the success and
 * failure callbacks restore both.
 */
package au.com.symevel.torvonex.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.utils.DownloadUtil;
import au.com.symevel.torvonex.utils.StorageUtils;

import java.io.File;

public class UpdateDialog extends DialogFragment {

    private Button cancel;
    private Button ok;
    private TextView content;
    private View mView;
    private ProgressBar progressBar;

    @Override
    public void onStart() {
        super.onStart();

        // The window's attributes are rewritten here with a MATCH_PARENT width, so the dialog
        // fills the screen width and stays centered.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads every widget from mView, which onCreateView has already set by the time
        // this callback runs.
        initView();
    }

    private void initView() {
        cancel = mView.findViewById(R.id.bt_cancel);
        ok = mView.findViewById(R.id.bt_pay);
        content = mView.findViewById(R.id.weight_dialog_hint_tv_content);
        progressBar = mView.findViewById(R.id.progress);

        cancel.setOnClickListener(view -> {
            dismiss();

        });
        ok.setOnClickListener(view -> {
            // The label equals the install text only after onDownloadSuccess sets it, so the first
            // label and the retry label set on failure both start a download.
            String s = ok.getText().toString();
            if (s.equals("安装")) {
                DownloadUtil.installApk(getActivity());
                dismiss();
            } else {
                startDown();
                // Locking the buttons and cancel prevents a second download and a mid-download
                // dismissal until a callback unlocks them.
                cancel.setEnabled(false);
                ok.setEnabled(false);
                getDialog().setCancelable(false);
            }
        });
    }

    // The download's callbacks post to the dialog's view, which keeps them while it is detached
    // (the screen turned), so they need no activity.
    private void startDown() {
        // The URL is read from the "androidAddress" argument, so the dialog must be created with
        // it; the file goes under a fixed name into the directory StorageUtils supplies.
        DownloadUtil.get().download(getArguments().getString("androidAddress"), StorageUtils.getDirectoryDownapk(getActivity()), "Hbuy.apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mView.post(() -> {
                    content.setText("下载成功,点击安装应用");
                    ok.setText("安装");
                    cancel.setEnabled(true);
                    ok.setEnabled(true);
                    getDialog().setCancelable(true);
                });
            }

            @Override
            public void onDownloading(int progress) {
                mView.post(() -> {
                    content.setText("正在下载....");
                    // The value goes straight to the bar, so the listener's progress range has to
                    // match the bar's maximum.
                    progressBar.setProgress(progress);
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                mView.post(() -> {
                    // The failure label differs from the install label, so the next click retries
                    // the download.
                    ok.setText("重新下载");
                    content.setText("下载失败");
                    cancel.setEnabled(true);
                    ok.setEnabled(true);
                    getDialog().setCancelable(true);
                });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.update_dialog_layout, container, false);
        return mView;
    }
}

/*
 * Shows a dialog-styled activity whose body text comes from the "content" intent extra, and keeps
 * the "key" and "result" extras for the confirm button. onCreate inflates the layout, binds views
 * through ButterKnife, reads the extras and fills in the text, then replaces the clipboard
 * contents with a single space. Cancel always closes the activity. Confirm closes it only when a
 * key is present and InMyAppStartUtils.checkString accepts the result string.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 应用内 点击打开app弹窗
 */

public class ApplicationDialogActivity extends Activity {


    @BindView(R.id.diolog_title)
    TextView mDiologTitle;
    @BindView(R.id.diolog_contont)
    TextView mDiologContont;
    @BindView(R.id.cancle_choose)
    TextView mCancleChoose;
    @BindView(R.id.comfirm_choose)
    TextView mComfirmChoose;
    private String mContent;
    private String mKey;
    private String mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ios_layout);

        // Binding has to follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(ApplicationDialogActivity.this);
        mContent = getIntent().getStringExtra("content");
        mKey = getIntent().getStringExtra("key");
        mResult = getIntent().getStringExtra("result");
        initView();
        clearData();
    }

    private void clearData() {
        // The clipboard is overwritten with a one-space plain-text clip, so whatever was copied
        // before is no longer the primary clip once this activity starts.
        String info = " ";
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", info);
        clipboard.setPrimaryClip(clipData);
    }

    private void initView() {
        // An empty or missing "content" extra leaves the layout's default text in place.
        if (!TextUtils.isEmpty(mContent)) {
            mDiologContont.setText(mContent);
        }
    }


    @OnClick({R.id.cancle_choose, R.id.comfirm_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle_choose:
                finish();
                break;
            case R.id.comfirm_choose:
                // If the key is empty or the check returns false, the activity stays open and the
                // click has no visible effect.
                if (!TextUtils.isEmpty(mKey) && InMyAppStartUtils.checkString(ApplicationDialogActivity.this, mResult)) {
                    finish();
                }
                break;
        }
    }
}

/*
 * Offers three name suggestions as radio buttons, each the given name followed by a value from
 * StringUtils.getNumber. When confirm is pressed, it returns the chosen one through the listener.
 * The first suggestion is preselected, so newName already holds a value if the user confirms
 * without choosing.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class HintDialog extends Dialog {

    @BindView(R.id.tv_hint_1)
    RadioButton mTvHint1;
    @BindView(R.id.tv_hint_2)
    RadioButton mTvHint2;
    @BindView(R.id.tv_hint_3)
    RadioButton mTvHint3;
    @BindView(R.id.confirm_choose)
    TextView mConfirmChoose;
    public HintDialog.OnConfirmClickLister onclickItemListen;
    private String name;
    private String newName;

    public HintDialog(Context context, String name) {
        super(context, R.style.dialog_custom);
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_hint_layout);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.dialogAnim);
        // Only the first three entries are read, so the returned list must hold at least three.
        // With name "Tom" and a first value of 123, the first button reads "Tom123".
        ArrayList number = StringUtils.getNumber(100, 999, 3);
        mTvHint1.setText(name + number.get(0));
        mTvHint2.setText(name + number.get(1));
        mTvHint3.setText(name + number.get(2));
        mTvHint1.setChecked(true);
        newName =  mTvHint1.getText().toString().trim();
    }


    @OnClick({R.id.tv_hint_1, R.id.tv_hint_2, R.id.tv_hint_3, R.id.confirm_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint_1:
                newName = mTvHint1.getText().toString().trim();
                break;
            case R.id.tv_hint_2:
                newName = mTvHint2.getText().toString().trim();
                break;
            case R.id.tv_hint_3:
                newName = mTvHint3.getText().toString().trim();
                break;
            case R.id.confirm_choose:
                // Confirm passes the last chosen text, already trimmed, and then closes the
                // dialog.
                onclickItemListen.onItemClick(newName);
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickLister {
        void onItemClick(String name);
    }

    /**
     * The confirm branch calls this listener without checking it, so it must be set before the
     * dialog is shown.
     */
    public void SetOnClickLister(OnConfirmClickLister onclickItemListen) {
        this.onclickItemListen = onclickItemListen;
    }
}

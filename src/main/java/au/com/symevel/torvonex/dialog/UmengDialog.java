/*
 * Centred agreement dialog that can't be cancelled, with cancel and confirm buttons. Cancel only
 * dismisses. Confirm dismisses and reports index 1 through the
 * HbuyUserAgreementDialog.OnclickItemListen set by setOnCLickListen, so this dialog never reports
 * 0 to it.
 */
package au.com.symevel.torvonex.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseDialog;

public class UmengDialog extends BaseDialog.Builder<SplasehDialog> {

    public UmengDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_umeng_agreement_layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(false);
        setGravity(Gravity.CENTER);

        findViewById(R.id.cancle_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.comfirm_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != onclickItemListen) onclickItemListen.onitemClick(1);
            }
        });
    }

    /**
     * Read at click time; while null, confirm only dismisses.
     */
    public HbuyUserAgreementDialog.OnclickItemListen onclickItemListen;

    public UmengDialog setOnCLickListen(HbuyUserAgreementDialog.OnclickItemListen onclickItemListen) {
        this.onclickItemListen = onclickItemListen;
        return this;
    }

}

/*
 * Presents a user-agreement prompt that cannot be closed by an outside touch or the back key, so
 * only its two buttons end it. The content text from the layout is rewrapped with two clickable
 * spans. The buttons report "1" to accept or "0" to decline and then dismiss the dialog.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.TextClick;
import au.com.symevel.torvonex.contronller.util.TextClick1;

public class HbuyUserAgreementDialog extends Dialog {
    private  Context context;
    public  OnclickItemListen onclickItemListen;
    private TextView mComfirm_choose;//确认
    private TextView mCancle_choose;
    private ImageView iv_finish;

    public HbuyUserAgreementDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_user_agreement_layout);
        this.setCanceledOnTouchOutside(false);
        // With cancel disabled, dismissal happens only inside the button handlers below, and those
        // run it only when a listener is set.
        this.setCancelable(false);
        initView();
    }

    private void initView() {
        TextView diolog_contont_tv = findViewById(R.id.diolog_contont);
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(diolog_contont_tv.getText().toString());
        // The spans cover characters 61 to 63 and 65 to 75 of the layout's text, so that text must
        // be at least 76 characters long or setSpan throws. Changing the string resource means
        // updating these offsets.
        spBuilder.setSpan(new TextClick(context), 61, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new TextClick1(context), 65, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the spans, so it must be in place for them
        // to respond.
        diolog_contont_tv.setMovementMethod(LinkMovementMethod.getInstance());
        diolog_contont_tv.setText(spBuilder);
        mComfirm_choose = findViewById(R.id.comfirm_choose);
        mComfirm_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickItemListen != null) {
                    onclickItemListen.OnitemClick("1");
                    HbuyUserAgreementDialog.this.dismiss();
                }
            }
        });

        mCancle_choose = findViewById(R.id.cancle_choose);
        mCancle_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickItemListen != null) {
                    onclickItemListen.OnitemClick("0");
                    HbuyUserAgreementDialog.this.dismiss();
                }
            }
        });
    }


    public interface OnclickItemListen {
        public void OnitemClick(String result);
    }

    public void SetOnCLickListen(OnclickItemListen onclickItemListen) {
        this.onclickItemListen = onclickItemListen;
    }

}

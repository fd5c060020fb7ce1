/*
 * Builds a centered two-button message dialog. The constructor and the setters choose its text and
 * button layout, and onCreate applies them once. Because initView reads the fields only when the
 * dialog is first created, setButtontext, setButtonSingle and setShowDismiss must be called before
 * show. Button presses are reported to the listener as "1" for confirm and "0" for cancel. Neither
 * button dismisses the dialog, so the listener decides when to close it.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

public class HbuyDialog extends Dialog {
    private  Context context;
    public  OnclickItemListen onclickItemListen;
    private TextView mComfirm_choose;//确认
    private TextView mCancle_choose;
    private String titleMessage;
    private String contontMessage;
    private String comfirm;//按钮
    private String cancle;//按钮
    private String text;
    private int type = -1;
    private String buttontext = "";
    private boolean isShowDismiss = false;
    private boolean isShowTitle = true;
    private ImageView iv_finish;
    /**
     * Content-only form: the title is hidden, and the cancel button keeps the empty buttontext
     * unless setButtontext supplies a label.
     */
    public HbuyDialog(Context context, String contontMessage) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.contontMessage = contontMessage;
        isShowTitle = false;
    }



    public HbuyDialog(Context context, String titleMessage, String contontMessage) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.titleMessage = titleMessage;
        this.contontMessage = contontMessage;
        // Title form: the cancel button gets the localized cancle string.
        buttontext = context.getString(R.string.cancle);
    }

    public HbuyDialog(Context context, String titleMessage, String contontMessage, String buttontext) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.titleMessage = titleMessage;
        this.contontMessage = contontMessage;
        this.buttontext = buttontext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_ios_layout);
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView diolog_title = findViewById(R.id.diolog_title);
        diolog_title.setText(titleMessage);
        if(!isShowTitle){
            diolog_title.setVisibility(View.GONE);
        }
        TextView diolog_contont = findViewById(R.id.diolog_contont);
        View view_line = findViewById(R.id.view_line);
        diolog_contont.setText(contontMessage);
        mComfirm_choose = findViewById(R.id.comfirm_choose);
        mComfirm_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickItemListen != null) {
                    onclickItemListen.OnitemClick("1");
                }
            }
        });

        mCancle_choose = findViewById(R.id.cancle_choose);
        mCancle_choose.setText(buttontext);
        mCancle_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickItemListen != null) {
                    onclickItemListen.OnitemClick("0");
                }
            }
        });

        // Labels from setButtontext override the constructor's buttontext and the layout defaults,
        // but only when they are non-empty.
        if (!TextUtils.isEmpty(comfirm)) {
            mComfirm_choose.setText(comfirm);
        }
        if (!TextUtils.isEmpty(cancle)) {
            mCancle_choose.setText(cancle);
        }
        // Single-button mode needs type 1 and a non-empty text, and it runs after the labels
        // above. So setButtontext("OK", "No") followed by setButtonSingle(1, "Got it") shows one
        // button reading "Got it", with the cancel button and divider hidden.
        if (type == 1 && !TextUtils.isEmpty(text)) {
            view_line.setVisibility(View.GONE);
            mCancle_choose.setVisibility(View.GONE);
            mComfirm_choose.setText(text);
        }

        iv_finish = findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The close icon is hidden by default and shown only after setShowDismiss. Unlike the two
        // buttons, it dismisses the dialog itself.
        if(isShowDismiss){
            iv_finish.setVisibility(View.VISIBLE);
        }else {
            iv_finish.setVisibility(View.GONE);
        }
    }

    public void setButtontext(String comfirm, String cancle) {
        this.comfirm = comfirm;
        this.cancle = cancle;
    }

    public void setButtonSingle(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public void setShowDismiss() {
        isShowDismiss = true;
    }

    public interface OnclickItemListen {
        public void OnitemClick(String result);
    }

    /**
     * Replaces any earlier listener. With no listener set, both buttons do nothing.
     */
    public void SetOnCLickListen(OnclickItemListen onclickItemListen) {
        this.onclickItemListen = onclickItemListen;
    }

}

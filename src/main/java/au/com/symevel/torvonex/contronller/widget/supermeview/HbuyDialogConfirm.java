/*
 * Shows a centered dialog with a title, a scrollable message and a single confirm control. The
 * control reports "1" to the listener without dismissing the dialog. Touches outside do not close
 * it, though the back key still can, since setCancelable is not turned off.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

public class HbuyDialogConfirm extends Dialog {
    private Context context;
    public OnclickItemListen onclickItemListen;
    private String titleMessage;
    private String contontMessage;

    public HbuyDialogConfirm(Context context, String titleMessage, String contontMessage) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.titleMessage = titleMessage;
        this.contontMessage = contontMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_ios_layout2);
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView diolog_title = findViewById(R.id.diolog_title);
        diolog_title.setText(titleMessage);
        TextView diolog_contont = findViewById(R.id.diolog_contont);
        diolog_contont.setText(contontMessage);
        // ScrollingMovementMethod lets long content scroll within the text view's own height. The
        // scrollbar is hidden, so nothing on screen shows that the text scrolls.
        diolog_contont.setMovementMethod(new ScrollingMovementMethod());
        diolog_contont.setVerticalScrollBarEnabled(false);
        TextView comfir_result = findViewById(R.id.comfir_result);
        comfir_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListen != null) {
                    onclickItemListen.OnitemClick("1");
                }
            }
        });

    }



    public interface OnclickItemListen {
        public void OnitemClick(String result);
    }

    /**
     * The listener must be set before the confirm control is pressed, otherwise the press is
     * ignored.
     */
    public void SetOnCLickListen(OnclickItemListen onclickItemListen) {
        this.onclickItemListen = onclickItemListen;
    }
}

/*
 * Shows a centred dialog with a title, a message and two buttons, and reports which button was
 * pressed to a listener. getInstance keeps one shared dialog and reuses it while the same Context
 * object is passed. initView stores the two text views in static fields so that later getInstance
 * calls can change the text of a dialog already on screen. Each getInstance call also replaces the
 * clipboard with a single space when a ClipboardManager is given.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

public class InstanceIosDialog extends Dialog {

    /**
     * Kept so getInstance can compare the caller's Context by reference to decide whether the
     * shared dialog can be reused.
     */
    private Context context;
    /**
     * Static and null until initView runs, so getInstance can reach the views of the dialog last
     * created.
     */
    private static TextView mDiolog_title;
    private static TextView mDiolog_contont;
    private String contontMessage;
    private String titleMessage;
    private String buttontext="";

    /**
     * The one dialog that getInstance returns and that the button handlers pass to the listener.
     */
    private static  InstanceIosDialog instanceIosDialog;
    public InstanceIosDialog(Context context, String title, String contont) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.titleMessage=title;
        this.contontMessage=contont;
        // Only this constructor is used by getInstance, so a dialog made there labels its second
        // button with the cancle string resource.
        buttontext=context.getString(R.string.cancle);
    }

    public InstanceIosDialog(Context context, String title, String contont,String buttontext) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.titleMessage=title;
        this.contontMessage=contont;
        this.buttontext=buttontext;
    }

    /**
     * A call with a new context creates the dialog. Later calls with the same context rewrite the
     * text of the existing dialog.
     */
    public static synchronized  InstanceIosDialog getInstance( Context context, String title, String contont, ClipboardManager cm) {
        // Uses != rather than equals, so any different Context object, even one for the same
        // screen, gets a new dialog.
        if(instanceIosDialog==null||instanceIosDialog.context!=context){
            // Drops the old dialog's views so no write reaches them before the new dialog builds
            // its own in initView.
            mDiolog_title=null;
            mDiolog_contont=null;
            instanceIosDialog=new InstanceIosDialog(context,title,contont);
        }else {
            instanceIosDialog.titleMessage=title;
            instanceIosDialog.contontMessage=contont;
            // The views exist only after the dialog's onCreate has run; before that the stored
            // strings are applied by initView instead.
            if(mDiolog_title!=null){
                mDiolog_title.setText(title);
                mDiolog_contont.setText(contont);
            }
        }
        // Runs on both branches, whichever dialog is returned.
        if (cm!=null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", " "));
        }
        return instanceIosDialog;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_ios_layout);
        // Touches outside the window do not close it, so the dialog ends only through the caller's
        // handling of the buttons.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mDiolog_title = (TextView) findViewById(R.id.diolog_title);
        mDiolog_title.setText(titleMessage);
        mDiolog_contont = (TextView) findViewById(R.id.diolog_contont);
        mDiolog_contont.setText(contontMessage);
        TextView confirm=(TextView)findViewById(R.id.comfirm_choose);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onclickItemListen!=null){
                   // The confirm button reports "1" and the other button reports "0".
                   onclickItemListen.OnitemClick("1",instanceIosDialog);
                }

            }
        });
        TextView cancle=(TextView)findViewById(R.id.cancle_choose);
        cancle.setText(buttontext);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onclickItemListen!=null){
                    onclickItemListen.OnitemClick("0",instanceIosDialog);
                }

            }
        });
    }
    /**
     * Public and null by default; while null, both buttons do nothing.
     */
    public OnclickItemListen onclickItemListen;

    public void SetOnCLickListen(OnclickItemListen onclickItemListen){
        this.onclickItemListen=onclickItemListen;
    }
    public interface OnclickItemListen{
        void OnitemClick(String number, InstanceIosDialog dialog);
    }
}

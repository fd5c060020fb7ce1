/*
 * Centered dialog that shows a text passed to the constructor and reports button taps to
 * OnCenterItemClickListener as a type string. onCreate sets the layout, sizes the window to four
 * fifths of the screen width and binds the three buttons; touches outside do not close it.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

public class SumeDialogTao extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    private String taoContont;
    private TextView tao_contont;
    private TextView look_tao_detail;
    private TextView look_tao_detail2;
    private ImageView close_tao;

    /**
     * The context must be an Activity, since onCreate casts it to read the display.
     */
    public SumeDialogTao(Context context, String content) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.taoContont = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
        setContentView(R.layout.taokouling_dialog_layout);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Multiplying before dividing keeps the integer result: a 1080 px wide screen gives
        // 1080*4/5 = 864 px, where 4/5 alone would be 0.
        p.width = d.getWidth()*4/5;
        getWindow().setAttributes(p);                         //设置生效
        this.setCanceledOnTouchOutside(false); //用户触摸对话框外部是否消失
        look_tao_detail = findViewById(R.id.look_tao_detail);
        look_tao_detail.setOnClickListener(this);
        look_tao_detail2 =findViewById(R.id.look_tao_detail_2);
        look_tao_detail2.setOnClickListener(this);
        tao_contont = findViewById(R.id.tao_contont);
        tao_contont.setText(taoContont);
        close_tao = findViewById(R.id.close_tao);
        close_tao.setOnClickListener(this);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both detail buttons report "1" and the close button reports an empty string; the
            // dialog is not dismissed here, so closing is left to the listener.
            case R.id.look_tao_detail:
            case R.id.look_tao_detail_2:
                listener.OnCenterItemClick(this,"1");
                break;
            case R.id.close_tao:
                listener.OnCenterItemClick(this,"");
                break;
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SumeDialogTao dialog, String type);
    }
}

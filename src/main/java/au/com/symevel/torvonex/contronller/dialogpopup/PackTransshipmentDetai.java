/*
 * Shows a screen with a fixed layout whose only behaviour is a close icon that finishes the
 * activity.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.loginregister.BaseActivity;

/**
*打包转运的快速理解详情
* */
public class PackTransshipmentDetai extends BaseActivity {
    private ImageView dismiss_popupwindow;
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Wires the close icon; it is called by the initView(Bundle) override below.
     */
    private void initView(){
        dismiss_popupwindow = (ImageView) findViewById(R.id.dismiss_popupwindow);
        dismiss_popupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getContentViewId() {
        // Layout that must contain the dismiss_popupwindow image used in initView.
        return R.layout.activity_pack_transshipment_detai;
    }
}

/*
 * Shows the confirmation screen after feedback is sent; the header's left button is hidden, so the
 * bound back text, which finishes the activity, is the screen's only on-screen exit.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FbResultShoeActivity extends BaseActivity {

    @BindView(R.id.fd_back)
    TextView fdBack;

    @Override
    protected int getContentView() {
        return R.layout.activity_fb_result_shoe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("反馈成功");
        setLeftBtnVisible(false);
        // fdBack stays null until ButterKnife.bind above fills it, so the listener can only be
        // attached after that call.
        fdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

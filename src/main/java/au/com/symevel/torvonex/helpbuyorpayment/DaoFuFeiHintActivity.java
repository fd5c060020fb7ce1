/*
 * Shows a fixed hint layout under a fixed top-bar title, with no data or view setup in initData or
 * initView. The back icon closes the screen, and the chat button opens a chat through
 * AppUtils.goChat.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.os.Bundle;
import android.view.View;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

import butterknife.OnClick;

import com.jess.arms.base.BaseViewActivity;

public class DaoFuFeiHintActivity extends BaseViewActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_dao_fu_fei_hint;
    }

    @Override
    public String getTopBarTitle() {
        return "提交失败";
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back icon's id comes from the library's R class, while the chat button's id comes from
     * the app's own.
     */
    @OnClick({com.jess.arms.R.id.iv_back, R.id.goto_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.goto_chat:
                //去聊天
                AppUtils.goChat(DaoFuFeiHintActivity.this);
                break;
        }
    }
}

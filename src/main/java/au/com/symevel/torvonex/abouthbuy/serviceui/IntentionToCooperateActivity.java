/*
 * Cooperation-intent form with ten text fields. Submitting trims every field and refuses to send
 * while any of them is empty. Otherwise it posts the values to user/meeting and turns the returned
 * status code into a toast; the screen closes only on success. The back button closes the screen
 * directly.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import org.json.JSONObject;

//合作意向
public class IntentionToCooperateActivity extends AppCompatActivity {
    @BindView(R.id.base_back_btn)
    ImageView back;
    @BindView(R.id.et_country)
    EditText mEtCountry;
    @BindView(R.id.et_industry)
    EditText mEtIndustry;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_contacts)
    EditText mEtContacts;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;
    @BindView(R.id.et_cooperate)
    EditText mEtCooperate;
    @BindView(R.id.et_hezuo_model)
    EditText mEtHezuoModel;
    @BindView(R.id.et_yingli_model)
    EditText mEtYingliModel;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Obtained in onCreate and used for the submit request and its loading dialog.
     */
    private RequestManager mRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views can be found.
        setContentView(R.layout.activity_intention_to_cooperate);
        setTitle("合作意向");
        ButterKnife.bind(this);
        // Switches the status bar to dark icons and text for a light background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mRequestManager = RequestManager.getInstance(this);
        back.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Focus is cleared on these three fields before the superclass teardown.
        mEtCooperate.clearFocus();
        mEtHezuoModel.clearFocus();
        mEtYingliModel.clearFocus();
        super.onDestroy();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Trimming makes a field that holds only whitespace count as empty.
        String trim1 = mEtCountry.getText().toString().trim();
        String trim2 = mEtIndustry.getText().toString().trim();
        String trim3 = mEtName.getText().toString().trim();
        String trim4 = mEtEmail.getText().toString().trim();
        String trim5 = mEtContacts.getText().toString().trim();
        String trim6 = mEtPhone.getText().toString().trim();
        String trim7 = mEtIntroduce.getText().toString().trim();
        String trim8 = mEtCooperate.getText().toString().trim();
        String trim9 = mEtHezuoModel.getText().toString().trim();
        String trim10 = mEtYingliModel.getText().toString().trim();
        // If any one of the ten values is empty, only the toast is shown and no request is sent.
        if (TextUtils.isEmpty(trim1) || TextUtils.isEmpty(trim2) || TextUtils.isEmpty(trim3) || TextUtils.isEmpty(trim4) ||
                TextUtils.isEmpty(trim5) || TextUtils.isEmpty(trim6) || TextUtils.isEmpty(trim7) || TextUtils.isEmpty(trim8)
                || TextUtils.isEmpty(trim9) || TextUtils.isEmpty(trim10)) {
            HbuyMdToast.makeText("请填写所有选项");
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Field-to-key mapping is not by name: contacts goes to "name", name to
            // "merchant_name", country to "city", introduce to "own_note" and cooperate to
            // "content".
            params.put("name", trim5);
            params.put("phone", trim6);
            params.put("email", trim4);
            params.put("own_note", trim7);
            params.put("merchant_name", trim3);
            params.put("city", trim1);
            params.put("industry", trim2);
            params.put("joint_model", trim9);
            params.put("profit_model", trim10);
            params.put("content", trim8);
            // The dialog is shown before the asynchronous request starts.
            mRequestManager.showDialog(true);
            mRequestManager.requestAsyn("user/meeting", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // An empty response body produces no toast at all.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 when status is missing or not a number, and 0 falls
                            // through to the generic failure toast.
                            int status = jsonObject.optInt("status");
                            // Only status 1 closes the screen. Codes -1, -2, -4 and -5 get
                            // specific messages, and any other value, such as -3, gets the generic
                            // one.
                            if (1 == status) {
                                HbuyMdToast.makeText("提交成功");
                                finish();
                            } else if (-1 == status) {
                                HbuyMdToast.makeText("手机号或邮箱至少有一个");
                            } else if (-2 == status) {
                                HbuyMdToast.makeText("请填写所有选项");
                            } else if (-4 == status) {
                                HbuyMdToast.makeText("手机号格式不正确");
                            } else if (-5 == status) {
                                HbuyMdToast.makeText("邮箱格式不正确");
                            } else {
                                HbuyMdToast.makeText("提交失败");
                            }
                        } catch (Exception e) {
                            // A response that is not valid JSON is only printed, with no message
                            // to the user.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // The request manager's error text is shown as it is.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        }
    }
}

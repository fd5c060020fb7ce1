/*
 * Screen where the user types a six-character device code, shown one character per box. A
 * TextWatcher on code_edit mirrors each new character into six TextViews, and tapping any box
 * reopens the keyboard. Confirm posts the code to charger/check. A status 1 reply yields an id
 * that is sent to order/preview_latest; a status 1 reply from that call opens
 * ConfirmPaymentNewActivity with the order data, sets RESULT_OK and closes this screen. A status 2
 * reply from the check shows the returned text in a dialog, and other statuses and request
 * failures show toasts. Both init methods read bound views, so they must follow ButterKnife.bind.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.ConfirmPaymentNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手动输入页面
 */
public class ManuallyElectricity extends AppCompatActivity {
    /**
     * 显示六位编码各位字符的文本框
     **/
    private List<TextView> list = new ArrayList<>();

    /**
     * Request helper obtained in onCreate, before any click can start a request.
     */
    private RequestManager instance;
    /**
     * Holds the data string from the last charger/check reply; previeworder declares its own local
     * of the same name.
     */
    private String data;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.base_titlebar)
    LinearLayout baseTitlebar;
    @BindView(R.id.one_text)
    TextView oneText;
    @BindView(R.id.twe_text)
    TextView tweText;
    @BindView(R.id.three_text)
    TextView threeText;
    @BindView(R.id.four_text)
    TextView fourText;
    @BindView(R.id.fives_text)
    TextView fivesText;
    @BindView(R.id.six_text)
    TextView sixText;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.confirm_button)
    TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manually_electricity);
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);

        initData();
        initView();


    }

    private void initView() {
        // The confirm button is wired here instead of through ButterKnife and goes through
        // startElectricty.
        confirmButton.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                startElectricty();
            }
        });
    }

    private void initData() {

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so its length shows which box received the newest
                // character; each branch also clears the boxes after it, which empties them again
                // when characters are deleted.
                if (s.length() == 0) {
                    list.get(0).setText("");
                    list.get(1).setText("");
                    list.get(2).setText("");
                    list.get(3).setText("");
                    list.get(4).setText("");
                    list.get(5).setText("");
                } else if (1 == s.length()) {
                    String OneChar = s.subSequence(0, 1).toString();
                    list.get(0).setText(OneChar);
                    list.get(1).setText("");
                    list.get(2).setText("");
                    list.get(3).setText("");
                    list.get(4).setText("");
                    list.get(5).setText("");
                } else if (2 == s.length()) {
                    String TweChar = s.subSequence(1, 2).toString();
                    list.get(1).setText(TweChar);
                    list.get(2).setText("");
                    list.get(3).setText("");
                    list.get(4).setText("");
                    list.get(5).setText("");
                } else if (3 == s.length()) {
                    String ThreChar = s.subSequence(2, 3).toString();
                    list.get(2).setText(ThreChar);
                    list.get(3).setText("");
                    list.get(4).setText("");
                    list.get(5).setText("");
                } else if (4 == s.length()) {
                    String fourChar = s.subSequence(3, 4).toString();
                    list.get(3).setText(fourChar);
                    list.get(4).setText("");
                    list.get(5).setText("");
                } else if (5 == s.length()) {
                    String fiveChar = s.subSequence(4, 5).toString();
                    list.get(4).setText(fiveChar);
                    list.get(5).setText("");
                } else if (6 == s.length()) {
                    String sixChar = s.subSequence(5, 6).toString();
                    list.get(5).setText(sixChar);
                    CommonUtil.hideSoftInput(ManuallyElectricity.this, baseTitlebar);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // One shared listener lets a tap on any of the six boxes bring the keyboard back for
        // code_edit.
        View.OnClickListener ms = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.showSoftInput(ManuallyElectricity.this);
            }
        };


        // The order of the adds fixes the index-to-box mapping that onTextChanged relies on: index
        // 0 shows the first character.
        list.add(oneText);
        list.add(tweText);
        list.add(threeText);
        list.add(fourText);
        list.add(fivesText);
        list.add(sixText);

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOnClickListener(ms);
        }

        // The watcher is attached only after the list is filled, since any text change indexes
        // into it.
        codeEdit.addTextChangedListener(watcher);

        //自动弹出键盘
        CommonUtil.showSoftInput(this);

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    //点击确认按钮,网络请求
    private void startElectricty() {
        // Only the length is checked and the text is sent as typed; "12345" gets the six-character
        // toast instead of a request.
        if (6 == codeEdit.getText().toString().length()) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("id", codeEdit.getText().toString());
            instance.showDialog(true);
            instance.requestAsyn("charger/check", 1, maps, new RequestManager.ReqCallBack<String>() {

                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            // Status 1 means the data field carries the value that previeworder
                            // sends on.
                            if (1 == status) {
                                data = jsonObject.optString("data");
                                previeworder(data);
                            } else if (2 == status) {
                                data = jsonObject.optString("data");
                                HbuyDialogConfirm dialog = new HbuyDialogConfirm(ManuallyElectricity.this, "设备密码", data);
                                dialog.SetOnCLickListen(new HbuyDialogConfirm.OnclickItemListen() {
                                    @Override
                                    public void OnitemClick(String id) {
                                        dialog.cancel();
                                    }
                                });
                                dialog.show();
                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_request_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText("请输入六位编码");
        }

    }


    //加载订单
    private void previeworder(String datano) {
        HashMap<String, String> maps = new HashMap<>();
        // The id from charger/check is sent as value together with a fixed type.
        maps.put("type", "3");
        maps.put("value", datano);
        instance.showDialog(true);
        instance.requestAsyn("order/preview_latest", 1, maps, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        String data = jsonObject.optString("data");
                        if (1 == status) {
                            // The payment screen gets the order JSON as key1, the device id as
                            // manusllyid and a manualltype marker.
                            Intent intent = new Intent(ManuallyElectricity.this, ConfirmPaymentNewActivity.class);
                            intent.putExtra("key1", data);
                            intent.putExtra("manusllyid", datano);
                            intent.putExtra("manualltype", "manualltype");
                            startActivity(intent);
                            // The result is set before finish, so a caller that started this
                            // screen for a result receives RESULT_OK.
                            setResult(RESULT_OK);
                            ManuallyElectricity.this.finish();
                        } else {
                            HbuyMdToast.makeText(getString(R.string.hint_network_error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

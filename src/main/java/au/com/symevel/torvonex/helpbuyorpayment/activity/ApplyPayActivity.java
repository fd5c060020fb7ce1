/*
 * Takes a description and an amount for a proxy payment and appends them as a ticked WaitPayBean
 * to the user's cached list. It then opens the list page and closes itself. The entry is only sent
 * to the server later, from WaitPayNoticeActivity.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.greenDao.WaitPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies for a proxy payment: what is to be paid and its amount go into the user's list (".daifu_list"),
 * then the list (WaitPayListActivity) opens.
 */
public class ApplyPayActivity extends BaseActivity {
    EditText etName;
    EditText etMoney;

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etName = findViewById(R.id.et_name);
        etMoney = findViewById(R.id.et_money);
        findViewById(R.id.bt_add).setOnClickListener(v -> onClick());
        setTitle("申请代付");
    }

    public void onClick() {
        String name = etName.getText().toString().trim(), money = etMoney.getText().toString().trim();
        // Both fields are required. The amount is kept as the typed text, with no check that it is
        // a number.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(money)) {
            HbuyMdToast.makeText("请填写代付内容和金额");
            return;
        }
        WaitPayBean bean = new WaitPayBean();
        bean.setName(name);
        bean.setNum(money);
        // New entries start ticked, so WaitPayNoticeActivity includes them in the next submission
        // unless the user unticks them.
        bean.setChecked(true);
        String uid = SharedUtils.getString(this, "uid", null);
        List<WaitPayBean> list = FileManager.getInstance(uid).readListCache(".daifu_list");
        // Nothing is cached yet for a first entry, so a fresh list is started before appending.
        list = list == null ? new ArrayList<>() : list;
        list.add(bean);
        FileManager.getInstance(uid).writeCache(list, ".daifu_list");
        // The form closes after opening the list, so going back from the list does not return to
        // the filled-in form.
        startActivity(new Intent(this, WaitPayListActivity.class));
        finish();
    }
}

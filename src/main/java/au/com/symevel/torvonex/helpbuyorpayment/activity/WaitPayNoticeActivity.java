/*
 * Submits the ticked part of the proxy-payment list. submit() splits the cached list into ticked
 * entries, which become the goods sent to helpbuy/add, and unticked ones kept in rest. Only after
 * BuyNoticeActivity.accepted() sees status 1 is the cache rewritten to hold just rest, or cleared
 * when rest is empty. A failed or rejected request leaves the cached list untouched.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;
import au.com.symevel.torvonex.greenDao.WaitPayBean;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the ticked entries of the proxy-payment list (".daifu_list") as one proxy-payment request (helpbuy/add,
 * type 2), keeps the others in the list and answers RESULT_OK.
 */
public class WaitPayNoticeActivity extends BaseActivity {
    ImageView ivBack;
    ImageView ivCart;
    TextView tvHint;
    TextView tvCopy;
    ClearEditText etMk;
    Button btAddPkg;
    RelativeLayout titleTab;
    TextView mIvMessage;
    RelativeLayout mRlChat;

    @Override
    protected int getContentView() {
        return R.layout.activity_wait_pay_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setVisiTitleBar(true);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            // Copies the text of the zfb string resource to the clipboard and confirms with a
            // toast.
            StringUtils.copyText(getString(R.string.zfb), this);
            HbuyMdToast.makeText(getString(R.string.hint_copy_success));
        } else if (v.getId() == R.id.bt_add_pkg) {
            submit();
        } else if (v.getId() != R.id.tv_hint) {//返回、购物车
            finish();
        }
    }

    private void submit() {
        String uid = SharedUtils.getString(this, "uid", null);
        List<WaitPayBean> list = FileManager.getInstance(uid).readListCache(".daifu_list");
        // rest holds the unticked entries; they become the new list once the server accepts.
        List<WaitPayBean> rest = new ArrayList<>();
        try {
            JSONArray goods = new JSONArray();
            for (WaitPayBean bean : list) {
                if (bean.isChecked()) {
                    // Each ticked entry is one good with count "1" and its amount text as the
                    // price. For example, an entry with num "120" is sent as price "120", num "1".
                    goods.put(new JSONObject().put("title", bean.getName()).put("price", bean.getNum()).put("num", "1"));
                } else {
                    rest.add(bean);
                }
            }
            // type "2" marks these goods as proxy payment; BuyNoticeActivity sends "1" to the same
            // endpoint.
            JSONObject params = new JSONObject().put("goods", goods).put("type", "2").put("note", etMk.getText().toString().trim());
            RequestManager requestManager = RequestManager.getInstance(this);
            requestManager.showDialog(true);
            requestManager.requestAsynJson("helpbuy/add", params.toString(), new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!BuyNoticeActivity.accepted(result)) return;
                    HbuyMdToast.makeText("提交成功");
                    // After acceptance only the unsent entries remain. If all were ticked, rest is
                    // empty and the cache file is cleared instead of written.
                    if (rest.isEmpty()) {
                        FileManager.getInstance(uid).clearCache(".daifu_list");
                    } else {
                        FileManager.getInstance(uid).writeCache(rest, ".daifu_list");
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // On failure the error is shown and the cached list keeps every entry, ticked
                    // ones included.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

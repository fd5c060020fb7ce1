/*
 * Submits the whole help-buy cart. The user picks a warehouse, which sets whid, and must tick the
 * agreement box. Then submit() reads the cached cart and turns every item into a JSON good. It
 * posts the goods with the note and fixed flags to helpbuy/add. Only when accepted() sees status 1
 * is the cart cleared, RESULT_OK set and the page closed. On any failure the cart stays as it was,
 * so the user can retry.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.status.FileManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;

import butterknife.ButterKnife;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the help-buy cart (".daigou_list") as one help-buy request (helpbuy/add) to the chosen China warehouse,
 * once the agreement is ticked; then empties the cart and answers RESULT_OK.
 */
public class BuyNoticeActivity extends BaseActivity {
    CheckBox cb_agreement;
    ImageView ivBack;
    ImageView ivCart;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvSelectType;
    ClearEditText etMk;
    Button btAddPkg;
    ImageView ivHint;
    TextView mIvMessage;
    RelativeLayout mRlChat;
    TextView currentWarehouse;
    TextView shanghaiWarehouse;
    TextView shenzhenWarehouse;
    TextView chengduWarehouse;
    LinearLayout llGuangzhouLayout;
    TextView tvHint;
    TextView tvHint2;
    LinearLayout layoutBottom;
    /**
     * The default "2" goes with the Shenzhen label shown in onCreate; onViewClicked maps any
     * warehouse other than Shanghai or Chengdu to "2".
     */
    private String whid = "2";//仓库地址id,默认为2
    /**
     * Read once in onCreate. It selects whose cart submit() reads and clears.
     */
    private String uid;

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setVisiTitleBar(true);
        uid = SharedUtils.getString(this, "uid", null);
        // The current-warehouse label starts with the Shenzhen text, matching the default whid.
        currentWarehouse.setText(shenzhenWarehouse.getText());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_type:
                // Shows or hides the warehouse picker.
                llGuangzhouLayout.setVisibility(llGuangzhouLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_hint:
                tvHint.setVisibility(tvHint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.bt_add_pkg:
                // Submitting needs the agreement ticked. Otherwise the text of tvHint2 is shown as
                // the warning and nothing is sent.
                if (!cb_agreement.isChecked()) {
                    HbuyMdToast.makeText(tvHint2.getText().toString());
                    return;
                }
                submit();
                break;
            // Every other id routed to this handler, such as back or cart, closes the page.
            default://返回、购物车
                finish();
        }
    }

    public void onViewClicked(View v) {
        // Maps the tapped view to a warehouse id. For example, the Chengdu view gives "3",
        // Shanghai "1", and Shenzhen or any other view "2".
        whid = v.getId() == R.id.shanghai_warehouse ? "1" : v.getId() == R.id.chengdu_warehouse ? "3" : "2";
        // The cast needs every view routed here to be a TextView; its text becomes the shown
        // choice, and the picker is closed.
        currentWarehouse.setText(((TextView) v).getText());
        llGuangzhouLayout.setVisibility(View.GONE);
    }

    private void submit() {
        List<ProductInfo> list = FileManager.getInstance(uid).readListCache(".daigou_list");
        try {
            JSONArray goods = new JSONArray();
            for (ProductInfo info : list) {
                // Each cart item becomes one good. The count is sent as text, for example 3
                // becomes "3", and a missing remark is sent as an empty note.
                goods.put(new JSONObject().put("title", info.getTitle()).put("img", info.getImage()).put("link", info.getLink())
                        .put("price", info.getPrice()).put("prop", info.getProp()).put("num", String.valueOf(info.getCount()))
                        .put("note", info.getRemark() == null ? "" : info.getRemark()));
            }
            // type, extra and agreement are fixed values. agreement is "1" because the checkbox
            // was checked before submit() was reached.
            JSONObject params = new JSONObject().put("goods", goods).put("type", "1").put("note", etMk.getText().toString().trim())
                    .put("extra", "1").put("whid", whid).put("agreement", "1");
            RequestManager requestManager = RequestManager.getInstance(this);
            // The loading dialog is turned on before the request starts.
            requestManager.showDialog(true);
            requestManager.requestAsynJson("helpbuy/add", params.toString(), new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!accepted(result)) return;
                    HbuyMdToast.makeText("提交成功");
                    // The cart is cleared only after the server accepts the request. A rejected
                    // answer or a failed request leaves it intact for another try.
                    FileManager.getInstance(uid).clearCache(".daigou_list");
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** True when helpbuy/add's answer has status 1; else its message is shown. */
    static boolean accepted(String result) {
        JSONObject answer;
        try {
            answer = new JSONObject(result);
        } catch (JSONException e) {
            answer = new JSONObject();
        }
        if (answer.optInt("status") != 1) HbuyMdToast.makeText(answer.optString("msg", "提交失败"));
        return answer.optInt("status") == 1;
    }
}

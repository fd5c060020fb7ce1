/*
 * Reads the order number, pay type and amount from the intent, then calls pay(null) to load the
 * order's accounts and shows the first one. The user may switch accounts in a dialog, copy fields,
 * and pick one album photo as a voucher. Confirming uploads that photo with QiniuUploadUtils and
 * calls pay again with the upload key. Both calls use the same endpoint, and the voucher argument
 * decides whether the answer is shown or just ends the screen. accounts is filled only by the
 * first call and is read by the dialog and its guard.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.OverScrollView;
import au.com.symevel.torvonex.model.HandworkPaymentPay;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewActivity;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nim.uikit.support.glide.GlideEngine;
import com.qiniu.android.http.ResponseInfo;
import com.torvonex.app.basebean.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Offline payment of an order: "type" 1 is a bank transfer (face-to-face), 2 the Taobao way. Shows the accounts the
 * server answers for the order ("no", amount "real_money"), lets the user copy them and pick another country or
 * bank, and sends the uploaded transfer voucher for review; RESULT_OK then closes the pay screen too.
 */
public class PaymentOtherActivity extends BaseViewActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.bt_ok_payment)
    Button btOkPayment;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_select_img)
    TextView tvSelectImg;
    @BindView(R.id.copy_money_btn)
    TextView copy_money_btn;
    @BindView(R.id.copy_name_btn)
    TextView copy_name_btn;
    @BindView(R.id.copy_bsb_btn)
    TextView copy_bsb_btn;
    @BindView(R.id.copy_number_btn)
    TextView copy_number_btn;
    @BindView(R.id.tv_bank_note_number)
    TextView tvBankNoteNumber;
    @BindView(R.id.tv_bank_note)
    TextView tvBankNote;
    @BindView(R.id.copy_kfid_btn)
    TextView copy_kfid_btn;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;
    @BindView(R.id.layoutScroll)
    OverScrollView layoutScroll;
    @BindView(R.id.layout_window)
    LinearLayout layoutWindow;
    @BindView(R.id.title_tab)
    RelativeLayout titleTab;
    @BindView(R.id.upload_relayout)
    RelativeLayout uploadRelayout;
    @BindView(R.id.splash_iamge_fous)
    LinearLayout splashIamgeFous;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Order number, sent as both no and orderNo and copied as the transfer note.
     */
    private String mNo;
    /**
     * 1 when the intent has no "type". Only 2 changes the title and the pay type.
     */
    private int type;
    /**
     * Empty until pay(null) answers, which keeps the country and bank rows inert until then.
     */
    private List<HandworkPaymentPay> accounts = new ArrayList<>();
    /**
     * Local path of the chosen voucher. It stays null until a photo is picked, and while null the
     * confirm button only shows a toast.
     */
    private String voucherPath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_payment_other;
    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mNo = getIntent().getStringExtra("no");
        type = getIntent().getIntExtra("type", 1);
        tvTitle.setText(type == 2 ? "淘宝支付" : "线下支付");
        // real_money is passed through StringUtils.keepDouble and shown after the yuan sign.
        tvOrderMoney.setText(getString(R.string.yuan_flag) + StringUtils.keepDouble(getIntent().getStringExtra("real_money")));
        // The order number is the transfer's note, so the payment can be matched to the order.
        tvBankNoteNumber.setText(mNo);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pay(null);
    }

    /**
     * Asks the server for the order's offline accounts; with a voucher key it also hands the voucher in for review.
     */
    private void pay(String voucher) {
        HashMap<String, String> params = new HashMap<>();
        params.put("no", mNo);
        params.put("orderNo", mNo);
        // type 2 is sent as pay type "4", and any other type as "3".
        params.put("orderPayType", type == 2 ? "4" : "3");
        if (voucher != null) {
            params.put("voucher", voucher);
        }
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                .handworkPaymentPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<List<HandworkPaymentPay>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<HandworkPaymentPay>> response) {
                        // A voucher call ignores the returned list, so the shown account stays as
                        // it was.
                        if (voucher != null) {
                            HbuyMdToast.makeText("凭证已提交，等待审核");
                            setResult(Activity.RESULT_OK);
                            finish();
                            return;
                        }
                        accounts = response.getResult();
                        // With an empty list the fields keep their layout defaults.
                        if (!accounts.isEmpty()) {
                            showAccount(accounts.get(0));
                        }
                    }
                });
    }

    private void showAccount(HandworkPaymentPay item) {
        tvNation.setText(item.getMoneyName());
        tvBank.setText(item.getBankName());
        // The amount is followed by a space and the account's money name, so a money of 120 shows
        // as "120 " plus that name.
        tvMoney.setText(item.getMoney() + " " + item.getMoneyName());
        tvBankName.setText(item.getBankName());
        tvBankNum.setText(item.getAccountNo());
        // getAccountBab goes to tvBankNo, which copy_bsb_btn copies. getAccountNo goes to
        // tvBankNum, which copy_number_btn copies.
        tvBankNo.setText(item.getAccountBab());
    }

    /** Country and bank both pick one of the answered accounts. */
    private void chooseAccount() {
        // Names are built in the list's order, so the dialog's index which picks the matching
        // account.
        String[] names = new String[accounts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = accounts.get(i).getMoneyName() + " " + accounts.get(i).getBankName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> showAccount(accounts.get(which))).show();
    }

    /**
     * Dispatches every click by view id; ids with no case do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_issue:
                AppUtils.goChat(this);
                break;
            case R.id.iv_upload:
            case R.id.tv_select_img:
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance()).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first selected photo is kept, and a new pick replaces the
                        // previous path.
                        voucherPath = photos.get(0).path;
                        ivUpload.setImageURI(Uri.fromFile(new File(voucherPath)));
                    }
                });
                break;
            case R.id.bt_ok_payment:
                if (TextUtils.isEmpty(voucherPath)) {
                    HbuyMdToast.makeText("请上传付款凭证");
                    return;
                }
                // The upload key, not the local path, is what pay sends as voucher. An upload
                // error shows its message and sends nothing.
                QiniuUploadUtils.uploadPic(voucherPath, new QiniuUploadUtils.QiNiuCallback() {
                    @Override
                    public void onSuccess(String key) {
                        pay(key);
                    }

                    @Override
                    public void onError(String key, ResponseInfo info) {
                        HbuyMdToast.makeText(info.error);
                    }
                });
                break;
            case R.id.copy_money_btn:
                StringUtils.copyText(tvMoney.getText().toString(), this);
                break;
            case R.id.copy_name_btn:
                StringUtils.copyText(tvBankName.getText().toString(), this);
                break;
            case R.id.copy_bsb_btn:
                StringUtils.copyText(tvBankNo.getText().toString(), this);
                break;
            case R.id.copy_number_btn:
                StringUtils.copyText(tvBankNum.getText().toString(), this);
                break;
            case R.id.copy_kfid_btn:
                // Copies the order number, which initView also shows as the transfer note.
                StringUtils.copyText(mNo, this);
                break;
            case R.id.layout_guojia:
            case R.id.layout_bank:
                // Guarded so no dialog opens before the accounts have loaded or when none came
                // back.
                if (!accounts.isEmpty()) {
                    chooseAccount();
                }
                break;
        }
    }
}

/*
 * Shows the identity document stored for an address, lets the user switch between an ID card
 * (front and back image) and a passport (one image), and saves the choice. The type flag
 * `idcardcahngtype` decides which image views are visible and which request key is filled. On
 * save, a caller that passed type 1 gets the result back through `setResult`. Otherwise local
 * paths go into `imagebean` and upload one at a time: each Qiniu completion posts to `handler`,
 * which starts the next file at index `sizeImage` or calls `toSave` once all are done. `toSave`
 * sends the address fields together with the uploaded keys collected in `mNewimagebean`.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.utils.LogUtil;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.superdialog.SuperDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * desc：身份信息认证
 */
public class IdentityInforUploadActivity extends BaseActivity {

    @BindView(R.id.idcard_positive)
    ImageView idcardPositive;
    @BindView(R.id.idcard_reverse)
    ImageView idcardReverse;
    @BindView(R.id.chang_id_type)
    RelativeLayout changIdType;
    @BindView(R.id.passport_img)
    ImageView passportImg;
    @BindView(R.id.chang_id_type_text)
    TextView changIdTypeText;
    /**
     * Set from the intent extras in getIntentData and from the type picker; toSave reads it to
     * choose between the passport_img and identity_card_img keys.
     */
    private int idcardcahngtype = 0; //0身份证 1护照

    /**
     * Both paths are filled only when the incoming identity_card_img value splits into at least
     * two comma-separated parts.
     */
    private String idcardPositivefile = ""; //身份证信息 - 头像面
    private String idcardReversefile = ""; //身份证信息 - 国徽面

    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Index into imagebean of the next file to upload; the upload callback advances it and every
     * failure path resets it to 0.
     */
    private int sizeImage = 0;

    //本地的图片地址集合
    private ArrayList<String> imagebean = new ArrayList<String>();
    /**
     * Qiniu keys of the files that uploaded successfully, in upload order; toSave reads index 0,
     * and also index 1 for an ID card.
     */
    private ArrayList<String> mNewimagebean = new ArrayList<>();
    /**
     * Address record from the caller; toSave copies its fields into the request, so it must be
     * present whenever the upload path reaches toSave.
     */
    private AddressListBody.DataBean serializableExtra;
    private String mIdentityCardImg;
    /**
     * Value of the "type" extra, or -1 when it is absent; 1 sends the result back to the caller
     * instead of uploading.
     */
    private int mType;

    boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before getIntentData, which writes to the bound views.
        ButterKnife.bind(this);
        setTitle("上传证件信息");
        setRightBtnVisible(true);
        setRtTitle(getString(R.string.save));
        getIntentData();
    }

    private void getIntentData() {
        serializableExtra = (AddressListBody.DataBean) getIntent().getSerializableExtra("SerializableBodyData");
        mType = getIntent().getIntExtra("type", -1);
        String passportImgUrl = getIntent().getStringExtra("passport_img");
        mIdentityCardImg = getIntent().getStringExtra("identity_card_img");
        //身份证需要展示2张图片，护照展示一张
        if (!TextUtils.isEmpty(mIdentityCardImg)) {
            idcardcahngtype = 0;
            String[] split = mIdentityCardImg.split(",");
            changIdTypeText.setText("身份证");
            idcardPositive.setVisibility(View.VISIBLE);
            idcardReverse.setVisibility(View.VISIBLE);
            passportImg.setVisibility(View.GONE);
            if (split.length > 1) {
                //头像面地址
                idcardPositivefile = split[0];
                //国徽面地址
                idcardReversefile = split[1];
            }
        } else if (!TextUtils.isEmpty(passportImgUrl)) {
            // Reached only when there is no ID card value but a passport URL exists.
            idcardcahngtype = 1;
            changIdTypeText.setText("护照");
            idcardPositive.setVisibility(View.GONE);
            idcardReverse.setVisibility(View.GONE);
            passportImg.setVisibility(View.VISIBLE);
        }
        // An image loads only for a non-empty path, so a view without a stored image keeps its
        // layout default.
        if (!TextUtils.isEmpty(idcardPositivefile))
            ImageViewUtil.LoadPlaceholderImage(this, idcardPositivefile, idcardPositive);
        if (!TextUtils.isEmpty(idcardReversefile))
            ImageViewUtil.LoadPlaceholderImage(this, idcardReversefile, idcardReverse);
        if (!TextUtils.isEmpty(passportImgUrl))
            ImageViewUtil.LoadPlaceholderImage(this, passportImgUrl, passportImg);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_identity_infor_upload;
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        //0身份证 1护照
        if (1 == idcardcahngtype) {
            if (TextUtils.isEmpty("")) {
                HbuyMdToast.makeText("请完善身份信息");
                return;
            }
        } else if (idcardcahngtype == 0) {
            if (!TextUtils.isEmpty(mIdentityCardImg)) {
                if (TextUtils.isEmpty("") && TextUtils.isEmpty("")) {
                    HbuyMdToast.makeText("请完善身份信息");
                    return;
                }
            } else {
                if (TextUtils.isEmpty("") || TextUtils.isEmpty("")) {
                    HbuyMdToast.makeText("请完善身份信息");
                    return;
                }
            }

        }
        // idType starts at -1 and is replaced by the current type only when image extras are
        // added, so -1 in the result means no image extras were sent.
        if (mType == 1) {
            Intent intent = new Intent();
            intent.putExtra("idType", -1);
            if (isRefresh) {
                if (1 == idcardcahngtype) {
                    if (!TextUtils.isEmpty("")) {
                        intent.putExtra("passport_img", "");
                        intent.putExtra("idType", idcardcahngtype);
                    }
                } else if (idcardcahngtype == 0) {
                    if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
                        intent.putExtra("idcardReversefile", "");
                        intent.putExtra("idcardPositivefile", "");
                        intent.putExtra("idType", idcardcahngtype);
                    } else if (!TextUtils.isEmpty("")) {
                        intent.putExtra("idcardPositivefile", "");
                        intent.putExtra("idType", idcardcahngtype);
                    } else if (!TextUtils.isEmpty("")) {
                        intent.putExtra("idcardReversefile", "");
                        intent.putExtra("idType", idcardcahngtype);
                    }
                }
            }
            // The caller receives RESULT_OK with the intent in every type 1 case; nothing is
            // uploaded on this path.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // This path fills imagebean and uploads only the file at index sizeImage; the handler
            // starts each later file after the previous one completes.
            if (isRefresh) {
                if (1 == idcardcahngtype) {
                    if (!TextUtils.isEmpty("")) {
                        imagebean.clear();
                        imagebean.add("");
                        UpdateImageForqiNiu(imagebean.get(sizeImage));
                    }
                } else if (idcardcahngtype == 0) {
                    imagebean.clear();
                    if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
                        imagebean.add("");
                        imagebean.add("");
                        UpdateImageForqiNiu(imagebean.get(sizeImage));
                    }
                }
            }
        }
    }

    /**
     * Returns without a message when the path is null or empty or no network is available, and the
     * chain stops there. The token is built by ImageUtil and the storage key comes from
     * AppUtils.getFileName. An exception is only printed, so no message reaches the handler and no
     * further file starts.
     */
    private void UpdateImageForqiNiu(String path) {
        if (path != null && !TextUtils.isEmpty(path)) {
            if (!NetstatueUtils.hasAvailableNet(this)) {
                return;
            }
            if (null != path) {
                File yFile = new File(path);
                try {
                    String qiNiuToken = ImageUtil.createQiniuToken(); // 获取七牛上传凭证
                    UploadManager uploadManager = QiniuUploadUtils.UPLOAD_MANAGER;
                    String fileName = AppUtils.getFileName(this);
                    // The loading dialog is shown before the upload starts and is dismissed by the
                    // handler on the last success or on an error.
                    LoadDialog.show(this);
                    uploadManager.put(yFile, fileName, qiNiuToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info,
                                                     JSONObject response) {
                                    LogUtil.d(info.toString() + "---" + response
                                            + "---info = " + info.isOK() + "info="
                                            + info);
                                    // The index moves on for both outcomes; on failure the handler
                                    // sets it back to 0.
                                    sizeImage++;
                                    if (info.isOK()) {
                                        // The stored value is the remote key captured from the
                                        // outer method, not the local path.
                                        mNewimagebean.add(fileName);
                                        // what 0 makes the handler either start the next file or
                                        // save.
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        Message message = new Message();
                                        message.obj = info.error;
                                        message.what = 1;
                                        handler.sendMessage(message);
                                        System.out.println("上传图片的错误信息：============="
                                                + info.error + "==================");
                                    }

                                }

                            }, null
                    );
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * what 0 means one file succeeded. what 1 means a failure, with the error text in msg.obj.
     * After an error the uploaded keys are cleared and the next save starts again from the first file.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                HbuyMdToast.makeText(msg.obj.toString());
                mNewimagebean.clear();
                sizeImage = 0;
                LoadDialog.dismiss(IdentityInforUploadActivity.this);
                return;
            }
            // For an ID card with two paths: the first success leaves sizeImage at 1, and 2 > 1
            // starts the second file. The second success makes it 2, which is not greater than 2,
            // so toSave runs.
            if (imagebean.size() > sizeImage) {
                UpdateImageForqiNiu(imagebean.get(sizeImage));
            } else {
                System.out.println("messge上传完毕");
                LoadDialog.dismiss(IdentityInforUploadActivity.this);
                toSave();
            }
        }
    };

    /**
     * Sends the whole address back with the identity images attached; city and area are always
     * sent as "0".
     */
    private void toSave() {
        RequestManager requestManager = RequestManager.getInstance(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", serializableExtra.getId());
        params.put("receiver", serializableExtra.getReceiver());
        params.put("city", "0");
        params.put("phone", serializableExtra.getPhone());
        params.put("phonecode", serializableExtra.getPhonecode());
        // Country id and city are joined into one comma-separated value.
        params.put("country", serializableExtra.getCountry_id() + "," + serializableExtra.getCity());
        params.put("area", "0");
        params.put("zip", serializableExtra.getZip());
        params.put("address", serializableExtra.getAddress());
        params.put("is_default", serializableExtra.getIs_default());

        //0身份证 1护照
        if (1 == idcardcahngtype) {
            if (mNewimagebean.size() > 0) {
                params.put("passport_img", mNewimagebean.get(0));
            }
        } else if (idcardcahngtype == 0) {
            if (mNewimagebean.size() > 1) {
                // Joined as "key0,key1", the same comma format that getIntentData splits when the
                // screen reopens.
                params.put("identity_card_img", mNewimagebean.get(0) + "," + mNewimagebean.get(1));
            }
        }
        requestManager.showDialog(true);
        requestManager.requestAsyn("address/putaddress", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // The isDestroyed check keeps the toast and finish from running after the activity
                // is gone.
                if (!TextUtils.isEmpty(result) && !isDestroyed()) {
                    HbuyMdToast.makeText("身份认证成功，客服审核中。。。");
                    finish();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Resetting both means a retry uploads every file again and collects fresh keys.
                mNewimagebean.clear();
                sizeImage = 0;
                HbuyMdToast.makeText("完善失败，请重试");
            }
        });

    }

    /**
     * All three image views only trigger the permission request; the type row opens the picker.
     */
    @OnClick({R.id.idcard_positive, R.id.idcard_reverse, R.id.chang_id_type, R.id.passport_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.idcard_positive:
                applyPermission();
                break;
            case R.id.idcard_reverse:
                applyPermission();
                break;
            case R.id.passport_img:
                applyPermission();
                break;
            case R.id.chang_id_type:
                // List order matches the type values, so the picked position is stored directly as
                // idcardcahngtype. Cancel leaves the type and visibility unchanged.
                List<String> data = new ArrayList<>();
                data.add("身份证");
                data.add("护照");
                new SuperDialog.Builder(this)
                        .setGravity(Gravity.CENTER)
                        .setTitle("切换证件类型", 0xFF007AFF)
                        .setCanceledOnTouchOutside(false)
                        .setItems(data, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position == 0) {
                                    changIdTypeText.setText(data.get(position));
                                    idcardPositive.setVisibility(View.VISIBLE);
                                    idcardReverse.setVisibility(View.VISIBLE);
                                    passportImg.setVisibility(View.GONE);
                                } else if (1 == position) {
                                    changIdTypeText.setText(data.get(position));
                                    idcardPositive.setVisibility(View.GONE);
                                    idcardReverse.setVisibility(View.GONE);
                                    passportImg.setVisibility(View.VISIBLE);
                                }
                                idcardcahngtype = position;
                            }
                        })
                        .setNegativeButton("取消", null)
                        .build();
                break;
        }
    }

    private void applyPermission() {
        // Request code 200 is the value onFailed checks before showing the settings dialog.
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(IdentityInforUploadActivity.this, rationale).show();
                    }
                })
                .callback(listener)
                .start();
    }

    private PermissionListener listener = new PermissionListener() {
        /**
         * 权限申请成功
         * @param requestCode
         * @param grantedPermissions
         */
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
        }


        /**
         * 权限申请失败
         * @param requestCode
         * @param deniedPermissions
         */
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // After a denial, the library's default dialog leads the user to the app settings.
            if (requestCode == 200) {
                AndPermission.defaultSettingDialog(IdentityInforUploadActivity.this).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

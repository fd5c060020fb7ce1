/*
 * Lets a user attach a declared goods amount and a photo to a parcel, then submit it as a new
 * entry or as an edit of an existing one. onCreate reads one of two serialized extras, and
 * initView fills the carrier, tracking number and status views from whichever one is present. A
 * "data_pin" extra also puts the screen in edit mode and preloads its amount and image key.
 * Tapping either image view goes through a permission request and a camera or gallery picker, then
 * uploads the compressed file. The submit button posts pkg_id, the typed amount and fileName to
 * the create or edit endpoint and reports the parsed reply status in a toast.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.listener.CompressComplete;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.PinxixiBody;
import au.com.symevel.torvonex.contronller.network.responsebody.PkgDetailsBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.CircleImageView;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;
import au.com.symevel.torvonex.utils.SelectGlideEngine;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.superdialog.SuperDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CompressComplete so a compressed file handed back through that callback enters the
 * same upload path as a picker result.
 */
public class PinXiXiAddCreateActivity extends AppCompatActivity implements CompressComplete {
    @BindView(R.id.title_tab)
    RelativeLayout title_tab;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.my_pinxixi_list)
    TextView myPinxixiList;
    @BindView(R.id.pin_avator)
    CircleImageView pinAvator;
    @BindView(R.id.pin_kuaidi)
    TextView pinKuaidi;
    @BindView(R.id.pin_kuaidi_number)
    TextView pinKuaidiNumber;
    @BindView(R.id.pin_package_status)
    TextView pinPackageStatus;
    @BindView(R.id.pin_goods_price)
    EditText pinGoodsPrice;
    @BindView(R.id.pin_upload_pic)
    LinearLayout pinUploadPic;
    @BindView(R.id.pin_pic_look)
    ImageView pinPicLook;
    @BindView(R.id.pin_creat_oeder)
    TextView pinCreatOeder;
    @BindView(R.id.pin_change_pic)
    TextView pinChangePic;
    /**
     * Package details from the "data" extra; when set, initView takes the carrier, tracking
     * number, status and pkg_id from it.
     */
    private PkgDetailsBean data;
    /**
     * Existing entry from the "data_pin" extra; non-null means edit mode, and that alone decides
     * which endpoint the submit button calls.
     */
    private PinxixiBody.DataBeanX.DataBean dataBean;
    private RequestManager instance;
    /**
     * Id sent to the server: the entry id in edit mode, otherwise the package id; both submit
     * paths refuse to send while it is empty.
     */
    private String pkg_id;
    /**
     * Storage key of the image to submit; preset from the entry in edit mode, otherwise null until
     * an upload succeeds; handler also uses it to build the preview address.
     */
    private String fileName;
    private String paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing the layout when the keyboard opens, keeping the
        // focused amount field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_pin_xi_xi_add_create);
        // Binding has to happen before initView, which writes into the bound views.
        ButterKnife.bind(this);
        // Either extra may be absent; the matching block in initView is then skipped.
        dataBean = (PinxixiBody.DataBeanX.DataBean) getIntent().getSerializableExtra("data_pin");
        data = (PkgDetailsBean) getIntent().getSerializableExtra("data");
        instance = RequestManager.getInstance(this);
        initView();
    }

    /**
     * The dataBean block runs first and the data block second, so when both extras arrive the
     * package values and pkg_id from data win, while edit mode still follows dataBean.
     */
    private void initView() {
        if (dataBean != null) {
            StringUtils.setWaitplaceOrderTextAndImg(dataBean.getCarrier_id(), null, pinAvator);
            pinKuaidi.setText(dataBean.getCarrier_name());
            pinKuaidiNumber.setText(dataBean.getMail_no());
            showPackageByStatus(dataBean.getStatus());
            // The stored image is loaded as given and fileName keeps that value, so an edit can be
            // resubmitted without uploading a new photo.
            ImageViewUtil.LoadImage(this, dataBean.getImg(), pinPicLook);
            fileName = dataBean.getImg();
            pinGoodsPrice.setText(dataBean.getMoney());
            pkg_id = dataBean.getId();
            // Shows the change-photo label because an image already exists; handler also reveals
            // it after a new upload.
            pinChangePic.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            StringUtils.setWaitplaceOrderTextAndImg(data.getCarrier_id(), null, pinAvator);
            pinKuaidi.setText(data.getCarrier_name());
            pinKuaidiNumber.setText(data.getMail_no());
            showPackageByStatus(data.getStatus());
            pkg_id = data.getId();
        }
    }

    /**
     * Handles the five clickable views wired by the binding; both image views lead to the same
     * photo flow.
     */
    @OnClick({com.jess.arms.R.id.iv_back, R.id.my_pinxixi_list, R.id.pin_creat_oeder, R.id.pin_pic_look, R.id.pin_upload_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.my_pinxixi_list:
                startActivity(new Intent(this, PinXiXiActivity.class));
                break;
            case R.id.pin_creat_oeder:
                // Non-null dataBean edits that entry; otherwise a new entry is created for pkg_id.
                if (dataBean != null) {
                    submitOrderEditPin(dataBean);
                } else {
                    submitOrderCreatePin();
                }
                break;
            case R.id.pin_pic_look:
            case R.id.pin_upload_pic:
                ImageUtil.ApplyPpermission(this, listener);
                break;
        }
    }

    /**
     * Sends id, money and img only when the amount, image key and id are all non-empty; otherwise
     * it only shows a prompt toast and makes no request.
     */
    private void submitOrderEditPin(PinxixiBody.DataBeanX.DataBean dataBean) {
        if (!TextUtils.isEmpty(pinGoodsPrice.getText().toString()) && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(pkg_id)) {
            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("id", pkg_id);
            stringHashMap.put("money", pinGoodsPrice.getText().toString());
            stringHashMap.put("img", fileName);
            instance.requestAsyn("package/edit_cut_package", 1, stringHashMap, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // optInt yields 0 when "status" is missing or not numeric, so such a reply
                        // counts as failure; only 1 closes the screen.
                        int status = object.optInt("status");
                        if (1 == status) {
                            HbuyMdToast.makeText("修改成功");
                            finish();
                        } else {
                            HbuyMdToast.makeText("修改失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText("请完善信息后在提交");
        }
    }

    private void submitOrderCreatePin() {
        // Same checks as the edit path, but the id goes out under the key "pkg_id" to the create
        // endpoint.
        if (!TextUtils.isEmpty(pinGoodsPrice.getText().toString()) && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(pkg_id)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("pkg_id", pkg_id);
            params.put("money", pinGoodsPrice.getText().toString());
            params.put("img", fileName);
            instance.requestAsyn("package/add_cut_package", 1, params, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int status = object.optInt("status");
                        if (1 == status) {
                            HbuyMdToast.makeText("添加成功");
                            // Opens the list screen without finishing this one, so going back
                            // returns to the filled form.
                            startActivity(new Intent(PinXiXiAddCreateActivity.this, PinXiXiActivity.class));
                        } else {
                            HbuyMdToast.makeText("添加失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        } else {
            HbuyMdToast.makeText("请完善信息后在提交");
        }
    }

    /**
     * Request code 200 is the only one acted on, for both grant and denial.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 200) {
                List<String> items = new ArrayList<>();
                items.add(getString(R.string.select_picture_camera));
                items.add(getString(R.string.select_picture_phtot_album));
                // Two-item chooser: position 0 opens the camera and position 1 the gallery; both
                // take one compressed image and deliver it to onActivityResult under
                // CHOOSE_REQUEST.
                new SuperDialog.Builder(PinXiXiAddCreateActivity.this)
                        .setAlpha(1f)
                        .setCanceledOnTouchOutside(false)
                        .setItems(items, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        PictureSelector.create(PinXiXiAddCreateActivity.this).openCamera(PictureMimeType.ofImage()).loadImageEngine(SelectGlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).maxSelectNum(1).isCamera(true).isSingleDirectReturn(true).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                                        break;
                                    case 1:
                                        PictureSelector.create(PinXiXiAddCreateActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(SelectGlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).maxSelectNum(1).isSingleDirectReturn(true).isCamera(true).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                                        break;
                                }
                            }
                        }).setNegativeButton(getString(R.string.cancle), null).build();
            }
        }

        // 权限申请失败回调。
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                // Opens the permission library's default dialog that points the user to the app
                // settings.
                AndPermission.defaultSettingDialog(PinXiXiAddCreateActivity.this);
            }

        }
    };
    /**
     * Created with the looper of the thread that builds the activity, so the upload callback posts
     * here to touch views; the message content is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An uploaded key is joined to AppUtils.getConfigInfo() to form the preview address,
            // unlike the edit-mode image, which initView loads as stored.
            ImageViewUtil.LoadImage(PinXiXiAddCreateActivity.this, AppUtils.getConfigInfo() + fileName, pinPicLook);
            pinChangePic.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the screen unchanged.
        if (data == null) {
            return;
        }
        //相册进行回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Single-selection mode, so only the first item is read; its compressed path, not the
            // original, is what gets uploaded.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String cutPath = selectList.get(0).getCompressPath();
            UpdateImageForqiNiu(cutPath);
        }
    }

    @Override
    public void CompressComplete(File file) {
        // Uses the file's string form as the path, the same entry point a picker result takes.
        UpdateImageForqiNiu(String.valueOf(file));
    }

    /**
     * Returns without any message for a null or empty path or when no network is available.
     */
    private void UpdateImageForqiNiu(String avatar) {
        if (avatar == null) {
            return;
        }
        if (TextUtils.isEmpty(avatar)) {
            return;
        }
        if (!NetstatueUtils.hasAvailableNet(this)) {
            return;
        }

        File file = new File(avatar);
        try {
            // Token creation and the upload call share this try, so an exception from either is
            // only logged.
            String token = ImageUtil.createQiniuToken();
            // fileName takes the new key only once the upload succeeds. The submit methods send this
            // value as "img".
            final String newKey = AppUtils.getFileName(this);
            LoadDialog.show(this);
            UploadManager uploadManager = QiniuUploadUtils.UPLOAD_MANAGER;
            uploadManager.put(file, newKey, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Dismissed on success and failure alike; a failed upload leaves the preview
                    // and the earlier key untouched.
                    LoadDialog.dismiss(PinXiXiAddCreateActivity.this);
                    if (info.isOK()) {
                        fileName = newKey;
                        // The view update runs through handler instead of directly in this
                        // callback.
                        handler.sendEmptyMessage(0);
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the status strings "-1" through "13" to fixed labels; any other value, including null,
     * leaves the previous text in place.
     */
    private void showPackageByStatus(String status) {
        if ("-1".equals(status)) {
            pinPackageStatus.setText("暂无物流");
        } else if ("0".equals(status)) {
            pinPackageStatus.setText("在途中");
        } else if ("1".equals(status)) {
            pinPackageStatus.setText("揽件...");
        } else if ("2".equals(status)) {
            pinPackageStatus.setText("疑难件");
        } else if ("3".equals(status)) {
            pinPackageStatus.setText("已签收");
        } else if ("4".equals(status)) {
            pinPackageStatus.setText("已退签");
        } else if ("5".equals(status)) {
            pinPackageStatus.setText("派送中");
        } else if ("6".equals(status)) {
            pinPackageStatus.setText("已退回");
        } else if ("7".equals(status)) {
            pinPackageStatus.setText("到仓库");
        } else if ("8".equals(status)) {
            pinPackageStatus.setText("打包中");
        } else if ("9".equals(status)) {
            pinPackageStatus.setText("打包完成");
        } else if ("10".equals(status)) {
            pinPackageStatus.setText("待下单");
        } else if ("11".equals(status)) {
            pinPackageStatus.setText("待付款");
        } else if ("12".equals(status)) {
            pinPackageStatus.setText("已付款");
        } else if ("13".equals(status)) {
            pinPackageStatus.setText("已出仓");
        }
    }
}

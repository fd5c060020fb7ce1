/*
 * Screen for submitting an errand-purchase order. At startup it loads the warehouse addresses from
 * "user/getinfo" and starts an endless shake on the delete icon. Tapping the add icon asks for
 * permission, then offers camera or gallery; the picked image comes back through onActivityResult
 * under request code 188 and is uploaded to Qiniu. The upload URL is kept in imgPath, and the
 * chosen warehouse id is kept in whid. On submit, checkOK must pass first; SubmitOrder then packs
 * the form fields, the image key and whid into one JSON order for "helpbuy/add" and closes the
 * screen when the server returns status 1.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.dialogpopup.BaseTextCloseDialogFragment;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.contronller.widget.photoview.PaotuiAddressSelestDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;
import au.com.symevel.torvonex.utils.SelectGlideEngine;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaotuiActivity extends BaseActivity {
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.iv_address_down)
    ImageView ivAddressDown;
    @BindView(R.id.ll_address_root)
    LinearLayout llAddressRoot;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.shangpin_image)
    ImageView shangpinImage;
    @BindView(R.id.delete_image)
    ImageView deleteImage;
    @BindView(R.id.rl_image_root)
    RelativeLayout rlImageRoot;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_prop)
    EditText etProp;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.bt_submit_order)
    Button btSubmitOrder;
    @BindView(R.id.tv_paotui_content)
    TextView tvPaotuiContent;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Full image URL (the config prefix plus the upload key), or "" when there is no image; the
     * preview click and SubmitOrder both read it.
     */
    private String imgPath = "";

    private Activity mActivity;

    private float mDensity;
    private static final int ICON_HEIGHT = 94; //图标高度
    private static final int ICON_WIDTH = 80;  //图标宽度
    private static final float DEGREE_0 = 1.8f;
    private static final float DEGREE_1 = -2f;
    private static final float DEGREE_2 = 2f;
    private static final float DEGREE_3 = -1.5f;
    private static final float DEGREE_4 = 1.5f;
    private static final int ANIMATION_DURATION = 100; //晃动动画时长
    /**
     * Both shake-animation end listeners check this flag before starting the next swing, so the
     * shake goes on for as long as it stays true.
     */
    private boolean mNeedShake = true;
    /**
     * Counts shakeAnimation calls; taken modulo 5 it picks one of the five DEGREE constants.
     */
    private int mCount = 0;
    private String paths;
    /**
     * After initAddress runs, index 0 holds the address with id "2" and any id "1" addresses
     * follow it; the address picker reads only indexes 0 and 1.
     */
    private ArrayList<String> addressList = new ArrayList<>();//仓库地址列表
    /**
     * Sent as "whid" in the order; it starts as "2" to match the id-2 address that initAddress
     * puts first and shows.
     */
    private String whid = "2";//仓库地址id,默认为2

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding has to come before initView(), which writes to etName and deleteImage.
        ButterKnife.bind(this);
        mActivity = this;
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAddress();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_paotui;
    }

    /**
     * 获取仓库地址信息
     */
    private void initAddress() {
        // Without a network the list stays empty, so the address picker never opens, because it
        // needs more than one entry.
        if (NetstatueUtils.hasAvailableNet(this)) {
            RequestManager.getInstance(this).requestAsyn("user/getinfo", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code1 = jsonObject.optInt("status");
                            if (code1 == 1) {
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                // The array is read only when it has at least two entries. Only
                                // entries with id "1" or "2" and a non-empty address are used.
                                // Example: [{id:"1",address:A},{id:"2",address:B}] gives
                                // addressList [B, A] and label B.
                                if (jsonArray != null && jsonArray.length() > 1) {
                                    int length = jsonArray.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                        String address = jsonObject1.optString("address");
                                        String id = jsonObject1.optString("id");
                                        if (!TextUtils.isEmpty(address) && id.equals("1")) {
                                            addressList.add(address);
                                        } else if (!TextUtils.isEmpty(address) && id.equals("2")) {//id为2的地址为默认地址,放在首位
                                            addressList.add(0, address);
                                            tvSelectAddress.setText(address);
                                        }
                                    }
                                }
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
        } else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }

    private void initView() {
        // Prefills the goods name from the "name" extra and puts the cursor at its end, so the
        // user can keep typing.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            etName.setSelection(name.length());
        }
        // Called once here, so mCount is 0 and the first swing uses DEGREE_0.
        shakeAnimation(deleteImage);
    }

    /* 上传图片到qiniu */
    private void UpdateImageForqiNiu(String imgStr) {
        // Returns early on a null or empty path, or when there is no network, so the wait dialog
        // is not shown in those cases.
        if (imgStr == null || TextUtils.isEmpty(imgStr)) {
            return;
        }
        if (!NetstatueUtils.hasAvailableNet(this)) { // 如果网络未打开
            return;
        }

        if (imgStr == null) {
            return;
        }
        File f = new File(imgStr);
        try {
            String welcome_qiniu_token = ImageUtil.createQiniuToken();
            // The generated file name becomes the Qiniu key, and it is prefixed with
            // AppUtils.getConfigInfo() to build the displayed URL.
            final String uriFile = AppUtils.getFileName(mActivity);
            // 开启进度条
            LoadDialog.show(mActivity);

            UploadManager uploadManager = QiniuUploadUtils.UPLOAD_MANAGER;
            uploadManager.put(f, uriFile, welcome_qiniu_token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            // On success it shows the image container, hides the add icon, stores
                            // the full URL in imgPath and loads the preview. These are the same UI
                            // steps as the upload callback in onActivityResult.
                            if (info.isOK()) {
                                rlImageRoot.setVisibility(View.VISIBLE);
                                ivAdd.setVisibility(View.GONE);
                                imgPath = AppUtils.getConfigInfo() + uriFile;
                                ImageViewUtil.LoadPlaceholderImage(mActivity, AppUtils.getConfigInfo() + uriFile, shangpinImage);
                                LoadDialog.dismiss(mActivity);//关闭等待弹窗
                            } else {
                                HbuyMdToast.makeText("上传图片错误,请重试");
                            }
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除按钮晃动动画
     */
    private void shakeAnimation(final View view) {
        // Post-increment means the first call uses index 0. Example: mCount 7 gives 7 % 5 = 2,
        // which selects DEGREE_2 (2f).
        int xType = mCount++ % 5;
        float degree;
        if (xType == 0) {
            degree = DEGREE_0;
        } else if (xType == 1) {
            degree = DEGREE_1;
        } else if (xType == 2) {
            degree = DEGREE_2;
        } else if (xType == 3) {
            degree = DEGREE_3;
        } else {
            degree = DEGREE_4;
        }

        // ra1 swings from +degree to -degree and ra2 swings back. Both pivot on mDensity times
        // half the icon width and height.
        RotateAnimation ra1 = new RotateAnimation(degree, -degree, mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);
        final RotateAnimation ra2 = new RotateAnimation(-degree, degree, mDensity * ICON_WIDTH / 2, mDensity * ICON_HEIGHT / 2);

        ra1.setDuration(ANIMATION_DURATION);
        ra2.setDuration(ANIMATION_DURATION);

        ra1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each animation resets itself at its end and starts the other one, so ra1 and ra2
                // alternate every ANIMATION_DURATION ms with no repeat count set.
                if (mNeedShake) {
                    ra1.reset();
                    view.startAnimation(ra2);
                }
            }
        });

        ra2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mNeedShake) {
                    ra2.reset();
                    view.startAnimation(ra1);
                }
            }
        });
        view.startAnimation(ra1);

    }

    /**
     * 处理权限
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPers) {
            if (requestCode == 200) {
                final List<String> items = new ArrayList<>();
                items.add(getString(R.string.select_picture_camera));
                items.add(getString(R.string.select_picture_phtot_album));
                new SuperDialog.Builder(PaotuiActivity.this)
                        .setAlpha(1.0f)
                        .setCanceledOnTouchOutside(false)
                        .setItems(items, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Position 0 is the camera entry and position 1 the album entry,
                                // in the order they were added to items. Both open a
                                // single-select, 1:1-crop, compressed picker that returns under
                                // request code 188.
                                if (position == 0) {
                                    PictureSelector.create(PaotuiActivity.this)
                                            .openCamera(PictureMimeType.ofImage())//相机的类型
                                            .loadImageEngine(SelectGlideEngine.createGlideEngine())
                                            .selectionMode(1)// 单选或多选
                                            .maxSelectNum(1)
                                            .isCamera(true)   // 是否打开相机
                                            .isSingleDirectReturn(true)//单选模式下是否直接返回,PictureConfig.SINGLE模式下有效
                                            .cutOutQuality(90)// 裁剪输出质量
                                            .withAspectRatio(1, 1)    //1比1比例裁剪
                                            .compress(true)//是否压缩
                                            .forResult(188);
                                } else if (position == 1) {
                                    PictureSelector.create(PaotuiActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//只选取图片
                                            .loadImageEngine(SelectGlideEngine.createGlideEngine())
                                            .selectionMode(1)// 单选或多选
                                            .maxSelectNum(1)
                                            .isSingleDirectReturn(true)//单选模式下是否直接返回,PictureConfig.SINGLE模式下有效
                                            .isCamera(true)   // 是否打开相机
                                            .cutOutQuality(90)// 裁剪输出质量
                                            .withAspectRatio(1, 1)    //1比1比例裁剪
                                            .compress(true)//是否压缩
                                            .forResult(188);
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancle), null)
                        .build();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPers) {
            if (requestCode == 200) {
                // 提示用户到设置中授权
                AndPermission.defaultSettingDialog(mActivity).show();
            }

        }
    };

    /**
     * @param requestCode  请求码，和startActivityForResult中传入的requestCode一致。
     * @param resultCode   结果码，处理逻辑时常用到。设置的是什么值，这里接收的就是什么值。
     * @param data         intent容器，数据的取出需要它。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, for example when the picker is cancelled, returns before
        // super.onActivityResult is called.
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // 取选中图片的压缩路径并上传
                List<LocalMedia> list = null;
                list = PictureSelector.obtainMultipleResult(data);
                // Uses the compressed path of the first selected item. The picker is configured
                // with maxSelectNum(1) and compress(true), so this is the one chosen image.
                String picupload = list.get(0).getCompressPath();
                QiniuUploadUtils.uploadPic(picupload, new QiniuUploadUtils.QiNiuCallback() {
                    @Override
                    public void onSuccess(String key) {
                        rlImageRoot.setVisibility(View.VISIBLE);
                        ivAdd.setVisibility(View.GONE);
                        // Only the key returned by the upload is stored after the config prefix.
                        // SubmitOrder strips that prefix off again before sending.
                        imgPath = AppUtils.getConfigInfo() + key;
                        ImageViewUtil.LoadPlaceholderImage(mActivity, AppUtils.getConfigInfo() + key, shangpinImage);
                        LoadDialog.dismiss(mActivity);//关闭等待弹窗
                    }

                    @Override
                    public void onError(String key, ResponseInfo response) {
                        HbuyMdToast.makeText("上传图片错误,请重试");
                    }
                });
                break;
        }
    }

    @OnClick({R.id.ll_address_root, R.id.iv_add, R.id.delete_image, R.id.bt_submit_order, R.id.shangpin_image, com.jess.arms.R.id.iv_back, R.id.tv_paotui_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address_root://选择地址
                // The picker opens only when there are at least two addresses, because its two
                // choices read indexes 0 and 1.
                if (addressList.size() > 1) {
                    PaotuiAddressSelestDialog addressSelestDialog = new PaotuiAddressSelestDialog(mActivity, view, addressList);
                    addressSelestDialog.showAtLocation(view);
                    // The arrow turns 0→180° while the picker is open and 180→360° when it closes,
                    // so it ends pointing the same way as at the start.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivAddressDown, "rotation", 0f, 180f);
                    animator.setDuration(120);
                    animator.start();
                    addressSelestDialog.setOnTvSZClickListener(new PaotuiAddressSelestDialog.OnTvSZClickListener() {
                        @Override
                        public void OnTvSZClick() {
                            // Index 0 is the id-2 address placed first by initAddress, so whid is
                            // set to "2"; index 1 pairs with "1".
                            tvSelectAddress.setText(addressList.get(0));
                            whid = "2";
                        }
                    });
                    addressSelestDialog.setOnTvSHClickListener(new PaotuiAddressSelestDialog.OnTvSHClickListener() {
                        @Override
                        public void OnTvSHClick() {
                            tvSelectAddress.setText(addressList.get(1));
                            whid = "1";
                        }
                    });
                    addressSelestDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivAddressDown, "rotation", 180f, 360f);
                            animator1.setDuration(120);
                            animator1.start();
                        }
                    });
                }

                break;
            case R.id.iv_add:
                //权限处理
                ImageUtil.ApplyPpermission((FragmentActivity) mActivity, listener);
                break;
            case R.id.delete_image:
                // Clearing imgPath makes SubmitOrder send an empty img, and a tap on the preview
                // does nothing afterwards.
                imgPath = "";
                shangpinImage.setImageResource(R.mipmap.ic_launcher);
                rlImageRoot.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_submit_order://提交订单
                // SubmitOrder runs only when checkOK finds all four text fields non-empty. The
                // image is optional.
                if (checkOK()) {
                    SubmitOrder();
                }
                break;
            case R.id.shangpin_image:
                if (!TextUtils.isEmpty(imgPath)) {
                    ArrayList<String> mList = new ArrayList<>();
                    mList.add(imgPath);
                    // Wraps the single URL in a one-element array and opens the photo viewer at
                    // index 0.
                    String[] paths = mList.toArray(new String[1]);
                    AppUtils.enterPhotoDetailed(mActivity, paths, 0);
                }
                break;
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            case R.id.tv_paotui_content:
                new BaseTextCloseDialogFragment().show(getSupportFragmentManager(), "ChineseValentineDayDialogFragment");
                break;
        }
    }

    /**
     * 提交订单
     */
    private void SubmitOrder() {
        JSONObject paramsjsonObject = new JSONObject();
        JSONArray paramsMyArray = new JSONArray();
        try {
            JSONObject paramsMyObject = new JSONObject();
            String prop = etProp.getText().toString().trim();
            if (!TextUtils.isEmpty(prop)) {
                paramsMyObject.put("prop", prop);
            } else {
                paramsMyObject.put("prop", "");
            }

            String title = etName.getText().toString().trim();
            if (!TextUtils.isEmpty(title)) {
                paramsMyObject.put("title", title);
            } else {
                paramsMyObject.put("title", "");
            }

            String finalImgPath = "";
            // Sends only the storage key. Example: imgPath = prefix + "a1.jpg" gives img "a1.jpg".
            // Without the prefix, the value is sent as is.
            if (!TextUtils.isEmpty(imgPath) && imgPath.contains(AppUtils.getConfigInfo())) {
                finalImgPath = imgPath.replace(AppUtils.getConfigInfo(), "");
            } else {
                finalImgPath = imgPath;
            }
            if (!TextUtils.isEmpty(finalImgPath)) {
                paramsMyObject.put("img", finalImgPath);
            } else {
                paramsMyObject.put("img", "");
            }
            paramsMyObject.put("link", "");
            paramsMyObject.put("price", "0");
            // num is sent as the trimmed text, not as a parsed number. checkOK has already checked
            // that it is non-empty.
            paramsMyObject.put("num", etNumber.getText().toString().trim());
            String note = etNote.getText().toString().trim();
            if (!TextUtils.isEmpty(note)) {
                paramsMyObject.put("note", note);
            } else {
                paramsMyObject.put("note", "");
            }
            paramsMyArray.put(paramsMyObject);

            paramsjsonObject.put("goods", paramsMyArray);
            paramsjsonObject.put("type", "1");
            paramsjsonObject.put("note", "");//note:备注
            paramsjsonObject.put("extra", "1");
            paramsjsonObject.put("whid", whid);//仓库地址id
            paramsjsonObject.put("agreement", "0");
            RequestManager mRequestManager = RequestManager.getInstance(this);
            // Turns on RequestManager's loading dialog for this request.
            mRequestManager.showDialog(true);
            mRequestManager.requestAsynJson("helpbuy/add", paramsjsonObject.toString(), new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            // Only status 1 counts as success: it shows a toast and closes the
                            // screen. Any other status leaves the form open with a generic error
                            // message.
                            if (1 == status) {
                                HbuyMdToast.makeText("提交成功");
                                mActivity.finish();
                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_request_error));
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //检查必要字段
    private boolean checkOK() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            HbuyMdToast.makeText("请输入商品名称!");
            etName.requestFocus();
            CommonUtil.showSoftInput(mActivity);
            return false;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            HbuyMdToast.makeText("请输入购买数量!");
            etNumber.requestFocus();
            CommonUtil.showSoftInput(mActivity);
            return false;
        }
        if (TextUtils.isEmpty(etProp.getText().toString().trim())) {
            HbuyMdToast.makeText("请输入商品规格!");
            etProp.requestFocus();
            CommonUtil.showSoftInput(mActivity);
            return false;
        }
        if (TextUtils.isEmpty(etNote.getText().toString().trim())) {
            HbuyMdToast.makeText("请输入备注信息!");
            etNote.requestFocus();
            CommonUtil.showSoftInput(mActivity);
            return false;
        }
        return true;
    }
}

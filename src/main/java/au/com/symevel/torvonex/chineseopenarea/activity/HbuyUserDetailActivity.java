/*
 * Shows and edits the user's profile. It fetches user/get_profile, parses it with Gson into
 * UserInfoBody and fills the labels. The user can then change gender, birthday, region and
 * signature on screen before SaveUserInfo posts them to user/save. Avatar changes take a separate
 * path: a permission check opens a camera or gallery picker, the cropped image comes back through
 * onActivityResult under code 188, and it is uploaded to Qiniu. The returned URL is then saved
 * through its own user/save call. The region picker's result only fills the three code fields and
 * the label, so those codes reach the server on the next save.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.usercenter.SecurityCenterActivity;
import au.com.symevel.torvonex.contronller.listener.CompressComplete;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressBaseBody;
import au.com.symevel.torvonex.contronller.network.responsebody.UserImageBody;
import au.com.symevel.torvonex.contronller.network.responsebody.UserInfoBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.CircleImageView;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.LevelThreeLinkage;
import au.com.symevel.torvonex.utils.LogUtil;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;
import au.com.symevel.torvonex.utils.SelectGlideEngine;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.library.ImageLoader;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.superdialog.SuperDialog;
import com.qiniu.android.http.ResponseInfo;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 用户详情
 */
public class HbuyUserDetailActivity extends BaseActivity implements CompressComplete {

    /**
     * Last parsed response. The profile fetch sets it and the save response overwrites it, so
     * after a save it holds the save result rather than the profile.
     */
    private UserInfoBody userInfoBody;
    /**
     * Shared by the profile and save callbacks and created in initView; the avatar callback builds
     * its own Gson instead.
     */
    private Gson gson;
    /**
     * Region codes from the LevelThreeLinkage picker (request code 0). They stay null until the
     * picker returns, and SaveUserInfo sends only non-null ones, so an untouched region is left
     * out of the save. countrycode goes out as country_id, citycode as area_id and earecode as
     * city_id.
     */
    private String countrycode;
    private String citycode;
    private String earecode;
    /**
     * Request manager for every call here. It is assigned in initView and the network methods
     * dereference it, so they depend on initView having run first.
     */
    private RequestManager instance;

    @Override
    public int getContentViewId() {
        // The @BindView ids below must exist in this layout.
        return R.layout.activity_hbuy_user_detail;
    }

    /**
     * Request code 4 whose result carries a "nation" extra; that result is saved straight to
     * user/save.
     */
    public static final int FROM_SELECT_NATION = 0x04;

    /**
     * linear_image_back is the avatar row: clicking it starts the permission and picker flow.
     */
    @BindView(R.id.linear_image_back)
    LinearLayout linearImageBack;
    @BindView(R.id.uset_icon)
    CircleImageView usetIcon;
    @BindView(R.id.tv_change_icon)
    TextView tvChangeIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.tv_counrty)
    TextView tvCounrty;
    @BindView(R.id.user_autograph)
    EditText userAutograph;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.textView_bir)
    TextView textViewBir;
    @BindView(R.id.textView_country)
    TextView textViewCountry;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.textView_email)
    TextView textViewEmail;
    @BindView(R.id.textView_weixin)
    TextView textViewWeixin;
    @BindView(R.id.relayout_gender)
    RelativeLayout relayoutGender;
    @BindView(R.id.relayout_bir)
    RelativeLayout relayoutBir;
    @BindView(R.id.relayout_country)
    RelativeLayout relayoutCountry;
    @BindView(R.id.relayout_phone)
    RelativeLayout relayoutPhone;
    @BindView(R.id.relayout_email)
    RelativeLayout relayoutEmail;
    @BindView(R.id.relayout_weixin)
    RelativeLayout relayoutWeixin;
    @BindView(R.id.imageView_sex_select)
    ImageView imageViewSexSelect;
    @BindView(R.id.imageView_bir_select)
    ImageView imageViewBirSelect;
    @BindView(R.id.imageView_counrty_select)
    ImageView imageViewCounrtySelect;
    @BindView(R.id.imageView_phone_select)
    ImageView imageViewPhoneSelect;
    @BindView(R.id.imageView_email_select)
    ImageView imageViewEmailSelect;
    @BindView(R.id.imageView_weixin_select)
    ImageView imageViewWeixinSelect;
    @BindView(R.id.save_message)
    TextView saveMessage;
    /**
     * Bound from another module's R class; this back icon opens the save-before-leaving dialog.
     */
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler; saveMessage below is null until
        // this runs.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        gson = new Gson();
        // Saving is triggered through this listener's onMultiClick and the back dialog's 保存退出.
        saveMessage.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                SaveUserInfo();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Delegates to the private no-argument overload, which fetches the profile.
        initData();
    }

    @Override
    public String getTopBarTitle() {
        // Supplies no title for the top bar.
        return null;
    }

    /**
     * 初始化数据源
     */
    private void initData() {
        // Requests user/get_profile with type 3 and no params. The labels stay as laid out until
        // the callback fills them. An empty result is ignored silently, and a parse that yields
        // null shows 获取用户资料失败.
        instance.requestAsyn("user/get_profile", 3, null,
                new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            userInfoBody = gson.fromJson(result, UserInfoBody.class);
                            if (userInfoBody != null) {
                                setView(userInfoBody);
                            } else {
                                HbuyMdToast.makeText("获取用户资料失败");
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
    }

    /**
     * Fills the labels from the profile's data object; most fields are set only when non-empty, so
     * the layout defaults remain otherwise.
     */
    private void setView(UserInfoBody userInfoBody) {
        if (!TextUtils.isEmpty(userInfoBody.getData().getAvator()))
            ImageLoader.loadImage(usetIcon, userInfoBody.getData().getAvator());
        userName.setText(userInfoBody.getData().getUsername());
        // "2" shows 女, "1" shows 男, and anything else gives a blank label. SaveUserInfo maps the
        // label back, so an unknown code is saved as an empty gender.
        if ("2".equals(userInfoBody.getData().getGender())) {
            tvGender.setText("女");
        } else if ("1".equals(userInfoBody.getData().getGender())) {
            tvGender.setText("男");
        } else {
            tvGender.setText("");
        }
        // 0000-00-00 marks an unset birthday and leaves tvBir as laid out. If that is empty,
        // SaveUserInfo sends an empty birthday.
        if (!"0000-00-00".equals(userInfoBody.getData().getBirthday())) {
            tvBir.setText(userInfoBody.getData().getBirthday());
        }

        if (!TextUtils.isEmpty(userInfoBody.getData().getCountry())) {
            // Country and area name are joined with no separator and only the city gets a space;
            // for example country A, area B and city C show as "AB C".
            tvCounrty.setText(userInfoBody.getData().getCountry() + userInfoBody.getData().getArea_name() + " " + userInfoBody.getData().getCity_name());
        }
        if (!TextUtils.isEmpty(userInfoBody.getData().getSignature())) {
            userAutograph.setText(userInfoBody.getData().getSignature());
        }

        if (!TextUtils.isEmpty(userInfoBody.getData().getPhone())) {
            tvPhone.setText(userInfoBody.getData().getPhone());
        }
        if (!TextUtils.isEmpty(userInfoBody.getData().getEmail())) {
            tvEmail.setText(userInfoBody.getData().getEmail());
        }

        // Only the binding state is shown: any non-empty unionid displays 已绑定, never the id
        // itself.
        if (!TextUtils.isEmpty(userInfoBody.getData().getUnionid())) {
            tvWeixin.setText("已绑定");
        }
    }

    @OnClick({com.jess.arms.R.id.iv_back, R.id.relayout_weixin, R.id.relayout_email, R.id.relayout_phone, R.id.relayout_country, R.id.relayout_gender, R.id.relayout_bir,
            R.id.linear_image_back})
    public void onViewClicked(View view) {
        // Single handler for all bound rows; the save button is wired separately in initView.
        switch (view.getId()) {
            case R.id.relayout_gender:
                // The item index maps to this list, so 0 is 男 and 1 is 女. The choice only changes
                // the label until SaveUserInfo reads it.
                final List<String> datalist = new ArrayList<>();
                datalist.add("男");
                datalist.add("女");
                new SuperDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setItems(datalist, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int whichButton) {
                                tvGender.setText(datalist.get(whichButton));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .build();
                break;
            case R.id.relayout_bir:
                // The boolean array enables the first three columns (year, month, day) and hides
                // hour, minute and second. The picker starts at today, and a pick of 5 March 1990
                // is written to tvBir as 1990-03-05.
                TimePickerView pvTime = new TimePickerBuilder(HbuyUserDetailActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String dates = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        tvBir.setText(dates);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.relayout_country:
                // Opens the region picker with request code 0; its extras are read in case 0 of
                // onActivityResult.
                startActivityForResult(new Intent(HbuyUserDetailActivity.this, LevelThreeLinkage.class), 0);
                break;
            case R.id.relayout_phone:
                // Phone, email and WeChat rows all open the same SecurityCenterActivity without
                // extras and without waiting for a result.
                startActivity(new Intent(HbuyUserDetailActivity.this, SecurityCenterActivity.class));
                break;
            case R.id.relayout_email:
                startActivity(new Intent(HbuyUserDetailActivity.this, SecurityCenterActivity.class));
                break;
            case R.id.relayout_weixin:
                /**
                 * 微信绑定
                 */
                startActivity(new Intent(HbuyUserDetailActivity.this, SecurityCenterActivity.class));
                break;
            case R.id.linear_image_back:
                /**
                 * 头像修改
                 */
                ImageUtil.ApplyPpermission(this, listener);
                break;
            case com.jess.arms.R.id.iv_back:
                // 保存退出 runs SaveUserInfo, which finishes the activity only when the save reports
                // status 1. 取消退出 has an empty handler, so it neither saves nor finishes.
                new SuperDialog.Builder(HbuyUserDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("保存退出将自动保存资料")
                        .setPositiveButton("保存退出", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View view) {
                                SaveUserInfo();
                            }
                        })
                        .setNegativeButton("取消退出", new SuperDialog.OnClickNegativeListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .build();
                break;
        }
    }

    /**
     * Receives the outcome of ImageUtil.ApplyPpermission; both callbacks act only on request code
     * 200 and ignore any other.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 200) {
                final List<String> data = new ArrayList<>();
                // Item 0 opens the camera and item 1 the gallery, matching the switch below.
                data.add(getString(R.string.select_picture_camera));
                data.add(getString(R.string.select_picture_phtot_album));
                new SuperDialog.Builder(HbuyUserDetailActivity.this)
                        .setAlpha(1f)
                        .setCanceledOnTouchOutside(false)
                        .setItems(data, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int whichButton) {
                                switch (whichButton) {
                                    // Requests one image, cropped to a 1:1 square at quality 90,
                                    // compressed and returned under request code 188. Case 188 in
                                    // onActivityResult reads the compressed path from that result.
                                    case 0:
                                        /**
                                         * 拍照
                                         */
                                        PictureSelector.create(HbuyUserDetailActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .loadImageEngine(SelectGlideEngine.createGlideEngine())
                                                .selectionMode(1)
                                                .maxSelectNum(1)
                                                .enableCrop(true)
                                                .isCamera(true)
                                                .isSingleDirectReturn(true)
                                                .cutOutQuality(90)
                                                .withAspectRatio(1, 1)
                                                .compress(true)
                                                .forResult(188);

                                        break;
                                    // Uses the same crop, size and compress settings as the camera
                                    // branch, so case 188 handles both sources the same way.
                                    case 1:
                                        /**
                                         * 从相册获取
                                         */
                                        PictureSelector.create(HbuyUserDetailActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .loadImageEngine(SelectGlideEngine.createGlideEngine())
                                                .selectionMode(1)
                                                .maxSelectNum(1)
                                                .enableCrop(true)
                                                .isSingleDirectReturn(true)
                                                .isCamera(true)
                                                .cutOutQuality(90)
                                                .withAspectRatio(1, 1)
                                                .compress(true)
                                                .forResult(188);

                                        break;
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancle), null)
                        .build();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                // On denial, shows AndPermission's default settings dialog.
                AndPermission.defaultSettingDialog(HbuyUserDetailActivity.this)
                        .show();
            }
        }
    };

    /**
     * 保存编辑的用户信息
     */
    private void SaveUserInfo() {
        // Builds the request from the current labels rather than from userInfoBody, so edits made
        // through the dialogs are what gets sent.
        HashMap<String, String> userInfourl = new HashMap<>();
        // Reverses setView's mapping: 男 becomes "1", 女 becomes "2", and anything else an empty
        // string.
        if ("男".equals(tvGender.getText().toString())) {
            userInfourl.put("gender", "1");
        } else if ("女".equals(tvGender.getText().toString())) {
            userInfourl.put("gender", "2");
        } else {
            userInfourl.put("gender", "");
        }
        // Null means the region picker never returned, so those keys are omitted.
        if (countrycode != null)
            userInfourl.put("country_id", countrycode);
        if (citycode != null)
            userInfourl.put("area_id", citycode);
        if (earecode != null)
            userInfourl.put("city_id", earecode);
        // Birthday and signature are always included; empty text is sent as an empty string.
        if (!TextUtils.isEmpty(tvBir.getText().toString())) {
            userInfourl.put("birthday", tvBir.getText().toString());
        } else {
            userInfourl.put("birthday", "");
        }
        if (!TextUtils.isEmpty(userAutograph.getText().toString())) {
            userInfourl.put("signature", userAutograph.getText().toString());
        } else {
            userInfourl.put("signature", "");
        }
        // Asks the manager to show its loading dialog before the save request.
        instance.showDialog(true);

        // Posts with type 1. The response is parsed into UserInfoBody, replacing the profile
        // object.
        instance.requestAsyn("user/save", 1, userInfourl, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    userInfoBody = gson.fromJson(result, UserInfoBody.class);
                    if (userInfoBody != null) {
                        // Status 1 toasts 保存成功 and closes the screen. Any other status shows 资料已保存
                        // and stays, and an empty result does nothing.
                        if (1 == userInfoBody.getStatus()) {
                            HbuyMdToast.makeText("保存成功");
                            finish();
                        } else {
                            HbuyMdToast.makeText("资料已保存");
                        }
                    } else {
                        HbuyMdToast.makeText("保存失败");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles three request codes: 188 for the avatar picker, FROM_SELECT_NATION (4) for a
        // nation choice and 0 for the region picker. Other codes are ignored.
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    // Only the first item is used, and its compressed path is uploaded; that path
                    // comes from compress(true) in the picker setup.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    QiniuUploadUtils.uploadPic(localMedia.get(0).getCompressPath(), new QiniuUploadUtils.QiNiuCallback() {
                        @Override
                        public void onSuccess(String picUrl) {
                            // After the upload, the returned URL is saved on its own under the
                            // avator key, separate from SaveUserInfo's fields.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("avator", picUrl);
                            instance.requestAsyn("user/save", 1, params, new RequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    // Both the success and the failure callback dismiss the
                                    // loading dialog first.
                                    LoadDialog.dismiss(HbuyUserDetailActivity.this);
                                    if (!TextUtils.isEmpty(result)) {
                                        UserImageBody userImageBody = new Gson().fromJson(result, UserImageBody.class);
                                        // On status 1 with a non-null URL, the URL is stored under
                                        // avatar in shared preferences and shown in usetIcon; the
                                        // success toast appears only when the URL is non-empty.
                                        // Any other status shows the network error hint.
                                        if (1 == userImageBody.getStatus()) {
                                            if (userImageBody.getData().getAvator() != null) {
                                                SharedUtils.putString(HbuyUserDetailActivity.this, "avatar", userImageBody.getData().getAvator());
                                                LogUtil.e("------------------avatar = " + userImageBody.getData().getAvator());
                                                if (!"".equals(userImageBody.getData().getAvator())) {
                                                    SumeToastUtils.showToastsucces(HbuyUserDetailActivity.this, "        修改头像成功");
                                                }
                                                ImageLoader.loadImage(usetIcon, userImageBody.getData().getAvator());
                                            }
                                        } else {
                                            HbuyMdToast.makeText(getString(R.string.hint_net_error));
                                        }
                                    }
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    LoadDialog.dismiss(HbuyUserDetailActivity.this);
                                    HbuyMdToast.makeText(errorMsg);
                                }
                            });
                        }

                        @Override
                        public void onError(String errorMsg, ResponseInfo info) {
                        }
                    });
                }
                break;
            case FROM_SELECT_NATION:
                // Saves a nation result at once rather than through SaveUserInfo. The name goes
                // out as country with an empty country_id, and only after status 1 is it stored
                // under country in shared preferences.
                if (data != null) {
                    String nation = data.getExtras().getString("nation");
                    if (nation != null) {
                        // Without a network the request is skipped and the no-network hint is
                        // shown.
                        if (NetstatueUtils.hasAvailableNet(HbuyUserDetailActivity.this)) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("country", nation);
                            params.put("country_id", "");
                            instance.requestAsyn("user/save", 1, params, new RequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    if (!TextUtils.isEmpty(result)) {
                                        AddressBaseBody addressBaseBody = gson.fromJson(result, AddressBaseBody.class);
                                        if (1 == addressBaseBody.getStatus()) {
                                            HbuyMdToast.makeText("修改成功");
                                            SharedUtils.putString(HbuyUserDetailActivity.this, "country", nation);
                                        } else {
                                            HbuyMdToast.makeText("请求失败");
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
                }
                break;
            case 0:
                // Each code defaults to "" when missing, so after any return from the picker
                // SaveUserInfo includes all three keys.
                if (data != null) {
                    String aCountry = data.getStringExtra("country");
                    countrycode = data.getStringExtra("countrycode");
                    if (TextUtils.isEmpty(countrycode)) countrycode = "";
                    String aCity = data.getStringExtra("city");
                    citycode = data.getStringExtra("citycode");
                    if (TextUtils.isEmpty(citycode)) citycode = "";
                    String aEare = data.getStringExtra("eare");
                    earecode = data.getStringExtra("earecode");
                    if (TextUtils.isEmpty(earecode)) earecode = "";

                    // The label grows with each level present. Country X, city Y and area Z show
                    // as "X Y Z", while a missing city shows only "X" even if an area came back.
                    if (aCountry != null) {
                        tvCounrty.setText(aCountry);
                        if (aCity != null) {
                            tvCounrty.setText(aCountry + " " + aCity);
                            if (aEare != null) {
                                tvCounrty.setText(aCountry + " " + aCity + " " + aEare);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void CompressComplete(File file) {
        // Hands the compressed file to ImageUtil.uploadpicture along with the request manager and
        // the avatar view.
        ImageUtil.uploadpicture(HbuyUserDetailActivity.this, instance, file, usetIcon);
    }
}

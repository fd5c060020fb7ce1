/*
 * Shows and edits the signed-in user's profile: on start it fetches the profile and fills the
 * name, region, gender and avatar views, and each resume switches the bottom button between log
 * out and log in depending on whether a token is stored. Each edit posts a user/save request
 * through the shared RequestManager. The edits are the gender picker, the region picker result,
 * the nation result from the security-center screen and a new avatar. Gender and region saves
 * refetch the profile on success so the views match the server. Avatar changes first upload the
 * picked photo through QiniuUploadUtils, then save the returned URL. Logging out clears MMKV
 * storage while carrying six keys across, empties the token singleton and opens the login screen.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.AboutHbuyActivity;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.abouthbuy.PreSettingActivity;
import au.com.symevel.torvonex.abouthbuy.usercenter.SecurityCenterActivity;
import au.com.symevel.torvonex.contronller.listener.CompressComplete;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressBaseBody;
import au.com.symevel.torvonex.contronller.network.responsebody.UserImageBody;
import au.com.symevel.torvonex.contronller.network.responsebody.UserInfoBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.SumeToastUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.LevelThreeLinkage;
import au.com.symevel.torvonex.utils.LogUtil;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;
import au.com.symevel.torvonex.widget.LogOutAccountDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.library.ImageLoader;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.MmkvUtils;
import com.mylhyl.superdialog.SuperDialog;
import com.netease.nim.uikit.support.glide.GlideEngine;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qiniu.android.http.ResponseInfo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener, CompressComplete {

    /**
     * The views below are bound by ButterKnife.bind in initView and stay null until that call has
     * run.
     */
    @BindView(R.id.civ_img)
    ImageView mCircleImageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.layout_avater)
    RelativeLayout layoutAvater;
    @BindView(R.id.loginOutView)
    TextView loginOutView;
    @BindView(R.id.tv_sex)
    TextView mSex;
    @BindView(R.id.rl_log_out_account)
    RelativeLayout rl_log_out_account;
    /**
     * Request code for the region picker; onActivityResult uses it to read the country, city and
     * area name and code extras.
     */
    public static final int ADDRESS_THREE_SELECT = 0;
    /**
     * Request code used when opening SecurityCenterActivity; its result is read as a nation choice
     * carrying nation and id extras.
     */
    public static final int FROM_SELECT_NATION = 4;
    /**
     * Shared request helper, set in initView; every network call on this screen goes through it.
     */
    private RequestManager instance;
    private Gson gson;
    /**
     * Last profile parsed from get_profile or from a saveAddress reply; the account-deletion
     * dialog reads the username from it.
     */
    private UserInfoBody userInfoBody;


    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before anything touches them, and the request helper and Gson must
        // exist before initData sends its request.
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        gson = new Gson();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so coming back from the login screen updates the button
        // label. The account-deletion row shows only while a token exists, and INVISIBLE keeps the
        // row's space in the layout.
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())){
            loginOutView.setText("退出登录");
            rl_log_out_account.setVisibility(View.VISIBLE);
        }else {
            loginOutView.setText("登录");
            rl_log_out_account.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The profile is requested only when a token exists, so a guest sees the layout with its
        // default texts.
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken()))
            initData();
    }

    @Override
    public String getTopBarTitle() {
        return getString(R.string.account_setting);
    }

    /**
     * Fetches the profile with request type 3 and no params. An empty reply is ignored without a
     * toast, and a non-null parse result is pushed into the views. Also called after successful
     * gender and region saves and on event 9999, so the screen always reloads from the server.
     */
    private void initData() {
        instance.requestAsyn("user/get_profile", 3, null, new RequestManager.ReqCallBack<String>() {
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
                HbuyMdToast.makeText("请求失败");
            }
        });
    }

    /**
     * An empty username shows a prompt instead. The region text joins country, area name and city
     * name with single spaces, so country A, area B and city C give "A B C". Gender code 1 shows
     * 男, 2 shows 女, and any other value leaves the previous text. The avatar loads only for a
     * non-empty URL, with the default drawable as placeholder and error image.
     */
    private void setView(UserInfoBody userInfoBody) {
        if ("".equals(userInfoBody.getData().getUsername())) {
            tvName.setText("亲,你还没有设置用户名哦");
        } else {
            tvName.setText(userInfoBody.getData().getUsername());
        }
        tvNation.setText(userInfoBody.getData().getCountry() + " " + userInfoBody.getData().getArea_name() + " " + userInfoBody.getData().getCity_name());
        if ("1".equals(userInfoBody.getData().getGender())) {
            mSex.setText("男");
        } else if ("2".equals(userInfoBody.getData().getGender())) {
            mSex.setText("女");
        }
        if (!TextUtils.isEmpty(userInfoBody.getData().getAvator())) {
            ImageViewUtil.LoadPlaceImage(getApplicationContext(), userInfoBody.getData().getAvator(), R.drawable.default_avator, R.drawable.default_avator, mCircleImageView);
        }
    }

    @Override
    @OnClick({R.id.layout_avater, R.id.tv_name, R.id.tv_nation, R.id.tv_sex, R.id.civ_img,
            R.id.loginOutView, R.id.tv_security_center, R.id.tv_feedback, R.id.tv_online_customer_hbuy, R.id.layout_transfer, R.id.rl_log_out_account})
    public void onClick(View view) {

        // One handler serves every bound view. Most edit actions first check for a token and,
        // without one, open the login dialog and return before doing anything else.
        switch (view.getId()) {
            case R.id.layout_transfer:
                AppUtils.showActivity(getBaseViewActivity(), PreSettingActivity.class);
                break;
            case R.id.loginOutView:
                // Without a token this button acts as a login button: it opens LoginActivity with
                // key 202 and returns before the confirm dialog is built.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
                    intent.putExtra("key", "202");
                    startActivity(intent);
                    return;
                }


                showMessage("提示", "确定退出登录?", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                        Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
                        // The usertologinfinish flag is written before storage is reset, and the
                        // login intent carries the same key 202 as the logged-out path.
                        SharedUtils.putBoolean(AppManager.getAppManager().getCurrentActivity(), "usertologinfinish", true);
                        intent.putExtra("key", "202");
                        // keep the saved account and upload settings across the storage reset
                        String userAccount = MmkvUtils.decodeString("user_account");
                        // All six values must be read before clearAll below, because the reset
                        // erases them.
                        String pws = MmkvUtils.decodeString("password");
                        String QINIU_ACCESSKEY = MmkvUtils.decodeString("QINIU_ACCESSKEY");
                        String QINIU_SECRETKEY = MmkvUtils.decodeString("QINIU_SECRETKEY");
                        String QINIU_BUCKET = MmkvUtils.decodeString("QINIU_BUCKET");
                        String QINIU_CDN = MmkvUtils.decodeString("QINIU_CDN");
                        // Wipes every MMKV entry; the values read above are written back
                        // afterwards, so of the stored keys only these six survive the logout.
                        MmkvUtils.clearAll();
                        // Empties the in-memory token singleton, so every token check on this
                        // screen and others treats the user as logged out.
                        LoginTokenBean.Companion.getInstance().setToken("");
                        LoginTokenBean.Companion.getInstance().setAvator("");
                        LoginTokenBean.Companion.getInstance().setUserId("");
                        LoginTokenBean.Companion.getInstance().setUserName("");
                        MmkvUtils.encode("user_account", userAccount);
                        MmkvUtils.encode("QINIU_ACCESSKEY", QINIU_ACCESSKEY);
                        MmkvUtils.encode("QINIU_SECRETKEY", QINIU_SECRETKEY);
                        MmkvUtils.encode("QINIU_BUCKET", QINIU_BUCKET);
                        MmkvUtils.encode("QINIU_CDN", QINIU_CDN);

                        MmkvUtils.encode("password", pws);
                        // Hands MainActivity.class to AppManager.killAll, logs out of the NIM
                        // session and posts event 10000 to EventBus subscribers, all before the
                        // login screen is started.
                        AppManager.getAppManager().killAll(MainActivity.class);
                        NIMClient.getService(AuthService.class).logout();
                        EventBusManager.getInstance().post(new BaseEventBusBean<>(10000));
                        startActivity(intent);

                    }
                });
                break;
            case R.id.tv_sex:

                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }

                // The picker offers only two labels, so setGender receives 男 or 女, and the click
                // position indexes items1 directly.
                List<String> items1 = new ArrayList<>();
                items1.add("男");
                items1.add("女");
                new SuperDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setItems(items1, (position) -> {
                            setGender(items1.get(position));
                        })
                        .setNegativeButton("取消", null)
                        .build();


                break;
            case R.id.layout_avater:
            case R.id.civ_img:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }

                // The permission outcome arrives in the listener field, which acts only when the
                // result carries request code 200.
                ImageUtil.ApplyPpermission(this, listener);

                break;
            case R.id.tv_name:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }

                // The name cannot be changed here; a logged-in user only sees a toast and no
                // request is sent.
                HbuyMdToast.makeText("亲，用户名不可修改哦");


                break;
            case R.id.tv_nation:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }

                // The picked region comes back in onActivityResult under ADDRESS_THREE_SELECT.
                startActivityForResult(new Intent(this, LevelThreeLinkage.class), ADDRESS_THREE_SELECT);
                break;
            case R.id.tv_online_customer_hbuy:
                AppUtils.showActivity(getBaseViewActivity(), AboutHbuyActivity.class);
                break;
            case R.id.tv_feedback:
                AppUtils.showActivity(this, FeekBackActivity.class);
                break;
            case R.id.tv_security_center:

                // The return from the security center is read in onActivityResult as a nation
                // choice under FROM_SELECT_NATION.
                startActivityForResult(new Intent(getBaseViewActivity(), SecurityCenterActivity.class), FROM_SELECT_NATION);

                break;
            case R.id.rl_log_out_account:
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                // The username from the last fetched profile is passed to the dialog through its
                // arguments bundle.
                LogOutAccountDialogFragment logOutAccountDialogFragment = new LogOutAccountDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("userName", userInfoBody.getData().getUsername());
                logOutAccountDialogFragment.setArguments(bundle);
                logOutAccountDialogFragment.show(getSupportFragmentManager(), null);
                break;

        }
    }

    /**
     * Maps the picker label to a gender code: 男 gives 1, 女 gives 2, anything else gives 0. The
     * code is kept in genser so the async success callback stores the same value that was sent.
     * Posts user/save with request type 1 while the request dialog shows. Status 1 stores the code
     * under gender and refetches the profile; any other status or a null parse toasts a failure.
     */
    private void setGender(String item) {
        genser = "0";
        HashMap<String, String> params = new HashMap<>();
        if ("男".equals(item)) {
            genser = "1";
        } else if ("女".equals(item)) {
            genser = "2";
        } else {
            genser = "0";
        }

        params.put("gender", genser);

        instance.showDialog(true);
        instance.requestAsyn("user/save", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserInfoBody resultBody = gson.fromJson(result, UserInfoBody.class);

                    if (resultBody != null) {
                        if (1 == resultBody.getStatus()) {
                            SharedUtils.putString(getBaseViewActivity(), "gender", genser);
                            initData();
                        } else {
                            HbuyMdToast.makeText("修改失败");
                        }
                    } else {
                        HbuyMdToast.makeText("修改失败");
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
     * Gender code from the most recent setGender call, read later by that call's success callback.
     */
    private String genser;

    /**
     * Called when an image compression finishes; the file goes to ImageUtil.uploadpicture together
     * with the avatar view.
     */
    @Override
    public void CompressComplete(File file) {
        ImageUtil.uploadpicture(this, instance, file, mCircleImageView);
    }

    /**
     * Permission outcome for the avatar flow; both branches react only to request code 200, and
     * other codes are ignored.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermission) {
            if (requestCode == 200) {
                List<String> items = new ArrayList<>();
                items.add(getString(R.string.select_picture_camera));
                items.add(getString(R.string.select_picture_phtot_album));
                new SuperDialog.Builder(PersonalDataActivity.this)
                        .setAlpha(1.0f)
                        .setCanceledOnTouchOutside(false)
                        .setItems(items, new SuperDialog.OnItemClickListener() {

                            @Override
                            public void onItemClick(int position) {
                                // Position 0 opens the camera through the app's FileProvider
                                // authority, and position 1 opens the album with GlideEngine as
                                // image loader. Both pass the first returned photo's path to
                                // updateAvatar, because only one picture is used.
                                switch (position) {

                                    case 0:
                                        EasyPhotos.createCamera(PersonalDataActivity.this)
                                                .setFileProviderAuthority("au.com.symevel.torvonex.FileProvider")
                                                .start(new SelectCallback() {
                                                    @Override
                                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                        updateAvatar(photos.get(0).path);
                                                    }
                                                });
                                        break;
                                    case 1:
                                        EasyPhotos.createAlbum(PersonalDataActivity.this, false, GlideEngine.getInstance())
                                                .start(new SelectCallback() {
                                                    @Override
                                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                        updateAvatar(photos.get(0).path);
                                                    }
                                                });
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancle), null)
                        .build();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermission) {
            if (requestCode == 200) {
                // On denial, shows AndPermission's default dialog, which leads the user to the
                // system settings.
                AndPermission.defaultSettingDialog(PersonalDataActivity.this).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when data is non-null, so a screen that returns no intent
        // changes nothing here.
        if (data != null) {
            String mprovince;
            String mcity;
            String mdistrict;
            switch (requestCode) {
                case ADDRESS_THREE_SELECT:
                    mprovince = data.getStringExtra("country");
                    // Each code is normalized so that null or empty becomes an empty string;
                    // saveAddress then sends every key, possibly with empty values.
                    countrycode = data.getStringExtra("countrycode");
                    if (TextUtils.isEmpty(countrycode)) {
                        countrycode = "";
                    }
                    mcity = data.getStringExtra("city");
                    citycode = data.getStringExtra("citycode");
                    if (TextUtils.isEmpty(citycode)) {
                        citycode = "";
                    }
                    mdistrict = data.getStringExtra("eare");
                    earecode = data.getStringExtra("earecode");
                    if (TextUtils.isEmpty(earecode)) {
                        earecode = "";
                    }

                    // The city and country names are stored locally before the save request,
                    // independent of whether the server accepts it.
                    SharedUtils.putString(getBaseViewActivity(), "city", mcity);
                    SharedUtils.putString(getBaseViewActivity(), "country", mprovince);
                    saveAddress();
                    break;
                case FROM_SELECT_NATION:
                    // Nothing happens when the nation extra is absent, and without a network only
                    // a hint toast is shown.
                    Bundle bundle = data.getExtras();
                    String nation = bundle.getString("nation");
                    String nationId = bundle.getString("id");
                    if (null != nation) {
                        if (NetstatueUtils.hasAvailableNet(this)) {
                            HashMap<String, String> parmas = new HashMap<>();
                            parmas.put("country", nation);
                            parmas.put("country_id", nationId);
                            instance.requestAsyn("user/save", 1, parmas, new RequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    if (!TextUtils.isEmpty(result)) {
                                        // On status 1 the nation text is set directly without a
                                        // refetch and stored under country; other statuses toast a
                                        // failure.
                                        if (1 == gson.fromJson(result, AddressBaseBody.class).getStatus()) {
                                            tvNation.setText(nation);
                                            HbuyMdToast.makeText("修改成功");
                                            SharedUtils.putString(getBaseViewActivity(), "country", nation);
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
                    break;

            }
        }

    }

    /**
     * Region codes written by the picker result and read by saveAddress.
     */
    private String countrycode;
    private String citycode;
    private String earecode;

    /**
     * Posts the region codes under crossed names: the picker's country code as country_id, its
     * city code as area_id and its area code as city_id. A null code would be left out, but
     * onActivityResult always turns it into an empty string first. The reply replaces
     * userInfoBody; status 1 toasts success and refetches the profile, which overwrites
     * userInfoBody again.
     */
    private void saveAddress() {
        HashMap<String, String> params = new HashMap<>();
        if (countrycode != null) {
            params.put("country_id", countrycode);
        }
        if (citycode != null) {
            params.put("area_id", citycode);
        }
        if (earecode != null) {
            params.put("city_id", earecode);
        }


        instance.showDialog(true);
        instance.requestAsyn("user/save", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    userInfoBody = gson.fromJson(result, UserInfoBody.class);
                    if (userInfoBody != null) {
                        if (1 == userInfoBody.getStatus()) {
                            HbuyMdToast.makeText("修改成功");
                            initData();
                        } else {
                            HbuyMdToast.makeText("修改失败");
                        }
                    } else {
                        HbuyMdToast.makeText("修改失败");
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
     * EventBus subscriber run on the main thread; event type 9999 triggers a profile refetch, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BaseEventBusBean<String> busBean) {
        switch (busBean.getEventType()) {
            case 9999:
                initData();
                break;
        }
    }

    /**
     * Uploads the local file at url, then saves the returned URL as avator through user/save.
     * Upload errors are only logged, so the user gets no toast in that case.
     */
    public void updateAvatar(String url) {
        QiniuUploadUtils.uploadPic(url, new QiniuUploadUtils.QiNiuCallback() {
            @Override
            public void onSuccess(String urlpic) {
                HashMap<String, String> params = new HashMap<>();
                params.put("avator", urlpic);
                instance.requestAsyn("user/save", 1, params, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        // LoadDialog is dismissed in both the success and failure callbacks of the
                        // save request.
                        LoadDialog.dismiss(PersonalDataActivity.this);
                        if (!TextUtils.isEmpty(result)) {
                            UserImageBody resultBody = new Gson().fromJson(result, UserImageBody.class);

                            if (1 == resultBody.getStatus()) {

                                // With status 1 and a non-null avatar URL, the URL is stored in
                                // both SharedUtils and MMKV under avatar and loaded into the
                                // circle view when non-empty. Event 9998 is then posted to tell
                                // other subscribers about the change.
                                if (resultBody.getData().getAvator() != null) {
                                    SharedUtils.putString(PersonalDataActivity.this, "avatar", resultBody.getData().getAvator());
                                    MmkvUtils.encode("avatar", resultBody.getData().getAvator());
                                    if (!"".equals(resultBody.getData().getAvator())) {
                                        ImageLoader.loadCircleImage(mCircleImageView, resultBody.getData().getAvator());
                                    }

                                    SumeToastUtils.showToastsucces(PersonalDataActivity.this, "修改头像成功");
                                    EventBusManager.getInstance().post(new BaseEventBusBean<>(9998));
                                }


                            } else {
                                // Any status other than 1 shows the generic network error hint
                                // rather than the server's reply.
                                HbuyMdToast.makeText(getString(R.string.hint_net_error));
                            }

                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        LoadDialog.dismiss(PersonalDataActivity.this);
                        HbuyMdToast.makeText(errorMsg);

                    }
                });
            }

            @Override
            public void onError(String errorMsg, ResponseInfo info) {
                LogUtil.e("------------------" + errorMsg);
            }
        });
    }
}

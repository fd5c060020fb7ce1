/*
 * Shows a settings screen whose switches and rows are filled partly from local preferences and
 * partly from the server. onCreate binds the views and runs initView. initView reads the saved
 * language and two local switches, installs toggle listeners that write straight back to
 * SharedUtils, and measures the cache folder. While a login token exists, each onResume calls
 * initData. initData fetches the server settings and sets the WeChat switch, its overlay and the
 * quiet-hours label, and it keeps the hours in mStartTime and mEndTime for the quiet-hours screen.
 * Flipping the WeChat switch posts the new value through submit, and confirming a language
 * rewrites the configuration and restarts from MainActivity.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.usercenter.PreferencesSetActivity;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.GlideCacheUtil;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialogConfirm;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.loginregister.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.bean.LoginTokenBean;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PreSettingActivity extends BaseActivity  {

    @BindView(R.id.PackagingPreferences)
    RelativeLayout PackagingPreferences;
    @BindView(R.id.SwitchLanguage)
    RelativeLayout SwitchLanguage;
    @BindView(R.id.current_lanuage)
    TextView currentLanuage;
    @BindView(R.id.DontDisturb)
    RelativeLayout DontDisturb;
    @BindView(R.id.toolbar_bottom)
    ToggleButton toolbarBottom;
    @BindView(R.id.DontDisturb_choose)
    TextView DontDisturb_choose;
    @BindView(R.id.toolbar_bottom_awave)
    ToggleButton toolbarBottomAwave;
    @BindView(R.id.toolbar_bottom_wechat_notice)
    ToggleButton toolbarBottomWechatNotice;
    @BindView(R.id.wechat_notice_defutle_view)
    RelativeLayout wechatNoticeDefutleView;
    @BindView(R.id.pre_setting_scrollview)
    ScrollView preSettingScrollview;
    @BindView(R.id.wechat_notice_defutle_contont)
    TextView wechat_notice_defutle_contont;
    /**
     * Index of the selected item in the language dialog: 0 Chinese, 1 English, 2 follow system.
     * These match the codes "0", "1" and "2" saved under "language". It is set in initView and by
     * each radio tap.
     */
    private int checkedItem = 0;
    /**
     * Quiet-hours start and end as hour:minute text, or empty when the server has none. Both are
     * null until initData fills them, and they are passed as they are to FreetimeActivity.
     */
    private String mStartTime;
    private String mEndTime;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;


    @Override
    protected int getContentView() {
        return R.layout.activity_pre_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(getString(R.string.PreferencesSetting));
        // Kept in the field for initData; submit fetches its own reference instead.
        instance = RequestManager.getInstance(this);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so server values are reloaded when the user comes
        // back from the screens this activity opens. Without a token nothing is requested and the
        // server-backed views keep their layout state.
        if (!TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            initData();
        }
    }


    /**
     * Whether the server reports a linked WeChat account; it decides whether the WeChat switch can
     * be used.
     */
    private boolean exists_openid;
    private RequestManager instance;
    private void initData() {
        // With no network only a toast is shown and no request is sent.
        if(NetstatueUtils.hasAvailableNet(this)){
            instance.showDialog(false);
            instance.requestAsyn("setting/get", 3, null, new RequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject object;
                        try {
                            object = new JSONObject(result);
                            // Any status other than 1 is shown as a network error, and a reply
                            // that is not valid JSON is only logged.
                            if (1 == (object.optInt("status"))) {
                                JSONObject data = object.optJSONObject("data");
                                String sendWx = data.optString("send_wx");
                                exists_openid = data.optBoolean("exists_openid");
                                // The switch becomes clickable only here, since initView starts it
                                // unclickable. The overlay view stays visible over it while no
                                // account is linked.
                                if (exists_openid) {
                                    toolbarBottomWechatNotice.setClickable(true);
                                    wechatNoticeDefutleView.setVisibility(View.INVISIBLE);
                                }else{
                                    wechatNoticeDefutleView.setVisibility(View.VISIBLE);
                                }

                                // Without a linked account the switch is forced off whatever
                                // send_wx says. Otherwise only the text "0" turns it off, so any
                                // other value turns it on, including a missing field, which
                                // optString reads as empty.
                                if (!exists_openid) {
                                    toolbarBottomWechatNotice.setToggleOff();
                                } else if ("0".equals(sendWx)) {
                                    toolbarBottomWechatNotice.setToggleOff();
                                } else {
                                    toolbarBottomWechatNotice.setToggleOn();
                                }


                                JSONObject disturb_time = data.optJSONObject("disturb_time");
                                if (disturb_time != null) {
                                    String start_time = disturb_time.optString("start_time");
                                    String end_time = disturb_time.optString("end_time");
                                    // If either end is missing, both are cleared so the two fields
                                    // never disagree. The row then shows the placeholder text that
                                    // onViewClicked checks for.
                                    if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
                                        mStartTime ="";
                                        mEndTime ="";
                                        DontDisturb_choose.setText(getString(R.string.PleaseChoose));
                                    }else {
                                        // keep only the hour and minute part of each timestamp
                                        if (start_time.length()>10&&end_time.length()>10){
                                            // For a 19-character value ending in 22:30:00 this
                                            // takes indices 11 to 16, giving 22:30. If either
                                            // value is 10 characters or shorter, nothing here runs
                                            // and the previous times and label stay.
                                            mStartTime = start_time.substring(start_time.length() - 8, start_time.length() - 3);
                                            mEndTime = end_time.substring(end_time.length() - 8, end_time.length() - 3);
                                            DontDisturb_choose.setText( start_time.substring(start_time.length() - 8, start_time.length() - 3) + "~" + end_time.substring(end_time.length() - 8, end_time.length() - 3));
                                        }
                                    }
                                }else{
                                    // A missing disturb_time object is handled like empty times.
                                    mStartTime ="";
                                    mEndTime ="";
                                    DontDisturb_choose.setText(getString(R.string.PleaseChoose));

                                }

                            } else {
                                HbuyMdToast.makeText(getString(R.string.hint_network_error));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // Transport failures show the message that RequestManager passes in.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        }else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }

    }



    private void initView() {
        // A missing key defaults to "0", so a fresh install shows Chinese. Any value other than
        // "0" or "1" counts as follow system.
        String language = SharedUtils.getString(PreSettingActivity.this, "language", "0");
        if ("0".equals(language)) {
            currentLanuage.setText(getString(R.string.Chinese));
            checkedItem = 0;
        } else if ("1".equals(language)) {
            currentLanuage.setText(getString(R.string.English));
            checkedItem = 1;
        } else {
            currentLanuage.setText(getString(R.string.FollowSystem));
            checkedItem = 2;
        }
        // Both local switches default to on and are stored only on the device, with no server
        // call.
        if (SharedUtils.getBoolean(PreSettingActivity.this, "Start_page_sound", true)) {
            toolbarBottom.setToggleOn();
        } else {
            toolbarBottom.setToggleOff();
        }
        toolbarBottom.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    SharedUtils.putBoolean(PreSettingActivity.this, "Start_page_sound", true);
                } else {
                    SharedUtils.putBoolean(PreSettingActivity.this, "Start_page_sound", false);

                }
            }
        });
        if (SharedUtils.getBoolean(PreSettingActivity.this, "awave_feed_quest", true)) {
            toolbarBottomAwave.setToggleOn();
        } else {
            toolbarBottomAwave.setToggleOff();
        }
        toolbarBottomAwave.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    SharedUtils.putBoolean(PreSettingActivity.this, "awave_feed_quest", true);
                } else {
                    SharedUtils.putBoolean(PreSettingActivity.this, "awave_feed_quest", false);

                }
            }
        });

        // Locked until initData confirms a linked account.
        toolbarBottomWechatNotice.setClickable(false);
        toolbarBottomWechatNotice.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Each flip, on or off, is sent to the server at once.
                submit(on);

            }
        });

        SpannableString spannableString = new SpannableString(getString(R.string.wechat_notice_defutle));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4987FF"));
        // Colors characters 14 up to but not including 30. The string must be at least 30
        // characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(foregroundColorSpan, 14, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wechat_notice_defutle_contont.setText(spannableString);
        wechat_notice_defutle_contont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies fixed text to the clipboard before showing a confirm dialog; any answer
                // just closes it.
                StringUtils.copyText("aus-hbuy",PreSettingActivity.this);
               final HbuyDialogConfirm dialog = new HbuyDialogConfirm(PreSettingActivity.this,"提示","公众号名字已复制到剪切板,请移步微信搜索公众号,按照上图操作");

                dialog.SetOnCLickListen(new HbuyDialogConfirm.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String cancleOrConfirm) {
                        dialog.cancel();
                    }
                });

                dialog.show();
            }
        });


        try {
            // Any exception while measuring is logged, and the size label then keeps its layout
            // text.
            String appCacheSize = GlideCacheUtil.getInstance().getAppCacheSize(this, new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy"));
            tvCacheSize.setText(appCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.PackagingPreferences, R.id.SwitchLanguage, R.id.DontDisturb, R.id.rl_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.PackagingPreferences:
                // Without a token the login prompt opens instead of the preferences screen.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                } else {
                    AppUtils.showActivity(PreSettingActivity.this, PreferencesSetActivity.class);
                }
                break;
            case R.id.SwitchLanguage:

                switchLanguage();
                break;
            case R.id.DontDisturb:
                Intent intent = new Intent(PreSettingActivity.this, FreetimeActivity.class);
                // These extras may be null if initData has not filled them, for example when the
                // user is not logged in.
                intent.putExtra("start",mStartTime);
                intent.putExtra("end",mEndTime);
                // The extra is added only when the label shows a loaded time range rather than the
                // placeholder.
                if (!DontDisturb_choose.getText().toString().equals(getString(R.string.PleaseChoose))){
                    intent.putExtra("isIntent","1");
                }
                startActivity(intent);
                break;

            case R.id.rl_clear_cache:
                final HbuyDialog dialog = new HbuyDialog(PreSettingActivity.this,"提示","是否清除缓存");

                dialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String cancleOrConfirm) {
                        // Only "1" clears the cache; any other answer just closes the dialog. The
                        // label is set to zero directly rather than measured again.
                        if("1" .equals(cancleOrConfirm)){
                            GlideCacheUtil.getInstance().clearImageAllCache(PreSettingActivity.this, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy");
                            tvCacheSize.setText("0.0Byte");
                            dialog.cancel();
                        }else{
                            dialog.cancel();
                        }
                    }
                });

                dialog.show();

                break;


        }
    }

    private void switchLanguage() {

        AlertDialog.Builder builder = new AlertDialog.Builder(PreSettingActivity.this);
        // The order must match the checkedItem indices and the codes saved below.
        final String[] cities = {getString(R.string.Chinese), getString(R.string.English), getString(R.string.FollowSystem)};

        builder.setTitle(getString(R.string.Language_switching));
        builder.setSingleChoiceItems(cities, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each tap updates checkedItem before confirm, so after a cancel the next opening
                // preselects the last tapped item.
                checkedItem = which;
            }

        });

        builder.setPositiveButton(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Resources resources = getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration config = resources.getConfiguration();

                // Picks the branch by comparing the label at checkedItem with the string
                // resources, so these branches follow the same order as cities.
                if (getString(R.string.Chinese).equals(cities[checkedItem])) {
                    config.locale = Locale.CHINESE;
                    resources.updateConfiguration(config, dm);
                    SharedUtils.putString(PreSettingActivity.this, "language", "0");

                } else if (getString(R.string.English).equals(cities[checkedItem])) {
                    config.locale = Locale.ENGLISH;
                    resources.updateConfiguration(config, dm);
                    SharedUtils.putString(PreSettingActivity.this, "language", "1");

                } else {
                    // Follow system uses Locale.getDefault() and stores "2". initView maps any
                    // code other than "0" or "1" back to this item.
                    config.locale = Locale.getDefault();
                    resources.updateConfiguration(config, dm);
                    SharedUtils.putString(PreSettingActivity.this, "language", "2");

                }
                 Intent intent0=new Intent(PreSettingActivity.this,MainActivity.class);
                 intent0.putExtra("1","1");
                 // Clearing the task finishes the existing activities, so MainActivity and later
                 // screens are created again under the updated configuration.
                 intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(intent0);
                dialog.dismiss();
            }

        });
        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();

            }
        });

        builder.create().show();
        List<String> mDatas = new ArrayList<>();
        mDatas.add(getString(R.string.Chinese));
        mDatas.add(getString(R.string.English));
        mDatas.add(getString(R.string.FollowSystem));

    }

    private void submit(boolean onIsTrue) {
        // Without a token the login prompt opens and nothing is sent.
        if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
            LoginDialog.toLogin();
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        if (onIsTrue) {
            // The value goes as text "1" or "0", the same form initData reads back from send_wx.
            params.put("send_wx", "1");
        } else {
            params.put("send_wx", "0");
        }
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(true);
        instance.requestAsyn("setting/submit", 1, params, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only a toast reports the outcome; the switch is not reverted when the server
                    // rejects the change or the request fails.
                    if (1 == (object.optInt("status"))) {

                        HbuyMdToast.makeText(getString(R.string.RequestSuccessful));
                    } else {
                        HbuyMdToast.makeText(getString(R.string.hint_request_error));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(getString(R.string.hint_request_error));
            }
        });
    }



}

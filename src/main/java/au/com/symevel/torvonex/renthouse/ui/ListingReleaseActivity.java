/*
 * Form screen that creates or edits a rental listing: it gathers photos, listing type, rental
 * method, room layout counts, a start date, region, street address, furniture options and contact
 * details, then posts them as JSON to house/create_house, or to house/edit_house when an existing
 * listing arrives in the "data" extra. onCreate copies that extra into the fields before initData
 * fetches house/config_list, because the saved type ids and furniture ids are matched against the
 * fetched lists there. On submit, checking() validates the form. Photos that already have http(s)
 * addresses go straight to successImg, local ones are uploaded through QiniuUploadUtils, and the
 * handler builds and sends the JSON once the upload ends. The isRelease flag blocks a second
 * submit until a request or upload finishes.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.contronller.widget.FlowLayout;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.renthouse.Utils.CustomDatePicker;
import au.com.symevel.torvonex.renthouse.bean.ListingReleaseBean;
import au.com.symevel.torvonex.renthouse.bean.MyReleaseBean;
import au.com.symevel.torvonex.transportservices.activity.useraddress.LevelThreeLinkage;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectCountry;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.superdialog.SuperDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListingReleaseActivity extends AppCompatActivity {

    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_edit_hint)
    TextView tvEditHint;

    @BindView(R.id.tv_select_type_of_listing)
    TextView tvSelectTypeOfListing;

    @BindView(R.id.tv_select_rental_method)
    TextView tvSelectRentalMethod;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.ll_date)
    LinearLayout llDate;

    @BindView(R.id.tv_selected_date)
    TextView tvSelectedDate;

    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.et_rent)
    EditText etRent;

    @BindView(R.id.et_utility_fee)
    EditText etUtilityFee;

    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.ll_stw_root)
    LinearLayout llStwRoot;

    @BindView(R.id.tv_shi)
    TextView tvShi;

    @BindView(R.id.tv_ting)
    TextView tvTing;

    @BindView(R.id.tv_wei)
    TextView tvWei;

    @BindView(R.id.ns_type)
    NOScrollView nsType;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_iphone)
    EditText etIphone;

    @BindView(R.id.et_wechat)
    EditText etWechat;

    @BindView(R.id.et_zip)
    EditText etZip;

    @BindView(R.id.bt_commit)
    Button btCommit;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Same object as this, set in onCreate; used wherever a Context or FragmentActivity is needed.
     */
    private Activity mContext;
    private int resultCode;
    private String paths;
    /**
     * Current photo list in display order, mixing server addresses (from edit data) and local
     * paths from the picker; the first entry is the cover shown in ivIcon, and checking() requires
     * at least four entries.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Photo addresses to send: cleared on each submit, refilled with the remote entries of images,
     * then extended with the addresses returned by the upload.
     */
    private final ArrayList<String> successImg = new ArrayList<>();
    /**
     * Start-of-rent time in milliseconds; 0 means no date has been picked, which makes checking()
     * fail.
     */
    private long DateOfRent = 0;
    private CustomDatePicker mCustomDatePicker;
    /**
     * Room layout counts shown in tvShi, tvTing and tvWei and sent as house_view; they start at 1,
     * 0, 0 and change through the custom picker or the edit data.
     */
    public int mShi = 1, mTing = 0, mWei = 0;
    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult; the two map codes
     * share one branch there.
     */
    public static final int EDIT_IMAGE_REQUEST_CODE = 1;
    public static final int ADDRESS_THREE_SELECT = 0;
    /**
     * Coordinates kept as text, filled from the map result or the edit data and sent as they are.
     */
    private String latitude = "";
    private String longitude = "";
    public static final int ADDRESS_REQUEST_GAODE_CODE = 2;
    /**
     * Replaced by the lists from house/config_list; each furniture entry's select flag is the chip
     * state that initView draws, checking() counts and generateJson sends.
     */
    private List<ListingReleaseBean.DataBean.FurnitureListBean> furniture_list = new ArrayList<>();
    private List<ListingReleaseBean.DataBean.HouseTypeListBean> house_type_list = new ArrayList<>();
    public static final int ADDRESS_REQUEST_GOOGLE_CODE = 4;
    private List<ListingReleaseBean.DataBean.RentTypeListBean> rent_type_list = new ArrayList<>();
    /**
     * Type ids of the listing being edited; used only in initData to find the matching list index.
     */
    private int rent_type,house_type;
    /**
     * Region ids from the region picker or the edit data; countrycode also decides whether the map
     * picker may open.
     */
    private String countrycode, citycode, earecode;
    /**
     * Furniture ids of the listing being edited; initData marks the matching entries as selected.
     */
    private List<String> house_config_id = new ArrayList<>();
    /**
     * True from a submit tap until the request, the upload error or a JSON failure clears it, so
     * repeated taps do nothing meanwhile.
     */
    private boolean isRelease = false;

    /**
     * Built by initTimePicker in onCreate; the ll_date click shows it.
     */
    private TimePickerView pvTime;

    /**
     * ButterKnife.bind must run before getIntentData, which writes into the bound views, and
     * getIntentData must run before initData so the saved ids are set when the config lists
     * arrive; both pickers are created here before any click can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_release);
        mContext = this;
        ButterKnife.bind(this);
        AppUtils.setDarkStatusIcon(true, getWindow());
        AppUtils.updateStatusBarColor("#ffffff", getWindow());
        getIntentData();
        initPicker();
        initData();
        initTimePicker();
    }

    /**
     * Edit mode is entered only when a MyReleaseBean entry is passed as "data"; without it every
     * field keeps its default and the screen adds a new listing.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        MyReleaseBean.DataBeanX.DataBean data = (MyReleaseBean.DataBeanX.DataBean) intent.getSerializableExtra("data");
        if (data != null) {
            ADD_OR_EDIT_TYPE = 1;
            tvTitle.setText("\u7f16\u8f91\u623f\u6e90");
            btCommit.setText("\u5b8c\u6210\u7f16\u8f91");
            id = data.getId();
            tvSelectRentalMethod.setText(data.getRent_type_name());
            tvSelectTypeOfListing.setText(data.getHouse_type_name());
            rent_type = data.getRent_type();
            house_type = data.getHouse_type();
            etTitle.setText(data.getTitle());
            // The saved layout is expected as three dash-separated numbers, e.g. "3-1-2" gives
            // mShi 3, mTing 1, mWei 2; any other part count leaves the defaults 1, 0, 0 in place.
            String[] split = data.getHouse_view_db().split("-");
            if (split.length == 3) {
                mShi = Integer.parseInt(split[0]);
                mTing = Integer.parseInt(split[1]);
                mWei = Integer.parseInt(split[2]);
                tvShi.setText(split[0]);
                tvTing.setText(split[1]);
                tvWei.setText(split[2]);
            }
            etArea.setText(data.getAcreage());
            etRent.setText(data.getMoney());
            String extra_money = data.getExtra_money();
            if (!TextUtils.isEmpty(extra_money)) {
                etUtilityFee.setText(extra_money);
            }
            DateOfRent = data.getStart_rent_time();
            // 秒级时间戳转为毫秒
            if (DateOfRent < 100000000000L) {
                // For example 1500000000 lies below the threshold and becomes 1500000000000 ms,
                // while a value already in milliseconds is above it and kept.
                DateOfRent = DateOfRent * 1000;
            }
            tvSelectedDate.setText(timedate(DateOfRent));
            countrycode = data.getCountry_id();
            citycode = data.getCity_id();
            earecode = data.getArea_id();
            String country_name = data.getCountry_name();
            String city_name = data.getCity_name();
            String area_name = data.getArea_name();
            // Names are joined without separators, and each level is added only when the one above
            // it is present, so a missing city also drops the area name.
            String s = "";
            if (!TextUtils.isEmpty(country_name)) {
                s = s + country_name;
                if (!TextUtils.isEmpty(city_name)) {
                    s = s + city_name;
                    if (!TextUtils.isEmpty(area_name)) {
                        s = s + area_name;
                    }
                }
            }
            tvSelectAddress.setText(s);
            tvAddress.setText(data.getAddress());
            etContent.setText(data.getDescrible());
            etName.setText(data.getReceiver());
            etIphone.setText(data.getPhone());
            String email = data.getEmail();
            if (!TextUtils.isEmpty(email)) {
                etZip.setText(email);
            }
            String wx_account = data.getWx_account();
            if (!TextUtils.isEmpty(wx_account)) {
                etWechat.setText(wx_account);
            }
            // Saved photos are server addresses, so on submit they go straight to successImg and
            // are not uploaded again.
            List<String> imgs = data.getImgs();
            if (imgs.size() > 0) {
                Glide.with(mContext).load(imgs.get(0)).into(ivIcon);
                tvEditHint.setVisibility(View.VISIBLE);
                images.addAll(imgs);
            }
            latitude = data.getLatitude();
            longitude = data.getLongitude();
            house_config_id = data.getHouse_config_id();
        }
    }

    /**
     * Fetches the option lists. On status 1 it stores them, maps the edit-mode ids to list
     * indices, pre-selects saved furniture and then draws the chips; any other status shows a
     * toast, and a parse exception is only printed, leaving the previous lists in place.
     */
    private void initData() {
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(true);
        instance.requestAsyn("house/config_list", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            Gson gson = new Gson();
                            ListingReleaseBean listingReleaseBean = gson.fromJson(result, ListingReleaseBean.class);
                            furniture_list = listingReleaseBean.getData().getFurniture_list();
                            house_type_list = listingReleaseBean.getData().getHouse_type_list();
                            rent_type_list = listingReleaseBean.getData().getRent_type_list();
                            if (house_type_list != null && house_type_list.size() > 0) {
                                for (int i = 0; i < house_type_list.size(); i++) {
                                    // The index, not the id, is kept; generateJson turns it back
                                    // into an id. When several entries match, the last one wins,
                                    // and with no match the index stays -1 so checking() asks for
                                    // a choice.
                                    if (house_type_list.get(i).getId()==(house_type)) {
                                        mSelectHouseType = i;
                                    }
                                }
                            }
                            if (rent_type_list!=null&&rent_type_list.size()>0) {
                                for (int i = 0; i < rent_type_list.size(); i++) {
                                    if (rent_type_list.get(i).getId()==(rent_type)) {
                                        mSelectRentType = i;
                                    }
                                }
                            }
                            // Each furniture entry is compared with every saved id, e.g. saved ids
                            // "2" and "5" select the entries whose id is "2" or "5".
                            if (house_config_id!=null&&house_config_id.size()>0) {
                                for (int i = 0; i < furniture_list.size(); i++) {
                                    String id = furniture_list.get(i).getId();
                                    for (int j = 0; j < house_config_id.size(); j++) {
                                        if (id.equals(house_config_id.get(j))) {
                                            furniture_list.get(i).setSelect(true);
                                        }
                                    }
                                }
                            }
                            // Drawn only after the lists and select flags are set, so the chips
                            // show the pre-selected furniture.
                            initView();
                        } else {
                            HbuyMdToast.makeText(getString(R.string.hint_request_error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String e) {
                HbuyMdToast.makeText(e);
            }
        });
    }

    /**
     * Chooses the endpoint from ADD_OR_EDIT_TYPE. isRelease is cleared in both callbacks so the
     * user can submit again; only status 1 closes the screen with RESULT_OK for the caller, other
     * outcomes keep the form open.
     */
    private void release(String json) {
        RequestManager instance = RequestManager.getInstance(this);
        instance.showDialog(true);
        String ApiName;
        ApiName=ADD_OR_EDIT_TYPE==-1?"house/create_house":"house/edit_house";
        instance.requestAsynJson(ApiName, json, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                isRelease = false;
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if (1 == status) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            HbuyMdToast.makeText(getString(R.string.hint_request_error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String e) {
                isRelease = false;
                HbuyMdToast.makeText(e);
            }
        });
    }

    /**
     * 选择器初始化
     **/
    private void initPicker() {
        // The callback keeps the three count fields and their TextViews in step, so generateJson
        // sends what the user sees.
        mCustomDatePicker = new CustomDatePicker(ListingReleaseActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(int shi, int ting, int wei) {
                mShi = shi;
                mTing = ting;
                mWei = wei;
                tvShi.setText(String.valueOf(shi));
                tvTing.setText(String.valueOf(ting));
                tvWei.setText(String.valueOf(wei));
            }
        });
        mCustomDatePicker.setCancelable(false);
        //不允许循环滚动
        mCustomDatePicker.setScrollLoop(false);
        mCustomDatePicker.setCanShowAnim(true);
    }

    /**
     * Rebuilds the whole chip area on each call: old views are removed and one TextView per
     * furniture entry is added, red when selected and white otherwise. A tap flips that entry's
     * flag and calls initView again, so the drawing always follows furniture_list. With an empty
     * list it returns before touching nsType.
     */
    private void initView() {
        if (furniture_list.size() == 0) {
            return;
        }
        FlowLayout flowLayout = new FlowLayout(mContext);
        flowLayout.setHorizontalSpacing(CommonUtil.dp2px(mContext, 6));
        flowLayout.setVerticalSpacing(CommonUtil.dp2px(mContext, 3));
        nsType.removeAllViews();
        nsType.addView(flowLayout);
        for (int i = 0; i < furniture_list.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setText(furniture_list.get(i).getName());
            textView.setTextSize(CommonUtil.dp2px(mContext, 5));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER);
            if (furniture_list.get(i).isSelect()) {
                textView.setBackgroundResource(R.drawable.button_red_shape);
            } else {
                textView.setBackgroundResource(R.drawable.button_white_shape);
            }
            // Copied to a final local because the anonymous listener captures it; it fixes which
            // entry this chip toggles.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    furniture_list.get(finalI).setSelect(!furniture_list.get(finalI).isSelect());
                    initView();
                }
            });
            int i1 = CommonUtil.dp2px(mContext, 5);
            int i2 = CommonUtil.dp2px(mContext, 10);
            textView.setPadding(i2, i1, i2, i1);
            flowLayout.addView(textView);
            // Posted so it runs after layout, when the width is known; the height becomes width /
            // 2.34, e.g. a 702 px wide cover gets 300 px. One post is made per chip, each giving
            // the same height.
            ivIcon.post(new Runnable() {
                @Override
                public void run() {
                    int width = ivIcon.getWidth();
                    ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
                    layoutParams.height = (int)(width/2.34);
                    ivIcon.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 回收资源
        mCustomDatePicker.onDestroy();
    }

    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({com.jess.arms.R.id.iv_back, R.id.iv_icon, R.id.tv_select_rental_method, R.id.tv_select_type_of_listing, R.id.ll_date, R.id.tv_select_address, R.id.iv_map, R.id.bt_commit, R.id.ll_stw_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                finish();
                break;
            // With no photos, storage permission is requested and the listener opens the picker;
            // otherwise every entry, remote or local, is wrapped as LocalMedia with path and
            // compress path set to the same string and handed to EditPictureActivity.
            case R.id.iv_icon:
                //更换图片
                if (images.size() == 0) {
                    //选择图片
                    ImageUtil.ApplyPpermission((FragmentActivity) mContext, listener);
                } else {
                    List<LocalMedia> mediaList = new ArrayList<>();
                    for (String images : images) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(images);
                        localMedia.setPath(images);
                        mediaList.add(localMedia);
                    }
                    Intent mIntent = new Intent(mContext, EditPictureActivity.class);
                    mIntent.putParcelableArrayListExtra("data", (ArrayList<LocalMedia>) mediaList);
                    startActivityForResult(mIntent, EDIT_IMAGE_REQUEST_CODE);
                }
                break;
            case R.id.tv_select_rental_method:
                //出租方式
                selectRentalMethod((FragmentActivity) mContext);
                break;
            case R.id.tv_select_type_of_listing:
                //房源类型
                SelectHouseType((FragmentActivity) mContext);
                break;
            case R.id.ll_date:
                //选择日期
                pvTime.show();
                break;
            case R.id.tv_select_address:
                //选地址
                startActivityForResult(new Intent(this, LevelThreeLinkage.class), ListingReleaseActivity.ADDRESS_THREE_SELECT);
                break;
            // The map picker opens only when the region id is "1" and GPS is enabled; GPS off
            // shows the settings prompt, and another region or no region each get their own toast.
            case R.id.iv_map:
                //选择详细地址
                if (!TextUtils.isEmpty(countrycode)) {
                    if (countrycode.equals("1")) {
                        //做个定位
                        if (isOPen(this)) {
                            startActivityForResult(new Intent(ListingReleaseActivity.this, SelectCountry.class), ADDRESS_REQUEST_GAODE_CODE);
                        } else {
                            hint2OpenGps();
                        }
                    } else {
                        HbuyMdToast.makeText("\u6682\u4e0d\u652f\u6301\u4e2d\u56fd\u4ee5\u5916\u7684\u5730\u533a\u9009\u62e9");
                    }
                } else {
                    HbuyMdToast.makeText("\u8bf7\u5148\u9009\u62e9\u6240\u5728\u5730\u533a");
                }
                break;
            case R.id.ll_stw_root:
                //选择户型
                mCustomDatePicker.show(mShi, mTing, mWei);
                break;
            case R.id.bt_commit:
                //提交
                if (!isRelease && checking()) {
                    // Set before any work so further taps are ignored until release(), an upload
                    // error or a failed JSON build clears it.
                    isRelease = true;
                    if (images != null) {
                        successImg.clear();
                        mUploadedImage.clear();
                        for (int i = 0; i < images.size(); i++) {
                            String image = images.get(i);
                            if (image.contains("http://") || image.contains("https://")) {
                                successImg.add(image);
                                if (successImg.size() == images.size()) {
                                    String json = generateJson();
                                    if (!TextUtils.isEmpty(json)) {
                                        release(json);
                                    }else {
                                        isRelease=false;
                                        HbuyMdToast.makeText("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                                    }
                                }
                            } else {
                                mUploadedImage.add(image);
                            }
                        }
                        // With any local photo, sending waits for the upload; the uploaded
                        // addresses are then appended after the remote ones, e.g. [address A,
                        // local B, address C] is sent as A, C, then B's uploaded address.
                        if (mUploadedImage.size() > 0) {
                            UpdateImageForqiNiu();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Formats milliseconds as yyyy-MM-dd in the device's default time zone; used to show the
     * edit-mode start date.
     */
    public static String timedate(long time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        return sdr.format(new Date(time));
    }

    /**
     * Reacts only to request code 200: on grant it opens the picker for up to 9 images, on denial
     * it shows the permission settings dialog.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                //选择图片
                ImageUtil.selectList((FragmentActivity) mContext, 9);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                AndPermission.defaultSettingDialog(mContext).show();
            }
        }
    };

    /**
     * Same yyyy-MM-dd format as timedate, applied to dates picked in pvTime; the log line records
     * the raw milliseconds.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Dates are limited from now to the same day one year later. The last setType call replaces
     * the first, so only the year, month and day columns show. The picker runs as a dialog whose
     * container is stretched to full width at the bottom, slides in with picker_view_slide_anim
     * and dims the screen at 0.1.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        TimePickerBuilder pvbu = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the chosen day in milliseconds; it is sent as start_rent_time.
                DateOfRent = date.getTime();
                tvSelectedDate.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("\u8bf7\u9009\u62e9\u8d77\u79df\u65f6\u95f4")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.black_new))
                .setCancelColor(getResources().getColor(R.color.black_new))
                .setRangDate(startDate, endDate)
                .setLabel("\u5e74", "\u6708", "\u65e5", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false});

        pvbu.isDialog(true);
        pvTime = pvbu.build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first gap, showing one toast for it; only a full
     * pass returns true. Required: four or more photos, listing type, rental method, title, the
     * three layout texts, area, rent, start date, region, street address, one or more furniture
     * items, description, name and phone. WeChat, email and utility fee may stay empty.
     */
    private boolean checking() {
//         1.图片
        if (images.size() < 4) {
            HbuyMdToast.makeText("\u8bf7\u4e0a\u4f20\u623f\u6e90\u56fe\u7247,\u5e76\u4e0d\u5c11\u4e8e\u56db\u5f20\u540e\u63d0\u4ea4");
            return false;
        }
//         2.类型
        if (mSelectHouseType==-1) {
            HbuyMdToast.makeText("\u8bf7\u9009\u62e9\u623f\u6e90\u7c7b\u578b\u540e\u63d0\u4ea4");
            return false;
        }
        if (mSelectRentType==-1) {
            HbuyMdToast.makeText("\u8bf7\u9009\u62e9\u51fa\u79df\u65b9\u5f0f\u540e\u63d0\u4ea4");
            return false;
        }
//         3.标题
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u586b\u5199\u623f\u5c4b\u6807\u9898\u540e\u63d0\u4ea4");
            return false;
        }
//         4.户型
        if (TextUtils.isEmpty(tvTing.getText().toString()) || TextUtils.isEmpty(tvShi.getText().toString()) || TextUtils.isEmpty(tvWei.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u9009\u62e9\u6237\u578b\u540e\u63d0\u4ea4");
            return false;
        }
//         5.面积
        if (TextUtils.isEmpty(etArea.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u586b\u5199\u9762\u79ef\u63d0\u4ea4");
            return false;
        }
//         6.租金
        if (TextUtils.isEmpty(etRent.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u586b\u5199\u79df\u91d1\u540e\u63d0\u4ea4");
            return false;
        }
//         7.日期
        if (DateOfRent == 0) {
            HbuyMdToast.makeText("\u8bf7\u9009\u62e9\u8d77\u79df\u65e5\u671f\u540e\u63d0\u4ea4");
            return false;
        }
//        8.选择地址
        if (TextUtils.isEmpty(tvSelectAddress.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u9009\u62e9\u6240\u5728\u5730\u533a\u540e\u63d0\u4ea4");
            return false;
        }
//        9.地址
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u9009\u62e9\u8be6\u7ec6\u5730\u5740\u540e\u63d0\u4ea4");
            return false;
        }
//        10.设施
        int num = 0;
        if (furniture_list!=null&&furniture_list.size()>0) {
            for (int i = 0; i < furniture_list.size(); i++) {
                if (!furniture_list.get(i).isSelect()) {
                    num++;
                }
            }
        }
        if (num==furniture_list.size()) {
            HbuyMdToast.makeText("\u8bf7\u9009\u62e9\u914d\u5957\u8bbe\u65bd\u540e\u63d0\u4ea4");
            return false;
        }
//        11.内容描述
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u586b\u5199\u8be6\u7ec6\u63cf\u8ff0\u540e\u63d0\u4ea4");
            return false;
        }
//        12.姓名
        if (TextUtils.isEmpty(etName.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u586b\u5199\u59d3\u540d\u540e\u63d0\u4ea4");
            return false;
        }
//        13.电话
        if (TextUtils.isEmpty(etIphone.getText().toString())) {
            HbuyMdToast.makeText("\u8bf7\u586b\u5199\u8054\u7cfb\u65b9\u5f0f\u540e\u63d0\u4ea4");
            return false;
        }
        return true;
    }

    /**
     * 跳转GPS设置界面
     *
     * @param context c
     */
    public final void openGPS(Context context) {
        // Opens the system location source settings with request code 0.
        startActivityForResult(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }

    /**
     * Item "1" from the dialog opens the location settings; any other item only closes it.
     */
    private void hint2OpenGps() {
        HbuyDialog dialog = new HbuyDialog(mContext, getString(R.string.warm_hint), getString(R.string.GPS_hint));
        dialog.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
            @Override
            public void OnitemClick(String items) {
                if ("1".equals(items)) {
                    openGPS(ListingReleaseActivity.this);
                    dialog.cancel();
                } else {
                    dialog.cancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * 校验GPS是否已经开启
     *
     * @param context c
     * @return true 表示开启
     */
    public final boolean isOPen(final Context context) {
        // The result depends on the GPS provider alone: true only when it is enabled.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps) {
            return true;
        }
        return false;
    }

    /**
     * Reads the current form views, so it runs on the main thread, directly from the click or via
     * the handler. The stored indices must be valid list positions, which checking() ensures by
     * rejecting -1. id is added only in edit mode. If a put throws, the fields added before it are
     * still returned because the object already exists.
     */
    private String generateJson() {
        String jsonToString = "";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (ADD_OR_EDIT_TYPE==1) {
                jsonObject.put("id",id);
            }
            jsonObject.put("title", etTitle.getText().toString().trim());
            jsonObject.put("rent_type", rent_type_list.get(mSelectRentType).getId());
            jsonObject.put("house_type", house_type_list.get(mSelectHouseType).getId());
            // e.g. counts 2, 1, 1 give "2-1-1", the same form getIntentData splits.
            jsonObject.put("house_view", mShi + "-" + mTing + "-" + mWei);
            jsonObject.put("acreage", etArea.getText().toString().trim());
            jsonObject.put("money", etRent.getText().toString().trim());
            jsonObject.put("extra_money", etUtilityFee.getText().toString().trim());
            jsonObject.put("address", tvAddress.getText().toString().trim());
            jsonObject.put("country_id", countrycode);
            jsonObject.put("city_id", citycode);
            jsonObject.put("area_id", earecode);
            jsonObject.put("describle", etContent.getText().toString().trim());
            // Sent in milliseconds; second-based edit data was converted in getIntentData.
            jsonObject.put("start_rent_time", DateOfRent);
            jsonObject.put("receiver", etName.getText().toString().trim());
            jsonObject.put("phone", etIphone.getText().toString().trim());
            jsonObject.put("wx_account", etWechat.getText().toString().trim());
            jsonObject.put("email", etZip.getText().toString().trim());
            jsonObject.put("longitude", String.valueOf(longitude));
            jsonObject.put("latitude", String.valueOf(latitude));
            JSONArray jsonArray = new JSONArray();
            // The text from AppUtils.getConfigInfo() is removed wherever it occurs in an address,
            // so addresses containing it are sent without it.
            for (int i = 0; i < successImg.size(); i++) {
                String path = successImg.get(i);
                String configInfo = AppUtils.getConfigInfo();
                if (path.contains(configInfo)) {
                    path = path.replace(configInfo, "");
                }
                jsonArray.put(path);
            }
            jsonObject.put("imgs", jsonArray);
            JSONArray jsonArray1 = new JSONArray();
            // Only the ids of selected furniture are sent, in list order.
            for (int i = 0; i < furniture_list.size(); i++) {
                if (furniture_list.get(i).isSelect()) {
                    jsonArray1.put(furniture_list.get(i).getId());
                }
            }
            jsonObject.put("house_config_id",jsonArray1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            jsonToString = jsonObject.toString();
        }
        return jsonToString;
    }

    /**
     * Index into house_type_list; -1 until the user picks one or initData matches the saved id.
     */
    private int mSelectHouseType = -1;

    /**
     * Does nothing until the config list has loaded. Shows the type names in a dialog; a pick
     * stores its index and shows its name, and cancel changes nothing.
     */
    public void SelectHouseType(FragmentActivity context) {
        if (house_type_list.size()==0) {
            return;
        }
        List<String> mShareType = new ArrayList<>();
        for (int i = 0; i < house_type_list.size(); i++) {
            mShareType.add(house_type_list.get(i).getName());
        }

        SuperDialog.Builder builder = new SuperDialog.Builder(context);
        builder.setAlpha(1.0f);
        builder.setCanceledOnTouchOutside(false);
        builder
                .setItems(mShareType, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        mSelectHouseType = which;
                        tvSelectTypeOfListing.setText(house_type_list.get(which).getName());
                    }
                })
                .setNegativeButton(context.getString(R.string.cancle), null)
                .build();
    }

    /**
     * Index into rent_type_list; -1 until the user picks one or initData matches the saved id.
     */
    private int mSelectRentType = -1;

    /**
     * Same flow as SelectHouseType, for the rental method list and mSelectRentType.
     */
    public void selectRentalMethod(FragmentActivity context) {
        if (rent_type_list.size()==0) {
            return;
        }
        List<String> mShareType = new ArrayList<>();
        for (int i = 0; i < rent_type_list.size(); i++) {
            mShareType.add(rent_type_list.get(i).getName());
        }

        SuperDialog.Builder builder = new SuperDialog.Builder(context);
        builder.setAlpha(1.0f);
        builder.setCanceledOnTouchOutside(false);
        builder
                .setItems(mShareType, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        mSelectRentType = which;
                        tvSelectRentalMethod.setText(rent_type_list.get(which).getName());
                    }
                })
                .setNegativeButton(context.getString(R.string.cancle), null)
                .build();
    }

    private int ADD_OR_EDIT_TYPE=-1;//1编辑-1添加
    /**
     * Listing id from the edit data; sent only in edit mode.
     */
    private String id="";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored, whatever its request code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                //图片选择
                if (resultCode != RESULT_OK) {
                    return;
                }
                // For request 188 the selection is read with PictureSelector and sent to the
                // editor; images is cleared now and refilled only when the editor returns under
                // EDIT_IMAGE_REQUEST_CODE.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                images.clear();
                Intent intent = new Intent(mContext, EditPictureActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<LocalMedia>) selectList);
                startActivityForResult(intent, EDIT_IMAGE_REQUEST_CODE);
                break;
            case EDIT_IMAGE_REQUEST_CODE:
                //多图修改
                ArrayList<String> img = data.getStringArrayListExtra("img");
                if (img.size() > 0) {
                    images.clear();
                    images.addAll(img);
                    if (images.size() > 0) {
                        Glide.with(mContext).load(images.get(0)).into(ivIcon);
                        tvEditHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    images.clear();
                    Glide.with(mContext).load(R.drawable.icon_house_public_background).into(ivIcon);
                    tvEditHint.setVisibility(View.GONE);
                }
                break;
            case ADDRESS_REQUEST_GOOGLE_CODE:
            case ADDRESS_REQUEST_GAODE_CODE:
                //选择地址
                String address = data.getStringExtra("address");
                latitude = String.valueOf(data.getStringExtra("latitude"));
                longitude = String.valueOf(data.getStringExtra("longitude"));
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                }
                break;
            case ListingReleaseActivity.ADDRESS_THREE_SELECT:
                //国家选择
                String country = data.getStringExtra("country");
                countrycode = data.getStringExtra("countrycode");
                if (TextUtils.isEmpty(countrycode)) {
                    countrycode = "";
                }
                String city = data.getStringExtra("city");
                citycode = data.getStringExtra("citycode");
                if (TextUtils.isEmpty(citycode)) {
                    citycode = "";
                }
                String eare = data.getStringExtra("eare");
                earecode = data.getStringExtra("earecode");
                if (TextUtils.isEmpty(earecode)) {
                    earecode = "";
                }
                if (country!=null) {
                    tvSelectAddress.setText(country);
                    if (city!=null) {
                        tvSelectAddress.setText(country+" "+city);
                        if (eare!=null) {
                            tvSelectAddress.setText(country+" "+city+" "+eare);
                        }
                    }
                }
                break;
        }
    }

    private List<String> mUploadedImage=new ArrayList<>();//存放待上传的本地图片
    /**
     * Created on the main thread, so its messages run there. what 0 means the upload ended: build
     * and send the JSON, or clear isRelease and toast if it is empty. what 1 means an upload
     * error: clear isRelease, then toast and log the text in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String json = generateJson();
                    if (!TextUtils.isEmpty(json)) {
                        release(json);
                    }else {
                        isRelease=false;
                        HbuyMdToast.makeText("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                    }
                    break;
                case 1:
                    isRelease = false;
                    if (msg.obj!=null) {
                        HbuyMdToast.makeText(msg.obj.toString());
                        Log.e("error",msg.obj.toString());
                    }
                    break;
            }
        }
    };

    /**
     * 七牛图片上传
     */
    private void UpdateImageForqiNiu() {
        // Uploads the local paths in mUploadedImage. Both onComplete and onSuccess post message 0,
        // and only onSuccess appends addresses to successImg; onError posts message 1 carrying the
        // error text. Routing through the handler keeps JSON building and view reads on the main
        // thread.
        QiniuUploadUtils.uploadImageList(mUploadedImage, new QiniuUploadUtils.QiNiuCallbackImages() {
            @Override
            public void onComplete() {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccess(List<String> images) {
                successImg.addAll(images);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError(final String error) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = error;
                handler.sendMessage(message);
            }
        });
    }
}

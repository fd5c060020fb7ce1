/*
 * Collects a traveller's passport name, number, phone and passport photo for an air-ticket
 * booking, then requests an order preview and opens the payment screen. The "type" intent extra
 * picks the mode: 1 means a one-way ticket read from an AirTicketDetailBean, and any other value
 * means a round trip read from an AirTicketRoundTripDetailBean. The same type check is repeated
 * when the layout is filled, when the request body is built and when the payment intent is built.
 * The path field is shared by all of these steps: the bean fills it, a successful upload replaces
 * it, the delete button clears it, and confirm needs it to be non-empty. A photo flows from the
 * permission listener through a camera-or-album choice and an upload, and the returned URL becomes
 * path.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketDetailBean;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripBean;
import au.com.symevel.torvonex.airlineticket.bean.AirTicketRoundTripDetailBean;
import au.com.symevel.torvonex.airlineticket.utils.TicketDialogFragment;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.util.SoftKeyBoardListener;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.SelfConfirmPaymentNewActivity;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.library.ImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.mylhyl.superdialog.SuperDialog;
import com.netease.nim.uikit.support.glide.GlideEngine;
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

/**
 * 填写护照信息
 */

public class TickenAddHuzhaoActivity extends BaseActivity {


    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.iv_title_line_iamge)
    ImageView ivTitleLineIamge;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_time_1_go)
    TextView tvTime1Go;
    @BindView(R.id.tv_time_1_back)
    TextView tvTime1Back;
    @BindView(R.id.tv_time_2_go)
    TextView tvTime2Go;
    @BindView(R.id.tv_time_2_back)
    TextView tvTime2Back;
    @BindView(R.id.tv_time_3_back)
    TextView tvTime3Back;
    @BindView(R.id.tv_time_4_back)
    TextView tvTime4Back;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_or_price)
    TextView tvOrPrice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_huzhao_number)
    EditText etHuzhaoNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.delate_image)
    ImageView delateImage;
    @BindView(R.id.iv_show_image)
    ImageView ivShowImage;
    @BindView(R.id.tv_comfin)
    TextView tvComfin;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_title_go)
    LinearLayout llTitleGo;
    @BindView(R.id.ll_title_2_back)
    LinearLayout llTitle2Back;
    /**
     * Remote URL of the passport picture, empty when there is none; comfirm sends it as
     * passport_img, and the add button versus the preview and delete buttons show whether it is
     * set.
     */
    private String path = "";
    /**
     * 1 selects one-way mode; every other value, including the default 0, selects round-trip mode.
     */
    private int type;
    /**
     * Only one of the two beans is assigned, according to type; the other stays null, so any code
     * reading them must branch on type first.
     */
    private AirTicketRoundTripDetailBean ticketRoundWayBean;
    private AirTicketDetailBean ticketOneWayBean;
    /**
     * Rebuilt from scratch inside comfirm for each request.
     */
    private JSONObject jsonObject;

    /**
     * Left empty; all setup runs in initView(Bundle).
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ticken_add_huzhao;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first, or every @BindView field below is still null when initView uses
        // it.
        ButterKnife.bind(this);
        ImmersionBar
                .with(this)
                .titleBar(findViewById(R.id.opBarLayout))
                .init();
        // Calls the private no-argument overload, not this override.
        initView();
    }

    private void initView() {
        // A missing extra yields 0, which falls into the round-trip branch.
        type = getIntent().getIntExtra("type",0);
        if (1==type){
            llTitleGo.setVisibility(View.VISIBLE);
            llTitleBack.setVisibility(View.GONE);
            llTitle2Back.setVisibility(View.GONE);
            ivTitleLineIamge.setImageResource(R.mipmap.ticket_search_top );
            // The cast throws ClassCastException if "data" holds a different Serializable type.
            ticketOneWayBean = (AirTicketDetailBean) getIntent().getSerializableExtra("data");
            setView(ticketOneWayBean);
        }else {
            llTitleGo.setVisibility(View.GONE);
            llTitleBack.setVisibility(View.VISIBLE);
            llTitle2Back.setVisibility(View.VISIBLE);
            ivTitleLineIamge.setImageResource(R.mipmap.icon_jiantou_wangfan);
            ticketRoundWayBean = (AirTicketRoundTripDetailBean) getIntent().getSerializableExtra("data");
            setView2(ticketRoundWayBean);
        }

        // The bottom layout is hidden while the soft keyboard is shown and restored when it hides.
        SoftKeyBoardListener.setListener(this,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                llBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the round-trip layout: both cities come from the outbound leg, tvTime1Back and
     * tvTime2Back show the outbound date and time, and tvTime3Back and tvTime4Back show the return
     * leg, with each date formatted from year, month and day.
     */
    private void setView2(AirTicketRoundTripDetailBean orderDetailBean) {
        tvStartAddress.setText(orderDetailBean.getGoListResponse().getStartCityName());
        tvEndAddress.setText(orderDetailBean.getGoListResponse().getEndCityName());
        AirTicketRoundTripBean.GoListResponse goListResponse = orderDetailBean.getGoListResponse();
        AirTicketRoundTripBean.BackListResponse backListResponse = orderDetailBean.getBackListResponse();
        tvTime1Back.setText(String.format("%s年%s月%s日", goListResponse.getYear(), goListResponse.getMonth(), goListResponse.getDay()));
        tvTime2Back.setText(goListResponse.getStartTime());
        tvTime3Back.setText(String.format("%s年%s月%s日", backListResponse.getYear(), backListResponse.getMonth(), backListResponse.getDay()));
        tvTime4Back.setText(backListResponse.getStartTime());
        tvPrice.setText(String.format("￥%s", orderDetailBean.getPrice()));
        tvOrPrice.setText(String.format("原价%s", orderDetailBean.getOriginalPrice()));
        // setFlags replaces the paint's whole flag set with strike-through plus anti-alias, so the
        // original price is drawn crossed out.
        tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // TextUtils.isEmpty treats null and "" alike, so a bean with no picture shows only the add
        // button.
        if (TextUtils.isEmpty(orderDetailBean.getPassportImg())){
            ivAddImage.setVisibility(View.VISIBLE);
            ivShowImage.setVisibility(View.GONE);
            delateImage.setVisibility(View.GONE);
        }else {
            ivAddImage.setVisibility(View.GONE);
            ivShowImage.setVisibility(View.VISIBLE);
            delateImage.setVisibility(View.VISIBLE);
            ImageViewUtil.LoadPlaceholderImage(this, orderDetailBean.getPassportImg(), ivShowImage);
        }
        // Copied as is, so path may be null here; the later isEmpty check in perViewTicket handles
        // that the same as "".
        path = orderDetailBean.getPassportImg();
        etName.setText(orderDetailBean.getPassportName());
        etHuzhaoNumber.setText(orderDetailBean.getPassportNumber());
        etPhone.setText(orderDetailBean.getPhone());
    }

    /**
     * One-way counterpart of setView2, using the single leg's fields and tvTime1Go and tvTime2Go.
     */
    private void setView(AirTicketDetailBean detailBean) {
        tvStartAddress.setText(detailBean.getStartCityName());
        tvEndAddress.setText(detailBean.getEndCityName());
        tvTime1Go.setText(String.format("%s年%s月%s日", detailBean.getYear(), detailBean.getMonth(), detailBean.getDay()));
        tvTime2Go.setText(detailBean.getStartTime());
        tvPrice.setText(String.format("￥%s", detailBean.getPrice()));
        tvOrPrice.setText(String.format("原价%s", detailBean.getOriginalPrice()));
        tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        if (TextUtils.isEmpty(detailBean.getPassportImg())){
            ivAddImage.setVisibility(View.VISIBLE);
            ivShowImage.setVisibility(View.GONE);
            delateImage.setVisibility(View.GONE);
        }else {
            ivAddImage.setVisibility(View.GONE);
            ivShowImage.setVisibility(View.VISIBLE);
            delateImage.setVisibility(View.VISIBLE);
            ImageViewUtil.LoadPlaceholderImage(this, detailBean.getPassportImg(), ivShowImage);
        }
        path = detailBean.getPassportImg();
        etName.setText(detailBean.getPassportName());
        etHuzhaoNumber.setText(detailBean.getPassportNumber());
        etPhone.setText(detailBean.getPhone());
    }


    /**
     * One handler serves every clickable view; ButterKnife wires these IDs to it during bind.
     */
    @OnClick({R.id.rl_back, R.id.iv_add_image, R.id.ll_title_go, R.id.iv_kefu, R.id.ll_title_back, R.id.ll_title_2_back,
            R.id.tv_comfin, R.id.delate_image, R.id.iv_show_image, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_kefu:
            case R.id.iv_kefu:
                // Opens a person-to-person chat using a fixed account id, display name and avatar.
                StartChatUtil.StartChatP2P(this,"-62","机票咨询客服","http://img.dongqiudi.com/uploads/avatar/2014/10/20/8MCTb0WBFG_thumb_1413805282863.jpg","1","");
                break;
            case R.id.ll_title_go:
                // The one-way bean goes under key "data" and the round-trip bean under "data2", so
                // the dialog fragment can tell the two modes apart by which key is present.
                TicketDialogFragment dialogFragment = new TicketDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", ticketOneWayBean);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getSupportFragmentManager(), "actionDialogFragment");
                break;
            case R.id.ll_title_back:
            case R.id.ll_title_2_back:
                TicketDialogFragment dialogFragment2 = new TicketDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("data2",ticketRoundWayBean);
                dialogFragment2.setArguments(bundle2);
                dialogFragment2.show(getSupportFragmentManager(), "actionDialogFragment");
                break;
            case R.id.iv_add_image:
                // Only requests permission; the picture flow continues in listener once the result
                // arrives.
                ImageUtil.ApplyPpermission(this, listener);
                break;
            case R.id.delate_image:
                // Clears only local state and makes perViewTicket refuse to continue until a new
                // photo is uploaded; no server call is made.
                path = "";
                ivAddImage.setVisibility(View.VISIBLE);
                ivShowImage.setVisibility(View.GONE);
                delateImage.setVisibility(View.GONE);
                break;
            case R.id.iv_show_image:{
                // Wraps the single URL in a one-element array and opens the viewer at index 0.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(path);
                AppUtils.enterPhotoDetailed(this,
                        (String[]) strings.toArray(new String[strings.size()]), 0);
                }
                break;
            case R.id.tv_comfin:
                perViewTicket();
                break;
        }
    }

    private void perViewTicket() {
        // All four values must have non-zero length, path included; otherwise only a toast is
        // shown and no request is sent.
        if (!TextUtils.isEmpty(path)&&!TextUtils.isEmpty(etName.getText().toString())&&!TextUtils.isEmpty(etHuzhaoNumber.getText().toString())&&!TextUtils.isEmpty(etPhone.getText().toString())){
            comfirm(path,etName.getText().toString(),etHuzhaoNumber.getText().toString(),etPhone.getText().toString());
        }else {
            HbuyMdToast.makeText("请护照完善信息");
        }
    }

    /**
     * Builds a body of the form {"type":"6","air_tickets":[{...}]} that holds one ticket with
     * buy_num 1 and return_back "0" for one-way or "1" for round trip, then posts it.
     */
    private void comfirm(String imgPath, String name, String passport, String phone) {
        RequestManager instance = RequestManager.getInstance(TickenAddHuzhaoActivity.this);
        instance.showDialog(true);
        // Without a network only a toast is shown and no request is made.
        if (NetstatueUtils.hasAvailableNet(TickenAddHuzhaoActivity.this)){
            try {
                jsonObject = new JSONObject();
                jsonObject.put("type", "6");
                JSONArray json = new JSONArray();
                JSONObject object = new JSONObject();
                // The ticket id comes from whichever bean matches type.
                if (1==type){
                    object.put("air_ticket_id", ticketOneWayBean.getId());
                }else {
                    object.put("air_ticket_id", ticketRoundWayBean.getId());
                }
                object.put("buy_num",1);
                object.put("passport", passport);
                object.put("name", name);
                object.put("phone", phone);
                object.put("passport_img", imgPath);
                if (1==type){
                    object.put("return_back", "0");//1是0否
                }else {
                    object.put("return_back", "1");//1是0否
                }
                json.put(object);
                jsonObject.put("air_tickets", json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance.showDialog(true);
            // The callback reads "status" and "data" from the response; optInt falls back to 0
            // when status is absent, which leads to the failure toast.
            instance.requestAsynJson("order/preview_latest", jsonObject.toString(), new RequestManager.ReqCallBack<String>() {

                @Override
                public void onReqSuccess(String result) {
                    // An empty response body is ignored with no feedback.
                    if (!TextUtils.isEmpty(result)){
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            String message = jsonObject.optString("data");
                            // Status 1 opens payment and passes the server's data string as key1,
                            // the same "6" as intent_data1, and the ticket id; 0 and -1 to -3 get
                            // their own toasts, and any other value gets the generic network-error
                            // text.
                            if (1 == status) {
                                Intent intent = new Intent(TickenAddHuzhaoActivity.this, SelfConfirmPaymentNewActivity.class);
                                intent.putExtra("key1",message);
                                intent.putExtra("intent_data1","6");
                                if (1==type){
                                    intent.putExtra("air_ticket_id",ticketOneWayBean.getId());
                                }else {
                                    intent.putExtra("air_ticket_id",ticketRoundWayBean.getId());
                                }

                                // Started for a result with request code 101.
                                startActivityForResult(intent,101);
                            }else if (status == 0) {
                                HbuyMdToast.makeText("失败");
                            }else if (-1==status) {
                                HbuyMdToast.makeText("存在无效商品，详情咨询客服");
                            }else if (-2==status) {
                                HbuyMdToast.makeText("商品数量异常，详情咨询客服");
                            }else if (-3==status) {
                                HbuyMdToast.makeText("存在下架商品，详情咨询客服");
                            }else {
                                HbuyMdToast.makeText(getString(R.string.hint_network_error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    // The failure text is shown to the user unchanged.
                    HbuyMdToast.makeText(errorMsg);
                }
            });
        }else {
            HbuyMdToast.makeText(getString(R.string.no_net_hint));
        }
    }


    /**
     * Receives the outcome of the permission request made from the add-image button.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only request code 200 is handled; other codes are ignored.
            if (requestCode == 200) {
                List<String> is = new ArrayList<>();
                is.add(getString(R.string.select_picture_camera));
                is.add(getString(R.string.select_picture_phtot_album));
                // Builds a two-item chooser that cannot be dismissed by tapping outside it.
                new SuperDialog.Builder(TickenAddHuzhaoActivity.this).
                        setAlpha(1f).setCanceledOnTouchOutside(false).setItems(is, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Index 0 is the camera and index 1 the album, matching the order in which
                        // the two labels were added to is.
                        if (which == 0) {
                            // The FileProvider authority must match a provider declared in the app
                            // manifest, or the camera cannot be given a URI for its output file.
                            EasyPhotos.createCamera(TickenAddHuzhaoActivity.this)
                                    .setFileProviderAuthority("au.com.symevel.torvonex.FileProvider")
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // Only the first returned photo is uploaded.
                                            updatePicture(photos.get(0).path);
                                        }
                                    });
                        } else if (which == 1) {
                            // Album thumbnails are rendered through the Glide engine.
                            EasyPhotos.createAlbum(TickenAddHuzhaoActivity.this, false, GlideEngine.getInstance())
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            updatePicture(photos.get(0).path);
                                        }
                                    });
                        }
                    }
                })
                        .setNegativeButton(getString(R.string.cancle), null).build();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                // On denial, the library's default dialog offers to send the user to the app's
                // settings screen.
                AndPermission.defaultSettingDialog(TickenAddHuzhaoActivity.this).show();
            }
        }
    };

    /**
     * The parameter shadows the field, so the callback assigns the field through
     * TickenAddHuzhaoActivity.this; after success the field holds a remote URL, not the local file
     * path.
     */
    private void updatePicture(String path) {
        QiniuUploadUtils.uploadPic(path, new QiniuUploadUtils.QiNiuCallback() {

            @Override
            public void onSuccess(String url) {
                // The stored URL is the configured prefix followed by the returned value; a prefix
                // P and a returned name n give P+n.
                TickenAddHuzhaoActivity.this.path=AppUtils.getConfigInfo() + url;
                // The uploaded picture is drawn into ivShowImage, which with delateImage replaces
                // the add button.
                ivAddImage.setVisibility(View.GONE);
                ivShowImage.setVisibility(View.VISIBLE);
                delateImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(TickenAddHuzhaoActivity.this.ivShowImage, TickenAddHuzhaoActivity.this.path);
            }

            @Override
            public void onError(String errorMsg, ResponseInfo info) {
                // On error path is left unchanged, so any earlier picture stays selected.
                HbuyMdToast.makeText("上传图片错误,请重试");
            }
        });
    }

    /**
     * 七牛上传图片
     */
    private void UpdateImageForqiNiu(String path) {
        // Runs only when the path is non-empty and a network is available; otherwise it returns
        // without feedback.
        if (path != null && !TextUtils.isEmpty(path) && NetstatueUtils.hasAvailableNet(this) && path != null) {
            File file = new File(path);
            try {
                // The upload token is produced locally by ImageUtil before each upload.
                String qiNiuToken = ImageUtil.createQiniuToken();
                // The generated name serves both as the upload key and, below, as the tail of the
                // stored URL.
                final String fileName = AppUtils.getFileName(this);
                LoadDialog.show(this);
                UploadManager uploadmanager = QiniuUploadUtils.UPLOAD_MANAGER;
                uploadmanager.put(file, fileName, qiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success the same three views switch as after the other upload path,
                        // and path becomes prefix plus fileName.
                        if (info.isOK()) {
                            ivAddImage.setVisibility(View.GONE);
                            ivShowImage.setVisibility(View.VISIBLE);
                            delateImage.setVisibility(View.VISIBLE);
                            TickenAddHuzhaoActivity.this.path=AppUtils.getConfigInfo()+fileName;
                            ImageViewUtil.LoadPlaceholderImage(TickenAddHuzhaoActivity.this, AppUtils.getConfigInfo()+fileName, ivShowImage);
                            // The loading dialog shown before the upload is dismissed only in this
                            // success branch.
                            LoadDialog.dismiss(TickenAddHuzhaoActivity.this);
                        } else {
                            // On failure only a toast is shown, and path keeps its previous value.
                            HbuyMdToast.makeText("上传图片错误,请重试");
                        }
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Lets the user create or edit one post made of a title, a body text and a single image, then
 * publish it, save it as a draft or delete it through the shared RequestManager. When started with
 * type "1" and a real id, it first loads the stored post and fills the form. A picked image is
 * uploaded to Qiniu, and its full URL is kept in imgPath; the background Handler may then send the
 * publish or draft request again, depending on operatingType. Title and body are run through
 * WordFilter, and any "<mgc>" or "</mgc>" marker in the result blocks sending. Back and the back
 * icon both go through showRevokeDialog instead of closing at once.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.dialogpopup.EditShareBackDialog;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;
import au.com.symevel.torvonex.contronller.util.ViewCustomHW;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.userspost.WordFilter;
import au.com.symevel.torvonex.userspost.bean.ShareDetailsBean;
import au.com.symevel.torvonex.utils.LogUtil;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;
import au.com.symevel.torvonex.utils.SelectGlideEngine;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.library.ImageLoader;
import com.torvonex.library.ImagePreview;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.superdialog.SuperDialog;
import com.qiniu.android.http.ResponseInfo;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its views are bound by ButterKnife in initView(Bundle), so no field marked with BindView may be
 * touched before that call.
 */
public class EditShareActivity extends BaseActivity {

    @BindView(R.id.title_tab)
    RelativeLayout titleBg;
    @BindView(com.jess.arms.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.ll_add_img)
    LinearLayout llAddImg;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Kept so that anonymous callbacks can pass the activity to Glide and ScreenUtils.
     */
    private Activity mActivity;
    /**
     * Holds the full image URL, either from the server or built after an upload; an empty string
     * means no image, and both the add-image tap and the leave check rely on that.
     */
    private String imgPath="";
    /**
     * Read from the "type" extra; "1" together with a valid id turns on loading of the stored post
     * and the delete option. It stays null when the extra is missing.
     */
    private String type;
    //分享id  int  -1 新建草稿
    private int id=-1;
    /**
     * Created in initKey; the commit and draft paths call it with no null check.
     */
    private WordFilter mKeywordFilter;
    /**
     * Read by the Handler after an upload finishes; while it is still -1, a finished upload sends
     * no request.
     */
    private int  operatingType=-1;//1提交  2 保存草稿箱

    /**
     * Builds the filter and runs it once on a worker thread with a fixed string, throwing the
     * result away, so the filter has already been used before the first real check on the UI
     * thread.
     */
    private void initKey(){
        mKeywordFilter = new WordFilter();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mKeywordFilter.filter_jk_info("初始化");
            }
        }).start();
    }

    /**
     * Sets up the status bar, the live character counters and the image size, and decides whether
     * to load an existing post.
     */
    private void initView() {
        AppUtils.updateStatusBarColor("#ffffff", getWindow());
        AppUtils.setDarkStatusIcon(true,getWindow());
        //显示标题字数，上限30字
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted; it only shows the count and never cuts the text.
                String temp = editable.toString().trim();
                tvTitleNum.setText(temp.length()+"/30");
            }
        });
        //显示内容字数，上限400字
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString().trim();
                tvContentNum.setText(temp.length()+"/400");
            }
        });

        //获取请求状态
        type=getIntent().getStringExtra("type");
        // A missing id extra falls back to -1, which the code treats everywhere as "no stored
        // post".
        id=getIntent().getIntExtra("id",-1);
        // Both conditions must hold; type "1" with no id, or an id with another type, opens an
        // empty form.
        if ("1".equals(type)&& id !=-1){
            initData();
        }

        //设置分享图的高宽
        ViewCustomHW.setPostDetailBannerWightT(ivImg, ScreenUtils.getScreenWidth(mActivity));
    }

    /**
     * Fetches the post with the current id and copies its title, content and first image into the
     * form.
     */
    private void initData() {
        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.showDialog(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // The callback inspects the "status" field: 1 fills the form, 0 shows a toast, and any
        // other value is ignored. A parse error is only printed.
        requestManager.requestAsyn("show/show_detail", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json( result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int sucesse = jsonObject.optInt("status");
                        if (1 == sucesse) {//请求成功
                            // Parses the whole response again with Gson into ShareDetailsBean; the
                            // status read above is only used to choose this branch.
                            ShareDetailsBean shareDetailsBean = new Gson().fromJson(result,ShareDetailsBean.class);
                            //设置标题
                            if (shareDetailsBean!=null && shareDetailsBean.getData()!=null){
                                String title=shareDetailsBean.getData().getTitle();
                                if (!TextUtils.isEmpty(title) ){
                                    etTitle.setText(title);
                                }else {
                                    etTitle.setText("");
                                }

                                //设置内容
                                String content=shareDetailsBean.getData().getContent();
                                if (!TextUtils.isEmpty(content) ){
                                    etContent.setText(content);
                                }else {
                                    etContent.setText("");
                                }

                                //设置图片
                                List<String> imgList=shareDetailsBean.getData().getImg();
                                // Only the first image is used; an empty list, a null list or an
                                // empty first entry shows the add-image box instead.
                                if (imgList!=null &&imgList.size()>0
                                        && !TextUtils.isEmpty(imgList.get(0)) ){
                                    llAddImg.setVisibility(View.GONE);
                                    ivImg.setVisibility(View.VISIBLE);
                                    Glide.with(mActivity)
                                            .load(imgList.get(0))
                                            .placeholder(R.mipmap.placeholder)
                                            .error(R.mipmap.placeholder)
                                            .into(ivImg);
                                    // Stores the server URL as it is; getJson and getDraftJson
                                    // later remove the configured prefix from it.
                                    imgPath=imgList.get(0);
                                }else {
                                    llAddImg.setVisibility(View.VISIBLE);
                                    ivImg.setVisibility(View.GONE);
                                }
                            }
                        } else if (sucesse == 0) {//请求失败
                            HbuyMdToast.makeText("请求失败");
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
    }

    /**
     * Sends the finished post as JSON; on status 1 it returns RESULT_OK, opens
     * EditShareSuccessActivity and closes this screen.
     */
    private void showCreate(String json) {
        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.showDialog(true);
        // The JSON is built by getJson; status 0 shows the server's "msg", and other statuses
        // change nothing.
        requestManager.requestAsynJson("showhandle/show_create", json, new
                RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json( result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int sucesse = jsonObject.optInt("status");
                                if (1 == sucesse) {//请求成功
                                    // The result is set before finish so that the calling screen
                                    // sees RESULT_OK.
                                    setResult(RESULT_OK);
                                    startActivity(new Intent(EditShareActivity.this, EditShareSuccessActivity.class));
                                    finish();
                                } else if (sucesse == 0) {//请求失败
                                    HbuyMdToast.makeText(jsonObject.optString("msg"));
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
    }

    /**
     * Handles leaving: it closes at once when there is nothing to lose, and otherwise offers give
     * up, save as draft or delete.
     */
    private void showRevokeDialog() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // The form counts as untouched only for a new post (no type, id -1) with an empty title,
        // empty content and no image. Editing a stored post always shows the dialog.
        if (type == null && id == -1&& TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && TextUtils.isEmpty(imgPath)) {
            finish();
            return;
        }

        // The type is passed to the dialog, which can use it to shape its options.
        View dialogView = View.inflate(this, R.layout.dailog_edit_share_back, null);
        EditShareBackDialog editShareBackDialog = new EditShareBackDialog(this,
                dialogView, rlRoot,type);
        editShareBackDialog.showAtLocation();

        // Dims this window to 0.8 alpha while the popup is open; the dismiss listener below sets
        // it back to 1.0.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);

        // Every choice dismisses the popup first, which also restores the window alpha through the
        // dismiss listener.
        editShareBackDialog.setOnConfirmClickListener(new EditShareBackDialog.OnDialogConfirmClickListener() {
            @Override
            public void onGiveUpEditingClick() {
                //放弃编辑
                editShareBackDialog.dismiss();
                finish();
            }

            @Override
            public void onSaveAsDraftClick() {
                //保存草稿
                editShareBackDialog.dismiss();
                //查看是否填写富有标题
                if (TextUtils.isEmpty(etTitle.getText().toString().trim()
                        )) {
                    HbuyMdToast.makeText("标签为必填项，请填写后提交！");
                    etTitle.requestFocus();// 获取焦点
                    ScreenUtils.showInput(etTitle);
                    return;
                }

                // A draft needs only a title; the body can be empty, but both are still checked
                // for sensitive words before saving.
                String title = mKeywordFilter.filter_jk_info(etTitle.
                        getText().toString().trim());
                String content = mKeywordFilter.filter_jk_info(etContent.
                        getText().toString().trim());


                // The filter marks sensitive words with "<mgc>" tags, so finding either tag in the
                // filtered text blocks saving.
                if (title.contains("<mgc>") || title.contains("</mgc>")
                        || content.contains("<mgc>") || content.contains("</mgc>")) {
                    HbuyDialog dialogIos = new HbuyDialog(EditShareActivity.this,
                            "内容涉及敏感词，请重新编辑后提交！");
                    dialogIos.setButtonSingle(1, "知道了");
                    dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                        @Override
                        public void OnitemClick(String position) {
                            dialogIos.cancel();
                        }
                    });
                    dialogIos.show();
                }else {
                    // Sets the mode before the request, so that a later finished upload saves a
                    // draft again instead of publishing.
                    operatingType=2;
                    String draftJson=getDraftJson();
                    if (!TextUtils.isEmpty(draftJson)) {
                        draftBoxCreate(draftJson);
                    }
                }
            }

            @Override
            public void onDeleteClick() {
                editShareBackDialog.dismiss();
                //删除
                if ("1".equals(type) && id !=-1) {

                    // Asks for confirmation only for a stored post; for a new post the delete
                    // choice just closes the popup.
                    final HbuyDialog dialogIos = new HbuyDialog(EditShareActivity.this,
                            "确认删除该内容？");
                    dialogIos.setButtontext("是的", "取消");
                    dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                        @Override
                        public void OnitemClick(String position) {
                            // Only the value "1" from the dialog starts the delete; any other
                            // value cancels it.
                            if ("1".equals(position)) {
                                dialogIos.cancel();
                                    deleteShare();
                            } else {
                                dialogIos.cancel();
                            }

                        }
                    });
                    dialogIos.show();
                }
            }
        });

        // Sets alpha back to 1.0 but keeps the dim flag that was added before.
        editShareBackDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Deletes the stored post by id; on status 1 it returns RESULT_OK and closes, and on status 0
     * it shows the server message.
     */
    private void deleteShare() {
        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.showDialog(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        requestManager.requestAsyn("showhandle/show_delete", 1, map, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtil.json( result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int sucesse = jsonObject.optInt("status");
                        if (1 == sucesse) {//请求成功
                            setResult(RESULT_OK);
                            finish();
                        } else if (sucesse == 0) {//请求失败
                            HbuyMdToast.makeText(jsonObject.optString("msg"));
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
    }

    /**
     * Saves the JSON from getDraftJson as a draft; on status 1 it returns RESULT_OK, shows a toast
     * and closes.
     */
    private void draftBoxCreate(String json) {

        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.showDialog(true);
        requestManager.requestAsynJson("showhandle/draft_box_create", json, new
                RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json( result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int sucesse = jsonObject.optInt("status");
                                if (1 == sucesse) {//请求成功
                                    setResult(RESULT_OK);
                                    HbuyMdToast.makeText("已保存至草稿箱");
                                    finish();

                                } else if (sucesse == 0) {//请求失败
                                    HbuyMdToast.makeText(jsonObject.optString("msg"));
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

    }

    //声明监听器
    private PermissionListener listener = new PermissionListener() {
        // Handles the result of ImageUtil.ApplyPpermission; only request code 200 is acted on.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 200:
                    List<String> msgs = new ArrayList<>();
                    msgs.add(getString(R.string.select_picture_camera));
                    msgs.add(getString(R.string.select_picture_phtot_album));
                    // Offers camera (item 0) or gallery (item 1); the cancel button has no handler
                    // and just closes the list.
                    new SuperDialog.Builder(EditShareActivity.this)
                            .setAlpha(1f)
                            .setCanceledOnTouchOutside(false)
                            .setItems(msgs, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    //图片选择器
                                    switch (position) {
                                        // Both sources ask for one compressed image under request
                                        // code 188, so onActivityResult handles them the same way.
                                        case 0:
                                            //拍照
                                            PictureSelector.create(EditShareActivity.this)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .loadImageEngine(SelectGlideEngine.createGlideEngine())
                                                    .selectionMode(1)
                                                    .maxSelectNum(1)//单选
                                                    .isCamera(true)//是否单独拍照，false仅开启图片选择；true 左侧返回键退出相机
                                                    .isSingleDirectReturn(true)//true单选且不开裁剪情况下，返回数据结果不用再点确定按钮
                                                    .cutOutQuality(90)//图片裁剪质量,默认90
                                                    .compress(true)//压缩
                                                    .forResult(188);
                                            break;
                                        case 1:
                                            //从相册
                                            PictureSelector.create(EditShareActivity.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .loadImageEngine(SelectGlideEngine.createGlideEngine())
                                                    .selectionMode(1)
                                                    .maxSelectNum(1)//单选
                                                    .isSingleDirectReturn(true)//true单选且不开裁剪情况下，返回数据结果不用再点确定按钮
                                                    .isCamera(true)//是否单独拍照，false仅开启图片选择；true 左侧返回键退出相机
                                                    .cutOutQuality(90)//图片裁剪质量,默认90
                                                    .compress(true)//压缩
                                                    .forResult(188);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancle), null)
                            .build();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // When the permission is denied, it opens the default dialog that points the user to
            // the app settings.
            switch (requestCode) {
                case 200:
                    AndPermission.defaultSettingDialog(EditShareActivity.this).show();
                    break;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the Back key so that the system never closes the screen directly; leaving
        // always goes through showRevokeDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRevokeDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private byte[] bytes=null;
    /**
     * Handles the picker (188) and the result of the screen that returns with code 1003.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns with null data are ignored for every request code, including 1003.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                //图片和视频选择器
                if (resultCode != RESULT_OK) {
                    return;
                }
                // maxSelectNum is 1, so only the first item is read, and its compressed path is
                // uploaded.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                //在这里设置图片信息
                String imgName=result.get(0).getCompressPath();

                // The upload callbacks pass their result to the Handler: message 0 on success,
                // message 1 with the error text on failure.
                QiniuUploadUtils.uploadPic(imgName, new QiniuUploadUtils.QiNiuCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // Builds the full URL by putting the configured prefix before the returned
                        // key; the JSON builders later remove that prefix again.
                        imgPath=AppUtils.getConfigInfo()+url;
                        //上传到七牛成功回调
                        handler.sendEmptyMessage(0);
                        ivImg.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(ivImg,imgPath);
                    }

                    @Override
                    public void onError(String key, ResponseInfo info) {
                        // The error text travels in msg.obj, and case 1 of the Handler shows it.
                        Message message = handler.obtainMessage();
                        message.obj = info.error;
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                });

                break;
            case 1003://返回
                // A missing "isok" extra counts as false, so the image is cleared and the
                // add-image box shown again unless true is returned.
                if (!data.getBooleanExtra("isok",false)){
                    imgPath ="";
                    bytes=null;
                    llAddImg.setVisibility(View.VISIBLE);
                    ivImg.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * BaseActivity setup hook: it binds the views first, because the private initView below uses
     * them at once.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mActivity=this;
        initView();
    }

    /**
     * Second setup hook; it only prepares the word filter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initKey();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_share;
    }

    @Override
    public boolean isWhite() {
        return true;
    }

    /**
     * Created on the thread that builds the activity; message 0 follows a finished upload and
     * message 1 an upload error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:

                    // Sends the request again in the last chosen mode: 1 publishes and 2 saves a
                    // draft. With -1 nothing happens.
                    if (operatingType==1){
                        String json = getJson();
                        if (!TextUtils.isEmpty(json)){
                            showCreate(json);
                        }
                    }else if (operatingType==2){
                        //保存草稿箱
                        String draftJson=getDraftJson();
                        if (!TextUtils.isEmpty(draftJson)){
                            draftBoxCreate(draftJson);
                        }
                    }
                    break;
                case 1:
                    // Shows the upload error text as a toast and also writes it to the log.
                    if (msg.obj != null) {
                        HbuyMdToast.makeText(msg.obj.toString());
                        Log.e("error", msg.obj.toString());
                    }
                    break;
            }
        }
    };

    /**
     * One handler for all five clickable views, chosen by view id.
     */
    @OnClick({com.jess.arms.R.id.iv_back, R.id.tv_commit, R.id.iv_dismiss, R.id.iv_img, R.id.ll_add_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jess.arms.R.id.iv_back:
                showRevokeDialog();
                break;
            case R.id.tv_commit:
                //提交编辑图片分享
                boolean boo = checkData();
                // Nothing is sent unless the title, the content and the image all pass checkData.
                if (boo) {
                    String title = mKeywordFilter.filter_jk_info(etTitle.
                            getText().toString().trim());
                    String content = mKeywordFilter.filter_jk_info(etContent.
                            getText().toString().trim());

                    // Uses the same "<mgc>" marker check as the draft path and shows a one-button
                    // notice instead of sending.
                    if (title.contains("<mgc>") || title.contains("</mgc>")
                            || content.contains("<mgc>") || content.contains("</mgc>")) {
                        HbuyDialog dialogIos = new HbuyDialog(this,
                                "内容涉及敏感词，请重新编辑后提交！");
                        dialogIos.setButtonSingle(1, "知道了");
                        dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                            @Override
                            public void OnitemClick(String position) {
                                dialogIos.cancel();
                            }
                        });
                        dialogIos.show();
                    } else {
                        // The loading dialog is shown before the mode is set and the request is
                        // sent.
                        LoadDialog.show(this);
                        operatingType=1;
                        String json = getJson();
                        if (!TextUtils.isEmpty(json)){
                            showCreate(json);
                        }
                    }
                }
                break;
            case R.id.iv_dismiss:
                llHint.setVisibility(View.GONE);
                break;
            case R.id.iv_img:
                ImagePreview.getInstance()
                        .setContext(this)
                        .setImage(imgPath)
                        .start();
                break;
            case R.id.ll_add_img:
                // A picker opens only when no image is set yet; with an image, the image view
                // handles taps and shows a preview.
                if (TextUtils.isEmpty(imgPath)){
                    //如果不存在
                    ImageUtil.ApplyPpermission(EditShareActivity.this, listener);
                }

                break;

        }
    }

    /**
     * 获取保存草稿箱json数据
     */
    private String getDraftJson() {
        // Builds the draft body. The title is always sent, while content and img are added only
        // when they are not empty. Example: title "a", empty content and no image gives
        // {"title":"a"}, plus "id" when editing.
        String json;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // A new draft has no "id", so the server can tell creating apart from updating.
            if (id !=-1){
                jsonObject.put("id", id);
            }
            jsonObject.put("title",  etTitle.getText().toString().trim());

            String content=etContent.getText().toString().trim();
            if (!TextUtils.isEmpty(content)){
                jsonObject.put("content", content);
            }

            // The image is sent as a one-element array of the path without the configured prefix.
            if (!TextUtils.isEmpty(imgPath)){
                String restPath=AppUtils.getConfigInfo();
                String endUrl;

                // String.replace removes every match, not just the start. With prefix P and
                // imgPath P + "pic.jpg", the array holds "pic.jpg"; a path without P is sent as it
                // is.
                if (imgPath.contains(restPath)){
                    endUrl=imgPath.replace(restPath,"");
                }else {
                    endUrl=imgPath;
                }
                JSONArray jsonArray=new JSONArray();
                jsonArray.put(endUrl);

                jsonObject.put("img",jsonArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If put fails, the object built so far is still sent, because jsonObject was created
        // before the first put.
        json = "";
        if (jsonObject != null) {
            json = jsonObject.toString();
        }
        return json;
    }
    /**
     * 获取提交json数据
     */
    private String getJson() {
        // Builds the publish body. Unlike the draft body, it always includes content and img,
        // because checkData has already made sure they are not empty.
        String json;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (id !=-1){
                jsonObject.put("id", id);
            }
            jsonObject.put("title",  etTitle.getText().toString().trim());
            // Both text fields are sent trimmed, not as the filtered text, since the filter result
            // is only used to block sending.
            jsonObject.put("content", etContent.getText().toString().trim());

            String restPath=AppUtils.getConfigInfo();
            String endUrl;

            // Removes the prefix in the same way as getDraftJson, so a URL uploaded in this
            // session and one loaded from the server both become a key.
            if (imgPath.contains(restPath)){
                endUrl=imgPath.replace(restPath,"");
            }else {
                endUrl=imgPath;
            }

            JSONArray jsonArray=new JSONArray();
            jsonArray.put(endUrl);

            jsonObject.put("img",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        json = "";
        if (jsonObject != null) {
            json = jsonObject.toString();
        }
        return json;
    }

    /**
     * 提交验证
     */
    private boolean checkData() {
        // Checks run in the order title, content, image, and the first failure stops them; the
        // text failures also focus the field and open the keyboard.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()
        )) {
            HbuyMdToast.makeText("请填写标题后，重新提交！");
            etTitle.requestFocus();// 获取焦点
            ScreenUtils.showInput(etTitle);
            return false;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim()
        )) {
            HbuyMdToast.makeText("请填写内容后，重新提交！");
            etContent.requestFocus();// 获取焦点
            ScreenUtils.showInput(etContent);
            return false;
        }
        // An image is required for publishing, although a draft can be saved without one.
        if (TextUtils.isEmpty(imgPath)) {
            HbuyMdToast.makeText("请添加分享图片后，重新提交！");
            return false;
        }
        return true;
    }

}

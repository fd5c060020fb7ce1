/*
 * Screen for writing a community post made of text and up to nine images. Picked images are
 * uploaded through QiniuUploadUtils into imagebean, which the grid adapter shows. A last item
 * flagged isEnd acts as the add tile and is kept only while there is room. The post button copies
 * imagebean without that tile into a JSON body with the text and sends it to circle/addcircle. The
 * button stays disabled through isShowing and show() until the reply is handled. Both the back
 * button and the Back key ask for confirmation before finishing.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chineseopenarea.adapter.AddMenberAdapter;
import au.com.symevel.torvonex.contronller.listener.AddImageListerner;
import au.com.symevel.torvonex.contronller.listener.CompressComplete;
import au.com.symevel.torvonex.contronller.listener.RemoveImageListeren;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ImageViewBody;
import au.com.symevel.torvonex.contronller.status.EventBusRecever;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.utils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布动态页面
 */
public class AddHbuyDynamicsActivity extends BaseActivity implements AddImageListerner, RemoveImageListeren, CompressComplete {

    /**
     * Post button; show() disables it while a post request is pending, so a second tap cannot send
     * the same post again.
     */
    @BindView(R.id.posted_message)
    TextView postedMessage;
    /**
     * Text of the post; the watcher only warns at the limit and never cuts the text.
     */
    @BindView(R.id.member_edit)
    ClearEditText memberEdit;
    @BindView(R.id.member_gridView)
    RecyclerView memberGridView;
    /**
     * Holds the same list instance as imagebean, so edits to imagebean reach the grid after
     * setNewData or notifyDataSetChanged.
     */
    private AddMenberAdapter adapter;
    private RequestManager instance;
    /**
     * Value of the "type" extra; when it equals "101", a successful post finishes without opening
     * CommunityActivity.
     */
    private String mType;
    /**
     * Rebuilt from scratch on every post tap, together with jsonArray.
     */
    private JSONObject jsonObject;
    private JSONArray jsonArray;
    /**
     * True from the moment a post is sent until success, failure or a parse error; show() reads it
     * to set the button state.
     */
    private boolean isShowing = false;
    /**
     * Created without a Looper, so it runs on the looper of the thread that builds the activity;
     * the upload callback sends results here. Message 0 reloads the grid from imagebean, message 1
     * toasts the error text held in obj.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.setNewData(imagebean);
                    break;
                case 1:
                    HbuyMdToast.makeText(msg.obj.toString());
                    break;
            }
        }
    };
    /**
     * Images added so far, in grid order, plus at most one trailing isEnd item that is the add
     * tile; with nine images the tile is absent.
     */
    private final ArrayList<ImageViewBody> imagebean = new ArrayList<>();

    /**
     * Binds the views first, because the private initView() and the text watcher use the bound
     * fields.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        instance = RequestManager.getInstance(this);
        initView();
        memberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts after trim, so leading and trailing spaces don't count toward 300; the
                // toast repeats on every edit at or above the limit.
                if (s.toString().trim().length() >= 300) {
                    HbuyMdToast.makeText("发布内容的最大限制为300字符");
                }
            }
        });
        // Read here and used only after a successful post to decide whether CommunityActivity is
        // opened.
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_hbuy_dynamics;
    }

    /**
     * Bound to back_tv by the generated binding class.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_tv://返回
                HbuyDialog dialogIos = new HbuyDialog(this, "提示", "是否退出此次编辑？");
                dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                    @Override
                    public void OnitemClick(String i) {
                        // "1" from HbuyDialog means the user confirmed leaving; any other value
                        // only closes the dialog.
                        if ("1".equals(i)) {
                            dialogIos.cancel();
                            finish();
                        } else {
                            dialogIos.cancel();
                        }
                    }


                });
                dialogIos.show();

                break;
        }
    }

    /**
     * Seeds imagebean with one add tile, and passes this activity to the adapter as both the add
     * and the remove callback. The grid has three columns, and the post button gets its click
     * handler here.
     */
    private void initView() {
        ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623943");
        imageViewBody.setEnd(true);
        imagebean.add(imageViewBody);
        adapter = new AddMenberAdapter(this, imagebean);
        adapter.AddImget(this);
        adapter.RemoveImget(this);
        memberGridView.setLayoutManager(new GridLayoutManager(this, 3));
        memberGridView.setAdapter(adapter);
        postedMessage.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a login token the login dialog opens and nothing is sent.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard before the request so the loading state and the toasts are
                // visible.
                manager.hideSoftInputFromWindow(AddHbuyDynamicsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Works on a copy so that dropping the add tile for the request body leaves the
                // grid list intact.
                ArrayList<ImageViewBody> list = new ArrayList<>();
                list.addAll(imagebean);
                // 只去掉末尾的“添加”占位项，图片已满时没有占位项
                if (!list.isEmpty() && list.get(list.size() - 1).isEnd()) {
                    list.remove(list.size() - 1);
                }
                // The post is refused only when both the text and the image list are empty. For
                // example, two images and no text still posts.
                if (TextUtils.isEmpty(memberEdit.getText().toString()) && list.size() == 0) {
                    HbuyMdToast.makeText("请填写发布内容");
                } else {
                    instance.showDialog(true);
                    // Sets the flag before show() so the button is disabled before the request
                    // goes out.
                    isShowing = true;
                    show();
                    try {
                        // Example body for one image:
                        // {"imgs":[{"width":w,"height":h,"path":key}],"content":text,"touid":"0"};
                        // with no images imgs is an empty array.
                        jsonArray = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            ImageViewBody imageViewBody = list.get(i);
                            JSONObject object = new JSONObject();
                            object.put("width", imageViewBody.getWidth());
                            object.put("height", imageViewBody.getHeight());
                            object.put("path", imageViewBody.getPath());
                            jsonArray.put(object);
                        }
                        jsonObject = new JSONObject();
                        jsonObject.put("imgs", jsonArray);
                        jsonObject.put("content", memberEdit.getText());
                        jsonObject.put("touid", "0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    instance.showDialog(true);
                    instance.requestAsynJson("circle/addcircle", jsonObject.toString(), new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    instance.showDialog(false);
                                    JSONObject object = new JSONObject(result);
                                    // optInt gives 0 when status is missing or not numeric, which
                                    // falls into the "发布失败" branch.
                                    int status = object.optInt("status");
                                    // Any parsed reply re-enables the button, whatever the status.
                                    isShowing = false;
                                    show();
                                    if (1 == status) {
                                        HbuyMdToast.makeText("发布成功");
                                        //通知刷新列表
                                        EventBus.getDefault().post(new EventBusRecever(OK_RELEASE_SUCCESS, ""));
                                        // Null or any type other than "101" opens
                                        // CommunityActivity before this screen finishes.
                                        if (TextUtils.isEmpty(mType) || !mType.equals("101")) {
                                            Intent intent = new Intent(AddHbuyDynamicsActivity.this, CommunityActivity.class);
                                            startActivity(intent);
                                        }
                                        finish();

                                    } else if (0 == status) {
                                        HbuyMdToast.makeText("发布失败");
                                    } else if (-1 == status) {
                                        HbuyMdToast.makeText("内容或图片不能为空");
                                    } else if (-2 == status) {
                                        HbuyMdToast.makeText("一天之内只能发表五次");
                                    } else if (-3 == status) {
                                        HbuyMdToast.makeText("用户不存在");
                                    } else if (-4 == status) {
                                        // Status -4: this dialog offers to open
                                        // HbuyUserDetailActivity so the profile can be completed;
                                        // the post screen stays open.
                                        HbuyDialog dialogIos = new HbuyDialog(AddHbuyDynamicsActivity.this, "信息未完善", "完善用户名、手机号、邮箱、头像、地区\n生日等才可以发帖哦~");
                                        dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                                            @Override
                                            public void OnitemClick(String i) {
                                                if ("1".equals(i)) {
                                                    Intent intent = new Intent(AddHbuyDynamicsActivity.this, HbuyUserDetailActivity.class);
                                                    startActivity(intent);
                                                    dialogIos.cancel();
                                                } else {
                                                    dialogIos.cancel();
                                                }
                                            }


                                        });
                                        dialogIos.show();
                                    } else if (status == -5) {
                                        HbuyMdToast.makeText("您有违规记录，请联系客服");
                                    } else {
                                        // Any status not matched above, e.g. 7 or -6, ends up
                                        // here.
                                        HbuyMdToast.makeText("网络失败");
                                    }

                                } catch (Exception e) {
                                    // A parse error re-enables the button so the user can try
                                    // again.
                                    e.printStackTrace();
                                    isShowing = false;
                                    show();
                                }
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            isShowing = false;
                            show();
                            HbuyMdToast.makeText(errorMsg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Keeps the button's enabled state equal to !isShowing; call it after every change to
     * isShowing.
     */
    private void show() {
        if (isShowing) {
            postedMessage.setEnabled(false);
        } else {
            postedMessage.setEnabled(true);
        }
    }

    /**
     * Event code posted to EventBus after a successful post.
     */
    private int OK_RELEASE_SUCCESS = 1;

    /**
     * 上传一张图片到七牛云
     */
    private void UpdateImageForqiNiu(String path) {
        // Does nothing for an empty path or when no network is available; the image is then just
        // not added.
        if (path == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (!NetstatueUtils.hasAvailableNet(this)) {
            return;
        }
        if (path == null) {
            return;
        }
        File imgfile = new File(path);

        try {
            // A fresh token and file name for each upload; the file name is the upload key and
            // later becomes the image path sent in the post.
            String token = ImageUtil.createQiniuToken();
            String filename = AppUtils.getFileName(this);
            // The dialog stays up until the completion callback dismisses it, on success or
            // failure.
            LoadDialog.show(this);

            QiniuUploadUtils.UPLOAD_MANAGER.put(imgfile, filename, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    LoadDialog.dismiss(AddHbuyDynamicsActivity.this);
                    if (info.isOK()) {
                        // Width and height come from the local file, because the callback only
                        // reports the upload result.
                        int[] ints = getImageWidthHeight(path);
                        int width = ints[0];
                        int heith = ints[1];
                        // Inserted at index 0, so the newest image comes first and the add tile
                        // stays last.
                        imagebean.add(0, new ImageViewBody(width, heith, filename));
                        handler.sendEmptyMessage(0);
                    } else {
                        //上传失败
                        Message message = new Message();
                        message.obj = info.error;
                        message.what = 1;
                        handler.sendMessage(message);
                        LogUtils.e("上传图片的错误信息：=============" + info.error + "==================");
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns at once when there is no result data, e.g. when the picker is cancelled.
        if (data == null) return;
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only a successful pick result starts the batch upload; onError leaves the list
                // unchanged.
                if (resultCode == RESULT_OK) {
                    QiniuUploadUtils.uploadImageList(PictureSelector.obtainMultipleResult(data), new QiniuUploadUtils.QiNiuCallbackImageBody() {
                        @Override
                        public void onSuccess(final List<ImageViewBody> imageViewBodyList) {
                            // Drops the last item before the new images are appended; when the
                            // picker was opened, that item was the add tile.
                            imagebean.remove(imagebean.size() - 1);
                            imagebean.addAll(imageViewBodyList);
                            // Re-adds the add tile while there is room. Example: 3 images + tile
                            // -> remove -> 3, add 2 -> 5, append tile -> 6 items. 7 + tile -> 7,
                            // add 2 -> 9 images, no tile.
                            boolean b = (imagebean.size() < 9) && (!(imagebean.get(imagebean.size() - 1).isEnd()));
                            if (b) {
                                ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623944");
                                imageViewBody.setEnd(true);
                                imagebean.add(imageViewBody);
                            } else if (imagebean.size() > 9) {
                                imagebean.remove(imagebean.size() - 1);
                            }
                            adapter.setNewData(imagebean);
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                }
                break;
        }
    }


    @Override
    public void addOrLookImaget(int imaget) {
        if (imagebean.get(imaget).isEnd()) {
            //添加图片
            ImageUtil.ApplyPpermission(AddHbuyDynamicsActivity.this, listener);
        } else {
            //预览图片，末尾的“添加”占位项不参与预览
            int number = imagebean.get(imagebean.size() - 1).isEnd() ? imagebean.size() - 1 : imagebean.size();
            String[] imgsArray = new String[number];
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < number; i++) {
                // Stored paths are upload keys, so the config prefix turns each one into a full
                // address for the viewer.
                paths.add(AppUtils.getConfigInfo() + imagebean.get(i).getPath());
            }
            imgsArray = paths.toArray(imgsArray);
            AppUtils.enterPhotoDetailed(AddHbuyDynamicsActivity.this, imgsArray, imaget);
        }

    }

    @Override
    public void removeImaget(int imaget) {
        imagebean.remove(imaget);
        if (imagebean.size() == 0) {
            ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623944");
            imageViewBody.setEnd(true);
            imagebean.add(imageViewBody);
        } else if (imagebean.size() < 9) {
            if (!imagebean.get(imagebean.size() - 1).isEnd()) {
                ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623944");
                imageViewBody.setEnd(true);
                imagebean.add(imageViewBody);
            }
        }
        // A full refresh, because removing an item and appending the tile can change more than one
        // position.
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns {width, height} of the image file without loading its pixels; BitmapFactory sets
     * both to -1 when the file can't be decoded.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空
         * ，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this reads only the header and fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }


    /**
     * Only request code 200 is handled; on success the picker opens, and on denial the library's
     * settings dialog is shown.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 200) {
                // 10 takes the add tile into account: with 0 images + tile (size 1) the picker
                // allows 9, with 7 images + tile (size 8) it allows 2.
                int number = 10 - imagebean.size();
                ImageUtil.selectList(AddHbuyDynamicsActivity.this, number);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 200) {
                // 这个对话框可以直接使用AndPermission为我们提供的，在要跳到设置授权界面时使用：
                AndPermission.defaultSettingDialog(AddHbuyDynamicsActivity.this).show();
            }
        }
    };


    /**
     * The Back key shows the same exit confirmation as back_tv; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否是按下BACK键
        if (keyCode == event.KEYCODE_BACK) {
            // 弹出退出对话框
            HbuyDialog dialogIos = new HbuyDialog(this, "提示", "是否退出此次编辑？");
            dialogIos.SetOnCLickListen(new HbuyDialog.OnclickItemListen() {
                @Override
                public void OnitemClick(String i) {
                    if ("1".equals(i)) {
                        dialogIos.cancel();
                        finish();
                    } else {
                        dialogIos.cancel();
                    }
                }


            });
            dialogIos.show();
            // 把按键事件消费掉
            return false;
        }
        // 把其它类型的按键交由系统处理
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void CompressComplete(File file) {
        UpdateImageForqiNiu(String.valueOf(file));
    }

}

/*
 * Collects a feedback type, text, contact details and up to four images, posts them to the server,
 * and opens FbResultShoeActivity when the post succeeds. imagebean backs the image grid; while
 * there is room it ends with an add tile flagged isEnd. Tapping the tile asks for permission and
 * opens the picker, then onActivityResult uploads the picks and rebuilds the list. removeImaget,
 * the upload callbacks and the handler all keep that trailing tile and the count label in step,
 * and a storage token is fetched on start and kept in MMKV.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chineseopenarea.adapter.AddMenberAdapter;
import au.com.symevel.torvonex.contronller.listener.AddImageListerner;
import au.com.symevel.torvonex.contronller.listener.CompressComplete;
import au.com.symevel.torvonex.contronller.listener.RemoveImageListeren;
import au.com.symevel.torvonex.contronller.network.responsebody.ImageViewBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.model.QiNiuResponse;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.MmkvUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.superdialog.SuperDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FeekBackActivity extends BaseActivity implements AddImageListerner, RemoveImageListeren , CompressComplete {

    @BindView(R.id.feed_choose_type_request)
    LinearLayout feedChooseTypeRequest;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.et_feedback_model)
    EditText etFeedbackModel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_feedback_type)
    TextView tvFeedbackType;
    @BindView(R.id.tv_contont_number)
    TextView tvContontNumber;
    @BindView(R.id.tv_pic_number)
    TextView tvPicNumber;
    @BindView(R.id.rc_pic_feedback)
    RecyclerView rcPicFeedback;
    /**
     * imagebean is the list the adapter draws; when its last entry has isEnd set, that entry is
     * the add tile rather than an uploaded image, and every count below leaves it out.
     */
    private AddMenberAdapter adapter;
    private ArrayList<ImageViewBody> imagebean = new ArrayList<>();
    private ArrayList<String> resultimages =new ArrayList<>() ;
    private String paths;
    /**
     * stringExtra comes from the intentname extra; when it is non-empty, taps on the grid only
     * preview images and never open the picker.
     */
    public String stringExtra;

    @Override
    protected int getContentView() {
        return R.layout.activity_feekback_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("反馈意见");
        initView();

    }

    private void initView() {
        // The token fetch runs in the background and its result is only stored, so nothing in this
        // setup waits for it.
        getQiNiuToken();
        stringExtra = getIntent().getStringExtra("intentname");
        // trailing "add picture" placeholder, path holds a resource id
        ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623943");
        // setEnd marks the entry as the add tile, which addOrLookImaget, removeImaget and the
        // submit code test to tell it apart from real images.
        imageViewBody.setEnd(true);
        imagebean.add(imageViewBody);
        adapter = new AddMenberAdapter(this, imagebean);
        adapter.AddImget(this);
        adapter.RemoveImget(this);
        rcPicFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        rcPicFeedback.setAdapter(adapter);
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the characters typed against 2000; for example, 15 characters
                // show 15/2000.
                int length = editable.toString().length();
                tvContontNumber.setText(length+ "/2000");
            }
        });
    }

    @OnClick({R.id.feed_choose_type_request, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feed_choose_type_request:
                // data is final because the item listener reads it to turn the chosen index into
                // the label text; for example, which = 1 sets the second entry.
                final List<String> data = new ArrayList<>();
                data.add("功能异常");
                data.add("产品建议");
                data.add("其它问题");

                new SuperDialog.Builder(this)
                        .setGravity(Gravity.CENTER).setTitle("选择反馈问题类型", 0xff007aff)
                        .setCanceledOnTouchOutside(false)
                        .setItems(data, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                tvFeedbackType.setText(data.get(which));
                            }

                        })
                        .setNegativeButton("取消", null)
                        .build();
                break;
            case R.id.tv_commit:
                // Submission is refused while the type label still equals this prompt text, since
                // only the dialog's item click replaces it.
                if ("请选择 >".equals(tvFeedbackType.getText().toString())){
                    HbuyMdToast.makeText("请选择反馈问题的类型");
                    return;
                }
                if (TextUtils.isEmpty(etFeedback.getText().toString())){ HbuyMdToast.makeText("请填写您要反馈的内容");return;}
                if (TextUtils.isEmpty(etFeedbackModel.getText().toString())){ HbuyMdToast.makeText("请填写您的联系方式");return;}
                // This second contact check also rejects input made only of spaces, which the
                // isEmpty check above lets through.
                if (TextUtils.isEmpty((etFeedbackModel.getText().toString().trim()))){ HbuyMdToast.makeText("请填写您的联系方式");return; }

                if (NetstatueUtils.hasAvailableNet(this)) {
                    HashMap<String, Object> map = new HashMap<>(5);
                    map.put("content",etFeedback.getText().toString());
                    map.put("contact",etFeedbackModel.getText().toString());
                    map.put("type",tvFeedbackType.getText().toString());
                    map.put("uid", LoginTokenBean.Companion.getInstance().getUserId());
                    map.put("userId", LoginTokenBean.Companion.getInstance().getUserId());

                    // The request uses a copy, so dropping the add tile from it leaves the grid's
                    // list untouched.
                    List<ImageViewBody> newArrayList = new ArrayList<>();
                    newArrayList.addAll(imagebean);
                    // Only the last entry can be the add tile, so one check removes it; for
                    // example, two images plus the tile become a two-entry list.
                    if (newArrayList.get(newArrayList.size() - 1).isEnd()) newArrayList.remove(newArrayList.size() - 1);
                    StringBuffer sd = new StringBuffer();
                    // The paths are joined with commas and the trailing comma is cut off; for
                    // example, a and b build "a,b," and "a,b" is sent. With no images, the img key
                    // is left out.
                    if (newArrayList.size() > 0) {
                        for (int i = 0; i < newArrayList.size(); i++) {
                            sd.append(newArrayList.get(i).getPath());
                            sd.append(",");
                        }
                        String string = sd.toString();
                        map.put("img", string.substring(0, string.length() - 1));
                    }

                    // subscribeOn runs the request on an IO thread and observeOn delivers the
                    // result on the main thread, so onSuccess can start an activity; the compose
                    // step ties the subscription to this activity's lifecycle.
                    ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class).feedbackAdd(map)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                            .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                                @Override
                                protected void onSuccess(BaseHttpResponse baseHttpResponse) {
                                    startActivity(new Intent(FeekBackActivity.this,FbResultShoeActivity.class));
                                    finish();

                                }
                            });
                } else {
                    HbuyMdToast.makeText(getString(R.string.net_hint));
                    return;
                }
                break;
        }
    }

    @Override
    public void addOrLookImaget(int position) {
        // Without the intentname extra, the add tile opens the permission flow and any other tile
        // opens a preview of the real images; with the extra set, the whole list is previewed from
        // position.
        if (TextUtils.isEmpty(stringExtra)) {
            if (imagebean.get(position).isEnd()) {
                ImageUtil.ApplyPpermission(this, listener);
            } else {
                // total excludes a trailing add tile; for example, three images plus the tile give
                // 3. position matches the preview order because the images always come before the
                // tile.
                int total = imagebean.get(imagebean.size() - 1).isEnd() ? imagebean.size() - 1 : imagebean.size();
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < total; i++) {
                    images.add(AppUtils.getConfigInfo() + imagebean.get(i).getPath());
                }
                AppUtils.enterPhotoDetailed(this, images.toArray(new String[total]), position);
            }
        } else {
            int total = imagebean.size();
            ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < imagebean.size(); i++) {
                images.add(AppUtils.getConfigInfo() + imagebean.get(i).getPath());
            }
            AppUtils.enterPhotoDetailed(this, images.toArray(new String[total]), position);
        }

    }

    private void getQiNiuToken() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class).commonImageToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<QiNiuResponse>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<QiNiuResponse> baseResponse) {
                        // The whole result is stored under QN_TOKEN before the null check; only a
                        // non-null result then writes its individual fields under their own keys.
                        MmkvUtils.encode("QN_TOKEN", baseResponse.getResult());
                        QiNiuResponse qiniuToken = baseResponse.getResult();
                        if (qiniuToken == null) return;
                        MmkvUtils.encode("QINIU_ACCESSKEY", qiniuToken.getAk());
                        MmkvUtils.encode("QINIU_SECRETKEY", qiniuToken.getSk());
                        MmkvUtils.encode("QINIU_BUCKET", qiniuToken.getBucket());
                        MmkvUtils.encode("QINIU_CDN", qiniuToken.getUrl());
                    }
                });
    }

    @Override
    public void removeImaget(int position) {
        // position comes from the adapter. After the removal, the add tile is restored if the list
        // is now empty, or if fewer than four entries remain and the last one is a real image.
        imagebean.remove(position);
        if (imagebean.size() == 0){
            ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623944");
            imageViewBody.setEnd(true);
            imagebean.add(imageViewBody);
        }else if (imagebean.size() < 4 && !imagebean.get(imagebean.size() - 1).isEnd()){
            ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623944");
            imageViewBody.setEnd(true);
            imagebean.add(imageViewBody);
        }

        // The label counts only real images; for example, three entries ending in the tile show
        // 2/4, and four real images show 4/4.
        if (imagebean.get(imagebean.size() - 1).isEnd()) {
            tvPicNumber.setText((imagebean.size() - 1) + "/4");
        }else{
            tvPicNumber.setText((imagebean.size() )+ "/4");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * This listener is handed to ImageUtil.ApplyPpermission, and only callbacks with request code
     * 200 are acted on.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 200) {
                // The list size includes the add tile; for example, one image plus the tile (size
                // 2) allows 3 more picks, which keeps the total at four.
                int selectcount = 5 - imagebean.size();
                ImageUtil.selectList(FeekBackActivity.this, selectcount);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 200) {
                AndPermission.defaultSettingDialog(FeekBackActivity.this).show();
            }
        }
    };

    /**
     * Uploads one compressed file under a new name from AppUtils.getFileName. On success it
     * inserts the entry at the front of the list, so the add tile stays last. It is reached
     * through CompressComplete.
     */
    private void UpdateImageForqiNiu(final String compressPath){
        if (compressPath == null || TextUtils.isEmpty(compressPath)) {
            return ;
        }
        if (NetstatueUtils.hasAvailableNet(this)) {
            final File file = new File(compressPath);
            try {
                String token = ImageUtil.createQiniuToken();
                final String fileName = AppUtils.getFileName(this);
                LoadDialog.show(this);
                UploadManager uploadManager = QiniuUploadUtils.UPLOAD_MANAGER;
                uploadManager.put(file, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LoadDialog.dismiss(FeekBackActivity.this);
                        if (info.isOK()) {
                            // Width and height are read from the local compressed file, not from
                            // the uploaded copy.
                            int[] ints = getImageWidthHeight(compressPath);
                            int width = ints[0];
                            int height = ints[1];
                            imagebean.add(0, new ImageViewBody(width, height, fileName));
                            // The list refresh and label update happen in handler: case 0 handles
                            // a success, and case 1 carries info.error for a toast.
                            handler.sendEmptyMessage(0);
                        } else {
                            Message message = new Message();
                            message.obj = info.error;
                            message.what = 1;
                            handler.sendMessage(message);
                            return;
                        }
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * The handler is created as an activity field on the main thread, so handleMessage runs there
     * and can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.setNewData(imagebean);
                    // One is subtracted for the add tile; for example, size 3 (two images plus the
                    // tile) shows 2/4.
                    tvPicNumber.setText((imagebean.size() - 1) + "/" + "4");
                    break;
                case 1:
                    HbuyMdToast.makeText(msg.obj.toString());
                    break;
            }

        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The chosen media are uploaded as a batch through QiniuUploadUtils, whose callback
            // supplies ImageViewBody entries ready to add to the list.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data) ;
            QiniuUploadUtils.uploadImageList(localMedias, new QiniuUploadUtils.QiNiuCallbackImageBody() {
                @Override
                public void onSuccess(List<ImageViewBody> body) {
                    // In this activity, picking starts only from the add tile, so the last entry
                    // is that tile and is dropped before the new entries are appended; for
                    // example, one image plus two picks sets 3/4.
                    imagebean.remove(imagebean.size() - 1);
                    imagebean.addAll(body);
                    tvPicNumber.setText(imagebean.size() + "/4");
                    // The tile comes back only while fewer than four entries exist, so a grid
                    // holding four images has no add tile; a list longer than four loses its last
                    // entry.
                    if (imagebean.size() < 4 && !imagebean.get(imagebean.size() - 1).isEnd()) {
                        ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623944");
                        imageViewBody.setEnd(true);
                        imagebean.add(imageViewBody);
                    }else if (imagebean.size() > 4){
                        imagebean.remove(imagebean.size() - 1);
                    }
                    adapter.setNewData(imagebean);
                }

                @Override
                public void onError(String msg) {
                    LogUtils.e("------------" + msg);
                }
            });
        }
    }

    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill outWidth and outHeight from the file header
        // without allocating pixels; an unreadable file leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[] { options.outWidth, options.outHeight };
    }

    @Override
    public void CompressComplete(File file) {
        // The file is turned into its path string.
        UpdateImageForqiNiu(String.valueOf(file));
    }
}

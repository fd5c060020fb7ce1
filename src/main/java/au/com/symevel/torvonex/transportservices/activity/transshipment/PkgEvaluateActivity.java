/*
 * Collects a package review made of an overall good, medium or bad choice, two star ratings, free
 * text and photos, and posts it to "package/comment" with the package id taken from the launching
 * intent. The star listeners and setEvaluate fill overall, bag_evaluation and wuliu_evaluation,
 * which stay 0 until chosen, and the commit refuses to send while any of them is 0. Photos come
 * from the permission listener, which opens the picker; onActivityResult uploads the picks through
 * QiniuUploadUtils and merges them into imagebean around the add tile. The CompressComplete path
 * uploads one file itself and inserts it at the front. The handler applies list changes to the
 * adapter and shows upload errors as toasts.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chineseopenarea.adapter.AddMenberAdapter;
import au.com.symevel.torvonex.contronller.listener.AddImageListerner;
import au.com.symevel.torvonex.contronller.listener.CompressComplete;
import au.com.symevel.torvonex.contronller.listener.RemoveImageListeren;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.ImageViewBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 包裹评价
 */
public class PkgEvaluateActivity extends BaseActivity implements AddImageListerner, RemoveImageListeren,
        CompressComplete {
    /**
     * Holds the uploaded images followed by one trailing entry whose isEnd() is true, the "add
     * image" tile; with four images there is no tile. The viewer and commit skip the last entry
     * only when it is the tile.
     */
    private ArrayList<ImageViewBody> imagebean = new ArrayList<>();
    /**
     * Shows imagebean in the grid and reports taps on its entries to this activity through
     * addOrLookImaget and removeImaget.
     */
    private AddMenberAdapter adapter;
    @BindView(R.id.rc_pic_feedback)
    RecyclerView rcPicFeedback;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.tv_review)
    TextView mTvReview;
    @BindView(R.id.tv_negative)
    TextView mTvNegative;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content_number)
    TextView mTvContentNumber;
    @BindView(R.id.starBar_wuliu)
    StarBar mStarBarWuliu;
    @BindView(R.id.starBar_pkg)
    StarBar mStarBarPkg;
    @BindView(R.id.tv_pkg_starBar_hint)
    TextView tv_pkg_starBar_hint;
    @BindView(R.id.tv_wuliu_starBar_hint)
    TextView tv_wuliu_starBar_hint;

    /**
     * 1, 2 or 3 from setEvaluate for the good, medium and negative buttons; 0 means nothing chosen
     * and stops the commit.
     */
    private int overall = 0;
    /**
     * Package star mark truncated to an int by the star listener and sent as bag_evaluation; stays
     * 0 until that bar is touched.
     */
    private int bag_evaluation = 0;
    /**
     * Logistics star mark set the same way from mStarBarWuliu and sent as mail_efficiency.
     */
    private int wuliu_evaluation = 0;
    private String paths;
    /**
     * Read from the "package_id" extra in onCreate and sent unchanged with the review.
     */
    private String mPackage_id;

    @Override
    protected int getContentView() {
        return R.layout.activity_pkg_evaluate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the next lines and initView, which use the bound star bars,
        // grid and text field.
        ButterKnife.bind(this);

        setTitle("包裹评价");
        mPackage_id = getIntent().getStringExtra("package_id");

        mStarBarWuliu.setIntegerMark(true);

        initView();
    }


    private void initView() {

        // 末尾的“添加图片”占位项，路径为资源 id
        imagebean.add(new ImageViewBody(0, 0, "2131624412", true));
        // The adapter is built on imagebean while it holds only the add tile.
        adapter = new AddMenberAdapter(this, imagebean);
        adapter.AddImget(this);
        adapter.RemoveImget(this);
        // Three tiles per row.
        rcPicFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        // With nested scrolling off, the grid moves with its enclosing scroll container instead of
        // scrolling by itself.
        rcPicFeedback.setNestedScrollingEnabled(false);
        rcPicFeedback.setAdapter(adapter);


        mStarBarWuliu.setIntegerMark(true);
        mStarBarPkg.setIntegerMark(true);
        //物流服务评价
        mStarBarWuliu.setCanTouch(true);
        // Reads the mark back from the bar rather than using the callback argument and stores it
        // truncated, so 4.0 becomes 4; only whole marks 1 to 5 change the label, and any other
        // mark leaves the old label showing.
        mStarBarWuliu.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {//1.0,2.0,3.0,4.0,5.0,
                float starMark = mStarBarWuliu.getStarMark();
                wuliu_evaluation = (int) starMark;
                if (starMark == 1.0) {
                    tv_wuliu_starBar_hint.setText("非常差");
                } else if (starMark == 2.0) {
                    tv_wuliu_starBar_hint.setText("差");
                } else if (starMark == 3.0) {
                    tv_wuliu_starBar_hint.setText("一般");
                } else if (starMark == 4.0) {
                    tv_wuliu_starBar_hint.setText("好");
                } else if (starMark == 5.0) {
                    tv_wuliu_starBar_hint.setText("无可挑剔");
                }

            }
        });
        //包裹运输服务
        mStarBarPkg.setCanTouch(true);
        // Same mapping as the logistics bar, but it writes bag_evaluation and the package hint.
        mStarBarPkg.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {//1.0,2.0,3.0,4.0,5.0,
                float starMark = mStarBarPkg.getStarMark();
                bag_evaluation = (int) starMark;
                if (starMark == 1.0) {
                    tv_pkg_starBar_hint.setText("非常差");
                } else if (starMark == 2.0) {
                    tv_pkg_starBar_hint.setText("差");
                } else if (starMark == 3.0) {
                    tv_pkg_starBar_hint.setText("一般");
                } else if (starMark == 4.0) {
                    tv_pkg_starBar_hint.setText("好");
                } else if (starMark == 5.0) {
                    tv_pkg_starBar_hint.setText("无可挑剔");
                }

            }
        });

        //评价内容字数
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500; for example, 37 characters give "37/500".
                // Nothing here stops input past 500.
                int length = s.toString().length();
                mTvContentNumber.setText(length + "/500");
            }
        });
    }

    /**
     * Tapping the tile requests permission and then opens the picker. Tapping an image opens the
     * viewer over all entries except the tile, starting at i. Each path is prefixed with
     * AppUtils.getConfigInfo().
     */
    @Override
    public void addOrLookImaget(int i) {
        //判断点击的是否为最后一个照片
        if (imagebean.get(i).isEnd()) {
            // The result arrives in listener, which opens the picker only for request code 200.
            ImageUtil.ApplyPpermission(PkgEvaluateActivity.this, listener);
        } else {
            //点击的是查看照片
            int length = imagebean.get(imagebean.size() - 1).isEnd() ? imagebean.size() - 1 : imagebean.size();
            ArrayList<String> strings = new ArrayList<>();
            //去掉最后加入的照片
            for (int k = 0; k < length; k++) {
                strings.add(AppUtils.getConfigInfo() + imagebean.get(k).getPath());
            }
            // i can be passed unchanged because the images come before the tile, so list and
            // viewer positions match.
            AppUtils.enterPhotoDetailed(this, strings.toArray(new String[length]), i);
        }
    }

    @Override
    public void CompressComplete(final File file) {//压缩图片完毕回调
        // String.valueOf on a File gives its path string.
        final String compressPath = String.valueOf(file);
        UpdateImageForqiNiu(compressPath);
    }

    @Override
    public void removeImaget(int i) {//移除照片
        // Removes the entry at position i and redraws the whole grid.
        imagebean.remove(i);
        adapter.notifyDataSetChanged();
    }

    /**
     * 上传图片到七牛云
     */
    private void UpdateImageForqiNiu(String compressPath) {
        // An empty path or no available network ends the upload silently, with no message to the
        // user.
        if (compressPath == null || TextUtils.isEmpty(compressPath)) {
            return;
        }
        if (!NetstatueUtils.hasAvailableNet(this)) {
            return;
        }
        if (compressPath == null) {
            return;
        }
        File file = new File(compressPath);
        try {
            // An exception from the token, the name or the upload call is only printed.
            String qiniuToken = ImageUtil.createQiniuToken();
            // fileName is the upload key and later becomes the new entry's path.
            final String fileName = AppUtils.getFileName(this);
            // The dialog stays up until complete runs.
            LoadDialog.show(this);
            UploadManager uploadManager = QiniuUploadUtils.UPLOAD_MANAGER;
            uploadManager.put(file, fileName, qiniuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) { //res包含hash、key等信息，具体字段取决于上传策略的设置
                    LoadDialog.dismiss(PkgEvaluateActivity.this);
                    if (info.isOK()) {
                        // The width and height come from the local compressed file, not from the
                        // uploaded copy.
                        int[] imageWidthHeight = getImageWidthHeight(compressPath);
                        int pagraph_image_w = imageWidthHeight[0];
                        int pagraph_image_h = imageWidthHeight[1];
                        // Inserted at index 0, ahead of the existing images and the tile.
                        imagebean.add(0, new ImageViewBody(pagraph_image_w, pagraph_image_h, fileName));
                        // The adapter update goes through the handler as what 0.
                        handler.sendEmptyMessage(0);
                    } else {
                        // what 1 carries the upload error text in obj for the handler to toast.
                        Message message = new Message();
                        message.obj = info.error;//提示信息
                        message.what = 1;
                        handler.sendMessage(message);
                        System.out.println("上传图片的错误信息：=============" + info.error + "==================");
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with no looper argument, so it runs on the thread that created the activity: what 0
     * refreshes the grid from imagebean, and what 1 toasts msg.obj.
     */
    private Handler handler = new Handler() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns null data and is ignored.
        if (data == null)
            return;
        // Only request code 188 with RESULT_OK is handled; other results are dropped.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Uploads every selected image and returns each one as an ImageViewBody.
            QiniuUploadUtils.uploadImageList(selectList, new QiniuUploadUtils.QiNiuCallbackImageBody() {
                @Override
                public void onSuccess(List<ImageViewBody> qiniuImageBodies) {

                    //去掉最后添加的图片，否则影响添加别的图片
                    imagebean.remove(imagebean.size() - 1);
                    imagebean.addAll(qiniuImageBodies);

                    // Example: with one image and the tile the picker allows 4 - 2 = 2; picking
                    // two drops the tile, leaving 1, adding the two makes 3, and since 3 < 4 and
                    // the last entry is not the tile, a new tile is appended.
                    if (imagebean.size() < 4) {
                        if (!imagebean.get(imagebean.size() - 1).isEnd()) {
                            ImageViewBody imageViewBody = new ImageViewBody(0, 0, "2131623944");
                            imageViewBody.setEnd(true);
                            imagebean.add(imageViewBody);
                        }
                    } else if (imagebean.size() > 4) {
                        //当选择图片时，如果已经超过三张了图，移除添加图片，显示选择的图片，
                        imagebean.remove(imagebean.size() - 1);
                    }
                    adapter.setNewData(imagebean);
                }

                @Override
                public void onError(String errorMessage) {

                }
            });
        }

    }

    /**
     * 获取图片的宽和高 。中括号中 [宽度，高度]。
     */
    public static int[] getImageWidthHeight(String filepath) {//获取图片的宽和高 。中括号中 [宽度，高度]。
        // inJustDecodeBounds fills outWidth and outHeight without building a bitmap; if the file
        // cannot be decoded, both stay -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//这里设置为true，获取图片的参数但是不加载图片
        // With bounds-only decoding the returned bitmap is null and is not needed.
        BitmapFactory.decodeFile(filepath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @OnClick({R.id.tv_review, R.id.tv_negative, R.id.tv_good, R.id.tv_commit})
    public void onViewClicked(View view) {
        // The three rating buttons only set overall, while the commit button checks the inputs and
        // then posts.
        switch (view.getId()) {
            case R.id.tv_good:
                setEvaluate(1);
                break;
            case R.id.tv_review:
                setEvaluate(2);
                break;
            case R.id.tv_negative:
                setEvaluate(3);
                break;
            case R.id.tv_commit:
                // The checks run in order and stop at the first failure: overall, package stars,
                // logistics stars, non-blank text, then network.
                if (overall == 0) {
                    HbuyMdToast.makeText("请选择您的综合评价");
                } else if (bag_evaluation == 0) {
                    HbuyMdToast.makeText("请选择您的包裹包装评价");
                } else if (wuliu_evaluation == 0) {
                    HbuyMdToast.makeText("请选择您的物流时效评价");
                } else if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    HbuyMdToast.makeText("请填写您的评价内容");
                } else if (NetstatueUtils.hasAvailableNet(PkgEvaluateActivity.this)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("package_id", mPackage_id);
                    // Ratings go out as strings; for example, four package stars give "4".
                    params.put("bag_evaluation", String.valueOf(bag_evaluation));
                    params.put("mail_efficiency", String.valueOf(wuliu_evaluation));
                    params.put("overall", String.valueOf(overall));
                    params.put("content", mEtContent.getText().toString().trim());

                    //图片
                    ArrayList<ImageViewBody> list = new ArrayList<>();
                    // Works on a copy so imagebean keeps its tile; the tile, if last, is dropped and
                    // the remaining paths are joined with commas. Example: ["a", "b"] gives
                    // "a,b,", which is cut to "a,b". "imgs" is omitted when there are no images.
                    list.addAll(imagebean);
                    if (list.get(list.size() - 1).isEnd()) list.remove(list.size() - 1);
                    StringBuffer sb = new StringBuffer();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            sb.append(list.get(i).getPath());
                            sb.append(",");
                        }
                        String substring = sb.substring(0, sb.length() - 1);
                        params.put("imgs", substring);
                    }

                    RequestManager instance = RequestManager.getInstance(PkgEvaluateActivity.this);
                    instance.showDialog(true);
                    // The outcome depends on the "status" field of the JSON reply.
                    instance.requestAsyn("package/comment", 1, params, new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optInt gives 0 when status is missing, and 0 falls through
                                    // to the generic failure toast.
                                    int status = jsonObject.optInt("status");
                                    if (1 == status) {
                                        HbuyMdToast.makeText("提交成功");
                                        // The screen closes 500 ms after the success toast is
                                        // shown.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 500);
                                    } else if (status == -2) {
                                        HbuyMdToast.makeText("已经提交过评价咯!");
                                    } else if (status == -3) {
                                        HbuyMdToast.makeText("网络错误,请重试");
                                    } else {
                                        HbuyMdToast.makeText("提交失败，请稍后重试");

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
                    HbuyMdToast.makeText(getString(R.string.net_hint));
                }
                break;
        }
    }

    /**
     * Stores the choice in overall and restyles all three buttons so that the chosen one shows its
     * selected icon and colour. A number outside 1 to 3 still sets overall but changes no styling.
     */
    private void setEvaluate(int number) {
        overall = number;
        Drawable good_select = getResources().getDrawable(R.mipmap.pkg_exaluate_good_select);
        Drawable good_default = getResources().getDrawable(R.mipmap.pkg_exaluate_good_default);
        Drawable review_select = getResources().getDrawable(R.mipmap.pkg_exaluate_review_select);
        Drawable review_default = getResources().getDrawable(R.mipmap.pkg_exaluate_review_default);
        Drawable negative_select = getResources().getDrawable(R.mipmap.pkg_exaluate_negative_select);
        Drawable negative_default = getResources().getDrawable(R.mipmap.pkg_exaluate_negative_default);

        //// 必须设置图片大小，否则不显示
        good_select.setBounds(0, 0, good_select.getMinimumWidth(), good_select.getMinimumHeight());
        good_default.setBounds(0, 0, good_default.getMinimumWidth(), good_default.getMinimumHeight());
        review_select.setBounds(0, 0, review_select.getMinimumWidth(), review_select.getMinimumHeight());
        review_default.setBounds(0, 0, review_default.getMinimumWidth(), review_default.getMinimumHeight());
        negative_select.setBounds(0, 0, negative_select.getMinimumWidth(), negative_select.getMinimumHeight());
        negative_default.setBounds(0, 0, negative_default.getMinimumWidth(), negative_default.getMinimumHeight());
        switch (number) {
            case 1:
                //好评
                mTvGood.setTextColor(getResources().getColor(R.color.theme_color));
                mTvGood.setCompoundDrawables(good_select, null, null, null);
                mTvReview.setTextColor(getResources().getColor(R.color.hint_text));
                mTvReview.setCompoundDrawables(review_default, null, null, null);
                mTvNegative.setTextColor(getResources().getColor(R.color.hint_text));
                mTvNegative.setCompoundDrawables(negative_default, null, null, null);
                break;
            case 2:
                //中评
                mTvGood.setTextColor(getResources().getColor(R.color.hint_text));
                mTvGood.setCompoundDrawables(good_default, null, null, null);
                // The medium and negative selections use the same review colour.
                mTvReview.setTextColor(getResources().getColor(R.color.review));
                mTvReview.setCompoundDrawables(review_select, null, null, null);
                mTvNegative.setTextColor(getResources().getColor(R.color.hint_text));
                mTvNegative.setCompoundDrawables(negative_default, null, null, null);
                break;
            case 3:
                //差评
                mTvGood.setTextColor(getResources().getColor(R.color.hint_text));
                mTvGood.setCompoundDrawables(good_default, null, null, null);
                mTvReview.setTextColor(getResources().getColor(R.color.hint_text));
                mTvReview.setCompoundDrawables(review_default, null, null, null);
                mTvNegative.setTextColor(getResources().getColor(R.color.review));
                mTvNegative.setCompoundDrawables(negative_select, null, null, null);
                break;
        }
    }

    /**
     * Both callbacks act only on request code 200.
     */
    private final PermissionListener listener = new PermissionListener() {
        //集成图片选择器
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 200) {
                // The add tile counts toward the size: with two images and the tile, 4 - 3 = 1
                // more image can be picked.
                int enabled = 4 - imagebean.size();
                ImageUtil.selectList(PkgEvaluateActivity.this, enabled);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

            if (requestCode == 200) {
                AndPermission.defaultSettingDialog(PkgEvaluateActivity.this).show();
            }
        }
    };


}

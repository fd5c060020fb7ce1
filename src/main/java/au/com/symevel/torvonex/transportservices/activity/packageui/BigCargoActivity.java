/*
 * Shows two remote images in static image views and, for a signed-in user, opens a one-to-one chat
 * with the contact record the server returns. initView(Bundle) binds the views, sets their zoom
 * limits and wires the clicks, and initData(Bundle) fetches the chat contact and two image URLs.
 * Each URL goes through loadImage, which reads Glide's disk cache or downloads the file. It then
 * passes through loadImageSpec and setImageSpec, which pick scale limits from the image's shape
 * before showing it. The contact JSON is kept in jsonObject1 and stays null until its request
 * succeeds, so the chat click checks it first.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.chatui.util.StartChatUtil;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.model.CommonResponse;
import au.com.symevel.torvonex.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.app.basebean.BaseResponse;
import com.torvonex.library.ImageLoader;
import com.torvonex.library.ImagePreview;
import com.torvonex.library.glide.FileTarget;
import com.torvonex.library.tool.image.ImageUtil;
import com.torvonex.library.view.helper.ImageSource;
import com.torvonex.library.view.helper.SubsamplingScaleImageViewDragClose;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class BigCargoActivity extends BaseActivity {

    /**
     * Shows the image from resource request 12. Pan and zoom are turned off in initView.
     */
    @BindView(R.id.sumemessage)
    SubsamplingScaleImageViewDragClose sumemessage;
    /**
     * True when no login token is stored. It is read again on every check rather than only at
     * start, so a login made after the page opened is seen by the click handlers.
     */
    private boolean isLogin;
    /**
     * Bound to R.id.image1. It shows the image from resource request 11 and carries its own click
     * listener.
     */
    @BindView(R.id.image1)
    SubsamplingScaleImageViewDragClose sumemessageCh;
    /**
     * The data object of the chat contact response. It is null until initData's request returns
     * status 1, and the chat button reads its fields to start the conversation.
     */
    private JSONObject jsonObject1;


    /**
     * Fetches the chat contact only when a token exists. With no token it returns at once, so
     * jsonObject1 stays null and both click handlers send the user to login instead.
     */
    private void initData() {
        isLogin = TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
        if (isLogin) {
            return;
        }
        RequestManager requestManager=RequestManager.getInstance(this);
        requestManager.showDialog(false);
        requestManager.requestAsyn(
                "user/get_takeself_kf_talk_info",
                3,
                null, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtil.json(result);
                        try {
                            JSONObject jsonObject=new JSONObject(result);
                            // Only status 1 stores the data. Any other status shows the server's
                            // msg and leaves jsonObject1 as it was.
                            if (1 == jsonObject.optInt("status")) {
                               jsonObject1=jsonObject.optJSONObject("data");
                            } else {
                                HbuyMdToast.makeText(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed. The field keeps its old value, and
                            // the user sees nothing until they tap the chat button and get the
                            // failure toast.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A network failure shows the error text and also leaves jsonObject1
                        // unchanged.
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycle frees the decoded image each subsampling view holds, so neither view keeps it
        // after the activity is gone.
        sumemessage.destroyDrawingCache();
        sumemessage.recycle();
        sumemessageCh.destroyDrawingCache();
        sumemessageCh.recycle();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_big_cargo;
    }

    @Override
    public void initView(Bundle arg0) {
        // Binding must come first, because the private initView() and both click listeners
        // dereference the bound fields.
        ButterKnife.bind(this);
        initView();

        // The chat button reads the token again on every tap and then needs jsonObject1. Both
        // checks must stay ahead of StartChatP2P, which takes its arguments straight from that
        // object.
        findViewById(R.id.sumemessage_ch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLogin = TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
                if (isLogin) {
                    LoginDialog.toLogin();
                    return;
                }
                if (jsonObject1 == null) {
                    HbuyMdToast.makeText("客服信息获取失败，请返回重试");
                    return;
                }
                // optString returns an empty string for a missing key, so a partial record still
                // reaches StartChatP2P instead of throwing.
                StartChatUtil.StartChatP2P(BigCargoActivity.this,
                        jsonObject1.optString("id"),
                jsonObject1.optString("name"),
                jsonObject1.optString("portraitUri"),
                jsonObject1.optString("is_login"),
                jsonObject1.optString("signature"));
            }
        });
    }

    @Override
    public void initData(Bundle arg0) {
        // Starts three independent requests. Their order of completion is not fixed, so each
        // callback writes only its own field or view.
        initData();
        // Resource 11 feeds sumemessageCh. The call runs on the IO scheduler, and the result
        // arrives on the main thread, where views may be touched. The lifecycle binding drops the
        // result once the activity ends.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class).commonResources(11)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<CommonResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<CommonResponse> commonResponse) {

                        loadImage(commonResponse.getResult().getImage(), sumemessageCh);
                    }
                });
        // Same request with 12, feeding sumemessage. Swapping the two numbers would swap which
        // view shows which image.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class).commonResources(12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<CommonResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<CommonResponse> commonResponse) {
                        loadImage(commonResponse.getResult().getImage(), sumemessage);
                    }
                });
    }


    /**
     * Gives both views the same starting scale limits from the ImagePreview singleton and turns
     * off pan, zoom and quick scale, so the images behave as fixed pictures. setImageSpec later
     * overwrites the scale limits for each loaded image.
     */
    private void initView() {
        sumemessage.setMinimumScaleType(1);
        sumemessage.setDoubleTapZoomStyle(2);
        sumemessage.setDoubleTapZoomDuration(ImagePreview.getInstance().getZoomTransitionDuration());
        sumemessage.setMinScale(ImagePreview.getInstance().getMinScale());
        sumemessage.setMaxScale(ImagePreview.getInstance().getMaxScale());
        sumemessage.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
        sumemessage.setPanEnabled(false);
        sumemessage.setZoomEnabled(false);
        sumemessage.setQuickScaleEnabled(false);
        sumemessageCh.setMinimumScaleType(1);
        sumemessageCh.setDoubleTapZoomStyle(2);
        sumemessageCh.setDoubleTapZoomDuration(ImagePreview.getInstance().getZoomTransitionDuration());
        sumemessageCh.setMinScale(ImagePreview.getInstance().getMinScale());
        sumemessageCh.setMaxScale(ImagePreview.getInstance().getMaxScale());
        sumemessageCh.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
        sumemessageCh.setPanEnabled(false);
        sumemessageCh.setZoomEnabled(false);
        sumemessageCh.setQuickScaleEnabled(false);
        // Tapping the image only checks login and the contact record. Unlike the chat button it
        // starts no chat, and when the record is missing it shows the toast and simply falls
        // through.
        sumemessageCh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLogin = TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
                if (isLogin) {
                    LoginDialog.toLogin();
                    return;
                }
                if (jsonObject1 == null) {
                    HbuyMdToast.makeText("客服信息获取失败，请返回重试");
                }
            }
        });
    }


    /**
     * Uses the cached file directly when Glide already holds one for this URL, so no second
     * download happens. Otherwise it downloads only the file, not a decoded bitmap, because the
     * subsampling view decodes from a file path itself.
     */
    private void loadImage(String originPathUrl, final SubsamplingScaleImageViewDragClose imageView) {

        File source = ImageLoader.getGlideCacheFile(this, originPathUrl);
        if (source != null && source.exists()) {
            loadImageSpec(source.getAbsolutePath(), imageView);
        } else {
            // Download is attempted up to three times before showing the error placeholder
            Glide.with(this)
                    .downloadOnly()
                    .load(originPathUrl)
                    .addListener(new RequestListener<File>() {
                        // Each failure handler starts the next attempt instead of reporting.
                        // Returning true tells Glide the listener has handled the event, so the
                        // FileTarget is not told about it.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                            Glide.with(BigCargoActivity.this)
                                    .downloadOnly()
                                    .load(originPathUrl)
                                    .addListener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                                            Glide.with(BigCargoActivity.this)
                                                    .downloadOnly()
                                                    .load(originPathUrl)
                                                    .addListener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                                                            // Only the third failure reaches loadFailed. The
                                                            // exceptions from the first two attempts are
                                                            // discarded.
                                                            loadFailed(imageView, e);
                                                            return true;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                                                            loadSuccess(resource, imageView);
                                                            return true;
                                                        }

                                                    })
                                                    .into(new FileTarget() {
                                                        @Override
                                                        public void onLoadStarted(Drawable placeholder) {
                                                            super.onLoadStarted(placeholder);

                                                        }

                                                    });

                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                                            loadSuccess(resource, imageView);
                                            return true;
                                        }

                                    })
                                    .into(new FileTarget() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            super.onLoadStarted(placeholder);

                                        }

                                    });
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // A success on any attempt goes through the same loadSuccess path.
                            loadSuccess(resource, imageView);
                            return true;
                        }

                    })
                    .into(new FileTarget() {
                        // The target only starts the request. All results are taken by the
                        // listener above.
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);

                        }

                    });
        }
    }

    /**
     * Shows the ImagePreview error placeholder in place of the image and turns zoom off. A message
     * follows only when ImagePreview has error toasts enabled.
     */
    private void loadFailed(final SubsamplingScaleImageViewDragClose imageView, GlideException e) {

        imageView.setVisibility(View.VISIBLE);
        imageView.setZoomEnabled(false);
        imageView
                .setImage(ImageSource
                        .resource(ImagePreview.getInstance()
                                .getErrorPlaceHolder()));

        if (ImagePreview.getInstance()
                .isShowErrorToast()) {
            String error;
            // e may be null when Glide supplies no exception, and then the plain text is used.
            // Otherwise the exception message is appended after a colon and a line break.
            if (e == null) {
                error = "加载失败";
            } else {
                error = "加载失败"
                        .concat(":\n")
                        .concat(e.getMessage());
            }
            // Long texts are cut to their first 199 characters, so a 250-character message is
            // shown as 199.
            if (error.length() > 200) {
                error = error.substring(0, 199);
            }
            showMessage(error);
        }
    }

    private void loadSuccess(File resource, final SubsamplingScaleImageViewDragClose imageView) {

        // Cached and freshly downloaded files both end in loadImageSpec, so they are displayed the
        // same way.
        loadImageSpec(resource.getAbsolutePath(), imageView);
    }

    private void loadImageSpec(String path, SubsamplingScaleImageViewDragClose imageView) {

        imageView.setVisibility(View.VISIBLE);

        // The scale limits for this image's shape are set before setImage, so they already apply
        // when the image is first shown.
        setImageSpec(path, imageView);

        imageView.setOrientation(-1);
        ImageSource imageSource = ImageSource.uri(Uri.fromFile(new File(path)));
        // BMP files are shown without tiling. Other formats keep the view's default tiled
        // decoding.
        if (ImageUtil.isBmpImageWithMime(path)) {
            imageSource.tilingDisabled();
        }
        imageView.setImage(imageSource);
        // The listener only logs events. None of its methods changes the view or retries the load.
        imageView.setOnImageEventListener(new SubsamplingScaleImageViewDragClose.OnImageEventListener() {
            @Override
            public void onReady() {
                //当视图已经准备
            }

            @Override
            public void onImageLoaded() {
                //当图片载入完成
                Log.e("----------------", "----------------onImageLoaded");
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                //当预览图片载入失败
                Log.e("----------------", "----------------onPreviewLoadError");
            }

            @Override
            public void onImageLoadError(Exception e) {
                //当图片载入失败
                Log.e("----------------", "----------------onImageLoadError" + e.getMessage());
            }

            @Override
            public void onTileLoadError(Exception e) {
                //当图片可分片载入失败
                Log.e("----------------", "----------------onTileLoadError" + e.getMessage());
            }

            @Override
            public void onPreviewReleased() {
                //当预览图片被释放
                Log.e("----------------", "----------------onPreviewReleased");
            }
        });
    }

    /**
     * Chooses scale limits from the image's shape, testing long first, then wide, then small. A
     * long image returns before the other checks run, so an image that is both long and small gets
     * the long settings.
     */
    private void setImageSpec(String path, SubsamplingScaleImageViewDragClose imageView) {
        boolean isLong = ImageUtil.isLongImage(this, path);
        if (isLong) {
            // 长图，按长图比例设置缩放范围
            imageView.setMinimumScaleType(4);
            imageView.setMinScale(ImageUtil.getLongImageMinScale(this, path));
            imageView.setMaxScale(ImageUtil.getLongImageMaxScale(this, path));
            imageView.setDoubleTapZoomScale(ImageUtil.getLongImageMaxScale(this, path));
            return;
        }
        boolean isWide = ImageUtil.isWideImage(this, path);
        boolean isSmall = ImageUtil.isSmallImage(this, path);
        // Wide images keep the global min and max limits and only take their own double-tap scale.
        if (isWide) {
            //如果是宽图，缩放到最长的边贴近屏幕边缘
            imageView.setMinimumScaleType(1);
            imageView.setMinScale(ImagePreview.getInstance().getMinScale());
            imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
            imageView.setDoubleTapZoomScale(ImageUtil.getWideImageDoubleScale(this, path));
        } else if (isSmall) {
            imageView.setMinimumScaleType(3);
            imageView.setMinScale(ImageUtil.getSmallImageMinScale(this, path));
            imageView.setMaxScale(ImageUtil.getSmallImageMaxScale(this, path));
            imageView.setDoubleTapZoomScale(ImageUtil.getSmallImageMaxScale(this, path));
        } else {
            imageView.setMinimumScaleType(1);
            imageView.setMinScale(ImagePreview.getInstance().getMinScale());
            imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
            imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
        }

    }

    @Override
    public String getTopBarTitle() {
        return "集装箱";
    }

}

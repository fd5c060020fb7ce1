/*
 * Shows one remotely configured image in a scalable viewer, with a chat button under it. initData
 * fetches the resource record on an IO thread and passes its image URL to loadImage. loadImage
 * reuses Glide's disk-cache file when one exists and otherwise downloads the file. Both paths end
 * in loadImageSpec, where setImageSpec picks scale limits from the image's shape before the file
 * is given to the view; a download that keeps failing ends in loadFailed's placeholder. Pan, zoom
 * and quick-scale are switched off in initView and are never turned back on here.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.model.CommonResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 跑腿代购
 *
 */
public class SecondaryPurchasingActivity extends BaseActivity {
    @BindView(R.id.iv_content)
    SubsamplingScaleImageViewDragClose imageView;
    @BindView(R.id.iv_to_chat)
    SumeFitImage ivToChat;
    /**
     * The chat entry needs a login: with an empty stored token the login dialog opens instead, so
     * the chat helper is only reached with a token present.
     */
    @OnClick(R.id.iv_to_chat)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_to_chat){
            if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                LoginDialog.toLogin();
            }else {
           AppUtils.goChatByBuy(this);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come before the private initView, which dereferences imageView and
        // ivToChat; those fields are null until the binding assigns them.
        ButterKnife.bind(this);
        initView() ;
    }

    @Override
    protected void onDestroy() {
        // Frees the viewer's drawing cache and recycles its image so decoded image data is
        // released together with the activity.
        super.onDestroy();
        imageView.destroyDrawingCache();
        imageView.recycle();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ApiServier apiServer = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().
                obtainRetrofitService(ApiServier.class);
        // The request is tied to this activity's lifecycle, so a response arriving after the
        // screen is gone is disposed of instead of reaching dead views; results are observed on
        // the main thread because onSuccess leads to view updates.
        apiServer.commonResources(8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<CommonResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<CommonResponse> data) {
                        // A fixed query string is appended to the returned image URL, and that
                        // full string is both what Glide downloads and what the cache lookup in
                        // loadImage is given.
                        loadImage(data.getResult().getImage()+"?key=12323");
                    }
                });
    }

    /**
     * Sets up the viewer before any image arrives: double-tap timing and the default min, max and
     * medium scales come from the shared ImagePreview settings, and touch zooming and panning are
     * disabled.
     */
    private void initView(){
        imageView.setMinimumScaleType(1);
        imageView.setDoubleTapZoomStyle(2);
        imageView.setDoubleTapZoomDuration(ImagePreview.getInstance().getZoomTransitionDuration());
        imageView.setMinScale(ImagePreview.getInstance().getMinScale());
        imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
        imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
        imageView.setPanEnabled(false);
        imageView.setZoomEnabled(false);
        imageView.setQuickScaleEnabled(false);
        ivToChat.setImageResource(R.mipmap.btn_to_chat);

    }
    private void loadImage(final String originPathUrl) {
        // Logs the final URL at error level on every load.
        LogUtils.e("----" + originPathUrl);
        // A file left by an earlier Glide download is reused directly, skipping the network; a
        // null or missing file falls through to a fresh download.
        File cacheFile = ImageLoader.getGlideCacheFile(this, originPathUrl);
        if (cacheFile != null && cacheFile.exists()) {
            loadImageSpec(cacheFile.getAbsolutePath(), imageView);
        } else {
            // up to three download attempts before showing the error placeholder
            Glide.with(this)
                    .downloadOnly()
                    .load(originPathUrl)
                    .addListener(new RequestListener<File>() {
                        // A first failure starts a second, identical downloadOnly request from
                        // inside this callback; returning true marks the failure as handled, so
                        // Glide does not pass it on to the target.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<File> target, boolean isFirstResource) {
                            Glide.with(SecondaryPurchasingActivity.this)
                                    .downloadOnly()
                                    .load(originPathUrl)
                                    .addListener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            // A second failure starts the third and last attempt;
                                            // only that attempt's failure reaches loadFailed.
                                            Glide.with(SecondaryPurchasingActivity.this)
                                                    .downloadOnly()
                                                    .load(originPathUrl)
                                                    .addListener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            // The placeholder appears only after three failures
                                                            // in a row, and it carries the last attempt's
                                                            // exception.
                                                            loadFailed(imageView, e);
                                                            return true;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                            // Whichever attempt succeeds passes its downloaded
                                                            // file to loadSuccess; returning true keeps Glide
                                                            // from also delivering it to the FileTarget.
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
                            // Success on the first try takes the same loadSuccess path as the
                            // retries.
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
        }
    }
    private void loadFailed(SubsamplingScaleImageViewDragClose imageView, GlideException e) {
        // Makes the viewer visible and shows the configured error placeholder drawable, with zoom
        // still disabled.
        imageView.setVisibility(View.VISIBLE);
        imageView.setZoomEnabled(false);
        imageView.setImage(ImageSource.resource(ImagePreview.getInstance().getErrorPlaceHolder()));

        // When error toasts are on, the message is the fixed prefix plus the exception text if
        // there is one, cut to its first 199 characters once it is longer than 200. A
        // 250-character message is shown as 199 characters, while a 200-character one is shown
        // whole.
        if (ImagePreview.getInstance().isShowErrorToast()) {
            String msg = "加载失败";
            if (e != null) {
                msg += ":\n" + e.getMessage();
            }
            if (msg.length() > 200) {
                msg = msg.substring(0, 199);
            }
            showMessage(msg);
        }
    }
    private void loadSuccess(File resource, SubsamplingScaleImageViewDragClose imageView) {

        // Reduces the downloaded file to its path, so fresh downloads and cache hits share
        // loadImageSpec.
        loadImageSpec(resource.getAbsolutePath(), imageView);

    }
    private void loadImageSpec(String resultPath, SubsamplingScaleImageViewDragClose imageView) {
        // Scale limits are set from the file before the image is assigned, so the viewer already
        // holds the matching min, max and double-tap values when setImage runs.
        imageView.setVisibility(View.VISIBLE);

        setImageSpec(resultPath, imageView);
        imageView.setOrientation(-1);
        // The image is read from a file URI built from the local path, not from the remote URL.
        ImageSource imageSource = ImageSource.uri(Uri.fromFile(new File(resultPath)));
        // Logs the resolved local path at error level.
        Log.e("----------------", "--------------" + resultPath);
        // bmp格式不能使用 region decoder
        if (ImageUtil.isBmpImageWithMime(resultPath)) {
            imageSource.tilingDisabled();
        }
        imageView.setImage(imageSource);

    }
    private void setImageSpec(String path, SubsamplingScaleImageViewDragClose imageView) {
        // The image's shape picks one of four scale setups, tested in this order: long, wide,
        // small, then regular. A long image never reaches the wide or small checks, and an image
        // that is both wide and small gets the wide setup.
        if (ImageUtil.isLongImage(this, path)) {
            // 长图，顶部适配，放大最大倍数是从上到下

            imageView.setMinimumScaleType(4);
            // Long images take min, max and double-tap scales from ImageUtil's long-image helpers,
            // and double-tap zooms straight to that maximum.
            imageView.setMinScale(ImageUtil.getLongImageMinScale(this, path));
            imageView.setMaxScale(ImageUtil.getLongImageMaxScale(this, path));
            imageView.setDoubleTapZoomScale(ImageUtil.getLongImageMaxScale(this, path));


        } else {
            boolean isWideImage = ImageUtil.isWideImage(this, path);
            boolean isSmallImage = ImageUtil.isSmallImage(this, path);
            if (isWideImage) {
                // 宽图，中心等比缩放适配，充满屏幕

                imageView.setMinimumScaleType(1);
                imageView.setMinScale(ImagePreview.getInstance().getMinScale());
                imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                // Only the double-tap scale depends on the image here; min and max are the shared
                // defaults, as in the regular branch.
                imageView.setDoubleTapZoomScale(ImageUtil.getWideImageDoubleScale(this, path));

            } else if (isSmallImage) {
                // 小图，中心等比缩放，放大最大倍数是铺满屏幕

                imageView.setMinimumScaleType(3);
                // Small images take min and max from ImageUtil, and double-tap zooms to that same
                // maximum.
                imageView.setMinScale(ImageUtil.getSmallImageMinScale(this, path));
                imageView.setMaxScale(ImageUtil.getSmallImageMaxScale(this, path));
                imageView.setDoubleTapZoomScale(ImageUtil.getSmallImageMaxScale(this, path));

            } else {
                // 普通图，中心等比缩放适配，充满宽度

                imageView.setMinimumScaleType(1);
                imageView.setMinScale(ImagePreview.getInstance().getMinScale());
                imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                // Regular images use only the shared defaults, the same values initView already
                // sets.
                imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());

            }
        }
    }
    @Override
    public int getContentViewId() {
        // The layout must contain iv_content and iv_to_chat, which the binding class looks up as
        // required views.
        return R.layout.activity_secondary_purchasing;
    }

    @Override
    public String getTopBarTitle() {
        return "跑腿代购";
    }
}

/*
 * Shows one server-supplied guide image in a scale view whose pan, zoom and quick-scale gestures
 * are turned off. The "type" intent extra chooses the title bar text and is also parsed into the
 * id sent to commonResources. On success the image URL goes to loadImage, which uses a Glide cache
 * file if one exists or otherwise downloads the file. Once a local file exists, loadImageSpec sets
 * scale limits through setImageSpec from the image's proportions, then hands the file URI to the
 * view. The callbacks use imageView, so the binding in initView(Bundle) must happen before a
 * response arrives.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.model.CommonResponse;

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
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.iv_hint)
    SubsamplingScaleImageViewDragClose imageView;
    @BindView(R.id.iv_activity_button)
    ImageView mIvActivityButton;
    @BindView(R.id.ll_button_root)
    LinearLayout mLlButtonRoot;

    @Override
    public String getTopBarTitle() {
        // The extra is compared as a string, so "1", "2", "3", "7" and "9" get hard-coded titles,
        // and "4" and "5" get string resources. Any other value, including a missing extra, falls
        // through to the base title.
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            return "转运指南";
        } else if ("2".equals(type)) {
            return "代购代付指南";
        } else if ("3".equals(type)) {
            return "澳洲自提点中心";
        }else if("4".equals(type)){
            return getString(R.string.waitpay_notice);
        }else if("5".equals(type)){
            return getString(R.string.activitydescription);
        }else if("7".equals(type)){
            return "自提点地址";
        }else if("9".equals(type)){
            return "转运秘籍";
        }
        return super.getTopBarTitle();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Integer.parseInt throws NumberFormatException if the "type" extra is missing or not
        // numeric, so callers must always pass a numeric string. The request runs on the io
        // scheduler, is delivered on the main thread because it touches the view, and is bound to
        // the activity lifecycle.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiServier.class)
                .commonResources(Integer.parseInt(getIntent().getStringExtra("type")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<CommonResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<CommonResponse> data) {
                        // Only the image URL of the result is used; errors are handled by the base
                        // subscriber, so a failed request leaves the view empty.
                        loadImage(data.getResult().getImage());
                    }
                });
    }

    /**
     * Sets the starting scale limits from the shared ImagePreview settings. Turning off pan, zoom
     * and quick scale makes the guide a static picture, even though later loads still set scale
     * limits.
     */
    private void initView() {
        imageView.setMinimumScaleType(1);
        imageView.setDoubleTapZoomStyle(2);
        imageView.setDoubleTapZoomDuration(ImagePreview.getInstance().getZoomTransitionDuration());
        imageView.setMinScale(ImagePreview.getInstance().getMinScale());
        imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
        imageView.setDoubleTapZoomScale(ImagePreview.getInstance().getMediumScale());
        imageView.setPanEnabled(false);
        imageView.setZoomEnabled(false);
        imageView.setQuickScaleEnabled(false);
    }

    // Uses the Glide cache if present; otherwise downloads, retrying twice before showing the error placeholder.
    private void loadImage(String originPathUrl) {
        // A cache hit skips the network entirely and loads the existing file path straight into
        // the view.
        File cacheFile = ImageLoader.getGlideCacheFile(this, originPathUrl);
        if (cacheFile != null && cacheFile.exists()) {
            loadImageSpec(cacheFile.getAbsolutePath(), imageView);
        } else {
            // Up to three downloads are made. Each listener's onLoadFailed starts the next
            // attempt, and only the third failure calls loadFailed. Returning true from every
            // callback tells Glide that the listener handled the result, so the FileTarget is not
            // notified and all display work goes through loadSuccess or loadFailed.
            Glide.with(GuideActivity.this)
                    .downloadOnly()
                    .load(originPathUrl)

                    .addListener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            Glide.with(GuideActivity.this)
                                    .downloadOnly()
                                    .load(originPathUrl)
                                    .addListener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            Glide.with(GuideActivity.this)
                                                    .downloadOnly()
                                                    .load(originPathUrl)
                                                    .addListener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            // Only the exception from the last attempt reaches
                                                            // the error message; earlier ones are dropped.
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

    /**
     * Swaps in the error placeholder resource from ImagePreview and keeps zoom off. A toast
     * follows only when ImagePreview has error toasts enabled.
     */
    private void loadFailed(final SubsamplingScaleImageViewDragClose imageView, GlideException e) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setZoomEnabled(false);
        imageView.setImage(ImageSource.resource(ImagePreview.getInstance().getErrorPlaceHolder()));

        if (ImagePreview.getInstance().isShowErrorToast()) {
            // The Glide message is appended after a newline when present. Text longer than 200
            // characters is cut to its first 199, so a 250-character message shows 199 characters.
            String errorMsg = "加载失败";

            if (e != null) {
                errorMsg += (":\n" + e.getMessage());
            }
            if (errorMsg.length() > 200) {
                errorMsg = errorMsg.substring(0, 199);
            }

            showMessage(errorMsg);
        }
    }

    private void loadSuccess(File resource, final SubsamplingScaleImageViewDragClose imageView) {
        loadImageSpec(resource.getAbsolutePath(), imageView);
    }

    /**
     * setImageSpec runs before setImage so the scale limits chosen for this file's shape are in
     * place when the view first lays the image out. BMP files get tiling turned off on their
     * ImageSource; all other types keep the default.
     */
    private void loadImageSpec(String path, final SubsamplingScaleImageViewDragClose imageView) {
        imageView.setVisibility(View.VISIBLE);
        setImageSpec(path, imageView);
        imageView.setOrientation(-1);
        ImageSource imageSource = ImageSource.uri(Uri.fromFile(new File(path)));
        if (ImageUtil.isBmpImageWithMime(path)) {
            imageSource.tilingDisabled();
        }

        imageView.setImage(imageSource);

    }

    /**
     * The checks are ordered: a long image wins first, then wide, then small, and anything else
     * gets the ImagePreview defaults. So an image that is both wide and small is treated as wide.
     */
    private void setImageSpec(String path, final SubsamplingScaleImageViewDragClose imageView) {
        if (ImageUtil.isLongImage(this, path)) {
            imageView.setMinimumScaleType(4);
            // For long images the double-tap zoom target equals the maximum scale, so a double tap
            // goes straight to the limit.
            imageView.setMinScale(ImageUtil.getLongImageMinScale(this, path));
            imageView.setMaxScale(ImageUtil.getLongImageMaxScale(this, path));
            imageView.setDoubleTapZoomScale(ImageUtil.getLongImageMaxScale(this, path));

        } else {
            boolean isWideImage = ImageUtil.isWideImage(this, path);
            boolean isSmallImage = ImageUtil.isSmallImage(this, path);

            if (isWideImage) {
                imageView.setMinimumScaleType(1);
                imageView.setMinScale(ImagePreview.getInstance().getMinScale());
                imageView.setMaxScale(ImagePreview.getInstance().getMaxScale());
                // Wide images keep the shared min and max scale but get their own double-tap scale
                // from ImageUtil.
                imageView.setDoubleTapZoomScale(ImageUtil.getWideImageDoubleScale(this, path));

            } else if (isSmallImage) {
                imageView.setMinimumScaleType(3);
                // Small images take min, max and double-tap scales computed from the file. As with
                // long images, double-tap zooms to the maximum.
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
    }
}

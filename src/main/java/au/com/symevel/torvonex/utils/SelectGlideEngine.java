/*
 * Implements PictureSelector's ImageEngine with Glide. Grid and folder thumbnails are decoded at
 * fixed pixel sizes and centre-cropped, and plain loads go straight into the ImageView. The
 * preview load decodes a Bitmap itself so that it can pick the ordinary ImageView or the
 * SubsamplingScaleImageView from the picture's aspect. createGlideEngine returns one lazily built
 * instance, and the private constructor keeps that the only way in. The optional callback's
 * loading indicator is shown when the load starts and hidden when it fails or finishes.
 */
package au.com.symevel.torvonex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading through Glide: album grid, folders and the preview, where long
 * pictures go to the scaling long-image view.
 */
public class SelectGlideEngine implements ImageEngine {
    private static SelectGlideEngine instance;

    /**
     * Lazily creates and then reuses the single engine handed to PictureSelector.
     */
    public static SelectGlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new SelectGlideEngine();
        }
        return instance;
    }

    private SelectGlideEngine() {
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is used because the decoded size is needed to choose the view. A Drawable
        // target would not give width and height this directly.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The callback is optional: every use is guarded because the caller may pass null.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure only the indicator is hidden; neither view changes, so whatever they
                // showed stays.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // MediaUtils decides "long" from width and height alone. The result picks exactly
                // one of the two views, and the other is hidden.
                boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    // Quick scale, zoom and centred immediate double-tap zoom are set before
                    // setImage, so they apply to the first display.
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
                    // The fixed starting state (scale 0, centre 0,0, orientation 0) makes each
                    // long picture open the same way, not from an earlier view state.
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded to 180x180 px, and centreCrop fills the square without
        // distortion.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid tiles use the same approach at 200x200 px.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}

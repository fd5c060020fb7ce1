/*
 * Implements the picture selector's ImageEngine with Glide, so every picture the selector shows
 * goes through a Glide request started from the given Context. Plain and grid loads go straight
 * into an ImageView, and folder covers load as a centre-cropped bitmap. The preview load decodes a
 * bitmap first, so its proportions can choose between the ordinary ImageView and the tiled
 * SubsamplingScaleImageView. getImageUrl is a separate static helper that turns stored paths into
 * full urls.
 */
package com.torvonex.library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide behind the image loader and the picture selector.
 */
public class GlideHandler implements ImageEngine {

    /**
     * Returns Glide's RequestManager for the context, so requests made through it follow that
     * context's lifecycle as Glide.with sets it up.
     */
    public RequestManager getGlide(Context context) {
        return Glide.with(context);
    }

    /** A stored image path made into a url: paths without a scheme are under BASE_IMAGE_URL. */
    public static String getImageUrl(String path) {
        // A null path comes back as null, and any http or https url comes back unchanged; e.g.
        // "a/b.jpg" becomes BASE_IMAGE_URL followed by "a/b.jpg", with no slash added between
        // them.
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return ConfigConstants.BASE_IMAGE_URL + path;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: a long picture goes to the tiled long-image view, others to the image view. */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView,
                          final OnImageCompleteCallback callback) {
        // The target is bound to imageView, so Glide's start and failure handling act on it, while
        // setResource below decides which of the two views shows the result.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The callback may be null; when it is given, its loading indicator is shown at
                // the start and hidden on failure or when a result arrives.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (callback != null) callback.onHideLoading();
                // A null bitmap leaves both views as they were once the indicator is hidden.
                if (resource == null) return;
                // The library's long-image test on the bitmap's width and height decides the case,
                // and exactly one of the two views is left visible.
                boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // Each long picture is given its own starting state (scale 0, centre at 0,0,
                    // orientation 0) instead of none, and the bitmap is handed over as already
                    // cached.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers load as a bitmap, so an animated file shows a single frame, centre-cropped
        // to fill the cover.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use the default drawable load, so animated files may play, centre-cropped to
        // fill the cell.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}

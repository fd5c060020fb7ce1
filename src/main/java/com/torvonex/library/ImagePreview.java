/*
 * Builder-style singleton that collects pictures, a start position and a download-button flag,
 * then launches ImagePreviewActivity with them as intent extras. Every caller shares the one
 * instance, so settings carry over between calls unless start resets them. start resets the
 * context, index and button flag, but not the picture list. The zoom and error getters return
 * fixed values that the preview screens read.
 */
package com.torvonex.library;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.torvonex.library.bean.ImageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Big-image preview: set the pictures and the one to start at, then start() opens them full screen,
 * paged. Also holds the zoom settings the app's own big-image views use.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        // Copies the list, so later changes to the caller's list do not reach the preview.
        this.imageList = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setImage(String image) {
        return setImageList(Collections.singletonList(image));
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        List<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            urls.add(info.getOriginUrl());
        }
        return setImageList(urls);
    }

    /** Picked pictures: their compressed copies when there are any. */
    public ImagePreview setImageMediaList(List<LocalMedia> mediaList) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return setImageList(paths);
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /**
     * Opens the preview and resets index and download button for the next caller. Does nothing
     * without a context or pictures.
     */
    public void start() {
        if (context == null || imageList.isEmpty()) {
            return;
        }
        // The start page is clamped into the list: with 3 pictures, index 5 opens page 2 and -1
        // opens page 0.
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.IMAGES, new ArrayList<>(imageList))
                .putExtra(ImagePreviewActivity.INDEX, Math.max(0, Math.min(index, imageList.size() - 1)))
                .putExtra(ImagePreviewActivity.SHOW_DOWN, showDownButton);
        // An activity started from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Drops the context so the singleton does not keep an activity alive after the preview
        // starts.
        context = null;
        index = 0;
        showDownButton = true;
    }

    public int getZoomTransitionDuration() {
        return 200;
    }

    public float getMinScale() {
        return 1.0f;
    }

    public float getMediumScale() {
        return 3.0f;
    }

    public float getMaxScale() {
        return 5.0f;
    }

    /**
     * Android's built-in broken-image icon; ImagePreviewActivity shows it when a page fails to
     * load.
     */
    public int getErrorPlaceHolder() {
        return android.R.drawable.ic_menu_report_image;
    }

    public boolean isShowErrorToast() {
        return false;
    }
}

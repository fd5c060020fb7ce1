/*
 * Wraps the PictureSelector library behind one shared instance, offering ready-made gallery
 * configurations. The configurations cover single image, square-cropped avatar, 16:9-cropped QR
 * code, multi-image and single video, plus an external preview. The public entry points take an
 * Activity or Fragment and create a PictureSelector from it. They then either chain options
 * directly or hand the selector to a private or public helper that holds the full option set.
 * Every gallery call loads thumbnails through ImageLoader.getsImageHandler(). Results come back
 * either through an OnResultCallbackListener or through onActivityResult under the caller's
 * request code.
 */
package com.torvonex.library;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public class PictureSelectorManagger {

    /**
     * Created eagerly when the class is initialised, so getInstance returns this object.
     */
    private static PictureSelectorManagger selectorManagger = new PictureSelectorManagger();


    /**
     * Double-checked lookup of the shared instance; the synchronized block is entered only while
     * the field is null.
     */
    public static PictureSelectorManagger getInstance(){
        if(selectorManagger ==null){
            synchronized (PictureSelectorManagger.class){
                if(selectorManagger ==null){
                    selectorManagger =new PictureSelectorManagger();
                }
            }
        }
        return selectorManagger;
    }

    /**
     * 单选图片，结果通过回调返回
     */
    public void selectImage(Activity activity,OnResultCallbackListener callbackListener){
        // Single image with camera and compression enabled; the chosen media is delivered to
        // callbackListener instead of onActivityResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoader.getsImageHandler())
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(callbackListener);
    }


    /**
     * 选择图片，结果通过 onActivityResult 返回
     */
    public void selectImage(Activity activity, int maxSelectNum,int requestCode){
        // Lets the user pick up to maxSelectNum images. The result arrives in onActivityResult
        // under requestCode, so the caller must match that code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .loadImageEngine(ImageLoader.getsImageHandler())
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .forResult(requestCode);
    }

    public void openPreview(Activity activity,int position,ArrayList<LocalMedia> list){
        // Opens the library's external preview over list, starting at index position, using the
        // default picture style and with preview download turned off.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .loadImageEngine(ImageLoader.getsImageHandler())
                .openExternalPreview(position, list);
    }
    /**
     * 单选头像
     */
    public void radioImage(Activity activity,int requestCode){
        // Avatar picking: one image, cropped at a 1:1 ratio through the private helper below.
        selectImage(PictureSelector.create(activity),requestCode);
    }

    /**
     * 单选二维码
     */
    public void selectQRCode(Activity activity,int requestCode){
        // Same single-image flow as the avatar picker, but the crop ratio is 16:9.
        selectQRCode(PictureSelector.create(activity),requestCode);
    }

    /**
     * 单选头像
     */
    public void radioImage(Fragment fragment,int requestCode){
        selectImage(PictureSelector.create(fragment),requestCode);
    }

    /**
     * Shared single-image crop setup for avatars. isSingleDirectReturn(true) returns the one
     * picked image without a separate confirm step. Crop output uses cutOutQuality 90 and
     * compression uses quality 80, with minimumCompressSize 100.
     */
    private void selectImage(PictureSelector pictureSelector,int requestCode){
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoader.getsImageHandler())
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .compressQuality(80)
                .withAspectRatio(1,1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * Identical to the avatar helper except withAspectRatio(16,9). A change to shared options has
     * to be made in both helpers to keep them in step.
     */
    private void selectQRCode(PictureSelector pictureSelector,int requestCode){
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoader.getsImageHandler())
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .compressQuality(80)
                .withAspectRatio(16,9)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * 多选图片
     */
    public void radioImage(Activity activity,int maxSelectNum,ArrayList<LocalMedia> list,int requestCode){
        // Multi-select from an Activity. list is passed through as the already-selected media, so
        // earlier picks show as checked when the gallery reopens.
        selectImage(PictureSelector.create(activity),maxSelectNum,list,requestCode);
    }

    /**
     * 多选图片
     */
    public void radioImage(Fragment fragment,int maxSelectNum, List<LocalMedia> list, int requestCode){
        // Fragment variant of the multi-select; the result is delivered to the fragment under
        // requestCode.
        selectImage(PictureSelector.create(fragment),maxSelectNum,list,requestCode);
    }

    /**
     * 单选视频
     */
    public void radioVideo(Activity activity,int requestCode){
        selectVideo(PictureSelector.create(activity),requestCode);
    }

    /**
     * Public so callers can pass their own PictureSelector built from either an Activity or a
     * Fragment. MULTIPLE mode is capped by maxSelectNum. Cropping is disabled and GIFs are
     * allowed.
     */
    public void selectImage(PictureSelector pictureSelector,int maxSelectNum, List<LocalMedia> list, int requestCode){
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .loadImageEngine(ImageLoader.getsImageHandler())
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .withAspectRatio(3,4)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .selectionMedia(list)
                .forResult(requestCode);
    }

    /**
     * Video picking: opens the video gallery in SINGLE mode with maxSelectNum(1). It reuses the
     * image helpers' compression and display options, with cropping disabled.
     */
    public void selectVideo(PictureSelector pictureSelector, int requestCode){
        pictureSelector.openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .loadImageEngine(ImageLoader.getsImageHandler())
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .withAspectRatio(3,4)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }
}

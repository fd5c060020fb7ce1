/*
 * Wraps Glide image loading in static helpers that each take a context, a source (URL string, File
 * or resource id) and a target ImageView. The helpers differ only in the placeholder, error image,
 * disk caching and corner transform they apply. LoadRoundPic instead hands a URI to a Fresco
 * SimpleDraweeView. Each call starts its own asynchronous load, tied to the lifecycle of whatever
 * is passed to Glide.with, and no state is shared between calls.
 */
package au.com.symevel.torvonex.contronller.util;

import android.content.Context;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.glidebitmap.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.integration.AppManager;

import java.io.File;

public class ImageViewUtil {

    public static void LoadImage(Context mContext, String url, ImageView mImageView){

        // The same default drawable is both placeholder and error image, so a failed load or a
        // null URL leaves that picture in view.
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.hbuy_defult)
                .error(R.mipmap.hbuy_defult)
                .into(mImageView);
    }

    public static void LoadImagefile(Context mContext, File url, ImageView mImageView){

        Glide.with(mContext).load(url)
                .into(mImageView);
    }

    public static void LoadGifImageLocation(Context mContext, int url, ImageView mImageView){

        // DiskCacheStrategy.ALL keeps both the decoded source and the resized result on disk, so
        // later loads of the same resource skip decoding.
        Glide.with(mContext).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
    }
    public static void LoadPlaceImage(Context mContext, String url,int defaultImage,int errImage,ImageView mImageView){

        // The load is bound to AppManager's current activity rather than to mContext, which is
        // only checked for null; if either is missing nothing is loaded and the ImageView keeps
        // whatever it showed.
        if(mContext==null || AppManager.getAppManager().getCurrentActivity()== null)return;
        // dontAnimate swaps the placeholder for the result without Glide's default cross-fade.
        Glide.with(AppManager.getAppManager().getCurrentActivity()).load(url)
                .placeholder(defaultImage)
                .error(errImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(mImageView);

    }
    public static void LoadPlaceholderImage(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.placeholder)
                .into(mImageView);
    }
    public static void LoadGlideRoundTransform(Context mContext, String url, ImageView mImageView){

        // The fixed value 10 goes to GlideRoundTransform, and the default avatar serves as both
        // placeholder and error image.
        Glide.with(mContext).load(url).centerCrop()
                .placeholder(R.drawable.default_avator)
                .error(R.drawable.default_avator)
                .transform(new GlideRoundTransform(10))
                .into(mImageView);
    }

    public static void LoadGlideRoundTransformInt(Context mContext, int url, ImageView mImageView){

        // Nothing is written to the disk cache here, so each call decodes the resource again.
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.hbuy_defult)
                .error(R.mipmap.hbuy_defult)
                .transform(new GlideRoundTransform(10))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImageView);
    }

    public static void LoadGlideRoundTransformString(Context mContext, String url, ImageView mImageView,int ImageRadius){

        // Same as the int variant, except that the caller's ImageRadius replaces the fixed 10.
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.hbuy_defult)
                .error(R.mipmap.hbuy_defult)
                .transform(new GlideRoundTransform(ImageRadius))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImageView);
    }


    public static void LoadRoundPic(String picUri,SimpleDraweeView photoSdv){
        // Fetching, caching and any rounding are left entirely to the Fresco view; no placeholder
        // or error image is set here.
        photoSdv.setImageURI(picUri);
    }
}

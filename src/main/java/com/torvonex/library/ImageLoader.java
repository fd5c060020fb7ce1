/*
 * Static helpers that load pictures into ImageViews through Glide, and look up a url's file in
 * Glide's disk cache. init should run from the Application; until it does, the cache lookup uses
 * the caller's application context.
 */
package com.torvonex.library;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvonex.library.image.GlideHandler;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * The app's image loading, over Glide.
 */
public class ImageLoader {

    private static final GlideHandler sImageHandler = new GlideHandler();
    private static Context sContext;

    /** Called once from the Application; keeps its context for loads outside a screen. */
    public static void init(Application application) {
        sContext = application;
    }

    public static GlideHandler getsImageHandler() {
        return sImageHandler;
    }

    public static void loadImage(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the view's host, so the request stops when
        // that screen goes away.
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /** A picked picture: its compressed copy when there is one, else the original. */
    public static void loadImage(ImageView imageView, LocalMedia media) {
        Glide.with(imageView).load(media.isCompressed() ? media.getCompressPath() : media.getPath()).into(imageView);
    }

    public static void loadImage(ImageView imageView, RequestOptions options, String url) {
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** url or drawable id, with corners rounded by radius dp. */
    public static void loadRoundImage(ImageView imageView, Object model, int radius) {
        // RoundedCorners accepts only a radius above 0, so the pixel value is at least 1: radius 4
        // at density 2.75 gives 11 px, and radius 0 becomes 1 px.
        int px = Math.max(1, (int) (radius * imageView.getResources().getDisplayMetrics().density));
        Glide.with(imageView).load(model).apply(RequestOptions.bitmapTransform(new RoundedCorners(px))).into(imageView);
    }

    /**
     * The file Glide's disk cache holds for a downloaded url (downloadOnly), or null when it is not
     * cached.
     */
    public static File getGlideCacheFile(Context context, final String url) {
        Key key = new Key() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                // The key's digest is only the url's bytes in Key.CHARSET; SafeKeyGenerator hashes
                // that digest into the name the disk cache stores the file under.
                messageDigest.update(url.getBytes(CHARSET));
            }
        };
        String safeKey = new SafeKeyGenerator().getSafeKey(key);
        Context app = sContext != null ? sContext : context.getApplicationContext();
        // The same directory and size as Glide's default internal disk cache.
        File dir = new File(app.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        // Opens with app version 1 and one value per entry, the same way Glide opens its own
        // cache; try-with-resources closes this handle before returning.
        try (DiskLruCache cache = DiskLruCache.open(dir, 1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE)) {
            DiskLruCache.Value value = cache.get(safeKey);
            return value != null ? value.getFile(0) : null;
        } catch (IOException e) {
            // An unreadable or missing cache counts as not cached.
            return null;
        }
    }
}

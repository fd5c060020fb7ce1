// Stand-in for EasyPhotos (com.huantansheng.easyphotos): takes a photo with the system camera or picks one with the system picker.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** The extra of a result started with a request code: the photos, an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "photos";

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    /**
     * The system picker shows the photos, so it neither offers the camera (isShowCamera) nor
     * loads thumbnails with imageEngine.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }
}

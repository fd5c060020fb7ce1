// Stand-in for EasyPhotos (com.huantansheng.easyphotos): receives the taken or picked photos.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** isOriginal: the user asked for the original, uncompressed image. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);
}

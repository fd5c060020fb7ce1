/*
 * Wraps picked pictures so the app's picture grids can show them as ImageType items. of copies
 * each LocalMedia into a new ImageMedia, and the grid then reads the compressed path and type 0,
 * which keeps these items apart from the add tile.
 */
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A picked picture as an {@link ImageType}: the served PictureSelector's LocalMedia does not implement
 * ImageType, which the app's picture grids (type 3 = the add tile) expect of it.
 */
public class ImageMedia extends LocalMedia implements ImageType {

    /** Copies of the picked pictures (path and compressed path). */
    public static List<ImageMedia> of(List<LocalMedia> picked) {
        // Each input gives one output, in the same order; an empty list gives an empty list.
        List<ImageMedia> out = new ArrayList<>();
        for (LocalMedia m : picked) {
            ImageMedia i = new ImageMedia();
            // Only the path and the compressed path are copied; every other LocalMedia field keeps
            // its default.
            i.setPath(m.getPath());
            i.setCompressPath(m.getCompressPath());
            out.add(i);
        }
        return out;
    }

    @Override
    public String getImagePath() {
        return getCompressPath();
    }

    @Override
    public int getImageType() {
        // Always 0, so every picked picture counts as an ordinary picture and never as the add
        // tile (3).
        return 0;
    }
}

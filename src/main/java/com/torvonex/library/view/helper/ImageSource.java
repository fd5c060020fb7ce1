/*
 * Wraps the picture library's ImageSource and is built only through the resource and uri
 * factories. Its package-private source field is what SubsamplingScaleImageViewDragClose.setImage
 * hands to its parent view.
 */
package com.torvonex.library.view.helper;

import android.net.Uri;

/**
 * Where a SubsamplingScaleImageViewDragClose takes its picture from: a drawable or a file uri.
 */
public final class ImageSource {

    final com.luck.picture.lib.widget.longimage.ImageSource source;

    private ImageSource(com.luck.picture.lib.widget.longimage.ImageSource source) {
        this.source = source;
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(com.luck.picture.lib.widget.longimage.ImageSource.resource(resId));
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(com.luck.picture.lib.widget.longimage.ImageSource.uri(uri));
    }

    /** Decodes the whole picture at once instead of in tiles (for BMP files). */
    public ImageSource tilingDisabled() {
        // Changes the wrapped source in place and returns this same wrapper, so it chains after
        // resource or uri.
        source.tilingDisabled();
        return this;
    }
}

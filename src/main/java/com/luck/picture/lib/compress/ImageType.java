package com.luck.picture.lib.compress;

/**
 * Describe: for judging a Bitmap Image Type
 */
public interface ImageType {

    /**
     * @return A Bitmap path
     */
    String getImagePath();

    /**
     * Returns the image type as an int code chosen by implementers.
     */
    int getImageType();
}

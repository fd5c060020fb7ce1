/*
 * Plain serializable holder of two url strings, one for the full-size picture and one for its
 * thumbnail. Nothing checks or derives them: each getter returns what its setter last stored, null
 * until set.
 */
package com.torvonex.library.bean;

import java.io.Serializable;

/**
 * One picture of the preview: its full-size and thumbnail urls.
 */
public class ImageInfo implements Serializable {

    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}

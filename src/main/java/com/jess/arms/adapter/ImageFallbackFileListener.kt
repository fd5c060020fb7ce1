/*
 * Second stage of a file-download chain started by ImageFileListener: it reads the views, adapter
 * and originPathUrl from that listener and hands a downloaded file to adapter.loadSuccess. On
 * failure it downloads originPathUrl once more, and it reports adapter.loadFailed only if that
 * last attempt also fails.
 */
package com.jess.arms.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class ImageFallbackFileListener(
        private val outer: ImageFileListener
) : RequestListener<File> {
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<File>, isFirstResource: Boolean): Boolean {
        Glide.with(outer.adapter.context)
                .downloadOnly()
                .load(outer.originPathUrl)
                .addListener(object : RequestListener<File> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<File>, isFirstResource: Boolean): Boolean {
                        outer.adapter.loadFailed(outer.imageView, outer.imageGif, outer.progressBar, e)
                        // True here and in the success callback below keeps ImageRetryFileTarget
                        // from also receiving the result.
                        return true
                    }

                    override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        outer.adapter.loadSuccess(resource, outer.imageView, outer.imageGif, outer.progressBar)
                        return true
                    }
                })
                .into(ImageRetryFileTarget())
        // Returning true stops Glide from passing this failure to ImageFallbackFileTarget, because
        // the nested request's listener reports the outcome instead.
        return true
    }

    override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        outer.adapter.loadSuccess(resource, outer.imageView, outer.imageGif, outer.progressBar)
        return true
    }
}

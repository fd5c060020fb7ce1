/*
 * First-stage listener for downloading an image file with Glide: a success goes straight to
 * adapter.loadSuccess with the held views, while a failure starts a download of originPathUrl.
 * ImageFallbackFileListener handles that download and reads these public properties.
 */
package com.jess.arms.adapter

import android.widget.ProgressBar
import com.torvonex.library.view.helper.SubsamplingScaleImageViewDragClose
import com.torvonex.library.view.photoview.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class ImageFileListener(
        val adapter: BaseImageAdapter,
        val originPathUrl: String,
        val imageView: SubsamplingScaleImageViewDragClose,
        val imageGif: PhotoView,
        val progressBar: ProgressBar
) : RequestListener<File> {
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<File>, isFirstResource: Boolean): Boolean {
        // Download the original image again before reporting a failure
        Glide.with(adapter.context)
                .downloadOnly()
                .load(originPathUrl)
                .addListener(ImageFallbackFileListener(this))
                .into(ImageFallbackFileTarget())

        // True means Glide does not notify this request's target of the failure, since the
        // fallback chain reports the outcome.
        return true
    }

    override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Each successful stage of the chain ends with this same call.
        adapter.loadSuccess(resource, imageView, imageGif, progressBar)
        return true
    }
}

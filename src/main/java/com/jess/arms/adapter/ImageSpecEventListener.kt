/*
 * Listener for the subsampling view that hides the progress bar once the view reports ready and
 * ignores the load, error and release events.
 */
package com.jess.arms.adapter

import android.view.View
import android.widget.ProgressBar
import com.torvonex.library.view.helper.SubsamplingScaleImageViewDragClose

class ImageSpecEventListener(private val progressBar: ProgressBar) : SubsamplingScaleImageViewDragClose.OnImageEventListener {
    override fun onReady() {
        progressBar.visibility = View.GONE
    }

    override fun onImageLoaded() {}
    override fun onPreviewLoadError(e: Exception) {}
    override fun onImageLoadError(e: Exception) {}
    override fun onTileLoadError(e: Exception) {}
    override fun onPreviewReleased() {}
}

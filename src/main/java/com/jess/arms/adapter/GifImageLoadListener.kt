/*
 * Glide listener for a GIF request where a GIF ImageView and a subsampling view share one slot: on
 * failure it hides the GIF view and shows the ImagePreview error placeholder in the subsampling
 * view, and on success it only hides the progress bar.
 */
package com.jess.arms.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.torvonex.library.ImagePreview
import com.torvonex.library.view.helper.ImageSource
import com.torvonex.library.view.helper.SubsamplingScaleImageViewDragClose
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifImageLoadListener(
        private val imageGif: ImageView,
        private val imageView: SubsamplingScaleImageViewDragClose,
        private val progressBar: ProgressBar
) : RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        imageGif.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        imageView.setImage(ImageSource.resource(ImagePreview.getInstance().errorPlaceHolder))
        // Returning false lets Glide also pass the failure on to the request's target.
        return false
    }

    override fun onResourceReady(resource: GifDrawable?, model: Any, target: Target<GifDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        progressBar.visibility = View.GONE
        // False lets the target still draw the GIF.
        return false
    }
}

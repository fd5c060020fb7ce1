/*
 * Empty FileTarget subclass used as the target of ImageFallbackFileListener's final retry.
 */
package com.jess.arms.adapter

import com.torvonex.library.glide.FileTarget

class ImageRetryFileTarget : FileTarget()

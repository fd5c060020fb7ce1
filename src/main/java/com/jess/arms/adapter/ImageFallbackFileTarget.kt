/*
 * Empty FileTarget subclass used as the target of ImageFileListener's fallback download.
 */
package com.jess.arms.adapter

import com.torvonex.library.glide.FileTarget

class ImageFallbackFileTarget : FileTarget()

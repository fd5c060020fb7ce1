/*
 * Subclass of FileTarget that adds no members of its own.
 */
package com.jess.arms.adapter

import com.torvonex.library.glide.FileTarget

class ImageFileTarget : FileTarget()

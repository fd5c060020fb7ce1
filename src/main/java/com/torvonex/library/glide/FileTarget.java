/*
 * An empty Glide target that lets a file request run at the original size with no view attached.
 * Both callbacks do nothing, so nothing here keeps or frees the file, and a cleared load changes
 * nothing.
 */
package com.torvonex.library.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Target of a downloadOnly() request at the original size. It keeps nothing: the request's
 * listener takes the downloaded file.
 */
public class FileTarget extends CustomTarget<File> {

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

/*
 * Supplies image URLs and rounded image cells to a NineGridView. The constructor fixes one square
 * thumbnail size from the screen width, and getCount and getItem expose the URL list. getView
 * builds or reuses an image view, loads the URL at that size, and on tap opens a preview of the
 * whole list at that index.
 */
package com.jess.arms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import au.com.symevel.torvonex.chineseopenarea.grid.NineGridView;
import com.torvonex.library.ImageLoader;
import com.torvonex.library.ImagePreview;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 图片九宫格的实体 Adapter
 */
public class NineImageAdapter implements NineGridView.NineGridAdapter<String> {
    private Context mContext;
    private List<String> mImageBeans;
    private RequestOptions mRequestOptions;

    public NineImageAdapter(Context context, RequestOptions requestOptions, List<String> imageBeans) {
        mContext = context;
        mImageBeans = imageBeans;

        // Three cells share the screen width minus two 3dp gaps and 60dp. For example, 1080px at
        // density 3 gives (1080 - 18 - 180) / 3 = 294px per side.
        int imageSizeWidth = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 3) * 2 - QMUIDisplayHelper.dp2px(mContext, 60)) / 3;
        mRequestOptions = requestOptions.override(imageSizeWidth, imageSizeWidth);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public String getItem(int index) {
        // A null list or an index past the end yields null instead of throwing.
        return mImageBeans == null || index >= mImageBeans.size() ? null : mImageBeans.get(index);
    }

    @Override
    public View getView(int index, View convertView) {
        QMUIRadiusImageView imageView;
        if (convertView == null) {
            imageView = new QMUIRadiusImageView(mContext);
            imageView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setCornerRadius(5);
            imageView.setBorderWidth(0);
        } else {
            // A recycled view is cast back to the QMUIRadiusImageView type built in the branch
            // above.
            imageView = (QMUIRadiusImageView) convertView;
        }

        // The listener is set again on every bind, so a reused view previews the index it now
        // shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance()
                        .setContext(imageView.getContext())
                        .setImageList(mImageBeans)
                        .setIndex(index)
                        .start();
            }
        });
        ImageLoader.loadImage(imageView, mRequestOptions, mImageBeans.get(index));
        return imageView;
    }
}

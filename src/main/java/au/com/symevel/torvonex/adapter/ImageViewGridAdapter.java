/*
 * Shows a list of image strings as square cells, three to a row, and tapping any cell opens
 * ImagePreview over the whole list starting at that cell. The cell side is worked out once in the
 * constructor from the screen width. Each inflated row keeps its ImageView in a ViewHolder set as
 * the view tag, so recycled rows skip the lookup.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.ScreenUtils;

import com.torvonex.library.ImageLoader;
import com.torvonex.library.ImagePreview;

import java.util.List;

public class ImageViewGridAdapter extends ArrayAdapter<String> {

    /**
     * The list instance given to the superclass, which is passed whole to the preview so it can
     * page through every image.
     */
    private List<String> imageList;
    private int mScreenWidth;
    private int imageWidth;

    public ImageViewGridAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        mScreenWidth = ScreenUtils.getScreenWidth(context);
        // Takes 10 off the screen width and splits the rest three ways with integer division. For
        // example, a width of 1080 gives (1080-10)/3 = 356 pixels per side.
        imageWidth = (mScreenWidth-10)/3;
        imageList = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_package_image, parent, false);
            holder = new ViewHolder();
            holder.hbuy_wondeful_avator = (ImageView) convertView.findViewById(R.id.imageView);
            ViewGroup.LayoutParams params = holder.hbuy_wondeful_avator.getLayoutParams();
            // 三列正方形图片
            params.width = imageWidth;
            params.height = imageWidth;
            holder.hbuy_wondeful_avator.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.loadImage(holder.hbuy_wondeful_avator, getItem(position));
        // The listener is replaced on every bind, so a recycled row opens the preview at the
        // position it was last bound to.
        holder.hbuy_wondeful_avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageList.size();
                ImagePreview
                        .getInstance()
                        .setContext(getContext())
                        .setImageList(imageList)
                        .setIndex(position)
                        .start();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView hbuy_wondeful_avator;
    }
}

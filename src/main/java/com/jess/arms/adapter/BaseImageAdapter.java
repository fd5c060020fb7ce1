package com.jess.arms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.R;
import com.jess.arms.bean.BaseImageNumberBean;
import com.luck.picture.lib.compress.ImageType;

/**
 * Grid of images. Layouts have an ImageView iv_image, and may have an ImageView iv_delete and a
 * TextView tv_number. An item of type -1 is the add tile; the last tile of BaseImageNumberBean
 * items shows how many images were left out, e.g. "+3".
 */
public class BaseImageAdapter extends BaseQuickAdapter<ImageType, BaseViewHolder> {
    /**
     * Tiles with a delete button, reported as a child click.
     */
    public BaseImageAdapter() {
        this(R.layout.fw_base_image_item);
        addChildClickViewIds(R.id.iv_delete);
    }

    public BaseImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageType item) {
        ImageView image = holder.getView(R.id.iv_image);
        boolean addTile = item.getImageType() == -1;
        if (addTile) {
            image.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(getContext()).load(item.getImagePath()).into(image);
        }
        View delete = holder.getViewOrNull(R.id.iv_delete);
        if (delete != null) {
            delete.setVisibility(addTile ? View.GONE : View.VISIBLE);
        }
        TextView number = holder.getViewOrNull(R.id.tv_number);
        if (number != null) {
            int left = item instanceof BaseImageNumberBean ? ((BaseImageNumberBean) item).getNumber() : 0;
            boolean last = holder.getAdapterPosition() == getData().size() - 1;
            number.setVisibility(left > 0 && last ? View.VISIBLE : View.GONE);
            number.setText("+" + left);
        }
    }
}

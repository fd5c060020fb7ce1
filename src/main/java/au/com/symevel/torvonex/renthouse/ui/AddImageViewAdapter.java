/*
 * Grid adapter for picked images plus a placeholder tile whose image type is 3. Each other item is
 * cast to LocalMedia and loaded through ImageLoader, while the placeholder shows the default add
 * icon. A single cover index decides which tile shows the first-picture label.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.widget.ImageView;

import au.com.symevel.torvonex.R;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.compress.ImageType;
import com.luck.picture.lib.entity.LocalMedia;

public class AddImageViewAdapter extends BaseQuickAdapter<ImageType, BaseViewHolder> {

    /**
     * Position of the cover tile. It starts at 0, so the first item is the cover until setIndex
     * moves it.
     */
    private int index = 0;

    public AddImageViewAdapter() {
        super(R.layout.add_img_addpter_layout);
        addChildClickViewIds(R.id.delete_image);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageType imageType) {
        if (imageType.getImageType() == 3) {
            baseViewHolder.setImageResource(R.id.album_image, R.mipmap.iv_add_default);
        } else {
            ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.album_image), (LocalMedia) imageType);
        }

        // The label stays hidden unless this row sits at index and is not the placeholder; for
        // example, with index 2 only the third tile shows it.
        baseViewHolder.setGone(R.id.tv_first_picture,baseViewHolder.getAdapterPosition() != index || imageType.getImageType() == 3);
        // The placeholder has nothing to delete, so its delete button is hidden.
        baseViewHolder.setGone(R.id.delete_image,imageType.getImageType() == 3);

    }

}

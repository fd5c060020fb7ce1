/*
 * NineGridLayout that loads each tile from its URL with "!slt" appended through ImageViewUtil. On
 * a tap it opens ImagePreview over the full paths of every image in the post, starting at the
 * tapped index.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.util.AttributeSet;

import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;
import au.com.symevel.torvonex.contronller.widget.supermeview.NineGridLayout;

import com.torvonex.library.ImagePreview;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a circle post: thumbnails ("!slt") in the grid; a tap previews all of them from the one tapped.
 */
public class NineGridTestLayout extends NineGridLayout {

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        ImageViewUtil.LoadPlaceholderImage(mContext, url + "!slt", imageView);
    }

    @Override
    protected boolean displayOneImage(RatioImageView imageView, String url, int parentWidth) {
        displayImage(imageView, url);
        // A single image loads the same way as a grid tile.
        return false;
    }

    @Override
    protected void onClickImage(int i, String url, List<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> list) {
        // The preview uses each image's getPath without the suffix, in list order, so i must match
        // the tapped image's position in list.
        List<String> urls = new ArrayList<>();
        for (HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean image : list) {
            urls.add(image.getPath());
        }
        ImagePreview.getInstance().setContext(mContext).setIndex(i).setImageList(urls).start();
    }
}

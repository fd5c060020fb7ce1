/*
 * Supplies NineGridView with one rounded, gray-backed image cell per image entry and loads each
 * image at a fixed square size. That size is worked out once from the screen width minus fixed
 * margins, split into three columns. Tapping a cell opens a full-screen preview of every path in
 * the list, starting at that cell.
 */
package au.com.symevel.torvonex.chineseopenarea.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import au.com.symevel.torvonex.chineseopenarea.grid.NineGridView;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;

import com.torvonex.library.ImageLoader;
import com.torvonex.library.ImagePreview;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

public class NineImageAdapter implements NineGridView.NineGridAdapter<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> {

    private Context mContext;
    private List<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> mImageBeans;
    private RequestOptions mRequestOptions;

    public NineImageAdapter(Context context, RequestOptions requestOptions, List<HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean> imageBeanList) {
        this.mContext=context;
        this.mImageBeans=imageBeanList;
        // Cell side = (screen width - 2 × 3dp - 60dp) / 3. For example, on a 1080 px screen at
        // density 3 this is (1080 - 18 - 180) / 3 = 294 px.
        int itemWidth=(getScreenWidth(context)-AppManager.dp2px(context,3)*2-AppManager.dp2px(context,60))/3;
        // The caller's options are extended with this size so Glide decodes each image at about
        // cell size.
        mRequestOptions=requestOptions.override(itemWidth,itemWidth);
    }

    @Override
    public int getCount() {
        // A null list counts as no images, so the grid draws nothing.
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public HbuyWondefuiBody.DataBeanX.DataBean.ImagesBean getItem(int index) {
        // Indexes past the end return null rather than throwing.
        return mImageBeans == null || index >= mImageBeans.size() ? null : mImageBeans.get(index);
    }

    @Override
    public View getView(final int position, View convertView) {
        ShapeableImageView imageView;
        // A new cell is built only when no recycled view is given; a recycled view is assumed to
        // be a ShapeableImageView made here.
        if(convertView==null){
            imageView=new ShapeableImageView(mContext);
            imageView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Corner radius 8 is applied to all four corners of each newly created cell.
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(8.f).build();
            imageView.setShapeAppearanceModel(shapeAppearanceModel);
        }else{
            imageView= (ShapeableImageView) convertView;
        }
        // The preview list is rebuilt from the full image list at tap time and opened at this
        // cell's position.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mImageBeans.size(); i++) {
                    list.add(mImageBeans.get(i).getPath());
                }
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setImageList(list)
                        .setIndex(position)
                        .start();
            }
        });

        // The image is loaded on every call, including for recycled cells, so a reused view shows
        // the new path.
        ImageLoader.loadImage(imageView, mRequestOptions, mImageBeans.get(position).getPath());

        return imageView;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm;
    }

    /**
     * Uses the full display width in pixels from resources, which the cell-size formula starts
     * from.
     */
    public static int getScreenWidth(Context mcontext) {
        DisplayMetrics dm = getDisplayMetrics(mcontext);
        return dm.widthPixels;
    }

}

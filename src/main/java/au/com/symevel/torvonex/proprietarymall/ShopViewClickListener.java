/*
 * Turns a tap on a product image into a full-screen photo viewer. On each click it collects the
 * path of every image in the list it was given, then passes them and the tapped index to
 * AppUtils.enterPhotoDetailed.
 */
package au.com.symevel.torvonex.proprietarymall;

import android.app.Activity;
import android.view.View;

import au.com.symevel.torvonex.contronller.network.responsebody.ProductDetailsNewBean;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopViewClickListener implements View.OnClickListener {
    private Activity activity;
    private List<ProductDetailsNewBean.DataBean.ImgsBean> imgs;
    private int position;
    public ShopViewClickListener(Activity activity, List<ProductDetailsNewBean.DataBean.ImgsBean> imgs, int position){
        this.activity = activity;
        this.imgs  =imgs;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // The list is read at click time rather than at construction, so later changes to the same
        // list object show up in the viewer. The array is sized to match, so toArray fills it in
        // place.
        int size = imgs.size();
        ArrayList<String> imgsUrl = new ArrayList<>();
        for (int i= 0;i<imgs.size();i++){
            String path = imgs.get(i).getPath();
            imgsUrl.add(path);
        }
        String[] strings = imgsUrl.toArray(new String[size]);
        AppUtils.enterPhotoDetailed(activity,strings,this.position);
    }
}

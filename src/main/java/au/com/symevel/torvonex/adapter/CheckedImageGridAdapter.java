/*
 * Caps an image grid at its first three items until showAllData(true) is called, so the same list
 * can show as a short preview or in full.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;

import java.util.List;

public class CheckedImageGridAdapter extends ImageViewGridAdapter {
    private List<String> mList;
    private boolean showAll;

    public CheckedImageGridAdapter(Context context,
                                   int resource,
                                   List<String> objects) {
        super(context, resource, objects);
        mList =  objects;
    }

    /**
     * notifyDataSetChanged makes the grid call getCount again, so the new cap applies at once.
     */
    public void showAllData(boolean showAll){
        this.showAll = showAll;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 5 images, the collapsed count is 3 and the expanded count is 5. With 2 images, both
        // counts are 2.
        if(showAll){
            return mList.size();
        }else if(mList.size()<3){
            return mList.size();
        }
        return 3;
    }
}

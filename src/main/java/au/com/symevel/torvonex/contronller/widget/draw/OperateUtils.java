/*
 * Scales a bitmap to fit a view, using the activity only for the screen-size fallback.
 */
package au.com.symevel.torvonex.contronller.widget.draw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 图片处理工具
 */
public class OperateUtils {

    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scales the bitmap to the largest size that fits inside the view (the screen width when the
     * view has no size yet), keeping its aspect ratio.
     */
    public Bitmap compressionFiller(Bitmap bitmap, View contentView) {
        int width = contentView.getWidth() > 0 ? contentView.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = contentView.getHeight() > 0 ? contentView.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        // The smaller ratio wins: a 2000 by 1000 bitmap in a 1080 by 1500 view scales by 0.54 to
        // 1080 by 540. A small source is enlarged the same way.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Each side is kept at least one pixel, as a bitmap cannot have a zero side.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}

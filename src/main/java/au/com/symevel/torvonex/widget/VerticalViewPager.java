/*
 * Makes a ViewPager page vertically by remapping both drawing and touch. The transformer cancels
 * each page's horizontal offset and moves it by the page height instead, fading it as it moves.
 * Each touch has its X and Y swapped and rescaled before the base class handles it, so a vertical
 * drag drives the pager's horizontal paging logic.
 */
package au.com.symevel.torvonex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    private float mX;
    private float mY;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * 重写该方法,达到使ViewPager中的小View竖向滑动的效果
     */
    public class DefaultTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            // Opacity falls with the distance from centre: position 0.25 or -0.25 gives alpha
            // 0.75, and any page at or beyond -1, or past 1, is fully transparent.
            if (0 <= position && position <= 1) {
                view.setAlpha(1 - position);
            } else if (-1 < position && position < 0) {
                view.setAlpha(1 + position);
            } else {
                view.setAlpha(0);
            }
            // Offsetting by -position widths cancels the pager's own horizontal shift, and the Y
            // shift sets a page at position 1 exactly one height below.
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }

    /**
     * 互换ViewPager的X方向和Y方向的触摸事件
     *
     * @return 互换后的触摸事件
     */
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Each coordinate keeps its fraction of the other axis: on a 1080x1920 view, a touch at
        // (540, 480) becomes (270, 960).
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        event.setLocation(swappedX, swappedY);
        return event;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean intercept = super.onTouchEvent(swapTouchEvent(event));
        return intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = super.onInterceptTouchEvent(swapTouchEvent(event));
        // Swapped back, so the children that get the event next see its real axes.
        swapTouchEvent(event);
        return intercept;
    }
}

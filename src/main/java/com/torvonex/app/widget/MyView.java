/*
 * Draws a black, 10px-wide dashed arc. The paint is configured on every onDraw, then a 120-degree
 * arc starting at 210 degrees is stroked inside an oval that runs from the top-left padding corner
 * to the view's full width and height. Android measures angles clockwise from three o'clock, so
 * the arc covers 210 to 330 degrees, the upper part of the oval.
 */
package com.torvonex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

class MyView extends View {

    private Paint    paint;
    private int      mCircleWidth = 3;

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public MyView(Context context) {
        this(context, null);
    }

    public MyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {

        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置画笔颜色
        paint.setColor(Color.BLACK);
        //设置笔触宽度
        paint.setStrokeWidth(10);
        //设置画笔类型(空心)
        paint.setStyle(Paint.Style.STROKE);
        //设置笔刷
        paint.setPathEffect(new DashPathEffect(new float[]{10, 8}, 0));
        // 3.绘制一条弧线：圆弧所在的椭圆对象、圆弧的起始角度、圆弧的角度、是否使用中心 、画笔
        RectF oval = new RectF();
        // Left and top follow padding, but right and bottom use the full view size. For example, a
        // 200x100 view with 10px padding gets an oval from (10,10) to (200,100).
        oval.left = getPaddingLeft();
        oval.top = getPaddingTop();
        oval.right = getWidth();
        oval.bottom = getHeight();
        // Logs the four oval bounds at error level on every draw.
        Log.e("-----------", "--oval.left  = "+oval.left);
        Log.e("-----------", "--oval.top  = "+oval.top);
        Log.e("-----------", "--oval.right  = "+oval.right);
        Log.e("-----------", "--oval.bottom  = "+oval.bottom);
        // 4.绘制圆弧
        canvas.drawArc(oval, 210, 120, false, paint);
    }
}

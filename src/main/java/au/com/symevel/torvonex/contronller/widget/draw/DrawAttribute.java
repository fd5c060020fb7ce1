/*
 * Holds the kinds of brush that creatDrawPainter takes as its status.
 */
package au.com.symevel.torvonex.contronller.widget.draw;

/**
 * 涂鸦的画笔属性
 */
public class DrawAttribute {

    /** 画笔种类：PEN_WATER 用笔刷图片印出的水彩笔 */
    public enum DrawStatus {
        PEN_WATER
    }
}

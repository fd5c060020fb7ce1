/*
 * Holds the title and optional icon of one popup menu option. Each constructor fills both fields,
 * loading any resource ids through the given context's Resources.
 */
package au.com.symevel.torvonex.chatui.common.wight;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 弹框选项
 */
public class ActionItem {
    public CharSequence mTitle;
    public Drawable mDrawable;

    /**
     * @param drawable link {@link Drawable}
     * @param title   link {@link CharSequence}
     */
    public ActionItem(Drawable drawable, CharSequence title) {
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    public ActionItem(Context context, int titleId, int drawableId) {
        mTitle = context.getResources().getText(titleId);
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        mTitle = title;
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    /**
     * The context is not read here, and the icon stays null, so users of mDrawable must handle
     * null.
     */
    public ActionItem(Context context, CharSequence title) {
        mTitle = title;
        mDrawable = null;
    }
}

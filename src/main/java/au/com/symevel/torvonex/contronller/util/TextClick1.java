/*
 * Clickable text span like TextClick, except that a tap opens the page at
 * ConfigConstants.PRIVACY_POLICY through HbcWebViewManager, using the context given at
 * construction.
 */
package au.com.symevel.torvonex.contronller.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.test.hybirdweblibrary.HbcWebViewManager;

/**
 * 让文字一部分处于一个可以点击的状态，并附有事件
 */
public class TextClick1 extends ClickableSpan {
    private Context context;


    public TextClick1(Context ctx) {
        context = ctx;
    }

    //单击后跳转到此处方法
    @Override
    public void onClick(View widget) {
        // The tap reaches this span only when the host TextView has a movement method such as
        // LinkMovementMethod.
        new HbcWebViewManager.Builder(context, ConfigConstants.PRIVACY_POLICY,true)

            .create().show();
    }

    //覆写父类的updateDrawState方法，我们可以给TextView设置字体颜色,背景颜色等等...
    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's default link colour and underline, so the span
        // appears as plain red text with no underline.
        ds.setColor(Color.RED);
    }
}

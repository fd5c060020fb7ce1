/*
 * A QMUIWebView that declares itself as the bottom view of a QMUI continuous nested scroll layout
 * by implementing IQMUIContinuousNestedBottomView. Each scroll-coordination method it implements
 * has an empty body or returns 0. As a result, the layout receives no scroll notifier hookup and
 * no saved or restored scroll state through these methods.
 */
package com.torvonex.app.widget.web;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class QMUIContinuousNestedBottomWebView extends QMUIWebView
        implements IQMUIContinuousNestedBottomView {
    public QMUIContinuousNestedBottomWebView(Context context) {
        super(context);
    }

    public QMUIContinuousNestedBottomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIContinuousNestedBottomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void injectScrollNotifier(IQMUIContinuousNestedScrollCommon.OnScrollNotifier notifier) {

    }

    @Override
    public int getCurrentScroll() {
        return 0;
    }

    @Override
    public int getScrollOffsetRange() {
        return 0;
    }

    @Override
    public void consumeScroll(int dxUnconsumed) {

    }

    @Override
    public void saveScrollInfo(Bundle bundle) {

    }

    @Override
    public void restoreScrollInfo(Bundle bundle) {

    }

    @Override
    public void smoothScrollYBy(int duration, int dy) {

    }

    @Override
    public void stopScroll() {

    }
}

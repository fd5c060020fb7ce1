// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): the 1.0 SpinnerStyle enum, mapped to the served 2.x styles.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only Translate here; 1.0 also has Scale, FixedBehind, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    /** The header/footer moves with the content. */
    Translate(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate);

    public final com.scwang.smart.refresh.layout.constant.SpinnerStyle style;

    SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle style) {
        this.style = style;
    }
}

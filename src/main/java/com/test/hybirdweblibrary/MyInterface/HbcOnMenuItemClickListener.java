/*
 * Receives the zero-based position of a tapped more-menu item.
 */
package com.test.hybirdweblibrary.MyInterface;

/**
 * A listener for the title bar's more-menu items.
 */
public interface HbcOnMenuItemClickListener {
    void OnMenuItemClick(int position);
}

/*
 * Pairs a pager page with its tab title in two public, mutable fields that the constructor sets
 * once, and neither value is checked for null.
 */
package au.com.symevel.torvonex.contronller.network.responsebody;

import androidx.fragment.app.Fragment;

/**
 * A page of the product detail pager with its tab title.
 */
public class FragmentInfo {
    public Fragment fragment;
    public String title;

    public FragmentInfo(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a navigator view following the pager.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's navigator also has attach, detach and scroll-state callbacks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}

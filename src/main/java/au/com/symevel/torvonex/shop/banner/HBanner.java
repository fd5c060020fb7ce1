/*
 * Drives a BannerViewPager from a list of SubViews with one main-thread Handler. sources builds
 * the adapter and parks the pager on the first real page. play marks the banner running and calls
 * show, which tells the page it has started and, in auto play, posts next after the page's
 * duration. showNext moves the pager on by one, and the page-change listener calls show again for
 * the new position. pause cancels pending posts, tells the current page it has finished and can
 * schedule play(true) for later.
 */
package au.com.symevel.torvonex.shop.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.shop.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of mixed pictures and videos. Each page shows for its SubView's duration (a video until it
 * ends), then the next one slides in; the pages go round endlessly, so the pager holds a copy of the
 * last page before the first and of the first after the last (their preview views), and page i of
 * the sources is pager position i + 1.
 */
public class HBanner {

    private final BannerViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both Runnables are kept as fields so removeCallbacks finds the same instances that were
     * posted.
     */
    private final Runnable next = this::showNext;
    private final Runnable resume = () -> play(true);
    private List<SubView> subViews = new ArrayList<>();
    private PlayStatus status = PlayStatus.NOT_RUNNING;
    private boolean autoPlay;
    /**
     * -1 means no page is being shown; any other value is the pager position, copies included,
     * that last got onShowStart.
     */
    private int current = -1;

    private HBanner(BannerViewPager viewPager) {
        this.viewPager = viewPager;
        // Listeners added earlier to this pager are dropped, so only this banner's listener drives
        // it.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Copies are skipped here: the jump in onPageScrollStateChanged moves to the
                // matching real page, and that selection calls show.
                if (!isCopy(position) && status == PlayStatus.RUNNING) {
                    show(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int position = viewPager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && isCopy(position)) {
                    // With 3 sources the pager has 5 positions: resting on 0 jumps to 3, the last
                    // source, and resting on 4 jumps to 1, the first. The jump is not animated, so
                    // the swap cannot be seen.
                    viewPager.setCurrentItem(position == 0 ? subViews.size() : 1, false);
                }
            }
        });
    }

    public static HBanner create(BannerViewPager viewPager) {
        return new HBanner(viewPager);
    }

    private boolean loops() {
        return subViews.size() > 1;
    }

    private boolean isCopy(int position) {
        // With one source or none there are no copies, so no position counts as one.
        return loops() && (position == 0 || position == subViews.size() + 1);
    }

    private SubView at(int position) {
        int n = subViews.size();
        // Maps a pager position to a source index. With 3 sources, (0+2)%3 gives 2, position 1
        // gives 0, and (4+2)%3 gives 0. Without looping the position is the index.
        return subViews.get(loops() ? (position + n - 1) % n : position);
    }

    public void sources(List<SubView> sources) {
        // Stops the old page before subViews is replaced, because pause looks up the current page
        // through the list still in place.
        pause(0);
        subViews = new ArrayList<>(sources);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loops() ? subViews.size() + 2 : subViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The copy at either end uses its source's preview view, so a real view is never
                // needed in two places at once.
                View view = isCopy(position) ? at(position).getPreView() : at(position).getView();
                // A view kept from an earlier adapter may still have a parent, and addView throws
                // on a view that has one.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Starts on position 1, the first real page, when copies are present.
        viewPager.setCurrentItem(loops() ? 1 : 0, false);
    }

    /** Shows the current page; with autoPlay the pages then move on by themselves. */
    public void play(boolean autoPlay) {
        handler.removeCallbacks(resume);
        // With an empty list nothing plays, and status and autoPlay stay as they were.
        if (subViews.isEmpty()) return;
        this.autoPlay = autoPlay;
        status = PlayStatus.RUNNING;
        show(viewPager.getCurrentItem());
    }

    /** Stops on the current page; after time ms (when above 0) it plays on. */
    public void pause(long time) {
        handler.removeCallbacks(next);
        handler.removeCallbacks(resume);
        // current is -1 before any show, so the adapter is only read once sources has set one; the
        // range check keeps at() within the present positions.
        if (current >= 0 && current < viewPager.getAdapter().getCount()) {
            at(current).onShowFinish();
        }
        current = -1;
        status = PlayStatus.NOT_RUNNING;
        // A time of 0 or less stops the banner until play is called again.
        if (time > 0) {
            handler.postDelayed(resume, time);
        }
    }

    private void show(int position) {
        handler.removeCallbacks(next);
        // When a page is selected at its own position again, it is not finished first; onShowStart
        // simply runs again.
        if (current >= 0 && current != position) {
            at(current).onShowFinish();
        }
        current = position;
        SubView view = at(position);
        view.onShowStart(this, position);
        // A duration of 0 or less posts nothing, so the page stays until something calls showNext;
        // an ImageSubView defaults to 3000 ms.
        if (autoPlay && view.duration() > 0) {
            handler.postDelayed(next, view.duration());
        }
    }

    /** Slides to the next page (a video calls this when it has played to its end). */
    void showNext() {
        // With one source there are no copies, so this never moves; a call while paused or without
        // auto play is ignored.
        if (status == PlayStatus.RUNNING && autoPlay && loops()) {
            // From the last real page n, position n+1 is the first page's copy, and when scrolling
            // stops the listener jumps back to 1.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }
}

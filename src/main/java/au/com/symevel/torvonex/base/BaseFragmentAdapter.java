/*
 * Backs a ViewPager with a list of fragments kept in the order they were added, one page per
 * fragment, plus an optional parallel list of tab titles. A page is resumed only while it is
 * current, which is what lets BaseLazyFragment delay its data loading until the page is selected.
 */
package au.com.symevel.torvonex.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager made of the fragments added, in order; titles (if added) name the tabs.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<F> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(FragmentManager manager) {
        // With this behavior only the shown page reaches RESUMED; the other pages stop at STARTED,
        // so their onResume runs only when they are selected.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
    }

    /** Tab titles, by page position. */
    public void addTitleList(List<String> titles) {
        // This appends, so calling it twice adds both lists; titles line up with pages by index.
        mTitles.addAll(titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the title list gets a null title instead of an exception; for
        // example, three pages and two titles leave the third tab without text.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}

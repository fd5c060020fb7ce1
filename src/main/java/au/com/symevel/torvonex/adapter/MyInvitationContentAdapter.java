/*
 * Serves the given fragments as ViewPager pages in list order, and the page count is the list's
 * size.
 */
package au.com.symevel.torvonex.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The two pages of InviteDetailNewActivity: invited friends and commission records.
 */
public class MyInvitationContentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MyInvitationContentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the page on screen is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list; FragmentPagerAdapter asks for it only when no
        // fragment exists yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

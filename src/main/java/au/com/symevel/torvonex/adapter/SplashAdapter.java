/*
 * Pages a fixed list of fragments for a FragmentPagerAdapter, in list order. A null list gives
 * zero pages, and getItem then returns null instead of indexing.
 */
package au.com.symevel.torvonex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SplashAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> list;

    public SplashAdapter(FragmentManager fm, ArrayList<Fragment> al) {
        super(fm);
        list = al;
    }

    @Override
    public Fragment getItem(int position) {
        if (list == null)
            return null;
        else
            return (Fragment) list.get(position);
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        else
            return list.size();
    }
}

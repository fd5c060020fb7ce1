/*
 * Supplies ViewPager pages from a list of FragmentInfo entries, taking each page's fragment and
 * tab title from the entry at the same position. FragmentStatePagerAdapter may destroy off-screen
 * fragments and keep only their saved state.
 */
package au.com.symevel.torvonex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import au.com.symevel.torvonex.contronller.network.responsebody.FragmentInfo;

import java.util.ArrayList;
import java.util.List;

public class productDetailsAdapter  extends FragmentStatePagerAdapter {
    /**
     * This empty list is replaced by the caller's list in the constructor.
     */
    private List<FragmentInfo> mInfoList=new ArrayList<FragmentInfo>();

    public productDetailsAdapter(FragmentManager fm, List<FragmentInfo> infoList) {
        super(fm);
        mInfoList=infoList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment instance rather than creating a new one per call.
        return mInfoList.get(position).fragment;
    }

    @Override

    public int getCount() {
        return mInfoList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mInfoList.get(position).title;
    }

}

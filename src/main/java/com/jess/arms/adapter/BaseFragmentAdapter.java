/*
 * Backs a ViewPager2 with a list of fragments that the caller fills. addFragment appends to the
 * list, getItemCount reports its size, and createFragment returns the instance already stored at
 * the requested position instead of building a new one.
 */
package com.jess.arms.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 Fragment Adapter
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentStateAdapter {
    private F mCurrentFragment;
    /**
     * Page order is insertion order: position n is the n-th fragment added.
     */
    private final List<F> mFragmentSet = new ArrayList<>();

    public BaseFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public BaseFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public BaseFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentSet.size();
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }
}

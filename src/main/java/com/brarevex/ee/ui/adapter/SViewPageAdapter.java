package com.brarevex.ee.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarevex.ee.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over two parallel lists set after construction, titles and fragments; both are read at
 * the same position. The page count follows the fragments.
 */
public class SViewPageAdapter extends FragmentPagerAdapter {

    private List<String> mTitles = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();

    public SViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(List<String> titles) {
        this.mTitles = titles;
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * The fragment shown at position, as set through setFragments.
     */
    public BaseFragment getFragment(int position) {
        return mFragments.get(position);
    }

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
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}

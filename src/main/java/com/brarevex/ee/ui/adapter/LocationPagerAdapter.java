/*
 * Pages a fixed set of fragments with titles in a ViewPager and builds custom tab views from the
 * same titles. getCount uses the titles list while getItem indexes the fragments list, so both
 * lists must have the same length and order. Both lists are held by reference, so the caller's
 * later changes show up after the next notifyDataSetChanged.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.fragment.BaseFragment;

import java.util.List;

public class LocationPagerAdapter extends FragmentStatePagerAdapter {


    private final Context mContext;
    private final List<String> mTitles;
    private final List<BaseFragment> mFragments;

    public LocationPagerAdapter(FragmentManager fm, Context context, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    /**
     * Static shortcut that takes the same arguments as the constructor.
     */
    public static LocationPagerAdapter create(FragmentManager fm, Context context, List<String> titles, List<BaseFragment> fragments) {
        return new LocationPagerAdapter(fm, context, titles, fragments);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the root's XML layout params are dropped and the tab host
        // supplies its own.
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_location_pager, null);
        TextView textView = (TextView) v.findViewById(R.id.tab_title);
        textView.setText(mTitles.get(position));
        return v;
    }


    /**
     * 返回 POSITION_NONE，刷新时重新创建所有页面
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // With this, notifyDataSetChanged destroys every current page and calls getItem again, so
        // replaced entries in mFragments take effect.
        return PagerAdapter.POSITION_NONE;
    }

}

/*
 * Pages a ViewPager through a caller-supplied list of fragments, taking each page's title from a
 * parallel list of strings at the same index. getCount follows the titles list, so the fragment
 * list must hold at least as many entries as there are titles. getTabView builds a custom tab view
 * from the same titles, and getItemPosition makes every page count as changed when the data is
 * refreshed.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.fragment.BaseFragment;

import java.util.List;

public class DeviceViewPagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles;
    private final List<BaseFragment> mFragments;
    private final Context mContext;

    /**
     * Keeps the passed lists by reference, so later changes to them show up once the ViewPager is
     * told the data changed.
     */
    public DeviceViewPagerAdapter(FragmentManager fm, Context context, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    public static DeviceViewPagerAdapter create(FragmentManager fragmentManager, Context context, List<String> titles, List<BaseFragment> fragments) {
        return new DeviceViewPagerAdapter(fragmentManager, context, titles, fragments);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }


    /**
     * Inflates a new view on every call and fills its tab_title with the title at that position.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_view_pager, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tab_title);
        tv_title.setText(mTitles.get(position));
        return view;
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as no longer valid, so notifyDataSetChanged
        // rebuilds the pages instead of keeping the old fragments.
        return POSITION_NONE;
    }

}

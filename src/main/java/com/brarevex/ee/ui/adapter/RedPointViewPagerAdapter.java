/*
 * Pairs a list of titles with a list of fragments for a ViewPager and inflates each tab's custom
 * view from adapter_red_point_view_pager. The page at index i is fragment i, titled by title i, so
 * both lists must stay aligned. The lists are kept by reference and every page is rebuilt on
 * notifyDataSetChanged.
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

public class RedPointViewPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> mFragments;
    private final Context mContext;
    private final List<String> mTitles;

    public RedPointViewPagerAdapter(FragmentManager fm,
                                   Context context,
                                   List<String> titles,
                                   List<BaseFragment> fragments) {
        super(fm);
        this.mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    public static RedPointViewPagerAdapter create(FragmentManager fm,
                                                         Context context,
                                                         List<String> titles,
                                                         List<BaseFragment> fragments) {
        return new RedPointViewPagerAdapter(fm, context, titles, fragments);
    }

    @Override
    public int getCount() {
        // The page count is the title count, and getItem indexes the fragment list by the same
        // position, so the fragment list needs an entry for every title.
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
     * Each call inflates a fresh view with no parent. Only tab_title is set, and the rest of the
     * tab layout is used as defined.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_red_point_view_pager, null);
        TextView title = view.findViewById(R.id.tab_title);
        title.setText(mTitles.get(position));
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

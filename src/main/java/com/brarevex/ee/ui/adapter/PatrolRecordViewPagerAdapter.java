/*
 * Supplies a ViewPager with fragments from one list and tab titles from a parallel list, and can
 * inflate a custom tab view for each title. The page count comes from the titles list, so the
 * fragments list needs at least as many entries. Because getItemPosition returns POSITION_NONE,
 * the pager drops and recreates every page on each notifyDataSetChanged.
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

import com.brarevex.ee.R;
import com.brarevex.ee.ui.fragment.BaseFragment;

import java.util.List;

public class PatrolRecordViewPagerAdapter extends FragmentStatePagerAdapter {
    private final Context mContext;
    private final List<BaseFragment> mFragments;
    private final List<String> mTitles;

    public PatrolRecordViewPagerAdapter(FragmentManager fm,
                                     Context context, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    /**
     * Static factory that does nothing beyond calling the constructor.
     */
    public static PatrolRecordViewPagerAdapter create(FragmentManager fm,
                                                      Context context, List<String> titles, List<BaseFragment> fragments){
       return new PatrolRecordViewPagerAdapter(fm,context,titles,fragments);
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

    public View getTabView(int position) {
        // The view is inflated with no parent, so the root's layout parameters are not applied,
        // and the returned view is not attached to anything here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_view_pager_patrol_record,null);
        TextView tabTitle = view.findViewById(R.id.tab_title);
        tabTitle.setText(mTitles.get(position));
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

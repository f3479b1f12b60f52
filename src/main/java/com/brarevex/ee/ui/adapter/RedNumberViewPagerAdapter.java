/*
 * Supplies a ViewPager with one fragment page per title and builds a custom tab view for each page
 * from adapter_red_number_view_pager. Titles and fragments are parallel lists: the page count
 * comes from the titles, and pages are taken from the fragment list at the same index. Both lists
 * are held by reference, so a caller can change them and then call notifyDataSetChanged to rebuild
 * the pages.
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

public class RedNumberViewPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> mFragments;
    private final Context mContext;
    private final List<String> mTitles;

    public RedNumberViewPagerAdapter(FragmentManager fm,
                                      Context context,
                                      List<String> titles,
                                      List<BaseFragment> fragments) {
        super(fm);
        this.mContext = context;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    public static RedNumberViewPagerAdapter create(FragmentManager fm,
                                                   Context context,
                                                   List<String> titles,
                                                   List<BaseFragment> fragments) {
        return new RedNumberViewPagerAdapter(fm, context, titles, fragments);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so the fragment list must hold at least as many
        // entries. Three titles with two fragments would fail in getItem at position 2.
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
     * Inflates a new, parentless view on each call, meant to be set as a tab's custom view. Only
     * the title text is filled in, and anything else in the layout stays as the layout defines it.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_red_number_view_pager, null);
        TextView title = view.findViewById(R.id.tab_title);
        title.setText(mTitles.get(position));
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

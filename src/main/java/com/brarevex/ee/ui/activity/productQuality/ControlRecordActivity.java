/*
 * Hosts a tabbed screen of three record lists: a TabLayout bound to a ViewPager whose
 * FragmentPagerAdapter serves three BaseFragment pages, each built in initView with argument 1.
 * The titles and fragments lists are filled in the same order, so index i in one belongs to index
 * i in the other, and the adapter reads both by position. Switching pages calls tabClick on the
 * fragment that has just been shown.
 */
package com.brarevex.ee.ui.activity.productQuality;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.ProductDayControlFragment;
import com.brarevex.ee.ui.fragment.ProductMonthMeetingFragment;
import com.brarevex.ee.ui.fragment.ProductWeekInspectFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class ControlRecordActivity extends BaseActivity {

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;

    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    /**
     * Runs parallel to fragments: getPageTitle indexes it by adapter position, so both lists must
     * hold the same number of entries.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private ArrayList<BaseFragment> fragments;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.base_tablayout_virepager;
    }

    @Override
    public void initView() {
        setTitleStr("管控记录");
        fragments = new ArrayList<>();

        // 日管控
        // 周排查
        // 月调度会议
        titles.add("日管控");
        titles.add("周排查报告");
        titles.add("月调度会议");

        fragments.add(ProductDayControlFragment.newInstance(1));
        fragments.add(ProductWeekInspectFragment.newInstance(1));
        fragments.add(ProductMonthMeetingFragment.newInstance(1));

        // A limit of 3 is more than the two neighbours any of the three pages can have, so the
        // pager keeps every fragment attached instead of destroying and rebuilding it on a swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        });
        // Called after setAdapter so that the tabs are built from getCount and getPageTitle.
        // Tapping a tab moves the pager, which fires the listener below.
        tabLayout.setupWithViewPager(viewPager);
        // Fires only when the page changes, so this listener does not run the first fragment's
        // tabClick when the screen opens.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragments.get(position).tabClick();
            }
        });
    }


}

/*
 * Shows the equipment patrol board as three swipeable tabs, each backed by a fragment built once
 * in initView. The fragments and their titles are kept in two lists of the same order. An adapter
 * serves the prebuilt pages, and the tab strip takes its labels from that adapter. A page change
 * calls the selected fragment's tabClick hook.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.PatrolAnalysisFragment;
import com.brarevex.ee.ui.fragment.PatrolProgressFragment;
import com.brarevex.ee.ui.fragment.PatrolRecordFragment;
import com.brarevex.ee.utils.inject.ViewInject;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

/**
 * Equipment patrol board in three tabs: analysis, progress and records.
 */
public class DevicePatrolBoardActivity extends BaseActivity {
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    /**
     * Three labels, index-matched to fragments, because the adapter reads both lists by the same
     * position.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DevicePatrolBoardActivity.class));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_patrol_board;
    }

    @Override
    public void initView() {
        setTitleStr("巡检看板");

        fragments = new ArrayList<>();
        titles.add("巡检分析");
        titles.add("巡检进度");
        titles.add("巡检记录");

        fragments.add(PatrolAnalysisFragment.getInstance());
        fragments.add(PatrolProgressFragment.getInstance());
        fragments.add(PatrolRecordFragment.getInstance());

        // The limit is 3 here, equal to the page count. Every page stays alive once created,
        // including the one two swipes away from the current page.
        viewPager.setOffscreenPageLimit(fragments.size());
        // getItem returns the instances from the list, and getCount follows its size. Adding a
        // fourth tab means adding one title and one fragment at the same index.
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
        // Called after setAdapter, so the strip builds one tab per page from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs only on a change of page, so the first page gets no tabClick from this
                // listener.
                fragments.get(position).tabClick();
            }
        });
    }
}

/*
 * Shows work orders under three tabs backed by a ViewPager. titles and fragments are parallel
 * lists, so index i gives both the tab text and its page. The first two tabs use the same fragment
 * class with arguments 1 and 2, and the third tab uses the approval fragment. When the user
 * selects a page, that page's fragment gets a tabClick call.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.ProcessWorkOrderApproveFragment;
import com.brarevex.ee.ui.fragment.ProcessWorkOrderFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class ProcessWorkOrderActivity extends BaseActivity{

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;

    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        setTitleStr("工单");
        fragments = new ArrayList<>();
        titles.add("待确认");
        titles.add("待处理");
        titles.add("待审批");
        // Arguments 1 and 2 pick which work-order list each of the first two tabs shows; their
        // order must match the titles added above.
        fragments.add(new ProcessWorkOrderFragment().newInstance(1));
        fragments.add(new ProcessWorkOrderFragment().newInstance(2));
        fragments.add(new ProcessWorkOrderApproveFragment().newInstance());
        // There are three pages, so a limit of 3 keeps every page loaded instead of rebuilding it
        // when the user swipes away.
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
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position indexes the same fragments list the adapter serves, so the tab
                // being shown is the one told about the selection.
                fragments.get(position).tabClick();
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.base_tablayout_virepager;
    }
}

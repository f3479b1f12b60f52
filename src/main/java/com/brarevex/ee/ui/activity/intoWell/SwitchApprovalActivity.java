/*
 * Shows shift-swap approvals in two tabs, pending (待审批) and approved (已审批). Each tab is a
 * SwitchApprovalFragment created with argument 1 or 2 and served from a fixed list. The ViewPager
 * feeds the TabLayout, and each page change calls tabClick on the fragment that becomes visible.
 */
package com.brarevex.ee.ui.activity.intoWell;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.SwitchApprovalFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

/**
 * 调换班审批列表
 */
public class SwitchApprovalActivity extends BaseActivity {

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    /**
     * Indexed in step with titles: position 0 is the pending tab and position 1 the approved tab.
     */
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        setTitleStr("调换班审批");
        fragments = new ArrayList<>();
        titles.add("待审批");
        titles.add("已审批");

        fragments.add(SwitchApprovalFragment.newInstance(1));
        fragments.add(SwitchApprovalFragment.newInstance(2));

        // A limit of 2 keeps both pages loaded while either one is shown.
        viewPager.setOffscreenPageLimit(2);

        // The adapter returns the prebuilt fragment instances, so onPageSelected below calls
        // tabClick on the same objects the pager shows.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        });

        // Tab labels come from getPageTitle, and tapping a tab moves the pager.
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager does not fire onPageSelected for the first page shown, so tabClick runs only
        // after the user switches tabs.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                BaseFragment fragment = fragments.get(position);
                fragment.tabClick();
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well_approval;
    }

}

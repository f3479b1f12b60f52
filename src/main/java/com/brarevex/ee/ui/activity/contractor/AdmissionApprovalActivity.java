/*
 * Shows two tabs, pending and reviewed entry approvals, each backed by its own fragment in a view
 * pager. The fragments and titles lists are filled in `initView`, and the pager adapter reads both
 * by the same index. The tab layout builds its tabs from that adapter. When a page is selected,
 * the listener calls `tabClick` on the fragment at that index.
 */
package com.brarevex.ee.ui.activity.contractor;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.AdmissionApprovalResultFragment;
import com.brarevex.ee.ui.fragment.AdmissionApprovalWaitingFragment;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

/**
 * 入场审批
 */
public class AdmissionApprovalActivity extends BaseActivity{

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    /**
     * Must stay the same length as titles: entry i here is shown under title i.
     */
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setTitleStr("入场审批");
        fragments = new ArrayList<>();
        titles.add("待审核");
        titles.add("已审核");
        fragments.add(AdmissionApprovalWaitingFragment.newInstance());
        fragments.add(AdmissionApprovalResultFragment.newInstance());
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating one
        // on each swipe.
        viewPager.setOffscreenPageLimit(2);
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
                // Reads the parallel titles list, so index 0 pairs with the waiting fragment and
                // index 1 with the result fragment.
                return titles.get(position);
            }
        });

        // Runs after `setAdapter` so the tabs are created from `getPageTitle` of the adapter
        // already attached.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Uses the same position the adapter used, so the fragment told about the click is
                // the one now shown.
                BaseFragment f = fragments.get(position);
                f.tabClick();
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        // Picks the theme and layout resource the base activity applies for this screen.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_admission_approval;
    }
}

/*
 * Hosts two tabbed pages, the inspection task list and the inspection record list, in a ViewPager
 * linked to a TabLayout. initView builds the fragments and titles in matching order, hands them to
 * a FragmentPagerAdapter, and calls tabClick on a page whenever the user switches to it.
 */
package com.brarevex.ee.ui.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.GovernmentInspectRecordFragment;
import com.brarevex.ee.ui.fragment.GovernmentInspectTaskFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class GovernmentInspectActivity extends BaseActivity {

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;

    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    private ArrayList<BaseFragment> fragments;

    /**
     * Tab titles, indexed like fragments; getPageTitle reads them by position, so both lists must
     * keep the same length and order.
     */
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        setTitleStr("政府专项检查");
        fragments = new ArrayList<>();
        titles.add("检查任务");
        titles.add("检查记录");
        fragments.add(GovernmentInspectTaskFragment.newInstance());
        fragments.add(GovernmentInspectRecordFragment.newInstance());


        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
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

            @Override
            public @Nullable CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Builds the tabs from the adapter's page titles and links tab taps to page changes.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Lets the newly shown fragment react to being selected, whether it was reached by
                // swipe or by tab tap.
                fragments.get(position).tabClick();
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well_approval;
    }
}

/*
 * Shows three-level education records in two swipeable tabs, the first backed by
 * ThreeLevelEducationFragment with argument 0 and the second with argument 1. A
 * FragmentPagerAdapter serves the fragments and the parallel titles list, and TabLayout builds its
 * tabs from the adapter's page titles. A question-mark button in the title bar opens a tips
 * dialog.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.ThreeLevelTipsDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.ThreeLevelEducationFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;

public class ThreeLevelEducationActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;

    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    private ArrayList<BaseFragment> fragments;

    /**
     * Holds one tab title for each fragment in the same order; getPageTitle indexes it with the
     * pager position, so the two lists must stay the same length.
     */
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Uses the injected tabLayout and viewPager here, so the views must already be bound when init
     * runs.
     */
    @Override
    public void init() {
        setTitleStr("三级教育");

        fragments = new ArrayList<>();
        titles.add("待签字");
        titles.add("已签字");

        fragments.add(ThreeLevelEducationFragment.newInstance(0));
        fragments.add(ThreeLevelEducationFragment.newInstance(1));
        // A limit this large keeps every page in memory, so neither fragment is destroyed when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(1000);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) { return fragments.get(position); }

            @Override
            public @Nullable CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // Must follow setAdapter, since TabLayout takes its tab count and labels from the adapter
        // attached at this point.
        tabLayout.setupWithViewPager(viewPager);

        // Adds one image button with the question icon; a tap calls showConfirmTips.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_question), this::showConfirmTips);
    }

    private void showConfirmTips(int id, View view) {
        new ThreeLevelTipsDialog(this, "确认", null).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_level_education;
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Approval screen with two tabs, pending and approved, each backed by an IntoWellApprovalFragment
 * created with type 1 or 2. The ViewPager takes the pages from fragments and the tab texts from
 * titles, which must stay index-aligned. The TabLayout is linked to it, and each page change calls
 * the selected fragment's tabClick.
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
import com.brarevex.ee.ui.fragment.IntoWellApprovalFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class IntoWellApprovalActivity extends BaseActivity {
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    /**
     * Tab titles, parallel to fragments: titles.get(i) labels fragments.get(i).
     */
    private ArrayList<String> titles=new ArrayList<>();
    private ArrayList<BaseFragment> fragments;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme= APP_THEME.WHITE_THEME;
        activity_layoutId= R.layout.activity_into_well_approval;
    }


    @Override
    public void initView() {
        setTitleStr("入井审批");

        fragments = new ArrayList<>();
        titles.add("待审批");
        titles.add("已审批");


        fragments.add (IntoWellApprovalFragment.newInstance(1));
        fragments.add (IntoWellApprovalFragment.newInstance(2));


        // A limit of 2 covers both pages, so neither fragment's view is destroyed when the user
        // switches tabs.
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
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        
        // onPageSelected fires on page changes, not for the page shown at start, so the first
        // tab's tabClick runs only when the user comes back to it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragments.get(position).tabClick();
            }
        });
    }
}

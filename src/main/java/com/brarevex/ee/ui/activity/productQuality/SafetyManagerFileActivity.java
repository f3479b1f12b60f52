/*
 * Hosts two SafetyManagerFileFragment pages, created with arguments 1 and 2, in a ViewPager linked
 * to a TabLayout. Tab titles come from titles at the same index as each fragment. Switching pages
 * calls tabClick on the fragment switched to.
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
import com.brarevex.ee.ui.fragment.SafetyManagerFileFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

/**
 * 安全管理文件
 */
public class SafetyManagerFileActivity extends BaseActivity {

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    /**
     * fragments and titles are parallel lists, and the adapter reads both by the same position.
     */
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        setTitleStr("安全管理文件");
        fragments = new ArrayList<>();
        titles.add("安全管理制度");
        titles.add("安全职责");

        fragments.add(SafetyManagerFileFragment.newInstance(1));
        fragments.add(SafetyManagerFileFragment.newInstance(2));

        // A limit of 2 is at least the page count, so neither fragment's view is torn down when
        // swiping between pages.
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

        // Creates one tab per adapter page, using getPageTitle for its label.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                BaseFragment currentFragment = fragments.get(position);
                currentFragment.tabClick();
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.base_tablayout_virepager;
    }
}

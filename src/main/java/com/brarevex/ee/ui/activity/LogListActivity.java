/*
 * Builds a two-tab pager of DangerLogFragment pages for one hidden-danger id read from the Intent,
 * labelled from the titles list.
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
import com.brarevex.ee.ui.fragment.DangerLogFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

/**
 * The logs of one hidden danger (int extra "id") in two tabs of DangerLogFragment: index 0 asks
 * for log type 1 and index 1 for log type 2. Each tab shows text, picture, video and voice
 * entries.
 */
public class LogListActivity extends BaseActivity {

    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    /**
     * titles and fragments are parallel lists: entry i of each belongs to tab i, and the adapter
     * reads both by position.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_log_list;
    }

    @Override
    public void initView() {
        setTitleStr("操作日志");
        // A missing extra gives id 0, which is still passed to both fragments.
        int id = getIntent().getIntExtra("id", 0);
        titles.add("日志记录");
        titles.add("处理记录");
        fragments.add(DangerLogFragment.getBoardsFragment(0, id));
        fragments.add(DangerLogFragment.getBoardsFragment(1, id));

        // Keeps both pages alive off screen, so switching tabs does not rebuild either page.
        viewPager.setOffscreenPageLimit(fragments.size());
        // getItem returns the instances built above rather than creating new ones each time.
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
        // The tabs take their labels from getPageTitle, so titles must be filled before this call.
        tabLayout.setupWithViewPager(viewPager);
    }
}

/*
 * Shows three UserMissionsFragment pages under a TabLayout. Each page gets its index plus the user
 * id, enterprise id and month taken from the intent extras. The offscreen limit keeps every page
 * alive. The loaded flags make this activity call a page's getData at most once, when that page is
 * first selected. Page 0 is preset as loaded, so selecting it never calls getData from here.
 */
package com.brarevex.ee.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.UserMissionsFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

/**
 * One staff member's patrol work for a month, in three tabs of UserMissionsFragment (index 0 to 2,
 * sent to the server as type 1 to 3). Extras: "id" the user, "enterpriseId", "time" as year-MM.
 * Only the first tab loads by itself; the others load when first selected.
 */
public class UserXjListActivity extends BaseActivity {
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<UserMissionsFragment> fragments = new ArrayList<>();
    /**
     * One flag per fragment, set once getData has been called from here; sized after the fragments
     * are built.
     */
    private boolean[] loaded;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_user_xj_list;
    }

    @Override
    public void initView() {
        setTitleStr("巡检详情");
        String id = getIntent().getStringExtra("id");
        String enterpriseId = getIntent().getStringExtra("enterpriseId");
        String time = getIntent().getStringExtra("time");

        titles.add("待巡检");
        titles.add("巡检记录");
        titles.add("月度任务");
        // The titles list sets the page count, and each page's index is its position in that list.
        for (int i = 0; i < titles.size(); i++) {
            UserMissionsFragment fragment = new UserMissionsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("id", id);
            bundle.putString("enterpriseId", enterpriseId);
            bundle.putString("time", time);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Page 0 is preset to true, so its getData is never called from onPageSelected.
        loaded = new boolean[fragments.size()];
        loaded[0] = true;

        // A limit equal to the page count keeps every page and its view alive once created, so
        // loaded data survives swiping away.
        viewPager.setOffscreenPageLimit(fragments.size());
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
        // Builds the tabs from the adapter's getPageTitle and keeps tab and pager selection
        // linked.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Example: selecting page 2 calls its getData once; coming back later finds
                // loaded[2] true and does nothing.
                if (!loaded[position]) {
                    loaded[position] = true;
                    fragments.get(position).getData();
                }
            }
        });
    }
}

/*
 * Shows the signed-in user's own records as two swipeable tabs. One tab holds clock-ins and the
 * other holds outing clock-ins. Both fragments are created once in initView and kept in a list
 * whose order matches the titles list. A FragmentPagerAdapter hands these fixed pages to the
 * pager, and the tab strip takes its labels from that adapter. Switching pages calls the newly
 * shown fragment's tabClick hook.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.ClockInRecordFragment;
import com.brarevex.ee.ui.fragment.GoOutClockInRecordFragment;
import com.brarevex.ee.utils.inject.ViewInject;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

/**
 * The current user's own records in two tabs: clock-ins and outing clock-ins.
 */
public class MineClockInRecordListActivity extends BaseActivity {
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    /**
     * Labels in the same order as fragments. getPageTitle(i) and getItem(i) must describe the same
     * page.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineClockInRecordListActivity.class));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mine_clock_in_record_list;
    }

    @Override
    public void initView() {
        setTitleStr("我的记录");

        fragments = new ArrayList<>();
        titles.add("打卡记录");
        titles.add("外出记录");

        fragments.add(ClockInRecordFragment.getInstance());
        fragments.add(GoOutClockInRecordFragment.getInstance());

        // Setting the limit to the page count means neither fragment is destroyed when the other
        // tab is shown, so each keeps its loaded list.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter returns the prebuilt instances and sizes itself from the list. The two lists
        // are the only place the tab set is defined.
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
        // Placed after setAdapter, so tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The pager calls this on a change of page only, so the initial tab is not sent
                // tabClick by this listener.
                fragments.get(position).tabClick();
            }
        });
    }
}
